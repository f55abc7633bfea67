/*
 * Public-field item for a wheel picker: the shown text, its value, and whether it may be picked.
 */
package com.fendatix.dk.bean;

/**
 * 滚轮选择项
 */
public class ItemDataObject {
    public String itemText;
    public String itemValue;
    public boolean isCanSelected;
}
