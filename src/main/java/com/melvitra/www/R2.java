/*
 * Holds named int constants in nested classes, one per resource kind: styleable, style, layout,
 * menu, plurals, string, integer, id, anim, array and attr. There are no methods, no mutable state
 * and no required call order. Each field is a public static final int set from a literal, which
 * makes it a compile-time constant that Java copies into any class that reads it; a changed value
 * only reaches a caller once that caller is recompiled. Each nested class uses its own numeric
 * band (anim 1–68, attr 602–1013, layout 5062–5612, styleable 8284–8774), and no number in the
 * file appears twice, so any mix of these fields can share one switch without a duplicate-label
 * error.
 */
package com.melvitra.www;

/**
 * The class is final, so no subclass can add or hide constants. Its members are all static and are
 * reached through the type, as in R2.layout.banner (5111). Because these are constant variables,
 * reading one does not initialise R2 or the nested class, so nothing here runs at first use.
 */
public final class R2 {
    /**
     * Each name joins an owner and an attribute with an underscore, for example
     * RadarView_sweepColor. The number is not computed from the matching attr field:
     * attr.sweepColor is 839 and this one is 8504. A styleable field and its attr twin therefore
     * cannot be used in each other's place.
     */
    public static final class styleable {
        /**
         * The 491 fields from here down to the ucrop_UCropView block fill 8284 through 8774 with
         * no number skipped or repeated. Code that turns one of these values into an offset from
         * 8284 gets 0 for this first entry and 490 for the last.
         */
        public static final int GPUImageView_gpuimage_surface_type = 8284;
        public static final int GifTextureView_gifSource = 8285;
        public static final int GifTextureView_isOpaque = 8286;
        public static final int GifView_freezesAnimation = 8287;
        public static final int GifView_loopCount = 8288;
        /**
         * GradientColorItem is listed before GradientColor, yet its two values, 8301 and 8302,
         * come after GradientColor's range of 8289–8300. Source order and numeric order differ
         * here, so a lookup that walks values in ascending order meets these two items after the
         * twelve GradientColor entries.
         */
        public static final int GradientColorItem_android_color = 8301;
        public static final int GradientColorItem_android_offset = 8302;
        /**
         * The twelve GradientColor values are not numbered in the order they are listed. By value
         * they run startColor 8289, endColor 8290, type 8291, centerX 8292, centerY 8293,
         * gradientRadius 8294, tileMode 8295, centerColor 8296, startX 8297, startY 8298, endX
         * 8299, endY 8300. Reading them top to bottom does not give ascending numbers.
         */
        public static final int GradientColor_android_centerColor = 8296;
        public static final int GradientColor_android_centerX = 8292;
        public static final int GradientColor_android_centerY = 8293;
        public static final int GradientColor_android_endColor = 8290;
        public static final int GradientColor_android_endX = 8299;
        public static final int GradientColor_android_endY = 8300;
        public static final int GradientColor_android_gradientRadius = 8294;
        public static final int GradientColor_android_startColor = 8289;
        public static final int GradientColor_android_startX = 8297;
        public static final int GradientColor_android_startY = 8298;
        public static final int GradientColor_android_tileMode = 8295;
        public static final int GradientColor_android_type = 8291;
        /**
         * After the gradient blocks the count resumes at 8303. From here on, each owner's fields
         * ascend by one in listed order until the LinearLayoutCompat_Layout block breaks the
         * pattern.
         */
        public static final int IndexBar_indexBarPressBackground = 8303;
        public static final int IndexBar_indexBarTextSize = 8304;
        public static final int IndicatorView_indicator_count = 8305;
        public static final int IndicatorView_indicator_height = 8306;
        public static final int IndicatorView_indicator_margin_left = 8307;
        public static final int IndicatorView_indicator_n_resid = 8308;
        public static final int IndicatorView_indicator_s_resid = 8309;
        public static final int IndicatorView_indicator_width = 8310;
        /**
         * The six JCameraView values are 8311–8316 and follow alphabetical order of the attribute
         * part: duration_max, iconLeft, iconMargin, iconRight, iconSize, iconSrc.
         */
        public static final int JCameraView_duration_max = 8311;
        public static final int JCameraView_iconLeft = 8312;
        public static final int JCameraView_iconMargin = 8313;
        public static final int JCameraView_iconRight = 8314;
        public static final int JCameraView_iconSize = 8315;
        public static final int JCameraView_iconSrc = 8316;
        /**
         * The seven LikeOrNotView fields take 8317–8323. Their attr twins are move_multiplier 678,
         * rotation_direction 761, rotation_range 762, style_rotatable 829 and style_stratified
         * 830, so the gap between twin and styleable entry differs from field to field.
         */
        public static final int LikeOrNotView_animator_duration = 8317;
        public static final int LikeOrNotView_drag_scale = 8318;
        public static final int LikeOrNotView_move_multiplier = 8319;
        public static final int LikeOrNotView_rotation_direction = 8320;
        public static final int LikeOrNotView_rotation_range = 8321;
        public static final int LikeOrNotView_style_rotatable = 8322;
        public static final int LikeOrNotView_style_stratified = 8323;
        public static final int LineControllerView_canNav = 8324;
        public static final int LineControllerView_isBottom = 8325;
        public static final int LineControllerView_isSwitch = 8326;
        public static final int LineControllerView_name = 8327;
        public static final int LineControllerView_subject = 8328;
        /**
         * The suffix android_orientation appears under four owners with four numbers: here 8329,
         * LinearLayoutCompat 8331, RecyclerView 8507 and ViewPager2 8742. Matching on the suffix
         * alone would mix owners, so the owner prefix has to be part of any lookup.
         */
        public static final int LinearConstraintLayout_android_orientation = 8329;
        /**
         * Within LinearLayoutCompat, the android_-prefixed entries come first (8330–8334),
         * followed by the unprefixed ones in alphabetical order (8335–8338). The same split shows
         * up in MaterialButton, MenuItem, SearchView, SwitchCompat, TextInputLayout and Toolbar.
         * The prefixed group itself is not alphabetical (gravity, orientation, baselineAligned),
         * so alphabetical order cannot be assumed within it.
         */
        public static final int LinearLayoutCompat_android_gravity = 8330;
        public static final int LinearLayoutCompat_android_orientation = 8331;
        public static final int LinearLayoutCompat_android_baselineAligned = 8332;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8333;
        public static final int LinearLayoutCompat_android_weightSum = 8334;
        public static final int LinearLayoutCompat_divider = 8335;
        public static final int LinearLayoutCompat_dividerPadding = 8336;
        public static final int LinearLayoutCompat_measureWithLargestChild = 8337;
        public static final int LinearLayoutCompat_showDividers = 8338;
        /**
         * In the LinearLayoutCompat_Layout block, layout_height is listed before layout_width, but
         * the values read gravity 8339, width 8340, height 8341, weight 8342. Listed order does
         * not give value order here either.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8339;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 8341;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 8342;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 8340;
        /**
         * The two ListPopupWindow offsets are 8343 and 8344, horizontal first, in the same order
         * they are listed.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8343;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8344;
        /**
         * The four MaterialAlertDialog inset values 8345–8348 follow the side names
         * alphabetically: Bottom, End, Start, Top.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 8345;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 8346;
        public static final int MaterialAlertDialog_backgroundInsetStart = 8347;
        public static final int MaterialAlertDialog_backgroundInsetTop = 8348;
        /**
         * The five MaterialAlertDialogTheme fields 8349–8353 match attr entries 650–654 with the
         * same attribute names. The gap is 7699 for each of the five, which can be checked as 650
         * + 7699 = 8349.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8349;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8350;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8351;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8352;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8353;
        /**
         * MaterialButton has twenty fields, 8354 through 8373. The four android_inset values come
         * first, in Left, Right, Top, Bottom order, then android_checkable, then the unprefixed
         * attributes in alphabetical order.
         */
        public static final int MaterialButton_android_insetLeft = 8354;
        public static final int MaterialButton_android_insetRight = 8355;
        public static final int MaterialButton_android_insetTop = 8356;
        public static final int MaterialButton_android_insetBottom = 8357;
        public static final int MaterialButton_android_checkable = 8358;
        public static final int MaterialButton_backgroundTint = 8359;
        public static final int MaterialButton_backgroundTintMode = 8360;
        public static final int MaterialButton_cornerRadius = 8361;
        public static final int MaterialButton_elevation = 8362;
        public static final int MaterialButton_icon = 8363;
        public static final int MaterialButton_iconGravity = 8364;
        public static final int MaterialButton_iconPadding = 8365;
        public static final int MaterialButton_iconSize = 8366;
        public static final int MaterialButton_iconTint = 8367;
        public static final int MaterialButton_iconTintMode = 8368;
        public static final int MaterialButton_rippleColor = 8369;
        public static final int MaterialButton_shapeAppearance = 8370;
        public static final int MaterialButton_shapeAppearanceOverlay = 8371;
        public static final int MaterialButton_strokeColor = 8372;
        public static final int MaterialButton_strokeWidth = 8373;
        /**
         * MaterialButtonToggleGroup has two fields. singleSelection at 8375 has the attr twin
         * singleSelection at 798.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 8374;
        public static final int MaterialButtonToggleGroup_singleSelection = 8375;
        /**
         * In MaterialCalendar, android_windowFullscreen takes the first slot, 8376. The eight
         * unprefixed style and colour attributes follow at 8377–8384.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 8376;
        public static final int MaterialCalendar_dayInvalidStyle = 8377;
        public static final int MaterialCalendar_daySelectedStyle = 8378;
        public static final int MaterialCalendar_dayStyle = 8379;
        public static final int MaterialCalendar_dayTodayStyle = 8380;
        public static final int MaterialCalendar_rangeFillColor = 8381;
        public static final int MaterialCalendar_yearSelectedStyle = 8382;
        public static final int MaterialCalendar_yearStyle = 8383;
        public static final int MaterialCalendar_yearTodayStyle = 8384;
        /**
         * MaterialCalendarItem reuses MaterialButton's four inset suffixes, but at 8385–8388
         * rather than 8354–8357, a shift of 31. The same attribute name under a different owner
         * always needs its own field.
         */
        public static final int MaterialCalendarItem_android_insetLeft = 8385;
        public static final int MaterialCalendarItem_android_insetRight = 8386;
        public static final int MaterialCalendarItem_android_insetTop = 8387;
        public static final int MaterialCalendarItem_android_insetBottom = 8388;
        public static final int MaterialCalendarItem_itemFillColor = 8389;
        public static final int MaterialCalendarItem_itemShapeAppearance = 8390;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8391;
        public static final int MaterialCalendarItem_itemStrokeColor = 8392;
        public static final int MaterialCalendarItem_itemStrokeWidth = 8393;
        public static final int MaterialCalendarItem_itemTextColor = 8394;
        /**
         * MaterialCardView's ten fields run 8395–8404. Its rippleColor (8399) differs from
         * MaterialButton_rippleColor (8369) even though the attribute part is the same.
         */
        public static final int MaterialCardView_android_checkable = 8395;
        public static final int MaterialCardView_cardForegroundColor = 8396;
        public static final int MaterialCardView_checkedIcon = 8397;
        public static final int MaterialCardView_checkedIconTint = 8398;
        public static final int MaterialCardView_rippleColor = 8399;
        public static final int MaterialCardView_shapeAppearance = 8400;
        public static final int MaterialCardView_shapeAppearanceOverlay = 8401;
        public static final int MaterialCardView_state_dragged = 8402;
        public static final int MaterialCardView_strokeColor = 8403;
        public static final int MaterialCardView_strokeWidth = 8404;
        /**
         * The useMaterialThemeColors suffix appears three times: MaterialCheckBox 8406,
         * MaterialRadioButton 8407 and, further down, SwitchMaterial 8599. The attr field of the
         * same name is 962.
         */
        public static final int MaterialCheckBox_buttonTint = 8405;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8406;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8407;
        /**
         * The shapeAppearance and shapeAppearanceOverlay pair appears under MaterialButton
         * (8370/8371), MaterialCardView (8400/8401), here (8408/8409) and TextInputLayout
         * (8691/8692). The plain attr pair is 777 and 780.
         */
        public static final int MaterialShape_shapeAppearance = 8408;
        public static final int MaterialShape_shapeAppearanceOverlay = 8409;
        /**
         * android_lineHeight (8410) and lineHeight (8411) are separate fields that differ only by
         * the android_ prefix. The pattern repeats for MaterialTextView at 8413 and 8414, so the
         * prefix is significant when picking a field.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 8410;
        public static final int MaterialTextAppearance_lineHeight = 8411;
        public static final int MaterialTextView_android_textAppearance = 8412;
        public static final int MaterialTextView_android_lineHeight = 8413;
        public static final int MaterialTextView_lineHeight = 8414;
        /**
         * MenuGroup's six fields (8415–8420) are all android_-prefixed. android_enabled,
         * android_id and android_visible share suffixes with MenuItem but have different numbers.
         */
        public static final int MenuGroup_android_enabled = 8415;
        public static final int MenuGroup_android_id = 8416;
        public static final int MenuGroup_android_visible = 8417;
        public static final int MenuGroup_android_menuCategory = 8418;
        public static final int MenuGroup_android_orderInCategory = 8419;
        public static final int MenuGroup_android_checkableBehavior = 8420;
        /**
         * MenuItem holds twenty-three values, 8421–8443. The first thirteen are android_-prefixed
         * and the last ten are unprefixed in alphabetical order, from actionLayout to tooltipText.
         */
        public static final int MenuItem_android_icon = 8421;
        public static final int MenuItem_android_enabled = 8422;
        public static final int MenuItem_android_id = 8423;
        public static final int MenuItem_android_checked = 8424;
        public static final int MenuItem_android_visible = 8425;
        public static final int MenuItem_android_menuCategory = 8426;
        public static final int MenuItem_android_orderInCategory = 8427;
        public static final int MenuItem_android_title = 8428;
        public static final int MenuItem_android_titleCondensed = 8429;
        public static final int MenuItem_android_alphabeticShortcut = 8430;
        public static final int MenuItem_android_numericShortcut = 8431;
        public static final int MenuItem_android_checkable = 8432;
        public static final int MenuItem_android_onClick = 8433;
        public static final int MenuItem_actionLayout = 8434;
        public static final int MenuItem_actionProviderClass = 8435;
        public static final int MenuItem_actionViewClass = 8436;
        public static final int MenuItem_alphabeticModifiers = 8437;
        public static final int MenuItem_contentDescription = 8438;
        public static final int MenuItem_iconTint = 8439;
        public static final int MenuItem_iconTintMode = 8440;
        public static final int MenuItem_numericModifiers = 8441;
        public static final int MenuItem_showAsAction = 8442;
        public static final int MenuItem_tooltipText = 8443;
        /**
         * MenuView's seven android_ fields take 8444–8450, and its two unprefixed fields take 8451
         * and 8452. preserveIconSpacing and subMenuArrow have attr twins at 736 and 831.
         */
        public static final int MenuView_android_windowAnimationStyle = 8444;
        public static final int MenuView_android_itemTextAppearance = 8445;
        public static final int MenuView_android_horizontalDivider = 8446;
        public static final int MenuView_android_verticalDivider = 8447;
        public static final int MenuView_android_headerBackground = 8448;
        public static final int MenuView_android_itemBackground = 8449;
        public static final int MenuView_android_itemIconDisabledAlpha = 8450;
        public static final int MenuView_preserveIconSpacing = 8451;
        public static final int MenuView_subMenuArrow = 8452;
        /**
         * NavigationView's twenty-one fields span 8453–8473. Its elevation value 8456 is not the
         * same as MaterialButton_elevation 8362 or SnackbarLayout_elevation 8562.
         */
        public static final int NavigationView_android_background = 8453;
        public static final int NavigationView_android_fitsSystemWindows = 8454;
        public static final int NavigationView_android_maxWidth = 8455;
        public static final int NavigationView_elevation = 8456;
        public static final int NavigationView_headerLayout = 8457;
        public static final int NavigationView_itemBackground = 8458;
        public static final int NavigationView_itemHorizontalPadding = 8459;
        public static final int NavigationView_itemIconPadding = 8460;
        public static final int NavigationView_itemIconSize = 8461;
        public static final int NavigationView_itemIconTint = 8462;
        public static final int NavigationView_itemMaxLines = 8463;
        public static final int NavigationView_itemShapeAppearance = 8464;
        public static final int NavigationView_itemShapeAppearanceOverlay = 8465;
        public static final int NavigationView_itemShapeFillColor = 8466;
        public static final int NavigationView_itemShapeInsetBottom = 8467;
        public static final int NavigationView_itemShapeInsetEnd = 8468;
        public static final int NavigationView_itemShapeInsetStart = 8469;
        public static final int NavigationView_itemShapeInsetTop = 8470;
        public static final int NavigationView_itemTextAppearance = 8471;
        public static final int NavigationView_itemTextColor = 8472;
        public static final int NavigationView_menu = 8473;
        /**
         * The ten PasswordInputView values 8474–8483 are in alphabetical order of the attribute
         * part, from captchaBorderColor to captchaWidth.
         */
        public static final int PasswordInputView_captchaBorderColor = 8474;
        public static final int PasswordInputView_captchaBorderRadius = 8475;
        public static final int PasswordInputView_captchaBorderWidth = 8476;
        public static final int PasswordInputView_captchaColor = 8477;
        public static final int PasswordInputView_captchaLength = 8478;
        public static final int PasswordInputView_captchaRadius = 8479;
        public static final int PasswordInputView_captchaTextSize = 8480;
        public static final int PasswordInputView_captchaViewPadding = 8481;
        public static final int PasswordInputView_captchaViewSize = 8482;
        public static final int PasswordInputView_captchaWidth = 8483;
        /**
         * PictureLongScaleImageView's six fields (8484–8489) pair with attr entries panEnabled
         * 693, quickScaleEnabled 749, src 808, tileBackgroundColor 916 and zoomEnabled 1013. No
         * single offset links the two sides.
         */
        public static final int PictureLongScaleImageView_assetName = 8484;
        public static final int PictureLongScaleImageView_panEnabled = 8485;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 8486;
        public static final int PictureLongScaleImageView_src = 8487;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 8488;
        public static final int PictureLongScaleImageView_zoomEnabled = 8489;
        /**
         * PopupWindow takes 8490–8492. PopupWindowBackgroundState_state_above_anchor at 8493 is a
         * separate owner with one field.
         */
        public static final int PopupWindow_android_popupBackground = 8490;
        public static final int PopupWindow_android_popupAnimationStyle = 8491;
        public static final int PopupWindow_overlapAnchor = 8492;
        public static final int PopupWindowBackgroundState_state_above_anchor = 8493;
        /**
         * PreviewView's two values are 8494 and 8495. The scaleType attr twin is 763.
         */
        public static final int PreviewView_implementationMode = 8494;
        public static final int PreviewView_scaleType = 8495;
        /**
         * RadarView's nine fields are 8496–8504. Three of them, raindropColor, raindropNum and
         * showRaindrop, match attr entries 752, 753 and 791.
         */
        public static final int RadarView_circleColor = 8496;
        public static final int RadarView_circleNum = 8497;
        public static final int RadarView_flicker = 8498;
        public static final int RadarView_raindropColor = 8499;
        public static final int RadarView_raindropNum = 8500;
        public static final int RadarView_showCross = 8501;
        public static final int RadarView_showRaindrop = 8502;
        public static final int RadarView_speed = 8503;
        public static final int RadarView_sweepColor = 8504;
        public static final int RecycleListView_paddingBottomNoButtons = 8505;
        public static final int RecycleListView_paddingTopNoTitle = 8506;
        /**
         * RecyclerView's twelve values run 8507–8518: three android_ entries first, then nine in
         * alphabetical order.
         */
        public static final int RecyclerView_android_orientation = 8507;
        public static final int RecyclerView_android_clipToPadding = 8508;
        public static final int RecyclerView_android_descendantFocusability = 8509;
        public static final int RecyclerView_fastScrollEnabled = 8510;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8511;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8512;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8513;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8514;
        public static final int RecyclerView_layoutManager = 8515;
        public static final int RecyclerView_reverseLayout = 8516;
        public static final int RecyclerView_spanCount = 8517;
        public static final int RecyclerView_stackFromEnd = 8518;
        /**
         * SVGAImageView_loopCount (8523) and GifView_loopCount (8288) share the attr field
         * loopCount at 648 but are distinct numbers.
         */
        public static final int SVGAImageView_antiAlias = 8519;
        public static final int SVGAImageView_autoPlay = 8520;
        public static final int SVGAImageView_clearsAfterStop = 8521;
        public static final int SVGAImageView_fillMode = 8522;
        public static final int SVGAImageView_loopCount = 8523;
        public static final int SVGAImageView_source = 8524;
        /**
         * Two single-field owners follow each other here: ScrimInsetsFrameLayout at 8525 and
         * ScrollingViewBehavior_Layout at 8526.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8525;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8526;
        /**
         * SearchView's seventeen fields run 8527–8543. Its android_maxWidth (8528) is distinct
         * from NavigationView_android_maxWidth 8455 and SnackbarLayout_android_maxWidth 8558.
         */
        public static final int SearchView_android_focusable = 8527;
        public static final int SearchView_android_maxWidth = 8528;
        public static final int SearchView_android_inputType = 8529;
        public static final int SearchView_android_imeOptions = 8530;
        public static final int SearchView_closeIcon = 8531;
        public static final int SearchView_commitIcon = 8532;
        public static final int SearchView_defaultQueryHint = 8533;
        public static final int SearchView_goIcon = 8534;
        public static final int SearchView_iconifiedByDefault = 8535;
        public static final int SearchView_layout = 8536;
        public static final int SearchView_queryBackground = 8537;
        public static final int SearchView_queryHint = 8538;
        public static final int SearchView_searchHintIcon = 8539;
        public static final int SearchView_searchIcon = 8540;
        public static final int SearchView_submitBackground = 8541;
        public static final int SearchView_suggestionRowLayout = 8542;
        public static final int SearchView_voiceIcon = 8543;
        /**
         * ShadeImageView's shadeRadio 8544 and shadeWidth 8545 map to attr shadeRadio 775 and
         * shadeWidth 776. The gap is 7769 for both.
         */
        public static final int ShadeImageView_shadeRadio = 8544;
        public static final int ShadeImageView_shadeWidth = 8545;
        /**
         * ShapeAppearance has ten fields: cornerFamily plus four per-corner variants (8546–8550),
         * then cornerSize plus four per-corner variants (8551–8555). Within each five, the corners
         * run BottomLeft, BottomRight, TopLeft, TopRight.
         */
        public static final int ShapeAppearance_cornerFamily = 8546;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8547;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8548;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8549;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8550;
        public static final int ShapeAppearance_cornerSize = 8551;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8552;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8553;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8554;
        public static final int ShapeAppearance_cornerSizeTopRight = 8555;
        /**
         * Snackbar has two style fields (8556–8557). SnackbarLayout is a separate owner with six
         * fields (8558–8563).
         */
        public static final int Snackbar_snackbarButtonStyle = 8556;
        public static final int Snackbar_snackbarStyle = 8557;
        public static final int SnackbarLayout_android_maxWidth = 8558;
        public static final int SnackbarLayout_actionTextColorAlpha = 8559;
        public static final int SnackbarLayout_animationMode = 8560;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8561;
        public static final int SnackbarLayout_elevation = 8562;
        public static final int SnackbarLayout_maxActionInlineWidth = 8563;
        /**
         * The eight SoulPlanetsView fields are listed out of numeric order. By value they follow
         * the attribute names alphabetically: autoScrollMode 8564, darkColor 8565, lightColor
         * 8566, manualScroll 8567, radiusPercent 8568, scrollSpeed 8569, startAngleX 8570,
         * startAngleY 8571.
         */
        public static final int SoulPlanetsView_radiusPercent = 8568;
        public static final int SoulPlanetsView_autoScrollMode = 8564;
        public static final int SoulPlanetsView_scrollSpeed = 8569;
        public static final int SoulPlanetsView_darkColor = 8565;
        public static final int SoulPlanetsView_lightColor = 8566;
        public static final int SoulPlanetsView_startAngleY = 8571;
        public static final int SoulPlanetsView_startAngleX = 8570;
        public static final int SoulPlanetsView_manualScroll = 8567;
        /**
         * Spinner's four android_ fields take 8572–8575. popupTheme at 8576 shares its suffix with
         * Toolbar_popupTheme 8719.
         */
        public static final int Spinner_android_entries = 8572;
        public static final int Spinner_android_popupBackground = 8573;
        public static final int Spinner_android_prompt = 8574;
        public static final int Spinner_android_dropDownWidth = 8575;
        public static final int Spinner_popupTheme = 8576;
        /**
         * StateListDrawable's six values are 8577–8582. StateListDrawableItem_android_drawable at
         * 8583 belongs to a separate owner.
         */
        public static final int StateListDrawable_android_dither = 8577;
        public static final int StateListDrawable_android_visible = 8578;
        public static final int StateListDrawable_android_variablePadding = 8579;
        public static final int StateListDrawable_android_constantSize = 8580;
        public static final int StateListDrawable_android_enterFadeDuration = 8581;
        public static final int StateListDrawable_android_exitFadeDuration = 8582;
        public static final int StateListDrawableItem_android_drawable = 8583;
        public static final int StatusBarHeightView_use_type = 8584;
        /**
         * SwitchCompat's fourteen fields run 8585–8598, three android_ entries followed by eleven
         * unprefixed ones. Its thumbTint and trackTint have attr twins at 911 and 942.
         */
        public static final int SwitchCompat_android_textOn = 8585;
        public static final int SwitchCompat_android_textOff = 8586;
        public static final int SwitchCompat_android_thumb = 8587;
        public static final int SwitchCompat_showText = 8588;
        public static final int SwitchCompat_splitTrack = 8589;
        public static final int SwitchCompat_switchMinWidth = 8590;
        public static final int SwitchCompat_switchPadding = 8591;
        public static final int SwitchCompat_switchTextAppearance = 8592;
        public static final int SwitchCompat_thumbTextPadding = 8593;
        public static final int SwitchCompat_thumbTint = 8594;
        public static final int SwitchCompat_thumbTintMode = 8595;
        public static final int SwitchCompat_track = 8596;
        public static final int SwitchCompat_trackTint = 8597;
        public static final int SwitchCompat_trackTintMode = 8598;
        public static final int SwitchMaterial_useMaterialThemeColors = 8599;
        /**
         * The four SynthesizedImageView fields (8600–8603) match attr 844–847 one to one, a
         * constant gap of 7756.
         */
        public static final int SynthesizedImageView_synthesized_default_image = 8600;
        public static final int SynthesizedImageView_synthesized_image_bg = 8601;
        public static final int SynthesizedImageView_synthesized_image_gap = 8602;
        public static final int SynthesizedImageView_synthesized_image_size = 8603;
        /**
         * TabItem has three android_ fields (8604–8606). TabLayout follows with twenty-five
         * fields, 8607–8631, and the attr side holds the same tab* names at 848–873, except that
         * attr also has tabStyle at 870, which this block does not list.
         */
        public static final int TabItem_android_icon = 8604;
        public static final int TabItem_android_layout = 8605;
        public static final int TabItem_android_text = 8606;
        public static final int TabLayout_tabBackground = 8607;
        public static final int TabLayout_tabContentStart = 8608;
        public static final int TabLayout_tabGravity = 8609;
        public static final int TabLayout_tabIconTint = 8610;
        public static final int TabLayout_tabIconTintMode = 8611;
        public static final int TabLayout_tabIndicator = 8612;
        public static final int TabLayout_tabIndicatorAnimationDuration = 8613;
        public static final int TabLayout_tabIndicatorColor = 8614;
        public static final int TabLayout_tabIndicatorFullWidth = 8615;
        public static final int TabLayout_tabIndicatorGravity = 8616;
        public static final int TabLayout_tabIndicatorHeight = 8617;
        public static final int TabLayout_tabInlineLabel = 8618;
        public static final int TabLayout_tabMaxWidth = 8619;
        public static final int TabLayout_tabMinWidth = 8620;
        public static final int TabLayout_tabMode = 8621;
        public static final int TabLayout_tabPadding = 8622;
        public static final int TabLayout_tabPaddingBottom = 8623;
        public static final int TabLayout_tabPaddingEnd = 8624;
        public static final int TabLayout_tabPaddingStart = 8625;
        public static final int TabLayout_tabPaddingTop = 8626;
        public static final int TabLayout_tabRippleColor = 8627;
        public static final int TabLayout_tabSelectedTextColor = 8628;
        public static final int TabLayout_tabTextAppearance = 8629;
        public static final int TabLayout_tabTextColor = 8630;
        public static final int TabLayout_tabUnboundedRipple = 8631;
        /**
         * TextAppearance has sixteen fields, 8632–8647. It has both android_fontFamily (8642) and
         * fontFamily (8644), separated by android_textFontWeight at 8643.
         */
        public static final int TextAppearance_android_textSize = 8632;
        public static final int TextAppearance_android_typeface = 8633;
        public static final int TextAppearance_android_textStyle = 8634;
        public static final int TextAppearance_android_textColor = 8635;
        public static final int TextAppearance_android_textColorHint = 8636;
        public static final int TextAppearance_android_textColorLink = 8637;
        public static final int TextAppearance_android_shadowColor = 8638;
        public static final int TextAppearance_android_shadowDx = 8639;
        public static final int TextAppearance_android_shadowDy = 8640;
        public static final int TextAppearance_android_shadowRadius = 8641;
        public static final int TextAppearance_android_fontFamily = 8642;
        public static final int TextAppearance_android_textFontWeight = 8643;
        public static final int TextAppearance_fontFamily = 8644;
        public static final int TextAppearance_fontVariationSettings = 8645;
        public static final int TextAppearance_textAllCaps = 8646;
        public static final int TextAppearance_textLocale = 8647;
        /**
         * TextInputLayout is the largest owner in this class, with fifty fields from 8648 to 8697.
         * The passwordToggle fields (8686–8690) have attr twins at 697–701, a gap of 7989.
         */
        public static final int TextInputLayout_android_textColorHint = 8648;
        public static final int TextInputLayout_android_hint = 8649;
        public static final int TextInputLayout_boxBackgroundColor = 8650;
        public static final int TextInputLayout_boxBackgroundMode = 8651;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8652;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8653;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8654;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8655;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8656;
        public static final int TextInputLayout_boxStrokeColor = 8657;
        public static final int TextInputLayout_boxStrokeWidth = 8658;
        public static final int TextInputLayout_boxStrokeWidthFocused = 8659;
        public static final int TextInputLayout_counterEnabled = 8660;
        public static final int TextInputLayout_counterMaxLength = 8661;
        public static final int TextInputLayout_counterOverflowTextAppearance = 8662;
        public static final int TextInputLayout_counterOverflowTextColor = 8663;
        public static final int TextInputLayout_counterTextAppearance = 8664;
        public static final int TextInputLayout_counterTextColor = 8665;
        public static final int TextInputLayout_endIconCheckable = 8666;
        public static final int TextInputLayout_endIconContentDescription = 8667;
        public static final int TextInputLayout_endIconDrawable = 8668;
        public static final int TextInputLayout_endIconMode = 8669;
        public static final int TextInputLayout_endIconTint = 8670;
        public static final int TextInputLayout_endIconTintMode = 8671;
        public static final int TextInputLayout_errorEnabled = 8672;
        public static final int TextInputLayout_errorIconDrawable = 8673;
        public static final int TextInputLayout_errorIconTint = 8674;
        public static final int TextInputLayout_errorIconTintMode = 8675;
        public static final int TextInputLayout_errorTextAppearance = 8676;
        public static final int TextInputLayout_errorTextColor = 8677;
        public static final int TextInputLayout_helperText = 8678;
        public static final int TextInputLayout_helperTextEnabled = 8679;
        public static final int TextInputLayout_helperTextTextAppearance = 8680;
        public static final int TextInputLayout_helperTextTextColor = 8681;
        public static final int TextInputLayout_hintAnimationEnabled = 8682;
        public static final int TextInputLayout_hintEnabled = 8683;
        public static final int TextInputLayout_hintTextAppearance = 8684;
        public static final int TextInputLayout_hintTextColor = 8685;
        public static final int TextInputLayout_passwordToggleContentDescription = 8686;
        public static final int TextInputLayout_passwordToggleDrawable = 8687;
        public static final int TextInputLayout_passwordToggleEnabled = 8688;
        public static final int TextInputLayout_passwordToggleTint = 8689;
        public static final int TextInputLayout_passwordToggleTintMode = 8690;
        public static final int TextInputLayout_shapeAppearance = 8691;
        public static final int TextInputLayout_shapeAppearanceOverlay = 8692;
        public static final int TextInputLayout_startIconCheckable = 8693;
        public static final int TextInputLayout_startIconContentDescription = 8694;
        public static final int TextInputLayout_startIconDrawable = 8695;
        public static final int TextInputLayout_startIconTint = 8696;
        public static final int TextInputLayout_startIconTintMode = 8697;
        /**
         * Theme_discreteSeekBarStyle is a one-field owner at 8698. ThemeEnforcement's three fields
         * follow at 8699–8701.
         */
        public static final int Theme_discreteSeekBarStyle = 8698;
        public static final int ThemeEnforcement_android_textAppearance = 8699;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8700;
        public static final int ThemeEnforcement_enforceTextAppearance = 8701;
        /**
         * Toolbar's thirty fields run 8702–8731. Toolbar_menu (8716) is different from
         * NavigationView_menu (8473), and attr.menu is 676.
         */
        public static final int Toolbar_android_gravity = 8702;
        public static final int Toolbar_android_minHeight = 8703;
        public static final int Toolbar_buttonGravity = 8704;
        public static final int Toolbar_collapseContentDescription = 8705;
        public static final int Toolbar_collapseIcon = 8706;
        public static final int Toolbar_contentInsetEnd = 8707;
        public static final int Toolbar_contentInsetEndWithActions = 8708;
        public static final int Toolbar_contentInsetLeft = 8709;
        public static final int Toolbar_contentInsetRight = 8710;
        public static final int Toolbar_contentInsetStart = 8711;
        public static final int Toolbar_contentInsetStartWithNavigation = 8712;
        public static final int Toolbar_logo = 8713;
        public static final int Toolbar_logoDescription = 8714;
        public static final int Toolbar_maxButtonHeight = 8715;
        public static final int Toolbar_menu = 8716;
        public static final int Toolbar_navigationContentDescription = 8717;
        public static final int Toolbar_navigationIcon = 8718;
        public static final int Toolbar_popupTheme = 8719;
        public static final int Toolbar_subtitle = 8720;
        public static final int Toolbar_subtitleTextAppearance = 8721;
        public static final int Toolbar_subtitleTextColor = 8722;
        public static final int Toolbar_title = 8723;
        public static final int Toolbar_titleMargin = 8724;
        public static final int Toolbar_titleMarginBottom = 8725;
        public static final int Toolbar_titleMarginEnd = 8726;
        public static final int Toolbar_titleMarginStart = 8727;
        public static final int Toolbar_titleMarginTop = 8728;
        public static final int Toolbar_titleMargins = 8729;
        public static final int Toolbar_titleTextAppearance = 8730;
        public static final int Toolbar_titleTextColor = 8731;
        /**
         * UserIconView's two fields are 8732 and 8733.
         */
        public static final int UserIconView_default_image = 8732;
        public static final int UserIconView_image_radius = 8733;
        /**
         * View has both android_theme (8734) and theme (8738), as well as android_focusable, which
         * also appears on SearchView at 8527 with a different number.
         */
        public static final int View_android_theme = 8734;
        public static final int View_android_focusable = 8735;
        public static final int View_paddingEnd = 8736;
        public static final int View_paddingStart = 8737;
        public static final int View_theme = 8738;
        /**
         * ViewBackgroundHelper's three fields are 8739–8741. backgroundTint and backgroundTintMode
         * also appear on MaterialButton at 8359 and 8360.
         */
        public static final int ViewBackgroundHelper_android_background = 8739;
        public static final int ViewBackgroundHelper_backgroundTint = 8740;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8741;
        public static final int ViewPager2_android_orientation = 8742;
        /**
         * ViewStubCompat's three android_ fields take 8743–8745. android_id here is distinct from
         * MenuGroup_android_id 8416 and MenuItem_android_id 8423.
         */
        public static final int ViewStubCompat_android_id = 8743;
        public static final int ViewStubCompat_android_layout = 8744;
        public static final int ViewStubCompat_android_inflatedId = 8745;
        /**
         * The six title-bar attributes here (8746–8751) match attr 987–992 with a gap of 7759.
         */
        public static final int WbcfTitleBarAttr_wbcf_bar_title = 8746;
        public static final int WbcfTitleBarAttr_wbcf_left_image = 8747;
        public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 8748;
        public static final int WbcfTitleBarAttr_wbcf_left_text = 8749;
        public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 8750;
        public static final int WbcfTitleBarAttr_wbcf_right_text = 8751;
        /**
         * The owner part here is pickerview, so the text after the first underscore,
         * wheelview_dividerColor, is the attr name, which is 993. All seven entries (8752–8758)
         * sit 7759 above their attr twins.
         */
        public static final int pickerview_wheelview_dividerColor = 8752;
        public static final int pickerview_wheelview_dividerWidth = 8753;
        public static final int pickerview_wheelview_gravity = 8754;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 8755;
        public static final int pickerview_wheelview_textColorCenter = 8756;
        public static final int pickerview_wheelview_textColorOut = 8757;
        public static final int pickerview_wheelview_textSize = 8758;
        /**
         * Here the owner itself contains an underscore, ucrop_AspectRatioTextView, so splitting
         * the name at its first underscore would give the wrong owner. The attribute part
         * ucrop_artv_ratio_title matches attr 945.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 8759;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 8760;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 8761;
        /**
         * The thirteen UCropView fields end the styleable band at 8774. Together with the three
         * entries above, these sixteen fields sit exactly 7814 above attr 945–960. For example,
         * 960 + 7814 = 8774 for ucrop_show_oval_crop_frame.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 8762;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 8763;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 8764;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 8765;
        public static final int ucrop_UCropView_ucrop_frame_color = 8766;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 8767;
        public static final int ucrop_UCropView_ucrop_grid_color = 8768;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 8769;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 8770;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 8771;
        public static final int ucrop_UCropView_ucrop_show_frame = 8772;
        public static final int ucrop_UCropView_ucrop_show_grid = 8773;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 8774;
    }

    /**
     * Style values start at 6875, one above the last string value 6874. They run through 7057,
     * with a single field at 7097.
     */
    public static final class style {
        /**
         * The first three style entries, 6875–6877, come before the Alert and Animation entries
         * and are in ascending order.
         */
        public static final int ActivityTheme = 6875;
        public static final int ActivityTranslucent = 6876;
        public static final int AgreeAgreementCheck = 6877;
        public static final int AlertButton = 6878;
        public static final int AlertDialog_AppCompat = 6879;
        public static final int AlertDialog_AppCompat_Light = 6880;
        public static final int Animation_AppCompat_Dialog = 6881;
        public static final int Animation_AppCompat_DropDownUp = 6882;
        public static final int Animation_AppCompat_Tooltip = 6883;
        public static final int Animation_Design_BottomSheetDialog = 6884;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6885;
        /**
         * AppTheme is 6886, and the next line, BaseDialog, jumps to 7097, forty above the last
         * shown style value 7057. Sorting this class by value therefore moves BaseDialog from here
         * to the end.
         */
        public static final int AppTheme = 6886;
        public static final int BaseDialog = 7097;
        /**
         * From Base_AlertDialog_AppCompat at 6887, each line adds one through
         * Base_Widget_AppCompat_Light_ActionBar_TabBar at 7057. That is 171 consecutive values.
         */
        public static final int Base_AlertDialog_AppCompat = 6887;
        public static final int Base_AlertDialog_AppCompat_Light = 6888;
        public static final int Base_Animation_AppCompat_Dialog = 6889;
        public static final int Base_Animation_AppCompat_DropDownUp = 6890;
        public static final int Base_Animation_AppCompat_Tooltip = 6891;
        public static final int Base_CardView = 6892;
        public static final int Base_DialogWindowTitle_AppCompat = 6893;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6894;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6895;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6896;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6897;
        public static final int Base_TextAppearance_AppCompat = 6898;
        public static final int Base_TextAppearance_AppCompat_Body1 = 6899;
        public static final int Base_TextAppearance_AppCompat_Body2 = 6900;
        public static final int Base_TextAppearance_AppCompat_Button = 6901;
        public static final int Base_TextAppearance_AppCompat_Caption = 6902;
        public static final int Base_TextAppearance_AppCompat_Display1 = 6903;
        public static final int Base_TextAppearance_AppCompat_Display2 = 6904;
        public static final int Base_TextAppearance_AppCompat_Display3 = 6905;
        public static final int Base_TextAppearance_AppCompat_Display4 = 6906;
        public static final int Base_TextAppearance_AppCompat_Headline = 6907;
        public static final int Base_TextAppearance_AppCompat_Inverse = 6908;
        public static final int Base_TextAppearance_AppCompat_Large = 6909;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6910;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6911;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6912;
        public static final int Base_TextAppearance_AppCompat_Medium = 6913;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6914;
        public static final int Base_TextAppearance_AppCompat_Menu = 6915;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 6916;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6917;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6918;
        public static final int Base_TextAppearance_AppCompat_Small = 6919;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6920;
        public static final int Base_TextAppearance_AppCompat_Subhead = 6921;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6922;
        public static final int Base_TextAppearance_AppCompat_Title = 6923;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6924;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 6925;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6926;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6927;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6928;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6929;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6930;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6931;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6932;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 6933;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6934;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6935;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6936;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6937;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6938;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6939;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6940;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6941;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6942;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 6943;
        public static final int Base_TextAppearance_MaterialComponents_Button = 6944;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 6945;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 6946;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6947;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6948;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 6949;
        /**
         * The Base_Theme_AppCompat entries take 6950–6963, and the MaterialComponents theme
         * entries follow at 6964–6982. Light and Dialog variants are interleaved by name, not
         * grouped by type.
         */
        public static final int Base_Theme_AppCompat = 6950;
        public static final int Base_Theme_AppCompat_CompactMenu = 6951;
        public static final int Base_Theme_AppCompat_Dialog = 6952;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 6953;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 6954;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 6955;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 6956;
        public static final int Base_Theme_AppCompat_Light = 6957;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 6958;
        public static final int Base_Theme_AppCompat_Light_Dialog = 6959;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 6960;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 6961;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 6962;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 6963;
        public static final int Base_Theme_MaterialComponents = 6964;
        public static final int Base_Theme_MaterialComponents_Bridge = 6965;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 6966;
        public static final int Base_Theme_MaterialComponents_Dialog = 6967;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 6968;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 6969;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 6970;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 6971;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 6972;
        public static final int Base_Theme_MaterialComponents_Light = 6973;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 6974;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 6975;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6976;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 6977;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 6978;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 6979;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 6980;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 6981;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 6982;
        public static final int Base_Theme_NoActionBar = 6983;
        public static final int Base_ThemeOverlay_AppCompat = 6984;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 6985;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 6986;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 6987;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 6988;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 6989;
        public static final int Base_ThemeOverlay_AppCompat_Light = 6990;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 6991;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 6992;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6993;
        /**
         * The V-numbered groups are ordered as text, not as numbers. V14 starts at 6994, then V21,
         * V22, V23, V26 and V28 end at 7019, and V7 comes after them at 7020 because the character
         * 7 sorts after 2.
         */
        public static final int Base_V14_Theme_MaterialComponents = 6994;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 6995;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 6996;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 6997;
        public static final int Base_V14_Theme_MaterialComponents_Light = 6998;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 6999;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7000;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 7001;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 7002;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 7003;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 7004;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7005;
        public static final int Base_V21_Theme_AppCompat = 7006;
        public static final int Base_V21_Theme_AppCompat_Dialog = 7007;
        public static final int Base_V21_Theme_AppCompat_Light = 7008;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 7009;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 7010;
        public static final int Base_V22_Theme_AppCompat = 7011;
        public static final int Base_V22_Theme_AppCompat_Light = 7012;
        public static final int Base_V23_Theme_AppCompat = 7013;
        public static final int Base_V23_Theme_AppCompat_Light = 7014;
        public static final int Base_V26_Theme_AppCompat = 7015;
        public static final int Base_V26_Theme_AppCompat_Light = 7016;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 7017;
        public static final int Base_V28_Theme_AppCompat = 7018;
        public static final int Base_V28_Theme_AppCompat_Light = 7019;
        public static final int Base_V7_Theme_AppCompat = 7020;
        public static final int Base_V7_Theme_AppCompat_Dialog = 7021;
        public static final int Base_V7_Theme_AppCompat_Light = 7022;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 7023;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 7024;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 7025;
        public static final int Base_V7_Widget_AppCompat_EditText = 7026;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 7027;
        /**
         * The Base_Widget_AppCompat entries begin at 7028, right after the V7 block ends at 7027.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 7028;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 7029;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 7030;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 7031;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 7032;
        public static final int Base_Widget_AppCompat_ActionButton = 7033;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 7034;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 7035;
        public static final int Base_Widget_AppCompat_ActionMode = 7036;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 7037;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 7038;
        public static final int Base_Widget_AppCompat_Button = 7039;
        public static final int Base_Widget_AppCompat_Button_Borderless = 7040;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 7041;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 7042;
        public static final int Base_Widget_AppCompat_Button_Colored = 7043;
        public static final int Base_Widget_AppCompat_Button_Small = 7044;
        public static final int Base_Widget_AppCompat_ButtonBar = 7045;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 7046;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 7047;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 7048;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 7049;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 7050;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 7051;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 7052;
        public static final int Base_Widget_AppCompat_EditText = 7053;
        public static final int Base_Widget_AppCompat_ImageButton = 7054;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 7055;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 7056;
        /**
         * This is the highest contiguous style value, 7057. The only larger style number in this
         * class is BaseDialog's 7097.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 7057;
    };

    /**
     * Layout holds 551 fields, 5062 through 5612, with no gap. The first 335 are written in
     * decimal with blank lines between them, and the remaining 216 in hexadecimal.
     */
    public static final class layout {
        /**
         * The decimal fields are written with no spaces around the equals sign and a blank line
         * after each. Formatting has no effect on the value, which is a plain int like the hex
         * entries below.
         */
        public static final int abc_action_bar_title_item=5062;

