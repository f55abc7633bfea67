/*
 * getItemViewType must return values from 0 to getViewTypeCount() - 1, as BaseAdapter requires.
 */
package com.velvaro.quick.android.adapter;

/**
 * Chooses the view type of each item of a SuperAdapter and the layout of each type.
 */
public interface IMultiItemViewType<T> {
	int getItemViewType(int position, T item);

	int getViewTypeCount();

	int getLayoutId(int viewType);
}
