/*
 * Plain holder that ties a navigation drawer row's TextView and its selection indicator ImageView
 * to the NdItem it shows; it has no logic beyond getters and setters, and each field can be
 * replaced after construction.
 */
package com.lorsaza.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.model.NdItem;

public class NavigationDrawerItemView {
	private TextView view;
	private NdItem item;
	private ImageView selectionIndicator;

	public NavigationDrawerItemView(TextView view, ImageView selectionIndicator, NdItem item) {
		setView(view);
		setItem(item);
		
		this.selectionIndicator = selectionIndicator;
	}
	public ImageView getSelectionIndicator() {
		return selectionIndicator;
	}

	public void setSelectionIndicator(ImageView selectionIndicator) {
		this.selectionIndicator = selectionIndicator;
	}

	public TextView getView() {
		return view;
	}

	public void setView(TextView view) {
		this.view = view;
	}

	public NdItem getItem() {
		return item;
	}

	public void setItem(NdItem item) {
		this.item = item;
	}
}
