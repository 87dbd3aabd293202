/*
 * Builds a navigation drawer by appending inflated section headers, items and optional dividers to
 * a LinearLayout in call order. Each item is remembered with its text view and selection
 * indicator. setSelection later shows the indicator of the item whose NdItem position matches and
 * hides the rest. Clicks report the NdItem position, not the order of addition, to the callback.
 */
package com.lorsaza.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.interfaces.NavigationDrawerCallback;
import com.lorsaza.model.NdItem;

import java.util.ArrayList;

public class DrawerMenu {
	
	private LayoutInflater layoutInflater;
	private LinearLayout parentView;
	/**
	 * Holds items only; sections and dividers are added to the layout but not tracked.
	 */
	private ArrayList<NavigationDrawerItemView> items;
	private NavigationDrawerCallback navDrawerCallback;
	private Context context;
	
	public DrawerMenu(Context context, LinearLayout parentView, NavigationDrawerCallback navDrawerCallback){
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.parentView = parentView;
		this.context = context;
		this.navDrawerCallback = navDrawerCallback;
		items = new ArrayList<NavigationDrawerItemView>();

	}

	public void addSection(String title) {
		RelativeLayout sectionHolder = (RelativeLayout) layoutInflater.inflate(R.layout.drawer_menu_section_layout, null);
		TextView section = (TextView)sectionHolder.findViewById(R.id.section);
		if(title != null){
			section.setText(title);
		}
		parentView.addView(sectionHolder);
	}
	
	/**
	 * Zero for icon or padding means none, so these overloads give an item without an icon and
	 * with the layout's own padding.
	 */
	public void addItem(final NdItem ndi){
		addItem(ndi, 0, 0, 0);
	}
	
	public void addItem(final NdItem ndi, int iconResourceId) {
		addItem(ndi, iconResourceId, 0, 0);
	}

	public void addItem(final NdItem ndi, int iconResourceId, int paddingVertical, int paddingHorizontal) {

		if(ndi!=null) {
			RelativeLayout itemHolder = (RelativeLayout) layoutInflater.inflate(R.layout.drawer_menu_item_layout, null);
			TextView item = (TextView)itemHolder.findViewById(R.id.item);
			if(paddingVertical != 0 || paddingHorizontal != 0){
				// Padding applies to left, top and bottom, with right set to 0; vertical 10 and
				// horizontal 20 give left 20, top 10, bottom 10.
				item.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical);
			}
			if(ndi.getText() != null){
				item.setText(ndi.getText());
			}
			if(iconResourceId != 0){
				item.setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0, 0, 0);
			}
			item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(navDrawerCallback != null){
						navDrawerCallback.onNavigationDrawerItemClick(ndi.getPosition());
					}
				}
			});
			
			parentView.addView(itemHolder);
			ImageView selectionIndicator = (ImageView)itemHolder.findViewById(R.id.selectionIndicator);
			items.add(new NavigationDrawerItemView(item, selectionIndicator, ndi));
			
			// The divider goes after the item and uses the action bar color at the divider
			// dimension's height.
			if(ndi.isDivider()){
				ImageView imageView = new ImageView(context);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.drawer_menu_item_divider_height)));
				imageView.setBackgroundColor(context.getResources().getColor(R.color.action_bar_background_color));
				parentView.addView(imageView);
			}
		}
	}
	
	/**
	 * Matches by NdItem position, so a position that no item has hides the indicators; INVISIBLE
	 * keeps the indicator's space so the text does not shift.
	 */
	public void setSelection(int position){
		for (int i = 0; i < items.size(); i++) {
			TextView view = items.get(i).getView();
			ImageView selectionIndicator = items.get(i).getSelectionIndicator();
			NdItem item = items.get(i).getItem();
			
			if(item!=null && view != null) {
				if(item.getPosition() == position){
					selectionIndicator.setVisibility(View.VISIBLE);
				} else {
					selectionIndicator.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
