/*
 * Robolectric tests for the library's dialogs shown over the example MainActivity. The test class
 * is itself the update and dialog listener and records each callback in calls. Assertions check
 * both the intent a click starts and the order of later and dismiss callbacks. Apps get package
 * names under com.example., so STORE plus a name is the expected store page.
 */
package io.github.fentaria.moreapps;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gartavik.moreapps.example.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.github.fentaria.moreapps.listener.MoreAppsDialogListener;
import io.github.fentaria.moreapps.listener.MoreAppsUpdateDialogListener;
import io.github.fentaria.moreapps.model.MoreAppsDetails;
import io.github.fentaria.moreapps.model.RedirectDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsLibraryTest implements MoreAppsUpdateDialogListener, MoreAppsDialogListener {
    /**
     * This is the expected "action data" string that click returns, up to the package's last part.
     */
    private static final String STORE = "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.";
    private final MainActivity host = Robolectric.setupActivity(MainActivity.class);
    private final List<String> calls = new ArrayList<>();

    @Override
    public void onLater(DialogInterface dialog) {
        calls.add("later");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        calls.add("dismiss");
    }

    private static MoreAppsDetails app(String name, int versionCode, boolean forced) {
        // Only the name, versionCode and forced flag vary. Version 1 gives no update dialog and
        // version 2 gives one, per the tests below.
        return new MoreAppsDetails("com.example." + name, name, name + " app", null, 3.5f, versionCode, forced);
    }

    private static RedirectDetails redirect(boolean forced) {
        return new RedirectDetails("com.example.next", "Moved", "Get the new app", forced);
    }

    /**
     * Clicks, drains the main looper so posted handlers run, and returns the next started activity
     * as "action data", or null when nothing started.
     */
    private String click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        assertNull(ForceUpdater.showUpdateDialog(host, app("notes", 1, false), this));
        assertEquals(STORE + "notes", click(ForceUpdater.showUpdateDialog(host, app("notes", 2, false), this).getButton(BUTTON_POSITIVE)));
        // The return value is ignored here; only the callbacks matter.
        click(ForceUpdater.showUpdateDialog(host, app("notes", 2, false), this).getButton(BUTTON_NEGATIVE));
        // The first dialog's positive click gives only dismiss. The second dialog's negative click
        // gives later, then dismiss.
        assertEquals(Arrays.asList("dismiss", "later", "dismiss"), calls);
    }

    @Test
    public void redirectDialogOpensTheOtherAppsPage() {
        assertEquals(STORE + "next", click(ForceUpdater.showRedirectDialog(host, redirect(false), this).getButton(BUTTON_POSITIVE)));
        click(ForceUpdater.showRedirectDialog(host, redirect(false), this).getButton(BUTTON_NEGATIVE));
        assertEquals(Arrays.asList("dismiss", "later", "dismiss"), calls);
    }

    @Test
    public void forcedDialogsStayUpAndCannotBeCancelled() {
        // Forced variants cannot be cancelled and hide the negative button. Their positive button
        // still opens the store but leaves the dialog showing.
        AlertDialog[] forced = {ForceUpdater.showUpdateDialog(host, app("notes", 2, true), this),
                ForceUpdater.showRedirectDialog(host, redirect(true), this)};
        shadowOf(Looper.getMainLooper()).idle();
        for (AlertDialog dialog : forced) {
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
            assertTrue(click(dialog.getButton(BUTTON_POSITIVE)).startsWith(STORE));
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void moreAppsDialogListsTheApps() {
        Dialog dialog = MoreAppsDialog.show(host, Arrays.asList(app("notes", 1, false), app("maps", 1, false)), this);
        LinearLayout list = dialog.findViewById(R.id.list_more_apps);
        // The row at index 1 is the second app passed, maps.
        View row = list.getChildAt(1);
        // The expected string is the child count, then the row's name, description and rating, so
        // "2 maps maps app 3.5".
        assertEquals("2 maps maps app 3.5", list.getChildCount() + " " + ((TextView) row.findViewById(R.id.txt_more_apps_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_more_apps_description)).getText() + " " + ((RatingBar) row.findViewById(R.id.rating_more_apps)).getRating());
        assertEquals(STORE + "maps", click(row));
        click(dialog.findViewById(R.id.btn_more_apps_close));
        assertFalse(dialog.isShowing());
        // Opening a row records no callback; only closing records dismiss.
        assertEquals(Arrays.asList("dismiss"), calls);
    }

    @Test
    public void nullParametersAreNamed() {
        // The message must end in the name of the null parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> ForceUpdater.showUpdateDialog(host, null, this))
                .getMessage().endsWith("details"));
        // Calling it with an ArrayList gives "ArrayList.kt".
        assertEquals("ArrayList.kt", MoreAppsExtensionsKt.getKotlinFileName(calls));
    }
}
