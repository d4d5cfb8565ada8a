/*
 * A Parcelable description of an app offered for install or update. It holds the store package,
 * the display text, an icon URL, a rating, and the versionCode that ForceUpdater compares with the
 * installed one. forceUpdate selects the forced, non-cancelable dialog form. The parcel carries no
 * field names, so createFromParcel must read exactly in writeToParcel's order: four strings, a
 * float, an int, then the flag as an int.
 */
package io.github.fentaria.moreapps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoreAppsDetails implements Parcelable {
    public static final Creator<MoreAppsDetails> CREATOR = new Creator<MoreAppsDetails>() {
        @Override
        public MoreAppsDetails createFromParcel(Parcel in) {
            return new MoreAppsDetails(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readFloat(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public MoreAppsDetails[] newArray(int size) {
            return new MoreAppsDetails[size];
        }
    };

    public final String packageName;
    public final String name;
    public final String description;
    public final String iconUrl;
    public final float rating;
    public final int versionCode;
    public final boolean forceUpdate;

    public MoreAppsDetails(String packageName, String name, String description, String iconUrl, float rating,
                           int versionCode, boolean forceUpdate) {
        this.packageName = packageName;
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
        this.rating = rating;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeFloat(rating);
        dest.writeInt(versionCode);
        // The boolean travels as 1 or 0 and comes back true for any nonzero int.
        dest.writeInt(forceUpdate ? 1 : 0);
    }
}
