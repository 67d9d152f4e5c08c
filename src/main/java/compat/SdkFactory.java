/*
 * Chooses the random generator Kotlin uses by default, based on the Android SDK level, which is
 * read once by reflection. defaultPlatformRandom asks isSdkAtLeast(34), which reads the static
 * SdkVersion.sdkInt. At 34 or above it returns PlatformThreadLocalRandom; otherwise it defers to
 * the JDK7 parent.
 */
package compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkFactory extends JDK7PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        // An unknown SDK version also selects PlatformThreadLocalRandom.
        if (isSdkAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        } else {
            return super.defaultPlatformRandom();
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
                Object sdkIntValue = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                // Anything other than an Integer, such as a missing class or field, ends up as
                // null.
                version = sdkIntValue instanceof Integer ? (Integer) sdkIntValue : null;
            } catch (Throwable t) {
                version = null;
            }
            // A zero or negative reading is also stored as null, so it counts the same as an
            // unreadable level.
            sdkInt = (version != null && version > 0) ? version : null;
        }
    }
}