        public static final int abc_action_bar_up_container=5063;

        public static final int abc_action_menu_item_layout=5064;

        public static final int abc_action_menu_layout=5065;

        public static final int abc_action_mode_bar=5066;

        public static final int abc_action_mode_close_item_material=5067;

        public static final int abc_activity_chooser_view=5068;

        public static final int abc_activity_chooser_view_list_item=5069;

        public static final int abc_alert_dialog_button_bar_material=5070;

        public static final int abc_alert_dialog_material=5071;

        public static final int abc_alert_dialog_title_material=5072;

        public static final int abc_cascading_menu_item_layout=5073;

        public static final int abc_dialog_title_material=5074;

        public static final int abc_expanded_menu_layout=5075;

        public static final int abc_list_menu_item_checkbox=5076;

        public static final int abc_list_menu_item_icon=5077;

        public static final int abc_list_menu_item_layout=5078;

        public static final int abc_list_menu_item_radio=5079;

        public static final int abc_popup_menu_header_item_layout=5080;

        public static final int abc_popup_menu_item_layout=5081;

        public static final int abc_screen_content_include=5082;

        public static final int abc_screen_simple=5083;

        public static final int abc_screen_simple_overlay_action_mode=5084;

        public static final int abc_screen_toolbar=5085;

        public static final int abc_search_dropdown_item_icons_2line=5086;

