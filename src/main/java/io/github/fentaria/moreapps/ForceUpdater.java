/*
 * Shows the update and redirect dialogs, and holds the store-opening helper that MoreAppsDialog
 * also uses. showUpdateDialog first compares versionCodes. Each dialog then comes in two forms: an
 * optional one with a positive button plus Later, and a forced, non-cancelable one with only a
 * positive button. For the forced form, keepOpenOnPositive replaces the positive button's handler
 * on the live dialog, because getButton has a button to return only once the dialog is shown. The
 * static handlers below all end in openStore or in the caller's listener.
 */
package io.github.fentaria.moreapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.github.fentaria.moreapps.listener.MoreAppsUpdateDialogListener;
import io.github.fentaria.moreapps.model.MoreAppsDetails;
import io.github.fentaria.moreapps.model.RedirectDetails;
import util.ParameterChecks;

public final class ForceUpdater {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    // Shows nothing and returns null unless the installed versionCode is below the details'.
    public static AlertDialog showUpdateDialog(Context context, MoreAppsDetails details, MoreAppsUpdateDialogListener listener) {
        ParameterChecks.checkNotNull("context", context);
        ParameterChecks.checkNotNull("details", details);
        ParameterChecks.checkNotNull("listener", listener);
        // For example, PageFragment offers versionCode 2: an installed build at 1 sees the dialog,
        // while a build at 2 or higher gets null.
        if (installedVersionCode(context) >= details.versionCode) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(details.name).setMessage(details.description);
        if (details.forceUpdate) {
            // A button with a null listener still closes the dialog when tapped, until its click
            // handler is replaced on the shown dialog.
            builder.setPositiveButton("Update", null);
            return show(builder, new DialogShowListener(context, details, 0), new DialogDismissListener(1, listener));
        }
        // AlertDialog buttons close the dialog after their listener runs, so either tap is also
        // followed by the dismiss listener.
        builder.setPositiveButton("Update", new DetailsClickListener(context, details, 1))
                .setNegativeButton("Later", new UpdateDialogClickListener(listener, 0));
        // Each variant passes its own dismiss kind: 0 for the optional update, 1 for the forced
        // update, 2 for the optional redirect and 3 for the forced redirect.
        return show(builder, null, new DialogDismissListener(0, listener));
    }

    public static AlertDialog showRedirectDialog(Context context, RedirectDetails details, MoreAppsUpdateDialogListener listener) {
        ParameterChecks.checkNotNull("context", context);
        ParameterChecks.checkNotNull("details", details);
        ParameterChecks.checkNotNull("listener", listener);
        // Unlike showUpdateDialog, there is no version check, so the redirect dialog is always
        // shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(details.title).setMessage(details.message);
        if (details.forceRedirect) {
            builder.setPositiveButton("Install", null);
            return show(builder, new DialogShowListener(context, details, 1), new DialogDismissListener(3, listener));
        }
        builder.setPositiveButton("Install", new DetailsClickListener(context, details, 0))
                .setNegativeButton("Later", new UpdateDialogClickListener(listener, 1));
        return show(builder, null, new DialogDismissListener(2, listener));
    }

    // Only an optional dialog, which has no show listener, can be cancelled.
    private static AlertDialog show(AlertDialog.Builder builder, DialogInterface.OnShowListener onShow,
                                    DialogInterface.OnDismissListener onDismiss) {
        // The dismiss listener is set on the builder, so it fires for every way the dialog closes,
        // button taps included.
        AlertDialog dialog = builder.setCancelable(onShow == null).setOnDismissListener(onDismiss).create();
        dialog.setOnShowListener(onShow);
        dialog.show();
        return dialog;
    }

    private static int installedVersionCode(Context context) {
        try {
            // The checked NameNotFoundException is rethrown unchecked, so showUpdateDialog
            // declares no exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void openStore(Context context, String packageName) {
        // ACTION_VIEW on the store URL lets the system pick the app that opens it; if none exists,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
    }

    // A forced dialog's positive button opens the store and leaves the dialog up.
    private static void keepOpenOnPositive(Context context, String packageName, DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> openStore(context, packageName));
    }

    /**
     * Both click handlers ignore dialog and which and open the store for details.packageName.
     */
    static void onUpdateDialogClick(Context context, MoreAppsDetails details, DialogInterface dialog, int which) {
        openStore(context, details.packageName);
    }

    static void onRedirectDialogClick(Context context, RedirectDetails details, DialogInterface dialog, int which) {
        openStore(context, details.packageName);
    }

    /**
     * Both show handlers pass the package to keepOpenOnPositive, so the live positive button opens
     * that package's store page.
     */
    static void onUpdateDialogShow(Context context, MoreAppsDetails details, DialogInterface dialog) {
        keepOpenOnPositive(context, details.packageName, dialog);
    }

    static void onRedirectDialogShow(Context context, RedirectDetails details, DialogInterface dialog) {
        keepOpenOnPositive(context, details.packageName, dialog);
    }

    /**
     * Both listener handlers ignore which, so either button they are attached to reports onLater.
     */
    static void handleUpdateListenerClick(MoreAppsUpdateDialogListener listener, DialogInterface dialog, int which) {
        listener.onLater(dialog);
    }

    static void handleUpdateListenerSecondaryClick(MoreAppsUpdateDialogListener listener, DialogInterface dialog, int which) {
        listener.onLater(dialog);
    }

    /**
     * The four update-dialog dismiss handlers are identical: each forwards to listener.onDismiss
     * whatever the variant.
     */
    static void onFirstUpdateDialogDismiss(MoreAppsUpdateDialogListener listener, DialogInterface dialog) {
        listener.onDismiss(dialog);
    }

    static void onSecondUpdateDialogDismiss(MoreAppsUpdateDialogListener listener, DialogInterface dialog) {
        listener.onDismiss(dialog);
    }

    static void onThirdUpdateDialogDismiss(MoreAppsUpdateDialogListener listener, DialogInterface dialog) {
        listener.onDismiss(dialog);
    }

    static void onFourthUpdateDialogDismiss(MoreAppsUpdateDialogListener listener, DialogInterface dialog) {
        listener.onDismiss(dialog);
    }
}
