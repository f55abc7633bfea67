/*
 * Supplies IDs for custom XML attributes in block 0x7F01. 2130771968 minus 0x7F000000 (2130706432)
 * is 65536, or 0x010000, so each value is that base plus an entry index. These are static final
 * int constants, so Java copies each value into any class compiled against it.
 */
package com.fendatix.app;

public final class R$attr {
    public static final int animate = 2130771994;
    /**
     * borderRadius holds entry 0 (2130771968 minus 2130771968) while type holds entry 1, so the
     * numbering here does not follow the alphabetical order of the fields.
     */
    public static final int borderRadius = 2130771968;
    public static final int borderWidth = 2130771989;
    /**
     * isEnable has the highest value, entry 37 (2130772005 minus 2130771968). The 38 fields
     * therefore cover entries 0 to 37, each used once.
     */
    public static final int isEnable = 2130772005;
    public static final int itemNumber = 2130772000;
    public static final int lineColor = 2130772001;
    public static final int lineHeight = 2130772002;
    /**
     * Java code refers to these constants by name, so maskHight and unitHight must be spelled
     * exactly as written wherever they are used.
     */
    public static final int maskHight = 2130772003;
    public static final int noEmpty = 2130772004;
    public static final int normalTextColor = 2130771995;
    public static final int normalTextSize = 2130771996;
    public static final int offBorderColor = 2130771990;
    public static final int offColor = 2130771991;
    public static final int onColor = 2130771992;
    /**
     * The 19 ptr-prefixed fields take the consecutive entries 2 to 20.
     * ptrRefreshableViewBackground is 2130771970 (entry 2) and ptrDrawableBottom is 2130771988
     * (entry 20), so no other attribute falls between them.
     */
    public static final int ptrAdapterViewBackground = 2130771986;
    public static final int ptrAnimationStyle = 2130771982;
    public static final int ptrDrawable = 2130771976;
    public static final int ptrDrawableBottom = 2130771988;
    public static final int ptrDrawableEnd = 2130771978;
    public static final int ptrDrawableStart = 2130771977;
    public static final int ptrDrawableTop = 2130771987;
    public static final int ptrHeaderBackground = 2130771971;
    public static final int ptrHeaderSubTextColor = 2130771973;
    public static final int ptrHeaderTextAppearance = 2130771980;
    public static final int ptrHeaderTextColor = 2130771972;
    public static final int ptrListViewExtrasEnabled = 2130771984;
    public static final int ptrMode = 2130771974;
    public static final int ptrOverScroll = 2130771979;
    public static final int ptrRefreshableViewBackground = 2130771970;
    public static final int ptrRotateDrawableWhilePulling = 2130771985;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771983;
    public static final int ptrShowIndicator = 2130771975;
    public static final int ptrSubHeaderTextAppearance = 2130771981;
    public static final int selectedTextColor = 2130771997;
    public static final int selectedTextSize = 2130771998;
    public static final int spotColor = 2130771993;
    public static final int type = 2130771969;
    public static final int unitHight = 2130771999;
}
