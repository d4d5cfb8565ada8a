/*
 * Runs when a dialog is shown, handing the stored context and details to ForceUpdater's update or
 * redirect show handler according to kind.
 */
package io.github.fentaria.moreapps;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;

import io.github.fentaria.moreapps.model.MoreAppsDetails;
import io.github.fentaria.moreapps.model.RedirectDetails;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final Context context;
  public final Parcelable details;
  // 0: more-apps details, otherwise redirect details
  public final int kind;

  public DialogShowListener(
      Context context,
      Parcelable details,
      int kind
  ) {
    this.kind = kind;
    this.context = context;
    this.details = details;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    Context $context = this.context;
    Parcelable $details = this.details;
    // Here kind 0 selects the more-apps branch, the reverse of the numbering in
    // DetailsClickListener. One details object is therefore paired with opposite kind values in
    // the two classes.
    switch (kind) {
      case 0:
        ForceUpdater.onUpdateDialogShow($context, (MoreAppsDetails) $details, dialog);
        return;
      default:
        ForceUpdater.onRedirectDialogShow($context, (RedirectDetails) $details, dialog);
        return;
    }
  }
}
