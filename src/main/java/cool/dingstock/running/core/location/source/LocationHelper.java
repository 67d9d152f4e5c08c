/*
 * Holds one static method, noOp, which takes nothing and does nothing.
 */
package cool.dingstock.running.core.location.source;

public abstract class LocationHelper {
    public static void noOp() {
    }
}
