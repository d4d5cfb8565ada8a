/*
 * One page of the example pager, whose button shows the dialog that matches the page index in its
 * arguments. Page 0 lists two sample apps, and page 1 offers an update to this app's own package
 * at versionCode 2. Any other index shows an optional redirect. The fragment is the listener for
 * all three dialogs and answers onLater and onDismiss with short toasts.
 */
package pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gartavik.moreapps.example.R;

import java.util.Arrays;

import io.github.fentaria.moreapps.ForceUpdater;
import io.github.fentaria.moreapps.MoreAppsDialog;
import io.github.fentaria.moreapps.listener.MoreAppsDialogListener;
import io.github.fentaria.moreapps.listener.MoreAppsUpdateDialogListener;
import io.github.fentaria.moreapps.model.MoreAppsDetails;
import io.github.fentaria.moreapps.model.RedirectDetails;

public final class PageFragment extends Fragment implements MoreAppsUpdateDialogListener, MoreAppsDialogListener {
    static final String PAGE = "page";
    /**
     * An android.resource URI for a platform drawable, so the sample icons load from the device.
     */
    private static final String ICON = "android.resource://android/drawable/sym_def_app_icon";

    public PageFragment() {
        super(R.layout.fragment_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireContext is read at click time, while the view and so the fragment are attached.
        view.findViewById(R.id.btn_show).setOnClickListener(v -> showDialog(requireContext()));
    }

    private void showDialog(Context context) {
        // requireArguments throws if the fragment has no arguments; PagesAdapter sets them on
        // every page it creates.
        int page = requireArguments().getInt(PAGE);
        if (page == 0) {
            MoreAppsDialog.show(context, Arrays.asList(new MoreAppsDetails("com.example.notes", "Notes", "Notes and lists", ICON, 4.5f, 1, false),
                    new MoreAppsDetails("com.example.weather", "Weather", "Your forecast", ICON, 4f, 1, false)), this);
        } else if (page == 1) {
            // Because the offer is for the running package at versionCode 2, the dialog shows only
            // while the installed build is below 2.
            ForceUpdater.showUpdateDialog(context, new MoreAppsDetails(context.getPackageName(), "Update available",
                    "A new version is ready.", ICON, 5f, 2, false), this);
        } else {
            ForceUpdater.showRedirectDialog(context, new RedirectDetails("com.example.notes", "We have moved",
                    "Install our new app.", false), this);
        }
    }

    @Override
    public void onLater(DialogInterface dialog) {
        Toast.makeText(requireContext(), "Later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Toast.makeText(requireContext(), "Dismissed", Toast.LENGTH_SHORT).show();
    }
}
