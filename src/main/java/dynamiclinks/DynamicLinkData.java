/*
 * A Parcelable pair made of a dynamic link and the deep link it resolved to. The parcel carries no
 * field names, so writeToParcel and createFromParcel must keep the same order, dynamicLink then
 * deepLink. Either string may be null, and writeString and readString carry a null through.
 */
package dynamiclinks;

import android.os.Parcel;
import android.os.Parcelable;

public final class DynamicLinkData implements Parcelable {
    public static final Creator<DynamicLinkData> CREATOR = new Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel in) {
            return new DynamicLinkData(in.readString(), in.readString());
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };

    public final String dynamicLink;
    public final String deepLink;

    public DynamicLinkData(String dynamicLink, String deepLink) {
        this.dynamicLink = dynamicLink;
        this.deepLink = deepLink;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dynamicLink);
        dest.writeString(deepLink);
    }
}
