package app.resources2;

/**
 * Holds only static tables, so it is never instantiated. Each int array lists values in ascending
 * order, and each Name_attr int that follows is a position in the array of the same prefix. The
 * index fields are ordered by name, upper case before lower case and before underscore, which
 * keeps them in step with the ascending values. Inserting or removing an array value shifts every
 * later index, so the array and its index fields must change together.
 */
public abstract class Styleable
{
  /**
   * Eight entries, indexes 0 to 7. For example, AppBar_appbar_tv_title = 7 selects 2130968654, the
   * last entry. The run skips 2130968651, which belongs to AppLargeTitleBar instead.
   */
  public static int[] AppBar = { 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968652, 2130968653, 2130968654 };
  public static int AppBar_appbar_is_immersion = 0;
  public static int AppBar_appbar_iv_left = 1;
  public static int AppBar_appbar_iv_left_visible = 2;
  public static int AppBar_appbar_iv_right = 3;
  public static int AppBar_appbar_show_divider = 4;
  public static int AppBar_appbar_tv_right = 5;
  public static int AppBar_appbar_tv_right_color = 6;
  public static int AppBar_appbar_tv_title = 7;
  /**
   * A one-entry array: its only index is 0, and a non-zero index would be out of bounds.
   */
  public static int[] AppLargeTitleBar = { 2130968651 };
  public static int AppLargeTitleBar_appbar_title = 0;
  public static int[] BottomBtnView = { 2130968645 };
  public static int BottomBtnView_app_btn_text = 0;
  public static int[] CompositionAvatarView = { 2130969269, 2130969327 };
  public static int CompositionAvatarView_fitType = 0;
  public static int CompositionAvatarView_gap = 1;
  public static int[] DcSegmentController = { 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961 };
  public static int DcSegmentController_segment_indicator_bg = 0;
  public static int DcSegmentController_segment_indicator_padding = 1;
  public static int DcSegmentController_segment_text_normal_color = 2;
  public static int DcSegmentController_segment_text_normal_size = 3;
  public static int DcSegmentController_segment_text_selected_color = 4;
  public static int DcSegmentController_segment_text_selected_size = 5;
  /**
   * DcXMaxLayout_DcXSafetyMode is at index 0 because its upper-case name sorts first, and its
   * value, 2130968576, is also the lowest in the array.
   */
  public static int[] DcXMaxLayout = { 2130968576, 2130969411, 2130969610, 2130969679, 2130969680, 2130969713, 2130969714 };
  public static int DcXMaxLayout_DcXSafetyMode = 0;
  public static int DcXMaxLayout_interceptTouch = 1;
  public static int DcXMaxLayout_lockWidth = 2;
  public static int DcXMaxLayout_maxLayoutHeight = 3;
  public static int DcXMaxLayout_maxLayoutWidth = 4;
  public static int DcXMaxLayout_minLayoutHeight = 5;
  public static int DcXMaxLayout_minLayoutWidth = 6;
  public static int[] DrcTextView = { 2130968664, 2130969108, 2130969109, 2130969203, 2130969205, 2130969332, 2130969333 };
  public static int DrcTextView_autoAdjustItalicWidth = 0;
  public static int DrcTextView_dcTextStrokeColor = 1;
  public static int DrcTextView_dcTextStrokeWidth = 2;
  public static int DrcTextView_enableGradient = 3;
  public static int DrcTextView_enableStroke = 4;
  public static int DrcTextView_gradientEndColor = 5;
  public static int DrcTextView_gradientStartColor = 6;
  public static int[] HeadZoomLayout = { 2130969154, 2130969353, 2130969676, 2130969684, 2130969687, 2130970346, 2130970452 };
  public static int HeadZoomLayout_dragAccelerationRatio = 0;
  public static int HeadZoomLayout_headViewId = 1;
  public static int HeadZoomLayout_maxDragDistance = 2;
  public static int HeadZoomLayout_maxRecoverTime = 3;
  public static int HeadZoomLayout_maxZoomRatio = 4;
  public static int HeadZoomLayout_useDecelerateInterpolator = 5;
  public static int HeadZoomLayout_zoomEnable = 6;
  /**
   * Fourteen entries, indexes 0 to 13. The values are not contiguous, since 2130968903 is followed
   * by 2130969159, so the index cannot be computed from the value by subtraction.
   */
  public static int[] HeatmapMonthView2 = { 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130969159, 2130969160, 2130969164, 2130969268, 2130970381 };
  public static int HeatmapMonthView2_cellActiveColor = 0;
  public static int HeatmapMonthView2_cellBackgroundColor = 1;
  public static int HeatmapMonthView2_cellBorderColor = 2;
  public static int HeatmapMonthView2_cellCornerRadius = 3;
  public static int HeatmapMonthView2_cellMargin = 4;
  public static int HeatmapMonthView2_cellPatternColor = 5;
  public static int HeatmapMonthView2_cellSize = 6;
  public static int HeatmapMonthView2_cellWeekTextColor = 7;
  public static int HeatmapMonthView2_cellWeekTextSize = 8;
  public static int HeatmapMonthView2_drawCellBorder = 9;
  public static int HeatmapMonthView2_drawCellPattern = 10;
  public static int HeatmapMonthView2_drawWeekLabels = 11;
  public static int HeatmapMonthView2_firstDayOfWeek = 12;
  public static int HeatmapMonthView2_weekLabelHeight = 13;
  /**
   * Also fourteen entries. HeatmapWeekView_weekTextSpace = 13 selects the final value, 2130970384.
   */
  public static int[] HeatmapWeekView = { 2130968728, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736, 2130969158, 2130969163, 2130969165, 2130970382, 2130970383, 2130970384 };
  public static int HeatmapWeekView_barActiveColor = 0;
  public static int HeatmapWeekView_barBackgroundColor = 1;
  public static int HeatmapWeekView_barBorderColor = 2;
  public static int HeatmapWeekView_barCornerRadius = 3;
  public static int HeatmapWeekView_barMaxHeight = 4;
  public static int HeatmapWeekView_barPatternColor = 5;
  public static int HeatmapWeekView_barSpacing = 6;
  public static int HeatmapWeekView_barWidth = 7;
  public static int HeatmapWeekView_drawBorder = 8;
  public static int HeatmapWeekView_drawPattern = 9;
  public static int HeatmapWeekView_drawWeekText = 10;
  public static int HeatmapWeekView_weekTextColor = 11;
  public static int HeatmapWeekView_weekTextSize = 12;
  public static int HeatmapWeekView_weekTextSpace = 13;
  public static int[] HollowOutView = { 2130969371, 2130969372 };
  public static int HollowOutView_hollowCornerRadius = 0;
  public static int HollowOutView_hollowShape = 1;
  public static int[] HomeTabView = { 2130969965, 2130969966, 2130970179, 2130970341, 2130970342 };
  public static int HomeTabView_selectedImage = 0;
  public static int HomeTabView_selectedTextColor = 1;
  public static int HomeTabView_tabText = 2;
  public static int HomeTabView_unselectedImage = 3;
  public static int HomeTabView_unselectedTextColor = 4;
  public static int[] LongPressProgressButton = { 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620 };
  public static int LongPressProgressButton_lppb_bg_color = 0;
  public static int LongPressProgressButton_lppb_bg_width = 1;
  public static int LongPressProgressButton_lppb_press_duration = 2;
  public static int LongPressProgressButton_lppb_progress_color = 3;
  public static int LongPressProgressButton_lppb_progress_margin = 4;
  public static int LongPressProgressButton_lppb_progress_width = 5;
  public static int[] LoopView = { 2130968830, 2130968905, 2130969161, 2130969407, 2130969591, 2130970249, 2130970310 };
  public static int LoopView_canLoop = 0;
  public static int LoopView_centerTextColor = 1;
  public static int LoopView_drawItemCount = 2;
  public static int LoopView_initPosition = 3;
  public static int LoopView_lineColor = 4;
  public static int LoopView_textSize = 5;
  public static int LoopView_topBottomTextColor = 6;
  public static int[] OneLineView = { 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802 };
  public static int OneLineView_one_line_iv_left = 0;
  public static int OneLineView_one_line_iv_left_color = 1;
  public static int OneLineView_one_line_iv_right = 2;
  public static int OneLineView_one_line_iv_right_color = 3;
  public static int OneLineView_one_line_tv_left = 4;
  public static int OneLineView_one_line_tv_left_color = 5;
  public static int OneLineView_one_line_tv_right = 6;
  public static int OneLineView_one_line_tv_right_color = 7;
  public static int OneLineView_one_line_type = 8;
  public static int[] RunTypeView = { 2130969930, 2130969931, 2130969932 };
  public static int RunTypeView_run_type_image = 0;
  public static int RunTypeView_run_type_title = 1;
  public static int RunTypeView_run_type_value = 2;
  public static int[] RunningButtonView = { 2130968796, 2130969381, 2130969929 };
  public static int RunningButtonView_btnBg = 0;
  public static int RunningButtonView_iconImage = 1;
  public static int RunningButtonView_runTitle = 2;
  public static int[] ShadowImageView = { 2130969971, 2130969972, 2130969973 };
  public static int ShadowImageView_shadowColor = 0;
  public static int ShadowImageView_shadowRound = 1;
  public static int ShadowImageView_shadowSrc = 2;
  public static int[] StackedAvatarsView = { 2130969934, 2130969935, 2130969936, 2130969937 };
  public static int StackedAvatarsView_sav_borderColor = 0;
  public static int StackedAvatarsView_sav_borderWidth = 1;
  public static int StackedAvatarsView_sav_cornerRadius = 2;
  public static int StackedAvatarsView_sav_overlapPercentage = 3;
  public static int[] SwipeMenuLayout = { 2130969412, 2130969585, 2130970148 };
  public static int SwipeMenuLayout_ios = 0;
  public static int SwipeMenuLayout_leftSwipe = 1;
  public static int SwipeMenuLayout_swipeEnable = 2;
  /**
   * Eighteen entries, indexes 0 to 17. The left and right fields each come in matching groups, so
   * adding one side without the other leaves the groups uneven.
   */
  public static int[] VoteView = { 2130968755, 2130968756, 2130968757, 2130968772, 2130969073, 2130969329, 2130969582, 2130969583, 2130969584, 2130969586, 2130969803, 2130969836, 2130969837, 2130969920, 2130969921, 2130969922, 2130969923, 2130970231 };
  public static int VoteView_bevelAngle = 0;
  public static int VoteView_bevelCornerRadius = 1;
  public static int VoteView_bevelDirection = 2;
  public static int VoteView_borderWidth = 3;
  public static int VoteView_cornerRadius = 4;
  public static int VoteView_gapWidth = 5;
  public static int VoteView_leftBackgroundColor = 6;
  public static int VoteView_leftBorderColor = 7;
  public static int VoteView_leftPercentage = 8;
  public static int VoteView_leftText = 9;
  public static int VoteView_optionTextSize = 10;
  public static int VoteView_percentageTextColor = 11;
  public static int VoteView_percentageTextSize = 12;
  public static int VoteView_rightBackgroundColor = 13;
  public static int VoteView_rightBorderColor = 14;
  public static int VoteView_rightPercentage = 15;
  public static int VoteView_rightText = 16;
  public static int VoteView_textColor = 17;
  /**
   * Thirty-three entries, indexes 0 to 32. The camelCase wheel names take indexes 0 to 10 and the
   * wheel_ names take 11 to 32. The values jump from 2130970404 to 2130970410 between indexes 19
   * and 20.
   */
  public static int[] WheelView = { 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404, 2130970410, 2130970411, 2130970412, 2130970414, 2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970423, 2130970427, 2130970433 };
  public static int WheelView_wheelDividerColor = 0;
  public static int WheelView_wheelDividerPadding = 1;
  public static int WheelView_wheelDividerSize = 2;
  public static int WheelView_wheelGradient = 3;
  public static int WheelView_wheelGravity = 4;
  public static int WheelView_wheelItemCount = 5;
  public static int WheelView_wheelItemSize = 6;
  public static int WheelView_wheelOrientation = 7;
  public static int WheelView_wheelTextCenterColor = 8;
  public static int WheelView_wheelTextColor = 9;
  public static int WheelView_wheelTextSize = 10;
  public static int WheelView_wheel_atmosphericEnabled = 11;
  public static int WheelView_wheel_curtainColor = 12;
  public static int WheelView_wheel_curtainCorner = 13;
  public static int WheelView_wheel_curtainEnabled = 14;
  public static int WheelView_wheel_curtainRadius = 15;
  public static int WheelView_wheel_curvedEnabled = 16;
  public static int WheelView_wheel_curvedIndicatorSpace = 17;
  public static int WheelView_wheel_curvedMaxAngle = 18;
  public static int WheelView_wheel_cyclicEnabled = 19;
  public static int WheelView_wheel_indicatorColor = 20;
  public static int WheelView_wheel_indicatorEnabled = 21;
  public static int WheelView_wheel_indicatorSize = 22;
  public static int WheelView_wheel_itemSpace = 23;
  public static int WheelView_wheel_itemTextAlign = 24;
  public static int WheelView_wheel_itemTextBoldSelected = 25;
  public static int WheelView_wheel_itemTextColor = 26;
  public static int WheelView_wheel_itemTextColorSelected = 27;
  public static int WheelView_wheel_itemTextSize = 28;
  public static int WheelView_wheel_itemTextSizeSelected = 29;
  public static int WheelView_wheel_maxWidthText = 30;
  public static int WheelView_wheel_sameWidthEnabled = 31;
  /**
   * The last index, which must stay one less than WheelView.length, here 33.
   */
  public static int WheelView_wheel_visibleItemCount = 32;
}
