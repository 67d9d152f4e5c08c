/*
 * Rebuilds a TextTrackStyle from a SafeParcel-encoded Parcel. The loop reads tagged fields until
 * the end position from the object header, routing ids 2 to 13 into locals and skipping others. It
 * then checks that the read stopped exactly there before calling the constructor, and newArray
 * serves typed array reads.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.TextTrackStyle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator class for parcelable object {@link com.google.android.gms.cast.TextTrackStyle}.
 */
public final class TextTrackStyleCreator implements Parcelable.Creator<TextTrackStyle> {
    @Override
    public final TextTrackStyle createFromParcel(Parcel parcel) {
        // Ints default to 0, fontScale to 0.0f and the strings to null; an omitted id reaches the
        // constructor with that value.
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
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    // Id 2 is the only float; ids 3 to 9, 11 and 12 are ints, and ids 10 and 13
                    // are strings.
                    fontScale = SafeParcelReader.readFloat(parcel, parcelField);
                    break;
                case 3:
                    foregroundColor = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 4:
                    backgroundColor = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 5:
                    edgeType = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 6:
                    edgeColor = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 7:
                    windowType = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 8:
                    windowColor = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 9:
                    windowRadius = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 10:
                    fontFamily = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 11:
                    highlightColor = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 12:
                    fontStyle = SafeParcelReader.readInt(parcel, parcelField);
                    break;
                case 13:
                    language = SafeParcelReader.createString(parcel, parcelField);
                    break;
                default:
                    // As the last branch it needs no break; skipping by field size keeps later
                    // fields aligned.
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
            }
        }
        // Throws if the loop stopped anywhere other than parcelEnd.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        // Arguments follow id order 2 through 13, which differs from the declaration order of the
        // locals above.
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

    /**
     * Returns an all-null array of the requested length.
     */
    @Override
    public final TextTrackStyle[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
