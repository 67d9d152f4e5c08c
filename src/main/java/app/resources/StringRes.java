/*
 * Maps names to integer identifiers through public static fields. The class is abstract and has no
 * methods, so callers read each field directly by name. The fields are not final, so their values
 * are not inlined into callers at compile time. Any code can reassign a field, and every later
 * reader then sees the new value.
 */
package app.resources;

public abstract class StringRes {
  /**
   * Fields run in alphabetical order of name, and their values rise in the same order, for example
   * agree at 2131886107 before app_name at 2131886109. The values are distinct but not contiguous,
   * so no identifier can be found by adding an offset to another.
   */
  public static int agree = 2131886107;
  public static int app_name = 2131886109;
  public static int club_race_list_title = 2131886181;
  public static int data_manage_device = 2131886203;
  public static int gm_location_channel_description = 2131886388;
  public static int gm_location_channel_name = 2131886389;
  public static int gm_location_disable = 2131886390;
  public static int gm_location_notification_desc = 2131886391;
  public static int gm_location_notification_title = 2131886392;
  public static int gm_location_permission_denied = 2131886393;
  public static int gm_location_provider_not_found = 2131886394;
  public static int gm_location_service_name = 2131886395;
  public static int height_format_imperial = 2131886396;
  /**
   * Names ending in _null pair with the same name without the suffix, and the suffixed field comes
   * right after its partner in both name order and value, such as metric_distance_with_km at
   * 2131886514 and metric_distance_with_km_null at 2131886515.
   */
  public static int metric_distance_null = 2131886509;
  public static int metric_distance_with_cm = 2131886510;
  public static int metric_distance_with_cm_null = 2131886511;
  public static int metric_distance_with_ft = 2131886512;
  public static int metric_distance_with_in = 2131886513;
  public static int metric_distance_with_km = 2131886514;
  public static int metric_distance_with_km_null = 2131886515;
  public static int metric_distance_with_m = 2131886516;
  public static int metric_distance_with_mi = 2131886517;
  public static int metric_distance_with_mi_null = 2131886518;
  public static int metric_duration_hours_minutes_null = 2131886519;
  public static int metric_duration_hr_min = 2131886520;
  public static int metric_duration_hr_min_sec = 2131886521;
  public static int metric_duration_hr_min_with_units = 2131886522;
  public static int metric_duration_min_sec = 2131886523;
  public static int metric_duration_null = 2131886524;
  public static int metric_duration_separator = 2131886525;
  public static int metric_height_imperial_null = 2131886526;
  public static int metric_null = 2131886527;
  public static int metric_pace = 2131886528;
  public static int metric_pace_max = 2131886529;
  public static int metric_pace_min_with_unit = 2131886530;
  public static int metric_pace_negative_change = 2131886531;
  public static int metric_pace_null = 2131886532;
  public static int metric_pace_positive_change = 2131886533;
  public static int metric_pace_sec_with_unit = 2131886534;
  public static int metric_pace_separator = 2131886535;
  public static int metric_pace_with_km = 2131886536;
  public static int metric_pace_with_km_null = 2131886537;
  public static int metric_pace_with_mi = 2131886538;
  public static int metric_pace_with_mi_null = 2131886539;
  public static int no = 2131886639;
  public static int one_login = 2131886643;
  public static int pace_sec_unit = 2131886644;
  public static int pace_value_content_description_format = 2131886645;
  public static int privacy_policy = 2131886651;
  public static int refuse = 2131886730;
  public static int running_cancel = 2131886731;
  public static int running_manage_gear = 2131886732;
  public static int title_choose_gear = 2131886769;
  /**
   * The unit_distance names come as full and shortened pairs, and alphabetical order decides which
   * one comes first: kms at 2131886772 comes before kms_shortened at 2131886773, but
   * meter_shortened at 2131886774 comes before meters at 2131886775.
   */
  public static int unit_distance_kms = 2131886772;
  public static int unit_distance_kms_shortened = 2131886773;
  public static int unit_distance_meter_shortened = 2131886774;
  public static int unit_distance_meters = 2131886775;
  public static int unit_distance_miles = 2131886776;
  public static int unit_distance_miles_shortened = 2131886777;
  public static int yes = 2131886784;
}
