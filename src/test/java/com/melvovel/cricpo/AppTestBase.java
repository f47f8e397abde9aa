package com.melvovel.cricpo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs the app against its own stub server, started in-process on a copy of the
 * shipped data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final File DATA = new File("stubs/server/data.json");
    protected static final File IMAGES = new File("stubs/server/images");
    protected File dataFile;
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        dataFile = File.createTempFile("stub-data", ".json");
        Files.copy(DATA.toPath(), dataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = serve(dataFile);
    }

    @After
    public void stopServer() {
        server.stop();
        dataFile.delete();
    }

    /**
     * Starts a stub server on a free port and points the app at it.
     */
    public static StubServer serve(File data) throws IOException {
        StubServer stubServer = new StubServer(data, IMAGES);
        int port = stubServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/cricpoc/");
        return stubServer;
    }

    /**
     * Changes the data file between two runs of the server, as a person entering results would.
     */
    protected void editData(Consumer<JsonObject> edit) throws IOException {
        server.stop();
        JsonObject json = readData();
        edit.accept(json);
        Files.write(dataFile.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
        server = serve(dataFile);
    }

    /**
     * The server's data file as it stands.
     */
    protected JsonObject readData() throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * Stores the session of a seeded user (ids 1 to 4, tokens as in the data file).
     */
    protected static void loginAs(String userId, String name) {
        new SessionManager(RuntimeEnvironment.getApplication()).createSession(userId, name, "seedtoken-user" + userId);
    }

    /**
     * Opens Home as a seeded user and turns to one of its tabs.
     */
    protected static HomeActivity openTab(String userId, String name, int tab) {
        loginAs(userId, name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
        return home;
    }

    /**
     * A prediction sent the way the edit screen sends it, through the app's ApiService.
     */
    protected static void predict(String matchId, String win, String runs, String wickets, String mom) {
        ApiService api = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
        assertEquals(200, api.updatePridection("2", matchId, win, runs, wickets, mom, "", "").blockingGet().getStatus());
    }

    /**
     * Enters a match's result into the data file and restarts the server.
     */
    protected void enterResult(String matchId, String teamWon, String runs, String wickets, String mom) throws IOException {
        editData(json -> {
            for (JsonElement match : json.getAsJsonArray("matches")) {
                if (match.getAsJsonObject().get("id").getAsString().equals(matchId)) {
                    JsonObject result = new JsonObject();
                    result.addProperty("team_won", teamWon);
                    result.addProperty("total_score", runs);
                    result.addProperty("total_wickets", wickets);
                    result.addProperty("mom", mom);
                    match.getAsJsonObject().add("result", result);
                }
            }
        });
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; server answers arrive
     * on other threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The texts of the TextViews (buttons and fields included) that are shown under root; an
     * empty field gives its hint.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Clicks, then lets the main looper run, as ButterKnife's click listeners are enabled again
     * only by a task they post there.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The class name of the activity started last, or null.
     */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The row at position, scrolled into view.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * What a pull on the list does: the refresh layout tells its listener.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Waits until a snackbar on the activity shows the message.
     */
    protected static void waitForSnackbar(Activity activity, String message) {
        List<String> shown = new ArrayList<>();
        try {
            waitFor(message, () -> {
                shown.clear();
                collect(activity.getWindow().getDecorView(), shown);
                return shown.contains(message);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no snackbar \"" + message + "\" among " + shown);
        }
    }

    private static void collect(View view, List<String> snackbars) {
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            snackbars.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), snackbars);
            }
        }
    }
}
