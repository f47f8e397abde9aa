/*
 * Checks the Results tab, page 1 of Home, against the seeded data: a row's predicted, actual and
 * scored fields, the question blocks, the end-of-list toast, pull to refresh and the empty state.
 * Some tests first send a prediction and enter a result in the data file, which restarts the
 * server, before Home is opened as a seeded user.
 */
package com.melvovel.cricpo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.fragments.ResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * Job 7: the results tab.
 */
public class ResultsTest extends AppTestBase {
    private HomeActivity home;
    private RecyclerView results;

    /**
     * Waiting for the exact row count, not just any row, makes sure the whole page has arrived
     * before rows are read; the count differs per user (5 for user 4 after the added result, 4
     * otherwise).
     */
    private void openResults(String userId, String name, int rows) {
        home = openTab(userId, name, 1);
        results = home.findViewById(R.id.recyclerview_result);
        waitFor("the results", () -> results.getAdapter().getItemCount() == rows);
    }

    @Test
    public void showsPredictionResultAndPointsOfAMatchPredictedInTheApp() throws IOException {
        // The session must be stored before predict, since ApiClient adds the user id and token
        // headers only when logged in.
        loginAs("4", "Rahul Menon");
        // Prediction and result differ only in runs, 310 against 300; winner, wickets and man of
        // the match agree.
        predict("7", "3", "310", "12", "302");
        enterResult("7", "3", "300", "12", "302");
        openResults("4", "Rahul Menon", 5);
        // The match just given a result is expected at row 0.
        View row = row(results, 0);
        assertEquals("Riverside Ground", text(row, R.id.tv_location));
        assertEquals("08-Apr-2031 07:30 PM", text(row, R.id.tv_date_time));
        assertEquals("Northfield Knights", text(row, R.id.tv_p_winner));
        assertEquals("Northfield Knights", text(row, R.id.tv_r_winner));
        assertEquals("10", text(row, R.id.tv_s_winner));
        assertEquals("Farhan Ali", text(row, R.id.tv_r_mom));
        assertEquals("25", text(row, R.id.tv_s_mom));
        assertEquals("310", text(row, R.id.tv_p_runs));
        assertEquals("300", text(row, R.id.tv_r_runs));
        assertEquals("20", text(row, R.id.tv_s_runs));
        assertEquals("20", text(row, R.id.tv_s_wicket));
        // The four part scores 10, 25, 20 and 20 add up to this total of 75.
        assertEquals("75", text(row, R.id.tv_totalpoint));
        // This match has no extra question, so its first question block is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ll_ques1).getVisibility());
    }

    @Test
    public void missingPredictionShowsDashAndZeroAndQuestionBlocksFollowTheMatch() {
        // User 3 never predicted the match at row 1: predictions show a dash and score 0, while
        // the actual result is still filled in.
        openResults("3", "Meera Iyer", 4);
        View unpredicted = row(results, 1);
        assertEquals("Valley Arena", text(unpredicted, R.id.tv_location));
        assertEquals("-", text(unpredicted, R.id.tv_p_winner));
        assertEquals("Summit Strikers", text(unpredicted, R.id.tv_r_winner));
        assertEquals("0", text(unpredicted, R.id.tv_s_winner));
        assertEquals("How many sixes will be hit in the match?", text(unpredicted, R.id.tv_ques1));
        assertEquals("-", text(unpredicted, R.id.tv_p_ques1));
        assertEquals("0", text(unpredicted, R.id.tv_totalpoint));
        // Question blocks follow the match's own questions, not whether the user answered them.
        assertEquals(View.VISIBLE, unpredicted.findViewById(R.id.ll_ques1).getVisibility());
        assertEquals(View.GONE, unpredicted.findViewById(R.id.ll_ques2).getVisibility());
        View twoQuestions = row(results, 3);
        assertEquals(View.VISIBLE, twoQuestions.findViewById(R.id.ll_ques2).getVisibility());
        assertEquals("Which team will hit more sixes?", text(twoQuestions, R.id.tv_ques2));
        assertEquals("Riverside Rangers", text(twoQuestions, R.id.tv_p_ques2));
    }

    @Test
    public void scrollingPastTheEndSaysSoAndPullingReloads() throws ReflectiveOperationException {
        openResults("1", "Asha Rao", 4);
        // Scrolling far past the end asks for the next page; the answer carries no rows, so the
        // tab shows this toast.
        results.scrollBy(0, 100000);
        waitFor("the end", () -> "No More Data".equals(ShadowToast.getTextOfLatestToast()));
        pullToRefresh((SwipeRefreshLayout) home.findViewById(R.id.swiperefreshLayout_result));
        waitFor("the reload", () -> !((SwipeRefreshLayout) home.findViewById(R.id.swiperefreshLayout_result)).isRefreshing());
        // Still 4 rows after the reload, so the refresh replaced the list rather than appending to
        // it.
        assertEquals(4, results.getAdapter().getItemCount());
    }

    @Test
    public void noPlayedMatchShowsTheEmptyState() throws IOException {
        // Removing every match's result leaves no played match for the tab to list.
        editData(json -> {
            for (JsonElement match : json.getAsJsonArray("matches")) {
                match.getAsJsonObject().remove("result");
            }
        });
        View tab = fragment(openTab("1", "Asha Rao", 1), ResultFragment.class).getView();
        waitFor("the empty state", () -> tab.findViewById(R.id.tv_nodatafound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerview_result).getVisibility());
    }
}
