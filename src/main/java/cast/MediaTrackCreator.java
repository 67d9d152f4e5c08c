/*
 * Rebuilds a MediaTrack from a SafeParcel-encoded Parcel. The loop reads tagged fields up to the
 * end given by the object header, storing ids 2 to 10 and skipping any other id. After checking
 * that it stopped exactly at that end, it calls the constructor. One field is converted on the way
 * in rather than passed as read.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import util.Base64Helper;

/**
 * Concrete creator class for parcelable object {@link MediaTrack}.
 */
public final class MediaTrackCreator implements Parcelable.Creator<MediaTrack> {
    @Override
    public final MediaTrack createFromParcel(Parcel parcel) {
        int parcelEnd;
        int parcelField;
        ArrayList<String> roles = null;
        String channelLayout = null;
        String language = null;
        int spatialAudioFormat = 0;
        String contentId = null;
        int trackId = 0;
        // Id 10 arrives as a String and is converted only when the constructor is called; every
        // other field goes to the constructor as read.
        String int64String = null;
        String trackName = null;
        long mediaSessionId = 0;
        parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    mediaSessionId = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 3:
                    trackId = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 4:
                    channelLayout = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 5:
                    language = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 6:
                    contentId = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 7:
                    trackName = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 8:
                    spatialAudioFormat = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 9:
                    // Id 9 is a list of strings; if it is absent, roles stays null.
                    roles = SafeParcelReader.createStringList(parcel, parcelField);
                    break;
                case 10:
                    int64String = SafeParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws when the read position after the loop differs from parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        // The id 10 string goes through Base64Helper.decode here, after the loop, so the
        // constructor's last argument is its decoded form, not the raw string.
        return new MediaTrack(
            mediaSessionId,
            trackId,
            channelLayout,
            language,
            contentId,
            trackName,
            spatialAudioFormat,
            roles,
            Base64Helper.decode(int64String));
    }

    @Override
    public final MediaTrack[] newArray(int size) {
        return new MediaTrack[size];
    }
}
