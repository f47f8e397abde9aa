/*
 * Checks the Rewards tab, page 2 of Home: a won voucher with its code, clipboard copy and terms
 * dialog; an amount reward; rows whose coupon names no reward; a pull while the next page is being
 * fetched; and the empty state. Some tests edit the data file before opening the tab, which
 * restarts the server, and moreRewards grows Asha Rao's list to nine rows so that paging and
 * recycled rows can be tested.
 */
package com.melvovel.cricpo;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melvovel.cricpo.fragments.RewardsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 8: the rewards tab.
 */
public class RewardsTest extends AppTestBase {
    private View tab;
    private RecyclerView rewards;

    /**
     * Sets tab and rewards for the test's later steps, waits until at least one row has loaded and
     * returns row 0.
     */
    private View firstReward(String userId, String name) {
        tab = fragment(openTab(userId, name, 2), RewardsFragment.class).getView();
        rewards = tab.findViewById(R.id.recyclerview_rewards);
        waitFor("the rewards", () -> rewards.getAdapter().getItemCount() > 0);
        return row(rewards, 0);
    }

    /**
     * Gives Asha Rao eight more wins, copies of her voucher match on the same day. They are listed
     * first, and the four listed last of them name no reward: nine rows in all, one page.
     */
    private void moreRewards() throws IOException {
        editData(json -> {
            // Match 0 and prediction 0 are the voucher match and Asha Rao's prediction of it, the
            // templates for the copies.
            JsonObject won = json.getAsJsonArray("matches").get(0).getAsJsonObject();
            JsonObject prediction = json.getAsJsonArray("predictions").get(0).getAsJsonObject();
            for (int i = 1; i <= 8; i++) {
                JsonObject match = won.deepCopy();
                match.addProperty("id", String.valueOf(100 + i));
                // Copies with ids 101 to 104 move to Quiet Ground and lose the coupon's reward
                // field; ids 105 to 108 keep the voucher.
                if (i <= 4) {
                    match.addProperty("Location", "Quiet Ground");
                    match.getAsJsonObject("coupon").remove("reward");
                }
                json.getAsJsonArray("matches").add(match);
                // Each copy needs its own prediction under the new match id, or it would not count
                // as her win.
                JsonObject copy = prediction.deepCopy();
                copy.addProperty("match_id", String.valueOf(100 + i));
                json.getAsJsonArray("predictions").add(copy);
            }
        });
    }

    @Test
    public void wonVoucherShowsItsCodeCopiesItAndOpensItsTerms() {
        View reward = firstReward("1", "Asha Rao");
        assertEquals("Harbour Oval", text(reward, R.id.tv_location));
        assertEquals("95", text(reward, R.id.tv_totalpoint));
        // A voucher shows the voucher block and hides the amount block.
        assertEquals(View.VISIBLE, reward.findViewById(R.id.ll_amazon).getVisibility());
        assertEquals(View.GONE, reward.findViewById(R.id.ll_patym).getVisibility());
        assertEquals("HAWK500-M1X7", text(reward, R.id.tv_voc_code));
        assertEquals("Rs. 500", text(reward, R.id.tv_amount));

        // Tapping the copy icon puts the code on the system clipboard and confirms with a toast.
        click(reward.findViewById(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HAWK500-M1X7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coupen code copy successfully", ShadowToast.getTextOfLatestToast());

        // The terms link opens a dialog holding the coupon's long description; its close button
        // dismisses it.
        click(reward.findViewById(R.id.tv_condition));
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(text(terms.getWindow().getDecorView(), R.id.tv_desc).startsWith("Use the code at checkout"));
        click(terms.findViewById(R.id.button_close));
        assertFalse(terms.isShowing());
    }

    @Test
    public void amountRewardWonWithAPredictionMadeInTheAppShowsTheAmountBlock() throws IOException {
        // Session first, so predict carries Rahul Menon's headers; the entered result then makes
        // this his only reward.
        loginAs("4", "Rahul Menon");
        predict("16", "5", "300", "10", "501");
        enterResult("16", "5", "320", "10", "502");
        View reward = firstReward("4", "Rahul Menon");
        assertEquals(View.VISIBLE, reward.findViewById(R.id.ll_patym).getVisibility());
        assertEquals(View.GONE, reward.findViewById(R.id.ll_amazon).getVisibility());
        // An amount reward shows the amount block with this text and hides the voucher block.
        assertEquals("Rs. 300", text(reward, R.id.tv_amount_paytm));
        assertEquals("50", text(reward, R.id.tv_totalpoint));
    }

    @Test
    public void termsWithoutDescriptionSayNoConditionIsRequired() throws IOException {
        // Without a long description the terms dialog falls back to a fixed sentence.
        editData(json -> json.getAsJsonArray("matches").get(0).getAsJsonObject().getAsJsonObject("coupon").remove("longdesc"));
        click(firstReward("1", "Asha Rao").findViewById(R.id.tv_condition));
        assertEquals("No condition is required", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_desc));
    }

    @Test
    public void aRewardThatNamesNoRewardShowsNeitherBlockOnARowThatShowedOne() throws IOException {
        moreRewards();
        firstReward("1", "Asha Rao");
        // Rows 4 to 7 are the four Quiet Ground copies; scrolling to them reuses row views that
        // had shown a voucher block, and both blocks must now be hidden.
        for (int i = 4; i < 8; i++) {
            View row = row(rewards, i);
            assertEquals("Quiet Ground", text(row, R.id.tv_location));
            assertEquals(View.GONE, row.findViewById(R.id.ll_amazon).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.ll_patym).getVisibility());
        }
    }

    @Test
    public void pullingWhileTheNextPageIsAskedForShowsTheListOnce() throws Exception {
        moreRewards();
        firstReward("1", "Asha Rao");
        // Scrolling to the end starts the next-page request, and the pull below starts a reload
        // before that answer has come back.
        rewards.scrollBy(0, 100000);
        SwipeRefreshLayout pull = tab.findViewById(R.id.swiperefreshLayout_rewards);
        pullToRefresh(pull);
        long end = System.currentTimeMillis() + 1000;
        // Waiting at least a second and until the refresh stops gives both answers time to arrive.
        waitFor("both answers", () -> !pull.isRefreshing() && System.currentTimeMillis() > end);
        // Nine rows, not eighteen, and no toast: the reload's list is shown once and nothing is
        // reported from the next-page answer.
        assertEquals(9, rewards.getAdapter().getItemCount());
        assertNull("the answer for the next page is dropped", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRewardShowsTheEmptyState() {
        // Rahul Menon has won nothing in the seeded data, so the tab shows its empty state with
        // the list hidden.
        tab = fragment(openTab("4", "Rahul Menon", 2), RewardsFragment.class).getView();
        waitFor("the empty state", () -> tab.findViewById(R.id.tv_nodatafound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerview_rewards).getVisibility());
    }
}