        public static final int abc_search_view=5087;

        public static final int abc_select_dialog_material=5088;

        public static final int abc_tooltip=5089;

        /**
         * ac_record_audio (5090) follows the abc_ entries because b sorts before c at the second
         * character. Numeric order here tracks that name order.
         */
        public static final int ac_record_audio=5090;

        public static final int ac_record_video=5091;

        public static final int ac_webview=5092;

        public static final int activity_album_select=5093;

        public static final int activity_camera=5094;

        public static final int activity_change_avatar_photo=5095;

        public static final int activity_change_photo=5096;

        public static final int activity_image_select=5097;

        public static final int activity_login=5098;

        public static final int activity_main=5099;

        public static final int activity_one_on_one=5100;

        public static final int activity_photo_view=5101;

        public static final int activity_play_gift_animation=5102;

        public static final int activity_report=5103;

        public static final int activity_sandweb=5104;

        public static final int activity_splash=5105;

        public static final int activity_video_view=5106;

        public static final int adapter_recommend=5107;

        public static final int audiocall_activity_call_history=5108;

        public static final int authsdk_dialog_layout=5109;

        public static final int authsdk_loading_dialog_layout=5110;

        public static final int banner=5111;

        public static final int brvah_quick_view_load_more=5112;

        public static final int chat_input_camera_view=5113;

