package com.tencent.gaya.foundation.internal;

/**
 * Internal build config file
 */
public final class BuildInfo {

    // Gaya Foundation SDK's version name
    public static final String VERSION_NAME = "0.5.7";
    // Current build type
    public static final String BUILD_TYPE = "release";
    // Git tree hash code
    public static final String GIT_HASH = "fc32fe3";
    // Current is debug build or not.
    public static final boolean DEBUG = false;
    // Package name
    public static final String PACKAGE_NAME = "com.tencent.gaya.foundation.monitor.beacon";
}
