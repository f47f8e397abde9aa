/*
 * Attaches the views of a ScoringFragment layout to the fragment's fields, and later detaches
 * them. The constructor looks up each view by id in the inflated source tree and writes it
 * straight into the fragment's fields, so those fields must be visible within this package.
 * unbind() then clears every field along with the stored target. A binding is meant to be unbound
 * once, and a second unbind() call throws.
 */
package com.melvovel.cricpo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.melvovel.cricpo.R;

public class ScoringFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind() sets it to null, which also marks the bindings
     * as cleared.
     */
    private ScoringFragment target;

    /**
     * Must run on the UI thread after the layout is inflated. Each lookup throws if the id is
     * absent from source or the view has a different class, and the quoted string names the field
     * in that error message.
     */
    @UiThread
    public ScoringFragment_ViewBinding(ScoringFragment target, View source) {
        this.target = target;

        target.card_view_arc = Utils.findRequiredViewAsType(source, R.id.card_view_arc, "field 'card_view_arc'", CardView.class);
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
        target.tv_win_pt = Utils.findRequiredViewAsType(source, R.id.tv_win_pt, "field 'tv_win_pt'", TextView.class);
        target.tv_mom_pt = Utils.findRequiredViewAsType(source, R.id.tv_mom_pt, "field 'tv_mom_pt'", TextView.class);
        target.tv_ts_diff0_pt = Utils.findRequiredViewAsType(source, R.id.tv_ts_diff0_pt, "field 'tv_ts_diff0_pt'", TextView.class);
        target.tv_ts_diff30_pt = Utils.findRequiredViewAsType(source, R.id.tv_ts_diff30_pt, "field 'tv_ts_diff30_pt'", TextView.class);
        target.tv_ts_diff50_pt = Utils.findRequiredViewAsType(source, R.id.tv_ts_diff50_pt, "field 'tv_ts_diff50_pt'", TextView.class);
        target.tv_tw_diff0_pt = Utils.findRequiredViewAsType(source, R.id.tv_tw_diff0_pt, "field 'tv_tw_diff0_pt'", TextView.class);
        target.tv_tw_diff2_pt = Utils.findRequiredViewAsType(source, R.id.tv_tw_diff2_pt, "field 'tv_tw_diff2_pt'", TextView.class);
        target.tv_tw_diff4_pt = Utils.findRequiredViewAsType(source, R.id.tv_tw_diff4_pt, "field 'tv_tw_diff4_pt'", TextView.class);
        target.tv_bq_wrong_pt = Utils.findRequiredViewAsType(source, R.id.tv_bq_wrong_pt, "field 'tv_bq_wrong_pt'", TextView.class);
        target.tv_bq_right_pt = Utils.findRequiredViewAsType(source, R.id.tv_bq_right_pt, "field 'tv_bq_right_pt'", TextView.class);
        target.tv_bq_otp_pt = Utils.findRequiredViewAsType(source, R.id.tv_bq_otp_pt, "field 'tv_bq_otp_pt'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.adMobView = Utils.findRequiredView(source, R.id.adMobView, "field 'adMobView'");
        target.tv_remark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'tv_remark1'", TextView.class);
        target.tv_remark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tv_remark2'", TextView.class);
        target.card_view_note = Utils.findRequiredViewAsType(source, R.id.card_view_note, "field 'card_view_note'", CardView.class);
        target.card_view_note2 = Utils.findRequiredViewAsType(source, R.id.card_view_note2, "field 'card_view_note2'", CardView.class);
    }

    /**
     * Subclasses that override this must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScoringFragment target = this.target;
        // Reading and clearing the target before touching the fields makes any later call fail at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that has been torn
        // down.
        target.card_view_arc = null;
        target.rootview = null;
        target.tv_win_pt = null;
        target.tv_mom_pt = null;
        target.tv_ts_diff0_pt = null;
        target.tv_ts_diff30_pt = null;
        target.tv_ts_diff50_pt = null;
        target.tv_tw_diff0_pt = null;
        target.tv_tw_diff2_pt = null;
        target.tv_tw_diff4_pt = null;
        target.tv_bq_wrong_pt = null;
        target.tv_bq_right_pt = null;
        target.tv_bq_otp_pt = null;
        target.adView = null;
        target.adMobView = null;
        target.tv_remark1 = null;
        target.tv_remark2 = null;
        target.card_view_note = null;
        target.card_view_note2 = null;
    }
}
