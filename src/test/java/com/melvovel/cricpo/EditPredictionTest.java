/*
 * Opens Home as seeded user 1, taps a match card, and builds EditPredictionActivity from the
 * intent that Robolectric recorded, since the started activity is not run by itself. Tests fill
 * the form, pick a man of the match in a filterable dialog and press update. They then check the
 * prediction stored in the server's data file and, after the result is handed back to Home, the
 * card. openHome fills home and matches before each test; openCard must run before any helper that
 * uses request or edit.
 */
package com.melvovel.cricpo;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvovel.cricpo.activities.EditPredictionActivity;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.fragments.Homefragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: editing a prediction, opened from a home card, and the card updated from the result.
 */
public class EditPredictionTest extends AppTestBase {
    private HomeActivity home;
    private RecyclerView matches;
    /**
     * Kept so the edit screen's result can be delivered back to Home with the same request intent.
     */
    private ShadowActivity.IntentForResult request;
    private EditPredictionActivity edit;

    @Before
    public void openHome() {
        // This @Before runs after the base class starts the server, so the app already points at
        // it. Eleven is the first page's item count for the seeded data.
        home = openTab("1", "Asha Rao", 0);
        matches = fragment(home, Homefragment.class).getView().findViewById(R.id.rv_matches);
        waitFor("the matches", () -> matches.getAdapter().getItemCount() == 11);
    }

