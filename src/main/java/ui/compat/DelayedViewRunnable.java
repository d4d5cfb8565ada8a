/*
 * Runnable that updates a dialog's scroll indicators for a view and an anchor captured at
 * construction. Kind 0 uses the controller's scrollView and any other kind its listView, both read
 * when run, not when built.
 */
package ui.compat;

import android.view.View;

public final class DelayedViewRunnable implements Runnable {
    public final DialogController owner;
    public final View view;
    public final View anchor;

    public final int kind;

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                DialogController.manageScrollIndicators(owner.scrollView, view, anchor);
                return;
            }
            default: {
                DialogController.manageScrollIndicators(owner.listView, view, anchor);
                return;
            }
        }
    }

    public DelayedViewRunnable(DialogController s, View v, View a, int k) {
        this.kind = k;
        this.owner = s;
        this.view = v;
        this.anchor = a;
    }
}
