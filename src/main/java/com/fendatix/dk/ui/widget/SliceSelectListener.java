package com.fendatix.dk.ui.widget;

/**
 * 用于通知Slice的选中与未选中事件。
 */
public interface SliceSelectListener {
	
	/**
	 * 选中或取消选中
	 * @param select 为true，表示选中，false表示取消时选中
	 */
	public void onSelectedChanged(boolean select);

}
