/*
 * Binds a SignUpFragment's layout views to its fields and routes sign-up button clicks to its
 * OnClick method, then undoes both. The constructor looks up each view by id and keeps the
 * button's view so unbind can detach its listener. unbind clears the fields and the listener, and
 * calling it twice throws.
 */
package com.melvovel.cricpo.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovel.cricpo.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still remove the click listener after
     * clearing that field.
     */
    private View btnSignupView;

    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;

        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", FrameLayout.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_mobilenumber = Utils.findRequiredViewAsType(source, R.id.edt_mobilenumber, "field 'edt_mobilenumber'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        View view;
        // Fetched as a plain View first so the same instance serves both the typed field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'OnClick'");
        target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
        btnSignupView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables, which
        // limits duplicate registration requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootview = null;
        target.edt_name = null;
        target.edt_mobilenumber = null;
        target.edt_password = null;
        target.btn_signup = null;

        // Removing the listener drops its reference to the fragment.
        btnSignupView.setOnClickListener(null);
        btnSignupView = null;
    }
}
