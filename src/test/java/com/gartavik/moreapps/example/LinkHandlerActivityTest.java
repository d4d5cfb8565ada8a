package com.gartavik.moreapps.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import dynamiclinks.DynamicLinkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkHandlerActivityTest {
    private static final String DEEP_LINK = "https://example.com/d?manufacturer=Acme&model=X1&serial=S1&ssid=Home&password=pw";

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    private static Intent dynamicLink(String deepLink) {
        return view("https://moreappsexample.page.link/?link=" + Uri.encode(deepLink));
    }

    private static LinkHandlerActivity start(Intent intent) {
        LinkHandlerActivity activity = Robolectric.buildActivity(LinkHandlerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String model(LinkHandlerActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_model)).getText().toString();
    }

    @Test
    public void showsTheDeviceDetailsAndOpensTheDeepLink() {
        LinkHandlerActivity activity = start(dynamicLink(DEEP_LINK));
        int[] views = {R.id.txt_manufacturer, R.id.txt_model, R.id.txt_serial, R.id.txt_ssid, R.id.txt_password};
        StringBuilder shown = new StringBuilder();
        for (int id : views) {
            shown.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        assertEquals("Acme X1 S1 Home pw ", shown.toString());
        activity.findViewById(R.id.btn_open).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(DEEP_LINK, opened.getDataString());
    }

    @Test
    public void marshalledLinkDataWinsOverTheIntentData() {
        Parcel parcel = Parcel.obtain();
        new DynamicLinkData("https://moreappsexample.page.link/x", "https://example.com/d?model=Z9").writeToParcel(parcel, 0);
        Intent intent = dynamicLink(DEEP_LINK).putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", parcel.marshall());
        assertEquals("Z9", model(start(intent)));
    }

    @Test
    public void missingFailedAndLateResults() {
        assertEquals("", model(start(view("https://moreappsexample.page.link/?x=1"))));
        start(view("mailto:a@b"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Link failed"));
        ActivityController<LinkHandlerActivity> controller = Robolectric.buildActivity(LinkHandlerActivity.class, dynamicLink(DEEP_LINK));
        controller.create().start().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", model(controller.get()));
    }

    @Test
    public void aNewIntentShowsItsLinkWithTheSameLifecycleFragment() {
        ActivityController<LinkHandlerActivity> controller = Robolectric.buildActivity(LinkHandlerActivity.class, dynamicLink(DEEP_LINK)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(dynamicLink("https://example.com/d?model=X2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("X2", model(controller.get()));
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
