/*
 * Rebuilds a MediaStatus from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to find where the object ends, then decodes tagged fields until that point, mapping ids 2
 * to 22 onto locals and skipping others. It then insists the read ended exactly at the bound and
 * passes all twenty-one values to the constructor. newArray serves typed array reads.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator class for parcelable object {@link com.google.android.gms.cast.MediaStatus}.
 */
public final class MediaStatusCreator implements Parcelable.Creator<MediaStatus> {
    @Override
    public final MediaStatus createFromParcel(Parcel parcel) {
        // Primitive fields default to 0, 0.0 or false and object fields to null; these are what
        // the constructor receives for any id the parcel omits.
        int playerState = 0;
        double playbackRate = 0;
        int idleReason = 0;
        int playerLoadingItemId = 0;
        long lastUpdaterId = 0;
        long playerAdBreakStatusId = 0;
        double volume = 0;
        boolean isMuted = false;
        long[] activeTrackIds = null;
        int playerDetailedIdleReason = 0;
        int currentItemId = 0;
        String customData = null;
        int repeatMode = 0;
        ArrayList<MediaQueueItem> items = null;
        boolean shuffle = false;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        MediaQueueData queueData = null;
        MediaInfo mediaInfo = null;
        long streamPosition = 0;
        // End position of this object taken from its header; reading stops there even if the
        // parcel holds more data after it.
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            // Ids run from 2 to 22, one per constructor argument; id 1 and anything above 22 fall
            // to the default branch.
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    // Nested objects at ids 2 and 19 to 22 are each decoded by their own type's
                    // CREATOR, within the size given by their field header.
                    mediaInfo = (MediaInfo) SafeParcelReader.createParcelable(parcel, parcelField, MediaInfo.CREATOR);
                    break;
                case 3:
                    streamPosition = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 4:
                    playerState = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 5:
                    playbackRate = SafeParcelReader.readDouble(parcel, parcelField);
                    break;
                case 6:
                    currentItemId = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 7:
                    playerLoadingItemId = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 8:
                    lastUpdaterId = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 9:
                    playerAdBreakStatusId = SafeParcelReader.readLong(parcel, parcelField);
                    break;
                case 10:
                    volume = SafeParcelReader.readDouble(parcel, parcelField);
                    break;
                case 11:
                    isMuted = SafeParcelReader.readBoolean(parcel, parcelField);
                    break;
                case 12:
                    // Id 12 is a long array read in one step; if the id is absent, activeTrackIds
                    // stays null rather than becoming an empty array.
                    activeTrackIds = SafeParcelReader.createLongArray(parcel, parcelField);
                    break;
                case 13:
                    idleReason = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 14:
                    playerDetailedIdleReason = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 15:
                    customData = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 16:
                    repeatMode = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 17:
                    // Id 17 is a typed list whose elements are built one by one by
                    // MediaQueueItem.CREATOR.
                    items = SafeParcelReader.createTypedList(parcel, parcelField, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    shuffle = SafeParcelReader.readBoolean(parcel, parcelField);
                    break;
                case 19:
                    adBreakStatus = (AdBreakStatus) SafeParcelReader.createParcelable(parcel, parcelField,
                        AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = (VideoInfo) SafeParcelReader.createParcelable(parcel, parcelField, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = (MediaLiveSeekableRange) SafeParcelReader.createParcelable(parcel,
                        parcelField, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    queueData = (MediaQueueData) SafeParcelReader.createParcelable(parcel, parcelField,
                        MediaQueueData.CREATOR);
                    break;
                default:
                    // Skipping by the field's size keeps the position aligned, so parcels carrying
                    // extra ids still decode.
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws if the loop finished at any position other than parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        // Arguments follow field id order, 2 through 22; the declaration order of the locals above
        // differs and does not matter.
        return new MediaStatus(
            mediaInfo,
            streamPosition,
            playerState,
            playbackRate,
            currentItemId,
            playerLoadingItemId,
            lastUpdaterId,
            playerAdBreakStatusId,
            volume,
            isMuted,
            activeTrackIds,
            idleReason,
            playerDetailedIdleReason,
            customData,
            repeatMode,
            items,
            shuffle,
            adBreakStatus,
            videoInfo,
            mediaLiveSeekableRange,
            queueData);
    }

    /**
     * Returns an all-null array of the requested length for typed array reads.
     */
    @Override
    public final MediaStatus[] newArray(int size) {
        return new MediaStatus[size];
    }
}
