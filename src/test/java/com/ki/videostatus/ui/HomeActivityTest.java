/*
 * Checks the launcher screen. The package's launch intent must resolve to HomeActivity, its list
 * must hold five rows starting with the daily-video string, and clicks on rows 1, 3 and 4 must
 * start the category list, the message list and the favourites screen. Each started screen is read
 * back from Robolectric's record of the next started activity.
 */
package com.ki.videostatus.ui;

import android.content.Intent;
import android.widget.ListView;

import com.ki.videostatus.R;
import com.ki.videostatus.ui_fav.FavActivity;
import com.ki.videostatus.ui_msg.MsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ki.videostatus.TestHelper.next;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherListsCategoriesMessagesFavouritesAndOpensEach() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ki.videostatus");
        // Fails first if the manifest's launcher entry points anywhere but HomeActivity.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        ListView list = home.findViewById(R.id.lv_home);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(home.getString(R.string.vdo_daily), list.getAdapter().getItem(0));

        // Position and id are both 1 and the row view is null; row 1 must send the "Love" category
        // as the "title" extra.
        list.performItemClick(null, 1, 1);
        Intent intent = next(home);
        assertEquals(VdoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Love", intent.getStringExtra("title"));
        list.performItemClick(null, 3, 3);
        assertEquals(MsgListActivity.class.getName(), next(home).getComponent().getClassName());
        list.performItemClick(null, 4, 4);
        assertEquals(FavActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
