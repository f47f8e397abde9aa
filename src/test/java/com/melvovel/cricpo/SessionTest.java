package com.melvovel.cricpo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.activities.LoginActivity;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.fragments.Homefragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 12: log-out, and the alert when the server says the session is gone.
 */
public class SessionTest extends AppTestBase {

    @Test
    public void logoutClearsTheSessionAndReturnsToLogIn() {
        HomeActivity activity = openTab("1", "Asha Rao", 0);
        click(fragment(activity, Homefragment.class).getView().findViewById(R.id.img_logout));
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void expiredSessionShowsTheAlertThatLogsOut() {
        new SessionManager(RuntimeEnvironment.getApplication()).createSession("1", "Asha Rao", "stale-token");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.",
                text(alert.getWindow().getDecorView(), android.R.id.message));
        click(((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
