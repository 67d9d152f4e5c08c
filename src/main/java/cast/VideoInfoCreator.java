/*
 * Rebuilds a VideoInfo from a SafeParcel-encoded Parcel. Ids 2, 3 and 4 fill width, height and
 * hdrType, and other ids are skipped. The read must end exactly at the object header's bound.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator for parcelable object {@link VideoInfo}.
 */
public final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
    @Override
    public final VideoInfo createFromParcel(Parcel parcel) {
        // All three default to 0, so an object with no fields decodes as a VideoInfo with width 0,
        // height 0 and hdrType 0.
        int height = 0;
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        int width = 0;
        int hdrType = 0;
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    width = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 3:
                    height = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 4:
                    hdrType = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws if the read stopped anywhere other than parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new VideoInfo(width, height, hdrType);
    }

    /**
     * Returns an all-null array of the given length.
     */
    @Override
    public final VideoInfo[] newArray(int size) {
        return new VideoInfo[size];
    }
}
