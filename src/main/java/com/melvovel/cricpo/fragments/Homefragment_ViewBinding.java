/*
 * Connects Homefragment's annotated fields to views looked up by id in the inflated layout, and
 * sends clicks from four views to its OnClick method. The constructor fills each field and sets a
 * debouncing listener on each clickable view, keeping that view so the listener can be removed
 * later. unbind reverses this by nulling the fragment's fields and detaching the listeners. It can
 * run only once per binding.
 */
package com.melvovel.cricpo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class Homefragment_ViewBinding implements Unbinder {
  private Homefragment target;

  /**
   * These four click views are kept only so that unbind can remove their listeners.
   */
  private View scoreCardView;

  private View imgLogoutView;

  private View ivLeaderboardView;

  private View ivShareView;

  @UiThread
  public Homefragment_ViewBinding(final Homefragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a layout without one of these ids fails here. The quoted text names
    // the field in that failure message.
    target.rv_matches = Utils.findRequiredViewAsType(source, R.id.rv_matches, "field 'rv_matches'", RecyclerView.class);
    target.swiperefreshLayout_matches = Utils.findRequiredViewAsType(source, R.id.swiperefreshLayout_matches, "field 'swiperefreshLayout_matches'", SwipeRefreshLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.tv_topscore = Utils.findRequiredViewAsType(source, R.id.tv_topscore, "field 'tv_topscore'", TextView.class);
    target.tv_yourscore = Utils.findRequiredViewAsType(source, R.id.tv_yourscore, "field 'tv_yourscore'", TextView.class);
    target.tv_yourrank = Utils.findRequiredViewAsType(source, R.id.tv_yourrank, "field 'tv_yourrank'", TextView.class);
    target.tv_nodatafound = Utils.findRequiredViewAsType(source, R.id.tv_nodatafound, "field 'tv_nodatafound'", TextView.class);
    target.tv_currentdate = Utils.findRequiredViewAsType(source, R.id.tv_currentdate, "field 'tv_currentdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_cardView, "method 'OnClick'");
    scoreCardView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "method 'OnClick'");
    imgLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leaderboard, "method 'OnClick'");
    ivLeaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so subclasses must call this method. A second call throws because target is
   * cleared first, and clearing the fields and listeners lets the fragment and the views be
   * released separately.
   */
  @Override
  @CallSuper
  public void unbind() {
    Homefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_matches = null;
    target.swiperefreshLayout_matches = null;
    target.user_name = null;
    target.rootview = null;
    target.tv_topscore = null;
    target.tv_yourscore = null;
    target.tv_yourrank = null;
    target.tv_nodatafound = null;
    target.tv_currentdate = null;

    scoreCardView.setOnClickListener(null);
    scoreCardView = null;
    imgLogoutView.setOnClickListener(null);
    imgLogoutView = null;
    ivLeaderboardView.setOnClickListener(null);
    ivLeaderboardView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
