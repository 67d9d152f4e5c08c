/*
 * Republishes the styleable tables of the generated R class as public static fields of an abstract
 * holder in app.resources, so other code can name them without importing R. Each field is assigned
 * from the R.styleable member of the same name when the class initializes, on first use of any
 * member. Array fields therefore hold the same array objects R holds, not copies. Each int array
 * is the attr list handed to obtainStyledAttributes, and each int field that shares its prefix is
 * a position in the TypedArray that call returns. No field is final, so none is a compile-time
 * constant, and none can serve as a switch case label.
 */
package app.resources;

import cool.dingstock.running.R;

/**
 * Holds only static tables, so it is never instantiated. Each int array lists attr ids, and each
 * Name_attr int that follows is a position in the array of the same prefix. Both come from the
 * generated R (res/values/attrs.xml declares the styleables): aapt v1 keeps attrs in the first
 * resource type, so attr ids can't be pinned at fixed numbers.
 */
public abstract class Styleable
{
  /**
   * Eight entries, indexes 0 to 7. appbar_title belongs to AppLargeTitleBar instead.
   */
  public static int[] AppBar = R.styleable.AppBar;
  /**
   * These positions only make sense against a TypedArray obtained with the AppBar array. A getter
   * given one of them returns that attr's value, or the getter's own default when the layout
   * leaves the attr out.
   */
  public static int AppBar_appbar_is_immersion = R.styleable.AppBar_appbar_is_immersion;
  public static int AppBar_appbar_iv_left = R.styleable.AppBar_appbar_iv_left;
  public static int AppBar_appbar_iv_left_visible = R.styleable.AppBar_appbar_iv_left_visible;
  public static int AppBar_appbar_iv_right = R.styleable.AppBar_appbar_iv_right;
  public static int AppBar_appbar_show_divider = R.styleable.AppBar_appbar_show_divider;
  public static int AppBar_appbar_tv_right = R.styleable.AppBar_appbar_tv_right;
  public static int AppBar_appbar_tv_right_color = R.styleable.AppBar_appbar_tv_right_color;
  /**
   * This field is distinct from AppLargeTitleBar_appbar_title. Each index addresses only its own
   * table's TypedArray, so the two cannot stand in for each other.
   */
  public static int AppBar_appbar_tv_title = R.styleable.AppBar_appbar_tv_title;
  /**
   * A one-entry array: its only index is 0, and a non-zero index would be out of bounds.
   */
  public static int[] AppLargeTitleBar = R.styleable.AppLargeTitleBar;
  /**
   * Pass this index only to a TypedArray obtained with AppLargeTitleBar. Against an AppBar
   * TypedArray the same int selects whichever AppBar attr sits at that position.
   */
  public static int AppLargeTitleBar_appbar_title = R.styleable.AppLargeTitleBar_appbar_title;
  /**
   * A table with a single index field still needs its array form, because obtainStyledAttributes
   * takes an int array of attr ids, not one id.
   */
  public static int[] BottomBtnView = R.styleable.BottomBtnView;
  public static int BottomBtnView_app_btn_text = R.styleable.BottomBtnView_app_btn_text;
  public static int[] CompositionAvatarView = R.styleable.CompositionAvatarView;
  /**
   * Read fitType and gap from one TypedArray obtained with CompositionAvatarView, and recycle it
   * after the last read, since TypedArray objects are pooled.
   */
  public static int CompositionAvatarView_fitType = R.styleable.CompositionAvatarView_fitType;
  public static int CompositionAvatarView_gap = R.styleable.CompositionAvatarView_gap;
  /**
   * Six index fields follow: a normal and a selected value for text color and text size, plus two
   * indicator fields. Declaring a new attr for this styleable also needs a new field here, or
   * callers must take its index from R directly.
   */
  public static int[] DcSegmentController = R.styleable.DcSegmentController;
  public static int DcSegmentController_segment_indicator_bg = R.styleable.DcSegmentController_segment_indicator_bg;
  public static int DcSegmentController_segment_indicator_padding = R.styleable.DcSegmentController_segment_indicator_padding;
  public static int DcSegmentController_segment_text_normal_color = R.styleable.DcSegmentController_segment_text_normal_color;
  public static int DcSegmentController_segment_text_normal_size = R.styleable.DcSegmentController_segment_text_normal_size;
  public static int DcSegmentController_segment_text_selected_color = R.styleable.DcSegmentController_segment_text_selected_color;
  public static int DcSegmentController_segment_text_selected_size = R.styleable.DcSegmentController_segment_text_selected_size;
  /**
   * DcXMaxLayout_DcXSafetyMode is at index 0 because its upper-case name sorts first.
   */
  public static int[] DcXMaxLayout = R.styleable.DcXMaxLayout;
  /**
   * Every value comes from R, not from where the line sits. Reordering or sorting these
   * declarations changes no index.
   */
  public static int DcXMaxLayout_DcXSafetyMode = R.styleable.DcXMaxLayout_DcXSafetyMode;
  public static int DcXMaxLayout_interceptTouch = R.styleable.DcXMaxLayout_interceptTouch;
  public static int DcXMaxLayout_lockWidth = R.styleable.DcXMaxLayout_lockWidth;
  public static int DcXMaxLayout_maxLayoutHeight = R.styleable.DcXMaxLayout_maxLayoutHeight;
  public static int DcXMaxLayout_maxLayoutWidth = R.styleable.DcXMaxLayout_maxLayoutWidth;
  public static int DcXMaxLayout_minLayoutHeight = R.styleable.DcXMaxLayout_minLayoutHeight;
  public static int DcXMaxLayout_minLayoutWidth = R.styleable.DcXMaxLayout_minLayoutWidth;
  public static int[] DrcTextView = R.styleable.DrcTextView;
  /**
   * DrcTextView keeps its stroke and gradient entries as separate positions in one table. Each is
   * read with its own getter call and its own default, and reading one tells nothing about the
   * others.
   */
  public static int DrcTextView_autoAdjustItalicWidth = R.styleable.DrcTextView_autoAdjustItalicWidth;
  public static int DrcTextView_dcTextStrokeColor = R.styleable.DrcTextView_dcTextStrokeColor;
  public static int DrcTextView_dcTextStrokeWidth = R.styleable.DrcTextView_dcTextStrokeWidth;
  public static int DrcTextView_enableGradient = R.styleable.DrcTextView_enableGradient;
  public static int DrcTextView_enableStroke = R.styleable.DrcTextView_enableStroke;
  public static int DrcTextView_gradientEndColor = R.styleable.DrcTextView_gradientEndColor;
  public static int DrcTextView_gradientStartColor = R.styleable.DrcTextView_gradientStartColor;
  public static int[] HeadZoomLayout = R.styleable.HeadZoomLayout;
  public static int HeadZoomLayout_dragAccelerationRatio = R.styleable.HeadZoomLayout_dragAccelerationRatio;
  /**
   * Like every int field here, this holds the attr's position within HeadZoomLayout, not a view id
   * or an attr id.
   */
  public static int HeadZoomLayout_headViewId = R.styleable.HeadZoomLayout_headViewId;
  public static int HeadZoomLayout_maxDragDistance = R.styleable.HeadZoomLayout_maxDragDistance;
  public static int HeadZoomLayout_maxRecoverTime = R.styleable.HeadZoomLayout_maxRecoverTime;
  public static int HeadZoomLayout_maxZoomRatio = R.styleable.HeadZoomLayout_maxZoomRatio;
  public static int HeadZoomLayout_useDecelerateInterpolator = R.styleable.HeadZoomLayout_useDecelerateInterpolator;
  public static int HeadZoomLayout_zoomEnable = R.styleable.HeadZoomLayout_zoomEnable;
  /**
   * Fourteen entries, indexes 0 to 13. The values are not contiguous, so the index cannot be
   * computed from the value by subtraction.
   */
  public static int[] HeatmapMonthView2 = R.styleable.HeatmapMonthView2;
  /**
   * Each field here is a position, not an attr id. The attr id for cellActiveColor is
   * HeatmapMonthView2[HeatmapMonthView2_cellActiveColor], which looks the position up in the array
   * declared just above.
   */
  public static int HeatmapMonthView2_cellActiveColor = R.styleable.HeatmapMonthView2_cellActiveColor;
  public static int HeatmapMonthView2_cellBackgroundColor = R.styleable.HeatmapMonthView2_cellBackgroundColor;
  public static int HeatmapMonthView2_cellBorderColor = R.styleable.HeatmapMonthView2_cellBorderColor;
  public static int HeatmapMonthView2_cellCornerRadius = R.styleable.HeatmapMonthView2_cellCornerRadius;
  public static int HeatmapMonthView2_cellMargin = R.styleable.HeatmapMonthView2_cellMargin;
  public static int HeatmapMonthView2_cellPatternColor = R.styleable.HeatmapMonthView2_cellPatternColor;
  public static int HeatmapMonthView2_cellSize = R.styleable.HeatmapMonthView2_cellSize;
  public static int HeatmapMonthView2_cellWeekTextColor = R.styleable.HeatmapMonthView2_cellWeekTextColor;
  public static int HeatmapMonthView2_cellWeekTextSize = R.styleable.HeatmapMonthView2_cellWeekTextSize;
  public static int HeatmapMonthView2_drawCellBorder = R.styleable.HeatmapMonthView2_drawCellBorder;
  public static int HeatmapMonthView2_drawCellPattern = R.styleable.HeatmapMonthView2_drawCellPattern;
  public static int HeatmapMonthView2_drawWeekLabels = R.styleable.HeatmapMonthView2_drawWeekLabels;
  public static int HeatmapMonthView2_firstDayOfWeek = R.styleable.HeatmapMonthView2_firstDayOfWeek;
  public static int HeatmapMonthView2_weekLabelHeight = R.styleable.HeatmapMonthView2_weekLabelHeight;
  /**
   * Also fourteen entries. HeatmapWeekView_weekTextSpace selects the final value.
   */
  public static int[] HeatmapWeekView = R.styleable.HeatmapWeekView;
  /**
   * HeatmapWeekView and HeatmapMonthView2 are separate tables. An index from one is wrong for the
   * other even where the names look alike, such as barCornerRadius and cellCornerRadius.
   */
  public static int HeatmapWeekView_barActiveColor = R.styleable.HeatmapWeekView_barActiveColor;
  public static int HeatmapWeekView_barBackgroundColor = R.styleable.HeatmapWeekView_barBackgroundColor;
  public static int HeatmapWeekView_barBorderColor = R.styleable.HeatmapWeekView_barBorderColor;
  public static int HeatmapWeekView_barCornerRadius = R.styleable.HeatmapWeekView_barCornerRadius;
  public static int HeatmapWeekView_barMaxHeight = R.styleable.HeatmapWeekView_barMaxHeight;
  public static int HeatmapWeekView_barPatternColor = R.styleable.HeatmapWeekView_barPatternColor;
  public static int HeatmapWeekView_barSpacing = R.styleable.HeatmapWeekView_barSpacing;
  public static int HeatmapWeekView_barWidth = R.styleable.HeatmapWeekView_barWidth;
  public static int HeatmapWeekView_drawBorder = R.styleable.HeatmapWeekView_drawBorder;
  public static int HeatmapWeekView_drawPattern = R.styleable.HeatmapWeekView_drawPattern;
  public static int HeatmapWeekView_drawWeekText = R.styleable.HeatmapWeekView_drawWeekText;
  public static int HeatmapWeekView_weekTextColor = R.styleable.HeatmapWeekView_weekTextColor;
  public static int HeatmapWeekView_weekTextSize = R.styleable.HeatmapWeekView_weekTextSize;
  public static int HeatmapWeekView_weekTextSpace = R.styleable.HeatmapWeekView_weekTextSpace;
  /**
   * There are two positions here, hollowCornerRadius and hollowShape. Both are read from the
   * TypedArray obtained with HollowOutView.
   */
  public static int[] HollowOutView = R.styleable.HollowOutView;
  public static int HollowOutView_hollowCornerRadius = R.styleable.HollowOutView_hollowCornerRadius;
  public static int HollowOutView_hollowShape = R.styleable.HollowOutView_hollowShape;
  /**
   * HomeTabView holds a selected and an unselected variant for both the image and the text color,
   * plus tabText. Each of these five entries is a separate position with its own default.
   */
  public static int[] HomeTabView = R.styleable.HomeTabView;
  public static int HomeTabView_selectedImage = R.styleable.HomeTabView_selectedImage;
  public static int HomeTabView_selectedTextColor = R.styleable.HomeTabView_selectedTextColor;
  public static int HomeTabView_tabText = R.styleable.HomeTabView_tabText;
  public static int HomeTabView_unselectedImage = R.styleable.HomeTabView_unselectedImage;
  public static int HomeTabView_unselectedTextColor = R.styleable.HomeTabView_unselectedTextColor;
  /**
   * The attrs of this table carry an lppb_ prefix, so each field name is the table name, an
   * underscore, then the full attr name, as in LongPressProgressButton_lppb_press_duration.
   */
  public static int[] LongPressProgressButton = R.styleable.LongPressProgressButton;
  public static int LongPressProgressButton_lppb_bg_color = R.styleable.LongPressProgressButton_lppb_bg_color;
  public static int LongPressProgressButton_lppb_bg_width = R.styleable.LongPressProgressButton_lppb_bg_width;
  public static int LongPressProgressButton_lppb_press_duration = R.styleable.LongPressProgressButton_lppb_press_duration;
  public static int LongPressProgressButton_lppb_progress_color = R.styleable.LongPressProgressButton_lppb_progress_color;
  public static int LongPressProgressButton_lppb_progress_margin = R.styleable.LongPressProgressButton_lppb_progress_margin;
  public static int LongPressProgressButton_lppb_progress_width = R.styleable.LongPressProgressButton_lppb_progress_width;
  public static int[] LoopView = R.styleable.LoopView;
  /**
   * LoopView's seven positions are independent of the WheelView table further down, even where
   * both tables describe text colors and sizes.
   */
  public static int LoopView_canLoop = R.styleable.LoopView_canLoop;
  public static int LoopView_centerTextColor = R.styleable.LoopView_centerTextColor;
  public static int LoopView_drawItemCount = R.styleable.LoopView_drawItemCount;
  public static int LoopView_initPosition = R.styleable.LoopView_initPosition;
  public static int LoopView_lineColor = R.styleable.LoopView_lineColor;
  public static int LoopView_textSize = R.styleable.LoopView_textSize;
  public static int LoopView_topBottomTextColor = R.styleable.LoopView_topBottomTextColor;
  /**
   * OneLineView pairs each left and right image or text entry with a matching _color entry, and
   * one_line_type stands alone, nine fields in all. Each pair is two positions, read separately.
   */
  public static int[] OneLineView = R.styleable.OneLineView;
  public static int OneLineView_one_line_iv_left = R.styleable.OneLineView_one_line_iv_left;
  public static int OneLineView_one_line_iv_left_color = R.styleable.OneLineView_one_line_iv_left_color;
  public static int OneLineView_one_line_iv_right = R.styleable.OneLineView_one_line_iv_right;
  public static int OneLineView_one_line_iv_right_color = R.styleable.OneLineView_one_line_iv_right_color;
  public static int OneLineView_one_line_tv_left = R.styleable.OneLineView_one_line_tv_left;
  public static int OneLineView_one_line_tv_left_color = R.styleable.OneLineView_one_line_tv_left_color;
  public static int OneLineView_one_line_tv_right = R.styleable.OneLineView_one_line_tv_right;
  public static int OneLineView_one_line_tv_right_color = R.styleable.OneLineView_one_line_tv_right_color;
  public static int OneLineView_one_line_type = R.styleable.OneLineView_one_line_type;
  /**
   * RunTypeView has three positions, for the image, the title and the value, read from one
   * TypedArray.
   */
  public static int[] RunTypeView = R.styleable.RunTypeView;
  public static int RunTypeView_run_type_image = R.styleable.RunTypeView_run_type_image;
  public static int RunTypeView_run_type_title = R.styleable.RunTypeView_run_type_title;
  public static int RunTypeView_run_type_value = R.styleable.RunTypeView_run_type_value;
  /**
   * RunningButtonView's three positions are btnBg, iconImage and runTitle. They are unrelated to
   * RunTypeView despite the similar purpose of their names.
   */
  public static int[] RunningButtonView = R.styleable.RunningButtonView;
  public static int RunningButtonView_btnBg = R.styleable.RunningButtonView_btnBg;
  public static int RunningButtonView_iconImage = R.styleable.RunningButtonView_iconImage;
  public static int RunningButtonView_runTitle = R.styleable.RunningButtonView_runTitle;
  /**
   * ShadowImageView has three positions. shadowSrc is read like any other entry, through the index
   * that follows, not as a resource id of its own.
   */
  public static int[] ShadowImageView = R.styleable.ShadowImageView;
  public static int ShadowImageView_shadowColor = R.styleable.ShadowImageView_shadowColor;
  public static int ShadowImageView_shadowRound = R.styleable.ShadowImageView_shadowRound;
  public static int ShadowImageView_shadowSrc = R.styleable.ShadowImageView_shadowSrc;
  /**
   * The sav_ prefix is part of each attr name, so the fields read
   * StackedAvatarsView_sav_borderColor and so on, and the prefix cannot be dropped from a field
   * name.
   */
  public static int[] StackedAvatarsView = R.styleable.StackedAvatarsView;
  public static int StackedAvatarsView_sav_borderColor = R.styleable.StackedAvatarsView_sav_borderColor;
  public static int StackedAvatarsView_sav_borderWidth = R.styleable.StackedAvatarsView_sav_borderWidth;
  public static int StackedAvatarsView_sav_cornerRadius = R.styleable.StackedAvatarsView_sav_cornerRadius;
  public static int StackedAvatarsView_sav_overlapPercentage = R.styleable.StackedAvatarsView_sav_overlapPercentage;
  /**
   * SwipeMenuLayout has three positions: ios, leftSwipe and swipeEnable. They come from one
   * TypedArray obtained with the SwipeMenuLayout array.
   */
  public static int[] SwipeMenuLayout = R.styleable.SwipeMenuLayout;
  public static int SwipeMenuLayout_ios = R.styleable.SwipeMenuLayout_ios;
  public static int SwipeMenuLayout_leftSwipe = R.styleable.SwipeMenuLayout_leftSwipe;
  public static int SwipeMenuLayout_swipeEnable = R.styleable.SwipeMenuLayout_swipeEnable;
  /**
   * Eighteen entries, indexes 0 to 17. The left and right fields each come in matching groups, so
   * adding one side without the other leaves the groups uneven.
   */
  public static int[] VoteView = R.styleable.VoteView;
  /**
   * VoteView has both cornerRadius and bevelCornerRadius. These are distinct positions, so reading
   * one does not supply the other.
   */
  public static int VoteView_bevelAngle = R.styleable.VoteView_bevelAngle;
  public static int VoteView_bevelCornerRadius = R.styleable.VoteView_bevelCornerRadius;
  public static int VoteView_bevelDirection = R.styleable.VoteView_bevelDirection;
  public static int VoteView_borderWidth = R.styleable.VoteView_borderWidth;
  public static int VoteView_cornerRadius = R.styleable.VoteView_cornerRadius;
  public static int VoteView_gapWidth = R.styleable.VoteView_gapWidth;
  /**
   * The left and right entries are separate positions. A reader that handles both sides makes a
   * matching getter call for each.
   */
  public static int VoteView_leftBackgroundColor = R.styleable.VoteView_leftBackgroundColor;
  public static int VoteView_leftBorderColor = R.styleable.VoteView_leftBorderColor;
  public static int VoteView_leftPercentage = R.styleable.VoteView_leftPercentage;
  public static int VoteView_leftText = R.styleable.VoteView_leftText;
  public static int VoteView_optionTextSize = R.styleable.VoteView_optionTextSize;
  public static int VoteView_percentageTextColor = R.styleable.VoteView_percentageTextColor;
  public static int VoteView_percentageTextSize = R.styleable.VoteView_percentageTextSize;
  public static int VoteView_rightBackgroundColor = R.styleable.VoteView_rightBackgroundColor;
  public static int VoteView_rightBorderColor = R.styleable.VoteView_rightBorderColor;
  public static int VoteView_rightPercentage = R.styleable.VoteView_rightPercentage;
  public static int VoteView_rightText = R.styleable.VoteView_rightText;
  public static int VoteView_textColor = R.styleable.VoteView_textColor;
  /**
   * Thirty-three entries, indexes 0 to 32. The camelCase wheel names take indexes 0 to 10 and the
   * wheel_ names take 11 to 32.
   */
  public static int[] WheelView = R.styleable.WheelView;
  /**
   * WheelView mixes two name families in one table, wheelXxx and wheel_xxx, which are different
   * attrs. For example, WheelView_wheelTextSize and WheelView_wheel_itemTextSize are separate
   * positions, and reading one does not read the other.
   */
  public static int WheelView_wheelDividerColor = R.styleable.WheelView_wheelDividerColor;
  public static int WheelView_wheelDividerPadding = R.styleable.WheelView_wheelDividerPadding;
  public static int WheelView_wheelDividerSize = R.styleable.WheelView_wheelDividerSize;
  public static int WheelView_wheelGradient = R.styleable.WheelView_wheelGradient;
  public static int WheelView_wheelGravity = R.styleable.WheelView_wheelGravity;
  public static int WheelView_wheelItemCount = R.styleable.WheelView_wheelItemCount;
  public static int WheelView_wheelItemSize = R.styleable.WheelView_wheelItemSize;
  public static int WheelView_wheelOrientation = R.styleable.WheelView_wheelOrientation;
  public static int WheelView_wheelTextCenterColor = R.styleable.WheelView_wheelTextCenterColor;
  public static int WheelView_wheelTextColor = R.styleable.WheelView_wheelTextColor;
  public static int WheelView_wheelTextSize = R.styleable.WheelView_wheelTextSize;
  /**
   * From here the wheel_ family begins. Its fields are positions in the same WheelView array as
   * the camelCase family above, so they share one TypedArray.
   */
  public static int WheelView_wheel_atmosphericEnabled = R.styleable.WheelView_wheel_atmosphericEnabled;
  public static int WheelView_wheel_curtainColor = R.styleable.WheelView_wheel_curtainColor;
  public static int WheelView_wheel_curtainCorner = R.styleable.WheelView_wheel_curtainCorner;
  public static int WheelView_wheel_curtainEnabled = R.styleable.WheelView_wheel_curtainEnabled;
  public static int WheelView_wheel_curtainRadius = R.styleable.WheelView_wheel_curtainRadius;
  public static int WheelView_wheel_curvedEnabled = R.styleable.WheelView_wheel_curvedEnabled;
  public static int WheelView_wheel_curvedIndicatorSpace = R.styleable.WheelView_wheel_curvedIndicatorSpace;
  public static int WheelView_wheel_curvedMaxAngle = R.styleable.WheelView_wheel_curvedMaxAngle;
  public static int WheelView_wheel_cyclicEnabled = R.styleable.WheelView_wheel_cyclicEnabled;
  public static int WheelView_wheel_indicatorColor = R.styleable.WheelView_wheel_indicatorColor;
  public static int WheelView_wheel_indicatorEnabled = R.styleable.WheelView_wheel_indicatorEnabled;
  public static int WheelView_wheel_indicatorSize = R.styleable.WheelView_wheel_indicatorSize;
  public static int WheelView_wheel_itemSpace = R.styleable.WheelView_wheel_itemSpace;
  public static int WheelView_wheel_itemTextAlign = R.styleable.WheelView_wheel_itemTextAlign;
  public static int WheelView_wheel_itemTextBoldSelected = R.styleable.WheelView_wheel_itemTextBoldSelected;
  public static int WheelView_wheel_itemTextColor = R.styleable.WheelView_wheel_itemTextColor;
  public static int WheelView_wheel_itemTextColorSelected = R.styleable.WheelView_wheel_itemTextColorSelected;
  /**
   * wheel_itemTextSize and wheel_itemTextSizeSelected are separate positions. The same split holds
   * for the item text color pair just above.
   */
  public static int WheelView_wheel_itemTextSize = R.styleable.WheelView_wheel_itemTextSize;
  public static int WheelView_wheel_itemTextSizeSelected = R.styleable.WheelView_wheel_itemTextSizeSelected;
  public static int WheelView_wheel_maxWidthText = R.styleable.WheelView_wheel_maxWidthText;
  /**
   * wheel_sameWidthEnabled and wheel_maxWidthText are independent entries. Each is read through
   * its own index from the WheelView TypedArray.
   */
  public static int WheelView_wheel_sameWidthEnabled = R.styleable.WheelView_wheel_sameWidthEnabled;
  /**
   * The last index, which must stay one less than WheelView.length, here 33.
   */
  public static int WheelView_wheel_visibleItemCount = R.styleable.WheelView_wheel_visibleItemCount;
}
