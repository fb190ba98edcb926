/*
 * Maps each drawable name to a fixed int identifier, so other code can refer to a drawable by a
 * compile-time constant instead of a string. The class holds only 416 public static final int
 * fields, with no methods, no mutable state and no call order to respect. The values run without
 * gaps from 0x7f020000 to 0x7f02019f, one per field, assigned in the sort order of the field
 * names. Because each field is a constant variable, the Java compiler copies its value into every
 * class that reads it, so the numbers also live in callers' compiled code.
 */
package com.zenlano.shenzhen;

/**
 * Being final, the class cannot be subclassed, so every lookup resolves to the fields declared
 * below. Since the fields are constant expressions, they may appear as case labels in a switch.
 * Two fields with equal values would make such a switch fail to compile, and here each value is
 * distinct, rising by one per line.
 */
public final class R$drawable {
    /**
     * Every value shares the upper 16 bits 0x7f02 and differs only in the low 16 bits, which count
     * from 0 at this first field. In the Android resource-ID layout the top byte marks the package
     * and the next byte the resource type. So an identifier from this class can be told from one
     * of another type by its upper half alone. For example, abc has entry 0, and the last field,
     * xlistview_arrow, has 0x019f, which is 415, giving 416 entries.
     */
    public static final int abc=0x7f020000;
    /**
     * Names that share a stem and differ by _normal or _pressed sort next to each other, so this
     * field and its two variants take consecutive entries 1, 2 and 3. The same holds for the
     * bottom_oval, no_angle and top_rectangle groups further down. Nothing in the values links a
     * base name to its variants beyond that adjacency.
     */
    public static final int all_oval_angle_shape=0x7f020001;
    public static final int all_oval_angle_shape_normal=0x7f020002;
    public static final int all_oval_angle_shape_pressed=0x7f020003;
    /**
     * Entry 4 goes to this name because the ordering depends only on the characters of each name:
     * "anim" sorts after "all_oval_angle_shape_pressed" and before "back_date_logo".
     */
    public static final int anim_wifi_connecting=0x7f020004;
    public static final int back_date_logo=0x7f020005;
    public static final int bg_add_attention=0x7f020006;
    public static final int bg_airline_logo=0x7f020007;
    public static final int bg_attion=0x7f020008;
    public static final int bg_btn_shopping_goods_detail=0x7f020009;
    public static final int bg_checkbox=0x7f02000a;
    public static final int bg_checkbox_selected=0x7f02000b;
    public static final int bg_flight=0x7f02000c;
    public static final int bg_flight_detail_flight_list_line=0x7f02000d;
    public static final int bg_flight_detail_flight_list_text=0x7f02000e;
    public static final int bg_flight_detail_status=0x7f02000f;
    public static final int bg_food_store_brand=0x7f020010;
    public static final int bg_food_store_detail_online=0x7f020011;
    public static final int bg_food_store_detail_online_selected=0x7f020012;
    public static final int bg_food_store_et=0x7f020013;
    public static final int bg_food_store_online=0x7f020014;
    public static final int bg_food_store_online_group_title=0x7f020015;
    public static final int bg_food_store_recommend=0x7f020016;
    public static final int bg_food_store_recommend_title=0x7f020017;
    public static final int bg_goods_online_buy=0x7f020018;
    public static final int bg_home=0x7f020019;
    public static final int bg_loading=0x7f02001a;
    public static final int bg_login=0x7f02001b;
    public static final int bg_map_poi=0x7f02001c;
    public static final int bg_map_poi_navigation=0x7f02001d;
    public static final int bg_map_terminal_select=0x7f02001e;
    public static final int bg_menu_update=0x7f02001f;
    public static final int bg_message_txt=0x7f020020;
    public static final int bg_order=0x7f020021;
    public static final int bg_personal_center=0x7f020022;
    public static final int bg_personal_center_check_in_number=0x7f020023;
    public static final int bg_personal_center_order_number=0x7f020024;
    /**
     * The four numbered fields take entries 0x25 through 0x28, that is 37 to 40, in numeric order
     * only because each suffix is a single digit. With two-digit suffixes, string order would
     * break that, as the html_icon series below shows.
     */
    public static final int bg_search_1=0x7f020025;
    public static final int bg_search_2=0x7f020026;
    public static final int bg_search_3=0x7f020027;
    public static final int bg_search_4=0x7f020028;
    /**
     * A base name and its _selected variant are adjacent here (0x29 and 0x2a, then 0x2b and 0x2c).
     * Adding 1 to the base value reaches the variant only while no other name sorts between them,
     * since a new name in between would shift every later entry.
     */
    public static final int bg_search_depart_arrive=0x7f020029;
    public static final int bg_search_depart_arrive_selected=0x7f02002a;
    public static final int bg_search_flight=0x7f02002b;
    public static final int bg_search_flight_selected=0x7f02002c;
    public static final int bg_search_tv=0x7f02002d;
    public static final int bg_search_tv2=0x7f02002e;
    /**
     * The bg_selector_ prefix puts four names together at 0x2f to 0x32. A shared prefix gives
     * adjacency in this list but no type or behaviour, since every field is only an int.
     */
    public static final int bg_selector_checkbox=0x7f02002f;
    public static final int bg_selector_food_store_dishes=0x7f020030;
    public static final int bg_selector_food_store_rb=0x7f020031;
    public static final int bg_selector_wifi=0x7f020032;
    public static final int bg_service=0x7f020033;
    public static final int bg_service_weather=0x7f020034;
    public static final int bg_services_lost=0x7f020035;
    public static final int bg_shape_airport_bus_search=0x7f020036;
    public static final int bg_shape_detail_time=0x7f020037;
    public static final int bg_shape_food_store_detail_popwind=0x7f020038;
    public static final int bg_shape_home=0x7f020039;
    public static final int bg_shape_map_viewpager=0x7f02003a;
    public static final int bg_shape_park_count_price=0x7f02003b;
    public static final int bg_shape_search_sort=0x7f02003c;
    public static final int bg_shop_btn=0x7f02003d;
    public static final int bg_shopping=0x7f02003e;
    public static final int bg_shopping_goods_detail=0x7f02003f;
    public static final int bg_shopping_goods_detail_parameter=0x7f020040;
    public static final int bg_shopping_online_amount_add=0x7f020041;
    public static final int bg_shopping_online_amount_minus=0x7f020042;
    public static final int bg_top=0x7f020043;
    public static final int bg_traffic=0x7f020044;
    public static final int bg_traffic_bus_detail_selector=0x7f020045;
    public static final int bg_traffic_weather=0x7f020046;
    public static final int bg_user_identity_text=0x7f020047;
    public static final int bg_view_pager_search=0x7f020048;
    public static final int bg_weather=0x7f020049;
    public static final int bg_wifi_button_checked=0x7f02004a;
    public static final int bg_wifi_button_normal=0x7f02004b;
    public static final int bottom_oval_angle_shape=0x7f02004c;
    public static final int bottom_oval_angle_shape_normal=0x7f02004d;
    public static final int bottom_oval_angle_shape_pressed=0x7f02004e;
    public static final int btn_view_page_sound=0x7f02004f;
    public static final int btn_view_page_two_dimension=0x7f020050;
    public static final int city_index_bg=0x7f020051;
    public static final int da_marker_red=0x7f020052;
    /**
     * The flight_bg pairs interleave as base, _sel, base, _sel (0x53 to 0x56), because
     * "flight_bg1_sel" sorts before "flight_bg2".
     */
    public static final int flight_bg1=0x7f020053;
    public static final int flight_bg1_sel=0x7f020054;
    public static final int flight_bg2=0x7f020055;
    public static final int flight_bg2_sel=0x7f020056;
    public static final int goods_img_popwind_corners=0x7f020057;
    /**
     * String order, not numeric order, places these suffixes. html_icon1 is 0x58, then html_icon10
     * through html_icon16 take 0x59 to 0x5f, and html_icon2 only follows at 0x60. So html_icon2
     * minus html_icon1 is 8, not 1, and html_iconN cannot be reached as html_icon1 plus N minus 1.
     * Code that indexes this series needs an explicit table of the field names.
     */
    public static final int html_icon1=0x7f020058;
    public static final int html_icon10=0x7f020059;
    public static final int html_icon11=0x7f02005a;
    public static final int html_icon12=0x7f02005b;
    public static final int html_icon13=0x7f02005c;
    public static final int html_icon14=0x7f02005d;
    public static final int html_icon15=0x7f02005e;
    public static final int html_icon16=0x7f02005f;
    public static final int html_icon2=0x7f020060;
    public static final int html_icon3=0x7f020061;
    public static final int html_icon4=0x7f020062;
    public static final int html_icon5=0x7f020063;
    public static final int html_icon6=0x7f020064;
    public static final int html_icon7=0x7f020065;
    public static final int html_icon8=0x7f020066;
    public static final int html_icon9=0x7f020067;
    public static final int ic_action_search=0x7f020068;
    /**
     * This value is inlined by the compiler into any class that names it. A regenerated value
     * under the same name therefore reaches callers only when they are recompiled against the new
     * class.
     */
    public static final int ic_launcher=0x7f020069;
    /**
     * A field name is the only link between a caller and its value. Renaming one breaks every
     * reference to it at compile time rather than at run time.
     */
    public static final int icion_menu_wifi=0x7f02006a;
    public static final int icon_arrive=0x7f02006b;
    public static final int icon_arrive_selected=0x7f02006c;
    public static final int icon_arrow_left=0x7f02006d;
    public static final int icon_arrow_left_yellow=0x7f02006e;
    public static final int icon_arrow_right=0x7f02006f;
    public static final int icon_arrow_right2=0x7f020070;
    public static final int icon_arrow_right_white=0x7f020071;
    public static final int icon_arrow_right_yellow=0x7f020072;
    public static final int icon_arrow_two_right=0x7f020073;
    public static final int icon_attention=0x7f020074;
    public static final int icon_attention_selected=0x7f020075;
    public static final int icon_back=0x7f020076;
    public static final int icon_flight=0x7f020077;
    public static final int icon_flight_add_attention=0x7f020078;
    public static final int icon_flight_arrive_airport=0x7f020079;
    public static final int icon_flight_explain_time=0x7f02007a;
    public static final int icon_flight_launch_airport=0x7f02007b;
    public static final int icon_flight_number=0x7f02007c;
    public static final int icon_flight_selected=0x7f02007d;
    public static final int icon_flight_state=0x7f02007e;
    public static final int icon_food=0x7f02007f;
    public static final int icon_food_selected=0x7f020080;
    public static final int icon_food_store_name=0x7f020081;
    public static final int icon_food_store_online_phone=0x7f020082;
    public static final int icon_food_store_phone=0x7f020083;
    public static final int icon_food_store_reservation=0x7f020084;
    public static final int icon_goin_shopping_goods_detai=0x7f020085;
    public static final int icon_home=0x7f020086;
    public static final int icon_home_selected=0x7f020087;
    public static final int icon_map=0x7f020088;
    public static final int icon_map_selected=0x7f020089;
    public static final int icon_map_shopping_goods_detail=0x7f02008a;
    public static final int icon_menu_about=0x7f02008b;
    public static final int icon_menu_disclaimer=0x7f02008c;
    public static final int icon_menu_login=0x7f02008d;
    /**
     * A name that is a prefix of another sorts first, so icon_menu_login takes 0x8d and
     * icon_menu_login1 the next entry, 0x8e.
     */
    public static final int icon_menu_login1=0x7f02008e;
    public static final int icon_menu_message=0x7f02008f;
    public static final int icon_menu_order=0x7f020090;
    public static final int icon_menu_quit_login=0x7f020091;
    public static final int icon_menu_register=0x7f020092;
    public static final int icon_menu_revise_password=0x7f020093;
    public static final int icon_menu_set=0x7f020094;
    public static final int icon_menu_setting=0x7f020095;
    public static final int icon_menu_submitbug=0x7f020096;
    public static final int icon_menu_suggestion=0x7f020097;
    public static final int icon_menu_update=0x7f020098;
    public static final int icon_menu_wifi=0x7f020099;
    public static final int icon_menu_wifi_selected=0x7f02009a;
    /**
     * icon_nav_end precedes icon_nav_start (0x9b, 0x9c) only because "e" sorts before "s". Related
     * names keep no logical order in the values.
     */
    public static final int icon_nav_end=0x7f02009b;
    public static final int icon_nav_start=0x7f02009c;
    public static final int icon_node=0x7f02009d;
    public static final int icon_order_complete=0x7f02009e;
    public static final int icon_order_invalid=0x7f02009f;
    public static final int icon_order_treated=0x7f0200a0;
    public static final int icon_order_untreated=0x7f0200a1;
    public static final int icon_package=0x7f0200a2;
    public static final int icon_park=0x7f0200a3;
    public static final int icon_park_selected=0x7f0200a4;
    public static final int icon_personal_center_check_in=0x7f0200a5;
    public static final int icon_personal_center_notice=0x7f0200a6;
    public static final int icon_personal_center_order=0x7f0200a7;
    public static final int icon_personal_center_youhui=0x7f0200a8;
    public static final int icon_phone=0x7f0200a9;
    public static final int icon_popup_menu=0x7f0200aa;
    public static final int icon_popup_navigate=0x7f0200ab;
    public static final int icon_search=0x7f0200ac;
    public static final int icon_search_red=0x7f0200ad;
    public static final int icon_search_selected=0x7f0200ae;
    public static final int icon_services=0x7f0200af;
    public static final int icon_services_selected=0x7f0200b0;
    public static final int icon_shopping=0x7f0200b1;
    /**
     * The three card fields are consecutive (0xb2 to 0xb4) because their suffixes are the single
     * digits 0, 1 and 2.
     */
    public static final int icon_shopping_card_0=0x7f0200b2;
    public static final int icon_shopping_card_1=0x7f0200b3;
    public static final int icon_shopping_card_2=0x7f0200b4;
    /**
     * The suffixes jump from 4 to 8, but the values do not: _4 is 0xb8 and _8 is 0xb9. Entries are
     * numbered by position in the sorted list, never by the digits in a name.
     */
    public static final int icon_shopping_item_detail_1=0x7f0200b5;
    public static final int icon_shopping_item_detail_2=0x7f0200b6;
    public static final int icon_shopping_item_detail_3=0x7f0200b7;
    public static final int icon_shopping_item_detail_4=0x7f0200b8;
    public static final int icon_shopping_item_detail_8=0x7f0200b9;
    public static final int icon_shopping_selected=0x7f0200ba;
    public static final int icon_title_icon=0x7f0200bb;
    public static final int icon_traffic=0x7f0200bc;
    public static final int icon_traffic_selected=0x7f0200bd;
    /**
     * The suffixes 00 to 32 are zero-padded to two digits, so string order and numeric order agree
     * and these 33 fields run from 0xbe to 0xde. A number N in that range maps to 0xbe plus N; for
     * example, 07 gives 0xc5.
     */
    public static final int icon_weather_00=0x7f0200be;
    public static final int icon_weather_01=0x7f0200bf;
    public static final int icon_weather_02=0x7f0200c0;
    public static final int icon_weather_03=0x7f0200c1;
    public static final int icon_weather_04=0x7f0200c2;
    public static final int icon_weather_05=0x7f0200c3;
    public static final int icon_weather_06=0x7f0200c4;
    public static final int icon_weather_07=0x7f0200c5;
    public static final int icon_weather_08=0x7f0200c6;
    public static final int icon_weather_09=0x7f0200c7;
    public static final int icon_weather_10=0x7f0200c8;
    public static final int icon_weather_11=0x7f0200c9;
    public static final int icon_weather_12=0x7f0200ca;
    public static final int icon_weather_13=0x7f0200cb;
    public static final int icon_weather_14=0x7f0200cc;
    public static final int icon_weather_15=0x7f0200cd;
    public static final int icon_weather_16=0x7f0200ce;
    public static final int icon_weather_17=0x7f0200cf;
    public static final int icon_weather_18=0x7f0200d0;
    public static final int icon_weather_19=0x7f0200d1;
    public static final int icon_weather_20=0x7f0200d2;
    public static final int icon_weather_21=0x7f0200d3;
    public static final int icon_weather_22=0x7f0200d4;
    public static final int icon_weather_23=0x7f0200d5;
    public static final int icon_weather_24=0x7f0200d6;
    public static final int icon_weather_25=0x7f0200d7;
    public static final int icon_weather_26=0x7f0200d8;
    public static final int icon_weather_27=0x7f0200d9;
    public static final int icon_weather_28=0x7f0200da;
    public static final int icon_weather_29=0x7f0200db;
    public static final int icon_weather_30=0x7f0200dc;
    public static final int icon_weather_31=0x7f0200dd;
    public static final int icon_weather_32=0x7f0200de;
    /**
     * Suffix 53 comes right after 32, at 0xdf, so the rule of 0xbe plus N holds only up to 32.
     * With N = 53 it would give 0xf3, which is icon_weather_flight_detail_16, not this field.
     */
    public static final int icon_weather_53=0x7f0200df;
    /**
     * The three non-numeric names sort after every digit-suffixed one, since letters come after
     * digits. They take 0xe0 to 0xe2 before the flight_detail series begins.
     */
    public static final int icon_weather_air=0x7f0200e0;
    public static final int icon_weather_car=0x7f0200e1;
    public static final int icon_weather_clothes=0x7f0200e2;
    /**
     * This series repeats the suffixes 00 to 32 and 53 of the plain weather series, 34 fields
     * each. So icon_weather_flight_detail_N sits 0x25, or 37, above icon_weather_N: 34 plain icons
     * plus the three named ones in between. That offset comes only from the present set of names
     * and changes if any name sorting between the two series is added or removed.
     */
    public static final int icon_weather_flight_detail_00=0x7f0200e3;
    public static final int icon_weather_flight_detail_01=0x7f0200e4;
    public static final int icon_weather_flight_detail_02=0x7f0200e5;
    public static final int icon_weather_flight_detail_03=0x7f0200e6;
    public static final int icon_weather_flight_detail_04=0x7f0200e7;
    public static final int icon_weather_flight_detail_05=0x7f0200e8;
    public static final int icon_weather_flight_detail_06=0x7f0200e9;
    public static final int icon_weather_flight_detail_07=0x7f0200ea;
    public static final int icon_weather_flight_detail_08=0x7f0200eb;
    public static final int icon_weather_flight_detail_09=0x7f0200ec;
    public static final int icon_weather_flight_detail_10=0x7f0200ed;
    public static final int icon_weather_flight_detail_11=0x7f0200ee;
    public static final int icon_weather_flight_detail_12=0x7f0200ef;
    public static final int icon_weather_flight_detail_13=0x7f0200f0;
    public static final int icon_weather_flight_detail_14=0x7f0200f1;
    public static final int icon_weather_flight_detail_15=0x7f0200f2;
    public static final int icon_weather_flight_detail_16=0x7f0200f3;
    public static final int icon_weather_flight_detail_17=0x7f0200f4;
    public static final int icon_weather_flight_detail_18=0x7f0200f5;
    public static final int icon_weather_flight_detail_19=0x7f0200f6;
    public static final int icon_weather_flight_detail_20=0x7f0200f7;
    public static final int icon_weather_flight_detail_21=0x7f0200f8;
    public static final int icon_weather_flight_detail_22=0x7f0200f9;
    public static final int icon_weather_flight_detail_23=0x7f0200fa;
    public static final int icon_weather_flight_detail_24=0x7f0200fb;
    public static final int icon_weather_flight_detail_25=0x7f0200fc;
    public static final int icon_weather_flight_detail_26=0x7f0200fd;
    public static final int icon_weather_flight_detail_27=0x7f0200fe;
    public static final int icon_weather_flight_detail_28=0x7f0200ff;
    public static final int icon_weather_flight_detail_29=0x7f020100;
    public static final int icon_weather_flight_detail_30=0x7f020101;
    public static final int icon_weather_flight_detail_31=0x7f020102;
    public static final int icon_weather_flight_detail_32=0x7f020103;
    /**
     * As in the plain series, suffix 53 directly follows 32, here at 0x104. The series ends there,
     * and icon_weather_tour takes 0x105.
     */
    public static final int icon_weather_flight_detail_53=0x7f020104;
    public static final int icon_weather_tour=0x7f020105;
    public static final int image_flight_search=0x7f020106;
    public static final int image_flight_time_vertical=0x7f020107;
    public static final int image_leida_up=0x7f020108;
    public static final int image_leidaback=0x7f020109;
    public static final int image_lost_icon=0x7f02010a;
    public static final int image_traffic_first=0x7f02010b;
    public static final int img_attation_bg=0x7f02010c;
    public static final int img_attention_down=0x7f02010d;
    public static final int img_attention_false=0x7f02010e;
    public static final int img_attention_plane=0x7f02010f;
    public static final int img_attention_true=0x7f020110;
    public static final int img_attention_up=0x7f020111;
    public static final int img_detail_arrow_right=0x7f020112;
    public static final int img_detail_send_smg=0x7f020113;
    public static final int img_detail_sliding_flight=0x7f020114;
    public static final int img_dot_direction=0x7f020115;
    public static final int img_dot_direction_selected=0x7f020116;
    public static final int img_flight_detail_map=0x7f020117;
    public static final int img_flight_detail_time=0x7f020118;
    public static final int img_food_store_detail_online_love=0x7f020119;
    public static final int img_food_store_detail_online_love_selected=0x7f02011a;
    public static final int img_food_store_detail_online_right=0x7f02011b;
    public static final int img_food_store_detail_online_shadow=0x7f02011c;
    public static final int img_food_store_online_amount=0x7f02011d;
    public static final int img_food_store_online_rb=0x7f02011e;
    public static final int img_food_store_online_rb_selected=0x7f02011f;
    public static final int img_goods_online_buy_add=0x7f020120;
    public static final int img_goods_online_buy_date=0x7f020121;
    public static final int img_goods_online_buy_minus=0x7f020122;
    public static final int img_goods_online_buy_time=0x7f020123;
    /**
     * The four numbered fields run from 0x124 to 0x127 (entries 292 to 295). Their _dot_direction
     * and _skip neighbours follow at 0x128 to 0x12a, because "img_guide_d" and "img_guide_s" sort
     * after the digit suffixes.
     */
    public static final int img_guide_1=0x7f020124;
    public static final int img_guide_2=0x7f020125;
    public static final int img_guide_3=0x7f020126;
    public static final int img_guide_4=0x7f020127;
    public static final int img_guide_dot_direction=0x7f020128;
    public static final int img_guide_dot_direction_selected=0x7f020129;
    public static final int img_guide_skip=0x7f02012a;
    public static final int img_home_add_attention=0x7f02012b;
    public static final int img_home_menu_switch=0x7f02012c;
    public static final int img_home_message=0x7f02012d;
    public static final int img_home_message_false=0x7f02012e;
    public static final int img_home_wifi=0x7f02012f;
    public static final int img_line=0x7f020130;
    public static final int img_load_default=0x7f020131;
    public static final int img_map_camera=0x7f020132;
    public static final int img_map_clear_route_layer=0x7f020133;
    public static final int img_menu_computer=0x7f020134;
    public static final int img_menu_is_auto_login_false=0x7f020135;
    public static final int img_menu_is_auto_login_true=0x7f020136;
    public static final int img_menu_shadow=0x7f020137;
    public static final int img_menu_switch=0x7f020138;
    public static final int img_message_point=0x7f020139;
    public static final int img_messge_date=0x7f02013a;
    public static final int img_microphone=0x7f02013b;
    public static final int img_microphone_small=0x7f02013c;
    /**
     * The three img_net_ fields occupy 0x13d to 0x13f. Mapping a value back to its name means
     * walking these fields or keeping a separate map, since the class offers nothing but the
     * constants.
     */
    public static final int img_net_load_fail=0x7f02013d;
    public static final int img_net_loading_circle=0x7f02013e;
    public static final int img_net_loading_plane=0x7f02013f;
    public static final int img_notice_icon_1=0x7f020140;
    public static final int img_notice_icon_2=0x7f020141;
    public static final int img_order_1=0x7f020142;
    public static final int img_park_count_price=0x7f020143;
    public static final int img_personal_center_arrow=0x7f020144;
    public static final int img_plane=0x7f020145;
    public static final int img_search=0x7f020146;
    public static final int img_search_arrive=0x7f020147;
    public static final int img_search_convert=0x7f020148;
    public static final int img_search_date=0x7f020149;
    public static final int img_search_flight=0x7f02014a;
    public static final int img_search_gray=0x7f02014b;
    public static final int img_search_launch=0x7f02014c;
    public static final int img_search_main_1=0x7f02014d;
    public static final int img_search_main_flight=0x7f02014e;
    public static final int img_search_main_food=0x7f02014f;
    public static final int img_search_main_service=0x7f020150;
    public static final int img_search_main_shopping=0x7f020151;
    public static final int img_search_main_traffic=0x7f020152;
    public static final int img_search_result_flight=0x7f020153;
    public static final int img_search_result_food=0x7f020154;
    public static final int img_search_result_service=0x7f020155;
    public static final int img_search_result_shopping=0x7f020156;
    public static final int img_search_sort=0x7f020157;
    public static final int img_search_sound=0x7f020158;
    public static final int img_search_yellow=0x7f020159;
    public static final int img_services_lost_date=0x7f02015a;
    public static final int img_services_mark=0x7f02015b;
    public static final int img_shop_category=0x7f02015c;
    public static final int img_shop_hours=0x7f02015d;
    public static final int img_shopping_goods_detail=0x7f02015e;
    public static final int img_traffic_1=0x7f02015f;
    public static final int img_traffic_2=0x7f020160;
    public static final int img_traffic_3=0x7f020161;
    public static final int img_traffic_4=0x7f020162;
    public static final int img_traffic_5=0x7f020163;
    public static final int img_traffic_bus_arrow=0x7f020164;
    public static final int img_traffic_bus_search=0x7f020165;
    public static final int img_traffic_detail_bus=0x7f020166;
    public static final int img_traffic_detail_map=0x7f020167;
    public static final int img_traffic_detail_phone=0x7f020168;
    public static final int img_traffic_detail_place=0x7f020169;
    public static final int img_traffic_detail_price=0x7f02016a;
    public static final int img_traffic_detail_prompt=0x7f02016b;
    public static final int img_traffic_detail_route_axis_point=0x7f02016c;
    public static final int img_traffic_detail_time=0x7f02016d;
    public static final int img_traffic_detail_time_interval=0x7f02016e;
    public static final int img_traffic_transfer=0x7f02016f;
    public static final int img_user_identity=0x7f020170;
    public static final int img_weather_bureau=0x7f020171;
    public static final int img_weather_sundown=0x7f020172;
    public static final int img_weather_sunup=0x7f020173;
    public static final int img_weather_wind=0x7f020174;
    public static final int img_wifi=0x7f020175;
    public static final int img_wifi_connect_fail=0x7f020176;
    public static final int img_wifi_connect_succeed=0x7f020177;
    /**
     * The five fields are consecutive from 0x178 to 0x17c, so image k, for k from 1 to 5, is
     * img_wifi_connecting_1 plus k minus 1. That holds only while the suffixes stay single digits:
     * a suffix of 10 would sort between _1 and _2 and shift the rest.
     */
    public static final int img_wifi_connecting_1=0x7f020178;
    public static final int img_wifi_connecting_2=0x7f020179;
    public static final int img_wifi_connecting_3=0x7f02017a;
    public static final int img_wifi_connecting_4=0x7f02017b;
    public static final int img_wifi_connecting_5=0x7f02017c;
    public static final int img_wifi_equipment=0x7f02017d;
    public static final int img_wifi_open_succeed=0x7f02017e;
    public static final int line_broken=0x7f02017f;
    public static final int line_solid_grayer=0x7f020180;
    public static final int line_white=0x7f020181;
    public static final int lz_front1=0x7f020182;
    public static final int lz_front2=0x7f020183;
    public static final int lz_front3=0x7f020184;
    public static final int lz_msgalert_bg=0x7f020185;
    public static final int map_poi=0x7f020186;
    public static final int map_poi_arrows=0x7f020187;
    public static final int navbar=0x7f020188;
    /**
     * Another base, _normal and _pressed triple takes consecutive entries 0x189 to 0x18b, ordered
     * the same way as all_oval_angle_shape at the top.
     */
    public static final int no_angle_shape=0x7f020189;
    public static final int no_angle_shape_normal=0x7f02018a;
    public static final int no_angle_shape_pressed=0x7f02018b;
    public static final int node_marker=0x7f02018c;
    public static final int nv_price_item_bg=0x7f02018d;
    public static final int popup_button_normal=0x7f02018e;
    public static final int progessdialog_bg=0x7f02018f;
    public static final int progress_round=0x7f020190;
    public static final int spilnner_back=0x7f020191;
    public static final int split_1=0x7f020192;
    public static final int split_left_1=0x7f020193;
    public static final int split_line=0x7f020194;
    public static final int split_right_1=0x7f020195;
    public static final int splite_line=0x7f020196;
    public static final int textview_style=0x7f020197;
    /**
     * The last such triple takes 0x198 to 0x19a. Any name added earlier in the sort order would
     * move all three up by one together.
     */
    public static final int top_rectangle_shape_background=0x7f020198;
    public static final int top_rectangle_shape_background_normal=0x7f020199;
    public static final int top_rectangle_shape_background_pressed=0x7f02019a;
    /**
     * The four weather_life_index fields are adjacent from 0x19b to 0x19e. Their entry numbers
     * depend on every name sorting before them, so adding any drawable earlier in the order moves
     * all of them.
     */
    public static final int weather_life_index1=0x7f02019b;
    public static final int weather_life_index2=0x7f02019c;
    public static final int weather_life_index3=0x7f02019d;
    public static final int weather_life_index4=0x7f02019e;
    /**
     * This is the highest entry, 0x19f. Because the identifiers start at 0x7f020000, the number of
     * fields is this low half plus one, 416, and no value above it has a name in this class.
     */
    public static final int xlistview_arrow=0x7f02019f;
}
