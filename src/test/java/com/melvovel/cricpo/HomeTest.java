/*
 * Opens the home tab for a seeded user and checks its summary header and its upcoming-matches
 * list. The list has a slider row first, then match cards with or without a saved prediction,
 * loaded a page at a time. Further tests cover the slider's timer, the no-data view and sharing.
 * openHome sets the three fields and waits until the rank is filled, meaning the summary has
 * arrived. opened() consumes the next start-for-result request, so successive taps can each be
 * checked.
 */
package com.melvovel.cricpo;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.melvovel.cricpo.activities.EditPredictionActivity;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.bean.UnpalyedMatchBean;
import com.melvovel.cricpo.fragments.Homefragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4, 5 and 11: the home tab's summary, its upcoming matches, and share.
 */
public class HomeTest extends AppTestBase {
    private HomeActivity activity;
    private View home;
    private RecyclerView matches;

    private void openHome(String userId, String name) {
        activity = openTab(userId, name, 0);
        home = fragment(activity, Homefragment.class).getView();
        matches = home.findViewById(R.id.rv_matches);
        // The rank is filled only from the server's answer, so an empty rank means the summary is
        // still loading.
        waitFor("the summary", () -> text(R.id.tv_yourrank).length() > 0);
    }

    private String text(int id) {
        return text(home, id);
    }

    /**
     * Asserts that the tap opened the edit screen and returns the match it was given as "data".
     */
    private UnpalyedMatchBean.UnPlayedMatch opened() {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditPredictionActivity.class.getName(), intent.getComponent().getClassName());
        return (UnpalyedMatchBean.UnPlayedMatch) intent.getSerializableExtra("data");
    }

    @Test
    public void summaryShowsNameDateScoresAndRank() {
        openHome("1", "Asha Rao");
        assertEquals("Asha Rao", text(R.id.user_name));
        // Same pattern and default locale, so this matches while the test runs on the same day as
        // the screen.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), text(R.id.tv_currentdate));
        assertEquals("245", text(R.id.tv_topscore));
        assertEquals("185", text(R.id.tv_yourscore));
        // User 1 scores 185 against a top score of 245 and comes third.
        assertEquals("3rd", text(R.id.tv_yourrank));
    }

    @Test
    public void rankGetsStNdThenTh() {
        // Completes the suffix set alongside the 3rd already checked: first and second get their
        // own endings, and fourth falls to "th".
        String[][] users = {{"2", "Vikram Shah", "1st"}, {"3", "Meera Iyer", "2nd"}, {"4", "Rahul Menon", "4th"}};
        for (String[] user : users) {
            openHome(user[0], user[1]);
            assertEquals(user[2], text(R.id.tv_yourrank));
        }
    }

    @Test
    public void upcomingMatchesShowSliderAndSavedPredictionsAndOpenOnTap() {
        openHome("1", "Asha Rao");
        waitFor("the matches", () -> matches.getAdapter().getItemCount() == 11);
        ViewPager pager = row(matches, 0).findViewById(R.id.viewpager);
        // Row 0 holds a slider of three matches.
        assertEquals(3, pager.getAdapter().getCount());
        View saved = row(matches, 2);
        assertEquals("Coastal Cyclones", text(saved, R.id.tv_winteam));
        assertEquals("Karan Malhotra", text(saved, R.id.tv_mom));
        assertEquals("330", text(saved, R.id.tv_totalrun));
        // A saved answer to the first question is shown with the "Ans. " prefix.
        assertEquals("Ans. Yes", text(saved, R.id.tv_ques1_ans));
        View unsaved = row(matches, 3);
        assertEquals("-", text(unsaved, R.id.tv_winteam));
        // A card with no saved prediction hides both question answers.
        assertEquals(View.GONE, unsaved.findViewById(R.id.ll_both_ques).getVisibility());

        click(row(matches, 1).findViewById(R.id.cv_unplayed));
        // Row 1 is a closed match; tapping it must start nothing.
        assertNull("a closed match does not open", shadowOf(activity).getNextStartedActivityForResult());
        click(row(matches, 2).findViewById(R.id.cv_unplayed));
        assertEquals("6", opened().getMatchid());
        Set<String> slides = new HashSet<>();
        // Only slides the pager has laid out as children are tapped. The check therefore asks only
        // that every tapped slide opens one of matches 6, 8 or 12.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            slides.add(opened().getMatchid());
        }
        assertTrue(slides.toString(), !slides.isEmpty() && Arrays.asList("6", "8", "12").containsAll(slides));
    }

    @Test
    public void sliderAdvancesEveryIntervalWrapsAtTheEndAndStopsOnTouch() {
        openHome("1", "Asha Rao");
        waitFor("the matches", () -> matches.getAdapter().getItemCount() == 11);
        ViewPager pager = row(matches, 0).findViewById(R.id.viewpager);
        // Jumps to the last slide without animation so the next tick has to wrap.
        pager.setCurrentItem(2, false);
        // One 3000 ms interval moves from slide 2 back to 0, and a second moves to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        // A touch down at (10, 10) stops the timer, so three more intervals leave slide 1 in
        // place.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void scrollingLoadsTheNextPageAndPullingReloadsTheFirst() throws ReflectiveOperationException {
        openHome("1", "Asha Rao");
        waitFor("the first page", () -> matches.getAdapter().getItemCount() == 11);
        // A scroll far past the bottom reaches the list's end and loads the next page, growing the
        // list from 11 to 14.
        matches.scrollBy(0, 100000);
        waitFor("the second page", () -> matches.getAdapter().getItemCount() == 14);
        // The first row of the new page must follow on from the last row of the first page.
        assertTrue("the 11th match follows the 10th", text(row(matches, 11), R.id.tv_date_time).startsWith("05-May-2031"));
        matches.scrollBy(0, 100000);
        // A further request finds nothing more: the "No More Data" toast appears and the count
        // stays 14.
        waitFor("the end", () -> "No More Data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, matches.getAdapter().getItemCount());
        // Calls the refresh listener directly, as a pull would, and expects the first page alone
        // again.
        pullToRefresh((SwipeRefreshLayout) home.findViewById(R.id.swiperefreshLayout_matches));
        waitFor("the reload", () -> matches.getAdapter().getItemCount() == 11);
    }

    @Test
    public void noUpcomingMatchShowsTheNoDataView() throws IOException {
        // Removes every match that has no result, leaving no upcoming match before Home opens.
        editData(json -> {
            Iterator<JsonElement> it = json.getAsJsonArray("matches").iterator();
            while (it.hasNext()) {
                if (!it.next().getAsJsonObject().has("result")) {
                    it.remove();
                }
            }
        });
        openHome("1", "Asha Rao");
        waitFor("the no-data view", () -> home.findViewById(R.id.tv_nodatafound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, matches.getVisibility());
    }

    @Test
    public void shareSendsTheAppText() {
        openHome("1", "Asha Rao");
        click(home.findViewById(R.id.iv_share));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Cricpo App"));
    }
}
