/*
 * Rebuilds a SessionState from a SafeParcel-encoded Parcel. Id 2 is a nested MediaLoadRequestData,
 * and id 3 is a string that goes through Base64Helper.decode before reaching the constructor.
 * Other ids are skipped, and the read must end exactly at the header's bound.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.SessionState;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import util.Base64Helper;

/**
 * Concrete creator for parcelable class {@link com.google.android.gms.cast.SessionState}.
 */
public final class SessionStateCreator implements Parcelable.Creator<SessionState> {
    @Override
    public final SessionState createFromParcel(Parcel parcel) {
        // Both locals start null, so an absent id reaches the constructor or the decoder as null.
        String sessionId = null;
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        MediaLoadRequestData mediaLoadRequestData = null;
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    mediaLoadRequestData = (MediaLoadRequestData) SafeParcelReader.createParcelable(parcel,
                        parcelField, MediaLoadRequestData.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws when the read position differs from parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new SessionState(mediaLoadRequestData, Base64Helper.decode(sessionId));
    }

    /**
     * Returns an all-null array of the given length.
     */
    @Override
    public final SessionState[] newArray(int size) {
        return new SessionState[size];
    }
}
