/*
 * Binds RewardsFragment's view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time with a message naming the field. A second unbind throws.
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

public class RewardsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards.
   */
  private RewardsFragment target;

  @UiThread
  public RewardsFragment_ViewBinding(RewardsFragment target, View source) {
    this.target = target;

    // onCreateView replaces the AdView bound here with a new one, so unbind nulls that new one.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Bound as a plain View; the fragment casts it to RelativeLayout when adding the banner.
    target.adMobView = Utils.findRequiredView(source, R.id.adMobView, "field 'adMobView'");
    target.rl_rewards = Utils.findRequiredViewAsType(source, R.id.rl_rewards, "field 'rl_rewards'", RelativeLayout.class);
    target.tv_nodatafound = Utils.findRequiredViewAsType(source, R.id.tv_nodatafound, "field 'tv_nodatafound'", TextView.class);
    target.swiperefreshLayout_rewards = Utils.findRequiredViewAsType(source, R.id.swiperefreshLayout_rewards, "field 'swiperefreshLayout_rewards'", SwipeRefreshLayout.class);
    target.recyclerview_rewards = Utils.findRequiredViewAsType(source, R.id.recyclerview_rewards, "field 'recyclerview_rewards'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    target.adView = null;
    target.adMobView = null;
    target.rl_rewards = null;
    target.tv_nodatafound = null;
    target.swiperefreshLayout_rewards = null;
    target.recyclerview_rewards = null;
    target.toolbar = null;
    target.rootview = null;
  }
}
