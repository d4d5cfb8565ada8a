/*
 * Routes a dialog's dismiss event to one of five static handlers, four in ForceUpdater and one in
 * MoreAppsDialog, chosen by the integer kind given at construction. The stored target listener is
 * passed along to whichever handler is chosen.
 */
package io.github.fentaria.moreapps;

import android.content.DialogInterface;

import io.github.fentaria.moreapps.listener.MoreAppsDialogListener;
import io.github.fentaria.moreapps.listener.MoreAppsUpdateDialogListener;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  // 0-3: update dialog listeners, otherwise a more-apps dialog listener
  public final int kind;
  /**
   * Held as Object because its type depends on kind. Each branch casts it, so a target of the
   * wrong interface fails with ClassCastException only when the dialog is dismissed.
   */
  public final Object target;

  public DialogDismissListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Object $target = this.target;
    switch (kind) {
      case 0:
        ForceUpdater.onFirstUpdateDialogDismiss((MoreAppsUpdateDialogListener) $target, dialog);
        return;
      case 1:
        ForceUpdater.onSecondUpdateDialogDismiss((MoreAppsUpdateDialogListener) $target, dialog);
        return;
      case 2:
        ForceUpdater.onThirdUpdateDialogDismiss((MoreAppsUpdateDialogListener) $target, dialog);
        return;
      case 3:
        ForceUpdater.onFourthUpdateDialogDismiss((MoreAppsUpdateDialogListener) $target, dialog);
        return;
      default:
        MoreAppsDialog.onMoreAppsDialogDismiss((MoreAppsDialogListener) $target, dialog);
        return;
    }
  }
}
