/*
 * A Parcelable description of the app a redirect dialog points to, with the dialog's title and
 * message. forceRedirect selects the non-cancelable form that has no Later button. Three strings
 * and then an int are written and read in the same order, with the flag sent as 1 or 0.
 */
package io.github.fentaria.moreapps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RedirectDetails implements Parcelable {
    public static final Creator<RedirectDetails> CREATOR = new Creator<RedirectDetails>() {
        @Override
        public RedirectDetails createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order; swapping two of them would put title text
            // into packageName.
            return new RedirectDetails(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public RedirectDetails[] newArray(int size) {
            return new RedirectDetails[size];
        }
    };

    public final String packageName;
    public final String title;
    public final String message;
    public final boolean forceRedirect;

    public RedirectDetails(String packageName, String title, String message, boolean forceRedirect) {
        this.packageName = packageName;
        this.title = title;
        this.message = message;
        this.forceRedirect = forceRedirect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeInt(forceRedirect ? 1 : 0);
    }
}
