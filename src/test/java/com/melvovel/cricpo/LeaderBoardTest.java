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

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the leaderboard.
 */
public class LeaderBoardTest extends AppTestBase {
    private RecyclerView board;

    private void openBoard() {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        board = activity.findViewById(R.id.rv_leaderboard);
        waitFor("the board", () -> board.getAdapter().getItemCount() > 0);
    }

    private String rank(int position) {
        View row = row(board, position);
        return ((TextView) row.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_score)).getText();
    }

    private int trophy(int position) {
        return shadowOf(row(board, position).findViewById(R.id.trophy).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensFromTheScoreCardAndItsIconAndRanksUsersWithTrophies() {
        HomeActivity home = openTab("1", "Asha Rao", 0);
        View summary = fragment(home, Homefragment.class).getView();
        for (int id : new int[]{R.id.score_cardView, R.id.iv_leaderboard}) {
            click(summary.findViewById(id));
            assertEquals(LeaderBoardActivity.class.getName(), started(home));
        }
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

    @Test
    public void scrollingLoadsTheNextPage() throws IOException {
        editData(json -> {
            for (int i = 5; i <= 16; i++) {
                JsonObject user = new JsonObject();
                user.addProperty("id", String.valueOf(i));
                user.addProperty("mobile", "90000000" + i);
                user.addProperty("name", "Player " + (char) ('A' + i));
                json.getAsJsonArray("users").add(user);
            }
        });
        loginAs("1", "Asha Rao");
        openBoard();
        assertEquals(10, board.getAdapter().getItemCount());
        board.scrollBy(0, 100000);
        waitFor("the next page", () -> board.getAdapter().getItemCount() == 16);
        assertEquals("11th Player M 0", rank(10));
    }
}
