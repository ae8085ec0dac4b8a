// Stand-in for the ad service's ad description (expireTime in seconds).
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Lacks Android's Parcelable CREATOR, and writeToParcel drops renderStyles and mediaExtraInfoMap.
 */
public final class AdInfo implements Parcelable {
    public long expireTime;
    public MaterialInfo materialInfo = new MaterialInfo();
    public RenderStyles renderStyles;
    public String trackId;
    public long bidPrice;
    public Map<String, Object> mediaExtraInfoMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expireTime);
        dest.writeInt(materialInfo.format);
        dest.writeString(trackId);
        dest.writeLong(bidPrice);
    }
}
