/*
 * Exposes named integer identifiers as mutable public static fields of an abstract class with no
 * methods, read directly by name like the other holder classes.
 */
package app.resources;

public abstract class StyleRes {
  public static int AchievementPopTheme = 2131951616;
  public static int AppTheme_AppBarOverlay_Dark = 2131951628;
  public static int AppTheme_AppBarOverlay_Light = 2131951629;
  public static int AppTheme_Dark = 2131951630;
  public static int AppTheme_Dialog = 2131951631;
  public static int AppTheme_Light = 2131951632;
  public static int Base_AppTheme = 2131951638;
  public static int BottomDialogAnimation = 2131951918;
  public static int BottomDialogStyle = 2131951919;
  public static int CommonDialog = 2131951926;
  public static int DcScaleDialogAni = 2131951929;
  public static int DrcWidgetTitle = 2131951942;
  public static int DrcWidgetTitleLatest = 2131951943;
  public static int DrcWidgetValue = 2131951944;
  public static int FullScreenDialogTheme = 2131951981;
  /**
   * Order goes by character, not by numeric suffix, so ImageR6 at 2131951991 and ImageR8 at
   * 2131951992 come after ImageR30 at 2131951990, and values follow that character order.
   */
  public static int ImageCircle = 2131951982;
  public static int ImageR10 = 2131951983;
  public static int ImageR12 = 2131951984;
  public static int ImageR16 = 2131951985;
  public static int ImageR16All = 2131951986;
  public static int ImageR20 = 2131951987;
  public static int ImageR24 = 2131951988;
  public static int ImageR24TopLeft = 2131951989;
  public static int ImageR30 = 2131951990;
  public static int ImageR6 = 2131951991;
  public static int ImageR8 = 2131951992;
  /**
   * Values jump here from 2131951992 to 2131952052, so gaps between neighbouring fields vary and
   * no field's value can be computed from another's.
   */
  public static int RunDetailTitleStyle = 2131952052;
  public static int Style_MenuItemText = 2131952116;
  public static int Style_PopupMenu = 2131952117;
  public static int Theme_DRC = 2131952282;
  public static int Theme_DRC_Base = 2131952283;
  public static int Theme_Starter = 2131952374;
  public static int TransparentActivity = 2131952491;
}
