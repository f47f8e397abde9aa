package com.melvovel.cricpo;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melvovel.cricpo.fragments.ScoringFragment;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * Job 9: the scoring tab.
 */
public class ScoringTest extends AppTestBase {
    private View tab;

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void openScoring() {
        tab = fragment(openTab("1", "Asha Rao", 3), ScoringFragment.class).getView();
        waitFor("the rules", () -> text(R.id.tv_win_pt).length() > 0);
    }

    @Test
    public void showsThePointsOfTheLastRulesEntry() {
        openScoring();
        assertEquals("10 points", text(R.id.tv_win_pt));
        assertEquals("25 points", text(R.id.tv_mom_pt));
        assertEquals("20 points", text(R.id.tv_ts_diff30_pt));
        assertEquals("5 points", text(R.id.tv_tw_diff4_pt));
        assertEquals("0 points", text(R.id.tv_bq_otp_pt));
        assertEquals("10 points", text(R.id.tv_bq_right_pt));
        assertEquals("-5 points", text(R.id.tv_bq_wrong_pt));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.card_view_note2).getVisibility());
        assertEquals("A wrong answer to a question costs points.", text(R.id.tv_remark2));
    }

    @Test
    public void anEmptyRemarkHidesItsCard() throws IOException {
        editData(json -> {
            JsonArray rules = json.getAsJsonArray("rules");
            rules.get(rules.size() - 1).getAsJsonObject().addProperty("remarks_1", "");
        });
        openScoring();
        assertEquals(View.GONE, tab.findViewById(R.id.card_view_note).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.card_view_note2).getVisibility());
    }
}
