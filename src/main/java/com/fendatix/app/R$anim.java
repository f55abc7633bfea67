/*
 * Holds the int IDs that Android's resource lookup expects for each animation resource. Every
 * value shares the high part 0x7F05 and differs only in its low entry index, so fade_in,
 * 2131034112, is 0x7F050000, entry 0.
 */
package com.fendatix.app;

public final class R$anim {
    public static final int fade_in = 2131034112;
    public static final int fade_out = 2131034113;
    public static final int hold = 2131034114;
    public static final int loading_circle = 2131034115;
    public static final int push_bottom_in = 2131034116;
    public static final int push_bottom_out = 2131034117;
    public static final int push_left_in = 2131034118;
    public static final int push_left_out = 2131034119;
    public static final int push_right_in = 2131034120;
    public static final int push_right_out = 2131034121;
    public static final int slide_in_from_bottom = 2131034122;
    public static final int slide_in_from_top = 2131034123;
    public static final int slide_left_in = 2131034124;
    public static final int slide_left_out = 2131034125;
    public static final int slide_out_to_bottom = 2131034126;
    public static final int slide_out_to_top = 2131034127;
    public static final int slide_right_in = 2131034128;
    /**
     * This is the last entry. 2131034129 minus 2131034112 is 17, so the eighteen IDs fill entries
     * 0 to 17 with no gaps.
     */
    public static final int slide_right_out = 2131034129;
}
