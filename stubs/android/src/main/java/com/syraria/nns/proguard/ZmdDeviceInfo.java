// Stand-in for com.syraria.nns.proguard.ZmdDeviceInfo (Umeng U-Sec SDK core): collects nothing.
package com.syraria.nns.proguard;

import java.util.HashMap;
import java.util.Map;

public class ZmdDeviceInfo {
    public static Map<String, String> getDeviceInfo() {
        return new HashMap<>();
    }
}
