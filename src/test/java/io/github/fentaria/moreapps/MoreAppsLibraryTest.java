package io.github.fentaria.moreapps;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        return new MoreAppsDetails("com.example." + name, name, name + " app", null, 3.5f, versionCode, forced);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String opened() {
        return shadowOf(host).getNextStartedActivity().getDataString();
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        assertNull(ForceUpdater.showUpdateDialog(host, app("notes", 1, false), this));
        click(ForceUpdater.showUpdateDialog(host, app("notes", 2, false), this).getButton(BUTTON_POSITIVE));
        assertEquals(STORE + "com.example.notes", opened());
        click(ForceUpdater.showUpdateDialog(host, app("notes", 2, false), this).getButton(BUTTON_NEGATIVE));
        assertEquals(Arrays.asList("dismiss", "later", "dismiss"), calls);
    }

    @Test
    public void redirectDialogOpensTheOtherAppsPage() {
        RedirectDetails details = new RedirectDetails("com.example.next", "Moved", "Get the new app", false);
        click(ForceUpdater.showRedirectDialog(host, details, this).getButton(BUTTON_POSITIVE));
        assertEquals(STORE + "com.example.next", opened());
        AlertDialog dialog = ForceUpdater.showRedirectDialog(host, details, this);
        click(dialog.getButton(BUTTON_NEGATIVE));
        assertEquals(Arrays.asList("dismiss", "later", "dismiss"), calls);
    }

    @Test
    public void forcedDialogsStayUpAndCannotBeCancelled() {
        AlertDialog[] forced = {ForceUpdater.showUpdateDialog(host, app("notes", 2, true), this),
                ForceUpdater.showRedirectDialog(host, new RedirectDetails("com.example.next", "Moved", "", true), this)};
        shadowOf(Looper.getMainLooper()).idle();
        for (AlertDialog dialog : forced) {
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
            click(dialog.getButton(BUTTON_POSITIVE));
            assertTrue(opened().startsWith(STORE + "com.example."));
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void moreAppsDialogListsTheApps() {
        Dialog dialog = MoreAppsDialog.show(host, Arrays.asList(app("notes", 1, false), app("maps", 1, false)), this);
        LinearLayout list = dialog.findViewById(R.id.list_more_apps);
        View row = list.getChildAt(1);
        assertEquals(2, list.getChildCount());
        assertEquals("maps", ((TextView) row.findViewById(R.id.txt_more_apps_name)).getText().toString());
        assertEquals("maps app", ((TextView) row.findViewById(R.id.txt_more_apps_description)).getText().toString());
        assertEquals(3.5f, ((RatingBar) row.findViewById(R.id.rating_more_apps)).getRating(), 0f);
        click(row);
        assertEquals(STORE + "com.example.maps", opened());
        click(dialog.findViewById(R.id.btn_more_apps_close));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("dismiss"), calls);
    }

    @Test
    public void nullParametersAreNamed() {
        assertTrue(assertThrows(NullPointerException.class, () -> ForceUpdater.showUpdateDialog(host, null, this))
                .getMessage().endsWith("details"));
        assertTrue(assertThrows(NullPointerException.class, () -> MoreAppsDialog.show(host, null, this))
                .getMessage().endsWith("apps"));
        assertEquals("ArrayList.kt", MoreAppsExtensionsKt.getKotlinFileName(calls));
    }
}
