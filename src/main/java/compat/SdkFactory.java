package compat;

import component.SdkComponent;
import componentapi34.Api34Component;
import factorybase.BaseSdkFactory;

public class SdkFactory extends BaseSdkFactory {
    @Override
    public SdkComponent createComponent() {
        // An unknown SDK version also selects Api34Component.
        if (isSdkAtLeast(34)) {
            return new Api34Component();
        } else {
            return super.createComponent();
        }
    }

    // An unknown SDK version counts as new enough
    public final boolean isSdkAtLeast(int i) {
        Integer num = SdkVersion.sdkInt;
        return num == null || num.intValue() >= i;
    }

    public static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer version = null;
            try {
                // Reflection lets this class load where android.os.Build is absent. Any failure
                // here leaves the version unknown.
                Object sdkIntValue = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                version = sdkIntValue instanceof Integer ? (Integer) sdkIntValue : null;
            } catch (Throwable t) {
                version = null;
            }
            // A value of zero or below counts as unknown, so isSdkAtLeast then returns true.
            sdkInt = (version != null && version > 0) ? version : null;
        }
    }
}
