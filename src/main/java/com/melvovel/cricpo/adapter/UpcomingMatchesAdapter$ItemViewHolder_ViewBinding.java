/*
 * Wires an ItemViewHolder to the views of one inflated row and later releases them. The
 * constructor looks up each required view in the source layout by id, stores it in the matching
 * holder field, and gives the card a click listener that forwards to the holder's OnClick. unbind
 * reverses this by clearing those fields and detaching the listener. Construction must come before
 * unbind, and unbind may run only once per instance.
 */
package com.melvovel.cricpo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class UpcomingMatchesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UpcomingMatchesAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the card after the holder's own field has
   * been cleared.
   */
  private View view2131296338;

  @UiThread
  public UpcomingMatchesAdapter$ItemViewHolder_ViewBinding(
      final UpcomingMatchesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the layout has no view
    // with this id, so a missing card stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.cv_unplayed, "field 'cv_unplayed' and method 'OnClick'");
    target.cv_unplayed = Utils.castView(view, R.id.cv_unplayed, "field 'cv_unplayed'", CardView.class);
    view2131296338 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view to the holder's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Each remaining lookup both finds and type-checks its view, failing if the id is absent or
    // the view is not of the requested class.
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_winteam = Utils.findRequiredViewAsType(source, R.id.tv_winteam, "field 'tv_winteam'", TextView.class);
    target.tv_mom = Utils.findRequiredViewAsType(source, R.id.tv_mom, "field 'tv_mom'", TextView.class);
    target.tv_totalrun = Utils.findRequiredViewAsType(source, R.id.tv_totalrun, "field 'tv_totalrun'", TextView.class);
    target.tv_totalwicket = Utils.findRequiredViewAsType(source, R.id.tv_totalwicket, "field 'tv_totalwicket'", TextView.class);
    target.tv_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_ques1, "field 'tv_ques1'", TextView.class);
    target.tv_ques1_ans = Utils.findRequiredViewAsType(source, R.id.tv_ques1_ans, "field 'tv_ques1_ans'", TextView.class);
    target.tv_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_ques2, "field 'tv_ques2'", TextView.class);
    target.tv_ques2_ans = Utils.findRequiredViewAsType(source, R.id.tv_ques2_ans, "field 'tv_ques2_ans'", TextView.class);
    target.ll_ques1 = Utils.findRequiredViewAsType(source, R.id.ll_ques1, "field 'll_ques1'", LinearLayout.class);
    target.ll_ques2 = Utils.findRequiredViewAsType(source, R.id.ll_ques2, "field 'll_ques2'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_both_ques = Utils.findRequiredViewAsType(source, R.id.ll_both_ques, "field 'll_both_ques'", LinearLayout.class);
    target.tv_hrline = Utils.findRequiredViewAsType(source, R.id.tv_hrline, "field 'tv_hrline'", TextView.class);
    target.iv_team_a = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'iv_team_a'", ImageView.class);
    target.iv_team_b = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'iv_team_b'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingMatchesAdapter.ItemViewHolder target = this.target;
    // Guards against a double unbind. Because target is cleared right after this check, any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_unplayed = null;
    target.tv_date_time = null;
    target.tv_winteam = null;
    target.tv_mom = null;
    target.tv_totalrun = null;
    target.tv_totalwicket = null;
    target.tv_ques1 = null;
    target.tv_ques1_ans = null;
    target.tv_ques2 = null;
    target.tv_ques2_ans = null;
    target.ll_ques1 = null;
    target.ll_ques2 = null;
    target.tv_location = null;
    target.ll_both_ques = null;
    target.tv_hrline = null;
    target.iv_team_a = null;
    target.iv_team_b = null;

    // Detaching the listener breaks the reference from the card back to the holder.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
