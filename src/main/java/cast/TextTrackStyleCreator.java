package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.TextTrackStyle;

import parceling.ParcelReader;

/**
 * Concrete creator class for parcelable object {@link com.google.android.gms.cast.TextTrackStyle}.
 */
public final class TextTrackStyleCreator implements Parcelable.Creator<TextTrackStyle> {
    /**
     * Decodes field ids 2 through 13. When a field is absent, ints stay 0, fontScale stays 0.0f
     * and both strings stay null.
     */
    @Override
    public final TextTrackStyle createFromParcel(Parcel parcel) {
        int foregroundColor = 0;
        String fontFamily = null;
        int backgroundColor = 0;
        float fontScale = 0;
        int edgeColor = 0;
        int fontStyle = 0;
        int windowColor = 0;
        String language = null;
        int edgeType = 0;
        int windowRadius = 0;
        int windowType = 0;
        int highlightColor = 0;
        int parcelEnd = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(parcelField)) {
                case 2:
                    // fontScale is the only float field. Every other non-string field is read as
                    // an int.
                    fontScale = ParcelReader.readFloat(parcel, parcelField);
                    break;
                case 3:
                    foregroundColor = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 4:
                    backgroundColor = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 5:
                    edgeType = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 6:
                    edgeColor = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 7:
                    windowType = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 8:
                    windowColor = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 9:
                    windowRadius = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 10:
                    fontFamily = ParcelReader.createString(parcel, parcelField);
                    break;
                case 11:
                    highlightColor = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 12:
                    fontStyle = ParcelReader.readInt(parcel, parcelField);
                    break;
                case 13:
                    language = ParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, parcelField);
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelEnd);
        // Arguments follow field ids 2 through 13 in order. Seven int parameters run in a row from
        // foregroundColor to windowRadius, so a swap among them compiles silently.
        return new TextTrackStyle(
            fontScale,
            foregroundColor,
            backgroundColor,
            edgeType,
            edgeColor,
            windowType,
            windowColor,
            windowRadius,
            fontFamily,
            highlightColor,
            fontStyle,
            language
        );
    }

    @Override
    public final TextTrackStyle[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
