/*
 * Holds one mutable static integer identifier, read by name.
 */
package app.resources;

public abstract class DistrictRes {
  public static int district = 2131820544;
}