        public static final int chat_input_layout=5114;

        public static final int chat_input_layout_actoin=5115;

        public static final int chat_inputmore_fragment=5116;

        public static final int chat_inputmore_layout=5117;

        public static final int chat_layout=5118;

        public static final int chat_notice_layout=5119;

        public static final int contact_friend_profile_layout=5120;

        public static final int contact_layout=5121;

        public static final int contact_list=5122;

        public static final int contact_selecable_adapter_item=5123;

        public static final int conversation_adapter=5124;

        public static final int conversation_custom_adapter=5125;

        public static final int conversation_forward_label_adapter=5126;

        public static final int conversation_forward_select_adapter=5127;

        public static final int conversation_layout=5128;

        public static final int conversation_search_adapter=5129;

        /**
         * The double underscore in crop__activity_crop is part of the field name. Writing it with
         * one underscore names a different, undeclared field and will not compile.
         */
        public static final int crop__activity_crop=5130;

        public static final int crop__layout_done_cancel=5131;

        public static final int custom_dialog=5132;

        public static final int design_bottom_navigation_item=5133;

        public static final int design_bottom_sheet_dialog=5134;

        public static final int design_layout_snackbar=5135;

        public static final int design_layout_snackbar_include=5136;

        public static final int design_layout_tab_icon=5137;

        public static final int design_layout_tab_text=5138;

        public static final int design_menu_item_action_area=5139;

        public static final int design_navigation_item=5140;

        public static final int design_navigation_item_header=5141;

        public static final int design_navigation_item_separator=5142;

        public static final int design_navigation_item_subheader=5143;

        public static final int design_navigation_menu=5144;

        public static final int design_navigation_menu_item=5145;

        public static final int design_text_input_end_icon=5146;

        public static final int design_text_input_start_icon=5147;

        public static final int dialog_agreement_hint=5148;

        public static final int dialog_album_more=5149;

        public static final int dialog_bind_mobile_phone_number=5150;

        public static final int dialog_call_invite=5151;

        public static final int dialog_change_diamond=5152;

        public static final int dialog_contact_information=5153;

        public static final int dialog_conversation_list=5154;

        public static final int dialog_discover_new_version=5155;

        public static final int dialog_everyday_say_hello=5156;

        public static final int dialog_fast_reply=5157;

        public static final int dialog_fill_in_questionnaire=5158;

        public static final int dialog_fill_in_questionnaire_web=5159;

        public static final int dialog_gift_list_send=5160;

        public static final int dialog_gift_package=5161;

        public static final int dialog_hello_set=5162;

        public static final int dialog_hint=5163;

        public static final int dialog_invitation_code=5164;

        public static final int dialog_loading=5165;

        public static final int dialog_new_customers_gift=5166;

        public static final int dialog_notice=5167;

        public static final int dialog_open_access=5168;

        public static final int dialog_open_notify=5169;

        public static final int dialog_open_super_vip=5170;

        public static final int dialog_open_vip=5171;

        /**
         * The four dialog_operation_hint entries take 5172–5175. The unnumbered name comes first,
         * then hint1 to hint3.
         */
        public static final int dialog_operation_hint=5172;

        public static final int dialog_operation_hint1=5173;

        public static final int dialog_operation_hint2=5174;

        public static final int dialog_operation_hint3=5175;

        public static final int dialog_pay_hint=5176;

        public static final int dialog_payment=5177;

        public static final int dialog_personal_more=5178;

        public static final int dialog_receive_request=5179;

        public static final int dialog_report_dynamic=5180;

        public static final int dialog_request_gift_list=5181;

        public static final int dialog_rule=5182;

        public static final int dialog_see_goddess_contact=5183;

        public static final int dialog_send_contact_type=5184;

        public static final int dialog_set_a_li_pay_account=5185;

        public static final int dialog_set_image_price=5186;

        public static final int dialog_setting_alipay=5187;

        public static final int dialog_share=5188;

        public static final int dialog_share_hint=5189;

        public static final int dialog_sign_in=5190;

        public static final int dialog_stealth_setting=5191;

        public static final int dialog_system_tips=5192;

        public static final int dialog_teen_mode=5193;

        public static final int dialog_through_questionnaire=5194;

        public static final int dialog_upgrade=5195;

        public static final int dialog_withdrawal_instructions=5196;

        public static final int downloading_layout=5197;

        public static final int empty_call_log=5198;

        public static final int face_group_icon=5199;

        public static final int fm_real_person=5200;

        public static final int forward_activity=5201;

        public static final int forward_chat_layout=5202;

        public static final int forward_contact_selector_item=5203;

        public static final int forward_conversation_selector_item=5204;

        public static final int forward_dialog_layout=5205;

        public static final int forward_fragment=5206;

        public static final int forward_layout=5207;

        public static final int forward_message_adapter_item_content=5208;

        public static final int forward_msg_holder=5209;

        public static final int forward_select_group_contact=5210;

        public static final int fragment_about_us=5211;

        public static final int fragment_agreement_web=5212;

        public static final int fragment_album=5213;

        public static final int fragment_appeal=5214;

        public static final int fragment_approve_madam=5215;

        public static final int fragment_beauty=5216;

        public static final int fragment_become_goddess=5217;

        public static final int fragment_bg_video=5218;

        public static final int fragment_binding_contact=5219;

        public static final int fragment_blacklist=5220;

        public static final int fragment_call_record=5221;

        public static final int fragment_camera=5222;

        public static final int fragment_change_nickname=5223;

        public static final int fragment_change_password=5224;

        public static final int fragment_chat_s=5225;

        public static final int fragment_chat_z=5226;

        public static final int fragment_contact=5227;

        public static final int fragment_conversation_list=5228;

        public static final int fragment_de_story_account=5229;

        public static final int fragment_deposit_refund=5230;

        public static final int fragment_dynamic=5231;

        public static final int fragment_dynamic_base=5232;

        public static final int fragment_dynamic_message=5233;

        public static final int fragment_edit_data=5234;

        public static final int fragment_enter_soliloquy=5235;

        public static final int fragment_face=5236;

        public static final int fragment_forget_password=5237;

        public static final int fragment_friends=5238;

        public static final int fragment_gift_ark=5239;

        public static final int fragment_help_center=5240;

        public static final int fragment_help_details=5241;

        public static final int fragment_help_no_permissions=5242;

        public static final int fragment_help_submit_feedback=5243;

        public static final int fragment_income_details=5244;

        public static final int fragment_input_invite_code=5245;

        public static final int fragment_local_video=5246;

        public static final int fragment_login_ways=5247;

        public static final int fragment_main=5248;

        public static final int fragment_matching=5249;

        public static final int fragment_member_center=5250;

        public static final int fragment_message_notice=5251;

        public static final int fragment_mine_approve=5252;

        public static final int fragment_mine_dynamic=5253;

        public static final int fragment_my_album=5254;

        public static final int fragment_my_diamond=5255;

        public static final int fragment_my_income=5256;

        public static final int fragment_my_wallet=5257;

        public static final int fragment_near_ktalk=5258;

        public static final int fragment_password_login=5259;

        /**
         * The three perfect_information layouts are 5260–5262, in the order of their numeric
         * suffix.
         */
        public static final int fragment_perfect_information_1=5260;

        public static final int fragment_perfect_information_2=5261;

        public static final int fragment_perfect_information_3=5262;

        public static final int fragment_personal_dynamic=5263;

        public static final int fragment_personal_info=5264;

        public static final int fragment_personal_photo=5265;

        public static final int fragment_personal_video=5266;

        public static final int fragment_personality_label=5267;

        public static final int fragment_phone_login=5268;

        public static final int fragment_phone_number_binding=5269;

        public static final int fragment_platform_convention=5270;

        public static final int fragment_publish_dynamic=5271;

        public static final int fragment_ranking=5272;

        public static final int fragment_real_name_man_verify=5273;

        public static final int fragment_recommend=5274;

        public static final int fragment_recommended=5275;

        public static final int fragment_refund_deposit_log=5276;

        public static final int fragment_register_user=5277;

        public static final int fragment_rtc_audio=5278;

        public static final int fragment_rtc_cancel=5279;

        public static final int fragment_rtc_clearing_madam=5280;

        public static final int fragment_rtc_clearing_man=5281;

        public static final int fragment_rtc_receiver=5282;

        public static final int fragment_rtc_sender=5283;

        public static final int fragment_rtc_time_out=5284;

        public static final int fragment_rtc_video=5285;

        public static final int fragment_say_hello=5286;

        public static final int fragment_search=5287;

        public static final int fragment_share_center=5288;

        public static final int fragment_show_image=5289;

        public static final int fragment_show_video=5290;

        public static final int fragment_splash=5291;

        public static final int fragment_system_settings=5292;

        public static final int fragment_tab_boy_dating=5293;

        public static final int fragment_tab_girl_dating=5294;

        public static final int fragment_tab_information=5295;

        public static final int fragment_tab_my=5296;

        public static final int fragment_take_security_fund=5297;

        public static final int fragment_teen_main=5298;

        public static final int fragment_teen_mode=5299;

        public static final int fragment_teen_password=5300;

        public static final int fragment_top_up=5301;

        public static final int fragment_top_up_detail=5302;

        public static final int fragment_upload_pictures=5303;

        public static final int fragment_upload_video=5304;

        public static final int fragment_user_to_customer_chat=5305;

        public static final int fragment_user_to_user_chat=5306;

        public static final int fragment_verift_result_madam=5307;

        public static final int fragment_verift_result_man=5308;

        public static final int fragment_view_photo_video=5309;

        public static final int fragment_web=5310;

        public static final int fragment_web_consumer=5311;

        public static final int fragment_withdrawal=5312;

        public static final int grid_view_item_album_select=5313;

        public static final int grid_view_item_image_select=5314;

        public static final int group_apply_manager_activity=5315;

        public static final int group_apply_manager_layout=5316;

        public static final int group_apply_member_activity=5317;

        public static final int group_fragment_del_members=5318;

        public static final int group_fragment_invite_members=5319;

        public static final int group_fragment_members=5320;

        public static final int group_info_activity=5321;

        public static final int group_info_fragment=5322;

        public static final int group_info_layout=5323;

        public static final int group_member_adpater=5324;

        public static final int group_member_apply_adpater=5325;

        public static final int group_member_del_adpater=5326;

        public static final int group_member_del_layout=5327;

        public static final int group_member_invite_layout=5328;

        public static final int group_member_layout=5329;

        public static final int group_member_pop_menu=5330;

        public static final int include_conversation_service=5331;

        public static final int include_title_bar=5332;

        public static final int include_viewpager=5333;

        public static final int item_bg_video=5334;

        public static final int item_blacklist=5335;

        public static final int item_call_log=5336;

        public static final int item_card_image_5=5337;

        public static final int item_contact_search=5338;

        public static final int item_converation_search=5339;

        public static final int item_dating_near_ktalk=5340;

        public static final int item_dating_ranking=5341;

        public static final int item_dating_recommended=5342;

        public static final int item_dating_search=5343;

        public static final int item_emoji=5344;

        public static final int item_face=5345;

        public static final int item_fast_reply=5346;

        public static final int item_feedback_upload=5347;

        public static final int item_friends=5348;

        public static final int item_gift=5349;

        public static final int item_gift_ark=5350;

        public static final int item_help_center=5351;

        public static final int item_im_conversation=5352;

        public static final int item_indicator=5353;

        public static final int item_interests=5354;

        public static final int item_invited_friend=5355;

        public static final int item_local_video=5356;

        public static final int item_message_center_fraud_hint=5357;

        public static final int item_message_center_image_text=5358;

        public static final int item_message_center_null=5359;

        public static final int item_message_center_red_packet=5360;

        public static final int item_message_center_time=5361;

        public static final int item_message_left_add_friend_agree=5362;

        public static final int item_message_left_add_friend_refuse=5363;

        public static final int item_message_left_add_friends=5364;

        public static final int item_message_left_audio=5365;

        public static final int item_message_left_audit_failure_dynamic=5366;

        public static final int item_message_left_de_story_account=5367;

        public static final int item_message_left_gift=5368;

        public static final int item_message_left_image=5369;

        public static final int item_message_left_location=5370;

        public static final int item_message_left_request_gift=5371;

        public static final int item_message_left_revoked=5372;

        public static final int item_message_left_rtc_cancel=5373;

        public static final int item_message_left_rtc_decline=5374;

        public static final int item_message_left_rtc_hangup=5375;

        public static final int item_message_left_see_contact=5376;

        public static final int item_message_left_send_contact=5377;

        public static final int item_message_left_text=5378;

        public static final int item_message_left_video=5379;

        public static final int item_message_loacl_charge=5380;

        public static final int item_message_right_audio=5381;

        public static final int item_message_right_gift=5382;

        public static final int item_message_right_image=5383;

        public static final int item_message_right_request_gift=5384;

        public static final int item_message_right_revoked=5385;

        public static final int item_message_right_rtc_cancel=5386;

        public static final int item_message_right_rtc_decline=5387;

        public static final int item_message_right_rtc_hangup=5388;

        public static final int item_message_right_send_contact=5389;

        public static final int item_message_right_text=5390;

        public static final int item_message_right_video=5391;

        public static final int item_my_album=5392;

        public static final int item_my_diamond=5393;

        public static final int item_payment=5394;

        public static final int item_personal_gift_ark=5395;

