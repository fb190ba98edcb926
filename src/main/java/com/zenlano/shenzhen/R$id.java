/*
 * Keeps a flat table of named int constants, one public static final field per name, which other
 * code reads by plain field access. Every value is a constant expression, so the Java compiler
 * copies the literal into each class that names the field instead of reading it at run time. A new
 * value here therefore reaches a caller only once that caller is recompiled. No field depends on
 * another, and the class holds no instance state and no methods. Every value begins with 0x7f0a,
 * so only the low 16 bits tell the constants apart.
 */
package com.zenlano.shenzhen;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-argument one.
 * An instance would carry nothing, since every field is static, and final stops any subclass from
 * adding to or hiding these names. Because each field is a compile-time constant, a switch
 * statement may use them as case labels. Two labels naming fields with equal values would be
 * rejected at compile time.
 */
public final class R$id {
    /**
     * The single-letter name is used as it stands. Its value 0x7f0a0190 has low half 0x0190, which
     * is 400 in decimal. By value it sits between hk_status at 0x018f and et_selet_id at 0x0191,
     * even though it comes first by name.
     */
    public static final int a = 0x7f0a0190;
    /**
     * Fields are listed in ASCII order of their names, not in order of value, so position in this
     * list says nothing about numeric neighbours. For example, alphabetLayout is 0x7f0a0152 while
     * the next field, anima_wifi_connecting, is lower at 0x7f0a0125. Finding the name that holds a
     * given value means searching the whole list.
     */
    public static final int alphabetLayout = 0x7f0a0152;
    public static final int anima_wifi_connecting = 0x7f0a0125;
    public static final int areaScrollLayout = 0x7f0a022d;
    public static final int arriveDrome = 0x7f0a0201;
    public static final int arriveTime = 0x7f0a0203;
    /**
     * The top byte 0x7f is below 0x80, so every value in the class is a positive int. For
     * auto_focus, (0x7f0a0018 >>> 16) gives 0x7f0a and (0x7f0a0018 & 0xFFFF) gives 0x0018, which
     * is 24. Shifts, masks and comparisons on these values never meet a sign flip.
     */
    public static final int auto_focus = 0x7f0a0018;
    public static final int bottomNavigation = 0x7f0a00c3;
    public static final int bottom_navigation_horizontalScrollView = 0x7f0a00ca;
    /**
     * Sharing the btn_ prefix does not mean sharing a value range. btn_cancel_scan is at 0x002c,
     * btn_search_flight at 0x0077 and btn_search_traffic at 0x021f. A group of these constants has
     * to be picked out by name, not by a numeric span.
     */
    public static final int btn_cancel_scan = 0x7f0a002c;
    public static final int btn_confirm = 0x7f0a003f;
    public static final int btn_connect_post_again = 0x7f0a012a;
    /**
     * btn_end is listed first by name, but btn_start at 0x0102 is one below it at 0x0103.
     */
    public static final int btn_end = 0x7f0a0103;
    public static final int btn_internal = 0x7f0a00ce;
    public static final int btn_international = 0x7f0a00cf;
    public static final int btn_isNewVersion = 0x7f0a00d9;
    /**
     * btn_login at 0x0110 (272) and btn_register at 0x0111 (273) are one apart. Subtracting any
     * two constants here, as 0x7f0a0111 - 0x7f0a0110 = 1, cancels the shared 0x7f0a prefix and
     * leaves only the difference of the low halves.
     */
    public static final int btn_login = 0x7f0a0110;
    public static final int btn_prepare = 0x7f0a01bf;
    public static final int btn_promptly = 0x7f0a01be;
    public static final int btn_query = 0x7f0a017f;
    public static final int btn_register = 0x7f0a0111;
    public static final int btn_search = 0x7f0a0159;
    public static final int btn_search_depart_arrive = 0x7f0a0078;
    public static final int btn_search_flight = 0x7f0a0077;
    /**
     * The four btn_search_ entries take consecutive values in the order shopping 0x021c, food
     * 0x021d, service 0x021e, traffic 0x021f. That is not the alphabetical order in which they are
     * listed here, where food comes first.
     */
    public static final int btn_search_food = 0x7f0a021d;
    public static final int btn_search_service = 0x7f0a021e;
    public static final int btn_search_shopping = 0x7f0a021c;
    public static final int btn_search_traffic = 0x7f0a021f;
    public static final int btn_selet = 0x7f0a0192;
    public static final int btn_start = 0x7f0a0102;
    public static final int btn_submit = 0x7f0a0085;
    public static final int cardImageLayout = 0x7f0a009f;
    public static final int categoryExplain = 0x7f0a01f8;
    public static final int categoryImageView = 0x7f0a01f7;
    public static final int cb_ystk = 0x7f0a010b;
    public static final int cityLayout = 0x7f0a0151;
    /**
     * city_list_frame 0x002d, city_list 0x002e, splite_line 0x002f, selected_item 0x0030 and
     * city_name 0x0031 form one consecutive run, though the list scatters them by name.
     * splite_line is spelled as it stands.
     */
    public static final int city_list = 0x7f0a002e;
    public static final int city_list_frame = 0x7f0a002d;
    public static final int city_name = 0x7f0a0031;
    public static final int comingScrollLayout = 0x7f0a0232;
    public static final int commendLayout = 0x7f0a0223;
    public static final int content = 0x7f0a00c2;
    public static final int customGalleryDirectionLayout = 0x7f0a00c0;
    public static final int dateLayout = 0x7f0a0084;
    public static final int date_china_text = 0x7f0a0027;
    public static final int date_text = 0x7f0a0026;
    /**
     * From decode at 0x0019 through search_book_contents_succeeded at 0x0023, eleven consecutive
     * values go to eleven names. They are decode, decode_failed, decode_succeeded, encode_failed,
     * encode_succeeded, launch_product_query, quit, restart_preview, return_scan_result and the
     * two search_book_contents_ entries, although they are spread through this list by name.
     */
    public static final int decode = 0x7f0a0019;
    public static final int decode_failed = 0x7f0a001a;
    public static final int decode_succeeded = 0x7f0a001b;
    public static final int detailMsg = 0x7f0a01f9;
    public static final int dialog_view = 0x7f0a0032;
    public static final int dishes_sort = 0x7f0a0016;
    public static final int drome = 0x7f0a0170;
    public static final int encode_failed = 0x7f0a001c;
    public static final int encode_succeeded = 0x7f0a001d;
    public static final int et_checkCode = 0x7f0a014a;
    public static final int et_cityName = 0x7f0a0150;
    /**
     * The three password fields run et_originalPassword 0x0107, et_newPassword 0x0108,
     * et_confirmPassword 0x0109 by value. Alphabetically they appear in the order confirm, new,
     * original instead.
     */
    public static final int et_confirmPassword = 0x7f0a0109;
    public static final int et_feedback = 0x7f0a010a;
    public static final int et_flight_number = 0x7f0a007a;
    public static final int et_identifyingCode = 0x7f0a00b2;
    public static final int et_identityCode = 0x7f0a0147;
    public static final int et_mobile = 0x7f0a00ae;
    public static final int et_name = 0x7f0a00aa;
    public static final int et_newPassword = 0x7f0a0108;
    public static final int et_originalPassword = 0x7f0a0107;
    public static final int et_password = 0x7f0a010d;
    public static final int et_search = 0x7f0a015a;
    public static final int et_searchName = 0x7f0a01af;
    public static final int et_search_arrive = 0x7f0a01f0;
    public static final int et_search_depart = 0x7f0a01ef;
    public static final int et_selet_id = 0x7f0a0191;
    public static final int et_ydid = 0x7f0a017e;
    public static final int expandablelist = 0x7f0a0220;
    public static final int fight_scrollview = 0x7f0a0043;
    public static final int flightNullLayout = 0x7f0a020c;
    public static final int flightNumber = 0x7f0a014b;
    public static final int flight_listView = 0x7f0a0161;
    public static final int frontView = 0x7f0a00e3;
    public static final int gird_item_text1 = 0x7f0a00e0;
    public static final int gird_item_text2 = 0x7f0a00e1;
    public static final int goodsImage = 0x7f0a01c2;
    public static final int goodsImageScrollLayout = 0x7f0a01b6;
    public static final int goodsName = 0x7f0a01c3;
    public static final int goodsParametersLayout = 0x7f0a01b7;
    public static final int goodsPrice = 0x7f0a01c4;
    public static final int gridview = 0x7f0a01cb;
    public static final int head = 0x7f0a0040;
    /**
     * The hk1_ names are used as they stand. Their values run 0x019d (hk1_zdh), 0x019e (hk1_mdd),
     * 0x01a0 (hk1_js), 0x01a1 (hk1_zl), 0x01a2 (hk1_hbrq) and 0x01a3 (hk1_hbh). The gap at 0x019f
     * is filled by hy1_hwmc, so the hk1_ and hy1_ constants interleave by value.
     */
    public static final int hk1_hbh = 0x7f0a01a3;
    public static final int hk1_hbrq = 0x7f0a01a2;
    public static final int hk1_js = 0x7f0a01a0;
    public static final int hk1_mdd = 0x7f0a019e;
    public static final int hk1_zdh = 0x7f0a019d;
    public static final int hk1_zl = 0x7f0a01a1;
    public static final int hk_address = 0x7f0a0188;
    public static final int hk_cout = 0x7f0a0185;
    public static final int hk_end = 0x7f0a0183;
    public static final int hk_end_time = 0x7f0a018e;
    public static final int hk_flith = 0x7f0a018b;
    public static final int hk_flithid = 0x7f0a018a;
    public static final int hk_gsname = 0x7f0a018d;
    /**
     * In the same way, hk_mdd through hk_hbh fill 0x0195 to 0x019a, with hy_js at 0x0197 between
     * them, and hy_mainid_view 0x0193 and hy_mainid 0x0194 come just before. A name and its number
     * are independent, so renaming a field leaves its value untouched.
     */
    public static final int hk_hbh = 0x7f0a019a;
    public static final int hk_hbrq = 0x7f0a0199;
    public static final int hk_hwmc = 0x7f0a0196;
    public static final int hk_id = 0x7f0a0181;
    public static final int hk_mdd = 0x7f0a0195;
    public static final int hk_phone = 0x7f0a0187;
    public static final int hk_start = 0x7f0a0182;
    public static final int hk_start_time = 0x7f0a018c;
    public static final int hk_status = 0x7f0a018f;
    public static final int hk_time = 0x7f0a0189;
    public static final int hk_wight = 0x7f0a0186;
    public static final int hk_zl = 0x7f0a0198;
    public static final int home_include_menu = 0x7f0a00d1;
    public static final int horizontalScrollLayout = 0x7f0a00cb;
    public static final int hy1_fdh = 0x7f0a019c;
    public static final int hy1_hwmc = 0x7f0a019f;
    public static final int hy_id_view = 0x7f0a019b;
    public static final int hy_js = 0x7f0a0197;
    public static final int hy_mainid = 0x7f0a0194;
    public static final int hy_mainid_view = 0x7f0a0193;
    public static final int ib_like = 0x7f0a0089;
    public static final int ib_likeSelected = 0x7f0a008a;
    public static final int id_tv_loadingmsg = 0x7f0a003b;
    /**
     * A numeric suffix in a name does not track the value. imageView is 0x0024 and imageView1 is
     * 0x01f2. Likewise textView at 0x0025, textView1 at 0x0184 and textView2 at 0x0235 are far
     * apart.
     */
    public static final int imageView = 0x7f0a0024;
    public static final int imageView1 = 0x7f0a01f2;
    public static final int imgBtn_soundSearch = 0x7f0a021a;
    public static final int imgBtn_twoDimension = 0x7f0a021b;
    public static final int img_close = 0x7f0a00bc;
    public static final int indicateImageView = 0x7f0a017b;
    public static final int internalListView = 0x7f0a0154;
    public static final int internationalListView = 0x7f0a0155;
    public static final int item_detail_layout = 0x7f0a0017;
    public static final int iv_airlineLogo = 0x7f0a0050;
    public static final int iv_amount_add = 0x7f0a01bd;
    public static final int iv_amount_minus = 0x7f0a01bc;
    public static final int iv_arriveWeatherIcon = 0x7f0a0068;
    public static final int iv_arrive_city = 0x7f0a0081;
    public static final int iv_arrow = 0x7f0a0092;
    public static final int iv_arrow_left = 0x7f0a00c5;
    public static final int iv_arrow_personalOrder = 0x7f0a0141;
    public static final int iv_arrow_right = 0x7f0a00c6;
    public static final int iv_attention = 0x7f0a0052;
    public static final int iv_camera = 0x7f0a00e6;
    public static final int iv_checkInRecord = 0x7f0a0145;
    public static final int iv_clearRouteLayer = 0x7f0a00e9;
    public static final int iv_convert = 0x7f0a007c;
    public static final int iv_date = 0x7f0a01ad;
    public static final int iv_dateImage = 0x7f0a0112;
    public static final int iv_depart_city = 0x7f0a007e;
    public static final int iv_dishesImage = 0x7f0a008c;
    public static final int iv_down_line = 0x7f0a01dd;
    public static final int iv_dynamicImage = 0x7f0a00c8;
    public static final int iv_eventTime = 0x7f0a004a;
    public static final int iv_flightArrow = 0x7f0a0160;
    public static final int iv_flightLine = 0x7f0a0057;
    public static final int iv_goods = 0x7f0a01ab;
    public static final int iv_goodsImage = 0x7f0a0115;
    public static final int iv_guide_skip = 0x7f0a00bf;
    public static final int iv_line = 0x7f0a003d;
    public static final int iv_loading = 0x7f0a0039;
    public static final int iv_map = 0x7f0a00a2;
    public static final int iv_menuSwitch = 0x7f0a00cd;
    public static final int iv_messageImage = 0x7f0a0218;
    public static final int iv_microphone = 0x7f0a0177;
    public static final int iv_net_fail = 0x7f0a003a;
    public static final int iv_personalOrder = 0x7f0a0140;
    public static final int iv_poi_arrows = 0x7f0a0100;
    public static final int iv_search = 0x7f0a00d0;
    public static final int iv_serviceImage = 0x7f0a015b;
    public static final int iv_shopImage = 0x7f0a01b8;
    public static final int iv_startWeatherIcon = 0x7f0a005a;
    public static final int iv_statusChangeImage = 0x7f0a0134;
    /**
     * iv_stauts at 0x011d and tv_stauts at 0x011e are spelled as they stand and are separate from
     * tv_status at 0x0065. Code that uses one spelling where the other was meant still compiles
     * but gets a different value.
     */
    public static final int iv_stauts = 0x7f0a011d;
    public static final int iv_storeImage = 0x7f0a009b;
    public static final int iv_timeAxis = 0x7f0a0075;
    public static final int iv_title = 0x7f0a0208;
    public static final int iv_up_line = 0x7f0a01d7;
    public static final int iv_vertical_base_line = 0x7f0a0048;
    public static final int iv_weatherIcon = 0x7f0a020b;
    public static final int iv_youhui = 0x7f0a0143;
    public static final int iv_zddl = 0x7f0a010f;
    public static final int kindLayout = 0x7f0a0224;
    public static final int launch_product_query = 0x7f0a001e;
    public static final int layout_arrive_city = 0x7f0a0080;
    public static final int layout_bottom = 0x7f0a01b1;
    public static final int layout_depart_city = 0x7f0a007d;
    public static final int layout_top = 0x7f0a01ac;
    public static final int li_bottom = 0x7f0a0097;
    public static final int li_call_phone = 0x7f0a00ba;
    public static final int li_dishes_recommend = 0x7f0a00a3;
    public static final int li_layout_call = 0x7f0a01b2;
    public static final int li_layout_info = 0x7f0a00a6;
    public static final int li_layout_online = 0x7f0a01b4;
    public static final int li_online_privateRoom = 0x7f0a0099;
    public static final int li_online_reservation = 0x7f0a0098;
    public static final int lifeScrollLayout = 0x7f0a0231;
    public static final int line = 0x7f0a0153;
    public static final int line_division = 0x7f0a0093;
    public static final int listView = 0x7f0a0044;
    /**
     * Uppercase letters sort before lowercase in the name ordering. That is why
     * ll_PersonalInformation and the ll_T entries come ahead of ll_amount.
     */
    public static final int ll_PersonalInformation = 0x7f0a013b;
    /**
     * The ll_T and tv_T names together fill 0x00ea to 0x00ff, twenty-two consecutive values: ten
     * ll_ and twelve tv_. By value they alternate between the two prefixes, as ll_T1_1F 0x00ea,
     * ll_T1_2F 0x00eb, tv_T1_3F 0x00ec, tv_T2_B2 0x00ed, and so on up to ll_T3E_3F at 0x00ff.
     */
    public static final int ll_T1_1F = 0x7f0a00ea;
    public static final int ll_T1_2F = 0x7f0a00eb;
    public static final int ll_T2_1F = 0x7f0a00ef;
    public static final int ll_T2_2F = 0x7f0a00f0;
    public static final int ll_T3C_2F = 0x7f0a00f5;
    public static final int ll_T3C_3F = 0x7f0a00f6;
    public static final int ll_T3D_2F = 0x7f0a00fb;
    public static final int ll_T3D_3F = 0x7f0a00fc;
    public static final int ll_T3E_2F = 0x7f0a00fe;
    public static final int ll_T3E_3F = 0x7f0a00ff;
    public static final int ll_amount = 0x7f0a01c0;
    public static final int ll_area = 0x7f0a022b;
    public static final int ll_arriveWeather = 0x7f0a0067;
    public static final int ll_arrive_left = 0x7f0a0066;
    public static final int ll_arrive_phone = 0x7f0a01ec;
    public static final int ll_back = 0x7f0a002a;
    public static final int ll_bottom = 0x7f0a0212;
    public static final int ll_bottom_addAttention = 0x7f0a0213;
    public static final int ll_changePassword = 0x7f0a013c;
    public static final int ll_child_online_reservation = 0x7f0a01cd;
    public static final int ll_connect_Succeed = 0x7f0a0123;
    public static final int ll_depart_arrive = 0x7f0a007b;
    public static final int ll_down_route = 0x7f0a01dc;
    public static final int ll_down_routeAxisLayout = 0x7f0a01de;
    public static final int ll_down_time = 0x7f0a01e5;
    public static final int ll_down_timeAxisLayout = 0x7f0a01e6;
    public static final int ll_eventList = 0x7f0a0074;
    public static final int ll_eventListDynamic = 0x7f0a0076;
    public static final int ll_fill = 0x7f0a0088;
    public static final int ll_fill_phone = 0x7f0a01e1;
    public static final int ll_flight = 0x7f0a015d;
    public static final int ll_flightDynamicMessage = 0x7f0a0072;
    public static final int ll_flightLineLayout = 0x7f0a0056;
    public static final int ll_flight_number = 0x7f0a0079;
    public static final int ll_food = 0x7f0a0166;
    public static final int ll_foodDynamicLayout = 0x7f0a0169;
    public static final int ll_left = 0x7f0a0058;
    public static final int ll_left_activity = 0x7f0a0217;
    public static final int ll_menuSwitch = 0x7f0a00cc;
    public static final int ll_menu_touch = 0x7f0a00c4;
    public static final int ll_notice = 0x7f0a013d;
    public static final int ll_online_buy = 0x7f0a01bb;
    public static final int ll_parent_online_reservation = 0x7f0a01cc;
    public static final int ll_phone = 0x7f0a01e0;
    public static final int ll_right = 0x7f0a00a8;
    public static final int ll_rightLayout = 0x7f0a008f;
    public static final int ll_right_addAttention = 0x7f0a0216;
    public static final int ll_right_wifi = 0x7f0a0215;
    public static final int ll_searchResult = 0x7f0a014e;
    public static final int ll_service = 0x7f0a016a;
    public static final int ll_serviceDynamicLayout = 0x7f0a016d;
    public static final int ll_shopping = 0x7f0a0162;
    public static final int ll_shoppingDynamicLayout = 0x7f0a0165;
    public static final int ll_showMap = 0x7f0a01b9;
    public static final int ll_showShop = 0x7f0a01ba;
    public static final int ll_show_full = 0x7f0a0225;
    public static final int ll_show_full_flight = 0x7f0a015f;
    public static final int ll_show_full_food = 0x7f0a0167;
    public static final int ll_show_full_service = 0x7f0a016b;
    public static final int ll_show_full_shopping = 0x7f0a0163;
    public static final int ll_startWeather = 0x7f0a0059;
    public static final int ll_start_phone = 0x7f0a01e9;
    public static final int ll_status = 0x7f0a0064;
    public static final int ll_storeName = 0x7f0a0131;
    public static final int ll_time = 0x7f0a0049;
    public static final int ll_up_route = 0x7f0a01d6;
    public static final int ll_up_routeAxisLayout = 0x7f0a01d8;
    public static final int ll_up_time = 0x7f0a01e3;
    public static final int ll_up_timeAxisLayout = 0x7f0a01e4;
    public static final int ll_weatherClick = 0x7f0a0209;
    public static final int ll_wifi_connecting_hwr = 0x7f0a0124;
    public static final int ll_wificonnect_fail = 0x7f0a0126;
    public static final int loading = 0x7f0a00e2;
    public static final int loginImage = 0x7f0a00d4;
    public static final int loginText = 0x7f0a00d5;
    public static final int lost_first_nothing = 0x7f0a0204;
    public static final int lost_search_nothing = 0x7f0a0205;
    public static final int mTextView = 0x7f0a0156;
    public static final int mainLayout = 0x7f0a016e;
    /**
     * map_bottom_navigation_0 to _9 take 0x0009 to 0x0012 in suffix order, one step per digit.
     * Subtracting map_bottom_navigation_0 from any of them gives its digit: for _7, 0x7f0a0010 -
     * 0x7f0a0009 = 7. That only holds while the ten values stay contiguous and in suffix order.
     */
    public static final int map_bottom_navigation_0 = 0x7f0a0009;
    public static final int map_bottom_navigation_1 = 0x7f0a000a;
    public static final int map_bottom_navigation_2 = 0x7f0a000b;
    public static final int map_bottom_navigation_3 = 0x7f0a000c;
    public static final int map_bottom_navigation_4 = 0x7f0a000d;
    public static final int map_bottom_navigation_5 = 0x7f0a000e;
    public static final int map_bottom_navigation_6 = 0x7f0a000f;
    public static final int map_bottom_navigation_7 = 0x7f0a0010;
    public static final int map_bottom_navigation_8 = 0x7f0a0011;
    public static final int map_bottom_navigation_9 = 0x7f0a0012;
    public static final int map_view = 0x7f0a00e4;
    public static final int menu = 0x7f0a00c1;
    public static final int menuScrollView = 0x7f0a00d2;
    public static final int menu_aboutLinearLayout = 0x7f0a00d7;
    public static final int menu_disclaimerListLinearLayout = 0x7f0a00db;
    public static final int menu_feedbackActivity = 0x7f0a00d6;
    public static final int menu_messageListLinearLayout = 0x7f0a00da;
    public static final int menu_personalCenterLinearLayout = 0x7f0a00d3;
    public static final int menu_versionUpdateLinearLayout = 0x7f0a00d8;
    public static final int menu_wifiLinearLayout = 0x7f0a00dc;
    public static final int message = 0x7f0a0034;
    public static final int myViewPager = 0x7f0a00be;
    public static final int navigation_airport = 0x7f0a01d2;
    public static final int navigation_city = 0x7f0a01d0;
    public static final int navigation_internal = 0x7f0a0179;
    public static final int navigation_international = 0x7f0a017a;
    public static final int navigation_province = 0x7f0a01d1;
    /**
     * navigation_t1, navigation_t2 and navigation_t3 are 0x01a4, 0x01a5 and 0x01a6 in suffix
     * order, directly after hk1_hbh at 0x01a3.
     */
    public static final int navigation_t1 = 0x7f0a01a4;
    public static final int navigation_t2 = 0x7f0a01a5;
    public static final int navigation_t3 = 0x7f0a01a6;
    public static final int online_reservation_goods_item_displayStr = 0x7f0a01ca;
    public static final int online_reservation_goods_item_name = 0x7f0a01c6;
    public static final int online_reservation_goods_item_price = 0x7f0a01c9;
    public static final int online_reservation_goods_item_viewpage = 0x7f0a01c7;
    public static final int online_reservation_selcet_item_left = 0x7f0a01c1;
    public static final int orderImage = 0x7f0a012b;
    public static final int pic_image = 0x7f0a00df;
    public static final int pis_title = 0x7f0a01c8;
    public static final int planStartTime = 0x7f0a016f;
    public static final int plane = 0x7f0a020d;
    public static final int poi_name = 0x7f0a0101;
    public static final int popupWinLayout = 0x7f0a00b8;
    public static final int preview_view = 0x7f0a0028;
    public static final int price_item_layout = 0x7f0a0207;
    public static final int progress = 0x7f0a0035;
    public static final int progress_number = 0x7f0a0037;
    public static final int progress_percent = 0x7f0a0036;
    public static final int quit = 0x7f0a001f;
    /**
     * rg_answer at 0x0120 comes just before its two rb_answer_ entries at 0x0121 and 0x0122. Below
     * it, tv_question is 0x011f.
     */
    public static final int rb_answer_A = 0x7f0a0121;
    public static final int rb_answer_B = 0x7f0a0122;
    /**
     * rb_man at 0x00ad is one above rb_woman at 0x00ac, the reverse of their name order, and
     * rg_sex at 0x00ab is just below both. Each choice has to be named directly, because adding or
     * subtracting one from the other follows value order, not the order shown here.
     */
    public static final int rb_man = 0x7f0a00ad;
    public static final int rb_woman = 0x7f0a00ac;
    public static final int re_flightTopLayout = 0x7f0a015e;
    public static final int restart_preview = 0x7f0a0020;
    public static final int return_scan_result = 0x7f0a0021;
    public static final int rg_answer = 0x7f0a0120;
    public static final int rg_sex = 0x7f0a00ab;
    public static final int rightArrow = 0x7f0a01ae;
    public static final int rl_advert = 0x7f0a0221;
    public static final int rl_back = 0x7f0a0091;
    public static final int rl_checkCode = 0x7f0a0148;
    public static final int rl_checkInRecord = 0x7f0a0144;
    public static final int rl_date = 0x7f0a00b6;
    public static final int rl_dishes_recommend_title = 0x7f0a00a4;
    public static final int rl_flightLineLayout = 0x7f0a0055;
    public static final int rl_goods_recommend = 0x7f0a01ce;
    public static final int rl_goods_recommend_title = 0x7f0a01cf;
    public static final int rl_home = 0x7f0a0210;
    public static final int rl_identifyingCode = 0x7f0a00b0;
    public static final int rl_load = 0x7f0a0038;
    public static final int rl_loginSucceed = 0x7f0a0139;
    public static final int rl_navigationRouteExplain = 0x7f0a00e7;
    public static final int rl_personalOrder = 0x7f0a013f;
    public static final int rl_time = 0x7f0a00b7;
    public static final int rl_top = 0x7f0a0211;
    public static final int rl_weatherAndDynamicMessage = 0x7f0a0214;
    public static final int rl_youhui = 0x7f0a0142;
    public static final int rootLayout = 0x7f0a01fa;
    /**
     * scrollView at 0x004e and scrollview at 0x009a differ only in the case of one letter. Java
     * names are case-sensitive, so these are separate constants with separate values. A change of
     * case still compiles and silently selects the other one.
     */
    public static final int scrollView = 0x7f0a004e;
    public static final int scrollview = 0x7f0a009a;
    public static final int searchImage = 0x7f0a020f;
    public static final int searchLayout = 0x7f0a01b0;
    public static final int search_book_contents_failed = 0x7f0a0022;
    public static final int search_book_contents_succeeded = 0x7f0a0023;
    public static final int selected_item = 0x7f0a0030;
    public static final int selet_result_view = 0x7f0a0180;
    public static final int send_sms = 0x7f0a0042;
    public static final int serviceImage = 0x7f0a01a7;
    public static final int serviceName = 0x7f0a01a8;
    public static final int shopImage = 0x7f0a0173;
    public static final int shopName = 0x7f0a0174;
    public static final int shop_address = 0x7f0a0175;
    public static final int shoppingScrollLayout = 0x7f0a00a5;
    /**
     * shopping_view1 to shopping_view3 hold 0x0013 to 0x0015. After them, dishes_sort 0x0016,
     * item_detail_layout 0x0017 and auto_focus 0x0018 lead into the decode run. Every low half
     * from 0x0000 to 0x0023 therefore belongs to exactly one constant here.
     */
    public static final int shopping_view1 = 0x7f0a0013;
    public static final int shopping_view2 = 0x7f0a0014;
    public static final int shopping_view3 = 0x7f0a0015;
    public static final int slidingLayout = 0x7f0a00bd;
    public static final int splite_line = 0x7f0a002f;
    /**
     * startDrome 0x01fe, tv_startExplain 0x01ff, startTime 0x0200, arriveDrome 0x0201,
     * tv_arriveExplain 0x0202 and arriveTime 0x0203 form a run of six values. By value the start
     * entries all come before the arrive entries.
     */
    public static final int startDrome = 0x7f0a01fe;
    public static final int startTime = 0x7f0a0200;
    public static final int status = 0x7f0a0171;
    public static final int tabNavigation = 0x7f0a0178;
    public static final int tev_text = 0x7f0a017c;
    public static final int textView = 0x7f0a0025;
    public static final int textView1 = 0x7f0a0184;
    public static final int textView2 = 0x7f0a0235;
    public static final int time_picker = 0x7f0a003c;
    public static final int tipTextView = 0x7f0a0033;
    public static final int top_layout = 0x7f0a0157;
    public static final int top_scroll_layout = 0x7f0a0158;
    public static final int traffic_search_nothing = 0x7f0a01f1;
    public static final int tv_DynamicMessage = 0x7f0a0073;
    public static final int tv_T1_3F = 0x7f0a00ec;
    public static final int tv_T2_3F = 0x7f0a00f1;
    /**
     * Within each T name, the B entries come first by value and in descending suffix order. For
     * example, tv_T2_B2 is 0x00ed and tv_T2_B1 is 0x00ee, so the digit after B runs against the
     * value.
     */
    public static final int tv_T2_B1 = 0x7f0a00ee;
    public static final int tv_T2_B2 = 0x7f0a00ed;
    public static final int tv_T3C_1F = 0x7f0a00f4;
    public static final int tv_T3C_4F = 0x7f0a00f7;
    public static final int tv_T3C_5F = 0x7f0a00f8;
    public static final int tv_T3C_B1 = 0x7f0a00f3;
    public static final int tv_T3C_B2 = 0x7f0a00f2;
    public static final int tv_T3D_1F = 0x7f0a00fa;
    public static final int tv_T3D_B1 = 0x7f0a00f9;
    public static final int tv_T3E_1F = 0x7f0a00fd;
    public static final int tv_TEM = 0x7f0a0228;
    public static final int tv_addTime = 0x7f0a0113;
    public static final int tv_add_attention = 0x7f0a020e;
    public static final int tv_airCom = 0x7f0a0051;
    public static final int tv_airlineName = 0x7f0a00c7;
    public static final int tv_all_time = 0x7f0a01e7;
    /**
     * tv_amount_minus 0x00b3, tv_amount_add 0x00b4 and tv_amount 0x00b5 are consecutive, with
     * minus lowest. The iv_amount_ pair repeats that order far away, at 0x01bc and 0x01bd.
     */
    public static final int tv_amount = 0x7f0a00b5;
    public static final int tv_amount_add = 0x7f0a00b4;
    public static final int tv_amount_minus = 0x7f0a00b3;
    public static final int tv_arriveCuttentTEM = 0x7f0a0069;
    public static final int tv_arriveDrome = 0x7f0a006a;
    public static final int tv_arriveExplain = 0x7f0a0202;
    public static final int tv_arriveNextDay = 0x7f0a006f;
    public static final int tv_arrivePlace = 0x7f0a01f5;
    public static final int tv_arriveRoad = 0x7f0a006c;
    public static final int tv_arriveTeam = 0x7f0a006b;
    public static final int tv_arriveTime = 0x7f0a0070;
    public static final int tv_arriveTimeExplain = 0x7f0a0071;
    public static final int tv_arrive_city = 0x7f0a0082;
    public static final int tv_bg = 0x7f0a0176;
    public static final int tv_buyLocation = 0x7f0a01df;
    public static final int tv_cancel_phone = 0x7f0a00bb;
    public static final int tv_cardType = 0x7f0a00a0;
    public static final int tv_category = 0x7f0a009c;
    public static final int tv_cengji = 0x7f0a01fb;
    public static final int tv_checkCode = 0x7f0a0149;
    public static final int tv_checkInRecordNumber = 0x7f0a0146;
    public static final int tv_cityName = 0x7f0a022c;
    public static final int tv_cuttentTEM = 0x7f0a020a;
    public static final int tv_dataTime = 0x7f0a022a;
    public static final int tv_date = 0x7f0a004f;
    public static final int tv_date_prompt = 0x7f0a0083;
    public static final int tv_depart_city = 0x7f0a007f;
    public static final int tv_dishesDescribe = 0x7f0a008e;
    public static final int tv_dishesName = 0x7f0a008d;
    public static final int tv_dishesPrice = 0x7f0a0090;
    public static final int tv_distanceAndTime = 0x7f0a0106;
    public static final int tv_down_arrivePlace = 0x7f0a01da;
    public static final int tv_down_startPlace = 0x7f0a01d9;
    public static final int tv_down_time = 0x7f0a01db;
    public static final int tv_drome = 0x7f0a0047;
    public static final int tv_dynamicMessage = 0x7f0a00c9;
    public static final int tv_eventExplain = 0x7f0a004c;
    public static final int tv_eventTime = 0x7f0a004b;
    public static final int tv_eventType = 0x7f0a004d;
    public static final int tv_exemption = 0x7f0a010c;
    public static final int tv_flightCount = 0x7f0a014f;
    public static final int tv_flightMode = 0x7f0a0054;
    public static final int tv_flightNumber = 0x7f0a0053;
    public static final int tv_floorName = 0x7f0a0105;
    public static final int tv_foodCount = 0x7f0a0168;
    public static final int tv_forgetPassword = 0x7f0a010e;
    public static final int tv_goodsCount = 0x7f0a0118;
    public static final int tv_goodsMoney = 0x7f0a0117;
    public static final int tv_goodsName = 0x7f0a0116;
    public static final int tv_goodsOldMoney = 0x7f0a01b5;
    public static final int tv_goodsTotality = 0x7f0a01c5;
    public static final int tv_groupDescribe = 0x7f0a0087;
    public static final int tv_head_flightNumber = 0x7f0a0041;
    public static final int tv_humidity = 0x7f0a0230;
    public static final int tv_iat = 0x7f0a014d;
    public static final int tv_identifyingCode = 0x7f0a00b1;
    public static final int tv_info = 0x7f0a00a7;
    public static final int tv_jieji = 0x7f0a01fc;
    public static final int tv_likeNumber = 0x7f0a008b;
    public static final int tv_lineName = 0x7f0a01f3;
    public static final int tv_login = 0x7f0a0137;
    public static final int tv_luggage = 0x7f0a006d;
    public static final int tv_messageText = 0x7f0a0219;
    public static final int tv_mobile = 0x7f0a013a;
    public static final int tv_moblie_must = 0x7f0a00af;
    public static final int tv_moneyType = 0x7f0a009e;
    public static final int tv_msg = 0x7f0a003e;
    public static final int tv_name = 0x7f0a01aa;
    public static final int tv_noticeNumber = 0x7f0a013e;
    public static final int tv_orderID = 0x7f0a0130;
    public static final int tv_orderName = 0x7f0a012c;
    public static final int tv_orderNumber = 0x7f0a011a;
    public static final int tv_orderNumber_title = 0x7f0a012d;
    public static final int tv_pickupDate = 0x7f0a012f;
    public static final int tv_pickupDate_title = 0x7f0a012e;
    public static final int tv_place = 0x7f0a00a1;
    public static final int tv_planArriveTime = 0x7f0a006e;
    public static final int tv_planStartTime = 0x7f0a0060;
    public static final int tv_planTime = 0x7f0a0206;
    public static final int tv_poiName = 0x7f0a0104;
    public static final int tv_price = 0x7f0a0086;
    public static final int tv_privateRoomPhone = 0x7f0a00b9;
    public static final int tv_procedure = 0x7f0a005f;
    public static final int tv_prompt = 0x7f0a01e2;
    public static final int tv_question = 0x7f0a011f;
    public static final int tv_rideLocation = 0x7f0a01e8;
    public static final int tv_searchResultIsNull = 0x7f0a014c;
    public static final int tv_serviceCount = 0x7f0a016c;
    public static final int tv_serviceName = 0x7f0a0172;
    public static final int tv_serviceTitle = 0x7f0a015c;
    public static final int tv_shopHours = 0x7f0a009d;
    public static final int tv_shopName = 0x7f0a011b;
    public static final int tv_shopPlace = 0x7f0a011c;
    public static final int tv_shoppingCount = 0x7f0a0164;
    public static final int tv_showsingle_dialog = 0x7f0a017d;
    public static final int tv_songji = 0x7f0a01fd;
    public static final int tv_startCuttentTEM = 0x7f0a005b;
    public static final int tv_startDrome = 0x7f0a005c;
    public static final int tv_startExplain = 0x7f0a01ff;
    public static final int tv_startNextDay = 0x7f0a0061;
    public static final int tv_startPlace = 0x7f0a01f4;
    public static final int tv_startRoad = 0x7f0a005e;
    public static final int tv_startTeam = 0x7f0a005d;
    public static final int tv_startTime = 0x7f0a0062;
    public static final int tv_startTimeExplain = 0x7f0a0063;
    public static final int tv_station = 0x7f0a01f6;
    public static final int tv_status = 0x7f0a0065;
    public static final int tv_statusChangeDate = 0x7f0a0135;
    public static final int tv_statusChangeExplain = 0x7f0a0136;
    public static final int tv_stauts = 0x7f0a011e;
    public static final int tv_storeAddress = 0x7f0a0133;
    public static final int tv_storeName = 0x7f0a0132;
    public static final int tv_sunrise = 0x7f0a0233;
    public static final int tv_sunset = 0x7f0a0234;
    public static final int tv_terminal_select = 0x7f0a00e5;
    public static final int tv_time = 0x7f0a0046;
    public static final int tv_timeExplain = 0x7f0a0045;
    public static final int tv_title = 0x7f0a002b;
    public static final int tv_totalPrice = 0x7f0a0119;
    public static final int tv_type = 0x7f0a01a9;
    public static final int tv_up_arrivePlace = 0x7f0a01d4;
    public static final int tv_up_arrive_name = 0x7f0a01ed;
    public static final int tv_up_arrive_phone = 0x7f0a01ee;
    public static final int tv_up_startPlace = 0x7f0a01d3;
    public static final int tv_up_start_name = 0x7f0a01ea;
    public static final int tv_up_start_phone = 0x7f0a01eb;
    public static final int tv_up_time = 0x7f0a01d5;
    public static final int tv_version = 0x7f0a00de;
    public static final int tv_warn = 0x7f0a00a9;
    public static final int tv_weatherStr = 0x7f0a0227;
    public static final int tv_weather_bureau = 0x7f0a0229;
    public static final int tv_webViewLoadTimeOut = 0x7f0a0096;
    public static final int tv_week = 0x7f0a0114;
    public static final int tv_windDirection = 0x7f0a022e;
    public static final int tv_windPower = 0x7f0a022f;
    public static final int viewPager = 0x7f0a00e8;
    public static final int viewPagerInside = 0x7f0a0222;
    /**
     * The view_icon_ names take the lowest values, 0x0000 to 0x0008, in the order home, search,
     * attention, services, shopping, food, traffic, park, map. That is not their alphabetical
     * order. map_bottom_navigation_0 follows directly at 0x0009.
     */
    public static final int view_icon_attention = 0x7f0a0002;
    public static final int view_icon_food = 0x7f0a0005;
    public static final int view_icon_home = 0x7f0a0000;
    public static final int view_icon_map = 0x7f0a0008;
    public static final int view_icon_park = 0x7f0a0007;
    public static final int view_icon_search = 0x7f0a0001;
    public static final int view_icon_services = 0x7f0a0003;
    public static final int view_icon_shopping = 0x7f0a0004;
    public static final int view_icon_traffic = 0x7f0a0006;
    public static final int viewfinder_view = 0x7f0a0029;
    public static final int weathcer_title = 0x7f0a0226;
    public static final int weatherLayout = 0x7f0a0138;
    public static final int webView = 0x7f0a0095;
    public static final int webViewLayout = 0x7f0a0094;
    public static final int wifiImage = 0x7f0a00dd;
    /**
     * wifi_menu_checkflag1 to 3 equal 0x0127 to 0x0129, so checkflagN has low half 0x0126 + N; for
     * N = 2 that is 0x0128. The value 0x0126 itself belongs to ll_wificonnect_fail, not to any
     * checkflag.
     */
    public static final int wifi_menu_checkflag1 = 0x7f0a0127;
    public static final int wifi_menu_checkflag2 = 0x7f0a0128;
    public static final int wifi_menu_checkflag3 = 0x7f0a0129;
    /**
     * The xlistview_footer_ entries hold 0x0236 to 0x0238 and the header entries 0x0239 to 0x023e.
     * In the footer, progressbar at 0x0237 lies between content and hint_textview by value, though
     * it is listed last. In the header, the order by value is content, text, hint_textview, time,
     * arrow, progressbar.
     */
    public static final int xlistview_footer_content = 0x7f0a0236;
    public static final int xlistview_footer_hint_textview = 0x7f0a0238;
    public static final int xlistview_footer_progressbar = 0x7f0a0237;
    public static final int xlistview_header_arrow = 0x7f0a023d;
    public static final int xlistview_header_content = 0x7f0a0239;
    public static final int xlistview_header_hint_textview = 0x7f0a023b;
    public static final int xlistview_header_progressbar = 0x7f0a023e;
    public static final int xlistview_header_text = 0x7f0a023a;
    public static final int xlistview_header_time = 0x7f0a023c;
}
