/*
 * Hosts the main screen: a matches list in a content frame, a navigation drawer whose items pick a
 * filter for that list, a custom action bar, a share button, a banner ad and a timed interstitial.
 * The action bar's left button toggles the drawer, and its right button opens RankingsActivity. A
 * drawer click only records the chosen position and closes the drawer. The fragment is swapped
 * later, in the toggle's onDrawerClosed, and only when the recorded position differs from the one
 * last shown. onResume compares a timestamp stored in DataCache with DataCache.DELAY_BEFORE_AD and
 * schedules the interstitial, whose runnable stores a fresh timestamp.
 */
package com.lorsaza;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calronex.android.livetennis.R;
import com.lorsaza.data.Constants;
import com.lorsaza.data.DataCache;
import com.lorsaza.fragments.MatchesListFragment;
import com.lorsaza.fragments.PlayersListFragment;
import com.lorsaza.interfaces.ActionBarCallback;
import com.lorsaza.interfaces.NavigationDrawerCallback;
import com.lorsaza.logger.Logger;
import com.lorsaza.model.NdItem;
import com.lorsaza.ui.CustomActionBar;
import com.lorsaza.ui.DrawerMenu;
import com.lorsaza.utils.ActivityUtils;
import com.lorsaza.utils.AdUtils;
import com.lorsaza.utils.Animation;
import com.lorsaza.utils.LogAndToastAdListener;
import com.lorsaza.utils.Share;
import com.lorsaza.utils.StatusBar;

public class MainActivity extends FragmentActivity implements ActionBarCallback, NavigationDrawerCallback {

	/**
	 * currentDrawerItem is the position last chosen in the drawer, and previousDrawerItem is the
	 * position whose screen is showing, with -1 meaning none yet. onDrawerClosed compares the two
	 * to decide whether a new fragment is needed.
	 */
	private int currentDrawerItem = Constants.ND_POSITION_ALL;
	private int previousDrawerItem = -1;
	
	private AdView mAdView;
	private FrameLayout adHolder;
	
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private RelativeLayout mDrawerMenu;
	private LinearLayout mDrawerMenuContent;
	private CustomActionBar cab;
	private DrawerMenu dm;
	private Share share;
	private LinearLayout shareButton;

	
	private InterstitialAd interstitial;
	/**
	 * Kept so that a pending interstitialRunnable can be removed, both before a new one is posted
	 * in onResume and when the activity stops.
	 */
	private Handler interstitialAdHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		StatusBar.changeColour(this, getResources().getColor(R.color.action_bar_background_color));

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerMenu = (RelativeLayout) findViewById(R.id.menu_drawer);
        mDrawerMenuContent = (LinearLayout) findViewById(R.id.menu_drawer_content);
		
		// This activity receives both button clicks through ActionBarCallback: the drawer icon
		// sits on the left and the rankings icon on the right.
		cab = new CustomActionBar(this, getActionBar());
		cab.setCustomView(R.drawable.ic_drawer, R.drawable.action_bar_logo, R.drawable.rankings_icon, this);
		cab.setBackgroundColor(getResources().getColor(R.color.action_bar_background_color));
		cab.setHomeButtonEnabled(false);
        cab.setDisplayShowHomeEnabled(false);
        
        // Create a ActionBarDrawerToggle
        if(mDrawerLayout != null) {
	        // Created only when the layout contains a drawer, so mDrawerToggle is non-null exactly
	        // when mDrawerLayout is; every later use of the toggle checks mDrawerLayout first.
	        mDrawerToggle = new ActionBarDrawerToggle(
	            this, /* host Activity */
	            mDrawerLayout, /* DrawerLayout object */
	            R.string.drawer_open, /* "open drawer" description */
	            R.string.drawer_close /* "close drawer" description */
	            ) {
	
	            /** Called when a drawer has settled in a state (closed or opened). */
	            public void onDrawerClosed(View view) {
	            	// The screen changes only here, after the drawer has closed, never in the
	            	// click itself. Example: ALL is showing (previous = current = ALL) and the
	            	// user taps LIVE. selectItem sets current to LIVE and closes the drawer, this
	            	// check sees ALL != LIVE, and the live filter is shown. Tapping ALL while ALL
	            	// is showing changes nothing.
	            	if(previousDrawerItem != currentDrawerItem) {
	            		previousDrawerItem = currentDrawerItem;
	            		executeDrawerItemClick(currentDrawerItem);
	            	}
	            	
	               super.onDrawerClosed(view);
	            }
	
	            /** Called when a drawer has settled in a state (closed or opened). */
	            public void onDrawerOpened(View drawerView) {
	               super.onDrawerOpened(drawerView);
	            }
	
	        };
	
	        // Set the drawer toggle as the DrawerListener
	        mDrawerLayout.setDrawerListener(mDrawerToggle);
        }

        // Must run before selectItem, which needs dm to highlight the starting item; while dm is
        // null, selectItem does not record the position.
        initializeNavigationDrawerContent();
        
