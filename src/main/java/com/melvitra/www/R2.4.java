package com.melvitra.www;

/**
 * Every field here is a static final int set to a literal, so it is a compile-time constant. The
 * compiler copies the number into each class that reads it, which means changing a value here
 * takes effect elsewhere only after those classes are recompiled. Being constant expressions,
 * these fields can also be used as switch case labels.
 */
public final class R2 {

    /**
     * These values are consecutive and follow the names in plain character-code order. The run
     * starts at 0x1515 and ends at 0x15ec: 0x15ec − 0x1515 = 0xd7 = 215, so there are 216 entries
     * with no gaps. Adding a name in the middle while keeping that order shifts every later value
     * by one.
     */
    public static final class layout {
        /**
         * This is the lowest layout value, 0x1515 = 5397. Each following line adds exactly one.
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
         * Names starting with "jz_" follow the last "item_" name because 'j' comes after 'i'.
         * Their values go on without a break: item_withdrawal_record is 5432 and this is 5433.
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
         * The "mtrl_" names sort after "message_" because 't' comes after 'e' at the second
         * letter. That is why they start right at 5460.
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
        public static final int widget_pns_action_bar = 0x15ea; //5610
        public static final int widget_pns_optional_viewgroup = 0x15eb; //5611
        /**
         * This is the highest layout value, 0x15ec = 5612. A new layout name sorting after it
         * would take 0x15ed without moving anything above.
         */
        public static final int widget_pns_protocol = 0x15ec; //5612
    }

    /**
     * These 24 values run from 0x13ae to 0x13c5, since 0x13c5 − 0x13ae = 0x17 = 23. Like the other
     * classes, they are numbered in name order.
     */
    public static final class integer {
        /**
         * Lowercase 'a' names open this class, and numbering starts at 0x13ae = 5038. That is
         * below every layout value and above every id value in this file.
         */
        public static final int abc_config_activityDefaultDur = 0x13ae; //5038
        public static final int abc_config_activityShortDur = 0x13af; //5039
        public static final int app_bar_elevation_anim_duration = 0x13b0; //5040
        public static final int bottom_sheet_slide_duration = 0x13b1; //5041
        public static final int cancel_button_image_alpha = 0x13b2; //5042
        public static final int config_tooltipAnimTime = 0x13b3; //5043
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
        /**
         * The last integer entry is 0x13c5 = 5061. It is followed by a gap of 335 before the first
         * layout value, 5397.
         */
        public static final int wbcf_stay_duration = 0x13c5; //5061
    }

    /**
     * Apart from the field named id, this class is one consecutive run from 0x0be7 to 0x0ccd.
     * Since 0x0ccd − 0x0be7 = 0xe6 = 230, the run holds 231 entries in name order.
     */
    public static final class id {
        /**
         * R2.id.id reads this field. Its value, 0x0e14 = 3604, lies outside the run below and 327
         * above cb_banner (3277). It therefore breaks the one-step-per-line pattern that every
         * other entry in this class follows.
         */
        public static final int id = 0x0e14; //3604
        /**
         * Upper-case names come first because capital letters have lower character codes than
         * lower-case ones. The run of ALT through TOP_START takes 3047–3064, and the first
         * lower-case name starts at 3065.
         */
        public static final int ALT = 0x0be7; //3047
        public static final int BOTTOM_END = 0x0be8; //3048
        public static final int BOTTOM_START = 0x0be9; //3049
        public static final int Backward = 0x0bea; //3050
        /**
         * Backward (3050) sorts before BaseQuickAdapter_… (3051) because the third letters are
         * compared: 'c' comes before 's'.
         */
        public static final int BaseQuickAdapter_databinding_support = 0x0beb; //3051
        public static final int BaseQuickAdapter_dragging_support = 0x0bec; //3052
        public static final int BaseQuickAdapter_swiping_support = 0x0bed; //3053
        public static final int BaseQuickAdapter_viewholder_support = 0x0bee; //3054
        public static final int CTRL = 0x0bef; //3055
        public static final int FUNCTION = 0x0bf0; //3056
        /**
         * Forward (3057) comes after FUNCTION (3056) because 'U' (0x55) has a lower code than 'o'
         * (0x6f). Mixed-case names sort by raw code, not alphabetically ignoring case.
         */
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
         * The numbered suffixes sort as text, not as numbers. _0 is 3066 and _1 is 3067, then _10
         * through _19 take 3068–3077, and _2 only follows at 3078. Code that builds an id from a
         * suffix number cannot compute it as a fixed base plus that number.
         */
        public static final int accessibility_custom_action_0 = 0x0bfa; //3066
        public static final int accessibility_custom_action_1 = 0x0bfb; //3067
        public static final int accessibility_custom_action_10 = 0x0bfc; //3068
        public static final int accessibility_custom_action_11 = 0x0bfd; //3069
        public static final int accessibility_custom_action_12 = 0x0bfe; //3070
        public static final int accessibility_custom_action_13 = 0x0bff; //3071
        public static final int accessibility_custom_action_14 = 0x0c00; //3072
        public static final int accessibility_custom_action_15 = 0x0c01; //3073
        public static final int accessibility_custom_action_16 = 0x0c02; //3074
        public static final int accessibility_custom_action_17 = 0x0c03; //3075
        public static final int accessibility_custom_action_18 = 0x0c04; //3076
        public static final int accessibility_custom_action_19 = 0x0c05; //3077
        /**
         * accessibility_custom_action_2 sits after _19 and before _20 for the same text ordering.
         * With 32 suffixes, the run covers 3066–3097.
         */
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
        /**
         * backFullImageBG (3149) sorts before back_layout (3152) because 'F' (0x46) comes before
         * '_' (0x5f).
         */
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
        /**
         * bottom_layout1 (3190) directly follows bottom_layout (3189) because a name sorts right
         * after any name that is its prefix.
         */
        public static final int bottom_layout1 = 0x0c76; //3190
        public static final int bottom_line = 0x0c77; //3191
        public static final int bottom_progress = 0x0c78; //3192
        public static final int bottom_seek_progress = 0x0c79; //3193
        public static final int brightness_progressbar = 0x0c7a; //3194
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
         * All bt_… names come before btnChat because '_' (0x5f) sorts below 'n' (0x6e). The bt_
         * block ends at 3236 and btnChat is 3237.
         */
        public static final int btnChat = 0x0ca5; //3237
        public static final int btnCheck = 0x0ca6; //3238
        public static final int btnDel = 0x0ca7; //3239
        public static final int btnOk = 0x0ca8; //3240
        public static final int btnSwitch = 0x0ca9; //3241
        /**
         * btnSwitch (3241) sorts before btn_add_friend (3242) because 'S' (0x53) is below '_'
         * (0x5f). As a result, the btnX and btn_x names form two separate blocks.
         */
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
         * This is the last value of the run, 0x0ccd = 3277. The next number up, 3278, is not used
         * by any name shown here, and the field id at 3604 is the only id value above it.
         */
        public static final int cb_banner = 0x0ccd; //3277
    }
}
