/*
 * Maps each colour name to its id in the generated R class, so callers can reach the ids through
 * app.resources instead of through cool.dingstock.running.R. Every member is a static int field
 * whose value is copied from R when the class is first initialised.
 */
package app.resources;

import cool.dingstock.running.R;

/**
 * The app's colour ids (res/values/colors.xml), as the generated R numbers them.
 */
public abstract class ColorRes {
  /**
   * The fields are public and not final, so any code can reassign an id, and every later reader
   * gets that value instead of R's. Each name must match its R field, so removing a colour from
   * colors.xml without removing it here stops this class from compiling.
   */
  public static int bg_pop = R.color.bg_pop;
  public static int color_0f0f0f = R.color.color_0f0f0f;
  public static int color_141414 = R.color.color_141414;
  public static int color_262d35 = R.color.color_262d35;
  public static int color_999999 = R.color.color_999999;
  public static int color_FF382B = R.color.color_FF382B;
  public static int color_a6a6a6 = R.color.color_a6a6a6;
  public static int color_bg_app = R.color.color_bg_app;
  public static int color_divider = R.color.color_divider;
  public static int color_ffffff = R.color.color_ffffff;
  public static int color_ffffff_a15 = R.color.color_ffffff_a15;
  public static int color_ffffff_a32 = R.color.color_ffffff_a32;
  public static int color_ffffff_a4 = R.color.color_ffffff_a4;
  public static int color_ffffff_a75 = R.color.color_ffffff_a75;
  public static int color_ffffff_a8 = R.color.color_ffffff_a8;
  public static int color_ffffff_a90 = R.color.color_ffffff_a90;
  public static int color_pop_bg = R.color.color_pop_bg;
  public static int color_theme_color = R.color.color_theme_color;
  public static int text_1 = R.color.text_1;
  public static int text_14 = R.color.text_14;
  public static int text_1F1F1F = R.color.text_1F1F1F;
  public static int text_1F1F1F_a65 = R.color.text_1F1F1F_a65;
  public static int text_1F1F1F_a90 = R.color.text_1F1F1F_a90;
  public static int text_2 = R.color.text_2;
  public static int text_5 = R.color.text_5;
  public static int text_797b81 = R.color.text_797b81;
  public static int text_a30 = R.color.text_a30;
  public static int text_a32 = R.color.text_a32;
  public static int text_a54 = R.color.text_a54;
  public static int text_a90 = R.color.text_a90;
}
