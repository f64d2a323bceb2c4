package com.melvitra.www;

/**
 * Every field below is a public static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them. Changing a number here
 * therefore has no effect on callers already compiled against the old value until those callers
 * are rebuilt too. Because they are constant expressions, the fields can also serve as annotation
 * arguments and as case labels in a switch.
 */
public final class R2 {

    /**
     * Within this class the values are distinct and all positive. If two fields ever shared a
     * value, a switch using both as case labels would stop compiling, and an equality check could
     * no longer tell them apart. The smallest value is 1, so 0 or any negative int never equals a
     * constant here.
     */
    public static final class anim {
        /**
         * Numbers rise by exactly one per declaration and carry on from one nested class into the
         * next. So anim holds 1 through 68 (68 fields) and array continues at 69. Inserting a
         * field anywhere other than the end of attr means renumbering everything after it, or two
         * names end up sharing a value.
         */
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
        /**
         * This is the highest anim value. Because array starts at 69, a new anim entry cannot take
         * 69 unless every array value is first shifted up by one.
         */
        public static final int v_fragment_pop_exit = 68;
    }

    /**
     * Three identifiers, 69 to 71, following directly on from the last anim value.
     */
    public static final class array {
        public static final int emoji_filter_key = 69;
        public static final int emoji_filter_value = 70;
        public static final int group_join_type = 71;
    }

    /**
     * Unlike array, attr does not continue from the previous class. It begins at 602 and climbs by
     * one per line to 1013, giving 412 constants (1013 - 602 + 1). No constant in this file has a
     * value from 72 to 601.
     */
    public static final class attr {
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
        /**
         * Numbers follow declaration order, not name order. This name sorts before
         * picture_folder_textSize, yet it takes the next number after it. Moving lines together
         * with their literals keeps every value; renumbering to match a new order changes which
         * value each name carries.
         */
        public static final int picture_folder_checked_dot = 717;
        public static final int picture_leftBack_icon = 718;
        public static final int picture_num_style = 719;
        public static final int picture_original_check_style = 720;
        public static final int picture_original_text_color = 721;
        public static final int picture_preview_leftBack_icon = 722;
        public static final int picture_preview_textColor = 723;
        public static final int picture_right_textColor = 724;
        public static final int picture_status_color = 725;
        /**
         * The same applies here. picture_statusFontColor is declared after picture_status_color
         * and takes 726. Its value comes from its position in the list, not from its spelling.
         */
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
        public static final int wheelview_dividerColor = 993;
        public static final int wheelview_dividerWidth = 994;
        public static final int wheelview_gravity = 995;
        public static final int wheelview_lineSpacingMultiplier = 996;
        public static final int wheelview_textColorCenter = 997;
        public static final int wheelview_textColorOut = 998;
        public static final int wheelview_textSize = 999;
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
         * This is the highest value in the file. Appending new attr entries from 1014 onward
         * leaves every existing number unchanged.
         */
        public static final int zoomEnabled = 1013;
    }
}
