/*
 * Maps view identifier names to int resource IDs, each a 32-bit Android value whose top byte 0x7f
 * gives the package, the next byte 0x0a the type, and whose low 16 bits give the entry index. The
 * class has no methods and no mutable state, and it is never instantiated. Callers pass these
 * fields wherever the platform takes an int ID, such as View.findViewById. Each field is a static
 * final int with a literal value, so it is a compile-time constant. javac copies the number into
 * every class that reads it, and reading it does not load this class.
 */
package com.fendatix.app;

/** 资源ID
 */
public final class R$id {
        /**
         * Worked decoding: 0x7f0a0105 splits into package 0x7f, type 0x0a and entry 0x0105, which
         * is 261. As a signed int it prints as 2131362053, because 0x7f0a0000 is 2131361792 and
         * 2131361792 plus 261 gives 2131362053. The top byte 0x7f is below 0x80, so the value
         * stays positive. Names such as arror are used exactly as written; a reference with any
         * other spelling will not compile.
         */
        public static final int above_arror=0x7f0a0105;
        /**
         * Declaration order does not follow value order. ad_image is 0x01b0 (432) and the next
         * field, add_time, is 0x012f (303). Do not infer a field's value from its position in the
         * list.
         */
        public static final int ad_image=0x7f0a01b0;
        public static final int add_time=0x7f0a012f;
        public static final int address_navgate_wb=0x7f0a0102;
        public static final int address_text=0x7f0a01a4;
        /**
         * The four app_ fields here hold consecutive entries: app_date 0x01b5 (437), app_hour
         * 0x01b6, app_min 0x01b7 and app_dateSingle 0x01b8 (440). app_dateSingle is declared
         * before app_hour but has the highest of the four values.
         */
        public static final int app_date=0x7f0a01b5;
        public static final int app_dateSingle=0x7f0a01b8;
        public static final int app_hour=0x7f0a01b6;
        public static final int app_min=0x7f0a01b7;
        /**
         * Names with a _call suffix are separate IDs from their plain counterparts. For example,
         * approval_user is 0x009e and approval_user_call is 0x0157, so a lookup under one name
         * never returns the view registered under the other.
         */
        public static final int approval_address_call=0x7f0a015b;
        public static final int approval_carno=0x7f0a009f;
        public static final int approval_create=0x7f0a0153;
        public static final int approval_create_call=0x7f0a0158;
        public static final int approval_dur=0x7f0a00a1;
        public static final int approval_icon=0x7f0a0152;
        public static final int approval_icon_call=0x7f0a0156;
        public static final int approval_img=0x7f0a00ad;
        public static final int approval_payNeed=0x7f0a00a4;
        public static final int approval_profile=0x7f0a00a2;
        public static final int approval_profile_call=0x7f0a0159;
        public static final int approval_start=0x7f0a00a0;
        public static final int approval_startTime_call=0x7f0a015a;
        public static final int approval_timedur=0x7f0a0154;
        public static final int approval_type=0x7f0a00a3;
        public static final int approval_user=0x7f0a009e;
        public static final int approval_user_call=0x7f0a0157;
        public static final int arror=0x7f0a01a5;
        /**
         * Entry 0x000b (11) is among the lowest in the class. Low and high entries behave the
         * same: the entry size has no meaning to the int, and only equality with the ID the
         * platform assigned matters.
         */
        public static final int base_pull_refresh_list=0x7f0a000b;
        public static final int baseweb_webview=0x7f0a0056;
        public static final int below_arror=0x7f0a0104;
        public static final int booking_btn_address_divider=0x7f0a0092;
        public static final int booking_btn_end_address_picker=0x7f0a0093;
        public static final int booking_btn_show_profile=0x7f0a0094;
        public static final int booking_btn_show_time_picker=0x7f0a008a;
        public static final int booking_btn_start_address_picker=0x7f0a0091;
        public static final int booking_layout_show_address_picker=0x7f0a0090;
        public static final int booking_layout_show_city=0x7f0a008f;
        public static final int booking_layout_time_picked=0x7f0a008b;
        public static final int booking_txt_time_date=0x7f0a008d;
        public static final int booking_txt_time_day=0x7f0a008c;
        public static final int booking_txt_time_hour_minute=0x7f0a008e;
        /**
         * Short names such as both, flip and rotate are plain int IDs like every other field.
         * Together with circle, round, disabled, pullFromStart, pullFromEnd, manualOnly,
         * pullDownFromTop and pullUpFromBottom, they hold entries 0x0000 to 0x000a. These 11
         * values are the lowest in the class, and circle is 0x7f0a0000.
         */
        public static final int both=0x7f0a0005;
        /**
         * Each btn_ name carries its own value. btn_cancel (0x000f), btn_dialog_cancel (0x0011)
         * and the unprefixed cancel (0x0149) are three different IDs, so switching a reference
         * from one to another changes which view it targets.
         */
        public static final int btn_agree=0x7f0a000c;
        public static final int btn_back=0x7f0a000d;
        public static final int btn_buy=0x7f0a00f6;
        public static final int btn_camera=0x7f0a000e;
        public static final int btn_cancel=0x7f0a000f;
        public static final int btn_cancel_approval=0x7f0a00cf;
        /**
         * A numeric suffix does not order the values. btn_choice_03 is 0x0096 and btn_choice_05 is
         * 0x0097, but btn_choice_07 has the lowest of the three at 0x0095.
         */
        public static final int btn_choice_03=0x7f0a0096;
        public static final int btn_choice_05=0x7f0a0097;
        public static final int btn_choice_07=0x7f0a0095;
        public static final int btn_clear=0x7f0a00e4;
        public static final int btn_config=0x7f0a0071;
        public static final int btn_continue=0x7f0a006d;
        public static final int btn_continue2=0x7f0a00d0;
        public static final int btn_customerService=0x7f0a0010;
        public static final int btn_detail=0x7f0a00f7;
        public static final int btn_dialog_cancel=0x7f0a0011;
        public static final int btn_dialog_sure=0x7f0a0012;
        public static final int btn_disagree=0x7f0a0013;
        public static final int btn_findPwd=0x7f0a0014;
        public static final int btn_fromphoto=0x7f0a00e8;
        public static final int btn_getCode=0x7f0a0015;
        public static final int btn_location=0x7f0a0109;
        public static final int btn_login=0x7f0a0016;
        public static final int btn_loginOut=0x7f0a0017;
        /**
         * The four btn_main_ fields sit at 0x015e through 0x0161. Because each is a compile-time
         * constant, it can serve as a case label in a switch over an int ID, and javac rejects two
         * labels with the same value in one switch.
         */
        public static final int btn_main_approval=0x7f0a015f;
        public static final int btn_main_cab=0x7f0a0161;
        public static final int btn_main_charging=0x7f0a0160;
        public static final int btn_main_rental=0x7f0a015e;
        public static final int btn_msg=0x7f0a0018;
        public static final int btn_nextStep=0x7f0a0019;
        public static final int btn_operate_lock=0x7f0a00c0;
        public static final int btn_operate_open=0x7f0a00bf;
        public static final int btn_operate_search=0x7f0a00c2;
        public static final int btn_operate_whistle=0x7f0a00c1;
        public static final int btn_personal=0x7f0a016e;
        public static final int btn_personal_img=0x7f0a016f;
        public static final int btn_personal_text=0x7f0a0170;
        public static final int btn_recharge=0x7f0a00fb;
        public static final int btn_refound=0x7f0a00fc;
        public static final int btn_return=0x7f0a00be;
        public static final int btn_submit=0x7f0a001a;
        public static final int btn_unit=0x7f0a016b;
        public static final int btn_unit_img=0x7f0a016c;
        public static final int btn_unit_text=0x7f0a016d;
        public static final int bus=0x7f0a011e;
        public static final int bus_bottom_divider=0x7f0a011f;
        /**
         * The prefix bussiness_ is spelled as it stands. Any reference must match it character for
         * character, since Java resolves fields by exact name.
         */
        public static final int bussiness_electric_detail=0x7f0a0072;
        public static final int bussiness_oil_detail=0x7f0a0073;
        public static final int buttonsContainer=0x7f0a0133;
        public static final int cab_carColor=0x7f0a018d;
        public static final int cab_carTypeInfo=0x7f0a018e;
        public static final int cab_driverName=0x7f0a018b;
        public static final int cab_driverNumber=0x7f0a018c;
        public static final int cab_driverPhone=0x7f0a018f;
        public static final int cab_from=0x7f0a00a8;
        public static final int cab_profile=0x7f0a00ab;
        public static final int cab_searchBack=0x7f0a009b;
        public static final int cab_search_bar=0x7f0a007e;
        public static final int cab_startTime=0x7f0a00a7;
        public static final int cab_to=0x7f0a00a9;
        public static final int cab_totalfee=0x7f0a00ac;
        public static final int cab_type=0x7f0a00aa;
        public static final int cab_user=0x7f0a00a6;
        public static final int cab_view_avatar=0x7f0a018a;
        public static final int cancel=0x7f0a0149;
        /**
         * carId (0x0062) and carType (0x0063) use camelCase while their neighbours use
         * underscores. Casing is part of the name, so carid or car_type would not resolve to these
         * fields.
         */
        public static final int carId=0x7f0a0062;
        public static final int carType=0x7f0a0063;
        public static final int checkout_carno=0x7f0a0058;
        public static final int checkout_cartype=0x7f0a0057;
        public static final int checkout_fee=0x7f0a005e;
        public static final int checkout_finish_date=0x7f0a005b;
        public static final int checkout_finish_week=0x7f0a005c;
        public static final int checkout_option=0x7f0a0061;
        public static final int checkout_start_date=0x7f0a0059;
        public static final int checkout_start_week=0x7f0a005a;
        public static final int chevron=0x7f0a00f8;
        public static final int circle=0x7f0a0000;
        public static final int common_list=0x7f0a0150;
        public static final int config_color=0x7f0a0146;
        public static final int config_endurance=0x7f0a0142;
        public static final int config_seat=0x7f0a0145;
        public static final int config_type=0x7f0a0144;
        public static final int config_volume=0x7f0a0143;
        public static final int consumer_add=0x7f0a0129;
        public static final int consumer_amount=0x7f0a012a;
        public static final int consumer_remain=0x7f0a0128;
        public static final int consumer_subject=0x7f0a0127;
        public static final int contact=0x7f0a0131;
        public static final int content=0x7f0a011d;
        public static final int dataBinding=0x7f0a001b;
        /**
         * date_group is 0x0196, and its seven buttons follow at date_group_button0 = 0x0197 up to
         * date_group_button6 = 0x019d. For these seven fields as written, buttonN equals 0x0197
         * plus N; for example, N = 4 gives 0x019b.
         */
        public static final int date_group=0x7f0a0196;
        public static final int date_group_button0=0x7f0a0197;
        public static final int date_group_button1=0x7f0a0198;
        public static final int date_group_button2=0x7f0a0199;
        public static final int date_group_button3=0x7f0a019a;
        public static final int date_group_button4=0x7f0a019b;
        public static final int date_group_button5=0x7f0a019c;
        public static final int date_group_button6=0x7f0a019d;
        public static final int detailLayout=0x7f0a01a6;
        public static final int detail_carcharging=0x7f0a017d;
        public static final int detail_carcolor=0x7f0a017a;
        public static final int detail_carcolor_oil=0x7f0a0183;
        public static final int detail_carevBattery=0x7f0a017c;
        public static final int detail_carevEndurance=0x7f0a017e;
        public static final int detail_carno=0x7f0a0179;
        public static final int detail_carno_oil=0x7f0a0182;
        public static final int detail_cartype=0x7f0a017b;
        public static final int detail_cartype_oil=0x7f0a0184;
        public static final int detail_oil=0x7f0a0185;
        public static final int dialog_content=0x7f0a0189;
        public static final int dialog_icon=0x7f0a0188;
        public static final int dialog_view=0x7f0a0186;
        public static final int disabled=0x7f0a0002;
        /**
         * The dot_msg fields run from 0x00b6 to 0x00b9. Their value order differs from their name
         * order: dot_msg_system (0x00b8) comes before dot_msg_broadcast (0x00b9) by value, but
         * after it by name.
         */
        public static final int dot_msg=0x7f0a00b6;
        public static final int dot_msg_approval=0x7f0a00b7;
        public static final int dot_msg_broadcast=0x7f0a00b9;
        public static final int dot_msg_system=0x7f0a00b8;
        public static final int drive=0x7f0a0122;
        public static final int drive_bottom_divider=0x7f0a0123;
        public static final int edit_amount=0x7f0a012d;
        public static final int edit_code=0x7f0a001c;
        public static final int edit_confirmPwd=0x7f0a001d;
        public static final int edit_coupon_number=0x7f0a012b;
        public static final int edit_identityNumber=0x7f0a001e;
        public static final int edit_newPwd=0x7f0a001f;
        public static final int edit_oldPwd=0x7f0a0020;
        public static final int edit_searchWord=0x7f0a007f;
        public static final int edit_userName=0x7f0a0021;
        public static final int edit_userName_wrap=0x7f0a0101;
        public static final int edit_userPwd=0x7f0a0022;
        public static final int edit_valid_code=0x7f0a012c;
        public static final int empty_img=0x7f0a0023;
        public static final int empty_layout=0x7f0a0024;
        public static final int empty_text=0x7f0a0025;
        public static final int endTime=0x7f0a0066;
        public static final int exchange=0x7f0a0114;
        public static final int finishTime=0x7f0a006c;
        /**
         * finish_time (0x0130) and finishTime (0x006c) are two fields with different values.
         * Replacing one spelling with the other compiles without error but points at a different
         * ID.
         */
        public static final int finish_time=0x7f0a0130;
        public static final int first_button=0x7f0a010b;
        public static final int first_button_text=0x7f0a010c;
        public static final int first_panel=0x7f0a010a;
        public static final int fl_inner=0x7f0a01ab;
        public static final int fl_order=0x7f0a00db;
        public static final int flip=0x7f0a000a;
        public static final int frame_layout=0x7f0a009c;
        public static final int from_add=0x7f0a0116;
        public static final int from_addlayout=0x7f0a0115;
        public static final int from_arror=0x7f0a0117;
        public static final int handle=0x7f0a0026;
        public static final int headview=0x7f0a00e5;
        public static final int history_result_list_view=0x7f0a0089;
        /**
         * The home fields are ordered by character code. Uppercase letters sort before the
         * underscore, which is why homeModifyPwd through homeTop come ahead of home_name. The
         * values, from 0x00b0 to 0x00b5, do not follow that order.
         */
        public static final int homeModifyPwd=0x7f0a00b5;
        public static final int homeMoney=0x7f0a00b2;
        public static final int homeOrder=0x7f0a00b3;
        public static final int homeSetting=0x7f0a00b4;
        public static final int homeTop=0x7f0a00b1;
        public static final int home_name=0x7f0a00b0;
        public static final int hour_radiogroup=0x7f0a0067;
        public static final int icon=0x7f0a0113;
        public static final int identityImgView=0x7f0a00af;
        public static final int image=0x7f0a006f;
        public static final int image_refreshHeader_arrow=0x7f0a0193;
        public static final int img_battery=0x7f0a0177;
        public static final int img_bg=0x7f0a015d;
        public static final int img_count_add=0x7f0a013b;
        public static final int img_count_dec=0x7f0a0139;
        public static final int img_network_error=0x7f0a0027;
        public static final int img_oil=0x7f0a0180;
        public static final int inner_frame=0x7f0a01a3;
        public static final int itemContainer=0x7f0a0134;
        public static final int lastSeparator=0x7f0a01a7;
        /**
         * The layout_ fields range widely, from layout_body at 0x0029 to layout_electricCar at
         * 0x0176. A shared prefix implies no value range, so code must not test membership in this
         * group by comparing numbers.
         */
        public static final int layout_acount=0x7f0a00ef;
        public static final int layout_acount_icon=0x7f0a00f1;
        public static final int layout_agreeButton=0x7f0a0028;
        public static final int layout_alipay=0x7f0a00f2;
        public static final int layout_alipay_icon=0x7f0a00f3;
        public static final int layout_benefit=0x7f0a00ed;
        public static final int layout_body=0x7f0a0029;
        public static final int layout_bodyContent=0x7f0a002a;
        public static final int layout_cab=0x7f0a00a5;
        public static final int layout_carTimeDur=0x7f0a0076;
        public static final int layout_common=0x7f0a009d;
        public static final int layout_content=0x7f0a00e9;
        public static final int layout_dialog=0x7f0a002b;
        public static final int layout_dialog_title=0x7f0a002c;
        public static final int layout_electricCar=0x7f0a0176;
        public static final int layout_exchange=0x7f0a005d;
        public static final int layout_findPwdCode=0x7f0a002d;
        public static final int layout_history=0x7f0a0085;
        public static final int layout_listEmptyHint=0x7f0a002e;
        public static final int layout_loadingHint=0x7f0a002f;
        public static final int layout_login=0x7f0a00ff;
        public static final int layout_loginBanner=0x7f0a00e2;
        public static final int layout_loginContent=0x7f0a0100;
        public static final int layout_network_error=0x7f0a0030;
        public static final int layout_oilCar=0x7f0a017f;
        public static final int layout_order=0x7f0a00d4;
        public static final int layout_search=0x7f0a0080;
        public static final int layout_takeTime=0x7f0a0074;
        public static final int layout_title_view=0x7f0a0135;
        public static final int layout_viewTitle=0x7f0a0031;
        public static final int left_btn=0x7f0a0070;
        public static final int length=0x7f0a0108;
        public static final int linearLayoutMessage=0x7f0a0162;
        public static final int linearLayoutOrder=0x7f0a0168;
        public static final int linearLayout_detail=0x7f0a0167;
        public static final int list_identity_item=0x7f0a01a1;
        public static final int list_identity_item_text=0x7f0a01a2;
        public static final int listview=0x7f0a0032;
        public static final int listview_selectIdentityType=0x7f0a0195;
        public static final int ll_ask=0x7f0a0155;
        public static final int ll_btn_parent=0x7f0a00cd;
        public static final int ll_btn_parent2=0x7f0a00ce;
        public static final int ll_parent=0x7f0a01a0;
        public static final int ll_route_detail=0x7f0a00d5;
        public static final int ll_user=0x7f0a0151;
        public static final int loading=0x7f0a01b4;
        public static final int location_dur=0x7f0a0087;
        public static final int location_from_fav=0x7f0a0088;
        public static final int location_from_map=0x7f0a0086;
        public static final int main_radiogroup=0x7f0a014a;
        public static final int manualOnly=0x7f0a0006;
        public static final int map=0x7f0a0033;
        public static final int map_route_list_view=0x7f0a0125;
        public static final int map_route_load_layout=0x7f0a0126;
        /**
         * The four menu_ fields hold 0x0034 to 0x0037. They are ints of the same kind as the view
         * IDs, so the compiler cannot tell them apart from any other field here; passing the wrong
         * one still compiles.
         */
        public static final int menu_checkUpdate=0x7f0a0034;
        public static final int menu_exception=0x7f0a0035;
        public static final int menu_exit=0x7f0a0036;
        public static final int menu_settings=0x7f0a0037;
        public static final int money_view=0x7f0a00f4;
        public static final int msg_content=0x7f0a0166;
        public static final int msg_create=0x7f0a0165;
        public static final int msg_icon=0x7f0a0163;
        public static final int msg_title=0x7f0a0164;
        /**
         * onAttachStateChangeListener, dataBinding and textWatcher are declared as int like every
         * other field. They hold only the numbers 0x0038, 0x001b and 0x004d, not objects of the
         * kinds their names suggest.
         */
        public static final int onAttachStateChangeListener=0x7f0a0038;
        public static final int order_assess=0x7f0a00dd;
        public static final int order_assess_layout=0x7f0a00de;
        public static final int order_assess_update=0x7f0a00df;
        /**
         * Java names are case-sensitive, so order_carModel (0x00c7) and order_carmodel (0x0173)
         * are distinct fields. The same holds for order_carNo (0x00c8) and order_carno (0x0174). A
         * change of case silently selects the other value.
         */
        public static final int order_carModel=0x7f0a00c7;
        public static final int order_carNo=0x7f0a00c8;
        public static final int order_carOutlets=0x7f0a00c9;
        public static final int order_carimg=0x7f0a0172;
        public static final int order_carmodel=0x7f0a0173;
        public static final int order_carno=0x7f0a0174;
        public static final int order_chevron=0x7f0a016a;
        public static final int order_create=0x7f0a0169;
        public static final int order_duration=0x7f0a00d9;
        public static final int order_fee=0x7f0a00d8;
        public static final int order_finish=0x7f0a00cb;
        public static final int order_from=0x7f0a00d2;
        public static final int order_id=0x7f0a00c3;
        public static final int order_id_title=0x7f0a0171;
        public static final int order_kilo=0x7f0a00da;
        public static final int order_outlets=0x7f0a0175;
        public static final int order_payNeed=0x7f0a00cc;
        public static final int order_profile=0x7f0a00c6;
        public static final int order_profile_content=0x7f0a00c5;
        public static final int order_score=0x7f0a00dc;
        public static final int order_start=0x7f0a00ca;
        public static final int order_startTime=0x7f0a00d6;
        public static final int order_status=0x7f0a00c4;
        public static final int order_to=0x7f0a00d3;
        public static final int order_toTime=0x7f0a00d7;
        public static final int pager=0x7f0a0124;
        public static final int photograph=0x7f0a0147;
        public static final int poi_address=0x7f0a0099;
        public static final int poi_delete=0x7f0a009a;
        public static final int poi_name=0x7f0a0098;
        public static final int profile_view_content=0x7f0a0060;
        public static final int profile_view_title=0x7f0a005f;
        public static final int progress=0x7f0a0083;
        public static final int progressBar_loadMoreListFooter=0x7f0a0190;
        public static final int progressBar_refreshHeader=0x7f0a0194;
        public static final int progress_frame=0x7f0a01b2;
        public static final int promoter_frame=0x7f0a01b1;
        /**
         * The four pull direction fields hold entries 3, 4, 7 and 8: pullFromStart 0x0003,
         * pullFromEnd 0x0004, pullDownFromTop 0x0007 and pullUpFromBottom 0x0008. Like the other
         * fields, they are only equality keys.
         */
        public static final int pullDownFromTop=0x7f0a0007;
        public static final int pullFromEnd=0x7f0a0004;
        public static final int pullFromStart=0x7f0a0003;
        public static final int pullUpFromBottom=0x7f0a0008;
        public static final int pull_refresh_gridview=0x7f0a0039;
        public static final int pull_refresh_scrollview=0x7f0a003a;
        public static final int pull_refresh_viewpager=0x7f0a003b;
        public static final int pull_refresh_webview=0x7f0a003c;
        public static final int pull_to_refresh_image=0x7f0a01ac;
        public static final int pull_to_refresh_progress=0x7f0a01ad;
        public static final int pull_to_refresh_sub_text=0x7f0a01af;
        public static final int pull_to_refresh_text=0x7f0a01ae;
        public static final int radial_menu=0x7f0a015c;
        /**
         * The radio_ suffixes do not store durations. radio_1h is 0x006a (106), not 60 or 3600.
         * The values run 0x0068, 0x0069, 0x006a and 0x006b for 20m, 40m, 1h and 2h, and 0x013d to
         * 0x013f for 12h, 24h and 48h.
         */
        public static final int radio_12h=0x7f0a013d;
        public static final int radio_1h=0x7f0a006a;
        public static final int radio_20m=0x7f0a0068;
        public static final int radio_24h=0x7f0a013e;
        public static final int radio_2h=0x7f0a006b;
        public static final int radio_40m=0x7f0a0069;
        public static final int radio_48h=0x7f0a013f;
        public static final int right_btn=0x7f0a0137;
        public static final int right_img_btn=0x7f0a0138;
        public static final int road=0x7f0a0106;
        public static final int root=0x7f0a003d;
        public static final int rotate=0x7f0a0009;
        public static final int round=0x7f0a0001;
        public static final int search_load_layout=0x7f0a0082;
        public static final int search_noresult_layout=0x7f0a0084;
        public static final int search_result_list_view=0x7f0a0081;
        public static final int second_button=0x7f0a010e;
        public static final int second_button_text=0x7f0a010f;
        public static final int second_panel=0x7f0a010d;
        public static final int selectforlocal=0x7f0a0148;
        public static final int separator=0x7f0a01a9;
        public static final int settingAbout=0x7f0a00e3;
        public static final int settingCache=0x7f0a00e1;
        public static final int settingPic=0x7f0a00e0;
        public static final int slide=0x7f0a006e;
        public static final int sliding=0x7f0a0103;
        public static final int split=0x7f0a011c;
        public static final int split1=0x7f0a0118;
        public static final int startTime=0x7f0a0065;
        public static final int status_msg=0x7f0a01b3;
        public static final int subtitle=0x7f0a00f0;
        public static final int subvalue=0x7f0a00fe;
        /**
         * tab_120m is declared first because 1 sorts before 2, but its value 0x014e is fourth of
         * the five. By value the order is tab_20m 0x014b, tab_40m 0x014c, tab_60m 0x014d, tab_120m
         * 0x014e and tab_180m 0x014f.
         */
        public static final int tab_120m=0x7f0a014e;
        public static final int tab_180m=0x7f0a014f;
        public static final int tab_20m=0x7f0a014b;
        public static final int tab_40m=0x7f0a014c;
        public static final int tab_60m=0x7f0a014d;
        /**
         * Each tab_ field from here to tab_radiogroup holds a low entry between 0x003e and 0x004c.
         * The tab_ names listed earlier start at 0x014b, so the prefix alone does not place a
         * field in a value range.
         */
        public static final int tab_approval_passed=0x7f0a003e;
        public static final int tab_approval_pending=0x7f0a003f;
        public static final int tab_approval_unpassed=0x7f0a0040;
        public static final int tab_content=0x7f0a0041;
        public static final int tab_main_home=0x7f0a0042;
        public static final int tab_main_index=0x7f0a0043;
        public static final int tab_main_operate=0x7f0a0044;
        public static final int tab_main_order=0x7f0a0045;
        public static final int tab_message_approval=0x7f0a0046;
        public static final int tab_message_broadcast=0x7f0a0047;
        public static final int tab_message_system=0x7f0a0048;
        public static final int tab_order_bussiness=0x7f0a0049;
        public static final int tab_order_cab=0x7f0a004a;
        public static final int tab_order_personal=0x7f0a004b;
        public static final int tab_radiogroup=0x7f0a004c;
        public static final int tableView_contacts=0x7f0a00fa;
        public static final int tableView_identity=0x7f0a00ae;
        public static final int tableView_userInfoAvatar=0x7f0a00f9;
        public static final int tabview_coupon=0x7f0a00fd;
        public static final int temp_view=0x7f0a012e;
        public static final int text=0x7f0a01aa;
        public static final int textWatcher=0x7f0a004d;
        public static final int text_loadMoreListFooter_loadHint=0x7f0a0191;
        public static final int text_money=0x7f0a00f5;
        public static final int text_refreshHeader_refreshHint=0x7f0a0192;
        public static final int third_button=0x7f0a0111;
        public static final int third_button_text=0x7f0a0112;
        public static final int third_panel=0x7f0a0110;
        public static final int time=0x7f0a0107;
        /**
         * timePicker1 (0x013c), timeProgress (0x019e) and timepicker (0x0140) are separate fields.
         * The uppercase P sorts before the lowercase p, which explains their order in the list.
         */
        public static final int timePicker1=0x7f0a013c;
        public static final int timeProgress=0x7f0a019e;
        public static final int timepicker=0x7f0a0140;
        public static final int title=0x7f0a00e6;
        public static final int title_text=0x7f0a0136;
        public static final int to_add=0x7f0a011a;
        public static final int to_addlayout=0x7f0a0119;
        public static final int to_arror=0x7f0a011b;
        public static final int toggleButton=0x7f0a00e7;
        public static final int tv_battery=0x7f0a0178;
        public static final int tv_car_no=0x7f0a00ba;
        public static final int tv_endurance1=0x7f0a00bb;
        public static final int tv_endurance2=0x7f0a00bc;
        public static final int tv_endurance3=0x7f0a00bd;
        public static final int tv_oil=0x7f0a0181;
        public static final int tv_order_money=0x7f0a00d1;
        public static final int txt_count_number=0x7f0a013a;
        public static final int txt_dialogTitle=0x7f0a004e;
        public static final int txt_item_name=0x7f0a00ea;
        public static final int txt_item_price=0x7f0a00eb;
        public static final int txt_item_total_fee=0x7f0a00ec;
        public static final int txt_loginHelp=0x7f0a004f;
        public static final int txt_network_error_des=0x7f0a0050;
        public static final int txt_network_error_title=0x7f0a0051;
        public static final int txt_title=0x7f0a00ee;
        /**
         * The umeng_ fields hold the highest entries in the class, from 0x01b9 up to
         * umeng_update_id_ignore at 0x01c7. 0x01c7 is entry 455, or 2131362247 as a signed int
         * (2131361792 plus 455).
         */
        public static final int umeng_common_icon_view=0x7f0a01b9;
        public static final int umeng_common_notification=0x7f0a01bd;
        public static final int umeng_common_notification_controller=0x7f0a01ba;
        public static final int umeng_common_progress_bar=0x7f0a01c0;
        public static final int umeng_common_progress_text=0x7f0a01bf;
        public static final int umeng_common_rich_notification_cancel=0x7f0a01bc;
        public static final int umeng_common_rich_notification_continue=0x7f0a01bb;
        public static final int umeng_common_title=0x7f0a01be;
        public static final int umeng_update_content=0x7f0a01c3;
        public static final int umeng_update_frame=0x7f0a0187;
        public static final int umeng_update_id_cancel=0x7f0a01c6;
        public static final int umeng_update_id_check=0x7f0a01c4;
        public static final int umeng_update_id_close=0x7f0a01c2;
        public static final int umeng_update_id_ignore=0x7f0a01c7;
        public static final int umeng_update_id_ok=0x7f0a01c5;
        public static final int umeng_update_wifi_indicator=0x7f0a01c1;
        /**
         * The unit_ values do not cluster: most sit between 0x0075 and 0x007d, but unit_end_time
         * is 0x0141. A prefix groups names for the reader only.
         */
        public static final int unit_car_endurance=0x7f0a007b;
        public static final int unit_car_ev=0x7f0a007c;
        public static final int unit_car_img=0x7f0a0078;
        public static final int unit_car_no=0x7f0a007a;
        public static final int unit_car_oil=0x7f0a007d;
        public static final int unit_car_type=0x7f0a0079;
        public static final int unit_dur=0x7f0a0077;
        public static final int unit_end_time=0x7f0a0141;
        public static final int unit_start_time=0x7f0a0075;
        public static final int useDuration=0x7f0a0064;
        public static final int viewPager=0x7f0a019f;
        public static final int view_avatar=0x7f0a0052;
        public static final int view_loginLogo=0x7f0a0053;
        public static final int view_title=0x7f0a0054;
        /**
         * viewsContainer (0x0132), buttonsContainer (0x0133) and itemContainer (0x0134) hold
         * consecutive values, though they are declared far apart in name order.
         */
        public static final int viewsContainer=0x7f0a0132;
        public static final int walk=0x7f0a0120;
        public static final int walkLength=0x7f0a01a8;
        public static final int walk_bottom_divider=0x7f0a0121;
        /**
         * The last declared field holds 0x0055, far below the class maximum of 0x01c7. The end of
         * the list is not the end of the value range. Any new field needs a value distinct from
         * the existing ones, because only equality tells IDs apart.
         */
        public static final int wrap_layout=0x7f0a0055;
    }
