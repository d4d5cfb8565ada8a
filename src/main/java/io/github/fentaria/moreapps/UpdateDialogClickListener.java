/*
 * Forwards a dialog button click to one of two ForceUpdater handlers, passing the stored
 * MoreAppsUpdateDialogListener along with the dialog and the pressed button.
 */
package io.github.fentaria.moreapps;

import android.content.DialogInterface;

import io.github.fentaria.moreapps.listener.MoreAppsUpdateDialogListener;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final MoreAppsUpdateDialogListener listener;
    // selects which ForceUpdater click handler is called
    public final int kind;

    public UpdateDialogClickListener(MoreAppsUpdateDialogListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MoreAppsUpdateDialogListener $listener = this.listener;

        // Only 0 picks the primary handler. Any other value, negatives included, goes to the
        // secondary one, so no kind value is rejected.
        switch (kind) {
            case 0:
                ForceUpdater.handleUpdateListenerClick($listener, dialog, which);
                return;
            default:
                ForceUpdater.handleUpdateListenerSecondaryClick($listener, dialog, which);
                return;
        }
    }
}
