/*
 * Holds the integer IDs of the app's style resources, one public static final int per style name,
 * so Java code can refer to a theme, dialog, divider or other style by a constant. Callers pass
 * these IDs to Android APIs that take a style resource; the class has no methods and no mutable
 * state.
 */
package com.fendatix.app;

/**
 * Made only of compile-time constants, so javac copies each value into the code that reads it; a
 * changed value is seen only after callers are recompiled, and every value must match its entry in
 * the packaged resource table.
 */
public final class R$style {
    /**
     * Each value follows Android's package-type-entry layout: 0x7f is the app package, 06 is the
     * type byte shared by every constant here, and the low 16 bits are the entry index, so
     * AnimBottom 0x7f060002 is entry 2.
     */
    public static final int AnimBottom=0x7f060002;
    public static final int AnimFade=0x7f060003;
    public static final int Anim_style=0x7f060004;
    public static final int Anim_style2=0x7f060005;
    /**
     * Entry 0; across all 74 constants the entry indices run from 0 to 0x49 with each used exactly
     * once, so no two names share an ID.
     */
    public static final int AppBaseTheme=0x7f060000;
    public static final int Divider_dash=0x7f060001;
    public static final int SlideAnim=0x7f060011;
    public static final int TabButton=0x7f060012;
    /**
     * From here to titleView_Title_RightButton the IDs rise by one per line, 0x13 through 0x49.
     */
    public static final int base_match_match=0x7f060013;
    public static final int base_match_match_vertical=0x7f060014;
    public static final int base_match_weight=0x7f060015;
    public static final int base_match_weight_vertical=0x7f060016;
    public static final int base_match_wrap=0x7f060017;
    public static final int base_match_wrap_vertical=0x7f060018;
    public static final int base_weight_match=0x7f060019;
    public static final int base_weight_match_vertical=0x7f06001a;
    public static final int base_weight_wrap=0x7f06001b;
    public static final int base_weight_wrap_vertical=0x7f06001c;
    public static final int base_wrap_match=0x7f06001d;
    public static final int base_wrap_match_vertical=0x7f06001e;
    public static final int base_wrap_weight=0x7f06001f;
    public static final int base_wrap_weight_vertical=0x7f060020;
    public static final int base_wrap_wrap=0x7f060021;
    public static final int base_wrap_wrap_vertical=0x7f060022;
    public static final int btn=0x7f060023;
    public static final int btn_indexNav=0x7f060024;
    public static final int common_layout_match=0x7f060025;
    public static final int common_layout_mix=0x7f060026;
    public static final int common_layout_wrap=0x7f060027;
    public static final int content_page_large_count_text=0x7f060028;
    public static final int content_page_large_text=0x7f060029;
    public static final int content_page_small_text=0x7f06002a;
    public static final int edit=0x7f06002b;
    public static final int edit_code=0x7f06002c;
    public static final int edit_confirmPassword=0x7f06002d;
    public static final int edit_loginPassword=0x7f06002e;
    public static final int edit_mobileNumber=0x7f06002f;
    public static final int edit_mobileNumberLogin=0x7f060030;
    public static final int edit_newPassword=0x7f060031;
    public static final int edit_oldPassword=0x7f060032;
    public static final int edit_password=0x7f060033;
    public static final int edit_red=0x7f060034;
    public static final int list_cab_order_des=0x7f060035;
    public static final int list_container=0x7f060036;
    public static final int list_item_bottom=0x7f060037;
    public static final int list_item_chevron=0x7f060038;
    public static final int list_item_middle=0x7f060039;
    public static final int list_item_single=0x7f06003a;
    public static final int list_item_top=0x7f06003b;
    public static final int list_order_status=0x7f06003c;
    public static final int list_order_title_description=0x7f06003d;
    public static final int moneyChoose=0x7f06003e;
    public static final int ratingBar=0x7f06003f;
    public static final int tab_item=0x7f060040;
    public static final int tab_item_text_style=0x7f060041;
    public static final int text=0x7f060042;
    public static final int text_description=0x7f060043;
    public static final int text_messageDetail_content=0x7f060044;
    public static final int text_messageDetail_description=0x7f060045;
    public static final int titleView=0x7f060046;
    public static final int titleView_Title=0x7f060047;
    public static final int titleView_Title_LeftButton=0x7f060048;
    public static final int titleView_Title_RightButton=0x7f060049;
    /**
     * Declaration order differs from ID order: Divider is entry 0x0a yet follows titleView at
     * 0x49, so the ID, not a field's position in this class, identifies a style.
     */
    public static final int Divider=0x7f06000a;
    public static final int Divider_second=0x7f06000e;
    public static final int AppTheme=0x7f060007;
    public static final int AppStartTheme=0x7f060006;
    /**
     * DialogLoading and DialogStyleBottom are entries 8 and 9; with the entries around them, every
     * index from 0 to 0x12 is taken.
     */
    public static final int DialogLoading=0x7f060008;
    public static final int DialogStyleBottom=0x7f060009;
    public static final int Divider_normal=0x7f06000b;
    public static final int Divider_normalVertical=0x7f06000c;
    public static final int Divider_red=0x7f06000d;
    public static final int Divider_spacing=0x7f06000f;
    public static final int ProgressBar_Circle=0x7f060010;
}