    private void openCard(int position) {
        click(row(matches, position).findViewById(R.id.cv_unplayed));
        request = shadowOf(home).getNextStartedActivityForResult();
        edit = Robolectric.buildActivity(EditPredictionActivity.class, request.intent).setup().get();
        // The latest dialog is taken to be the one shown while the players load. The form is used
        // only once it has closed.
        waitFor("the players", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads and writes here are scoped to the edit screen's window, so the ids resolve against its
     * layout.
     */
    private String text(int id) {
        return text(edit.getWindow().getDecorView(), id);
    }

    private void type(int id, String text) {
        type(edit.getWindow().getDecorView(), id, text);
    }

    /**
     * Picks the first player whose name holds the filter text; returns the row's text.
     */
    private String pickPlayer(String filter) {
        click(edit.findViewById(R.id.edt_mom));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.dialogbox_listview);
        // Taken before typing, so narrowing can be seen as a drop below this count.
        int all = list.getAdapter().getCount();
        type(picker.getWindow().getDecorView(), R.id.edittext_dialog, filter);
        // An empty filter changes nothing, so there is nothing to wait for. Otherwise the shorter
        // list may appear only after the looper runs.
        waitFor("the filter", () -> filter.isEmpty() || list.getAdapter().getCount() < all);
        // The first row is built directly from the adapter, giving text such as "Harbour
        // Hawks-Kabir Sethi".
        String row = text(list.getAdapter().getView(0, null, list), R.id.tv_playername);
        // Choosing a row must both fill the man of the match field and close the picker.
        list.performItemClick(null, 0, 0);
        assertFalse(picker.isShowing());
        return row;
    }

    private void update() {
        click(edit.findViewById(R.id.btn_update));
    }

    /**
     * User 1's prediction for the match as the server file now stands, or null when none is
     * stored.
     */
    private JsonObject stored(String matchId) throws IOException {
        for (JsonElement p : readData().getAsJsonArray("predictions")) {
            if (p.getAsJsonObject().get("user_id").getAsString().equals("1") && p.getAsJsonObject().get("match_id").getAsString().equals(matchId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private void updateAndReturnHome() {
        update();
        waitFor("the update", () -> edit.isFinishing());
        // 202 is the result code the edit screen finishes with after a successful update.
        assertEquals(202, shadowOf(edit).getResultCode());
        // Robolectric does not route results itself, so Home receives the result by hand with the
        // original request intent.
        shadowOf(home).receiveResult(request.intent, 202, shadowOf(edit).getResultIntent());
        // One looper frame, so Home can act on the result before the test reads the card.
        waitFor("home", () -> true);
    }

    @Test
    public void opensFilledFromTheSavedPrediction() {
        // Row 2 is a match that already has a saved prediction; the form must open filled from it.
        openCard(2);
        assertEquals("Harbour Oval", text(R.id.tv_location));
        assertEquals("05-Apr-2031 07:30 PM", text(R.id.tv_date_time));
        assertEquals("Shopping voucher Rs. 500", text(R.id.tv_amount));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_teamb)).isChecked());
        assertEquals("Coastal Cyclones", text(R.id.rb_teamb));
        assertEquals("330", text(R.id.edt_runs));
        assertEquals("13", text(R.id.edt_wickets));
        assertEquals("Yes", ((Spinner) edit.findViewById(R.id.sp_ques1)).getSelectedItem());
        // This match has no second question, so its row is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_ques2).getVisibility());
        assertEquals("Karan Malhotra", text(R.id.edt_mom));
    }

    @Test
    public void playerPickerListsTeamAndPlayerAndNarrowsAsTheUserTypes() {
        openCard(2);
        assertEquals("Harbour Hawks-Kabir Sethi", pickPlayer("kab"));
        assertEquals("Kabir Sethi", text(R.id.edt_mom));
    }

    @Test
    public void checksRunInTheirOrderAndWicketsStayWithinTheBounds() throws IOException {
        // Row 3 is match 7, which has no prediction yet.
        openCard(3);
        update();
        waitForSnackbar(edit, "Please Select Winner Team");
        click(edit.findViewById(R.id.rb_teama));
        update();
        waitForSnackbar(edit, "Please Select Man Of The Match Player");
        pickPlayer("");
        update();
        waitForSnackbar(edit, "Please Enter Total Run");
        type(R.id.edt_runs, "300");
        update();
        waitForSnackbar(edit, "Please Enter Total Wicket between 0 to 20");
        for (String wickets : new String[]{"21", "-1"}) {
            type(R.id.edt_wickets, wickets);
            update();
            // Runs a single frame so any server answer would have had a chance to finish the
            // screen.
            waitFor("", () -> true);
            assertFalse(edit.isFinishing());
        }
        assertNull(stored("7"));
        // Twenty is the top of the allowed range and is accepted.
        type(R.id.edt_wickets, "20");
        update();
        waitFor("the update", () -> edit.isFinishing());
        assertEquals("20", stored("7").get("totalwicket").getAsString());
    }

    @Test
    public void validUpdateIsStoredAndTheHomeCardShowsIt() throws IOException {
        openCard(3);
        click(edit.findViewById(R.id.rb_teamb));
        pickPlayer("farhan");
        type(R.id.edt_runs, "310");
        type(R.id.edt_wickets, "12");
        updateAndReturnHome();
        JsonObject stored = stored("7");
        // The server keeps ids (team 3, player 302) while the card shows the names.
        assertEquals("3", stored.get("win").getAsString());
        assertEquals("302", stored.get("mom").getAsString());
        View card = row(matches, 3);
        assertEquals("Northfield Knights", text(card, R.id.tv_winteam));
        assertEquals("Farhan Ali", text(card, R.id.tv_mom));
        assertEquals("310", text(card, R.id.tv_totalrun));
        assertEquals("12", text(card, R.id.tv_totalwicket));
    }

    @Test
    public void questionsSendTheirChoiceTheirTextOrOptOut() throws IOException {
        // Row 4 is match 8, which has two questions: one answered in a text field, one in a
        // spinner.
        openCard(4);
        click(edit.findViewById(R.id.rb_teama));
        pickPlayer("");
        type(R.id.edt_runs, "280");
        type(R.id.edt_wickets, "11");
        // The surrounding spaces are trimmed before sending; "14" is what gets stored.
        type(R.id.edt_ques1, " 14 ");
        ((Spinner) edit.findViewById(R.id.sp_ques2)).setSelection(1);
        updateAndReturnHome();
        assertEquals("14", stored("8").get("result1").getAsString());
        assertEquals("Summit Strikers", stored("8").get("result2").getAsString());

        openCard(4);
        assertEquals("14", text(R.id.edt_ques1));
        assertEquals("Summit Strikers", ((Spinner) edit.findViewById(R.id.sp_ques2)).getSelectedItem());
        // Ticking the first question's box stores "opt out" in place of its text. The second
        // answer is sent unchanged.
        click(edit.findViewById(R.id.cb_ques1));
        updateAndReturnHome();
        assertEquals("opt out", stored("8").get("result1").getAsString());
        assertEquals("Summit Strikers", stored("8").get("result2").getAsString());
    }
}
