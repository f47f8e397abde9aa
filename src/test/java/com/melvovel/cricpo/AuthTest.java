/*
 * Drives the launcher's sign-up and log-in fragments against the per-test stub server by typing
 * into their fields and clicking their buttons, then checks what followed: the stored session, the
 * next started activity, the server's data file, or the snackbar or toast shown. The two form
 * helpers fill and submit a fragment. Each test then waits on the main looper, because server
 * answers arrive on other threads. The validation cases pin which message wins when more than one
 * field is wrong.
 */
package com.melvovel.cricpo;

import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.activities.LoginActivity;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.fragments.LoginFragment;
import com.melvovel.cricpo.fragments.SignUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 2 and 3: sign-up and log-in through their screens on the launcher.
 */
public class AuthTest extends AppTestBase {

    /**
     * A fresh launcher through create, start and resume. The tests store no session first, so it
     * stays on its forms.
     */
    private LoginActivity launcher() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Note the argument order (name, mobile, password). The click helper idles the main looper
     * after clicking, so the submit button's listener is usable again for a later click.
     */
    private View signUp(LoginActivity activity, String name, String mobile, String password) {
        View form = fragment(activity, SignUpFragment.class).getView();
        type(form, R.id.edt_name, name);
        type(form, R.id.edt_mobilenumber, mobile);
        type(form, R.id.edt_password, password);
        click(form.findViewById(R.id.btn_signup));
        return form;
    }

    /**
     * Same pattern as signUp, on the log-in fragment. Returns the form so a caller can read its
     * fields.
     */
    private View logIn(LoginActivity activity, String mobile, String password) {
        View form = fragment(activity, LoginFragment.class).getView();
        type(form, R.id.edt_mobilenumber, mobile);
        type(form, R.id.edt_password, password);
        click(form.findViewById(R.id.btn_login));
        return form;
    }

    @Test
    public void signUpRegistersWithTokenStoresSessionAndOpensHome() throws IOException {
        LoginActivity activity = launcher();
        signUp(activity, "Kiran Das", "9876543210", "kiran123");
        // Success is seen only as the start of Home, recorded by Robolectric rather than shown.
        waitFor("Home", () -> HomeActivity.class.getName().equals(started(activity)));
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("Kiran Das", session.getUSERNAME());
        assertTrue(session.isLoggedIn());
        // The server keeps new users in the data file, so the registration is read back from it.
        // The substring checks expect the file to be written with a space after each colon.
        String data = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        // The device token sent at sign-up must equal the instance token Firebase gives in this
        // test run.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertTrue(data.contains("\"mobile\": \"9876543210\"") && data.contains("\"device_token\": \"" + token + "\""));
    }

    @Test
    public void signUpWithARegisteredMobileShowsTheServerMessage() {
        LoginActivity activity = launcher();
        // 9000000001 is already taken by a seeded user, so the server refuses and nothing is
        // started.
        signUp(activity, "Asha Again", "9000000001", "secret");
        waitForSnackbar(activity, "This mobile number is already registered");
        assertNull(started(activity));
    }

    @Test
    public void signUpChecksNameThenPasswordThenMobile() {
        // Each row is name, password, mobile and the expected message. Every row leaves all later
        // fields wrong too, so each message shows that its check runs first. For example, "Alan"
        // with an empty password reports the password even though "123" is also a bad mobile.
        String[][] cases = {
                {"Al", "", "123", "Please enter a name of at least 3 characters"},
                {"Alan", "", "123", "Please enter your password"},
                {"Alan", "pw", "123456789", "Please enter a valid 10 digit mobile number"},
        };
        for (String[] c : cases) {
            // A new launcher per case, so a snackbar left from the previous case cannot satisfy
            // the wait.
            LoginActivity activity = launcher();
            // Mobile is c[2] and password is c[1], matching the signUp parameter order.
            signUp(activity, c[0], c[2], c[1]);
            waitForSnackbar(activity, c[3]);
        }
    }

    @Test
    public void logInStoresSessionAndOpensHome() {
        LoginActivity activity = launcher();
        // The credentials of seeded user 2 in the data file.
        logIn(activity, "9000000002", "vikram1234");
        waitFor("Home", () -> HomeActivity.class.getName().equals(started(activity)));
        assertEquals("Vikram Shah", new SessionManager(RuntimeEnvironment.getApplication()).getUSERNAME());
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServerMessage() {
        LoginActivity activity = launcher();
        logIn(activity, "9000000002", "wrong");
        waitForSnackbar(activity, "Invalid password");
        assertNull(started(activity));
        // A refused log-in must also leave no stored session behind.
        assertTrue(!new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void logInChecksMobileThenPassword() {
        LoginActivity activity = launcher();
        // Nine digits with a non-empty password, so only the mobile check can fail.
        logIn(activity, "900000000", "pw");
        waitForSnackbar(activity, "Please enter a valid 10 digit mobile number");
        activity = launcher();
        logIn(activity, "9000000002", "");
        waitForSnackbar(activity, "Please enter your password");
    }

    @Test
    public void forgotPasswordSaysComingSoon() {
        LoginActivity activity = launcher();
        click(fragment(activity, LoginFragment.class).getView().findViewById(R.id.forgot_password));
        // The expected text matches the toast exactly as the app spells it.
        assertEquals("comming soon", ShadowToast.getTextOfLatestToast());
    }
}
