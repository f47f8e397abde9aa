/*
 * Connects a match-result row's holder to its views: the constructor finds each of the 27 views by
 * id in the row and writes it into the matching holder field, and unbind sets all those fields
 * back to null. A holder must be bound before its fields are read, and unbinding twice is
 * rejected.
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

/**
 * Keeps its holder only between construction and unbind; a non-null target is what marks the
 * binding as live.
 */
public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.ViewHolder target;

  @UiThread
  public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when an id is missing from the row or the view is not
    // of the requested class, and the quoted text names the field in that error. A layout change
    // therefore shows up when the row is created rather than at first use.
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_p_winner = Utils.findRequiredViewAsType(source, R.id.tv_p_winner, "field 'tv_p_winner'", TextView.class);
    target.tv_r_winner = Utils.findRequiredViewAsType(source, R.id.tv_r_winner, "field 'tv_r_winner'", TextView.class);
    target.tv_s_winner = Utils.findRequiredViewAsType(source, R.id.tv_s_winner, "field 'tv_s_winner'", TextView.class);
    target.tv_p_mom = Utils.findRequiredViewAsType(source, R.id.tv_p_mom, "field 'tv_p_mom'", TextView.class);
    target.tv_r_mom = Utils.findRequiredViewAsType(source, R.id.tv_r_mom, "field 'tv_r_mom'", TextView.class);
    target.tv_s_mom = Utils.findRequiredViewAsType(source, R.id.tv_s_mom, "field 'tv_s_mom'", TextView.class);
    target.tv_p_wicket = Utils.findRequiredViewAsType(source, R.id.tv_p_wicket, "field 'tv_p_wicket'", TextView.class);
    target.tv_r_wicket = Utils.findRequiredViewAsType(source, R.id.tv_r_wicket, "field 'tv_r_wicket'", TextView.class);
    target.tv_s_wicket = Utils.findRequiredViewAsType(source, R.id.tv_s_wicket, "field 'tv_s_wicket'", TextView.class);
    target.tv_p_runs = Utils.findRequiredViewAsType(source, R.id.tv_p_runs, "field 'tv_p_runs'", TextView.class);
    target.tv_r_runs = Utils.findRequiredViewAsType(source, R.id.tv_r_runs, "field 'tv_r_runs'", TextView.class);
    target.tv_s_runs = Utils.findRequiredViewAsType(source, R.id.tv_s_runs, "field 'tv_s_runs'", TextView.class);
    // The two question blocks are bound as LinearLayouts because the adapter shows or hides each
    // block as a whole.
    target.ll_ques1 = Utils.findRequiredViewAsType(source, R.id.ll_ques1, "field 'll_ques1'", LinearLayout.class);
    target.ll_ques2 = Utils.findRequiredViewAsType(source, R.id.ll_ques2, "field 'll_ques2'", LinearLayout.class);
    target.tv_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_ques1, "field 'tv_ques1'", TextView.class);
    target.tv_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_ques2, "field 'tv_ques2'", TextView.class);
    target.tv_p_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_p_ques1, "field 'tv_p_ques1'", TextView.class);
    target.tv_r_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_r_ques1, "field 'tv_r_ques1'", TextView.class);
    target.tv_s_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_s_ques1, "field 'tv_s_ques1'", TextView.class);
    target.tv_p_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_p_ques2, "field 'tv_p_ques2'", TextView.class);
    target.tv_r_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_r_ques2, "field 'tv_r_ques2'", TextView.class);
    target.tv_s_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_s_ques2, "field 'tv_s_ques2'", TextView.class);
    target.tv_totalpoint = Utils.findRequiredViewAsType(source, R.id.tv_totalpoint, "field 'tv_totalpoint'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_team_a = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'iv_team_a'", ImageView.class);
    target.iv_team_b = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'iv_team_b'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.ViewHolder target = this.target;
    // Because the target is taken and the field is cleared before the views are nulled, a second
    // call finds null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so after unbind the holder no longer
    // refers to the row's views, and reading them then yields null.
    target.tv_date_time = null;
    target.tv_p_winner = null;
    target.tv_r_winner = null;
    target.tv_s_winner = null;
    target.tv_p_mom = null;
    target.tv_r_mom = null;
    target.tv_s_mom = null;
    target.tv_p_wicket = null;
    target.tv_r_wicket = null;
    target.tv_s_wicket = null;
    target.tv_p_runs = null;
    target.tv_r_runs = null;
    target.tv_s_runs = null;
    target.ll_ques1 = null;
    target.ll_ques2 = null;
    target.tv_ques1 = null;
    target.tv_ques2 = null;
    target.tv_p_ques1 = null;
    target.tv_r_ques1 = null;
    target.tv_s_ques1 = null;
    target.tv_p_ques2 = null;
    target.tv_r_ques2 = null;
    target.tv_s_ques2 = null;
    target.tv_totalpoint = null;
    target.tv_location = null;
    target.iv_team_a = null;
    target.iv_team_b = null;
  }
}
