/*
 * A click listener that starts an ACTION_VIEW intent for uri from the stored activity and lets the
 * system choose the handler; with no handler, startActivity throws ActivityNotFoundException.
 */
package k5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenLinkListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final Uri uri;

    public OpenLinkListener(Activity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
