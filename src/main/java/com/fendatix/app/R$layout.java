/*
 * Maps each layout resource name to the int ID that Android resource lookups take, so Java code
 * can name a layout by a compile-time constant instead of a string. The class holds only static
 * final int fields, with no methods or state. The IDs are consecutive: they start at 2130968576
 * and rise by one per field in the order listed. Because every field is a constant expression,
 * javac copies its value into any class that reads it, so a changed value reaches those classes
 * only when they are recompiled.
 */
package com.fendatix.app;

/**
 * Declared final so it cannot be subclassed; it has no instance state, so its fields are read
 * statically, as in R$layout.activity_login.
 */
public final class R$layout {
	/**
	 * 2130968576 is 0x7F040000 in hex. Android packs package, type and entry into one int as
	 * 0xPPTTEEEE, so 0x7F is the app package byte and 0x04 is the type byte shared by every field
	 * here. The low 16 bits are the entry index, which is 0 for this first field.
	 */
	public static final int activity_base_web = 2130968576;
	public static final int activity_bussiness_checkout = 2130968577;
	public static final int activity_bussiness_continue = 2130968578;
	public static final int activity_bussiness_detail = 2130968579;
	public static final int activity_bussiness_list = 2130968580;
	public static final int activity_bussiness_list_item = 2130968581;
	public static final int activity_cab_address_select = 2130968582;
	public static final int activity_cab_callcab = 2130968583;
	public static final int activity_cab_fav_list = 2130968584;
	public static final int activity_cab_fav_poi_list_item = 2130968585;
	/**
	 * The numbered variants are separate layouts with their own IDs; nothing in this class links a
	 * name to its numbered sibling.
	 */
	public static final int activity_cab_fav_poi_list_item2 = 2130968586;
	public static final int activity_cab_search_address = 2130968587;
	public static final int activity_cab_search_poi_list_item = 2130968588;
	public static final int activity_cab_search_poi_list_item2 = 2130968589;
	public static final int activity_cab_select_footview_item = 2130968590;
	public static final int activity_cab_select_from_map = 2130968591;
	public static final int activity_home_approval_detail = 2130968592;
	public static final int activity_home_approval_list = 2130968593;
	public static final int activity_home_driver_info = 2130968594;
	public static final int activity_home_identity_info = 2130968595;
	public static final int activity_home_identity_number_edit = 2130968596;
	public static final int activity_home_index_layout = 2130968597;
	public static final int activity_home_message_detail = 2130968598;
	public static final int activity_home_message_list = 2130968599;
	/**
	 * The trailing underscore is part of the field name, and any reference must spell it exactly
	 * that way.
	 */
	public static final int activity_home_modify_pwd_ = 2130968600;
	public static final int activity_home_operate = 2130968601;
	public static final int activity_home_order_bussiness_detail = 2130968602;
	public static final int activity_home_order_bussiness_detail2 = 2130968603;
	public static final int activity_home_order_cab_cancel_approval = 2130968604;
	public static final int activity_home_order_cab_cancel_before_approval = 2130968605;
	public static final int activity_home_order_cab_detail = 2130968606;
	public static final int activity_home_order_cab_onway = 2130968607;
	public static final int activity_home_order_list = 2130968608;
	public static final int activity_home_setting = 2130968609;
	public static final int activity_home_setting_about = 2130968610;
	public static final int activity_home_setting_actionsheet = 2130968611;
	public static final int activity_home_setting_pic = 2130968612;
	public static final int activity_home_uploadimg_layout = 2130968613;
	public static final int activity_home_user_buy_coupon = 2130968614;
	public static final int activity_home_user_buy_coupon_checkout = 2130968615;
	public static final int activity_home_user_coupon = 2130968616;
	public static final int activity_home_user_info = 2130968617;
	public static final int activity_home_user_money = 2130968618;
	/**
	 * Worked example: 2130968619 − 2130968576 = 43, which is 0x7F04002B, so this is entry 43.
	 * Since an ID is the entry's position in the list, adding or removing a layout shifts every
	 * later value. A value saved from one build is therefore not a dependable key in another.
	 */
	public static final int activity_login = 2130968619;
	public static final int activity_login_find_pwd = 2130968620;
	public static final int activity_login_out_actionsheet = 2130968621;
	public static final int activity_login_reset_pwd = 2130968622;
	public static final int activity_login_select_help = 2130968623;
	public static final int activity_main = 2130968624;
	public static final int activity_operate_address_navgate = 2130968625;
	public static final int activity_operate_order_list = 2130968626;
	public static final int activity_route_map = 2130968627;
	public static final int activity_route_map_entry = 2130968628;
	public static final int activity_route_map_list = 2130968629;
	public static final int activity_route_map_list_content = 2130968630;
	public static final int activity_splash = 2130968631;
	public static final int activity_user_consumer_list = 2130968632;
	public static final int activity_user_consumer_list_item = 2130968633;
	public static final int activity_user_coupon_exchange = 2130968634;
	public static final int activity_user_recharge = 2130968635;
	public static final int activity_user_refound_detail = 2130968636;
	public static final int custom_list_container = 2130968637;
	public static final int custom_list_item_bottom = 2130968638;
	public static final int custom_list_item_middle = 2130968639;
	public static final int custom_list_item_single = 2130968640;
	public static final int custom_list_item_top = 2130968641;
	public static final int custom_title_view_layout = 2130968642;
	public static final int custom_view_num_count = 2130968643;
	/**
	 * The dialog_ entries form one unbroken run, 2130968644 to 2130968649, only because they share
	 * a prefix and the fields are in name order, not because of any grouping by screen.
	 */
	public static final int dialog_cartime_dur_layout = 2130968644;
	public static final int dialog_config_layout = 2130968645;
	public static final int dialog_datetime_layout = 2130968646;
	public static final int dialog_datetime_layout3 = 2130968647;
	public static final int dialog_photograph = 2130968648;
	public static final int dialog_price_layout = 2130968649;
	public static final int fragment_approval_pending_list = 2130968650;
	public static final int fragment_approval_pending_list_item = 2130968651;
	public static final int fragment_base_list = 2130968652;
	public static final int fragment_home_operate = 2130968653;
	/**
	 * fragment_main (2130968654) comes just before fragment_main_common (2130968655) because a
	 * name that is a prefix of a longer one sorts first. The order follows names, not screen flow.
	 */
	public static final int fragment_main = 2130968654;
	public static final int fragment_main_common = 2130968655;
	public static final int fragment_message_approval_list = 2130968656;
	public static final int fragment_message_broadcast_list = 2130968657;
	public static final int fragment_message_list_item = 2130968658;
	public static final int fragment_message_system_list = 2130968659;
	public static final int fragment_order_bussiness_list = 2130968660;
	public static final int fragment_order_cab_list = 2130968661;
	public static final int fragment_order_cab_list_item = 2130968662;
	public static final int fragment_order_exchange_list = 2130968663;
	public static final int fragment_order_list = 2130968664;
	public static final int fragment_order_list_item = 2130968665;
	public static final int fragment_order_operate_list_item = 2130968666;
	public static final int fragment_order_personal_list = 2130968667;
	public static final int include_bussiness_electric_detail = 2130968668;
	public static final int include_bussiness_oil_detail = 2130968669;
	/**
	 * include_loading and include_loading_dialog differ by one (2130968670 and 2130968671) but are
	 * independent layouts. Since the values step by one from a single start, no two fields in this
	 * class share an ID.
	 */
	public static final int include_loading = 2130968670;
	public static final int include_loading_dialog = 2130968671;
	public static final int include_public_alert_dialog = 2130968672;
	public static final int include_public_alert_queren_dialog = 2130968673;
	public static final int include_public_btn_agree = 2130968674;
	public static final int include_public_cab_detail = 2130968675;
	public static final int include_public_dialog_title = 2130968676;
	public static final int include_public_empty = 2130968677;
	public static final int include_public_footer_load_more = 2130968678;
	public static final int include_public_header_pull_down_refresh = 2130968679;
	public static final int include_public_msg_dialog = 2130968680;
	public static final int include_public_network_error = 2130968681;
	public static final int include_public_none_operate = 2130968682;
	public static final int include_public_operate_alert_dialog = 2130968683;
	public static final int include_public_operate_empty = 2130968684;
	public static final int include_public_order_exchange = 2130968685;
	public static final int include_public_select_type = 2130968686;
	public static final int include_public_title = 2130968687;
	public static final int include_time_progress = 2130968688;
	public static final int layout_slideshow = 2130968689;
	public static final int list_identity_type_item = 2130968690;
	public static final int map_poi_address_map_layout = 2130968691;
	public static final int map_route_list_item = 2130968692;
	public static final int map_slider_item = 2130968693;
	public static final int pull_to_refresh_header_horizontal = 2130968694;
	public static final int pull_to_refresh_header_vertical = 2130968695;
	public static final int spinner_item = 2130968696;
	public static final int tb_munion_aditem = 2130968697;
	public static final int tb_munion_adview = 2130968698;
	public static final int time_picker = 2130968699;
	public static final int time_picker2 = 2130968700;
	public static final int time_picker3 = 2130968701;
	public static final int umeng_common_download_notification = 2130968702;
	/**
	 * The last value, 2130968703, is index 127 (0x7F04007F), so the class holds 128 layout IDs. A
	 * new layout gets the next index only if its name sorts last; otherwise every entry after it
	 * moves up by one.
	 */
	public static final int umeng_update_dialog = 2130968703;
}
