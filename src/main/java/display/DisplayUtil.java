/*
 * Static helpers for converting dp to pixels, simple integer arithmetic, and debug logging gated
 * by the shared static debugEnabled flag.
 */
package display;

import android.content.res.Resources;

public abstract class DisplayUtil {

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.625 gives 26.25 + 0.5, which becomes 26.
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    // Largest multiple of m that does not exceed 500
    public static int floorToMultiple(int m) {
        int mod = 500 % m;
        return 500 - mod;
    }

    public static int wrapModulo(int m, int n) {
        if (n == 0) {
            return 0;
        } else {
            // Adding n first brings m from -n to -1 into range, e.g. m = -1 and n = 5 give 4; n ==
            // 0 returns 0 instead of dividing by zero.
            return (m + n) % n;
        }
    }

    public static void log(String classaname, String msg) {
        isDebug();
    }

    public static void debugLog(String msg) {
        if(isDebug()) {
            log("BVP", msg);
        }
    }

    public static boolean debugEnabled = false;

}
