/*
 * Looks up the four views of a leaderboard row and stores them in the given holder's fields; on
 * unbind it sets those fields back to null so the holder stops referring to the row's views.
 */
package com.melvovel.cricpo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardAdapter.ViewHolder target;

  @UiThread
  public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.trophy = Utils.findRequiredViewAsType(source, R.id.trophy, "field 'trophy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardAdapter.ViewHolder target = this.target;
    // Because the target is taken and the field is nulled first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_rank = null;
    target.tv_score = null;
    target.trophy = null;
  }
}
