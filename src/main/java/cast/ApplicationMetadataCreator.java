package cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import parceling.ParcelReader;

/**
 * Concrete creator for parcelable object {@link ApplicationMetadata}.
 */
public final class ApplicationMetadataCreator implements Parcelable.Creator<ApplicationMetadata> {
    /**
     * Decodes field ids 2 through 11. Every value stays null when its field is absent, including
     * the two lists.
     */
    @Override
    public final ApplicationMetadata createFromParcel(Parcel parcel) {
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
        int parcelEnd = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelEnd) {
            int parcelField = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(parcelField)) {
                case 2:
                    applicationId = ParcelReader.createString(parcel, parcelField);
                    break;
                case 3:
                    applicationName = ParcelReader.createString(parcel, parcelField);
                    break;
                case 4:
                    idleImages = ParcelReader.createTypedList(parcel, parcelField, WebImage.CREATOR);
                    break;
                case 5:
                    supportedNamespaces = ParcelReader.createStringList(parcel, parcelField);
                    break;
                case 6:
                    senderUrl = ParcelReader.createString(parcel, parcelField);
                    break;
                case 7:
                    // The banner icon is decoded with the platform's Uri.CREATOR.
                    perchBannerIcon = (Uri) ParcelReader.createParcelable(parcel, parcelField, Uri.CREATOR);
                    break;
                case 8:
                    doubleDownIconUrl = ParcelReader.createString(parcel, parcelField);
                    break;
                case 9:
                    authorizationToken = ParcelReader.createString(parcel, parcelField);
                    break;
                case 10:
                    // Fields 10 and 11 are read as Boolean objects, so null means the field was
                    // not sent, which is distinct from false.
                    isIdleScreen = ParcelReader.readBooleanObject(parcel, parcelField);
                    break;
                case 11:
                    expiredAuthorizationToken = ParcelReader.readBooleanObject(parcel, parcelField);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, parcelField);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelEnd);
        // Arguments follow field ids 2 through 11 in order.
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

    @Override
    public final ApplicationMetadata[] newArray(int size) {
        return new ApplicationMetadata[size];
    }
}