        // Marks the starting position as already shown, so the drawer close that selectItem
        // triggers does not replace the fragment added just below.
        previousDrawerItem = currentDrawerItem;
        selectItem(currentDrawerItem);
		
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first list gets no arguments, while showScreen always passes a "filter" value.
        ft.replace(R.id.content_frame, new MatchesListFragment());
        ft.commit();
		

        displayAd();

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_info) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        if(mDrawerLayout != null) {
        	// The mDrawerLayout check also guards mDrawerToggle, because the toggle exists only
        	// when the drawer does.
        	mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }
	
	@Override
	public void onLeftButtonClick() {
		if(mDrawerLayout != null) {
			// Toggles the drawer: it closes if open and opens otherwise.
			if(mDrawerLayout.isDrawerOpen(mDrawerMenu)) {
				mDrawerLayout.closeDrawer(mDrawerMenu);
			} else {
				mDrawerLayout.openDrawer(mDrawerMenu);
			}
		}
	}
	
	
	@Override
	public void onRightButtonClick() {
		Intent intent = new Intent(this, RankingsActivity.class);
		startActivity(intent);
		ActivityUtils.openAnimationFromRight(this);
	}
	
	/**
	 * Adds the drawer entries in display order. Each entry carries its Constants.ND_POSITION_*
	 * value, which comes back through onNavigationDrawerItemClick and is mapped to a filter in
	 * executeDrawerItemClick. The method then wires the share button.
	 */
	public void initializeNavigationDrawerContent() {
		dm = new DrawerMenu(this, mDrawerMenuContent, this);
		dm.addItem(new NdItem(getString(R.string.nd_item_all), false, Constants.ND_POSITION_ALL), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_live), false, Constants.ND_POSITION_LIVE), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_atp), false, Constants.ND_POSITION_ATP), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_wta), false, Constants.ND_POSITION_WTA), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_challenger), false, Constants.ND_POSITION_CHALLENGER), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_itf), false, Constants.ND_POSITION_ITF), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_singles), false, Constants.ND_POSITION_SINGLES), 0);
		dm.addItem(new NdItem(getString(R.string.nd_item_doubles), false, Constants.ND_POSITION_DOUBLES), 0);

		shareButton = (LinearLayout) findViewById(R.id.shareButtonsHolder);
		
		share = new Share(this);

		
		// Returning true for every event keeps this view receiving the gesture after ACTION_DOWN;
		// without that, ACTION_UP would not arrive here. The press animation runs on down, and the
		// release animation plus the share run on up.
		shareButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    
		        // ACTION_MASK strips the pointer-index bits, so the masked action can be compared
		        // with plain action constants.
		        switch (event.getAction() & MotionEvent.ACTION_MASK){
		        case MotionEvent.ACTION_DOWN:
		        	Animation.animateButtonPressed(v);
		        	break;
		        case MotionEvent.ACTION_UP:
		        	Animation.animateButtonReleased(v);
		        	
		        	share.share();
		        	
		            break;
		        }

		    return true;
			}
		});
	}
	

	/**
	 * The position is recorded only when dm exists, and then the drawer is closed; the fragment
	 * change itself follows from onDrawerClosed.
	 */
	private void selectItem(int position) {
		if(dm != null) {
			dm.setSelection(position);
			currentDrawerItem = position;
		} 
		
		if(mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mDrawerMenu);
		}
	}
	
	@Override
	public void onNavigationDrawerItemClick(int position) {
		
		selectItem(position);

	}
	
	// Maps a drawer position to the matches list filter
	private void executeDrawerItemClick(int position) {
		switch(position) {
		case Constants.ND_POSITION_ALL:
			showScreen(Constants.FILTER_ALL);
			break;
		case Constants.ND_POSITION_LIVE:
			showScreen(Constants.FILTER_LIVE);
			break;
		case Constants.ND_POSITION_ATP:
			showScreen(Constants.FILTER_ATP);
			break;
		case Constants.ND_POSITION_WTA:
			showScreen(Constants.FILTER_WTA);
        	break;
		case Constants.ND_POSITION_CHALLENGER:
			showScreen(Constants.FILTER_CHALLENGER);
			break;
		case Constants.ND_POSITION_ITF:
			showScreen(Constants.FILTER_ITF);
			break;
		case Constants.ND_POSITION_SINGLES:
			showScreen(Constants.FILTER_SINGLES);
			break;
		case Constants.ND_POSITION_DOUBLES:
			showScreen(Constants.FILTER_DOUBLES);
			break;
		// Unlike the filter cases, this case shows a players list and sets no custom animations.
		case Constants.ND_POSITION_ATP_RANKINGS:
			
 			PlayersListFragment plf = new PlayersListFragment();
 			
 			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
 			
 	        ft.replace(R.id.content_frame, plf);
 	        ft.commit();
        	break;
		}
	}
	
	private void showScreen(int filter) {
		// Builds a new fragment on every call, with the filter under the key "filter"; for
		// example, a LIVE drawer position arrives here as Constants.FILTER_LIVE.
		Fragment fragment = new MatchesListFragment();
		Bundle args = new Bundle();
		args.putInt("filter", filter);
		fragment.setArguments(args);
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Must be set before replace for the slide animations to apply to that operation.
		ft.setCustomAnimations( R.anim.slide_in_right, R.anim.slide_out_left);
        ft.replace(R.id.content_frame, fragment);
        ft.commit();
	}
	
	/**
	 * Called from interstitialRunnable. Each call builds a new InterstitialAd, and its listener
	 * shows the ad as soon as it loads; the super call keeps LogAndToastAdListener's own handling.
	 */
	private void initInterstitialAd() {
	    // Create the interstitial
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getString(R.string.ad_unit_id_interstitial));
	
	    interstitial.setAdListener(new LogAndToastAdListener(this) {
	    	@Override
	    	public void onAdLoaded() {
	    	  super.onAdLoaded();
	    	  if (interstitial.isLoaded()) {
	    	    interstitial.show();
	    	  }
	    	}
	  	});
	  	
	    interstitial.loadAd(AdUtils.createAdRequest());

	}
	
	

	
	@Override
	protected void onPause() {
	  // The banner is paused before super.onPause and resumed after super.onResume.
	  if (mAdView != null) {
		  mAdView.pause();
	  }
	  super.onPause();
	}
	
	

	@Override
	protected void onResume() {
	  super.onResume();
	  
	  if (mAdView != null) {
		  mAdView.resume();
	  }
	  
	  // On the first resume with nothing stored, the current time is saved, so the first
	  // interstitial waits a full DELAY_BEFORE_AD.
	  if(DataCache.getAdTime(this) == 0)  {  //If we have no stored time
	      DataCache.setAdTime(this, System.currentTimeMillis() );  
	      }

	      // DELAY_BEFORE_AD = 8 hours
	      Logger.info("Ad delay", Long.toString(System.currentTimeMillis() - DataCache.getAdTime(this)) +
	              " > " + Long.toString(DataCache.DELAY_BEFORE_AD) + " " + Boolean.toString(System.currentTimeMillis() - DataCache.getAdTime(this) > DataCache.DELAY_BEFORE_AD));

		  // DELAY_BEFORE_AD is 8 hours. The ad starts SHOW_AD_AFTER (10 s)
		  // later. onStop cancels it if the activity leaves first, and the stored time stays old,
		  // so the next resume tries again.
		  if(DataCache.getAdTime(this) != 0 && System.currentTimeMillis() - DataCache.getAdTime(this) > DataCache.DELAY_BEFORE_AD ) { 
			  // IF we have a stored time AND if our stored time has been a certain time ago
			  // show an interstitial
		      if(interstitialAdHandler != null) {
		    	  // Example: with a stored time T, a resume at T + DELAY_BEFORE_AD + 1 ms passes
		    	  // the test and posts the runnable. Removing any pending run first keeps repeated
		    	  // resumes from queuing two interstitials.
		    	  interstitialAdHandler.removeCallbacks(interstitialRunnable);
		      }
		      // new Handler() binds to the calling thread's looper, which is the main thread in
		      // onResume, so the runnable runs on the UI thread.
		      interstitialAdHandler = new Handler();
			  interstitialAdHandler.postDelayed(interstitialRunnable, Constants.SHOW_AD_AFTER);
		  }
	  
	}

	@Override
	protected void onDestroy() {
	  if (mAdView != null) {
	    mAdView.destroy();
	  }
	  super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(interstitialAdHandler != null) {
			interstitialAdHandler.removeCallbacks(interstitialRunnable);
		}
	}
	
	
	/**
	 * Starts the interstitial load and stores the current time, so the next one is due only after
	 * another DELAY_BEFORE_AD. The time is stored whether or not the ad later loads.
	 */
	private Runnable interstitialRunnable = new Runnable() { 
	      public void run() { 
	    	  initInterstitialAd();
	    	  DataCache.setAdTime(MainActivity.this, System.currentTimeMillis() ); //Store the current time
	      } 
	    };
	    
	    
	/**
	 * The holder stays hidden until the first banner loads, and the listener then makes it
	 * visible. This is called once, from onCreate, and the created AdView is paused, resumed and
	 * destroyed with the activity.
	 */
	public void displayAd() {
		
		adHolder = (FrameLayout) findViewById(R.id.adHolder);
		adHolder.setVisibility(View.GONE);
		
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		
		mAdView.setAdListener(new AdListener() {
        	@Override
        	public void onAdLoaded() {
        	  super.onAdLoaded();
        	  if(adHolder != null) adHolder.setVisibility(View.VISIBLE);
        	
        	}
      	});
		adHolder.addView(mAdView);
		
		// A plain request, while the interstitial uses AdUtils.createAdRequest.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		mAdView.loadAd(adRequest);
	}


}
