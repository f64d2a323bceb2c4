package com.melvitra.www;

/**
 * Holds only int constants grouped by the nested class they sit in, and has no methods or state.
 * Each field is static final and set from a literal, so it is a compile-time constant. Java copies
 * such values into every class that reads them when that class is compiled. A class already built
 * against, say, R2.layout.activity_main keeps 5099 even after the number here changes, until that
 * class is compiled again. Constant fields are also the only kind allowed as annotation arguments
 * and as case labels in a switch, so these fields can appear in both places.
 */
public final class R2 {
  /**
   * Holds 335 entries, from 5062 to 5396, and each value is one more than the entry before it.
   * That count follows from the ends: 5396 - 5062 + 1 = 335. The entries are sorted by name, with
   * '_' sorting before letters, which is why wb_ocr_* comes ahead of wbcf_* further down. A new
   * name inserted in the middle keeps this pattern only if every later value moves up by one. Each
   * shift like that changes a constant that other classes have already copied in.
   */
  public static final class layout {
    /**
     * No value in this class repeats inside it or in menu, plurals or string, since the four
     * ranges are 5062-5396, 5613-5614, 5615 and 6739-6874. So one int is enough to tell which
     * entry is meant without knowing its class. A switch that mixes constants from several of
     * these classes compiles only while that stays true, because two case labels with the same
     * value are a compile error.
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

    /**
     * The spelling is part of the identifier, and every reference elsewhere must use it exactly as
     * written. Correcting it here alone breaks compilation of every class that names it.
     */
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

    /**
     * Like every field here, the name is matched letter for letter by its users, so it stays
     * spelled as declared.
     */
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
     * Last layout entry, 5396. The next free number that keeps the run unbroken is 5397, and menu
     * starts higher, at 5613, so adding entries here does not collide with menu.
     */
    public static final int item_personal_photo=5396;
  }

  /**
   * Two entries, 5613 and 5614, one apart, sorted by name like layout.
   */
  public static final class menu {
    /**
     * The values are plain ints, so the compiler cannot stop a menu constant from being passed
     * where a layout constant is expected. Only the disjoint ranges keep such a mix-up from
     * matching a real entry of the other kind.
     */
    public static final int menu_contextual_action_bar=5613;

    public static final int ucrop_menu_activity=5614;
  }

  /**
   * A single entry. Its value, 5615, directly follows the last menu value, 5614.
   */
  public static final class plurals {
    /**
     * Any new plurals entry placed after this one by number would take 5616 and up. That range
     * stays clear of string, which starts at 6739.
     */
    public static final int mtrl_badge_content_description=5615;
  }

  /**
   * Holds 136 entries, from 6739 to 6874, because 6874 - 6739 + 1 = 136. Values rise by one in
   * name order, the same rule as layout.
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
     * The trailing underscore is part of the name, so this field is distinct from any field
     * spelled without it.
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

    /**
     * we_chat_num sorts before wechat_binding because '_' comes before 'c'. Renaming either one
     * without renumbering breaks the rising-by-name order.
     */
    public static final int we_chat_num=6822;

    public static final int wechat_binding=6823;

    public static final int wechat_payment=6824;

    public static final int weight=6825;

    /**
     * weight and weight_ are two separate constants, 6825 and 6826. Dropping the underscore from
     * this one would clash with the field above and fail to compile.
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
     * Last string entry and the highest value in the class, 6874. A new entry placed after it by
     * name would take 6875 and still keep every value unique.
     */
    public static final int zuotaiji=6874;
  }
}
