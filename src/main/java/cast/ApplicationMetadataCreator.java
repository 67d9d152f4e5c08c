/*
 * Rebuilds an ApplicationMetadata from a SafeParcel-encoded Parcel. createFromParcel walks the
 * tagged fields up to the bound given by the object header and stores ids 2 to 11 in locals,
 * skipping any other id. It requires the read to finish exactly at that bound, then hands the
 * locals to the constructor in id order.
 */
package cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Concrete creator for parcelable object {@link ApplicationMetadata}.
 */
public final class ApplicationMetadataCreator implements Parcelable.Creator<ApplicationMetadata> {
    @Override
    public final ApplicationMetadata createFromParcel(Parcel parcel) {
        // isIdleScreen and expiredAuthorizationToken are Boolean objects, so when id 10 or 11 is
        // absent the constructor receives null rather than false.
        Boolean isIdleScreen = null;
        String senderUrl = null;
        Boolean expiredAuthorizationToken = null;
        String doubleDownIconUrl = null;
        Uri perchBannerIcon = null;
        String applicationId = null;
        String applicationName = null;
        String authorizationToken = null;
        ArrayList<WebImage> idleImages = null;
        ArrayList<String> supportedNamespaces = null;
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(parcelField)) {
                case 2:
                    applicationId = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 3:
                    applicationName = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 4:
                    // Id 4 is a list whose elements are each built by WebImage.CREATOR; id 5 is a
                    // plain string list.
                    idleImages = SafeParcelReader.createTypedList(parcel, parcelField, WebImage.CREATOR);
                    break;
                case 5:
                    supportedNamespaces = SafeParcelReader.createStringList(parcel, parcelField);
                    break;
                case 6:
                    senderUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 7:
                    // Id 7 is a nested object decoded by Uri.CREATOR within the bounds of its own
                    // field header.
                    perchBannerIcon = (Uri) SafeParcelReader.createParcelable(parcel, parcelField, Uri.CREATOR);
                    break;
                case 8:
                    doubleDownIconUrl = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 9:
                    authorizationToken = SafeParcelReader.createString(parcel, parcelField);
                    break;
                case 10:
                    isIdleScreen = SafeParcelReader.readBooleanObject(parcel, parcelField);
                    break;
                case 11:
                    expiredAuthorizationToken = SafeParcelReader.readBooleanObject(parcel, parcelField);
                    break;
                default:
                    // Unknown ids are skipped by their declared size, so later fields are still
                    // read from the right position.
                    SafeParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        // Throws when the read position is not exactly parcelEnd after the loop.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new ApplicationMetadata(
            applicationId,
            applicationName,
            idleImages,
            supportedNamespaces,
            senderUrl,
            perchBannerIcon,
            doubleDownIconUrl,
            authorizationToken,
            isIdleScreen,
            expiredAuthorizationToken);
    }

    /**
     * Returns an array of the given length whose slots are all null, as Parcelable.Creator expects
     * for typed array reads.
     */
    @Override
    public final ApplicationMetadata[] newArray(int size) {
        return new ApplicationMetadata[size];
    }
}
