/*
 * Robolectric tests for the example app. They cover MainActivity's tab and page sync and the
 * dialog each page shows, and LinkHandlerActivity's handling of dynamic links. Helpers wrap a deep
 * link as the link query parameter of a page.link URL and start LinkHandlerActivity with it. They
 * read the shown texts only after draining the main looper, so posted work has already run.
 */
package com.gartavik.moreapps.example;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dynamiclinks.DynamicLinkData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String DEEP_LINK = "https://example.com/d?manufacturer=Acme&model=X1&serial=S1&ssid=Home&password=pw";
    /**
     * A new MainActivity is set up per test, because JUnit creates a new instance for each test
     * method.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private final ViewPager2 pager = main.findViewById(R.id.view_pager);

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static Intent link(String deepLink) {
        // Encoding keeps the deep link's own query as one parameter value. The stub LinksApi reads
        // it back from the link parameter.
        return view("https://moreappsexample.page.link/?link=" + Uri.encode(deepLink));
    }

    private static ActivityController<LinkHandlerActivity> start(Intent intent) {
        return Robolectric.buildActivity(LinkHandlerActivity.class, intent).setup();
    }

    /**
     * Returns each view's text followed by ';'. With no ids it only drains the looper and returns
     * an empty string, and an empty field yields just ';'.
     */
    private static String shown(ActivityController<LinkHandlerActivity> controller, int... ids) {
        // Results delivered through the main executor appear only after the queued messages run.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) controller.get().findViewById(id)).getText()).append(';');
        }
        return texts.toString();
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("More apps Update Redirect", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
        // Removing all tabs and notifying the adapter makes the tabs rebuild from the pager: three
        // tabs, with the current page 1 still selected.
        tabs.removeAllTabs();
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(3 + " " + 1, tabs.getTabCount() + " " + tabs.getSelectedTabPosition());
    }

    @Test
    public void eachPageShowsItsDialog() {
        String[] titles = {"More apps", "Update available", "We have moved"};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // Advancing the clock lets the pager create and attach the page fragment before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // FragmentStateAdapter tags page fragments "f" plus the item id, which here equals the
            // position.
            main.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.btn_show).performClick();
            // Page 0 shows a custom dialog with its own title view rather than an AlertDialog.
            if (page == 0) {
                TextView title = ShadowDialog.getLatestDialog().findViewById(io.github.fentaria.moreapps.R.id.txt_more_apps_title);
                assertEquals(titles[0], title.getText().toString());
                continue;
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[page], shadowOf(dialog).getTitle().toString());
        }
        // The last alert is the redirect page's dialog. The expected count covers every toast
        // shown in this test, not only those from this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void linkShowsTheDeviceDetailsAndOpensTheDeepLink() {
        var controller = start(link(DEEP_LINK));
        // The fields are read from the deep link's query parameters: manufacturer, model, serial,
        // ssid and password.
        assertEquals("Acme;X1;S1;Home;pw;", shown(controller, R.id.txt_manufacturer, R.id.txt_model, R.id.txt_serial, R.id.txt_ssid, R.id.txt_password));
        controller.get().findViewById(R.id.btn_open).performClick();
        // The open button starts a VIEW intent for the deep link itself, not for the page.link
        // wrapper.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + DEEP_LINK, opened.getAction() + " " + opened.getDataString());
    }

    @Test
    public void marshalledLinkDataWinsOverTheIntentData() {
        Parcel parcel = Parcel.obtain();
        // The parcel carries a different deep link. Its marshalled bytes go into the extra the app
        // reads, and model Z9 must win over the X1 in the intent data.
        new DynamicLinkData("https://moreappsexample.page.link/x", "https://example.com/d?model=Z9").writeToParcel(parcel, 0);
        Intent intent = link(DEEP_LINK).putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", parcel.marshall());
        assertEquals("Z9;", shown(start(intent), R.id.txt_model));
    }

    @Test
    public void missingFailedAndLateLinksShowNoDetails() {
        // A page.link URL without a link parameter resolves to null, so the fields stay empty.
        assertEquals(";", shown(start(view("https://moreappsexample.page.link/?x=1")), R.id.txt_model));
        // mailto is not hierarchical, so the stub's resolve throws and a "Link failed" toast
        // appears. No ids are passed, so this only drains the looper.
        shown(start(view("mailto:a@b")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Link failed"));
        // The activity is stopped before the looper drains, so no link result reaches it and the
        // model stays empty.
        assertEquals(";", shown(Robolectric.buildActivity(LinkHandlerActivity.class, link(DEEP_LINK)).create().start().stop(), R.id.txt_model));
    }

    @Test
    public void aNewIntentShowsItsLinkWithTheSameLifecycleFragment() {
        var controller = start(link(DEEP_LINK));
        shown(controller);
        // newIntent reuses the same activity instance. The single fragment count shows that the
        // second link adds no second lifecycle fragment.
        controller.newIntent(link("https://example.com/d?model=X2"));
        assertEquals("X2;", shown(controller, R.id.txt_model));
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
