/*
 * Wires dialog buttons and scroll indicators for a DialogInterface. setButton stores each button
 * together with a Message carrying its listener, then gives the button a kind-0 ClickHandler bound
 * to this controller. The main-looper handler consumes those messages. setScrollIndicators posts a
 * DelayedViewRunnable, and manageScrollIndicators shows each indicator only where the view can
 * still scroll.
 */
package ui.compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;

public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public View scrollView;
    public View listView;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            // what 1 carries a DialogInterface to dismiss. Every other what is a button code, such
            // as BUTTON_POSITIVE -1, BUTTON_NEGATIVE -2 or BUTTON_NEUTRAL -3, so it cannot clash
            // with 1, and obj is that button's listener.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        });
    }

    public void setButton(int which, Button button, DialogInterface.OnClickListener listener) {
        // A null listener leaves the message null. Otherwise the message's what is the button
        // code.
        Message message = listener == null ? null : handler.obtainMessage(which, listener);
        // An unknown which stores nothing here, but the button still gets its click handler below.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveButton = button;
                positiveMessage = message;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeButton = button;
                negativeMessage = message;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralButton = button;
                neutralMessage = message;
                break;
        }
        // button must not be null, or this line throws.
        button.setOnClickListener(new ClickHandler(0, this));
    }

    public void setScrollIndicators(View up, View down) {
        // Kind 0 is chosen when scrollView is set and 1 otherwise. Posting defers the check until
        // the messages already queued on the main looper have run.
        handler.post(new DelayedViewRunnable(this, up, down, scrollView != null ? 0 : 1));
    }

    /**
     * canScrollVertically(-1) is true when content lies above the top edge. With a 100 px view
     * over 1000 px content at scroll 0, up becomes INVISIBLE and down VISIBLE. INVISIBLE keeps the
     * indicator's space in the layout.
     */
    public static void manageScrollIndicators(View view, View up, View down) {
        if (up != null) {
            up.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (down != null) {
            down.setVisibility(view.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
