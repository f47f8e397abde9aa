/*
 * Wires LoginFragment's layout views into its fields and routes clicks on the login button and the
 * forgot-password text to its OnClick method. The constructor looks up each view by id and throws
 * if one is missing or of the wrong type. unbind reverses all of it and may be called only once.
 */
package com.melvovel.cricpo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private LoginFragment target;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them.
   */
  private View btnLoginView;

  private View forgotPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    target.edt_mobilenumber = Utils.findRequiredViewAsType(source, R.id.edt_mobilenumber, "field 'edt_mobilenumber'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'OnClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself on the main thread, so a fast double tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgot_password' and method 'OnClick'");
    target.forgot_password = Utils.castView(view, R.id.forgot_password, "field 'forgot_password'", TextView.class);
    forgotPasswordView = view;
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
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootview = null;
    target.edt_mobilenumber = null;
    target.edt_password = null;
    target.btn_login = null;
    target.forgot_password = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
