/*
 * Rebuilds an AdBreakClipInfo from a Parcel in the SafeParcel layout: an object header that bounds
 * the data, then tagged fields in any order. createFromParcel reads each field into a local chosen
 * by its id and skips ids it does not know. It then checks that reading stopped exactly at the
 * object's end and passes the locals to the constructor. newArray supplies typed arrays to the
 * Parcelable machinery.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.VastAdsRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator for parcelable object {@link AdBreakClipInfo}.
 */
public final class AdBreakClipInfoCreator implements Parcelable.Creator<AdBreakClipInfo> {
    @Override
    public final AdBreakClipInfo createFromParcel(Parcel parcel) {
        // Every field starts at null or zero, so an id missing from the parcel reaches the
        // constructor as that default. A repeated id overwrites the earlier value.
        String contentId = null;
        String breakId = null;
        String title = null;
        String contentUrl = null;
        String imageUrl = null;
        String vastAdsRequestUrl = null;
        String whenSkippable = null;
        String posterUrl = null;
        String clickThroughUrl = null;
        VastAdsRequest vastAdsRequest = null;
        // Reads the object header and returns the absolute position where this object ends; the
        // loop must not read past it.
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        long duration = 0;
        long vastLoadTimeoutInMs = 0;
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            // The id, not the order in the parcel, picks the target: a field tagged 4 lands in
            // duration wherever it appears.
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    breakId = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 3:
                    contentId = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 4:
                    duration = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 5:
                    contentUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 6:
                    imageUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 7:
                    vastAdsRequestUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 8:
                    title = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 9:
                    posterUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 10:
                    whenSkippable = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 11:
                    vastLoadTimeoutInMs = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 12:
                    clickThroughUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 13:
                    vastAdsRequest = (VastAdsRequest) SafeParcelReader.createParcelable(parcel, parcelField,
                        VastAdsRequest.CREATOR);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned, so a parcel
                    // carrying an id this creator does not list, such as 14, still decodes.
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws if the loop ended anywhere other than parcelEnd, for example when a field's size
        // carried the position beyond the object's end.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new AdBreakClipInfo(
            breakId,
            contentId,
            duration,
            contentUrl,
            imageUrl,
            vastAdsRequestUrl,
            title,
            posterUrl,
            whenSkippable,
            vastLoadTimeoutInMs,
            clickThroughUrl,
            vastAdsRequest);
    }

    @Override
    public final AdBreakClipInfo[] newArray(int size) {
        return new AdBreakClipInfo[size];
    }
}
