/*
 * Looks up ResultFragment's eight layout views by id and assigns them to its fields; each lookup
 * throws if the view is missing or, where a type is given, has another type. No listeners are set
 * here, so unbind only nulls the fields and refuses a second call.
 */
package com.melvovel.cricpo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.melvovel.cricpo.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", RelativeLayout.class);
    target.tv_nodatafound = Utils.findRequiredViewAsType(source, R.id.tv_nodatafound, "field 'tv_nodatafound'", TextView.class);
    target.swiperefreshLayout_result = Utils.findRequiredViewAsType(source, R.id.swiperefreshLayout_result, "field 'swiperefreshLayout_result'", SwipeRefreshLayout.class);
    target.recyclerview_result = Utils.findRequiredViewAsType(source, R.id.recyclerview_result, "field 'recyclerview_result'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    // This is the AdView from the layout; ResultFragment's onCreateView later replaces the field
    // with a banner it creates itself.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Bound as a plain View; ResultFragment casts it to RelativeLayout itself when it adds the
    // banner.
    target.adMobView = Utils.findRequiredView(source, R.id.adMobView, "field 'adMobView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // target doubles as the bound state: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_result = null;
    target.tv_nodatafound = null;
    target.swiperefreshLayout_result = null;
    target.recyclerview_result = null;
    target.toolbar = null;
    target.rootview = null;
    target.adView = null;
    target.adMobView = null;
  }
}
