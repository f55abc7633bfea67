/*
 * Backs a list view with its own copy of the items and builds each row through BaseViewHolder.
 * getView inflates a row only when no recycled one is given; otherwise it reuses the holder stored
 * in the row's tag. It always calls onBind. The mutators change the copy and call
 * notifyDataSetChanged.
 */
package com.velvaro.quick.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a copy of the given items, with one item layout or the layouts of an
 * IMultiItemViewType. Subclasses fill each item in onBind.
 */
public abstract class SuperAdapter<T> extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<T> data;
	/**
	 * Read only when multiItemViewType is null; the multi-type constructor leaves it at 0.
	 */
	private int layoutResId;
	private IMultiItemViewType<T> multiItemViewType;

	public SuperAdapter(Context context, List<T> data, int layoutResId) {
		this.inflater = LayoutInflater.from(context);
		// A copy, so later changes to the caller's list do not reach the adapter.
		this.data = new ArrayList<T>(data);
		this.layoutResId = layoutResId;
	}

	public SuperAdapter(Context context, List<T> data, IMultiItemViewType<T> multiItemViewType) {
		this.inflater = LayoutInflater.from(context);
		this.data = new ArrayList<T>(data);
		this.multiItemViewType = multiItemViewType;
	}

	protected abstract void onBind(int viewType, BaseViewHolder holder, int position, T item);

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return multiItemViewType == null ? 1 : multiItemViewType.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return multiItemViewType == null ? 0 : multiItemViewType.getItemViewType(position, getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		BaseViewHolder holder;
		if (convertView == null) {
			// A recycled row given by the list has the same view type, so its layout already
			// matches.
			int layoutId = multiItemViewType == null ? layoutResId : multiItemViewType.getLayoutId(viewType);
			// Inflated with the parent so it gets layout params, but not attached; the list adds
			// it.
			holder = new BaseViewHolder(inflater.inflate(layoutId, parent, false));
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// onBind runs for new and recycled rows alike, so it must set every view it uses, or old
		// values stay visible.
		onBind(viewType, holder, position, getItem(position));
		return holder.itemView;
	}

	public List<T> getAllData() {
		// Returns the live list; changes made through it are shown only after
		// notifyDataSetChanged.
		return data;
	}

	public void replaceAll(List<T> items) {
		data.clear();
		data.addAll(items);
		notifyDataSetChanged();
	}

	public void addAll(List<T> items) {
		data.addAll(items);
		notifyDataSetChanged();
	}

	public void remove(T item) {
		data.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}
}
