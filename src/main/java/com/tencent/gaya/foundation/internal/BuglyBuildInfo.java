/*
 * Compile-time constants that identify this Bugly monitor module's build: its version, commit id,
 * package name, build type and debug flag.
 */
package com.tencent.gaya.foundation.internal;

public final class BuglyBuildInfo {
    public static final String VERSION                 = "0.5.7";
    public static final String COMMIT_ID              ="fc32fe3";
    public static final String PACKAGE_NAME            = "com.tencent.gaya.foundation.monitor.bugly";
    public static final String BUILD_TYPE              = "release";
    public static final boolean DEBUG                  = false;
}
