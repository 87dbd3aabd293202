/*
 * Shows ATP and WTA player rankings in two swipeable tabs, with a banner ad. onResume requests the
 * rankings through the shared Volley queue when both lists are empty, tagging the request with TAG
 * so that onStop can cancel it. A successful response refills the lists and builds the pager; an
 * error status shows an error layout whose reload icon retries.
 */
package com.lorsaza;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calronex.android.livetennis.R;
import com.lorsaza.adapters.PagerAdapter;
import com.lorsaza.google.analytics.GoogleAnalyticsManager;
import com.lorsaza.interfaces.ActionBarCallback;
import com.lorsaza.model.PlayerRankings;
import com.lorsaza.networking.ApiExecutor;
import com.lorsaza.networking.ApiHandler;
import com.lorsaza.networking.NetworkManager;
import com.lorsaza.networking.response.RankingsResponse;
import com.lorsaza.ui.CustomActionBar;
import com.lorsaza.ui.PagerSlidingTabStrip;
import com.lorsaza.utils.ActivityUtils;
import com.lorsaza.utils.StatusBar;

import java.util.ArrayList;

public class RankingsActivity extends FragmentActivity implements View.OnClickListener, ActionBarCallback, ApiHandler.GetRankingsHandler {
	
	private static final String TAG = "RankingsActivity";
	
	private CustomActionBar cab;
	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	private PagerAdapter adapter;
	
	private ProgressBar progressBar;
	private LinearLayout errorLayout;
	private TextView title;
	private TextView description;
	private ImageView reload;
	
	/**
	 * Created once in onCreate and cleared and refilled on each success, so the same list objects
	 * stay in use across reloads.
	 */
	private ArrayList<PlayerRankings> atpPlayers;
	private ArrayList<PlayerRankings> wtaPlayers;
	
