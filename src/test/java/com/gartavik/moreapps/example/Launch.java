/*
 * Starts the app once for inspection and asserts nothing. It opens MainActivity, or
 * LinkHandlerActivity with a VIEW intent when the link property is set, and drains the main
 * looper. It then prints every visible non-empty text, depth first, and draws the decor view into
 * a PNG under target, named after the activity class.
 */
package com.gartavik.moreapps.example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

// Starts the app on Robolectric, its Android host here: mvn -B test -Dtest=Launch [-Dlink=URL]
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Without -Dlink the property is null, and the plain main activity starts.
        String link = System.getProperty("link");
        Class<? extends Activity> start = link == null ? MainActivity.class : LinkHandlerActivity.class;
        Intent intent = link == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        print(window);
        // Native graphics mode lets the decor view actually render into the bitmap. createBitmap
        // throws if the window's width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        String png = "target/" + start.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png);
    }

    private static void print(View view) {
        // isShown requires the view and all its ancestors to be visible and attached, so texts on
        // hidden views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The loop condition also tests ViewGroup, so for a leaf view the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
