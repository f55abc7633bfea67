/*
 * Holds IDs for dimension resources in block 0x7F07. 2131165184 minus 0x7F000000 (2130706432) is
 * 458752, or 0x070000, so activity_horizontal_margin is entry 0 and spacing_small_height,
 * 2131165251, is entry 67. Each field is one above the one before it, so the 68 IDs are in name
 * order with no gaps. Since these are compile-time constants, a caller holds the number 2131165184
 * itself, not a link to this field.
 */
package com.fendatix.app;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    /**
     * The base_margin_, base_padding_, base_radius_, base_strokeWidth_ and base_textSize_ groups
     * share one ID space with the rest of the class. An ID only names a dimension; the size and
     * unit it resolves to come from the resource, not from this class.
     */
    public static final int base_margin_default = 2131165186;
    public static final int base_margin_large = 2131165187;
    public static final int base_margin_littleLarge = 2131165188;
    public static final int base_margin_littleSmall = 2131165189;
    public static final int base_margin_small = 2131165190;
    public static final int base_margin_specialLarge = 2131165191;
    public static final int base_margin_specialSmall = 2131165192;
    public static final int base_margin_specialVeryLarge = 2131165193;
    public static final int base_margin_veryLarge = 2131165194;
    public static final int base_margin_verySmall = 2131165195;
    /**
     * base_padding_default is entry 12 (2131165196 minus 2131165184), directly after
     * base_margin_verySmall at entry 11, so the margin group ends where the padding group begins.
     */
    public static final int base_padding_default = 2131165196;
    public static final int base_padding_large = 2131165197;
    public static final int base_padding_littleLarge = 2131165198;
    public static final int base_padding_littleSmall = 2131165199;
    public static final int base_padding_small = 2131165200;
    public static final int base_padding_smallLarge = 2131165201;
    public static final int base_padding_specialLarge = 2131165202;
    public static final int base_padding_specialSmall = 2131165203;
    public static final int base_padding_specialVeryLarge = 2131165204;
    public static final int base_padding_veryLarge = 2131165205;
    public static final int base_padding_verySmall = 2131165206;
    public static final int base_radius_default = 2131165207;
    public static final int base_radius_large = 2131165208;
    public static final int base_radius_littleLarge = 2131165209;
    public static final int base_radius_littleSmall = 2131165210;
    public static final int base_radius_small = 2131165211;
    public static final int base_radius_specialLarge = 2131165212;
    public static final int base_radius_specialSmall = 2131165213;
    public static final int base_radius_veryLarge = 2131165214;
    public static final int base_radius_verySmall = 2131165215;
    public static final int base_strokeWidth_default = 2131165216;
    public static final int base_strokeWidth_large = 2131165217;
    public static final int base_strokeWidth_small = 2131165218;
    /**
     * base_textSize (entry 35) and base_textSize_default (entry 36) are separate IDs. They can
     * therefore resolve to different sizes even though the names look alike.
     */
    public static final int base_textSize = 2131165219;
    public static final int base_textSize_default = 2131165220;
    public static final int base_textSize_large = 2131165221;
    public static final int base_textSize_littleSmall = 2131165222;
    /**
     * normallarge keeps its lower-case l; Java code must use this exact spelling.
     */
    public static final int base_textSize_normallarge = 2131165223;
    public static final int base_textSize_small = 2131165224;
    public static final int base_textSize_smallLarge = 2131165225;
    public static final int base_textSize_specialLarge = 2131165226;
    public static final int base_textSize_specialSmall = 2131165227;
    public static final int base_textSize_veryLarge = 2131165228;
    public static final int base_textSize_verySmall = 2131165229;
    /**
     * btn_height_element is entry 46 (2131165230 minus 2131165184), the first ID after the base_
     * groups end at entry 45 with base_textSize_verySmall.
     */
    public static final int btn_height_element = 2131165230;
    public static final int btn_radius_button = 2131165231;
    public static final int btn_stroke_width_button_default = 2131165232;
    public static final int button_listItem_minHeight = 2131165233;
    public static final int button_minHeight = 2131165234;
    public static final int button_minWidth = 2131165235;
    public static final int edit_height = 2131165236;
    public static final int header_footer_left_right_padding = 2131165237;
    public static final int header_footer_top_bottom_padding = 2131165238;
    public static final int indicator_corner_radius = 2131165239;
    public static final int indicator_internal_padding = 2131165240;
    public static final int indicator_right_padding = 2131165241;
    public static final int layout_listItem_Height = 2131165242;
    public static final int layout_listItem_minHeight = 2131165243;
    public static final int layout_listRadio_title = 2131165244;
    public static final int layout_normal_height = 2131165245;
    public static final int normal_height_element = 2131165246;
    /**
     * pull_height is entry 63 (2131165247 minus 2131165184). Like every field here, it is resolved
     * to a size only when Android's Resources looks it up, not when this class loads.
     */
    public static final int pull_height = 2131165247;
    public static final int shadow_height = 2131165248;
    public static final int spacing_height = 2131165249;
    public static final int spacing_large_height = 2131165250;
    public static final int spacing_small_height = 2131165251;
}
