/*
 * Cuts the network and then drives log-in, sign-up, the Home tabs, the leaderboard and the edit
 * screen, checking that each shows the offline text and that nothing reaches the server.
 * disconnect() makes the ConnectivityManager report no active network, so the order of calls
 * matters: a screen built before it still loads normally. Each test runs on its own stub server
 * and data file from AppTestBase.
 */
package com.melvovel.cricpo;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvovel.cricpo.activities.EditPredictionActivity;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.activities.LeaderBoardActivity;
import com.melvovel.cricpo.activities.LoginActivity;
import com.melvovel.cricpo.fragments.Homefragment;
import com.melvovel.cricpo.fragments.LoginFragment;
import com.melvovel.cricpo.fragments.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: with no connection each screen says so instead of calling the server.
 */
public class NoConnectionTest extends AppTestBase {
    private static final String OFFLINE = "Please check your internet connection";

    /**
     * Resetting after the check makes the next call fail unless a new toast has appeared, so a
     * stale toast cannot satisfy a later screen.
     */
    private static void assertToast() {
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void logInAndSignUpSayNoConnection() throws IOException {
        // Cut before the launcher is built, so both buttons meet no network from the start.
        disconnect();
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View login = fragment(launcher, LoginFragment.class).getView();
        type(login, R.id.edt_mobilenumber, "9000000001");
        type(login, R.id.edt_password, "asha1234");
        click(login.findViewById(R.id.btn_login));
        // Log-in reports the failure in a snackbar, not a toast.
        waitForSnackbar(launcher, OFFLINE);
        View signUp = fragment(launcher, SignUpFragment.class).getView();
        type(signUp, R.id.edt_name, "Kiran Das");
        type(signUp, R.id.edt_mobilenumber, "9876543210");
        type(signUp, R.id.edt_password, "kiran123");
        click(signUp.findViewById(R.id.btn_signup));
        // A condition that holds at once still idles the main looper for one frame, so work posted
        // by the tap runs before the checks.
        waitFor("", () -> true);
        // Two proofs that sign-up went nowhere: no next screen was started, and the server's data
        // file never received the new mobile number.
        assertNull(started(launcher));
        assertFalse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).contains("9876543210"));
    }

    @Test
    public void homeTabsAndLeaderboardSayNoConnection() {
        // The session is stored before the network is cut, so Home opens as a logged-in user and
        // its first load on creation meets no network.
        loginAs("1", "Asha Rao");
        disconnect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertToast();
        View summary = fragment(home, Homefragment.class).getView();
        assertEquals("", ((TextView) summary.findViewById(R.id.tv_yourrank)).getText().toString());
        assertEquals(0, ((RecyclerView) summary.findViewById(R.id.rv_matches)).getAdapter().getItemCount());
        // Tabs 1 and 2 are Results and Rewards; each turn must raise a toast of its own.
        for (int tab = 1; tab <= 2; tab++) {
            ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
            assertToast();
        }
        Robolectric.buildActivity(LeaderBoardActivity.class).setup();
        assertToast();
    }

    @Test
    public void editPredictionSaysNoConnection() {
        HomeActivity home = openTab("1", "Asha Rao", 0);
        RecyclerView matches = fragment(home, Homefragment.class).getView().findViewById(R.id.rv_matches);
        // Connected here, so the matches load; more than two rows are needed because row 2 holds
        // the unplayed card that opens the edit screen.
        waitFor("the matches", () -> matches.getAdapter().getItemCount() > 2);
        click(row(matches, 2).findViewById(R.id.cv_unplayed));
        // The edit screen is built by hand from the intent Home started for a result.
        EditPredictionActivity edit = Robolectric.buildActivity(EditPredictionActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Waiting for the player dialog to close means the players have loaded, so cutting the
        // network now makes only the update call fail.
        waitFor("the players", () -> !ShadowDialog.getLatestDialog().isShowing());
        disconnect();
        click(edit.findViewById(R.id.btn_update));
        waitForSnackbar(edit, OFFLINE);
        // The screen stays open so the user can try again.
        assertFalse(edit.isFinishing());
    }
}
