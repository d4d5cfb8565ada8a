package com.gartavik.moreapps.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final TabLayout tabs = activity.findViewById(R.id.tabs);
    private final ViewPager2 pager = activity.findViewById(R.id.view_pager);

    private void showPage(int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(R.id.btn_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        assertEquals(3, tabs.getTabCount());
        assertEquals("More apps Update Redirect",
                tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.removeAllTabs();
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void eachPageShowsItsDialog() {
        showPage(0);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(io.github.fentaria.moreapps.R.id.list_more_apps));
        String[] titles = {"Update available", "We have moved"};
        for (int page = 1; page <= 2; page++) {
            showPage(page);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[page - 1], shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Dismissed", ShadowToast.getTextOfLatestToast());
        }
    }
}
