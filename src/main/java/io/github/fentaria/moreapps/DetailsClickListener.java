/*
 * Forwards a dialog button click, with a stored context and details object, to one of two
 * ForceUpdater click handlers chosen by an integer kind fixed at construction.
 */
package io.github.fentaria.moreapps;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;

import io.github.fentaria.moreapps.model.MoreAppsDetails;
import io.github.fentaria.moreapps.model.RedirectDetails;

public final class DetailsClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final Parcelable details;
    // 0: redirect details, otherwise more-apps details
    public final int kind;

    public DetailsClickListener(
            Context context,
            Parcelable details,
            int kind) {
        this.kind = kind;
        this.context = context;
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context $context = this.context;
        Parcelable $details = this.details;
        // Each branch casts the details to the type its handler takes. A details object that
        // doesn't match kind fails with ClassCastException when the button is clicked, not when
        // the listener is built.
        switch (kind) {
            case 0:
                ForceUpdater.onRedirectDialogClick($context, (RedirectDetails) $details, dialog, which);
                return;
            default:
                ForceUpdater.onUpdateDialogClick($context, (MoreAppsDetails) $details, dialog, which);
                return;
        }
    }
}
