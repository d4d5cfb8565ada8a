/*
 * Callbacks from the update and redirect dialogs: taps on Later, and every dismissal.
 */
package io.github.fentaria.moreapps.listener;

import android.content.DialogInterface;

public interface MoreAppsUpdateDialogListener {
    void onLater(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);
}
