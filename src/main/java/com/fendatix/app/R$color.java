/*
 * Maps each color resource name to the int ID that Android's resource lookup expects, in block
 * 0x7F0B. 2131427328 minus 2130706432 (0x7F000000) is 720896, or 0x0B0000, so
 * ChattingSenderTextColor is entry 0. These are static final int constants, so Java copies their
 * values into every class that reads them at compile time. A changed value reaches only code
 * compiled again against this class.
 */
package com.fendatix.app;

public final class R$color {
    /**
     * The IDs do not strictly follow field order. Entries 0 to 101 run from
     * ChattingSenderTextColor to white in case-sensitive name order, with capitalised names first,
     * and seven more IDs sit above that range.
     */
    public static final int ChattingSenderTextColor = 2131427328;
    public static final int ConversationVoiceTextColor = 2131427329;
    public static final int Text_blue = 2131427330;
    public static final int Text_description = 2131427331;
    public static final int Text_gray = 2131427332;
    public static final int Text_green = 2131427333;
    public static final int Text_red = 2131427334;
    public static final int Text_red_bg = 2131427335;
    public static final int Text_red_light = 2131427336;
    public static final int Text_shadow = 2131427337;
    public static final int Text_text = 2131427338;
    public static final int Text_text_gray = 2131427339;
    public static final int Text_text_gray_light = 2131427340;
    public static final int Text_title = 2131427341;
    public static final int add_btn_text_color = 2131427342;
    public static final int add_state_color_added = 2131427343;
    public static final int add_state_color_waiting = 2131427344;
    public static final int base_end_color_default = 2131427345;
    public static final int base_end_color_pressed = 2131427346;
    public static final int base_start_color_default = 2131427347;
    public static final int base_start_color_pressed = 2131427348;
    /**
     * black and black0 through black6 take consecutive entries 21 to 28, values 2131427349 to
     * 2131427356. Each of the eight is a distinct ID even where the names differ only by a digit.
     */
    public static final int black = 2131427349;
    public static final int black0 = 2131427350;
    public static final int black1 = 2131427351;
    public static final int black2 = 2131427352;
    public static final int black3 = 2131427353;
    public static final int black4 = 2131427354;
    public static final int black5 = 2131427355;
    public static final int black6 = 2131427356;
    public static final int blue = 2131427357;
    public static final int body_backg = 2131427358;
    /**
     * Entry 102 (2131427430 minus 2131427328), even though by name it sorts between body_backg
     * (entry 30) and chat_card_seperator_color (entry 31). It is one of seven IDs, 102 to 108,
     * numbered after white.
     */
    public static final int btn_color = 2131427430;
    public static final int btn_style_alert_dialog_color = 2131427431;
    /**
     * The spellings seperator here and conatct below are part of the field names, and Java
     * references must match them exactly.
     */
    public static final int chat_card_seperator_color = 2131427359;
    public static final int chatting_bg_purecolor = 2131427360;
    public static final int conatct_info_summary_color = 2131427361;
    public static final int conatct_info_weibo_link_color = 2131427362;
    public static final int dark_bg_color = 2131427363;
    public static final int darkgrey = 2131427364;
    public static final int default_background_color = 2131427365;
    public static final int general_background_color = 2131427366;
    public static final int general_sub_background_color = 2131427367;
    public static final int grey = 2131427368;
    public static final int invite_btn_text_color = 2131427369;
    public static final int lightgrey = 2131427370;
    public static final int lightransparent = 2131427371;
    public static final int list_divider = 2131427372;
    public static final int map_selector_black = 2131427373;
    public static final int media_explorer_bg_color = 2131427374;
    public static final int mm_tab_border = 2131427375;
    public static final int mm_tab_text = 2131427376;
    public static final int modal_bg = 2131427377;
    public static final int navpage = 2131427378;
    public static final int operate_bg = 2131427379;
    public static final int pink = 2131427380;
    public static final int plugin_mail_grey = 2131427381;
    public static final int plugin_readerapp_header_color_news = 2131427382;
    public static final int plugin_readerapp_header_color_weibo = 2131427383;
    public static final int possible_result_points = 2131427384;
    public static final int readerapp_item_content_color = 2131427385;
    public static final int readerapp_item_date_color = 2131427386;
    public static final int readerapp_item_divider_color = 2131427387;
    public static final int readerapp_item_time_color = 2131427388;
    public static final int red = 2131427389;
    public static final int result_view = 2131427390;
    public static final int rounded_container_border = 2131427391;
    /**
     * Another of the late entries, 104 (2131427432 minus 2131427328), while its neighbours by
     * name, rounded_container_border and selector_black, hold entries 63 and 64.
     */
    public static final int select_money_edit_color = 2131427432;
    public static final int select_titleview_btn_color = 2131427433;
    public static final int selector_black = 2131427392;
    public static final int semitransparent = 2131427393;
    public static final int shake_info_text = 2131427394;
    public static final int sns_artist_background = 2131427395;
    public static final int sns_artist_bg = 2131427396;
    public static final int sns_artist_desc = 2131427397;
    public static final int sns_bg_color = 2131427398;
    public static final int sns_comment_color = 2131427399;
    public static final int sns_detail_normal_bg = 2131427400;
    public static final int sns_detail_pressed_bg = 2131427401;
    public static final int sns_dialog_transparent = 2131427402;
    public static final int sns_like_color = 2131427403;
    public static final int sns_line = 2131427404;
    public static final int sns_link_bg_color = 2131427405;
    public static final int sns_link_color = 2131427406;
    public static final int sns_loading_img = 2131427407;
    public static final int sns_sign = 2131427408;
    public static final int sns_upload_text_normal = 2131427409;
    public static final int sns_upload_text_select = 2131427410;
    public static final int sns_word_color = 2131427411;
    public static final int subtitle_text_color_default = 2131427412;
    /**
     * Entry 106, numbered after white like btn_color, rather than next to
     * subtitle_text_color_default, which is entry 84.
     */
    public static final int subtitle_text_color_selector = 2131427434;
    public static final int tab_main_normal = 2131427413;
    public static final int tab_main_pressed = 2131427414;
    public static final int tab_text_color = 2131427435;
    public static final int tb_munion_item_force = 2131427415;
    public static final int text_color_default = 2131427416;
    public static final int text_color_pressed = 2131427417;
    /**
     * Entry 108 (2131427436 minus 2131427328), the highest color ID in this class.
     * text_color_default and text_color_pressed beside it are entries 88 and 89.
     */
    public static final int text_color_selector = 2131427436;
    public static final int time_progress_bg = 2131427418;
    public static final int time_progress_current = 2131427419;
    public static final int time_progress_restricted = 2131427420;
    public static final int time_progress_time = 2131427421;
    public static final int tips_backg = 2131427422;
    public static final int title_backg = 2131427423;
    public static final int toasterro = 2131427424;
    public static final int transparent = 2131427425;
    public static final int viewfinder_frame = 2131427426;
    public static final int viewfinder_laser = 2131427427;
    public static final int viewfinder_mask = 2131427428;
    /**
     * Highest ID in the name-ordered run, entry 101 (2131427429 minus 2131427328). Two fields
     * sharing one value would look up the same resource, so each field here keeps its own entry.
     */
    public static final int white = 2131427429;
}