        /**
         * This is the last decimal-written layout, 5396. The next line switches to hex at 5397 and
         * keeps counting by one.
         */
        public static final int item_personal_photo=5396;
        /**
         * To read these hex values, 0x1500 is 5376, so 0x1515 adds 21 to reach 5397. The trailing
         * decimal is plain text that the compiler does not check, so a changed hex value also
         * needs its comment changed by hand.
         */
        public static final int item_personal_tag = 0x1515; //5397
        public static final int item_personal_video = 0x1516; //5398
        public static final int item_personality_label = 0x1517; //5399
        public static final int item_photo = 0x1518; //5400
        public static final int item_picker = 0x1519; //5401
        public static final int item_planet = 0x151a; //5402
        public static final int item_privilege = 0x151b; //5403
        public static final int item_report_tag = 0x151c; //5404
        public static final int item_report_upload = 0x151d; //5405
        public static final int item_reward_subsidiary = 0x151e; //5406
        public static final int item_rolling_remind = 0x151f; //5407
        public static final int item_rv_attachment_type = 0x1520; //5408
        public static final int item_rv_dynamic_message = 0x1521; //5409
        public static final int item_rv_dynamic_preview = 0x1522; //5410
        public static final int item_rv_evaluate = 0x1523; //5411
        public static final int item_rv_mine_dynamic = 0x1524; //5412
        public static final int item_rv_nearby_dynamic = 0x1525; //5413
        public static final int item_rv_pd_attachment = 0x1526; //5414
        public static final int item_rv_personal_dynamic = 0x1527; //5415
        public static final int item_rv_publish_attachment = 0x1528; //5416
        public static final int item_rv_video_preview = 0x1529; //5417
        public static final int item_say_hello = 0x152a; //5418
        public static final int item_sign_in_boy = 0x152b; //5419
        public static final int item_sign_in_girl = 0x152c; //5420
        public static final int item_teen_video = 0x152d; //5421
        public static final int item_to_view = 0x152e; //5422
        public static final int item_top_up_datail = 0x152f; //5423
        public static final int item_top_up_diamond = 0x1530; //5424
        public static final int item_top_up_liao_bi = 0x1531; //5425
        public static final int item_upload_images = 0x1532; //5426
        public static final int item_upload_pictures = 0x1533; //5427
        public static final int item_user_info = 0x1534; //5428
        public static final int item_video = 0x1535; //5429
        public static final int item_vip_buy = 0x1536; //5430
        public static final int item_vip_product = 0x1537; //5431
        public static final int item_withdrawal_record = 0x1538; //5432
        /**
         * 0x1539 is 5376 + 57 = 5433. Count continues by one per line from the item_ block into
         * this one.
         */
        public static final int jz_dialog_brightness = 0x1539; //5433
        public static final int jz_dialog_progress = 0x153a; //5434
        public static final int jz_dialog_volume = 0x153b; //5435
        public static final int jz_layout_clarity = 0x153c; //5436
        public static final int jz_layout_clarity_item = 0x153d; //5437
        public static final int jz_layout_std = 0x153e; //5438
        public static final int layout_beauty_box = 0x153f; //5439
        public static final int layout_beauty_control = 0x1540; //5440
        public static final int layout_beauty_control_recycler = 0x1541; //5441
        public static final int layout_consumption_type = 0x1542; //5442
        public static final int layout_dialog = 0x1543; //5443
        public static final int layout_empty_view = 0x1544; //5444
        public static final int layout_ensure_dialog = 0x1545; //5445
        public static final int layout_face_grid = 0x1546; //5446
        public static final int layout_indictor = 0x1547; //5447
        public static final int layout_ranking_header = 0x1548; //5448
        public static final int layout_record_video_camera = 0x1549; //5449
        public static final int layout_top_up_footer = 0x154a; //5450
        public static final int line_controller_view = 0x154b; //5451
        public static final int loading_progress_bar = 0x154c; //5452
        public static final int message_adapter_content_audio = 0x154d; //5453
        public static final int message_adapter_content_file = 0x154e; //5454
        public static final int message_adapter_content_image = 0x154f; //5455
        public static final int message_adapter_content_text = 0x1550; //5456
        public static final int message_adapter_content_tips = 0x1551; //5457
        public static final int message_adapter_item_content = 0x1552; //5458
        public static final int message_adapter_item_empty = 0x1553; //5459
        /**
         * Here 0x54 is 84, so 0x1554 is 5376 + 84 = 5460.
         */
        public static final int mtrl_alert_dialog = 0x1554; //5460
        public static final int mtrl_alert_dialog_actions = 0x1555; //5461
        public static final int mtrl_alert_dialog_title = 0x1556; //5462
        public static final int mtrl_alert_select_dialog_item = 0x1557; //5463
        public static final int mtrl_alert_select_dialog_multichoice = 0x1558; //5464
        public static final int mtrl_alert_select_dialog_singlechoice = 0x1559; //5465
        public static final int mtrl_calendar_day = 0x155a; //5466
        public static final int mtrl_calendar_day_of_week = 0x155b; //5467
        public static final int mtrl_calendar_days_of_week = 0x155c; //5468
        public static final int mtrl_calendar_horizontal = 0x155d; //5469
        public static final int mtrl_calendar_month = 0x155e; //5470
        public static final int mtrl_calendar_month_labeled = 0x155f; //5471
        public static final int mtrl_calendar_month_navigation = 0x1560; //5472
        public static final int mtrl_calendar_months = 0x1561; //5473
        public static final int mtrl_calendar_vertical = 0x1562; //5474
        public static final int mtrl_calendar_year = 0x1563; //5475
        public static final int mtrl_layout_snackbar = 0x1564; //5476
        public static final int mtrl_layout_snackbar_include = 0x1565; //5477
        public static final int mtrl_picker_actions = 0x1566; //5478
        public static final int mtrl_picker_dialog = 0x1567; //5479
        public static final int mtrl_picker_fullscreen = 0x1568; //5480
        public static final int mtrl_picker_header_dialog = 0x1569; //5481
        public static final int mtrl_picker_header_fullscreen = 0x156a; //5482
        public static final int mtrl_picker_header_selection_text = 0x156b; //5483
        public static final int mtrl_picker_header_title_text = 0x156c; //5484
        public static final int mtrl_picker_header_toggle = 0x156d; //5485
        public static final int mtrl_picker_text_input_date = 0x156e; //5486
        public static final int mtrl_picker_text_input_date_range = 0x156f; //5487
        /**
         * 0x70 is 112, so 0x1570 is 5488. The notification_ entries run to 0x157e, which is 5502.
         */
        public static final int notification_action = 0x1570; //5488
        public static final int notification_action_tombstone = 0x1571; //5489
        public static final int notification_media_action = 0x1572; //5490
        public static final int notification_media_cancel_action = 0x1573; //5491
        public static final int notification_template_big_media = 0x1574; //5492
        public static final int notification_template_big_media_custom = 0x1575; //5493
        public static final int notification_template_big_media_narrow = 0x1576; //5494
        public static final int notification_template_big_media_narrow_custom = 0x1577; //5495
        public static final int notification_template_custom_big = 0x1578; //5496
        public static final int notification_template_icon_group = 0x1579; //5497
        public static final int notification_template_lines_media = 0x157a; //5498
        public static final int notification_template_media = 0x157b; //5499
        public static final int notification_template_media_custom = 0x157c; //5500
        public static final int notification_template_part_chronometer = 0x157d; //5501
        public static final int notification_template_part_time = 0x157e; //5502
        /**
         * 0x7f is 127, giving 5503. The next line, 0x1580, is 5504, where the low byte rolls over.
         */
        public static final int picture_activity_external_preview = 0x157f; //5503
        public static final int picture_activity_video_play = 0x1580; //5504
        public static final int picture_album_folder_item = 0x1581; //5505
        public static final int picture_alert_dialog = 0x1582; //5506
        public static final int picture_audio_dialog = 0x1583; //5507
        public static final int picture_bottom_bar = 0x1584; //5508
        public static final int picture_camera_view = 0x1585; //5509
        public static final int picture_dialog_camera_selected = 0x1586; //5510
        public static final int picture_empty = 0x1587; //5511
        public static final int picture_image_grid_item = 0x1588; //5512
        public static final int picture_image_preview = 0x1589; //5513
        public static final int picture_item_camera = 0x158a; //5514
        public static final int picture_new_bottom_bar = 0x158b; //5515
        public static final int picture_new_title_bar = 0x158c; //5516
        public static final int picture_play_audio = 0x158d; //5517
        public static final int picture_preview = 0x158e; //5518
        public static final int picture_prompt_dialog = 0x158f; //5519
        public static final int picture_selector = 0x1590; //5520
        public static final int picture_title_bar = 0x1591; //5521
        public static final int picture_wechat_preview_gallery = 0x1592; //5522
        public static final int picture_wechat_style_preview = 0x1593; //5523
        public static final int picture_wechat_style_selector = 0x1594; //5524
        public static final int picture_wind_base_dialog = 0x1595; //5525
        public static final int picture_window_folder = 0x1596; //5526
        public static final int pop_dialog_adapter = 0x1597; //5527
        public static final int pop_menu_adapter = 0x1598; //5528
        public static final int pop_menu_layout = 0x1599; //5529
        public static final int popup_address_select = 0x159a; //5530
        public static final int popup_conversation_long_click = 0x159b; //5531
        public static final int popup_selector = 0x159c; //5532
        public static final int popup_start_group_chat_activity = 0x159d; //5533
        public static final int popup_start_group_select_activity = 0x159e; //5534
        public static final int popup_time_select = 0x159f; //5535
        public static final int profile_icon_view = 0x15a0; //5536
        public static final int search_main_activity = 0x15a1; //5537
        public static final int search_more_msg_activity = 0x15a2; //5538
        public static final int sec_custom_view = 0x15a3; //5539
        public static final int select_dialog_item_material = 0x15a4; //5540
        public static final int select_dialog_multichoice_material = 0x15a5; //5541
        public static final int select_dialog_singlechoice_material = 0x15a6; //5542
        public static final int selection_activity = 0x15a7; //5543
        public static final int socialize_share_menu_item = 0x15a8; //5544
        public static final int support_simple_spinner_dropdown_item = 0x15a9; //5545
        /**
         * 0xaa is 170, so 0x15aa is 5546. The seven test_ entries fill 5546–5552.
         */
        public static final int test_action_chip = 0x15aa; //5546
        public static final int test_design_checkbox = 0x15ab; //5547
        public static final int test_reflow_chipgroup = 0x15ac; //5548
        public static final int test_toolbar = 0x15ad; //5549
        public static final int test_toolbar_custom_background = 0x15ae; //5550
        public static final int test_toolbar_elevation = 0x15af; //5551
        public static final int test_toolbar_surface = 0x15b0; //5552
        public static final int text_view_with_line_height_from_appearance = 0x15b1; //5553
        public static final int text_view_with_line_height_from_layout = 0x15b2; //5554
        public static final int text_view_with_line_height_from_style = 0x15b3; //5555
        public static final int text_view_with_theme_line_height = 0x15b4; //5556
        public static final int text_view_without_line_height = 0x15b5; //5557
        public static final int title_bar = 0x15b6; //5558
        public static final int title_bar_layout = 0x15b7; //5559
        public static final int title_bar_transparent = 0x15b8; //5560
        public static final int toolbar = 0x15b9; //5561
        /**
         * 0xba is 186, so 0x15ba is 5562. The ucrop_ layouts end at 0x15c0, 5568.
         */
        public static final int ucrop_activity_photobox = 0x15ba; //5562
        public static final int ucrop_aspect_ratio = 0x15bb; //5563
        public static final int ucrop_controls = 0x15bc; //5564
        public static final int ucrop_layout_rotate_wheel = 0x15bd; //5565
        public static final int ucrop_layout_scale_wheel = 0x15be; //5566
        public static final int ucrop_picture_gf_adapter_edit_list = 0x15bf; //5567
        public static final int ucrop_view = 0x15c0; //5568
        public static final int umeng_socialize_oauth_dialog = 0x15c1; //5569
        public static final int umeng_socialize_share = 0x15c2; //5570
        public static final int utils_toast_view = 0x15c3; //5571
        /**
         * 0xc4 is 196, giving 5572. The view_ entries run through 0x15d9, which is 5593.
         */
        public static final int view_approve_madam = 0x15c4; //5572
        public static final int view_approve_madam_result = 0x15c5; //5573
        public static final int view_dialog = 0x15c6; //5574
        public static final int view_dynamic_message = 0x15c7; //5575
        public static final int view_gift_list = 0x15c8; //5576
        public static final int view_im_chat_bottom_bar = 0x15c9; //5577
        public static final int view_im_chat_message_list = 0x15ca; //5578
        public static final int view_im_chat_message_window = 0x15cb; //5579
        public static final int view_im_conversation = 0x15cc; //5580
        public static final int view_im_receive_gift = 0x15cd; //5581
        public static final int view_im_show_new_message = 0x15ce; //5582
        public static final int view_im_user_to_customer = 0x15cf; //5583
        public static final int view_my_message_notice = 0x15d0; //5584
        public static final int view_navigation_bar_height = 0x15d1; //5585
        public static final int view_publish_dynamic = 0x15d2; //5586
        public static final int view_rtc_audio = 0x15d3; //5587
        public static final int view_rtc_receiver = 0x15d4; //5588
        public static final int view_rtc_sender = 0x15d5; //5589
        public static final int view_rtc_timer = 0x15d6; //5590
        public static final int view_rtc_video = 0x15d7; //5591
        public static final int view_start = 0x15d8; //5592
        public static final int view_status_bar_height = 0x15d9; //5593
        public static final int wb_cloud_ocr_dialog_layout = 0x15da; //5594
        public static final int wb_cloud_ocr_guide_layout = 0x15db; //5595
        public static final int wb_cloud_ocr_idcard = 0x15dc; //5596
        public static final int wb_cloud_ocr_idcard_edit = 0x15dd; //5597
        public static final int wb_cloud_ocr_idcard_preview = 0x15de; //5598
        public static final int wb_cloud_ocr_protocol_layout = 0x15df; //5599
        public static final int wb_cloud_ocr_toast = 0x15e0; //5600
        public static final int wb_cloud_ocr_vehicle_license_edit = 0x15e1; //5601
        public static final int wbcf_base_fragment_layout = 0x15e2; //5602
        public static final int wbcf_dialog_layout = 0x15e3; //5603
        public static final int wbcf_face_guide_layout = 0x15e4; //5604
        public static final int wbcf_face_protocol_layout = 0x15e5; //5605
        public static final int wbcf_face_verify_layout = 0x15e6; //5606
        public static final int wbcf_fragment_face_live = 0x15e7; //5607
        public static final int wbcf_title_bar_layout = 0x15e8; //5608
        public static final int wbcf_verify_result_layout = 0x15e9; //5609
        /**
         * 0xea is 234, so 0x15ea is 5610.
         */
        public static final int widget_pns_action_bar = 0x15ea; //5610
        public static final int widget_pns_optional_viewgroup = 0x15eb; //5611
        /**
         * 0x15ec is 5376 + 236 = 5612, the top of the layout band. The menu values on the next
         * class start at 5613.
         */
        public static final int widget_pns_protocol = 0x15ec; //5612
    }


    /**
     * Menu holds two values, 5613 and 5614. The class name menu does not clash with attr.menu
     * (676), because R2.menu names this type and R2.attr.menu names a field.
     */
    public static final class menu {
        public static final int menu_contextual_action_bar=5613;

        public static final int ucrop_menu_activity=5614;
    }


    /**
     * Plurals has one field at 5615, one above the last menu value.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=5615;
    }


    /**
     * The class named string is lower case, so inside R2 the simple name string means this nested
     * class and not java.lang.String. It holds 136 fields, 6739 through 6874, one per line.
     */
    public static final class string {
        public static final int vip_rights=6739;

        public static final int vip_view=6740;

        public static final int visitors=6741;

        public static final int visitors_details=6742;

        public static final int voice_chat=6743;

        public static final int voice_immediately=6744;

        public static final int voice_play_tip=6745;

        public static final int wait_tip=6746;

        public static final int waiting_for=6747;

        public static final int wb_bank_ocr_preview_tip=6748;

        public static final int wb_ocr_all_right_reserved=6749;

        public static final int wb_ocr_cancel=6750;

        public static final int wb_ocr_driver_license_figure_image_tip=6751;

        public static final int wb_ocr_figure_image=6752;

        public static final int wb_ocr_figure_image_tip=6753;

        public static final int wb_ocr_go_set=6754;

        public static final int wb_ocr_idcard_tips=6755;

        public static final int wb_ocr_national_emblem_image=6756;

