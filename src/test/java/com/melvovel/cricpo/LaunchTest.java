/*
 * Checks the launcher in its two states. With no session it shows the log-in and sign-up forms and
 * starts nothing. With a session stored by loginAs, it starts Home at once and finishes itself.
 */
package com.melvovel.cricpo;

import android.content.Intent;

import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the launcher.
 */
public class LaunchTest extends AppTestBase {

    @Test
    public void withoutSessionShowsLogInAndSignUp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> texts = texts(activity.getWindow().getDecorView());
        // "Mobile number" comes from an empty field's hint, which texts() returns in place of
        // empty text.
        assertTrue(texts.toString(), texts.contains("Log in") && texts.contains("Sign up") && texts.contains("Mobile number"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withStoredSessionOpensHomeAtOnce() {
        loginAs("1", "Asha Rao");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes, so back from Home does not return to it.
        assertTrue(activity.isFinishing());
    }
}
