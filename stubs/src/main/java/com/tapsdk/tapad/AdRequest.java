// Stand-in for the ad service's request: a space id and the accepted view size.
package com.tapsdk.tapad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lacks the CREATOR field Android needs to read a Parcelable back from a Parcel.
 */
public final class AdRequest implements Parcelable {
    public long spaceId;
    public int width;
    public int height;

    public static final class Builder {
        public final AdRequest request = new AdRequest();

        public Builder withSpaceId(long spaceId) {
            request.spaceId = spaceId;
            return this;
        }

        public Builder withExpressViewAcceptedSize(int width, int height) {
            request.width = width;
            request.height = height;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(spaceId);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