        public static final int wb_ocr_national_emblem_image_tip=6757;

        public static final int wb_ocr_network_not_support=6758;

        public static final int wb_ocr_next_step=6759;

        public static final int wb_ocr_original_image=6760;

        public static final int wb_ocr_tips=6761;

        public static final int wb_ocr_tips_open_permission=6762;

        public static final int wb_ocr_title_bar_content=6763;

        public static final int wb_ocr_transcript_image=6764;

        public static final int wb_ocr_upload_idcard=6765;

        /**
         * This field name ends in an underscore. Dropping it names a different field that is not
         * declared.
         */
        public static final int wb_ocr_upload_vehicle_license_=6766;

        public static final int wb_ocr_vehicle_license_figure_image_tip=6767;

        public static final int wb_ocr_vehicle_license_title_bar_content=6768;

        public static final int wb_ocr_vehicle_transcript_image_tip=6769;

        public static final int wb_ocr_verify_error=6770;

        public static final int wbcf_blink=6771;

        public static final int wbcf_cancle=6772;

        public static final int wbcf_cancle_text=6773;

        public static final int wbcf_cancle_title=6774;

        public static final int wbcf_complete_verify=6775;

        public static final int wbcf_error_msg=6776;

        public static final int wbcf_go_set=6777;

        public static final int wbcf_high_light=6778;

        public static final int wbcf_in_verify=6779;

        public static final int wbcf_keep_face_in=6780;

        public static final int wbcf_light_faraway=6781;

        public static final int wbcf_light_get_pic_failed=6782;

        public static final int wbcf_light_keep_face_in=6783;

        public static final int wbcf_light_near=6784;

        public static final int wbcf_light_no_face=6785;

        public static final int wbcf_low_light=6786;

        public static final int wbcf_low_light_tips=6787;

        public static final int wbcf_network_error=6788;

        public static final int wbcf_network_fail=6789;

        public static final int wbcf_no_close_eyes=6790;

        public static final int wbcf_no_eyes=6791;

        public static final int wbcf_no_face=6792;

        public static final int wbcf_no_head_askew=6793;

        public static final int wbcf_no_head_down=6794;

        public static final int wbcf_no_head_side=6795;

        public static final int wbcf_no_head_up=6796;

        public static final int wbcf_no_mouth=6797;

        public static final int wbcf_no_nose=6798;

        public static final int wbcf_no_try=6799;

        public static final int wbcf_open_camera_permission=6800;

        public static final int wbcf_open_mouth=6801;

        public static final int wbcf_out_box=6802;

        public static final int wbcf_protocol_pass_go_on=6803;

        public static final int wbcf_quit_verify=6804;

        public static final int wbcf_request_fail=6805;

        public static final int wbcf_shake_head=6806;

        public static final int wbcf_sure=6807;

        public static final int wbcf_tips=6808;

        public static final int wbcf_tips_open_permission=6809;

        public static final int wbcf_try_again=6810;

        public static final int wbcf_user_auth_protocol_name=6811;

        public static final int wbcf_user_check_agree=6812;

        public static final int wbcf_user_click_agree=6813;

        public static final int wbcf_user_confirm=6814;

        public static final int wbcf_verify=6815;

        public static final int wbcf_verify_error=6816;

        public static final int wbcf_verify_failed=6817;

        public static final int wbcf_verify_success=6818;

        public static final int wbcf_verify_tips_noface=6819;

        public static final int wbcf_video_record_failed=6820;

        public static final int wbocr_open_camera_permission=6821;

        public static final int we_chat_num=6822;

        public static final int wechat_binding=6823;

        public static final int wechat_payment=6824;

        public static final int weight=6825;

        /**
         * weight (6825) and weight_ (6826) are two separate fields that differ only by the
         * trailing underscore.
         */
        public static final int weight_=6826;

        public static final int weiqu=6827;

        public static final int weixiao=6828;

        public static final int welfare=6829;

        public static final int with_ta_video=6830;

        public static final int with_ta_voice=6831;

        public static final int withdraw_deposit=6832;

        public static final int withdrawal_amount=6833;

        public static final int withdrawal_available_amount=6834;

        public static final int withdrawal_instructions=6835;

        public static final int withdrawal_min_fee=6836;

        public static final int withdrawal_record=6837;

        public static final int withdrawal_way=6838;

        public static final int without_friend=6839;

        public static final int woman=6840;

        public static final int woshou=6841;

        public static final int xia=6842;

        public static final int xiangjiao=6843;

        public static final int xiangqi=6844;

        public static final int xianwen=6845;

        public static final int xiayu=6846;

        public static final int xigua=6847;

        public static final int xinfeng=6848;

        public static final int xinsuile=6849;

        public static final int xiongmao=6850;

        public static final int xu=6851;

        public static final int year=6852;

        public static final int yinxian=6853;

        public static final int yiwen=6854;

        public static final int youchetou=6855;

        public static final int youhengheng=6856;

        public static final int your_phone_number=6857;

        public static final int youtaiji=6858;

        public static final int yuan=6859;

        public static final int yueliang=6860;

        public static final int yun=6861;

        public static final int yusan=6862;

        public static final int zaijian=6863;

        public static final int zhadan=6864;

        public static final int zhemo=6865;

        public static final int zhijin=6866;

        public static final int zhouma=6867;

        public static final int zhukuang=6868;

        public static final int zhutou=6869;

        public static final int zuanjie=6870;

        public static final int zuanquan=6871;

        public static final int zuochetou=6872;

        public static final int zuohengheng=6873;

        /**
         * This is the last string value, 6874. The style band picks up at 6875.
         */
        public static final int zuotaiji=6874;
    }


    /**
     * Integer holds twenty-four values, 0x13ae through 0x13c5, which is 5038 to 5061. The last is
     * one below the first layout value, 5062.
     */
    public static final class integer {
        /**
         * 0x1300 is 4864 and 0xae is 174, so 0x13ae is 5038. The same base works for the rest of
         * this class; for example, 0x13c5 is 4864 + 197 = 5061.
         */
        public static final int abc_config_activityDefaultDur = 0x13ae; //5038
        public static final int abc_config_activityShortDur = 0x13af; //5039
        public static final int app_bar_elevation_anim_duration = 0x13b0; //5040
        public static final int bottom_sheet_slide_duration = 0x13b1; //5041
        public static final int cancel_button_image_alpha = 0x13b2; //5042
        public static final int config_tooltipAnimTime = 0x13b3; //5043
        /**
         * 0xb4 is 180, so 0x13b4 is 5044. When editing these, keep the 0x prefix, because a Java
         * integer literal that starts with 0 and no x is read as octal.
         */
        public static final int design_snackbar_text_max_lines = 0x13b4; //5044
        public static final int design_tab_indicator_anim_duration_ms = 0x13b5; //5045
        public static final int hide_password_duration = 0x13b6; //5046
        public static final int mtrl_badge_max_character_count = 0x13b7; //5047
        public static final int mtrl_btn_anim_delay_ms = 0x13b8; //5048
        public static final int mtrl_btn_anim_duration_ms = 0x13b9; //5049
        public static final int mtrl_calendar_header_orientation = 0x13ba; //5050
        public static final int mtrl_calendar_selection_text_lines = 0x13bb; //5051
        public static final int mtrl_calendar_year_selector_span = 0x13bc; //5052
        public static final int mtrl_card_anim_delay_ms = 0x13bd; //5053
        public static final int mtrl_card_anim_duration_ms = 0x13be; //5054
        public static final int mtrl_chip_anim_duration = 0x13bf; //5055
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x13c0; //5056
        public static final int show_password_duration = 0x13c1; //5057
        public static final int status_bar_notification_info_maxnum = 0x13c2; //5058
        public static final int ucrop_progress_loading_anim_time = 0x13c3; //5059
        public static final int wbcf_fade_duration = 0x13c4; //5060
        public static final int wbcf_stay_duration = 0x13c5; //5061
    }


    /**
     * The class id holds 232 fields: the field id at 3604, then 231 fields from 3047 to 3277 with
     * no gap.
     */
    public static final class id {
        /**
         * A field with the same name as its class is legal. From outside, R2.id.id resolves id
         * first as the type and then as the field. Its value, 0x0e14, is 3584 + 20 = 3604, which
         * is 327 above the rest of this class.
         */
        public static final int id = 0x0e14; //3604
        /**
         * 0x0b00 is 2816 and 0xe7 is 231, so 0x0be7 is 3047. The upper-case names come first
         * because upper-case letters sort before lower case in character order.
         */
        public static final int ALT = 0x0be7; //3047
        public static final int BOTTOM_END = 0x0be8; //3048
        public static final int BOTTOM_START = 0x0be9; //3049
        public static final int Backward = 0x0bea; //3050
        public static final int BaseQuickAdapter_databinding_support = 0x0beb; //3051
        public static final int BaseQuickAdapter_dragging_support = 0x0bec; //3052
        public static final int BaseQuickAdapter_swiping_support = 0x0bed; //3053
        public static final int BaseQuickAdapter_viewholder_support = 0x0bee; //3054
        public static final int CTRL = 0x0bef; //3055
        public static final int FUNCTION = 0x0bf0; //3056
        public static final int Forward = 0x0bf1; //3057
        public static final int IDCardBarLabel = 0x0bf2; //3058
        public static final int IDCardRootContainer = 0x0bf3; //3059
        public static final int META = 0x0bf4; //3060
        public static final int SHIFT = 0x0bf5; //3061
        public static final int SYM = 0x0bf6; //3062
        public static final int TOP_END = 0x0bf7; //3063
        public static final int TOP_START = 0x0bf8; //3064
        public static final int accessibility_action_clickable_span = 0x0bf9; //3065
        /**
         * The accessibility_custom_action fields are numbered in text order, not by their numeric
         * suffix. _0 is 3066, _1 is 3067, _10 is 3068, and _2 is 3078. Action n therefore cannot
         * be found as 3066 + n and has to be named directly.
         */
        public static final int accessibility_custom_action_0 = 0x0bfa; //3066
        public static final int accessibility_custom_action_1 = 0x0bfb; //3067
        public static final int accessibility_custom_action_10 = 0x0bfc; //3068
        public static final int accessibility_custom_action_11 = 0x0bfd; //3069
        public static final int accessibility_custom_action_12 = 0x0bfe; //3070
        public static final int accessibility_custom_action_13 = 0x0bff; //3071
        /**
         * The hex value rolls from 0x0bff (3071) to 0x0c00 (3072) here. Decimal order keeps rising
         * by one across the boundary.
         */
        public static final int accessibility_custom_action_14 = 0x0c00; //3072
        public static final int accessibility_custom_action_15 = 0x0c01; //3073
        public static final int accessibility_custom_action_16 = 0x0c02; //3074
        public static final int accessibility_custom_action_17 = 0x0c03; //3075
        public static final int accessibility_custom_action_18 = 0x0c04; //3076
        public static final int accessibility_custom_action_19 = 0x0c05; //3077
        public static final int accessibility_custom_action_2 = 0x0c06; //3078
        public static final int accessibility_custom_action_20 = 0x0c07; //3079
        public static final int accessibility_custom_action_21 = 0x0c08; //3080
        public static final int accessibility_custom_action_22 = 0x0c09; //3081
        public static final int accessibility_custom_action_23 = 0x0c0a; //3082
        public static final int accessibility_custom_action_24 = 0x0c0b; //3083
        public static final int accessibility_custom_action_25 = 0x0c0c; //3084
        public static final int accessibility_custom_action_26 = 0x0c0d; //3085
        public static final int accessibility_custom_action_27 = 0x0c0e; //3086
        public static final int accessibility_custom_action_28 = 0x0c0f; //3087
        public static final int accessibility_custom_action_29 = 0x0c10; //3088
        public static final int accessibility_custom_action_3 = 0x0c11; //3089
        public static final int accessibility_custom_action_30 = 0x0c12; //3090
        public static final int accessibility_custom_action_31 = 0x0c13; //3091
        public static final int accessibility_custom_action_4 = 0x0c14; //3092
        public static final int accessibility_custom_action_5 = 0x0c15; //3093
        public static final int accessibility_custom_action_6 = 0x0c16; //3094
        public static final int accessibility_custom_action_7 = 0x0c17; //3095
        public static final int accessibility_custom_action_8 = 0x0c18; //3096
        public static final int accessibility_custom_action_9 = 0x0c19; //3097
        /**
         * action0, at 3098, sorts before action_bar because the digit 0 comes before the
         * underscore in character order.
         */
        public static final int action0 = 0x0c1a; //3098
        public static final int action_bar = 0x0c1b; //3099
        public static final int action_bar_activity_content = 0x0c1c; //3100
        public static final int action_bar_container = 0x0c1d; //3101
        public static final int action_bar_root = 0x0c1e; //3102
        public static final int action_bar_spinner = 0x0c1f; //3103
        public static final int action_bar_subtitle = 0x0c20; //3104
        public static final int action_bar_title = 0x0c21; //3105
        public static final int action_container = 0x0c22; //3106
        public static final int action_context_bar = 0x0c23; //3107
        public static final int action_divider = 0x0c24; //3108
        public static final int action_image = 0x0c25; //3109
        public static final int action_menu_divider = 0x0c26; //3110
        public static final int action_menu_presenter = 0x0c27; //3111
        public static final int action_mode_bar = 0x0c28; //3112
        public static final int action_mode_bar_stub = 0x0c29; //3113
        public static final int action_mode_close_button = 0x0c2a; //3114
        public static final int action_text = 0x0c2b; //3115
        public static final int actions = 0x0c2c; //3116
        public static final int activity_chooser_view_content = 0x0c2d; //3117
        public static final int add = 0x0c2e; //3118
        public static final int add_group_member = 0x0c2f; //3119
        public static final int add_wording = 0x0c30; //3120
        public static final int alertTitle = 0x0c31; //3121
        public static final int all = 0x0c32; //3122
        public static final int always = 0x0c33; //3123
        public static final int anticlockwise = 0x0c34; //3124
        public static final int async = 0x0c35; //3125
        public static final int audio_content_ll = 0x0c36; //3126
        public static final int audio_layout = 0x0c37; //3127
        public static final int audio_play_iv = 0x0c38; //3128
        public static final int audio_time_tv = 0x0c39; //3129
        public static final int audio_unread = 0x0c3a; //3130
        public static final int authsdk_back_btn = 0x0c3b; //3131
        public static final int authsdk_checkbox_view = 0x0c3c; //3132
        public static final int authsdk_iv_loading = 0x0c3d; //3133
        public static final int authsdk_login_view = 0x0c3e; //3134
        public static final int authsdk_logorl_view = 0x0c3f; //3135
        public static final int authsdk_nologobg_view = 0x0c40; //3136
        public static final int authsdk_number_view = 0x0c41; //3137
        public static final int authsdk_progressBar = 0x0c42; //3138
        public static final int authsdk_protocol_view = 0x0c43; //3139
        public static final int authsdk_switch_view = 0x0c44; //3140
        public static final int authsdk_title_rl = 0x0c45; //3141
        public static final int authsdk_title_tv = 0x0c46; //3142
        public static final int authsdk_title_view = 0x0c47; //3143
        public static final int authsdk_webview = 0x0c48; //3144
        public static final int auto = 0x0c49; //3145
        public static final int auto_focus = 0x0c4a; //3146
        public static final int avatar = 0x0c4b; //3147
        public static final int back = 0x0c4c; //3148
        public static final int backFullImageBG = 0x0c4d; //3149
        public static final int backFullImageView = 0x0c4e; //3150
        public static final int backFullRoundImageView = 0x0c4f; //3151
        public static final int back_layout = 0x0c50; //3152
        public static final int back_mask = 0x0c51; //3153
        public static final int back_tiny = 0x0c52; //3154
        public static final int banner = 0x0c53; //3155
        public static final int bannerContainer = 0x0c54; //3156
        public static final int bannerDefaultImage = 0x0c55; //3157
        public static final int bannerTitle = 0x0c56; //3158
        public static final int bannerViewPager = 0x0c57; //3159
        public static final int bar_title = 0x0c58; //3160
        public static final int barrier = 0x0c59; //3161
        public static final int baseline = 0x0c5a; //3162
        public static final int battery_level = 0x0c5b; //3163
        public static final int battery_time_layout = 0x0c5c; //3164
        public static final int beauty_all_blur_box = 0x0c5d; //3165
        public static final int beauty_blur_box = 0x0c5e; //3166
        public static final int beauty_box_face_shape = 0x0c5f; //3167
        public static final int beauty_box_img = 0x0c60; //3168
        public static final int beauty_box_skin_beauty = 0x0c61; //3169
        public static final int beauty_box_text = 0x0c62; //3170
        public static final int beauty_bright_eyes_box = 0x0c63; //3171
        public static final int beauty_color_box = 0x0c64; //3172
        public static final int beauty_mid_layout = 0x0c65; //3173
        public static final int beauty_radio_face_shape = 0x0c66; //3174
        public static final int beauty_radio_filter = 0x0c67; //3175
        public static final int beauty_radio_group = 0x0c68; //3176
        public static final int beauty_radio_skin_beauty = 0x0c69; //3177
        public static final int beauty_red_box = 0x0c6a; //3178
        public static final int beauty_seek_bar = 0x0c6b; //3179
        public static final int beauty_seek_bar_layout = 0x0c6c; //3180
        public static final int beauty_teeth_box = 0x0c6d; //3181
        public static final int beauty_type_box = 0x0c6e; //3182
        public static final int beginning = 0x0c6f; //3183
        public static final int blackList = 0x0c70; //3184
        public static final int blocking = 0x0c71; //3185
        public static final int bn_banner = 0x0c72; //3186
        public static final int bottom = 0x0c73; //3187
        public static final int bottomLine = 0x0c74; //3188
        public static final int bottom_layout = 0x0c75; //3189
        public static final int bottom_layout1 = 0x0c76; //3190
        public static final int bottom_line = 0x0c77; //3191
        public static final int bottom_progress = 0x0c78; //3192
        public static final int bottom_seek_progress = 0x0c79; //3193
        public static final int brightness_progressbar = 0x0c7a; //3194
        /**
         * The bt_ entries take 3195–3236. The btn* entries follow from 3237.
         */
        public static final int bt_access_channel = 0x0c7b; //3195
        public static final int bt_chatting_balance_withdrawal = 0x0c7c; //3196
        public static final int bt_check_new_version = 0x0c7d; //3197
        public static final int bt_confirm = 0x0c7e; //3198
        public static final int bt_diamond_top_up = 0x0c7f; //3199
        public static final int bt_fill_out_immediately = 0x0c80; //3200
        public static final int bt_get_verification_code = 0x0c81; //3201
        public static final int bt_giving = 0x0c82; //3202
        public static final int bt_goddess_list = 0x0c83; //3203
        public static final int bt_hang = 0x0c84; //3204
        public static final int bt_i_know = 0x0c85; //3205
        public static final int bt_immediately_open = 0x0c86; //3206
        public static final int bt_immediately_opened = 0x0c87; //3207
        public static final int bt_immediately_renewal = 0x0c88; //3208
        public static final int bt_immediately_to_receive = 0x0c89; //3209
        public static final int bt_immediately_with = 0x0c8a; //3210
        public static final int bt_invite_friends = 0x0c8b; //3211
        public static final int bt_key_to_open = 0x0c8c; //3212
        public static final int bt_know = 0x0c8d; //3213
        public static final int bt_liao_bi_top_up = 0x0c8e; //3214
        public static final int bt_log_out = 0x0c8f; //3215
        public static final int bt_login = 0x0c90; //3216
        public static final int bt_mobile_phone_login = 0x0c91; //3217
        public static final int bt_next = 0x0c92; //3218
        public static final int bt_oauth = 0x0c93; //3219
        public static final int bt_promote_balance_withdrawal = 0x0c94; //3220
        public static final int bt_remove = 0x0c95; //3221
        public static final int bt_rich_list = 0x0c96; //3222
        public static final int bt_save = 0x0c97; //3223
        public static final int bt_seek_immediate = 0x0c98; //3224
        public static final int bt_send = 0x0c99; //3225
        public static final int bt_shade = 0x0c9a; //3226
        public static final int bt_sign_in = 0x0c9b; //3227
        public static final int bt_submit = 0x0c9c; //3228
        public static final int bt_to_become = 0x0c9d; //3229
        public static final int bt_top_up = 0x0c9e; //3230
        public static final int bt_turn_off_teen_mode = 0x0c9f; //3231
        public static final int bt_turn_on_teen_mode = 0x0ca0; //3232
        public static final int bt_upgrade = 0x0ca1; //3233
        public static final int bt_upload = 0x0ca2; //3234
        public static final int bt_withdraw_deposit = 0x0ca3; //3235
        public static final int bt_withdrawal = 0x0ca4; //3236
        /**
         * btnChat (3237) to btnSwitch (3241) come before btn_add_friend (3242). Upper-case C sorts
         * before the underscore in character order, and the numbers follow that.
         */
        public static final int btnChat = 0x0ca5; //3237
        public static final int btnCheck = 0x0ca6; //3238
        public static final int btnDel = 0x0ca7; //3239
        public static final int btnOk = 0x0ca8; //3240
        public static final int btnSwitch = 0x0ca9; //3241
        public static final int btn_add_friend = 0x0caa; //3242
        public static final int btn_be_the_goddess = 0x0cab; //3243
        public static final int btn_cancel = 0x0cac; //3244
        public static final int btn_commit = 0x0cad; //3245
        public static final int btn_de_story_account = 0x0cae; //3246
        public static final int btn_done = 0x0caf; //3247
        public static final int btn_ever_refuse = 0x0cb0; //3248
        public static final int btn_installed = 0x0cb1; //3249
        public static final int btn_login = 0x0cb2; //3250
        public static final int btn_msg_ok = 0x0cb3; //3251
        public static final int btn_neg = 0x0cb4; //3252
        public static final int btn_next = 0x0cb5; //3253
        public static final int btn_ok = 0x0cb6; //3254
        public static final int btn_one_key = 0x0cb7; //3255
        public static final int btn_pay = 0x0cb8; //3256
        public static final int btn_pos = 0x0cb9; //3257
        public static final int btn_positive = 0x0cba; //3258
        public static final int btn_re_take = 0x0cbb; //3259
        public static final int btn_request_refund = 0x0cbc; //3260
        public static final int btn_see_verify = 0x0cbd; //3261
        public static final int btn_take = 0x0cbe; //3262
        public static final int btn_take_invite_code = 0x0cbf; //3263
        public static final int btn_to_certification = 0x0cc0; //3264
        public static final int btn_to_certification_voice = 0x0cc1; //3265
        public static final int buttonPanel = 0x0cc2; //3266
        public static final int button_grant_permission = 0x0cc3; //3267
        public static final int cameraPreviewView = 0x0cc4; //3268
        public static final int camera_mask = 0x0cc5; //3269
        public static final int cancel = 0x0cc6; //3270
        public static final int cancel_action = 0x0cc7; //3271
        public static final int cancel_anim = 0x0cc8; //3272
        public static final int cancel_button = 0x0cc9; //3273
        public static final int capture_layout = 0x0cca; //3274
        public static final int cbLoopViewPager = 0x0ccb; //3275
        public static final int cb_agree_agreement = 0x0ccc; //3276
        /**
         * This is the top of the contiguous id run: 0x0c00 is 3072 and 0xcd is 205, so 0x0ccd is
         * 3277.
         */
        public static final int cb_banner = 0x0ccd; //3277
    }


