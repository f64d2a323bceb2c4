package com.melvitra.www;

/**
 * Every field in this class is a static final int with a literal initializer, so each one is a
 * compile-time constant. The compiler copies the value into any class that reads it. Such classes
 * must be recompiled after a value changes, or they keep the old number.
 */
public final class R2 {
    /**
     * Indexes for styleable attributes, running 8652 to 8774 with a step of exactly one. This
     * range does not overlap the style values below (6875 to 7097), so the two kinds cannot be
     * mistaken for each other by value.
     */
    public static final class styleable {
        /**
         * This is the first value of an unbroken run. An entry added in the middle would only keep
         * the run contiguous if every later entry were renumbered.
         */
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
         * Theme_discreteSeekBarStyle is its own one-entry group. It sits here only because its
         * prefix sorts before ThemeEnforcement_.
         */
        public static final int Theme_discreteSeekBarStyle = 8698;
        public static final int ThemeEnforcement_android_textAppearance = 8699;
        public static final int ThemeEnforcement_enforceMaterialTheme = 8700;
        public static final int ThemeEnforcement_enforceTextAppearance = 8701;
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
        public static final int UserIconView_default_image = 8732;
        public static final int UserIconView_image_radius = 8733;
        /**
         * Entries within a group are not kept alphabetical. Here android_theme comes before
         * android_focusable. Any code that relies on these numbers must refer to them by name, not
         * by an assumed sorted position.
         */
        public static final int View_android_theme = 8734;
        public static final int View_android_focusable = 8735;
        public static final int View_paddingEnd = 8736;
        public static final int View_paddingStart = 8737;
        public static final int View_theme = 8738;
        public static final int ViewBackgroundHelper_android_background = 8739;
        public static final int ViewBackgroundHelper_backgroundTint = 8740;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8741;
        public static final int ViewPager2_android_orientation = 8742;
        /**
         * The same holds here: android_layout comes before android_inflatedId, so position within
         * the group follows neither the alphabet nor the order of the values by name.
         */
        public static final int ViewStubCompat_android_id = 8743;
        public static final int ViewStubCompat_android_layout = 8744;
        public static final int ViewStubCompat_android_inflatedId = 8745;
        public static final int WbcfTitleBarAttr_wbcf_bar_title = 8746;
        public static final int WbcfTitleBarAttr_wbcf_left_image = 8747;
        public static final int WbcfTitleBarAttr_wbcf_left_image_visible = 8748;
        public static final int WbcfTitleBarAttr_wbcf_left_text = 8749;
        public static final int WbcfTitleBarAttr_wbcf_right_image_visible = 8750;
        public static final int WbcfTitleBarAttr_wbcf_right_text = 8751;
        /**
         * The pickerview_wheelview_ and ucrop_ prefixes start with lowercase letters, which is why
         * they come last. The run of values still continues without a gap through 8774.
         */
        public static final int pickerview_wheelview_dividerColor = 8752;
        public static final int pickerview_wheelview_dividerWidth = 8753;
        public static final int pickerview_wheelview_gravity = 8754;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 8755;
        public static final int pickerview_wheelview_textColorCenter = 8756;
        public static final int pickerview_wheelview_textColorOut = 8757;
        public static final int pickerview_wheelview_textSize = 8758;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 8759;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 8760;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 8761;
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
    };
    /**
     * Style identifiers listed in character order of their names. The values rise by one from 6875
     * to 7057 in that same order, with the single exception of BaseDialog.
     */
    public static final class style {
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
        public static final int AppTheme = 6886;
        /**
         * BaseDialog is the one value out of sequence. Its neighbours are 6886 and 6887, but it
         * holds 7097, above the end of the contiguous run.
         */
        public static final int BaseDialog = 7097;
        /**
         * The run resumes here at 6887, directly after AppTheme's 6886. This shows that BaseDialog
         * was not counted when the surrounding values were assigned.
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
         * Entries with a V plus number in the prefix are ordinary constants like the rest. Their
         * values follow the same one-step run and carry no separate meaning in this class.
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
         * This entry ends the contiguous style run at 7057. BaseDialog's 7097 is the only style
         * value above it.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 7057;
    };
}
