/*
 * Holds one public static integer identifier per named font; the fields are not final, so any code
 * can reassign them.
 */
package app.resources;

public abstract class FontResources {
    public static int montserrat_bold = 2131296256;

    public static int montserrat_bold_italic = 2131296257;

    public static int montserrat_italic = 2131296258;

    public static int montserrat_regular = 2131296259;

    public static int thunder_extra_bold = 2131296261;
}
