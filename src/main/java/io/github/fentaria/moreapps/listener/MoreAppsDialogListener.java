/*
 * A callback for when the more-apps dialog closes, by whatever route.
 */
package io.github.fentaria.moreapps.listener;

import android.content.DialogInterface;

public interface MoreAppsDialogListener {
    void onDismiss(DialogInterface dialog);
}
