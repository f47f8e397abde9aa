/*
 * Holds stateless helpers that the screens share: messages to the user as toasts or colored
 * snackbars, turning a failed network call into readable text, rank suffixes, and device checks.
 * It also holds the session-expired dialog, which hands over to SessionManager.logoutUser. Each
 * method works only with the Context, Activity or View passed in.
 */
package com.melvovel.cricpo.appUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melvovel.cricpo.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class AppUtils {

    /**
     * A long snackbar on view, green for a success message and red for an error.
     */
    public static void showSnackBar(View view, boolean isSuccess, Context context, String message) {
        // A null message becomes empty text, so a call with a missing server message still shows a
        // bar.
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(isSuccess ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        snackbar.show();
    }

    public static void showToast(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user why a call failed: a timeout, no connection, a server error code, or
     * anything else.
     */
    public static void showError(Throwable e, View view) {
        Context context = view.getContext();
        String message;
        // The order matters. SocketTimeoutException is an IOException, so it must be tested before
        // the IOException branch or a timeout would show the no-connection text. Retrofit's
        // HttpException is not an IOException and gets its own branch.
        if (e instanceof SocketTimeoutException) {
            message = "Connection timed out, please try again";
        } else if (e instanceof HttpException) {
            // Example: a 503 answer reads "Server error 503, please try again later".
            message = "Server error " + ((HttpException) e).code() + ", please try again later";
        } else if (e instanceof IOException) {
            message = context.getString(R.string.pleaseCheckIntenetconection);
        } else {
            message = context.getString(R.string.exception);
        }
        showSnackBar(view, false, context, message);
    }

    /**
     * The ordinal suffix of a rank: 1st, 2nd, 3rd, 4th, 11th to 13th, then 21st, 22nd, 23rd.
     */
    public static String rankSuffix(String rank) {
        // The two-digit test is what keeps 11, 12 and 13 at "th". Example: "112" ends in "2" but
        // also in "12", so it falls through to "th", while "22" gets "nd".
        if (rank.endsWith("1") && !rank.endsWith("11")) {
            return "st";
        } else if (rank.endsWith("2") && !rank.endsWith("12")) {
            return "nd";
        } else if (rank.endsWith("3") && !rank.endsWith("13")) {
            return "rd";
        }
        return "th";
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline. A connected network does
        // not prove the server can be reached.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shown when the server answers status 400: the session is no longer valid, so OK logs the
     * user out.
     */
    public static void showlogoutalert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Session expired")
                .setMessage("Your session has expired. Please log in again.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // logoutUser clears the stored session, starts the log-in screen in a
                        // fresh task and finishes this activity.
                        new SessionManager(activity).logoutUser(activity);
                    }
                })
                .show();
    }
}
