/*
 * Opens LeaderBoardActivity, waits for rows, and reads each row as "rank name score" plus the
 * drawable resource behind its trophy. The paging tests fix a small screen so that a whole first
 * page fits without scrolling. They check that reaching the end still loads the next page, ending
 * in "No More Data". They also check that a board fitting on its first page opens without that
 * toast. Each way of opening the board needs a stored session from loginAs or openTab.
 */
package com.melvovel.cricpo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.activities.LeaderBoardActivity;
import com.melvovel.cricpo.fragments.Homefragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the leaderboard.
 */
public class LeaderBoardTest extends AppTestBase {
    private RecyclerView board;

    /**
     * Built directly, so the session stored by the caller is what identifies the user.
     */
    private LeaderBoardActivity openBoard() {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        board = activity.findViewById(R.id.rv_leaderboard);
        waitFor("the board", () -> board.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Scrolls the row into view first, and gives text such as "1st Vikram Shah 245".
     */
    private String rank(int position) {
        View row = row(board, position);
        return ((TextView) row.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_score)).getText();
    }

    private int trophy(int position) {
        // The resource the trophy's background was created from, compared with the app's
        // drawables.
        return shadowOf(row(board, position).findViewById(R.id.trophy).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensFromTheScoreCardAndItsIconAndRanksUsersWithTrophies() {
        HomeActivity home = openTab("1", "Asha Rao", 0);
        View summary = fragment(home, Homefragment.class).getView();
        // Both the score card and the icon must open the board. started() consumes each intent, so
        // the second check sees only its own.
        for (int id : new int[]{R.id.score_cardView, R.id.iv_leaderboard}) {
            click(summary.findViewById(id));
            assertEquals(LeaderBoardActivity.class.getName(), started(home));
        }
        // The board is built separately; the session stored by openTab is still in place.
        openBoard();
        assertEquals("1st Vikram Shah 245", rank(0));
        assertEquals("2nd Meera Iyer 225", rank(1));
        assertEquals("3rd Asha Rao 185", rank(2));
        assertEquals("4th Rahul Menon 0", rank(3));
        assertEquals(R.drawable.first, trophy(0));
        assertEquals(R.drawable.second, trophy(1));
        assertEquals(R.drawable.third, trophy(2));
        assertEquals(R.drawable.forth, trophy(3));
    }

    /**
     * At the start command's screen size the ten rows of the first page fit in the list, so its
     * end is reached as it opens, with no scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theEndOfTheListLoadsTheNextPageAlsoWhenTheFirstPageFits() throws IOException {
        // The three seeded users with scores keep the top ranks.
        List<String> expected = new ArrayList<>(Arrays.asList("1st Vikram Shah 245", "2nd Meera Iyer 225", "3rd Asha Rao 185"));
        editData(json -> {
            // Adds 18 users, ids 5 to 22, with no score. For example, i = 5 expects "4th Player F
            // 0" and i = 22 expects "21st Player W 0". Seeded Rahul Menon comes last, 22nd.
            for (int i = 5; i <= 22; i++) {
                JsonObject user = new JsonObject();
                user.addProperty("id", String.valueOf(i));
                user.addProperty("mobile", "90000000" + i);
                user.addProperty("name", "Player " + (char) ('A' + i));
                json.getAsJsonArray("users").add(user);
                expected.add((i - 1) + (i == 22 ? "st" : "th") + " Player " + (char) ('A' + i) + " 0");
            }
        });
        expected.add("22nd Rahul Menon 0");
        loginAs("1", "Asha Rao");
        openBoard();
        // The ten first-page rows fit on screen, so the end is reached on opening and a second
        // page of ten follows with no toast.
        waitFor("the second page", () -> board.getAdapter().getItemCount() == 20);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A scroll reaches the end again and fetches the last two users.
        board.scrollBy(0, 100000);
        waitFor("the last page", () -> board.getAdapter().getItemCount() == 22);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            shown.add(rank(i));
        }
        assertEquals(expected, shown);
        // The 22nd row gets the same drawable as the fourth.
        assertEquals(R.drawable.forth, trophy(21));
        waitFor("the end", () -> "No More Data".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBoardThatAllFitsOnItsFirstPageOpensWithoutNoMoreData() throws ReflectiveOperationException {
        loginAs("1", "Asha Rao");
        LeaderBoardActivity activity = openBoard();
        // The private flag is read by reflection to know when the page request has been answered.
        Field idle = LeaderBoardActivity.class.getDeclaredField("isAllowToCallAPi");
        idle.setAccessible(true);
        // Once the rows are laid out, the layout has asked for the next page; the flag is set
        // again when its answer has come.
        waitFor("the answer past the last user", () -> {
            try {
                // Four laid-out rows plus the flag set again means the empty next page has come
                // back.
                return board.getChildCount() == 4 && idle.getBoolean(activity);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // An empty next page on a board that all fits must show no "No More Data" toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
