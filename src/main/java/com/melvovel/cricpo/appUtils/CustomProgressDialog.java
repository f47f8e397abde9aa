/*
 * Wraps one ProgressDialog tied to the Context it was made with. Show and hide both check
 * isShowing, so repeated calls neither stack a second dialog nor dismiss one that is not showing.
 */
package com.melvovel.cricpo.appUtils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal "loading" dialog that the screens show while a call is running.
 */
public class CustomProgressDialog {
    private final ProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        // Back cannot close it, so a caller must hide it on every outcome of its call.
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
