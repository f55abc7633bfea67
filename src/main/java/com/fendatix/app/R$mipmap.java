/*
 * Maps each mipmap image resource name to its int ID, so code can refer to launcher icons, button
 * states, map markers and animation frames by constant. Like the layout constants, the fields are
 * static final ints with no methods or state. Values run consecutively from 2130903040, one per
 * field in byte-wise name order, 224 in all. As compile-time constants they are copied into the
 * classes that read them, so changing a value needs those classes rebuilt.
 */
package com.fendatix.app;

/**
 * Final and without instance state; fields are read statically, for example R$mipmap.app_logo. The
 * IDs here share the package byte with the layout IDs but use a different type byte, so values
 * from the two classes never coincide.
 */
public final class R$mipmap {
	/**
	 * 2130903040 is 0x7F030000. 0x7F is the app package byte and 0x03 is the type byte common to
	 * every field in this class. Entry index 0 goes to app_logo because its name sorts first.
	 */
	public static final int app_logo = 2130903040;
	public static final int avatar_default = 2130903041;
	public static final int bgd_idcard = 2130903042;
	public static final int bgd_idcard_demo = 2130903043;
	public static final int bgd_idcardmask = 2130903044;
	/**
	 * Each normal/pressed pair sits side by side because "normal" sorts before "pressed".
	 * btn_config_bg_normal (2130903045) and btn_config_bg_pressed (2130903046) differ by one, but
	 * deriving one ID from the other by arithmetic breaks as soon as a new name sorts between
	 * them.
	 */
	public static final int btn_config_bg_normal = 2130903045;
	public static final int btn_config_bg_pressed = 2130903046;
	public static final int btn_main_approval = 2130903047;
	public static final int btn_main_cab = 2130903048;
	public static final int btn_main_charging = 2130903049;
	public static final int btn_main_rental = 2130903050;
	public static final int btn_price_bg_normal = 2130903051;
	public static final int btn_price_bg_pressed = 2130903052;
	public static final int cab_callcab_choice_car_05 = 2130903053;
	/**
	 * Both chevron_back_ entries precede chevron_default because "b" sorts before "d". Each _down
	 * variant follows its base name directly, as a longer name with the same prefix.
	 */
	public static final int chevron_back_default = 2130903054;
	public static final int chevron_back_red = 2130903055;
	public static final int chevron_default = 2130903056;
	public static final int chevron_default_down = 2130903057;
	public static final int chevron_white = 2130903058;
	public static final int chevron_white_down = 2130903059;
	public static final int choice_car_03_normal = 2130903060;
	public static final int choice_car_03_pressed = 2130903061;
	public static final int choice_car_05_normal = 2130903062;
	public static final int choice_car_05_pressed = 2130903063;
	public static final int choice_car_07_normal = 2130903064;
	public static final int choice_car_07_pressed = 2130903065;
	public static final int dot_black = 2130903066;
	public static final int dot_white = 2130903067;
	public static final int exchange = 2130903068;
	public static final int fast_icon = 2130903069;
	public static final int focus000 = 2130903070;
	public static final int focus001 = 2130903071;
	public static final int gongwu = 2130903072;
	public static final int home_fav = 2130903073;
	public static final int home_icon_about_us = 2130903074;
	public static final int home_icon_approval = 2130903075;
	public static final int home_icon_money = 2130903076;
	public static final int home_icon_msg = 2130903077;
	public static final int home_icon_msg_pressed = 2130903078;
	public static final int home_icon_order = 2130903079;
	public static final int home_icon_pwd = 2130903080;
	public static final int home_icon_service = 2130903081;
	public static final int home_icon_setting = 2130903082;
	public static final int home_icon_violat = 2130903083;
	public static final int home_index_bg = 2130903084;
	public static final int ic_dropdown_arrow = 2130903085;
	/**
	 * Worked example: 2130903086 − 2130903040 = 46, giving 0x7F03002E, the 47th field. Because IDs
	 * follow position in the sorted list, renaming an image can change its own value and those of
	 * its neighbours.
	 */
	public static final int ic_launcher = 2130903086;
	public static final int ic_order = 2130903087;
	public static final int ic_routelist_dropdown_arrow = 2130903088;
	public static final int icon_account_balance = 2130903089;
	public static final int icon_add = 2130903090;
	public static final int icon_alipay = 2130903091;
	public static final int icon_bartty = 2130903092;
	public static final int icon_benefit = 2130903093;
	public static final int icon_buy = 2130903094;
	public static final int icon_cab_call = 2130903095;
	public static final int icon_cab_fav = 2130903096;
	public static final int icon_cab_fav_item = 2130903097;
	public static final int icon_cab_from = 2130903098;
	public static final int icon_cab_location = 2130903099;
	public static final int icon_cab_map = 2130903100;
	public static final int icon_cab_search = 2130903101;
	public static final int icon_cab_time = 2130903102;
	public static final int icon_cab_to = 2130903103;
	public static final int icon_calendar = 2130903104;
	public static final int icon_call_car = 2130903105;
	public static final int icon_car_temp = 2130903106;
	public static final int icon_city_down = 2130903107;
	public static final int icon_clock = 2130903108;
	public static final int icon_config_dh = 2130903109;
	public static final int icon_config_dl = 2130903110;
	public static final int icon_config_lc = 2130903111;
	public static final int icon_config_xh = 2130903112;
	public static final int icon_config_ys = 2130903113;
	public static final int icon_config_zw = 2130903114;
	public static final int icon_consume_detail = 2130903115;
	public static final int icon_consumer = 2130903116;
	public static final int icon_correct = 2130903117;
	public static final int icon_correct_normal = 2130903118;
	public static final int icon_coupon = 2130903119;
	public static final int icon_coupon_big = 2130903120;
	public static final int icon_create = 2130903121;
	public static final int icon_delete = 2130903122;
	public static final int icon_edit_clear = 2130903123;
	public static final int icon_edit_clear_gray = 2130903124;
	public static final int icon_edit_pwd_invisible = 2130903125;
	public static final int icon_edit_pwd_visible = 2130903126;
	public static final int icon_empty_approval = 2130903127;
	public static final int icon_empty_msg = 2130903128;
	public static final int icon_empty_order = 2130903129;
	public static final int icon_endurance = 2130903130;
	public static final int icon_ev = 2130903131;
	public static final int icon_fee = 2130903132;
	public static final int icon_finish_time = 2130903133;
	public static final int icon_home_cab_pressed = 2130903134;
	public static final int icon_home_order_pressed = 2130903135;
	public static final int icon_home_rent_normal = 2130903136;
	public static final int icon_home_rent_pressed = 2130903137;
	public static final int icon_increase_normal = 2130903138;
	public static final int icon_increase_pressed = 2130903139;
	public static final int icon_main_cab_normal = 2130903140;
	public static final int icon_main_cab_pressed = 2130903141;
	public static final int icon_main_order_normal = 2130903142;
	public static final int icon_main_order_pressed = 2130903143;
	public static final int icon_main_rent_normal = 2130903144;
	/**
	 * Not every normal image has a pressed partner. icon_main_rent_normal (2130903144) is followed
	 * directly by icon_main_user_normal (2130903145), so code that assumes a pressed ID sits at
	 * normal + 1 would pick the wrong image here.
	 */
	public static final int icon_main_user_normal = 2130903145;
	public static final int icon_main_user_pressed = 2130903146;
	public static final int icon_marker = 2130903147;
	public static final int icon_need = 2130903148;
	public static final int icon_network_error = 2130903149;
	public static final int icon_oil = 2130903150;
	public static final int icon_oil_blue = 2130903151;
	public static final int icon_operate_lock_normal = 2130903152;
	public static final int icon_operate_lock_pressed = 2130903153;
	public static final int icon_operate_mils_bg = 2130903154;
	public static final int icon_operate_normal = 2130903155;
	public static final int icon_operate_open_normal = 2130903156;
	public static final int icon_operate_open_pressed = 2130903157;
	public static final int icon_operate_pressed = 2130903158;
	public static final int icon_operate_search_normal = 2130903159;
	public static final int icon_operate_search_pressed = 2130903160;
	public static final int icon_operate_small = 2130903161;
	public static final int icon_operate_whistle_normal = 2130903162;
	public static final int icon_operate_whistle_pressed = 2130903163;
	public static final int icon_personal_normal = 2130903164;
	public static final int icon_personal_pressed = 2130903165;
	public static final int icon_point = 2130903166;
	public static final int icon_profile = 2130903167;
	public static final int icon_pull_refresh_arrow = 2130903168;
	public static final int icon_pull_refresh_flip = 2130903169;
	public static final int icon_pull_refresh_rotate = 2130903170;
	public static final int icon_recharge = 2130903171;
	public static final int icon_reduce_normal = 2130903172;
	public static final int icon_reduce_pressed = 2130903173;
	public static final int icon_refound = 2130903174;
	public static final int icon_star_selected = 2130903175;
	public static final int icon_star_unselect = 2130903176;
	public static final int icon_start_time = 2130903177;
	public static final int icon_temp = 2130903178;
	public static final int icon_temp_driver = 2130903179;
	public static final int icon_time_1_normal = 2130903180;
	public static final int icon_time_1_pressed = 2130903181;
	/**
	 * The icon_time_ entries are in byte order, not numeric order. Digits such as "0" and "4" sort
	 * before "_", so icon_time_20m_* and icon_time_24_* come ahead of icon_time_2_*, and
	 * icon_time_40m_* comes ahead of icon_time_4_*.
	 */
	public static final int icon_time_20m_normal = 2130903182;
	public static final int icon_time_20m_pressed = 2130903183;
	public static final int icon_time_24_normal = 2130903184;
	public static final int icon_time_24_pressed = 2130903185;
	public static final int icon_time_2_normal = 2130903186;
	public static final int icon_time_2_pressed = 2130903187;
	public static final int icon_time_40m_normal = 2130903188;
	public static final int icon_time_40m_pressed = 2130903189;
	public static final int icon_time_4_normal = 2130903190;
	public static final int icon_time_4_pressed = 2130903191;
	public static final int icon_time_8_normal = 2130903192;
	public static final int icon_time_8_pressed = 2130903193;
	public static final int icon_traval_reson = 2130903194;
	public static final int icon_ufo = 2130903195;
	public static final int icon_unit_normal = 2130903196;
	public static final int icon_unit_pressed = 2130903197;
	public static final int icon_use_car = 2130903198;
	public static final int icon_wait = 2130903199;
	public static final int icon_warning = 2130903200;
	public static final int line_operate = 2130903201;
	/**
	 * loading_01 to loading_16 take 16 consecutive IDs, 2130903202 to 2130903217 (0x7F0300A2 to
	 * 0x7F0300B1). Zero-padding keeps the frames in order; without it, loading_10 would sort
	 * before loading_2. Stepping through frames by adding to loading_01 holds only while no other
	 * name sorts inside this run.
	 */
	public static final int loading_01 = 2130903202;
	public static final int loading_02 = 2130903203;
	public static final int loading_03 = 2130903204;
	public static final int loading_04 = 2130903205;
	public static final int loading_05 = 2130903206;
	public static final int loading_06 = 2130903207;
	public static final int loading_07 = 2130903208;
	public static final int loading_08 = 2130903209;
	public static final int loading_09 = 2130903210;
	public static final int loading_10 = 2130903211;
	public static final int loading_11 = 2130903212;
	public static final int loading_12 = 2130903213;
	public static final int loading_13 = 2130903214;
	public static final int loading_14 = 2130903215;
	public static final int loading_15 = 2130903216;
	public static final int loading_16 = 2130903217;
	/**
	 * Directly follows the last loading frame: 2130903217 + 1 = 2130903218.
	 */
	public static final int location_marker = 2130903218;
	public static final int login_bg = 2130903219;
	public static final int login_logo = 2130903220;
	public static final int main_dragon_bg = 2130903221;
	public static final int main_welcome = 2130903222;
	public static final int main_welcome_slogan = 2130903223;
	public static final int map_above_arror = 2130903224;
	public static final int map_btn_map_back_pressed = 2130903225;
	public static final int map_bus_off = 2130903226;
	public static final int map_bus_on = 2130903227;
	public static final int map_drive_off = 2130903228;
	public static final int map_drive_on = 2130903229;
	public static final int map_ic_deal_arrow_right = 2130903230;
	public static final int map_ic_map_back = 2130903231;
	public static final int map_ic_map_location = 2130903232;
	public static final int map_ic_map_route_type_bus = 2130903233;
	public static final int map_ic_map_route_type_drive = 2130903234;
	public static final int map_ic_map_route_type_subway = 2130903235;
	public static final int map_ic_map_route_type_walk = 2130903236;
	public static final int map_route_arror = 2130903237;
	public static final int map_route_icon = 2130903238;
	public static final int map_walk_off = 2130903239;
	public static final int map_walk_on = 2130903240;
	public static final int message_icon_agree = 2130903241;
	public static final int message_icon_disagree = 2130903242;
	public static final int message_icon_haveread = 2130903243;
	public static final int message_icon_unread = 2130903244;
	public static final int operate_car_bg = 2130903245;
	public static final int operate_dialog_bg = 2130903246;
	public static final int operate_dialog_cancel_bg = 2130903247;
	public static final int operate_dialog_submit_bg = 2130903248;
	/**
	 * Worked example: 2130903249 − 2130903040 = 209, which is 0x7F0300D1.
	 */
	public static final int splash = 2130903249;
	public static final int tab_main_home = 2130903250;
	public static final int tab_main_index = 2130903251;
	public static final int tab_main_operate = 2130903252;
	public static final int tab_main_order = 2130903253;
	public static final int taxi_bearing = 2130903254;
	public static final int ufo_img = 2130903255;
	/**
	 * The entries from here to the end are check and close images in plain, focused, pressed and
	 * tap states. They are grouped only by their shared prefix, and each "on" and "off" state has
	 * its own ID.
	 */
	public static final int umeng_update_btn_check_off_focused_holo_light = 2130903256;
	public static final int umeng_update_btn_check_off_holo_light = 2130903257;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 2130903258;
	public static final int umeng_update_btn_check_on_focused_holo_light = 2130903259;
	public static final int umeng_update_btn_check_on_holo_light = 2130903260;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 2130903261;
	public static final int umeng_update_close_bg_normal = 2130903262;
	/**
	 * The last value, 2130903263, is index 223 (0x7F0300DF), giving 224 mipmap IDs. Adding an
	 * image whose name sorts earlier shifts every later value by one.
	 */
	public static final int umeng_update_close_bg_tap = 2130903263;
}
