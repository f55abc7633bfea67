/*
 * Mutable public-field holder handed to WheelListener callbacks together with an index.
 */
package com.fendatix.dk.ui.widget;

/**
 * 滚轮上的一项：位置、显示文字和取值
 */
public class WheelItem {
    public int index;
    public String label;
    public String value;

    public WheelItem(int index, String label, String value) {
        this.index = index;
        this.label = label;
        this.value = value;
    }
}
