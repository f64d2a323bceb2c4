package com.melvitra.www;

/**
 * Table of int constants, each named as a view or component prefix, an underscore, then an
 * attribute name. The outer class is final and holds nothing but the nested table.
 */
public final class R2 {
    /**
     * The 368 constants in this table fill 8284 through 8651 with no gap and no repeated value.
     * Any two names therefore differ by value as well as by name, and an edited or added number
     * that collides with an existing one would make the two indistinguishable wherever only the
     * int is compared. Every field is public static final with a literal initializer, so each is a
     * compile-time constant. The compiler copies the number into every class that reads it, and
     * code built against an older value keeps that older number until it is recompiled. The same
     * property lets these fields appear as annotation arguments and switch case labels.
     */
    public static final class styleable {
        /**
         * Lowest value in the table; every other constant here is greater than 8284.
         */
        public static final int GPUImageView_gpuimage_surface_type = 8284;
        public static final int GifTextureView_gifSource = 8285;
        public static final int GifTextureView_isOpaque = 8286;
        /**
         * GifView_loopCount here (8288) and SVGAImageView_loopCount below (8523) share an
         * attribute name but are separate constants with different values. The prefix is part of
         * the key, not decoration.
         */
        public static final int GifView_freezesAnimation = 8287;
        public static final int GifView_loopCount = 8288;
        /**
         * GradientColorItem is declared ahead of GradientColor but holds the two values that
         * follow that block, 8301 and 8302. The order of blocks in the source therefore does not
         * track the numbers.
         */
        public static final int GradientColorItem_android_color = 8301;
        public static final int GradientColorItem_android_offset = 8302;
        /**
         * The GradientColor values are not in declaration order. They cover 8289 through 8300 in a
         * shuffled sequence: startColor is 8289, endColor 8290 and centerColor 8296. Look up each
         * attribute by its own name, never by its position in this list or by an offset from a
         * neighbouring field.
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
        public static final int IndexBar_indexBarPressBackground = 8303;
        public static final int IndexBar_indexBarTextSize = 8304;
        public static final int IndicatorView_indicator_count = 8305;
        public static final int IndicatorView_indicator_height = 8306;
        public static final int IndicatorView_indicator_margin_left = 8307;
        public static final int IndicatorView_indicator_n_resid = 8308;
        public static final int IndicatorView_indicator_s_resid = 8309;
        public static final int IndicatorView_indicator_width = 8310;
        public static final int JCameraView_duration_max = 8311;
        public static final int JCameraView_iconLeft = 8312;
        public static final int JCameraView_iconMargin = 8313;
        public static final int JCameraView_iconRight = 8314;
        public static final int JCameraView_iconSize = 8315;
        public static final int JCameraView_iconSrc = 8316;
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
         * Three orientation constants exist under different prefixes: LinearConstraintLayout is
         * 8329, LinearLayoutCompat 8331 and RecyclerView 8507. Passing one prefix's constant where
         * another is expected compiles without complaint, since all are plain ints.
         */
        public static final int LinearConstraintLayout_android_orientation = 8329;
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
         * Within the LinearLayoutCompat_Layout group, layout_width is 8340 but is declared after
         * layout_height at 8341. The four entries together cover 8339 to 8342, so no field here
         * can be derived from the one above it.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8339;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 8341;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 8342;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 8340;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8343;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8344;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 8345;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 8346;
        public static final int MaterialAlertDialog_backgroundInsetStart = 8347;
        public static final int MaterialAlertDialog_backgroundInsetTop = 8348;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8349;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8350;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8351;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8352;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8353;
        public static final int MaterialButton_android_insetLeft = 8354;
        public static final int MaterialButton_android_insetRight = 8355;
        public static final int MaterialButton_android_insetTop = 8356;
        public static final int MaterialButton_android_insetBottom = 8357;
        public static final int MaterialButton_android_checkable = 8358;
        public static final int MaterialButton_backgroundTint = 8359;
        public static final int MaterialButton_backgroundTintMode = 8360;
        public static final int MaterialButton_cornerRadius = 8361;
        /**
         * MaterialButton_elevation (8362) is distinct from NavigationView_elevation (8456) and
         * SnackbarLayout_elevation (8562). The same goes for every attribute name that recurs
         * across prefixes, such as rippleColor, strokeColor, shapeAppearance and
         * useMaterialThemeColors.
         */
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
        public static final int MaterialButtonToggleGroup_checkedButton = 8374;
        public static final int MaterialButtonToggleGroup_singleSelection = 8375;
        public static final int MaterialCalendar_android_windowFullscreen = 8376;
        public static final int MaterialCalendar_dayInvalidStyle = 8377;
        public static final int MaterialCalendar_daySelectedStyle = 8378;
        public static final int MaterialCalendar_dayStyle = 8379;
        public static final int MaterialCalendar_dayTodayStyle = 8380;
        public static final int MaterialCalendar_rangeFillColor = 8381;
        public static final int MaterialCalendar_yearSelectedStyle = 8382;
        public static final int MaterialCalendar_yearStyle = 8383;
        public static final int MaterialCalendar_yearTodayStyle = 8384;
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
        public static final int MaterialCardView_android_checkable = 8395;
        public static final int MaterialCardView_cardForegroundColor = 8396;
        public static final int MaterialCardView_checkedIcon = 8397;
        public static final int MaterialCardView_checkedIconTint = 8398;
        /**
         * MaterialCardView_rippleColor is 8399 while MaterialButton_rippleColor is 8369. A value
         * taken from one prefix group is not valid for another just because the attribute name
         * matches.
         */
        public static final int MaterialCardView_rippleColor = 8399;
        public static final int MaterialCardView_shapeAppearance = 8400;
        public static final int MaterialCardView_shapeAppearanceOverlay = 8401;
        public static final int MaterialCardView_state_dragged = 8402;
        public static final int MaterialCardView_strokeColor = 8403;
        public static final int MaterialCardView_strokeWidth = 8404;
        public static final int MaterialCheckBox_buttonTint = 8405;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8406;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8407;
        public static final int MaterialShape_shapeAppearance = 8408;
        public static final int MaterialShape_shapeAppearanceOverlay = 8409;
        /**
         * The android_-prefixed and unprefixed forms of the same attribute are separate entries:
         * android_lineHeight is 8410 and lineHeight is 8411. MaterialTextView repeats the pattern
         * at 8413 and 8414, as does TextAppearance with fontFamily at 8642 and 8644.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 8410;
        public static final int MaterialTextAppearance_lineHeight = 8411;
        public static final int MaterialTextView_android_textAppearance = 8412;
        public static final int MaterialTextView_android_lineHeight = 8413;
        public static final int MaterialTextView_lineHeight = 8414;
        public static final int MenuGroup_android_enabled = 8415;
        public static final int MenuGroup_android_id = 8416;
        public static final int MenuGroup_android_visible = 8417;
        public static final int MenuGroup_android_menuCategory = 8418;
        public static final int MenuGroup_android_orderInCategory = 8419;
        public static final int MenuGroup_android_checkableBehavior = 8420;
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
        public static final int MenuView_android_windowAnimationStyle = 8444;
        public static final int MenuView_android_itemTextAppearance = 8445;
        public static final int MenuView_android_horizontalDivider = 8446;
        public static final int MenuView_android_verticalDivider = 8447;
        public static final int MenuView_android_headerBackground = 8448;
        public static final int MenuView_android_itemBackground = 8449;
        public static final int MenuView_android_itemIconDisabledAlpha = 8450;
        public static final int MenuView_preserveIconSpacing = 8451;
        public static final int MenuView_subMenuArrow = 8452;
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
        public static final int PictureLongScaleImageView_assetName = 8484;
        public static final int PictureLongScaleImageView_panEnabled = 8485;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 8486;
        public static final int PictureLongScaleImageView_src = 8487;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 8488;
        public static final int PictureLongScaleImageView_zoomEnabled = 8489;
        public static final int PopupWindow_android_popupBackground = 8490;
        public static final int PopupWindow_android_popupAnimationStyle = 8491;
        public static final int PopupWindow_overlapAnchor = 8492;
        /**
         * This group holds a single entry, so its one value is the whole group. The same holds for
         * PopupWindowBackgroundState's neighbours StatusBarHeightView_use_type and
         * StateListDrawableItem_android_drawable.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 8493;
        public static final int PreviewView_implementationMode = 8494;
        public static final int PreviewView_scaleType = 8495;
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
        public static final int SVGAImageView_antiAlias = 8519;
        public static final int SVGAImageView_autoPlay = 8520;
        public static final int SVGAImageView_clearsAfterStop = 8521;
        public static final int SVGAImageView_fillMode = 8522;
        public static final int SVGAImageView_loopCount = 8523;
        public static final int SVGAImageView_source = 8524;
        public static final int ScrimInsetsFrameLayout_insetForeground = 8525;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8526;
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
        public static final int ShadeImageView_shadeRadio = 8544;
        public static final int ShadeImageView_shadeWidth = 8545;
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
        public static final int Snackbar_snackbarButtonStyle = 8556;
        public static final int Snackbar_snackbarStyle = 8557;
        public static final int SnackbarLayout_android_maxWidth = 8558;
        public static final int SnackbarLayout_actionTextColorAlpha = 8559;
        public static final int SnackbarLayout_animationMode = 8560;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8561;
        public static final int SnackbarLayout_elevation = 8562;
        public static final int SnackbarLayout_maxActionInlineWidth = 8563;
        /**
         * The SoulPlanetsView block takes 8564 through 8571 but is declared out of value order.
         * radiusPercent is 8568 yet comes first, and autoScrollMode is 8564 yet comes second.
         * Moving these declarations around changes nothing, while changing any number changes what
         * callers receive.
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
         * Spinner_android_popupBackground (8573) and PopupWindow_android_popupBackground (8490)
         * are different constants despite the shared attribute name.
         */
        public static final int Spinner_android_entries = 8572;
        public static final int Spinner_android_popupBackground = 8573;
        public static final int Spinner_android_prompt = 8574;
        public static final int Spinner_android_dropDownWidth = 8575;
        public static final int Spinner_popupTheme = 8576;
        public static final int StateListDrawable_android_dither = 8577;
        public static final int StateListDrawable_android_visible = 8578;
        public static final int StateListDrawable_android_variablePadding = 8579;
        public static final int StateListDrawable_android_constantSize = 8580;
        public static final int StateListDrawable_android_enterFadeDuration = 8581;
        public static final int StateListDrawable_android_exitFadeDuration = 8582;
        public static final int StateListDrawableItem_android_drawable = 8583;
        public static final int StatusBarHeightView_use_type = 8584;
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
        public static final int SynthesizedImageView_synthesized_default_image = 8600;
        public static final int SynthesizedImageView_synthesized_image_bg = 8601;
        public static final int SynthesizedImageView_synthesized_image_gap = 8602;
        public static final int SynthesizedImageView_synthesized_image_size = 8603;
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
        public static final int TextInputLayout_android_textColorHint = 8648;
        public static final int TextInputLayout_android_hint = 8649;
        public static final int TextInputLayout_boxBackgroundColor = 8650;
        /**
         * Highest value in the table. The range 8284 through 8651 ends here, so the next unused
         * number above this table is 8652.
         */
        public static final int TextInputLayout_boxBackgroundMode = 8651;
    }

}
