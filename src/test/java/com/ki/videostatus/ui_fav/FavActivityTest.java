/*
 * Tests FavActivity's four tabs over favourites written straight into LocalData as Gson JSON:
 * videos under "vdo", messages under "favmsg", images under "favimglist" and message images under
 * "favimgmsglist". Every tab reuses the one RecyclerView rv_vdogrid. Tests tap rows and delete
 * buttons, then check both the started intent and that the stored JSON lost the deleted item.
 * Shared content is followed into the detail screens, down to the ACTION_SEND inside the chooser.
 */
package com.ki.videostatus.ui_fav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ki.videostatus.R;
import com.ki.videostatus.Rest.ModelClass;
import com.ki.videostatus.helper.LocalData;
import com.ki.videostatus.ui.ShareVdoActivity;
import com.ki.videostatus.ui_img.ImgShareActivity;
import com.ki.videostatus.ui_msg.MsgPagerActivity;
import com.ki.videostatus.ui_msg.ShareMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import static com.ki.videostatus.TestHelper.image;
import static com.ki.videostatus.TestHelper.next;
import static com.ki.videostatus.TestHelper.row;
import static com.ki.videostatus.TestHelper.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {
    /**
     * The application context, so values written here are the ones the activity reads.
     */
    Context context = RuntimeEnvironment.getApplication();

    FavActivity open() {
        return Robolectric.buildActivity(FavActivity.class).setup().get();
    }

    /**
     * Unwraps a chooser to its inner send intent, asserting both actions on the way.
     */
    static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /**
     * Stores the items as a JSON list under key, the form the tab loads.
     */
    void store(String key, ModelClass... items) {
        LocalData.setString(context, key, new Gson().toJson(Arrays.asList(items)));
    }

    @Test
    public void videoTabOpensTheTappedVideoAlsoAfterADeleteAndSavesDeletes() {
        store("vdo", new ModelClass("A", "http://a", "http://a.png"), new ModelClass("B", "http://b", "http://b.png"),
                new ModelClass("C", "http://c", "http://c.png"));
        FavActivity fav = open();
        assertEquals(3, fav.rv_vdogrid.getAdapter().getItemCount());
        // Deleting "A" shifts the rows, so row 1 is now "C"; the tap must open the current item,
        // not the one first shown there.
        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        assertFalse(LocalData.getString(context, "vdo", "").contains("\"A\""));
        row(fav.rv_vdogrid, 1).performClick();
        Intent intent = next(fav);
        assertEquals(ShareVdoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C", intent.getStringExtra("title"));
        assertEquals("http://c", intent.getStringExtra("url"));

        // Two more deletes at row 0 empty the list, which leaves "[]" stored and shows the
        // no-video text.
        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("[]", LocalData.getString(context, "vdo", ""));
        assertEquals(View.VISIBLE, fav.tv_nodata.getVisibility());
        assertEquals(fav.getString(R.string.novdo), fav.tv_nodata.getText().toString());
    }

    @Test
    public void messageTabOpensThePagerAndSavesDeletes() {
        store("favmsg", new ModelClass(3, "three", false, true), new ModelClass(30, "thirty", false, false));
        FavActivity fav = open();
        fav.iv_msg.performClick();
        // Switching to the message tab changes iv_favimg and rebinds rv_vdogrid with the stored
        // messages.
        assertEquals(R.mipmap.f3, image(fav.iv_favimg));
        assertEquals("thirty", ((TextView) row(fav.rv_vdogrid, 1).findViewById(R.id.tv_msg)).getText().toString());
        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        assertFalse(LocalData.getString(context, "favmsg", "").contains("three"));
        row(fav.rv_vdogrid, 0).performClick();
        Intent intent = next(fav);
        assertEquals(MsgPagerActivity.class.getName(), intent.getComponent().getClassName());
        // After "three" is deleted, "thirty" is row 0; the pager gets position 0 and the remaining
        // list as JSON in "array".
        assertEquals(0, intent.getIntExtra("pos", -1));
        assertTrue(intent.getStringExtra("array").contains("thirty"));
    }

    @Test
    public void imageTabOpensThePagerAtTheTappedImageWhichSharesIt() {
        store("favimglist", new ModelClass("1", null, "http://localhost:8089/thumbs/t1.png"),
                new ModelClass("2", null, "http://localhost:8089/thumbs/t2.png"));
        FavActivity fav = open();
        fav.iv_img.performClick();
        row(fav.rv_vdogrid, 1).performClick();
        Intent intent = next(fav);
        assertEquals(ImgShareActivity.class.getName(), intent.getComponent().getClassName());

        // The pager's header counts from 1, so position 1 shows "Image 2"; sharing sends the image
        // URL as text.
        ImgShareActivity pager = Robolectric.buildActivity(ImgShareActivity.class, intent).setup().get();
        assertEquals("Image 2", ((TextView) pager.findViewById(R.id.tv_header)).getText().toString());
        pager.findViewById(R.id.iv_share).performClick();
        assertEquals("http://localhost:8089/thumbs/t2.png", sent(next(pager)).getStringExtra(Intent.EXTRA_TEXT));

        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        assertFalse(LocalData.getString(context, "favimglist", "").contains("t1.png"));
    }

    @Test
    public void messageImageTabSharesTheTappedImageAsAStream() throws Exception {
        // Builds a real 8 by 8 PNG so the bytes decode as an image; it is stored twice as a Gson
        // byte array under "img".
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        String item = "{\"img\":" + new Gson().toJson(bytes) + "}";
        LocalData.setString(context, "favimgmsglist", "[" + item + "," + item + "]");
        final FavActivity fav = open();
        fav.iv_msg_img.performClick();
        // This tab loads its items in the background behind rl_pb, so the test waits until that is
        // hidden.
        until(() -> fav.rl_pb.getVisibility() == View.GONE);
        assertEquals(2, fav.rv_vdogrid.getAdapter().getItemCount());
        row(fav.rv_vdogrid, 1).performClick();
        Intent intent = next(fav);
        assertEquals(ShareMsgActivity.class.getName(), intent.getComponent().getClassName());
        // The raw bytes must reach the share screen unchanged.
        assertArrayEquals(bytes, intent.getByteArrayExtra("img"));

        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, intent).setup().get();
        assertEquals("Image 2", ((TextView) share.findViewById(R.id.tv_header)).getText().toString());
        share.findViewById(R.id.iv_share).performClick();
        Intent send = sent(next(share));
        assertEquals("image/*", send.getType());
        InputStream in = context.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] shared = new byte[bytes.length];
        assertEquals(bytes.length, in.read(shared));
        assertArrayEquals(bytes, shared);

        row(fav.rv_vdogrid, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, fav.rv_vdogrid.getAdapter().getItemCount());
        // These items have no distinct text, so the stored list is parsed to count what is left.
        assertEquals(1, new Gson().fromJson(LocalData.getString(context, "favimgmsglist", ""), ModelClass[].class).length);
    }

    @Test
    public void emptyTabsSayNoDataAndEveryFifthSwitchAsksForAnInterstitial() {
        // With nothing stored, each tab shows its own no-data string.
        FavActivity fav = open();
        assertEquals(fav.getString(R.string.novdo), fav.tv_nodata.getText().toString());
        fav.iv_msg.performClick();
        assertEquals(fav.getString(R.string.nomsg), fav.tv_nodata.getText().toString());
        fav.iv_img.performClick();
        assertEquals(View.VISIBLE, fav.tv_nodata.getVisibility());
        assertEquals(fav.getString(R.string.noimg), fav.tv_nodata.getText().toString());
        fav.iv_vdo.performClick();
        fav.iv_vdo.performClick();
        // Every tab click counts, repeats of the current tab included: four clicks give 4, and the
        // fifth resets the counter to 0.
        assertEquals(4, fav.adctr);
        fav.iv_vdo.performClick();
        assertEquals(0, fav.adctr);
    }
}
