/*
 * Wraps an ActionBar to set title, color and home or up buttons, or to replace the title area with
 * an inflated custom layout. In that layout the left and right icons forward clicks to an
 * ActionBarCallback. The constructor calls init with neutral arguments, which changes nothing. The
 * latest custom layout is kept so updateCustomTitle can change its text later; calling either
 * setCustomView again inflates a fresh layout and replaces it.
 */
package com.lorsaza.ui;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.interfaces.ActionBarCallback;

public class CustomActionBar {
	
	/**
	 * Set only by the logo overload of setCustomView or by setLeftIcon; the title overload leaves
	 * it unchanged.
	 */
	private ImageView leftIcon;
	
	/**
	 * @return the leftIcon
	 */
	public ImageView getLeftIcon() {
		return leftIcon;
	}

	/**
	 * @param leftIcon the leftIcon to set
	 */
	public void setLeftIcon(ImageView leftIcon) {
		this.leftIcon = leftIcon;
	}

	private ActionBar actionBar;
	
	private Context context;
	
	/**
	 * Last inflated custom layout; null until a setCustomView call runs with a non-null actionBar.
	 */
	private RelativeLayout customTitleView;
	
	public CustomActionBar(Context context, ActionBar actionBar){
		this.actionBar = actionBar;
		this.context = context;
		
		init(null, 0, false, false, false);
	}
	
	/**
	 * Only applies what is given: a non-null title, a color above zero and true flags. False flags
	 * do not turn anything off, so this cannot undo an earlier setting.
	 */
	public void init(String title, int bgrColor, boolean displayHomeButton, boolean enableHomeButton, boolean enableBackButton){
		if(actionBar!=null) {
			if(title != null){
				actionBar.setTitle(title);
			}
			if(bgrColor > 0){
				actionBar.setBackgroundDrawable(new ColorDrawable(bgrColor));
			}
			if(displayHomeButton){
				actionBar.setDisplayShowHomeEnabled(true);
			}
			if(enableHomeButton){
				actionBar.setHomeButtonEnabled(enableHomeButton);
			}
			if(enableBackButton){
				actionBar.setDisplayHomeAsUpEnabled(enableBackButton);
			}
		}
	}
	
	/**
	 * Inflates without a parent, so the MATCH_PARENT parameters are supplied when the view is
	 * attached; the default title is hidden so only the custom one shows. A null title hides the
	 * centre text, and a null callback makes the icons do nothing.
	 */
	public void setCustomView(int resourceIdLeft, String title, int resourceIdRight, final ActionBarCallback callback){
		
		if(actionBar!=null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			customTitleView = (RelativeLayout) inflater.inflate(R.layout.action_bar_title_layout, null);
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
			        ActionBar.LayoutParams.MATCH_PARENT,
			        ActionBar.LayoutParams.MATCH_PARENT);
			TextView tvTitle = (TextView) customTitleView.findViewById(R.id.centerTitle);
			if(title != null){
				tvTitle.setText(title);
				tvTitle.setVisibility(View.VISIBLE);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			
			ImageView leftIcon = (ImageView) customTitleView.findViewById(R.id.leftIcon);
			leftIcon.setImageResource(resourceIdLeft);
			leftIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(callback!=null){
						callback.onLeftButtonClick();
					}
				}
			});
			
			ImageView rightIcon = (ImageView) customTitleView.findViewById(R.id.rightIcon);
			rightIcon.setImageResource(resourceIdRight);
			rightIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(callback!=null){
						callback.onRightButtonClick();
					}
				}
			});
			
			actionBar.setCustomView(customTitleView, layout);
		}
		
	}
	
	public void setCustomView(int resourceIdLeft, int resourceIdCenter, int resourceIdRight, final ActionBarCallback callback){
		
		if(actionBar!=null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			customTitleView = (RelativeLayout) inflater.inflate(R.layout.action_bar_title_layout, null);
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
			        ActionBar.LayoutParams.MATCH_PARENT,
			        ActionBar.LayoutParams.MATCH_PARENT);
			ImageView logo = (ImageView) customTitleView.findViewById(R.id.centerLogo);
			// A resource id of 0 means no logo and hides the view.
			if(resourceIdCenter != 0){
				logo.setImageResource(resourceIdCenter);
				logo.setVisibility(View.VISIBLE);
			} else {
				logo.setVisibility(View.GONE);
			}
			
			// Stored in the field, unlike in the title overload, so getLeftIcon returns this view
			// afterwards.
			leftIcon = (ImageView) customTitleView.findViewById(R.id.leftIcon);
			leftIcon.setImageResource(resourceIdLeft);
			leftIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(callback!=null){
						callback.onLeftButtonClick();
					}
				}
			});
			
			ImageView rightIcon = (ImageView) customTitleView.findViewById(R.id.rightIcon);
			rightIcon.setImageResource(resourceIdRight);
			rightIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(callback!=null){
						callback.onRightButtonClick();
					}
				}
			});
			
			actionBar.setCustomView(customTitleView, layout);
		}
		
	}
	
	/**
	 * Has an effect only after setCustomView; it looks up the centre title in the current layout
	 * and ignores a null title without changing visibility.
	 */
	public void updateCustomTitle(String title){
		if(customTitleView != null) {
			TextView tvTitle = (TextView) customTitleView.findViewById(R.id.centerTitle);
			if(title != null){
				tvTitle.setText(title);
			}
		}
	}
	
	/**
	 * These setters call actionBar directly and require it to be non-null, unlike init and the
	 * custom view methods.
	 */
	public void setDisplayShowHomeEnabled(boolean displayShowHomeEnabled){
		actionBar.setDisplayShowHomeEnabled(displayShowHomeEnabled);
	}
	
	public void setHomeButtonEnabled(boolean homeButtonEnabled){
		actionBar.setHomeButtonEnabled(homeButtonEnabled);
	}
	
	public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled){
		actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
	}
	public void setBackgroundColor(int color){
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}
	public void setDisplayShowTitleEnabled(boolean displayShowTitleEnabled){
		actionBar.setDisplayShowTitleEnabled(displayShowTitleEnabled);
	}
	
	public void setTitle(String title){

	}

	/**
	 * Sets the bar's icon from a drawable resource id.
	 */
	public void setHomeButton(int resourceId){
		if(actionBar!=null) {
			actionBar.setIcon(resourceId);
		}
	}
}