    /**
     * Anim holds sixty-eight values, 1 through 68. These are the smallest numbers in R2, and no
     * field anywhere in the class is 0.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_in = 13;
        public static final int anim_out = 14;
        public static final int anim_translate_bottom = 15;
        public static final int anim_translate_top = 16;
        public static final int authsdk_anim_loading = 17;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 19;
        public static final int btn_checkbox_to_checked_icon_null_animation = 20;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 22;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 23;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 26;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 28;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 29;
        public static final int design_bottom_sheet_slide_in = 30;
        public static final int design_bottom_sheet_slide_out = 31;
        public static final int design_snackbar_in = 32;
        public static final int design_snackbar_out = 33;
        /**
         * The four h_fragment transitions are 34–37, and the four v_fragment ones are 65–68. The
         * two sets use the same enter, exit, pop_enter, pop_exit order, 31 apart.
         */
        public static final int h_fragment_enter = 34;
        public static final int h_fragment_exit = 35;
        public static final int h_fragment_pop_enter = 36;
        public static final int h_fragment_pop_exit = 37;
        public static final int matching_scan_rotate = 38;
        public static final int matching_scan_text_view = 39;
        public static final int mtrl_bottom_sheet_slide_in = 40;
        public static final int mtrl_bottom_sheet_slide_out = 41;
        public static final int mtrl_card_lowers_interpolator = 42;
        public static final int no_anim = 43;
        /**
         * The twelve picture_anim entries take 44–55, in alphabetical order from album_dismiss to
         * up_in.
         */
        public static final int picture_anim_album_dismiss = 44;
        public static final int picture_anim_album_show = 45;
        public static final int picture_anim_anticipate_interpolator = 46;
        public static final int picture_anim_down_out = 47;
        public static final int picture_anim_enter = 48;
        public static final int picture_anim_exit = 49;
        public static final int picture_anim_fade_in = 50;
        public static final int picture_anim_fade_out = 51;
        public static final int picture_anim_modal_in = 52;
        public static final int picture_anim_modal_out = 53;
        public static final int picture_anim_overshoot_interpolator = 54;
        public static final int picture_anim_up_in = 55;
        public static final int pop_exit_no_anim = 56;
        public static final int translate_dialog_in = 57;
        public static final int translate_dialog_out = 58;
        public static final int ucrop_anim_fade_in = 59;
        public static final int ucrop_close = 60;
        public static final int ucrop_item_animation_fall_down = 61;
        public static final int ucrop_layout_animation_fall_down = 62;
        public static final int ucrop_loader_circle_path = 63;
        public static final int ucrop_loader_circle_scale = 64;
        public static final int v_fragment_enter = 65;
        public static final int v_fragment_exit = 66;
        public static final int v_fragment_pop_enter = 67;
        public static final int v_fragment_pop_exit = 68;
    }


    /**
     * Array continues directly from anim at 69–71. Three fields sit here, in alphabetical order.
     */
    public static final class array {
        public static final int emoji_filter_key = 69;
        public static final int emoji_filter_value = 70;
        public static final int group_join_type = 71;
    }


