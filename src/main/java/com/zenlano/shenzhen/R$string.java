/*
 * Holds one public static final int per string resource, each a resource ID that code passes to
 * Android lookups such as Context.getString(int), Resources.getString(int) or
 * TextView.setText(int) to fetch the localized text. The class has no methods and no mutable
 * state. Its only contract is that each number matches an entry in the app's compiled resource
 * table, because getString resolves text by the ID alone and the field name plays no part at run
 * time.
 */
package com.zenlano.shenzhen;

/**
 * Declared final, so it can't be subclassed. Every field is a compile-time constant expression, so
 * javac copies the number into each class that reads it. Changing a value here has no effect on
 * already-compiled callers until they are rebuilt.
 */
public final class R$string {
	/**
	 * Every value has the form 0x7f06EEEE in Android's package-type-entry ID layout. The high byte
	 * 0x7f marks the app's own package, the next byte 0x06 is the type index shared by every field
	 * here, and the low 16 bits are the entry index, so app_name is entry 0.
	 */
	public static final int app_name = 0x7f060000;
	public static final int lz_front1 = 0x7f060001;
	public static final int lz_front2 = 0x7f060002;
	public static final int common_quit_application_title = 0x7f060003;
	public static final int common_quit_application_message = 0x7f060004;
	public static final int common_delect = 0x7f060005;
	public static final int common_confirm = 0x7f060006;
	public static final int common_cancel = 0x7f060007;
	public static final int common_prompt_title = 0x7f060008;
	public static final int common_prompt_content = 0x7f060009;
	public static final int common_prompt_return = 0x7f06000a;
	public static final int common_login = 0x7f06000b;
	public static final int common_login_promptly = 0x7f06000c;
	public static final int common_quitLogin = 0x7f06000d;
	public static final int common_quitLogin_dialog = 0x7f06000e;
	public static final int common_confirm_quitLogin = 0x7f06000f;
	public static final int common_versionMessage = 0x7f060010;
	public static final int common_weather_city = 0x7f060011;
	public static final int common_know = 0x7f060012;
	public static final int common_notice = 0x7f060013;
	public static final int common_show_detail = 0x7f060014;
	public static final int common_show_notice = 0x7f060015;
	/**
	 * From here to viewpager_traffic_bus_line_detail_prompt_call, entries 0x16 through 0x23 appear
	 * out of numeric order: see is 0x23 yet precedes install_fail at 0x22. Lookups use the value
	 * alone, so reordering these declarations changes nothing, but editing a value does.
	 */
	public static final int str_weather_bureau = 0x7f060020;
	public static final int see = 0x7f060023;
	public static final int install_fail = 0x7f060022;
	public static final int dialog_confirm_button = 0x7f06001e;
	public static final int dialog_cancel_button = 0x7f06001f;
	public static final int apk_name = 0x7f060021;
	public static final int download_confirm_msg = 0x7f06001d;
	public static final int citySelect = 0x7f06001b;
	public static final int recommendCity = 0x7f06001c;
	public static final int project = 0x7f06001a;
	public static final int channel = 0x7f060019;
	public static final int http_test_access_url = 0x7f060018;
	public static final int udp_port = 0x7f060017;
	public static final int viewpager_traffic_bus_line_detail_prompt_call = 0x7f060016;
	/**
	 * The wifi_ group spans 0x15b to 0x160 but is declared in the order 0x15f, 0x160, 0x15e,
	 * 0x15d, 0x15b, 0x15c. The number after a field's value is therefore not necessarily unused.
	 */
	public static final int wifi_alluser_count1 = 0x7f06015f;
	public static final int wifi_alluser_count2 = 0x7f060160;
	public static final int wifi_conn_butt = 0x7f06015e;
	public static final int wifi_rigestnandconn = 0x7f06015d;
	public static final int wifi_loginandconn = 0x7f06015b;
	public static final int wifi_loginandconn_butt = 0x7f06015c;
	public static final int menu_feedback_mobile_null = 0x7f060161;
	public static final int menu_feedback_title = 0x7f060162;
	public static final int menu_feedback_mobile = 0x7f060163;
	public static final int menu_feedback_idea = 0x7f060164;
	public static final int menu_feedback_et_prompt = 0x7f060165;
	public static final int menu_feedback_check_idea = 0x7f060166;
	public static final int menu_feedback_net_succeed = 0x7f060167;
	public static final int menu_feedback_net_fail = 0x7f060168;
	/**
	 * menu_about_title is 0x16d, placed before the four menu_test_feedback fields at 0x169 to
	 * 0x16c. The sequence resumes at 0x16e with menu_version_update_prompt.
	 */
	public static final int menu_about_title = 0x7f06016d;
	public static final int menu_test_feedback_question = 0x7f060169;
	public static final int menu_test_feedback_RadioButton_prompt = 0x7f06016a;
	public static final int menu_test_feedback_tv_1 = 0x7f06016b;
	public static final int menu_test_feedback_tv_2 = 0x7f06016c;
	public static final int menu_version_update_prompt = 0x7f06016e;
	public static final int menu_disclaimer = 0x7f06016f;
	public static final int menu_onkeynet = 0x7f060170;
	public static final int menu_message_title = 0x7f060171;
	public static final int menu_message_title_noDataPrompt = 0x7f060172;
	/**
	 * The login, register and menu_wifi fields form one unbroken run from 0x135 to 0x15a. It sits
	 * just below the wifi_ entries starting at 0x15b that are declared earlier.
	 */
	public static final int menu_login_title = 0x7f060135;
	public static final int menu_login_zddl = 0x7f060136;
	public static final int menu_login_forgetPassword = 0x7f060137;
	public static final int menu_login_activity_check_mobile_null = 0x7f060138;
	public static final int menu_login_activity_check_mobile_null1 = 0x7f060139;
	public static final int menu_login_activity_check_mobile_length1 = 0x7f06013a;
	public static final int menu_login_activity_check_mobile_length = 0x7f06013b;
	public static final int menu_login_activity_check_mobile_format = 0x7f06013c;
	public static final int menu_login_activity_mzsm_prompt = 0x7f06013d;
	public static final int menu_login_activity_check_password = 0x7f06013e;
	public static final int menu_login_activity_check_password1 = 0x7f06013f;
	public static final int menu_register_title = 0x7f060140;
	public static final int menu_register_tv_identifyingCode = 0x7f060141;
	public static final int menu_register_et_identifyingCode = 0x7f060142;
	public static final int menu_register_activity_check_identifyingCode = 0x7f060143;
	public static final int menu_register_activity_check_password_length_min = 0x7f060144;
	public static final int menu_register_activity_check_password_length_max = 0x7f060145;
	public static final int menu_register_activity_check_password_regex = 0x7f060146;
	public static final int menu_register_net_succeed = 0x7f060147;
	public static final int menu_register_net_fail = 0x7f060148;
	public static final int menu_wifi_title = 0x7f060149;
	public static final int menu_wifi_tv_1 = 0x7f06014a;
	public static final int menu_wifi_tv_2 = 0x7f06014b;
	public static final int menu_wifi_tv_3 = 0x7f06014c;
	public static final int menu_wifi_tv_4 = 0x7f06014d;
	public static final int menu_wifi_tv_5 = 0x7f06014e;
	public static final int menu_wifi_tv_6 = 0x7f06014f;
	public static final int menu_wifi_tv_6_0 = 0x7f060150;
	public static final int menu_wifi_tv_7 = 0x7f060151;
	public static final int menu_wifi_tv_8 = 0x7f060152;
	public static final int menu_wifi_tv_8_0 = 0x7f060153;
	public static final int menu_wifi_tv_9 = 0x7f060154;
	public static final int menu_wifi_tv_10 = 0x7f060155;
	public static final int menu_wifi_tv_11 = 0x7f060156;
	public static final int menu_wifi_tv_12 = 0x7f060157;
	public static final int menu_wifi_tv_13 = 0x7f060158;
	public static final int menu_wifi_tv_13_0 = 0x7f060159;
	public static final int menu_wifi_tv_14 = 0x7f06015a;
	/**
	 * viewpager_traffic_developing at 0xcf is declared far from the other viewpager_traffic
	 * fields. Its number fills the gap between viewpager_traffic_listViewAdapter_item_5_content at
	 * 0xce and traffic_search_text1 at 0xd0.
	 */
	public static final int viewpager_traffic_developing = 0x7f0600cf;
	/**
	 * The menu_personal_center, menu_activity and menu_common fields cover 0xff to 0x108 in the
	 * order 0x108, 0x107, 0x104, 0xff through 0x103, then 0x105 and 0x106. personal_center_hello
	 * then continues at 0x109.
	 */
	public static final int menu_personal_center_title = 0x7f060108;
	public static final int menu_personal_center_login_title = 0x7f060107;
	public static final int menu_activity_html_title = 0x7f060104;
	public static final int menu_common_mobile = 0x7f0600ff;
	public static final int menu_common_password = 0x7f060100;
	public static final int menu_common_btn_login = 0x7f060101;
	public static final int menu_common_btn_register = 0x7f060102;
	public static final int menu_common_btn_submit = 0x7f060103;
	public static final int menu_common_txt_1 = 0x7f060105;
	public static final int menu_common_txt_2 = 0x7f060106;
	public static final int personal_center_hello = 0x7f060109;
	public static final int personal_center_notice_1 = 0x7f06010a;
	public static final int personal_center_notice_2 = 0x7f06010b;
	public static final int personal_center_notice_noDataPrompt = 0x7f06010c;
	/**
	 * The order swaps here: this noDataPrompt field is 0x10e and the order title after it is
	 * 0x10d. From personal_center_order_reservation_people onward, values rise by one up to 0x134.
	 */
	public static final int personal_center_order_noDataPrompt = 0x7f06010e;
	public static final int personal_center_order_title = 0x7f06010d;
	public static final int personal_center_order_reservation_people = 0x7f06010f;
	public static final int personal_center_order_reservation_people_amount_unit = 0x7f060110;
	public static final int personal_center_order_reservation_number = 0x7f060111;
	public static final int personal_center_order_reservation_number_amount_unit = 0x7f060112;
	public static final int personal_center_order_reservation_date_delivery = 0x7f060113;
	public static final int personal_center_order_reservation_date_repast = 0x7f060114;
	public static final int personal_center_order_reservation_orderID = 0x7f060115;
	public static final int personal_center_order_reservation_store_name = 0x7f060116;
	public static final int personal_center_order_reservation_store_address = 0x7f060117;
	public static final int personal_center_order_reservation_status_change_untreated = 0x7f060118;
	public static final int personal_center_order_reservation_status_change_treated = 0x7f060119;
	public static final int personal_center_order_reservation_status_change_food_complete = 0x7f06011a;
	public static final int personal_center_order_reservation_status_change_shopping_complete = 0x7f06011b;
	public static final int personal_center_order_reservation_status_change_invalid = 0x7f06011c;
	public static final int personal_center_youhui_title = 0x7f06011d;
	public static final int personal_center_checkIn_title = 0x7f06011e;
	public static final int personal_center_information = 0x7f06011f;
	public static final int personal_center_information_hint_name = 0x7f060120;
	public static final int personal_center_information_hint_identity = 0x7f060121;
	public static final int personal_center_information_prompt_1 = 0x7f060122;
	public static final int personal_center_information_prompt_2 = 0x7f060123;
	public static final int personal_center_information_prompt_3 = 0x7f060124;
	public static final int personal_center_information_prompt_4 = 0x7f060125;
	public static final int personal_center_net_prompt_submit_add_s = 0x7f060126;
	public static final int personal_center_net_prompt_submit_add_f = 0x7f060127;
	public static final int personal_center_net_prompt_submit_edit_s = 0x7f060128;
	public static final int personal_center_net_prompt_submit_edit_f = 0x7f060129;
	public static final int personal_center_change_password_title = 0x7f06012a;
	public static final int personal_center_change_password_et_originalPassword_hint = 0x7f06012b;
	public static final int personal_center_change_password_et_newPassword_hint = 0x7f06012c;
	public static final int personal_center_change_password_et_confirmPassword_hint = 0x7f06012d;
	public static final int personal_center_change_password_prompt_1_1 = 0x7f06012e;
	public static final int personal_center_change_password_prompt_1_2 = 0x7f06012f;
	public static final int personal_center_change_password_prompt_2_1 = 0x7f060130;
	public static final int personal_center_change_password_prompt_2_2 = 0x7f060131;
	public static final int personal_center_change_password_prompt_3_1 = 0x7f060132;
	public static final int personal_center_change_password_prompt_3_2 = 0x7f060133;
	public static final int personal_center_change_password_prompt_4 = 0x7f060134;
	/**
	 * The home_ fields jump back to 0x3c. The common_toast and version_ fields declared further
	 * down hold 0x24 to 0x3b, so the low range is split across two places in the class.
	 */
	public static final int home_menu_register = 0x7f06003c;
	public static final int home_menu_revisePassword = 0x7f06003d;
	public static final int home_menu_order = 0x7f06003e;
	public static final int home_menu_wifi = 0x7f06003f;
	public static final int home_menu_feedback = 0x7f060040;
	public static final int home_menu_about = 0x7f060041;
	public static final int home_menu_versionUpdate = 0x7f060042;
	public static final int home_menu_message = 0x7f060043;
	public static final int home_menu_submitbug = 0x7f060044;
	public static final int home_menu_submitbug_title = 0x7f060045;
	public static final int home_menu_login_succeed = 0x7f060046;
	/**
	 * The first three bottom-navigation fields count down: attention is 0x49, search 0x48 and home
	 * 0x47. The run climbs again from services at 0x4a.
	 */
	public static final int home_bottom_navigation_attention = 0x7f060049;
	public static final int home_bottom_navigation_search = 0x7f060048;
	public static final int home_bottom_navigation_home = 0x7f060047;
	public static final int home_bottom_navigation_services = 0x7f06004a;
	public static final int home_bottom_navigation_shopping = 0x7f06004b;
	public static final int home_bottom_navigation_food = 0x7f06004c;
	public static final int home_bottom_navigation_traffic = 0x7f06004d;
	public static final int home_bottom_navigation_park = 0x7f06004e;
	public static final int home_bottom_navigation_map = 0x7f06004f;
	public static final int viewpager_home_add_attention = 0x7f060050;
	public static final int viewpager_home_add_wifi = 0x7f060051;
	public static final int viewpager_search_add_title = 0x7f060052;
	public static final int viewpager_search_btn_search = 0x7f060053;
	public static final int viewpager_search_edit_search = 0x7f060054;
	public static final int viewpager_search_txt_prompt = 0x7f060055;
	public static final int viewpager_search_btn_search_flight = 0x7f060056;
	public static final int viewpager_search_btn_search_shopping = 0x7f060057;
	public static final int viewpager_search_btn_search_food = 0x7f060058;
	public static final int viewpager_search_btn_search_service = 0x7f060059;
	public static final int viewpager_search_btn_search_traffic = 0x7f06005a;
	public static final int viewpager_attention_title = 0x7f06005b;
	public static final int viewpager_attention_txt_prompt = 0x7f06005c;
	public static final int viewpager_attention_txt_add = 0x7f06005d;
	public static final int viewpager_services_title = 0x7f06005e;
	public static final int viewpager_services_txt_1 = 0x7f06005f;
	public static final int viewpager_services_txt_1_1 = 0x7f060060;
	public static final int viewpager_services_txt_2 = 0x7f060061;
	public static final int viewpager_services_txt_2_1 = 0x7f060062;
	public static final int viewpager_services_txt_2_2 = 0x7f060063;
	public static final int viewpager_services_txt_2_3 = 0x7f060064;
	public static final int viewpager_services_txt_3 = 0x7f060065;
	public static final int viewpager_services_txt_3_1 = 0x7f060066;
	public static final int viewpager_services_txt_3_2 = 0x7f060067;
	public static final int viewpager_services_txt_3_3 = 0x7f060068;
	public static final int viewpager_services_txt_4 = 0x7f060069;
	public static final int viewpager_services_txt_4_1 = 0x7f06006a;
	public static final int viewpager_services_txt_4_2 = 0x7f06006b;
	public static final int viewpager_services_txt_4_3 = 0x7f06006c;
	public static final int viewpager_services_txt_5 = 0x7f06006d;
	public static final int viewpager_services_txt_5_1 = 0x7f06006e;
	public static final int viewpager_services_txt_5_2 = 0x7f06006f;
	public static final int viewpager_services_txt_5_3 = 0x7f060070;
	public static final int viewpager_services_txt_5_4 = 0x7f060071;
	public static final int viewpager_services_txt_5_5 = 0x7f060072;
	public static final int viewpager_services_txt_5_6 = 0x7f060073;
	public static final int viewpager_services_txt_5_7 = 0x7f060074;
	public static final int viewpager_services_txt_5_8 = 0x7f060075;
	public static final int viewpager_services_txt_5_9 = 0x7f060076;
	public static final int viewpager_services_txt_5_10 = 0x7f060077;
	public static final int viewpager_services_txt_5_11 = 0x7f060078;
	public static final int viewpager_services_txt_6 = 0x7f060079;
	public static final int viewpager_services_txt_6_1 = 0x7f06007a;
	public static final int viewpager_services_txt_6_2 = 0x7f06007b;
	public static final int viewpager_services_txt_6_3 = 0x7f06007c;
	public static final int viewpager_services_txt_6_4 = 0x7f06007d;
	public static final int viewpager_services_txt_6_5 = 0x7f06007e;
	public static final int viewpager_services_txt_6_6 = 0x7f06007f;
	public static final int viewpager_services_txt_6_7 = 0x7f060080;
	public static final int viewpager_services_txt_7 = 0x7f060081;
	public static final int viewpager_services_txt_7_1 = 0x7f060082;
	public static final int services_lost_title = 0x7f060083;
	public static final int services_lost_noDataPromptForSearchKey = 0x7f060084;
	public static final int services_lost_noDataPromptForSearchDate = 0x7f060085;
	public static final int services_lost_EditText_hint = 0x7f060086;
	public static final int services_lost_tv = 0x7f060087;
	public static final int services_lost_prompt = 0x7f060088;
	public static final int services_lost_number_text = 0x7f060089;
	public static final int services_lost_text1 = 0x7f06008a;
	public static final int services_lost_text2 = 0x7f06008b;
	public static final int services_lost_text3 = 0x7f06008c;
	public static final int services_lost_text4 = 0x7f06008d;
	/**
	 * 0x8e is skipped here because it belongs to services_hkhz_cx, declared after the shopping
	 * fields. The values 0x50 to 0xc3 are contiguous only once that field is counted.
	 */
	public static final int viewpager_shopping_activity_full = 0x7f06008f;
	public static final int viewpager_shopping_full_store = 0x7f060090;
	public static final int shopping_store_detail_category = 0x7f060091;
	public static final int shopping_store_detail_time = 0x7f060092;
	public static final int shopping_store_money_type = 0x7f060093;
	public static final int shopping_store_money_type_support = 0x7f060094;
	public static final int shopping_store_money_type_support_not = 0x7f060095;
	public static final int shopping_store_place = 0x7f060096;
	public static final int shopping_store_recommend = 0x7f060097;
	public static final int shopping_store_brand = 0x7f060098;
	public static final int food_store_recommend = 0x7f060099;
	public static final int food_store_recommend_like = 0x7f06009a;
	public static final int food_store_recommend_title = 0x7f06009b;
	public static final int food_store_online_reservation = 0x7f06009c;
	public static final int food_store_online_privateRoom = 0x7f06009d;
	public static final int food_store_call_phone = 0x7f06009e;
	public static final int food_store_popwind_title = 0x7f06009f;
	public static final int food_store_online_title = 0x7f0600a0;
	public static final int food_store_online_warn_title = 0x7f0600a1;
	public static final int food_store_online_warn_content_0 = 0x7f0600a2;
	public static final int food_store_online_warn_content_1 = 0x7f0600a3;
	public static final int food_store_online_name = 0x7f0600a4;
	public static final int food_store_online_rb_woman = 0x7f0600a5;
	public static final int food_store_online_rb_man = 0x7f0600a6;
	public static final int food_store_online_rb_moblie = 0x7f0600a7;
	public static final int food_store_online_rb_moblie_must = 0x7f0600a8;
	public static final int food_store_online_amount = 0x7f0600a9;
	public static final int food_store_online_date = 0x7f0600aa;
	public static final int food_store_online_date_prompt = 0x7f0600ab;
	public static final int food_store_dishes_time = 0x7f0600ac;
	public static final int food_store_online_prompt_name = 0x7f0600ad;
	public static final int food_store_online_prompt_mobile = 0x7f0600ae;
	public static final int food_store_online_prompt_check = 0x7f0600af;
	public static final int food_store_online_prompt_show_dishes = 0x7f0600b0;
	public static final int food_order_submit_fail = 0x7f0600b1;
	public static final int shopping_goods_detail_parameter = 0x7f0600b2;
	public static final int shopping_goods_detail_recommend = 0x7f0600b3;
	public static final int shopping_goods_detail_map = 0x7f0600b4;
	public static final int shopping_goods_detail_shop = 0x7f0600b5;
	public static final int shopping_online_goods_select_1 = 0x7f0600b6;
	public static final int shopping_online_goods_select_2 = 0x7f0600b7;
	public static final int shopping_online_goods_select_3 = 0x7f0600b8;
	public static final int shopping_online_title = 0x7f0600b9;
	public static final int shopping_online_amount = 0x7f0600ba;
	public static final int shopping_online_name = 0x7f0600bb;
	public static final int shopping_online_moblie = 0x7f0600bc;
	public static final int shopping_online_EditText_hint = 0x7f0600bd;
	public static final int shopping_online_date = 0x7f0600be;
	public static final int shopping_online_tv = 0x7f0600bf;
	public static final int shopping_online_reservation_prompt_phone_1 = 0x7f0600c0;
	public static final int shopping_online_reservation_prompt_phone_2 = 0x7f0600c1;
	public static final int shopping_online_warn_content_0 = 0x7f0600c2;
	public static final int shopping_online_warn_content_1 = 0x7f0600c3;
	/**
	 * Declared among fields valued in the 0xc0s, but its value 0x8e sits between
	 * services_lost_text4 at 0x8d and viewpager_shopping_activity_full at 0x8f.
	 */
	public static final int services_hkhz_cx = 0x7f06008e;
	public static final int viewpager_traffic_title = 0x7f0600c4;
	public static final int viewpager_traffic_listViewAdapter_item_1_title = 0x7f0600c5;
	public static final int viewpager_traffic_listViewAdapter_item_1_content = 0x7f0600c6;
	public static final int viewpager_traffic_listViewAdapter_item_2_title = 0x7f0600c7;
	public static final int viewpager_traffic_listViewAdapter_item_2_content = 0x7f0600c8;
	public static final int viewpager_traffic_listViewAdapter_item_3_title = 0x7f0600c9;
	public static final int viewpager_traffic_listViewAdapter_item_3_content = 0x7f0600ca;
	public static final int viewpager_traffic_listViewAdapter_item_4_title = 0x7f0600cb;
	public static final int viewpager_traffic_listViewAdapter_item_4_content = 0x7f0600cc;
	public static final int viewpager_traffic_listViewAdapter_item_5_title = 0x7f0600cd;
	public static final int viewpager_traffic_listViewAdapter_item_5_content = 0x7f0600ce;
	public static final int traffic_search_text1 = 0x7f0600d0;
	public static final int traffic_search_text2 = 0x7f0600d1;
	public static final int traffic_search_text3 = 0x7f0600d2;
	public static final int viewpager_traffic_taxi_title = 0x7f0600d3;
	public static final int viewpager_traffic_taxi_price = 0x7f0600d4;
	public static final int viewpager_traffic_subway_title = 0x7f0600d5;
	public static final int viewpager_traffic_ferry_title = 0x7f0600d6;
	public static final int viewpager_traffic_bus_title = 0x7f0600d7;
	/**
	 * viewpager_traffic_bus_txt is 0xdc, while the four bus navigation and search_depart fields
	 * that follow take 0xd8 to 0xdb. The visible order again differs from the numeric one.
	 */
	public static final int viewpager_traffic_bus_txt = 0x7f0600dc;
	public static final int viewpager_traffic_bus_navigation_city = 0x7f0600d8;
	public static final int viewpager_traffic_bus_navigation_province = 0x7f0600d9;
	public static final int viewpager_traffic_bus_navigation_airport = 0x7f0600da;
	public static final int viewpager_traffic_bus_search_depart = 0x7f0600db;
	public static final int viewpager_traffic_bus_line_detail_notice = 0x7f0600dd;
	public static final int viewpager_traffic_bus_line_detail_price = 0x7f0600de;
	public static final int viewpager_traffic_bus_line_detail_time = 0x7f0600df;
	public static final int viewpager_traffic_bus_line_detail_time_interval = 0x7f0600e0;
	public static final int viewpager_traffic_bus_line_detail_time_all = 0x7f0600e1;
	public static final int viewpager_traffic_bus_line_detail_path = 0x7f0600e2;
	public static final int viewpager_traffic_bus_line_detail_buyLocation = 0x7f0600e3;
	public static final int viewpager_traffic_bus_line_detail_rideLocation = 0x7f0600e4;
	public static final int viewpager_traffic_bus_line_detail_phone = 0x7f0600e5;
	public static final int viewpager_traffic_bus_line_detail_prompt = 0x7f0600e6;
	public static final int viewpager_traffic_bus_search_depart_prompt = 0x7f0600e7;
	public static final int viewpager_traffic_bus_search_arrive_prompt = 0x7f0600e8;
	public static final int viewpager_park_title = 0x7f0600e9;
	public static final int viewpager_park_depart = 0x7f0600ea;
	public static final int viewpager_park_arrive = 0x7f0600eb;
	public static final int viewpager_park_calculate_price = 0x7f0600ec;
	public static final int viewpager_map_title = 0x7f0600ed;
	public static final int navigate_to_floor = 0x7f0600ee;
	public static final int navigate_up_to_floor = 0x7f0600ef;
	public static final int navigate_down_to_floor = 0x7f0600f0;
	public static final int navigate_node_to_node = 0x7f0600f1;
	public static final int viewpager_map_btn_start = 0x7f0600f2;
	public static final int viewpager_map_btn_end = 0x7f0600f3;
	public static final int viewpager_map_title_0 = 0x7f0600f4;
	public static final int viewpager_map_bottom_navigation_0 = 0x7f0600f5;
	public static final int viewpager_map_bottom_navigation_1 = 0x7f0600f6;
	public static final int viewpager_map_bottom_navigation_2 = 0x7f0600f7;
	public static final int viewpager_map_bottom_navigation_3 = 0x7f0600f8;
	public static final int viewpager_map_bottom_navigation_4 = 0x7f0600f9;
	public static final int viewpager_map_bottom_navigation_5 = 0x7f0600fa;
	public static final int viewpager_map_bottom_navigation_6 = 0x7f0600fb;
	public static final int viewpager_map_bottom_navigation_7 = 0x7f0600fc;
	public static final int viewpager_map_bottom_navigation_8 = 0x7f0600fd;
	public static final int viewpager_map_bottom_navigation_9 = 0x7f0600fe;
	/**
	 * The common_toast fields restart at 0x24, right after see at 0x23.
	 * common_toast_net_not_connect_airport at 0x29 comes before web_view_load_time_out at 0x28.
	 */
	public static final int common_toast_net_prompt_down = 0x7f060024;
	public static final int common_toast_net_prompt_refresh = 0x7f060025;
	public static final int common_toast_net_prompt_submit = 0x7f060026;
	public static final int common_toast_net_not_connect = 0x7f060027;
	public static final int common_toast_net_not_connect_airport = 0x7f060029;
	public static final int web_view_load_time_out = 0x7f060028;
	public static final int common_toast_net_down_data_is_null = 0x7f06002a;
	public static final int common_toast_net_down_data_fail = 0x7f06002b;
	public static final int common_toast_net_add_attention_succeed = 0x7f06002c;
	public static final int common_toast_net_add_attention_fail = 0x7f06002d;
	public static final int common_toast_net_delete_attention_succeed = 0x7f06002e;
	public static final int common_toast_net_delete_attention_fail = 0x7f06002f;
	public static final int common_toast_search_prompt = 0x7f060030;
	public static final int common_toast_login_wifi_succeed = 0x7f060031;
	public static final int common_toast_login_wifi_fail = 0x7f060032;
	public static final int common_toast_wifi_code_succeed = 0x7f060033;
	public static final int common_toast_wifi_code_fail = 0x7f060034;
	public static final int version_down = 0x7f060035;
	public static final int version_new = 0x7f060036;
	public static final int version_downin_prompt = 0x7f060037;
	public static final int version_down_fail = 0x7f060038;
	public static final int version_optional_prompt_msg = 0x7f060039;
	public static final int version_optional_confirm = 0x7f06003a;
	public static final int version_optional_cancel = 0x7f06003b;
	/**
	 * The search_, tv_, flight_, weather_ and capture_ fields run without gaps from 0x173 to
	 * 0x1b5. They continue directly after menu_message_title_noDataPrompt at 0x172.
	 */
	public static final int search_shopping_title = 0x7f060173;
	public static final int search_food_title = 0x7f060174;
	public static final int search_service_title = 0x7f060175;
	public static final int search_traffic_title = 0x7f060176;
	public static final int search_sound_tv = 0x7f060177;
	public static final int search_sound_btn = 0x7f060178;
	public static final int search_sound_discern_result = 0x7f060179;
	public static final int search_flight_title = 0x7f06017a;
	public static final int search_flight_number = 0x7f06017b;
	public static final int search_depart_arrive = 0x7f06017c;
	public static final int search_flight_number_prompt1 = 0x7f06017d;
	public static final int search_flight_number_prompt = 0x7f06017e;
	public static final int search_flight_number_length_prompt = 0x7f06017f;
	public static final int search_depart_arrive_prompt = 0x7f060180;
	public static final int search_date_prompt = 0x7f060181;
	public static final int search_depart_date_prompt = 0x7f060182;
	public static final int search_arrive_date_prompt = 0x7f060183;
	public static final int tv_depart_city = 0x7f060184;
	public static final int tv_arrive_city = 0x7f060185;
	public static final int search_flight_btn_submit = 0x7f060186;
	public static final int search_flight_result_tv1 = 0x7f060187;
	public static final int search_flight_result_tv2 = 0x7f060188;
	public static final int search_flight_result_tv3 = 0x7f060189;
	public static final int search_sort_result_tv_flight = 0x7f06018a;
	public static final int search_sort_result_tv = 0x7f06018b;
	public static final int search_select_city_internal = 0x7f06018c;
	public static final int search_select_city_international = 0x7f06018d;
	public static final int search_select_city_et_hint = 0x7f06018e;
	public static final int flight_detail_plane_type = 0x7f06018f;
	public static final int flight_detail_team = 0x7f060190;
	public static final int flight_detail_GAT = 0x7f060191;
	public static final int flight_detail_CNT_DISP = 0x7f060192;
	public static final int flight_detail_planStartTime = 0x7f060193;
	public static final int flight_detail_EXITS = 0x7f060194;
	public static final int flight_detail_BT_DISP = 0x7f060195;
	public static final int flight_detail_planArriveTime = 0x7f060196;
	public static final int flight_detail_next_day = 0x7f060197;
	public static final int flight_detail_stopover = 0x7f060198;
	public static final int flight_detail_practical = 0x7f060199;
	public static final int flight_detail_predict = 0x7f06019a;
	public static final int flight_detail_plan = 0x7f06019b;
	public static final int flight_detail_sms_1 = 0x7f06019c;
	public static final int flight_detail_sms_2 = 0x7f06019d;
	public static final int flight_detail_sms_3 = 0x7f06019e;
	public static final int flight_detail_sms_4 = 0x7f06019f;
	public static final int flight_detail_sms_5 = 0x7f0601a0;
	public static final int flight_detail_dynamic_message_title = 0x7f0601a1;
	public static final int flight_add_attention_user_identity_txt_1 = 0x7f0601a2;
	public static final int flight_add_attention_user_identity_txt_2 = 0x7f0601a3;
	public static final int flight_add_attention_user_identity_txt_3 = 0x7f0601a4;
	public static final int flight_add_attention_user_identity_txt_4 = 0x7f0601a5;
	public static final int weather_release_time = 0x7f0601a6;
	public static final int weather_tv_1 = 0x7f0601a7;
	public static final int weather_city = 0x7f0601a8;
	public static final int weather_txt = 0x7f0601a9;
	public static final int weather_txt_area = 0x7f0601aa;
	public static final int weather_wind_humidity = 0x7f0601ab;
	public static final int weather_windDirection = 0x7f0601ac;
	public static final int weather_windPower = 0x7f0601ad;
	public static final int weather_humidity = 0x7f0601ae;
	public static final int weather_life = 0x7f0601af;
	public static final int weather_future = 0x7f0601b0;
	public static final int weather_sunrise_sunset_time = 0x7f0601b1;
	public static final int weather_sunrise = 0x7f0601b2;
	public static final int weather_sunset = 0x7f0601b3;
	public static final int capture_txt_1 = 0x7f0601b4;
	public static final int capture_txt_2 = 0x7f0601b5;
	/**
	 * servie_hygs_text1 is 0x1be, and servie_hygs_id, declared next, is 0x1bd. From
	 * servie_hygs_text2 on, the servie_hygs and servie_hy fields rise by one each, ending at
	 * 0x1da, the highest value in the class.
	 */
	public static final int servie_hygs_text1 = 0x7f0601be;
	public static final int servie_hygs_id = 0x7f0601bd;
	public static final int servie_hygs_text2 = 0x7f0601bf;
	public static final int servie_hygs_text3 = 0x7f0601c0;
	public static final int servie_hygs_text4 = 0x7f0601c1;
	public static final int servie_hygs_text5 = 0x7f0601c2;
	public static final int servie_hygs_text6 = 0x7f0601c3;
	public static final int servie_hygs_text7 = 0x7f0601c4;
	public static final int servie_hygs_text8 = 0x7f0601c5;
	public static final int servie_hygs_text9 = 0x7f0601c6;
	public static final int servie_hygs_text10 = 0x7f0601c7;
	public static final int servie_hygs_text11 = 0x7f0601c8;
	public static final int servie_hygs_text12 = 0x7f0601c9;
	public static final int servie_hygs_text13 = 0x7f0601ca;
	public static final int servie_hygs_text14 = 0x7f0601cb;
	public static final int servie_hygs_text15 = 0x7f0601cc;
	public static final int servie_hy_text1 = 0x7f0601cd;
	public static final int servie_hy_text2 = 0x7f0601ce;
	public static final int servie_hy_text3 = 0x7f0601cf;
	public static final int servie_hy_text4 = 0x7f0601d0;
	public static final int servie_hy_text5 = 0x7f0601d1;
	public static final int servie_hy_text6 = 0x7f0601d2;
	public static final int servie_hy_text7 = 0x7f0601d3;
	public static final int servie_hy_text8 = 0x7f0601d4;
	public static final int servie_hy_text9 = 0x7f0601d5;
	public static final int servie_hy_text10 = 0x7f0601d6;
	public static final int servie_hy_text11 = 0x7f0601d7;
	public static final int servie_hy_text12 = 0x7f0601d8;
	public static final int servie_hy_text13 = 0x7f0601d9;
	public static final int servie_hy_text14 = 0x7f0601da;
	/**
	 * The xlistview fields are declared last but hold 0x1b6 to 0x1bc, the gap between
	 * capture_txt_2 at 0x1b5 and servie_hygs_id at 0x1bd. The last declaration is not the largest
	 * value, so the number after it, 0x1bd, is already held by servie_hygs_id.
	 */
	public static final int xlistview_header_hint_normal = 0x7f0601b6;
	public static final int xlistview_header_hint_ready = 0x7f0601b7;
	public static final int xlistview_header_hint_loading = 0x7f0601b8;
	public static final int xlistview_header_last_time = 0x7f0601b9;
	public static final int xlistview_footer_hint_normal = 0x7f0601ba;
	public static final int xlistview_footer_hint_ready = 0x7f0601bb;
	public static final int xlistview_footer_hint_no_more = 0x7f0601bc;
}
