package com.tencent.gaya.foundation.internal;

/**
 * Fixed build constants; DEBUG false goes with BUILD_TYPE "release".
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String FILES_AUTHORITY = "com.tencent.gaya.foundation.files";

    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_ID = "fc32fe3";
    public static final String VERSION_NAME = "0.5.7";
}
