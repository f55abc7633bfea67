/*
 * Holds IDs for drawable resources in block 0x7F02. 2130837504 minus 2130706432 (0x7F000000) is
 * 131072, or 0x020000, so background_view_rounded_bottom is entry 0 and the last field,
 * 2130837597, is entry 93. The 94 fields go up by one each in name order, so an ID's low 16 bits
 * equal its position in this list. Being static final int constants, the values are copied into
 * callers at compile time.
 */
package com.fendatix.app;

public final class R$drawable {
    /**
     * The five background_view_rounded_ variants, bottom, container, middle, single and top, take
     * entries 0 to 4 in name order. They are therefore not in the top-to-bottom order their names
     * suggest.
     */
    public static final int background_view_rounded_bottom = 2130837504;
    public static final int background_view_rounded_container = 2130837505;
    public static final int background_view_rounded_middle = 2130837506;
    public static final int background_view_rounded_single = 2130837507;
    public static final int background_view_rounded_top = 2130837508;
    public static final int bg_dash_line = 2130837509;
    public static final int bg_round_border_gray = 2130837510;
    public static final int bg_round_border_gray_gradient = 2130837511;
    public static final int bg_round_border_gray_notop = 2130837512;
    public static final int bg_round_border_red = 2130837513;
    public static final int bg_round_light_red = 2130837514;
    public static final int bg_round_red = 2130837515;
    /**
     * The three btn_cab_callcab_choice_car_ IDs are entries 12, 13 and 14 (2130837516 to
     * 2130837518). The suffixes 03, 05 and 07 are only part of the names; nothing in the numbering
     * depends on them.
     */
    public static final int btn_cab_callcab_choice_car_03 = 2130837516;
    public static final int btn_cab_callcab_choice_car_05 = 2130837517;
    public static final int btn_cab_callcab_choice_car_07 = 2130837518;
    public static final int btn_config = 2130837519;
    public static final int btn_home_index_msg = 2130837520;
    public static final int btn_increase = 2130837521;
    public static final int btn_login = 2130837522;
    public static final int btn_main_user = 2130837523;
    /**
     * The btn_number_ names sort as strings, not as numbers. btn_number_01 is entry 20 and 02 is
     * 21, then 20m is 22, 24 is 23, 4 is 24, 40m is 25 and 8 is 26.
     */
    public static final int btn_number_01 = 2130837524;
    public static final int btn_number_02 = 2130837525;
    public static final int btn_number_20m = 2130837526;
    public static final int btn_number_24 = 2130837527;
    public static final int btn_number_4 = 2130837528;
    public static final int btn_number_40m = 2130837529;
    public static final int btn_number_8 = 2130837530;
    public static final int btn_operate = 2130837531;
    /**
     * btn_operate_lock (entry 28) and btn_operate_open (entry 29) sit between btn_operate (27) and
     * btn_operate_search (30), purely by name order.
     */
    public static final int btn_operate_lock = 2130837532;
    public static final int btn_operate_open = 2130837533;
    public static final int btn_operate_search = 2130837534;
    public static final int btn_operate_small = 2130837535;
    public static final int btn_operate_whistle = 2130837536;
    public static final int btn_price = 2130837537;
    public static final int btn_public = 2130837538;
    public static final int btn_reduce = 2130837539;
    /**
     * chevron is entry 36 (2130837540 minus 2130837504), the first ID after the btn_ group, which
     * ends with btn_reduce at entry 35.
     */
    public static final int chevron = 2130837540;
    public static final int edit_focused = 2130837541;
    public static final int edit_money_choose_focused = 2130837542;
    public static final int edit_money_choose_normal = 2130837543;
    public static final int edit_normal = 2130837544;
    public static final int edit_red_focused = 2130837545;
    public static final int edit_red_normal = 2130837546;
    public static final int icon_pwd = 2130837547;
    public static final int icon_user = 2130837548;
    public static final int layout_bg = 2130837549;
    /**
     * list_row_pressed (entry 46) and map_list_row_pressed (entry 58) are separate IDs. Code must
     * pass the one it means, since each looks up a different drawable.
     */
    public static final int list_row_pressed = 2130837550;
    public static final int list_row_selector = 2130837551;
    public static final int loading_bg = 2130837552;
    public static final int login_banner_bg = 2130837553;
    /**
     * The map_ prefixed drawables fill entries 50 to 62 (2130837554 to 2130837566) with no other
     * name between them.
     */
    public static final int map_bg_btn_map_position_normal = 2130837554;
    public static final int map_bg_btn_map_position_onpress = 2130837555;
    public static final int map_bg_map_position_bubble = 2130837556;
    public static final int map_btn_map_back_selector = 2130837557;
    public static final int map_btn_map_location_selector = 2130837558;
    public static final int map_bus_selector = 2130837559;
    public static final int map_divider_title = 2130837560;
    public static final int map_drive_selector = 2130837561;
    public static final int map_list_row_pressed = 2130837562;
    public static final int map_list_row_selector = 2130837563;
    public static final int map_route_list_bg = 2130837564;
    public static final int map_route_top_bg = 2130837565;
    public static final int map_walk_selector = 2130837566;
    /**
     * progress_bar_states is entry 63. pull_refresh_indicator_bg_bottom and
     * pull_refresh_indicator_bg_top follow at 64 and 65, bottom before top because b sorts before
     * t.
     */
    public static final int progress_bar_states = 2130837567;
    public static final int pull_refresh_indicator_bg_bottom = 2130837568;
    public static final int pull_refresh_indicator_bg_top = 2130837569;
    public static final int radio_week_select_background = 2130837570;
    public static final int ratingbar_custom = 2130837571;
    public static final int selector_edit = 2130837572;
    public static final int selector_identity_type_item = 2130837573;
    public static final int selector_identity_type_item_selected = 2130837574;
    /**
     * The selector_ group runs from selector_edit, entry 68, to selector_money_edit, entry 73.
     * selector_identity_type_item and its _selected form are consecutive entries 69 and 70.
     */
    public static final int selector_layout_selected = 2130837575;
    public static final int selector_login_edit = 2130837576;
    public static final int selector_money_edit = 2130837577;
    public static final int tab_main_select_bg = 2130837578;
    public static final int tab_select_bg = 2130837579;
    public static final int tb_munion_icon = 2130837580;
    public static final int tb_munion_item_selector = 2130837581;
    /**
     * Entries 78 to 93 (2130837582 to 2130837597) share one name prefix and close the list. No
     * other drawable is numbered after them.
     */
    public static final int umeng_common_gradient_green = 2130837582;
    public static final int umeng_common_gradient_orange = 2130837583;
    public static final int umeng_common_gradient_red = 2130837584;
    public static final int umeng_update_button_cancel_bg_focused = 2130837585;
    public static final int umeng_update_button_cancel_bg_normal = 2130837586;
    public static final int umeng_update_button_cancel_bg_selector = 2130837587;
    public static final int umeng_update_button_cancel_bg_tap = 2130837588;
    public static final int umeng_update_button_check_selector = 2130837589;
    public static final int umeng_update_button_close_bg_selector = 2130837590;
    public static final int umeng_update_button_ok_bg_focused = 2130837591;
    public static final int umeng_update_button_ok_bg_normal = 2130837592;
    public static final int umeng_update_button_ok_bg_selector = 2130837593;
    public static final int umeng_update_button_ok_bg_tap = 2130837594;
    public static final int umeng_update_dialog_bg = 2130837595;
    public static final int umeng_update_title_bg = 2130837596;
    /**
     * This is entry 93, the highest drawable ID. Any code that stored 2130837597 as a plain
     * number, instead of reading this field, keeps that number even if this class changes.
     */
    public static final int umeng_update_wifi_disable = 2130837597;
}