    /**
     * Attr holds 412 fields, 602 through 1013, one per line with no gap. Most names here reappear
     * as the attribute part of a styleable field in the 8284–8774 band.
     */
    public static final class attr {
        /**
         * The first attr value is 602. Fields are mostly in alphabetical order, but not
         * everywhere, as the picture_ block below shows.
         */
        public static final int layout_constraintWidth_percent = 602;
        public static final int layout_dodgeInsetEdges = 603;
        public static final int layout_editor_absoluteX = 604;
        public static final int layout_editor_absoluteY = 605;
        public static final int layout_flexBasisPercent = 606;
        public static final int layout_flexGrow = 607;
        public static final int layout_flexShrink = 608;
        public static final int layout_goneMarginBottom = 609;
        public static final int layout_goneMarginEnd = 610;
        public static final int layout_goneMarginLeft = 611;
        public static final int layout_goneMarginRight = 612;
        public static final int layout_goneMarginStart = 613;
        public static final int layout_goneMarginTop = 614;
        public static final int layout_insetEdge = 615;
        public static final int layout_keyline = 616;
        public static final int layout_maxHeight = 617;
        public static final int layout_maxWidth = 618;
        public static final int layout_minHeight = 619;
        public static final int layout_minWidth = 620;
        public static final int layout_optimizationLevel = 621;
        public static final int layout_order = 622;
        public static final int layout_scrollFlags = 623;
        public static final int layout_scrollInterpolator = 624;
        public static final int layout_wrapBefore = 625;
        public static final int liftOnScroll = 626;
        public static final int liftOnScrollTargetViewId = 627;
        public static final int lightColor = 628;
        public static final int lineHeight = 629;
        public static final int lineSpacing = 630;
        public static final int listChoiceBackgroundIndicator = 631;
        public static final int listChoiceIndicatorMultipleAnimated = 632;
        public static final int listChoiceIndicatorSingleAnimated = 633;
        public static final int listDividerAlertDialog = 634;
        public static final int listItemLayout = 635;
        public static final int listLayout = 636;
        public static final int listMenuViewStyle = 637;
        public static final int listPopupWindowStyle = 638;
        public static final int listPreferredItemHeight = 639;
        public static final int listPreferredItemHeightLarge = 640;
        public static final int listPreferredItemHeightSmall = 641;
        public static final int listPreferredItemPaddingEnd = 642;
        public static final int listPreferredItemPaddingLeft = 643;
        public static final int listPreferredItemPaddingRight = 644;
        public static final int listPreferredItemPaddingStart = 645;
        public static final int logo = 646;
        public static final int logoDescription = 647;
        public static final int loopCount = 648;
        public static final int manualScroll = 649;
        public static final int materialAlertDialogBodyTextStyle = 650;
        public static final int materialAlertDialogTheme = 651;
        public static final int materialAlertDialogTitleIconStyle = 652;
        public static final int materialAlertDialogTitlePanelStyle = 653;
        public static final int materialAlertDialogTitleTextStyle = 654;
        public static final int materialButtonOutlinedStyle = 655;
        public static final int materialButtonStyle = 656;
        public static final int materialButtonToggleGroupStyle = 657;
        public static final int materialCalendarDay = 658;
        public static final int materialCalendarFullscreenTheme = 659;
        public static final int materialCalendarHeaderConfirmButton = 660;
        public static final int materialCalendarHeaderDivider = 661;
        public static final int materialCalendarHeaderLayout = 662;
        public static final int materialCalendarHeaderSelection = 663;
        public static final int materialCalendarHeaderTitle = 664;
        public static final int materialCalendarHeaderToggleButton = 665;
        public static final int materialCalendarStyle = 666;
        public static final int materialCalendarTheme = 667;
        public static final int materialCardViewStyle = 668;
        public static final int materialThemeOverlay = 669;
        public static final int maxActionInlineWidth = 670;
        public static final int maxButtonHeight = 671;
        public static final int maxCharacterCount = 672;
        public static final int maxImageSize = 673;
        public static final int maxLine = 674;
        public static final int measureWithLargestChild = 675;
        /**
         * The attr field menu (676) shares its name with the nested class R2.menu. If this class
         * and another with a same-named member are both brought in by a static wildcard import, an
         * unqualified use of that name fails to compile as ambiguous.
         */
        public static final int menu = 676;
        public static final int minTouchTargetSize = 677;
        public static final int move_multiplier = 678;
        public static final int multiChoiceItemLayout = 679;
        public static final int name = 680;
        public static final int navigationContentDescription = 681;
        public static final int navigationIcon = 682;
        public static final int navigationMode = 683;
        public static final int navigationViewStyle = 684;
        public static final int number = 685;
        public static final int numericModifiers = 686;
        public static final int overlapAnchor = 687;
        public static final int paddingBottomNoButtons = 688;
        public static final int paddingEnd = 689;
        public static final int paddingStart = 690;
        public static final int paddingTopNoTitle = 691;
        public static final int page_bg = 692;
        public static final int panEnabled = 693;
        public static final int panelBackground = 694;
        public static final int panelMenuListTheme = 695;
        public static final int panelMenuListWidth = 696;
        public static final int passwordToggleContentDescription = 697;
        public static final int passwordToggleDrawable = 698;
        public static final int passwordToggleEnabled = 699;
        public static final int passwordToggleTint = 700;
        public static final int passwordToggleTintMode = 701;
        /**
         * The picture_ attributes run 702–731, but their order is not plain character order.
         * picture_folder_checked_dot (717) comes after picture_folder_textSize (716), and
         * picture_status_color (725) comes before picture_statusFontColor (726).
         */
        public static final int picture_ac_preview_bottom_bg = 702;
        public static final int picture_ac_preview_complete_textColor = 703;
        public static final int picture_ac_preview_title_bg = 704;
        public static final int picture_ac_preview_title_textColor = 705;
        public static final int picture_arrow_down_icon = 706;
        public static final int picture_arrow_up_icon = 707;
        public static final int picture_bottom_bg = 708;
        public static final int picture_checked_style = 709;
        public static final int picture_complete_textColor = 710;
        public static final int picture_container_backgroundColor = 711;
        public static final int picture_crop_status_color = 712;
        public static final int picture_crop_title_color = 713;
        public static final int picture_crop_toolbar_bg = 714;
        public static final int picture_folder_textColor = 715;
        public static final int picture_folder_textSize = 716;
        public static final int picture_folder_checked_dot = 717;
        public static final int picture_leftBack_icon = 718;
        public static final int picture_num_style = 719;
        public static final int picture_original_check_style = 720;
        public static final int picture_original_text_color = 721;
        public static final int picture_preview_leftBack_icon = 722;
        public static final int picture_preview_textColor = 723;
        public static final int picture_right_textColor = 724;
        public static final int picture_status_color = 725;
        public static final int picture_statusFontColor = 726;
        public static final int picture_style_checkNumMode = 727;
        public static final int picture_style_numComplete = 728;
        public static final int picture_title_textColor = 729;
        public static final int picture_titleBar_height = 730;
        public static final int picture_titleRightArrow_LeftPadding = 731;
        public static final int popupMenuBackground = 732;
        public static final int popupMenuStyle = 733;
        public static final int popupTheme = 734;
        public static final int popupWindowStyle = 735;
        public static final int preserveIconSpacing = 736;
        public static final int pressedTranslationZ = 737;
        public static final int preview_bottomToolbar_apply_textColor = 738;
        public static final int preview_bottomToolbar_back_textColor = 739;
        public static final int progColor = 740;
        public static final int progFirstColor = 741;
        public static final int progStartColor = 742;
        public static final int progWidth = 743;
        public static final int progress = 744;
        public static final int progressBarPadding = 745;
        public static final int progressBarStyle = 746;
        public static final int queryBackground = 747;
        public static final int queryHint = 748;
        public static final int quickScaleEnabled = 749;
        public static final int radioButtonStyle = 750;
        public static final int radiusPercent = 751;
        public static final int raindropColor = 752;
        public static final int raindropNum = 753;
        public static final int rangeFillColor = 754;
        public static final int ratingBarStyle = 755;
        public static final int ratingBarStyleIndicator = 756;
        public static final int ratingBarStyleSmall = 757;
        public static final int recyclerViewStyle = 758;
        public static final int reverseLayout = 759;
        public static final int rippleColor = 760;
        public static final int rotation_direction = 761;
        public static final int rotation_range = 762;
        public static final int scaleType = 763;
        public static final int scrimAnimationDuration = 764;
        public static final int scrimBackground = 765;
        public static final int scrimVisibleHeightTrigger = 766;
        public static final int scrollSpeed = 767;
        public static final int scroll_time = 768;
        public static final int searchHintIcon = 769;
        public static final int searchIcon = 770;
        public static final int searchViewStyle = 771;
        public static final int seekBarStyle = 772;
        public static final int selectableItemBackground = 773;
        public static final int selectableItemBackgroundBorderless = 774;
        /**
         * shadeRadio 775 and shadeWidth 776 are the attr twins of ShadeImageView's 8544 and 8545.
         */
        public static final int shadeRadio = 775;
        public static final int shadeWidth = 776;
        public static final int shapeAppearance = 777;
        public static final int shapeAppearanceLargeComponent = 778;
        public static final int shapeAppearanceMediumComponent = 779;
        public static final int shapeAppearanceOverlay = 780;
        public static final int shapeAppearanceSmallComponent = 781;
        public static final int showAsAction = 782;
        public static final int showCircle = 783;
        public static final int showCross = 784;
        public static final int showDivider = 785;
        public static final int showDividerHorizontal = 786;
        public static final int showDividerVertical = 787;
        public static final int showDividers = 788;
        public static final int showHandles = 789;
        public static final int showMotionSpec = 790;
        public static final int showRaindrop = 791;
        public static final int showText = 792;
        public static final int showThirds = 793;
        public static final int showTitle = 794;
        public static final int shrinkMotionSpec = 795;
        public static final int singleChoiceItemLayout = 796;
        public static final int singleLine = 797;
        public static final int singleSelection = 798;
        public static final int snackbarButtonStyle = 799;
        public static final int snackbarStyle = 800;
        public static final int source = 801;
        public static final int spanCount = 802;
        public static final int speed = 803;
        public static final int spinBars = 804;
        public static final int spinnerDropDownItemStyle = 805;
        public static final int spinnerStyle = 806;
        public static final int splitTrack = 807;
        /**
         * src (808) and srcCompat (809) are separate attrs. Only src has a styleable twin in this
         * file, PictureLongScaleImageView_src at 8487.
         */
        public static final int src = 808;
        public static final int srcCompat = 809;
        public static final int stackFromEnd = 810;
        public static final int startAngleX = 811;
        public static final int startAngleY = 812;
        public static final int startIconCheckable = 813;
        public static final int startIconContentDescription = 814;
        public static final int startIconDrawable = 815;
        public static final int startIconTint = 816;
        public static final int startIconTintMode = 817;
        public static final int state_above_anchor = 818;
        public static final int state_collapsed = 819;
        public static final int state_collapsible = 820;
        public static final int state_dragged = 821;
        public static final int state_liftable = 822;
        public static final int state_lifted = 823;
        public static final int statusBarBackground = 824;
        public static final int statusBarForeground = 825;
        public static final int statusBarScrim = 826;
        public static final int strokeColor = 827;
        public static final int strokeWidth = 828;
        public static final int style_rotatable = 829;
        public static final int style_stratified = 830;
        public static final int subMenuArrow = 831;
        public static final int subject = 832;
        public static final int submitBackground = 833;
        public static final int subtitle = 834;
        public static final int subtitleTextAppearance = 835;
        public static final int subtitleTextColor = 836;
        public static final int subtitleTextStyle = 837;
        public static final int suggestionRowLayout = 838;
        public static final int sweepColor = 839;
        public static final int switchMinWidth = 840;
        public static final int switchPadding = 841;
        public static final int switchStyle = 842;
        public static final int switchTextAppearance = 843;
        public static final int synthesized_default_image = 844;
        public static final int synthesized_image_bg = 845;
        public static final int synthesized_image_gap = 846;
        public static final int synthesized_image_size = 847;
        /**
         * The tab* attrs run 848–873, twenty-six values. tabStyle at 870 sits among them, so
         * subtracting 848 does not give the TabLayout index for the entries after it.
         */
        public static final int tabBackground = 848;
        public static final int tabContentStart = 849;
        public static final int tabGravity = 850;
        public static final int tabIconTint = 851;
        public static final int tabIconTintMode = 852;
        public static final int tabIndicator = 853;
        public static final int tabIndicatorAnimationDuration = 854;
        public static final int tabIndicatorColor = 855;
        public static final int tabIndicatorFullWidth = 856;
        public static final int tabIndicatorGravity = 857;
        public static final int tabIndicatorHeight = 858;
        public static final int tabInlineLabel = 859;
        public static final int tabMaxWidth = 860;
        public static final int tabMinWidth = 861;
        public static final int tabMode = 862;
        public static final int tabPadding = 863;
        public static final int tabPaddingBottom = 864;
        public static final int tabPaddingEnd = 865;
        public static final int tabPaddingStart = 866;
        public static final int tabPaddingTop = 867;
        public static final int tabRippleColor = 868;
        public static final int tabSelectedTextColor = 869;
        public static final int tabStyle = 870;
        public static final int tabTextAppearance = 871;
        public static final int tabTextColor = 872;
        public static final int tabUnboundedRipple = 873;
        public static final int textAllCaps = 874;
        public static final int textAppearanceBody1 = 875;
        public static final int textAppearanceBody2 = 876;
        public static final int textAppearanceButton = 877;
        public static final int textAppearanceCaption = 878;
        public static final int textAppearanceHeadline1 = 879;
        public static final int textAppearanceHeadline2 = 880;
        public static final int textAppearanceHeadline3 = 881;
        public static final int textAppearanceHeadline4 = 882;
        public static final int textAppearanceHeadline5 = 883;
        public static final int textAppearanceHeadline6 = 884;
        public static final int textAppearanceLargePopupMenu = 885;
        public static final int textAppearanceLineHeightEnabled = 886;
        public static final int textAppearanceListItem = 887;
        public static final int textAppearanceListItemSecondary = 888;
        public static final int textAppearanceListItemSmall = 889;
        public static final int textAppearanceOverline = 890;
        public static final int textAppearancePopupMenuHeader = 891;
        public static final int textAppearanceSearchResultSubtitle = 892;
        public static final int textAppearanceSearchResultTitle = 893;
        public static final int textAppearanceSmallPopupMenu = 894;
        public static final int textAppearanceSubtitle1 = 895;
        public static final int textAppearanceSubtitle2 = 896;
        public static final int textColorAlertDialogListItem = 897;
        public static final int textColorSearchUrl = 898;
        public static final int textColor_checked = 899;
        public static final int textColor_normal = 900;
        public static final int textEndPadding = 901;
        public static final int textInputStyle = 902;
        public static final int textLocale = 903;
        public static final int textStartPadding = 904;
        public static final int text_checked = 905;
        public static final int text_normal = 906;
        /**
         * theme (907) also appears as the attribute part of View_theme (8738). The two numbers are
         * unrelated, so a value read for one cannot stand in for the other.
         */
        public static final int theme = 907;
        public static final int themeLineHeight = 908;
        public static final int thickness = 909;
        public static final int thumbTextPadding = 910;
        public static final int thumbTint = 911;
        public static final int thumbTintMode = 912;
        public static final int tickMark = 913;
        public static final int tickMarkTint = 914;
        public static final int tickMarkTintMode = 915;
        public static final int tileBackgroundColor = 916;
        public static final int tint = 917;
        public static final int tintMode = 918;
        public static final int title = 919;
        public static final int titleEnabled = 920;
        public static final int titleMargin = 921;
        public static final int titleMarginBottom = 922;
        public static final int titleMarginEnd = 923;
        public static final int titleMarginStart = 924;
        public static final int titleMarginTop = 925;
        public static final int titleMargins = 926;
        public static final int titleTextAppearance = 927;
        public static final int titleTextColor = 928;
        public static final int titleTextStyle = 929;
        public static final int title_background = 930;
        public static final int title_height = 931;
        public static final int title_textcolor = 932;
        public static final int title_textsize = 933;
        /**
         * attr.toolbar is 934, and layout.toolbar on the layout class is 5561. The same simple
         * name is kept apart only by its nested class.
         */
        public static final int toolbar = 934;
        public static final int toolbarId = 935;
        public static final int toolbarNavigationButtonStyle = 936;
        public static final int toolbarStyle = 937;
        public static final int tooltipForegroundColor = 938;
        public static final int tooltipFrameBackground = 939;
        public static final int tooltipText = 940;
        public static final int track = 941;
        public static final int trackTint = 942;
        public static final int trackTintMode = 943;
        public static final int ttcIndex = 944;
        /**
         * The sixteen ucrop_ attrs, 945–960, pair with styleable 8759–8774 by adding 7814
         * throughout. That gap is specific to this group; RadarView's sweepColor differs from its
         * twin by 7665.
         */
        public static final int ucrop_artv_ratio_title = 945;
        public static final int ucrop_artv_ratio_x = 946;
        public static final int ucrop_artv_ratio_y = 947;
        public static final int ucrop_aspect_ratio_x = 948;
        public static final int ucrop_aspect_ratio_y = 949;
        public static final int ucrop_circle_dimmed_layer = 950;
        public static final int ucrop_dimmed_color = 951;
        public static final int ucrop_frame_color = 952;
        public static final int ucrop_frame_stroke_size = 953;
        public static final int ucrop_grid_color = 954;
        public static final int ucrop_grid_column_count = 955;
        public static final int ucrop_grid_row_count = 956;
        public static final int ucrop_grid_stroke_size = 957;
        public static final int ucrop_show_frame = 958;
        public static final int ucrop_show_grid = 959;
        public static final int ucrop_show_oval_crop_frame = 960;
        public static final int useCompatPadding = 961;
        public static final int useMaterialThemeColors = 962;
        public static final int use_type = 963;
        public static final int viewInflaterClass = 964;
        public static final int voiceIcon = 965;
        public static final int wbcfCustomDialogNoBtnTextColor = 966;
        public static final int wbcfCustomDialogTextColor = 967;
        public static final int wbcfCustomDialogTitleTextColor = 968;
        public static final int wbcfCustomDialogYesBtnTextColor = 969;
        public static final int wbcfCustomerLongTipBg = 970;
        public static final int wbcfCustomerLongTipTextColor = 971;
        public static final int wbcfFaceResultBgColor = 972;
        public static final int wbcfFaceResultFailIcon = 973;
        public static final int wbcfFaceResultSuccessIcon = 974;
        public static final int wbcfFaceResultTitleColor = 975;
        public static final int wbcfFaceVerifyBgColor = 976;
        public static final int wbcfProtocolBtnTextColor = 977;
        public static final int wbcfProtocolImage = 978;
        public static final int wbcfProtocolNameTextColor = 979;
        public static final int wbcfProtocolTextColor = 980;
        public static final int wbcfProtocolTitleColor = 981;
        public static final int wbcfReasonTextColor = 982;
        public static final int wbcfResultBtnBg = 983;
        public static final int wbcfResultQuitBtnTextColor = 984;
        public static final int wbcfResultYesBtnBg = 985;
        public static final int wbcfTitleBarBg = 986;
        public static final int wbcf_bar_title = 987;
        public static final int wbcf_left_image = 988;
        public static final int wbcf_left_image_visible = 989;
        public static final int wbcf_left_text = 990;
        public static final int wbcf_right_image_visible = 991;
        public static final int wbcf_right_text = 992;
        /**
         * The seven wheelview_ attrs, 993–999, sit 7759 below their pickerview_wheelview_
         * styleable twins, 8752–8758.
         */
        public static final int wheelview_dividerColor = 993;
        public static final int wheelview_dividerWidth = 994;
        public static final int wheelview_gravity = 995;
        public static final int wheelview_lineSpacingMultiplier = 996;
        public static final int wheelview_textColorCenter = 997;
        public static final int wheelview_textColorOut = 998;
        public static final int wheelview_textSize = 999;
        /**
         * The window* attrs span 1000–1009. They have no styleable twin among the shown fields.
         */
        public static final int windowActionBar = 1000;
        public static final int windowActionBarOverlay = 1001;
        public static final int windowActionModeOverlay = 1002;
        public static final int windowFixedHeightMajor = 1003;
        public static final int windowFixedHeightMinor = 1004;
        public static final int windowFixedWidthMajor = 1005;
        public static final int windowFixedWidthMinor = 1006;
        public static final int windowMinWidthMajor = 1007;
        public static final int windowMinWidthMinor = 1008;
        public static final int windowNoTitle = 1009;
        public static final int yearSelectedStyle = 1010;
        public static final int yearStyle = 1011;
        public static final int yearTodayStyle = 1012;
        /**
         * zoomEnabled is 1013, the top of the attr band. Its styleable twin,
         * PictureLongScaleImageView_zoomEnabled, is 8489.
         */
        public static final int zoomEnabled = 1013;
    }
}
