/*
 * Robolectric tests for ui.compat helpers and related pieces: ClickHandler kinds, DialogController
 * scroll indicators, GravityLayoutParams, LocaleCompat, back dispatch, asynchronous main handlers
 * and KindFunction. idle drains the main looper so posted messages and runnables run before the
 * assertions. Each test gets a fresh MainActivity.
 */
package ui.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.KindFunction;

import app.mainthread.MainHandlers;
import com.gartavik.moreapps.example.MainActivity;
import com.google.android.material.datepicker.m_2;
import localization.LocaleSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clickHandlerKinds() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        Button button = new Button(activity);
        int[] clicked = {0};
        // A kind-0 click goes through the controller's messages. The listener gets BUTTON_NEUTRAL,
        // and the dialog ends up dismissed.
        new DialogController(dialog).setButton(DialogInterface.BUTTON_NEUTRAL, button, (d, which) -> clicked[0] = which);
        button.performClick();
        // Message delivery is posted, so the listener has not run until the looper drains.
        idle();
        assertEquals(DialogInterface.BUTTON_NEUTRAL, clicked[0]);
        assertFalse(dialog.isShowing());

        Toolbar toolbar = new Toolbar(activity);
        MenuItem item = toolbar.getMenu().add("find").setActionView(new View(activity));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.expandActionView();
        // Kind 1 on a toolbar collapses its expanded action view.
        new ClickHandler(1, toolbar).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());

        m_2 picker = new m_2();
        StringBuilder seen = new StringBuilder();
        // Kind 2 swaps selector 1 and 2 and leaves other values alone: 1 becomes 2, 2 becomes 1,
        // and 5 stays 5, hence "215".
        for (int selector : new int[] {1, 2, 5}) {
            picker.selector = selector;
            new ClickHandler(2, picker).onClick(null);
            seen.append(picker.selector);
        }
        assertEquals("215", seen.toString());
    }

    @Test
    public void scrollIndicatorsShowWhereTheViewScrolls() {
        ScrollView scroll = new ScrollView(activity);
        View content = new View(activity);
        scroll.addView(content);
        // A 100 px viewport over 1000 px content can at first scroll only down.
        scroll.layout(0, 0, 100, 100);
        content.layout(0, 0, 100, 1000);
        DialogController controller = new DialogController(new Dialog(activity));
        controller.scrollView = scroll;
        View up = new View(activity);
        View down = new View(activity);
        controller.setScrollIndicators(up, down);
        idle();
        assertEquals(View.INVISIBLE + " " + View.VISIBLE, up.getVisibility() + " " + down.getVisibility());
        // At scroll 900 the viewport shows 900 to 1000, the content's end, so only up is shown
        // afterwards.
        scroll.scrollTo(0, 900);
        // Kind 1 is checked against listView, so the same scroll view is set there.
        controller.listView = scroll;
        new DelayedViewRunnable(controller, up, down, 1).run();
        assertEquals(View.VISIBLE + " " + View.INVISIBLE, up.getVisibility() + " " + down.getVisibility());
    }

    @Test
    public void gravityIsReadCopiedOrDefaulted() {
        // Gravity is read from layout_gravity, copied from another instance, or otherwise
        // defaults.
        GravityLayoutParams read = new GravityLayoutParams(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "1px").addAttribute(android.R.attr.layout_height, "1px")
                .addAttribute(android.R.attr.layout_gravity, "bottom").build()) {};
        assertEquals(Gravity.BOTTOM, read.gravity);
        assertEquals(Gravity.BOTTOM, new GravityLayoutParams(read) {}.gravity);
        // The default is START | CENTER_VERTICAL.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new GravityLayoutParams() {}.gravity);
    }

    @Test
    public void localesAreSyncedOnlyWhenTheyDiffer() {
        Configuration fr = new Configuration();
        fr.setLocales(LocaleList.forLanguageTags("fr-FR"));
        Configuration delta = new Configuration();
        // Equal locales leave delta's locales empty.
        LocaleCompat.syncLocales(fr, fr, delta);
        assertTrue(delta.getLocales().isEmpty());
        // Differing locales copy the new ones into delta.
        LocaleCompat.syncLocales(new Configuration(), fr, delta);
        assertEquals("fr-FR", delta.getLocales().toLanguageTags());
        // The app locales become the process default LocaleList, keeping de-DE before it-IT.
        LocaleCompat.applyAppLocales(LocaleSet.forLanguageTags("de-DE,it-IT"));
        assertEquals("de-DE,it-IT", LocaleList.getDefault().toLanguageTags());
        // Locales applied to a configuration are read back from the same configuration through
        // getAppLocales.
        LocaleCompat.applyLocales(delta, LocaleSet.forLanguageTags("es-ES"));
        assertEquals("es-ES", LocaleCompat.getAppLocales(delta).impl.toLanguageTags());
    }

    @Test
    public void backReachesTheActivityAndHandlersAreAsynchronous() {
        // Robolectric does not read the manifest's enableOnBackInvokedCallback.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        // Setup happens after the flag, so the activity registers with the window's
        // OnBackInvokedDispatcher.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] pressed = {0};
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                pressed[0]++;
            }
        });
        // Invokes the window's top back callback directly. Reaching the added
        // OnBackPressedCallback shows that it forwards to the activity's dispatcher.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertEquals(1, pressed[0]);
        Message message = Message.obtain();
        // Handlers made by createHandler mark sent messages asynchronous, so sync barriers do not
        // hold them back.
        MainHandlers.createHandler(Looper.getMainLooper()).sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void kindFunctionKinds() {
        // Kind 0 on an activity yields one holder per activity: the same object for the same
        // activity.
        Object holder = new KindFunction(0, activity).invoke();
        assertSame(holder, new KindFunction(0, activity).invoke());
        // Another activity gets a different holder.
        assertNotSame(holder, new KindFunction(0, Robolectric.setupActivity(MainActivity.class)).invoke());
        // Kind 1 calls the given function and returns its value.
        assertEquals("made", new KindFunction(1, (h.d_2) () -> "made").invoke());
        // The later insert into notes succeeds only if the table was created from the SQL in this
        // KindFunction.
        c1.OpenHelperConfig settings = new c1.OpenHelperConfig(activity, "notes.db", new KindFunction(0, "CREATE TABLE notes (id INTEGER)"), true, false, true);
        SQLiteDatabase db = settings.getHelper().getWritableDatabase();
        // Per the assertions, this configuration places the database under the no-backup files dir
        // with write-ahead logging on.
        assertTrue(db.getPath().startsWith(activity.getNoBackupFilesDir().getPath()));
        assertTrue(db.isWriteAheadLoggingEnabled());
        db.execSQL("INSERT INTO notes VALUES (1)");
        db.close();
    }
}
