/*
 * Rebuilds a VastAdsRequest from a SafeParcel-encoded Parcel. Id 2 fills adTagUrl and id 3 fills
 * adsResponse, while other ids are skipped by size. The read must stop exactly at the end given by
 * the object header.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VastAdsRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator for parcelable object {@link VastAdsRequest}.
 */
public final class VastAdsRequestCreator implements Parcelable.Creator<VastAdsRequest> {
    @Override
    public final VastAdsRequest createFromParcel(Parcel parcel) {
        // Both start null, so a parcel missing id 2 or 3 yields a request with that argument null.
        String adsResponse = null;
        String adTagUrl = null;
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    adTagUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 3:
                    adsResponse = SafeParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws when the position after the loop is not parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new VastAdsRequest(adTagUrl, adsResponse);
    }

    @Override
    public final VastAdsRequest[] newArray(int size) {
        return new VastAdsRequest[size];
    }
}
