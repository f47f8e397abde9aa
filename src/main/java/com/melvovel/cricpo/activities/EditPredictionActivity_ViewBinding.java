/*
 * Looks up each view the edit-prediction screen uses in source and stores it on the activity's
 * fields. It then gives the man of the match field, the back icon and the update button a
 * debounced click handler that forwards to the activity's OnClick. The constructor must run after
 * the activity's layout is in place so that every id resolves. unbind must run once, later: it
 * nulls each field and detaches the three listeners. The target field doubles as the bound flag,
 * non-null from the constructor until unbind.
 */
package com.melvovel.cricpo.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

/**
 * Connects EditPredictionActivity's fields to its layout and routes the back, update and man of
 * the match clicks to its OnClick. unbind reverses all of it.
 */
public class EditPredictionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditPredictionActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View ivBackView;

  private View btnUpdateView;

  /**
   * edt_mom is both a bound field and a click source, so it is held twice: on the activity as an
   * EditText and here as a View for unbind.
   */
  private View edtMomView;

  /**
   * Runs on the main thread. source is the root that every lookup below searches.
   */
  @UiThread
  public EditPredictionActivity_ViewBinding(final EditPredictionActivity target, View source) {
    this.target = target;

    // Reused for the three views that need a listener as well as, or instead of, a field.
    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // type, so a layout change fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_team_a = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'iv_team_a'", ImageView.class);
    target.iv_team_b = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'iv_team_b'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_datetime'", TextView.class);
    target.tv_coupen = Utils.findRequiredViewAsType(source, R.id.tv_coupen, "field 'tv_coupen'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.edt_runs = Utils.findRequiredViewAsType(source, R.id.edt_runs, "field 'edt_runs'", EditText.class);
    target.edt_wickets = Utils.findRequiredViewAsType(source, R.id.edt_wickets, "field 'edt_wickets'", EditText.class);
    target.winner_spinner = Utils.findRequiredViewAsType(source, R.id.winner_spinner, "field 'winner_spinner'", Spinner.class);
    // Found untyped first and cast afterwards, because the same view gets a listener. The
    // description names both uses, so a missing id reports both the field and the method.
    view = Utils.findRequiredView(source, R.id.edt_mom, "field 'edt_mom' and method 'OnClick'");
    target.edt_mom = Utils.castView(view, R.id.edt_mom, "field 'edt_mom'", EditText.class);
    edtMomView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick gets only the clicked view, which is all the activity has to tell the three
        // sources apart.
        target.OnClick(p0);
      }
    });
    target.edt_ques1 = Utils.findRequiredViewAsType(source, R.id.edt_ques1, "field 'edt_ques1'", EditText.class);
    target.edt_ques2 = Utils.findRequiredViewAsType(source, R.id.edt_ques2, "field 'edt_ques2'", EditText.class);
    target.cb_ques1 = Utils.findRequiredViewAsType(source, R.id.cb_ques1, "field 'cb_ques1'", CheckBox.class);
    target.cb_ques2 = Utils.findRequiredViewAsType(source, R.id.cb_ques2, "field 'cb_ques2'", CheckBox.class);
    target.sp_ques1 = Utils.findRequiredViewAsType(source, R.id.sp_ques1, "field 'sp_ques1'", Spinner.class);
    target.sp_ques2 = Utils.findRequiredViewAsType(source, R.id.sp_ques2, "field 'sp_ques2'", Spinner.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.card_view_coupen = Utils.findRequiredViewAsType(source, R.id.card_view_coupen, "field 'card_view_coupen'", CardView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_teama = Utils.findRequiredViewAsType(source, R.id.rb_teama, "field 'rb_teama'", RadioButton.class);
    target.rb_teamb = Utils.findRequiredViewAsType(source, R.id.rb_teamb, "field 'rb_teamb'", RadioButton.class);
    target.ll_ques1 = Utils.findRequiredViewAsType(source, R.id.ll_ques1, "field 'll_ques1'", LinearLayout.class);
    target.tv_ques1 = Utils.findRequiredViewAsType(source, R.id.tv_ques1, "field 'tv_ques1'", TextView.class);
    target.ll_ques2 = Utils.findRequiredViewAsType(source, R.id.ll_ques2, "field 'll_ques2'", LinearLayout.class);
    target.tv_ques2 = Utils.findRequiredViewAsType(source, R.id.tv_ques2, "field 'tv_ques2'", TextView.class);
    // The back icon has no field on the activity, only a listener, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same as the back icon: a listener with no field.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'OnClick'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPredictionActivity target = this.target;
    // A second call fails here instead of with a NullPointerException on the listener views, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views even if the activity object
    // itself lives on.
    target.toolbar = null;
    target.iv_team_a = null;
    target.iv_team_b = null;
    target.tv_location = null;
    target.tv_datetime = null;
    target.tv_coupen = null;
    target.tv_amount = null;
    target.edt_runs = null;
    target.edt_wickets = null;
    target.winner_spinner = null;
    target.edt_mom = null;
    target.edt_ques1 = null;
    target.edt_ques2 = null;
    target.cb_ques1 = null;
    target.cb_ques2 = null;
    target.sp_ques1 = null;
    target.sp_ques2 = null;
    target.rootview = null;
    target.card_view_coupen = null;
    target.radioGroup = null;
    target.rb_teama = null;
    target.rb_teamb = null;
    target.ll_ques1 = null;
    target.tv_ques1 = null;
    target.ll_ques2 = null;
    target.tv_ques2 = null;

    // Each anonymous listener holds the activity as target, so removing the listeners also stops
    // the views from reaching the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    edtMomView.setOnClickListener(null);
    edtMomView = null;
  }
}
