/*
 * Copies the ten run-type colour ids from R into static int fields. As in ColorRes, the fields are
 * public and not final, so an assignment anywhere changes what later readers get.
 */
package app.resources;

import cool.dingstock.running.R;

/**
 * The run types' colour ids (res/values/colors.xml), as the generated R numbers them.
 */
public abstract class ColorResources {
  public static int color_run_cross = R.color.color_run_cross;
  public static int color_run_freedom = R.color.color_run_freedom;
  public static int color_run_half_marathon = R.color.color_run_half_marathon;
  public static int color_run_hiking = R.color.color_run_hiking;
  public static int color_run_indoor = R.color.color_run_indoor;
  public static int color_run_interval = R.color.color_run_interval;
  public static int color_run_marathon = R.color.color_run_marathon;
  public static int color_run_runway = R.color.color_run_runway;
  public static int color_run_training = R.color.color_run_training;
  public static int color_run_ultra = R.color.color_run_ultra;
}
