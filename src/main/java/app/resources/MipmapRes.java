/*
 * Holds two adjacent static integer identifiers, read by name.
 */
package app.resources;

public abstract class MipmapRes {
    public static int ic_launcher = 2131689473;
    public static int ic_launcher_round = 2131689474;
}
