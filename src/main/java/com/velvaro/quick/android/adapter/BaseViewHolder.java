/*
 * Caches the child views of one list row by id, so each findViewById lookup happens once per row.
 * It also offers setters that cast the found view to TextView or ImageView.
 */
package com.velvaro.quick.android.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list item, found by id once and kept in the item view's tag.
 */
public class BaseViewHolder {

	private final SparseArray<View> views = new SparseArray<View>();
	final View itemView;

	BaseViewHolder(View itemView) {
		this.itemView = itemView;
		// The tag is how SuperAdapter gets this holder back from a recycled row.
		itemView.setTag(this);
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			// A missing id stores null, which reads as a miss, so the id is searched again on the
			// next call.
			views.put(viewId, view);
		}
		return view;
	}

	public void setText(int viewId, CharSequence text) {
		((TextView) getView(viewId)).setText(text);
	}

	public void setTextColor(int viewId, int color) {
		((TextView) getView(viewId)).setTextColor(color);
	}

	public void setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
	}

	public void setVisibility(int viewId, int visibility) {
		getView(viewId).setVisibility(visibility);
	}

	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
	}
}
