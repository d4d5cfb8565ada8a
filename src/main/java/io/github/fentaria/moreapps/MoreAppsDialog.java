/*
 * Builds a list dialog of other apps, with one inflated row per MoreAppsDetails, and shows it at
 * once. Each row shows the name, description, rating and an icon loaded by Glide, and opens that
 * app's store page when tapped. The close button, like any other dismissal, reaches
 * listener.onDismiss through the dismiss listener. An empty list still shows the dialog with only
 * its close button.
 */
package io.github.fentaria.moreapps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import io.github.fentaria.moreapps.listener.MoreAppsDialogListener;
import io.github.fentaria.moreapps.model.MoreAppsDetails;
import util.ParameterChecks;

public final class MoreAppsDialog {
    public static Dialog show(Context context, List<MoreAppsDetails> apps, MoreAppsDialogListener listener) {
        ParameterChecks.checkNotNull("context", context);
        ParameterChecks.checkNotNull("apps", apps);
        ParameterChecks.checkNotNull("listener", listener);
        Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.more_apps_view);
        LinearLayout list = dialog.findViewById(R.id.list_more_apps);
        // Inflating with the dialog's context applies R.style.Theme_Transparent to the rows as
        // well.
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // Glide.with ties its requests to context, so for an Activity they are cleared when it is
        // destroyed.
        RequestManager glide = Glide.with(context);
        for (MoreAppsDetails app : apps) {
            // attachToRoot false gives the row the list's layout params without adding it; addView
            // below adds it exactly once.
            View row = inflater.inflate(R.layout.row_more_apps, list, false);
            ((TextView) row.findViewById(R.id.txt_more_apps_name)).setText(app.name);
            ((TextView) row.findViewById(R.id.txt_more_apps_description)).setText(app.description);
            ((RatingBar) row.findViewById(R.id.rating_more_apps)).setRating(app.rating);
            glide.load(app.iconUrl).into((ImageView) row.findViewById(R.id.img_more_apps));
            // Each lambda captures its own app, so every row opens its own package.
            row.setOnClickListener(v -> ForceUpdater.openStore(context, app.packageName));
            list.addView(row);
        }
        dialog.findViewById(R.id.btn_more_apps_close).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(new DialogDismissListener(4, listener));
        dialog.show();
        return dialog;
    }

    static void onMoreAppsDialogDismiss(MoreAppsDialogListener listener, DialogInterface dialog) {
        listener.onDismiss(dialog);
    }
}
