/*
 * Tests MsgListActivity's two language lists and the MsgPagerActivity it opens. The screen starts
 * on the 26-message list that the Hindi button also restores; the English button switches to 27
 * messages and swaps both buttons' images. Taps pass the tapped position and the whole list as
 * JSON. The pager titles position n as "Message n+1", shares the text through a chooser, and its
 * heart adds or removes the shown message in the favourites that FavActivity reads.
 */
package com.ki.videostatus.ui_msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ki.videostatus.R;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.ui_fav.FavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ki.videostatus.TestHelper.image;
import static com.ki.videostatus.TestHelper.next;
import static com.ki.videostatus.TestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    MsgListActivity open() {
        return Robolectric.buildActivity(MsgListActivity.class).setup().get();
    }

    /**
     * Returns a TextView's current text as a String.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void languageButtonsSwitchTheListAndTheirImages() {
        MsgListActivity list = open();
        assertEquals(26, list.rv_msglsit.getAdapter().getItemCount());
        list.iv_english.performClick();
        assertEquals(27, list.rv_msglsit.getAdapter().getItemCount());
        assertTrue(text(row(list.rv_msglsit, 0).findViewById(R.id.tv_msg)).startsWith("Set a goal"));
        assertEquals(R.drawable.eq2, image(list.iv_english));
        assertEquals(R.drawable.hq1, image(list.iv_hindi));
        list.iv_hindi.performClick();
        assertEquals(26, list.rv_msglsit.getAdapter().getItemCount());
        assertEquals(R.drawable.eq1, image(list.iv_english));
        assertEquals(R.drawable.hq2, image(list.iv_hindi));
    }

    @Test
    public void everyTapOpensThePagerAtTheTappedMessageTheFourthThroughTheInterstitialHelper() {
        MsgListActivity list = open();
        list.iv_english.performClick();
        // Taps rows 1 to 4. Each must send its own position and the English list, and after the
        // fourth tap the counter i is back at 0.
        for (int tap = 1; tap <= 4; tap++) {
            row(list.rv_msglsit, tap).performClick();
            Intent intent = next(list);
            assertEquals(MsgPagerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tap, intent.getIntExtra("pos", -1));
            assertTrue(intent.getStringExtra("array").contains("Set a goal"));
        }
        assertEquals(0, list.i);
    }

    @Test
    public void pagerSwipesSharesAndTogglesTheShownMessageInTheFavourites() {
        MsgListActivity list = open();
        list.iv_english.performClick();
        row(list.rv_msglsit, 5).performClick();
        MsgPagerActivity pager = Robolectric.buildActivity(MsgPagerActivity.class, next(list)).setup().get();
        assertEquals(5, pager.vp_msg.getCurrentItem());
        assertEquals("Message 6", text(pager.tv_header));
        // The header follows the page: page 6 shows "Message 7".
        pager.vp_msg.setCurrentItem(6);
        assertEquals("Message 7", text(pager.tv_header));

        pager.findViewById(R.id.iv_share).performClick();
        // The share intent is a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent send = next(pager).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("No matter how"));

        assertEquals(R.drawable.unfav_64, image(pager.iv_fav));
        pager.iv_fav.performClick();
        assertEquals(R.drawable.fav_64, image(pager.iv_fav));
        // A fresh FavActivity reads "favmsg" from LocalData, so a single message on its message
        // tab shows that the heart stored it.
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        fav.findViewById(R.id.iv_msg).performClick();
        assertEquals(1, ((RecyclerView) fav.findViewById(R.id.rv_vdogrid)).getAdapter().getItemCount());
        // A second click removes the message from "favmsg" and turns the heart back to unfav_64.
        pager.iv_fav.performClick();
        assertEquals(R.drawable.unfav_64, image(pager.iv_fav));
        assertFalse(LocalData.getString(pager, "favmsg", "").contains("No matter how"));
    }
}
