/*
 * Tests VdoListActivity against a feed server on localhost. Each test opens a category through an
 * Intent carrying "title", waits until the progress bar is gone, and reads rows bound fresh
 * through the adapter. The "Daily" category shows one entry of the Top10 feed per day. Its pick is
 * kept in LocalData as an index under "daily" and a dd/MM/yyyy date under "date", and tests seed
 * those keys to force a new pick or a stale index.
 */
package com.ki.videostatus.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ki.videostatus.R;
import com.ki.videostatus.helper.LocalData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static com.ki.videostatus.TestHelper.next;
import static com.ki.videostatus.TestHelper.row;
import static com.ki.videostatus.TestHelper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Needs the feed server of stubs/ (the README's test command starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class VdoListActivityTest {

    /** Opens the category's list as the home screen does, and waits for the fetch. */
    static VdoListActivity open(String title) throws InterruptedException {
        // The same "title" extra that the home screen sends for a category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VdoListActivity.class).putExtra("title", title);
        final VdoListActivity activity = Robolectric.buildActivity(VdoListActivity.class, intent).setup().get();
        // A hidden progress bar marks the end of the fetch, whether it succeeded or failed; until
        // fails the test after 10 s.
        until(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Binds row i fresh and returns the text of its tv_title.
     */
    static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void categoryListsItsFeed() throws Exception {
        VdoListActivity activity = open("Sad");
        assertEquals("Sad", activity.tv_header.getText().toString());
        assertEquals(5, activity.rv_vdolist.getAdapter().getItemCount());
        assertEquals("Empty Bench", title(activity.rv_vdolist, 0));
        assertEquals("Silent Street", title(activity.rv_vdolist, 4));
    }

    @Test
    public void failedFetchShowsTheErrorAndNoList() throws Exception {
        VdoListActivity activity = open("NoSuchFeed");
        // A missing feed answers 404. The toast must carry that status, and the list stays empty.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals(0, activity.rv_vdolist.getAdapter().getItemCount());
    }

    @Test
    public void dailyKeepsOneEntryOfTheTopFeedButNotTheFirstForTheDay() throws Exception {
        // A single row is shown. An index from 1 to 9 means the feed's first entry ("Rain
        // Together") is not picked while the feed holds more than one entry.
        VdoListActivity activity = open("Daily");
        assertEquals(1, activity.rv_vdolist.getAdapter().getItemCount());
        String daily = title(activity.rv_vdolist, 0);
        assertNotEquals("Rain Together", daily);
        int index = LocalData.getInteger(activity, "daily", 0);
        assertTrue(index >= 1 && index <= 9);
        assertEquals(VdoListActivity.getDate(System.currentTimeMillis(), "dd/MM/yyyy"), LocalData.getString(activity, "date", ""));

        // A second open on the same day must reuse the stored pick.
        activity = open("Daily");
        assertEquals(daily, title(activity.rv_vdolist, 0));
    }

    @Test
    public void dailyPicksAgainOnANewDay() throws Exception {
        // A stored date other than today forces a new pick, and today's date is written back.
        LocalData.setString(RuntimeEnvironment.getApplication(), "date", "01/01/2000");
        VdoListActivity activity = open("Daily");
        assertEquals(1, activity.rv_vdolist.getAdapter().getItemCount());
        assertNotEquals(0, LocalData.getInteger(activity, "daily", 0));
        assertEquals(VdoListActivity.getDate(System.currentTimeMillis(), "dd/MM/yyyy"), LocalData.getString(activity, "date", ""));
    }

    @Test
    public void dailyIndexPastTheFeedsEndPicksAgain() throws Exception {
        LocalData.setString(RuntimeEnvironment.getApplication(), "date", VdoListActivity.getDate(System.currentTimeMillis(), "dd/MM/yyyy"));
        // Index 10 lies past the feed's end, so it must be replaced by a fresh pick within the
        // same 1 to 9 range.
        LocalData.setInteger(RuntimeEnvironment.getApplication(), "daily", 10);
        VdoListActivity activity = open("Daily");
        assertEquals(1, activity.rv_vdolist.getAdapter().getItemCount());
        int index = LocalData.getInteger(activity, "daily", 0);
        assertTrue(index >= 1 && index <= 9);
    }

    @Test
    public void dailyOfAOneEntryFeedShowsThatEntry() throws Exception {
        // the feed server reads its files on each request, so the feed is cut to its first entry
        Path feed = Paths.get("stubs/server/Top10");
        byte[] top10 = Files.readAllBytes(feed);
        try {
            JSONObject first = new JSONArray(new String(top10, StandardCharsets.UTF_8)).getJSONObject(0);
            // Rewrites the file as a one-element JSON array, which leaves its first entry as the
            // only possible pick.
            Files.write(feed, ("[" + first + "]").getBytes(StandardCharsets.UTF_8));
            VdoListActivity activity = open("Daily");
            assertEquals(1, activity.rv_vdolist.getAdapter().getItemCount());
            assertEquals("Rain Together", title(activity.rv_vdolist, 0));
        } finally {
            // The original bytes are restored in finally, so later tests see the full feed even
            // when an assertion fails.
            Files.write(feed, top10);
        }
    }

    @Test
    public void tapOpensThePlayerAtThatEntry() throws Exception {
        VdoListActivity activity = open("Love");
        row(activity.rv_vdolist, 2).performClick();
        Intent intent = next(activity);
        assertEquals(VdoGridActivity.class.getName(), intent.getComponent().getClassName());
        // "pos" carries the tapped adapter position unchanged.
        assertEquals(2, intent.getIntExtra("pos", -1));
        row(activity.rv_vdolist, 3).performClick();
        assertEquals(3, next(activity).getIntExtra("pos", -1));
    }
}
