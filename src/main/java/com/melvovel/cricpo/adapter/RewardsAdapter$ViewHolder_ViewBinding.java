/*
 * Connects each view field of a RewardsAdapter.ViewHolder to its child in a row view, and later
 * releases those references. The constructor looks up all fourteen ids in the source view and
 * stores each one on the holder, cast to the field's widget type. unbind clears the same fields
 * and the stored holder, so it can succeed only once per binding.
 */
package com.melvovel.cricpo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class RewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private RewardsAdapter.ViewHolder target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing
   * from source, naming the quoted field in the message, so the row layout must contain every id
   * below.
   */
  @UiThread
  public RewardsAdapter$ViewHolder_ViewBinding(RewardsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_totalpoint = Utils.findRequiredViewAsType(source, R.id.tv_totalpoint, "field 'tv_totalpoint'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_team_a = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'iv_team_a'", ImageView.class);
    target.iv_team_b = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'iv_team_b'", ImageView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.tv_voc_code = Utils.findRequiredViewAsType(source, R.id.tv_voc_code, "field 'tv_voc_code'", TextView.class);
    target.tv_vocauth = Utils.findRequiredViewAsType(source, R.id.tv_vocauth, "field 'tv_vocauth'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.ll_patym = Utils.findRequiredViewAsType(source, R.id.ll_patym, "field 'll_patym'", LinearLayout.class);
    target.tv_vocauth_paytm = Utils.findRequiredViewAsType(source, R.id.tv_vocauth_paytm, "field 'tv_vocauth_paytm'", TextView.class);
    target.tv_amount_paytm = Utils.findRequiredViewAsType(source, R.id.tv_amount_paytm, "field 'tv_amount_paytm'", TextView.class);
    target.ll_amazon = Utils.findRequiredViewAsType(source, R.id.ll_amazon, "field 'll_amazon'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  /**
   * The holder is read into a local and the stored reference is nulled before the fields are
   * cleared. A repeated call therefore fails at the null check with IllegalStateException instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the holder keeps no reference to the row's
    // views.
    target.tv_date_time = null;
    target.tv_totalpoint = null;
    target.tv_location = null;
    target.iv_team_a = null;
    target.iv_team_b = null;
    target.iv_copy = null;
    target.tv_voc_code = null;
    target.tv_vocauth = null;
    target.tv_condition = null;
    target.ll_patym = null;
    target.tv_vocauth_paytm = null;
    target.tv_amount_paytm = null;
    target.ll_amazon = null;
    target.tv_amount = null;
  }
}
