/*
 * Keeps the session in a private preferences file that ApiClient's header interceptor and the
 * launcher read on each use. createSession writes all three values in one apply, and logoutUser
 * wipes the whole file.
 */
package com.melvovel.cricpo.appUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvovel.cricpo.activities.LoginActivity;

/**
 * Keeps the logged-in user's id, name and token in shared preferences.
 */
public class SessionManager {
    /**
     * Renaming the file or any key leaves stored sessions unreadable, which logs every user out.
     */
    private static final String PREF_NAME = "cricpo_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "user_name";
    private static final String KEY_TOKEN = "user_token";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createSession(String userId, String userName, String token) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an isLoggedIn call right after sees the new values.
        preferences.edit().putString(KEY_USER_ID, userId).putString(KEY_USERNAME, userName)
                .putString(KEY_TOKEN, token).apply();
    }

    public boolean isLoggedIn() {
        return getUSERID() != null && getTOKEN() != null;
    }

    public String getUSERID() {
        return preferences.getString(KEY_USER_ID, null);
    }

    public String getUSERNAME() {
        return preferences.getString(KEY_USERNAME, "");
    }

    public String getTOKEN() {
        return preferences.getString(KEY_TOKEN, null);
    }

    /**
     * Clears the session and opens the log-in screen in place of every open screen.
     */
    public void logoutUser(Activity activity) {
        // clear removes every key in this file, not only the three written by createSession.
        preferences.edit().clear().apply();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK ends every activity of the old task, so back from the log-in screen cannot
        // return to a screen of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
