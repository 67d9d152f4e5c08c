package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import parceling.ParcelReader;
import util.Base64Helper;

/**
 * Concrete creator class for parcelable object {@link MediaTrack}.
 */
public final class MediaTrackCreator implements Parcelable.Creator<MediaTrack> {
    /**
     * Decodes field ids 2 through 10. Strings and roles stay null when absent, and the numeric
     * fields stay 0.
     */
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
        String int64String = null;
        String trackName = null;
        long mediaSessionId = 0;
        parcelEnd = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            parcelField = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(parcelField)) {
                case 2:
                    mediaSessionId = ParcelReader.readLong(parcel, parcelField);
                    break;
                case 3:
                    trackId = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 4:
                    channelLayout = ParcelReader.createString(parcel, parcelField);
                    break;
                case 5:
                    language = ParcelReader.createString(parcel, parcelField);
                    break;
                case 6:
                    contentId = ParcelReader.createString(parcel, parcelField);
                    break;
                case 7:
                    trackName = ParcelReader.createString(parcel, parcelField);
                    break;
                case 8:
                    spatialAudioFormat = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 9:
                    // roles stays null, not an empty list, when field 9 is missing.
                    roles = ParcelReader.createStringList(parcel, parcelField);
                    break;
                case 10:
                    // Of all the fields, only this one goes through Base64Helper.decode before it
                    // reaches the constructor. The rest pass through exactly as read.
                    int64String = ParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelEnd);
        // Arguments follow field ids 2 through 10 in order.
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