	private AdView mAdView;
	private FrameLayout adHolder;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rankings);
		
		StatusBar.changeColour(this, getResources().getColor(R.color.action_bar_background_color));
		
		atpPlayers = new ArrayList<PlayerRankings>();
		wtaPlayers = new ArrayList<PlayerRankings>();
		

		initActionBar();
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		title = (TextView) findViewById(R.id.title);
		description = (TextView) findViewById(R.id.description);
		reload = (ImageView) findViewById(R.id.reload);
		
		reload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideError();
				executeGetRankings();
			}
		});
		
		setFonts();
		
		displayAd();
		
		GoogleAnalyticsManager.trackScreen("rankings", RankingsActivity.this);

	}
	

	@Override
	protected void onResume() {
	  super.onResume();
	  if (mAdView != null) {
		  mAdView.resume();
	  }
	  
		// Fetches only while both lists are empty, so a return to the activity after a success
		// does not refetch. After a failure, or after onStop cancelled the request, the lists are
		// still empty and the next resume retries.
		if(atpPlayers.size() == 0 && wtaPlayers.size() == 0) {
			executeGetRankings();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	  if (mAdView != null) {
		    mAdView.destroy();
		  }
	}
	
	
	
	/**
	 * Runs after each successful response and builds a new adapter each time, so the tabs reflect
	 * the refilled lists.
	 */
	protected void initialize() {
		
		
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		
		adapter = new PagerAdapter(getSupportFragmentManager(), this);
		adapter.setAtpPlayers(atpPlayers);
		adapter.setWtaPlayers(wtaPlayers);
		
		pager.setAdapter(adapter);

		// Converts 4 dp to pixels for the current screen; for example, a density of 2.0 gives a
		// margin of 8 px.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		pager.setPageMargin(pageMargin);

		tabs.setBackgroundColor(getResources().getColor(
				R.color.tab_background_color));
		tabs.setTextColor(getResources().getColor(R.color.tab_text_color));
		tabs.setIndicatorColor(getResources().getColor(R.color.tab_indicator_color));
		tabs.setDividerColor(getResources().getColor(R.color.tab_background_color));
		tabs.setUnderlineColor(Color.TRANSPARENT);
		// getDimension returns pixels as a float, and the cast truncates them.
		tabs.setTextSize((int) getResources().getDimension(
				R.dimen.tab_title_size));

		// Must follow pager.setAdapter, because the strip takes its tabs from the pager's adapter.
		tabs.setViewPager(pager);

	}
	
	protected void initActionBar() {
		cab = new CustomActionBar(this, getActionBar());
		cab.setCustomView(R.drawable.back_icon, getString(R.string.player_rankings), 0, this);
		cab.setBackgroundColor(getResources().getColor(R.color.action_bar_background_color));
		cab.setHomeButtonEnabled(false);
        cab.setDisplayShowHomeEnabled(false);
	}
	
	protected void setFonts() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onLeftButtonClick() {
		close();
	}

	@Override
	public void onRightButtonClick() {
	}
	
	
	  /**
	   * Goes through close instead of super, so a back press leaves with the same left-side
	   * animation as the action bar's back button.
	   */
	  @Override
	  public void onBackPressed() {
		  close();
	  }
	  
	  private void showProgressBar() {
		  if(progressBar != null) {
			  progressBar.setVisibility(View.VISIBLE);
		  }
	  }
	  
	  private void hideProgressBar() {
		  if(progressBar != null) {
			  progressBar.setVisibility(View.GONE);
		  }
	  }
	  
	  /**
	   * finish comes first, and then the closing animation from ActivityUtils is applied.
	   */
	  public void close() {
				finish();
				ActivityUtils.closeAnimationToLeft(this);
	  }
	  
	  
		@Override
		protected void onStop() {
			super.onStop();
			
			// Cancels only the requests tagged with TAG, leaving other users of the shared queue
			// alone.
			RequestQueue rq = NetworkManager.getInstance(this).getRequestQueue();
			if(rq != null) {
				rq.cancelAll(TAG);
			}
		}

		/**
		 * Called with the rankings response. A null result only hides the progress bar and the
		 * error, showing neither the lists nor an error. A status other than 200 shows the general
		 * error.
		 */
		@Override
		public void handleGetRankingResponse(RankingsResponse result) {
			hideProgressBar();
			hideError();
			
			if(result != null) {
				if(result.getStatusCode() != 200) {
					showError(getString(R.string.general_error_title), getString(R.string.general_internet_error));
				} else {
					
					ArrayList<PlayerRankings> atpPlayersArr = result.getAtp();
					
					// A null array leaves that tour's previous contents in place instead of
					// clearing them.
					if(atpPlayersArr != null) {
						atpPlayers.clear();
						for(PlayerRankings res: atpPlayersArr) {
							atpPlayers.add(res);
						}
					}
					
					ArrayList<PlayerRankings> wtaPlayersArr = result.getWta();
					
					if(wtaPlayersArr != null) {
						wtaPlayers.clear();
						for(PlayerRankings res: wtaPlayersArr) {
							wtaPlayers.add(res);
						}
					}
					
					initialize();
				}
			}
			

		}

		
		@Override
		protected void onPause() {
		  super.onPause();
		  if (mAdView != null) {
			  mAdView.pause();
		  }
		}

		
		/**
		 * Depends on the views looked up in onCreate; the error layout stays visible until
		 * hideError runs on retry or on the next response.
		 */
		private void showError(String title, String description) {
		  	 this.title.setText(title);
		  	 this.description.setText(description);
		  	 errorLayout.setVisibility(View.VISIBLE);
		   }
		   
		   private void hideError() {
		  	 errorLayout.setVisibility(View.GONE);
		   }
		   
		   /**
		    * Hides any error and shows the progress bar before queuing. This activity serves as
		    * both the context and the handler, so the result comes back through
		    * handleGetRankingResponse.
		    */
		   private void executeGetRankings()  {
		  	 
		  	 hideError();
		  	 showProgressBar();
		  	 
		  	 NetworkManager.getInstance(this).addToRequestQueue(ApiExecutor.createRankingsRequest(this, this).setTag(TAG));
		   }
		   
		   /**
		    * Works the same way as the banner in MainActivity: the holder stays hidden until an ad
		    * loads, and the AdView is paused, resumed and destroyed with this activity.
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
				
				AdRequest adRequest = new AdRequest.Builder().build();
				
				mAdView.loadAd(adRequest);
		   }
}
