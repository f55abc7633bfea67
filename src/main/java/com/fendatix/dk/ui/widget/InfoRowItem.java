/*
 * Plain row description read by UITableView.reload. A value of -1 in icon or valueIcon means none:
 * the image is hidden, or the value keeps its layout background.
 */
package com.fendatix.dk.ui.widget;

/**
 * UITableView的一行：图标、标题、副标题、右侧的值及其背景图标、可否点击、行标识
 */
public class InfoRowItem {
    int icon;
    String title;
    String subtitle;
    String value;
    int valueIcon;
    boolean clickable;
    /**
     * Set as the row view's tag, so findViewWithTag and click handlers can identify the row.
     */
    String tag;

    public InfoRowItem(int icon, String title, String subtitle, String value, int valueIcon, boolean clickable, String tag) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.valueIcon = valueIcon;
        this.clickable = clickable;
        this.tag = tag;
    }

    public InfoRowItem(int icon, String title, String subtitle, String value, boolean clickable, String tag) {
        // Same row with no value background (valueIcon -1).
        this(icon, title, subtitle, value, -1, clickable, tag);
    }

    public InfoRowItem(String title, String subtitle, String value, String tag) {
        // No icon and no value background, and always clickable, so the row shows a chevron and
        // receives clicks.
        this(-1, title, subtitle, value, -1, true, tag);
    }

    public String getTag() {
        return tag;
    }
}
