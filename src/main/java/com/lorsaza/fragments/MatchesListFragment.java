/*
 * Shows matches grouped into category sections, narrowed by the filter argument and by the text in
 * the search field. Data starts from the Scores singleton's categories. Fresh data comes from
 * NetworkService as a broadcast carrying a HomeResponse, which replaces the categories and
 * rebuilds the adapter. While resumed, the fragment either starts the service once (when nothing
 * is cached) or polls it at a fixed rate on a one-thread scheduler, moving to the UI thread for
 * each tick. Pull-to-refresh and the reload button start the service by hand; onPause unregisters
 * the receiver and cancels polling, and onDestroy shuts the scheduler down.
 */
package com.lorsaza.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.NetworkService;
import com.lorsaza.adapters.MatchesListAdapter;
import com.lorsaza.adapters.MatchesListMainAdapter;
import com.lorsaza.data.Constants;
import com.lorsaza.google.analytics.GoogleAnalyticsManager;
import com.lorsaza.interfaces.DrawableClickListener;
import com.lorsaza.model.Category;
import com.lorsaza.model.Match;
import com.lorsaza.model.Scores;
import com.lorsaza.networking.response.HomeResponse;
import com.lorsaza.ui.CustomEditTextView;
import com.lorsaza.utils.SoftKeyboard;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MatchesListFragment extends ListFragmentPaging implements AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

	/**
	 * Source data for each rebuild; seeded from Scores in onCreate and replaced by each successful
	 * response.
	 */
	private ArrayList<Category>			categories;

	private ProgressBar					progressBar;

	/**
	 * Sectioned adapter, recreated on each initList call.
	 */
	private MatchesListMainAdapter		mlma;

	private TextView					empty;

	private TextView					title;

	private TextView					description;

	private LinearLayout				errorLayout;

	/**
	 * Replaced by the "filter" argument when arguments exist. FILTER_LIVE selects the
	 * no-live-matches message.
	 */
	private int							filter	= Constants.FILTER_ALL;

	/**
	 * Holds only the adapter of the last section built by initList.
	 */
	private MatchesListAdapter			adapter;

	private CustomEditTextView			searchField;

	private SwipeRefreshLayout			swipeLayout;

	private ImageView					reload;

	private TextView					subtitle;

	private AsyncTask<?, ?, ?>			processing;

	private Scores						scores;

	/**
	 * One-thread pool created in onCreate and shut down in onDestroy; onResume schedules the
	 * polling task on it.
	 */
	private ScheduledExecutorService	scheduler;

	/**
	 * Handle to the polling task so onPause can cancel it; each resume with cached data schedules
	 * a new one.
	 */
	private ScheduledFuture<?>			liveMatchesListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			filter = bundle.getInt("filter");
		}

		categories = Scores.getInstance().getCategories();

		scheduler = Executors.newScheduledThreadPool(1);

		GoogleAnalyticsManager.trackScreen(filter, getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.match_list_fragment_layout, container, false);

		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.progress_bar_green_color, R.color.progress_bar_yellow_color);

		empty = (TextView) view.findViewById(R.id.empty);
		// The empty message depends on the filter but stays hidden until initList finds no rows.
		if (filter == Constants.FILTER_LIVE) {
			empty.setText(getString(R.string.general_no_live_matches));
		} else {
			empty.setText(getString(R.string.general_no_matches));
		}
		empty.setVisibility(View.GONE);

		initialize(view);

		return view;
	}

	private void initialize(View view) {

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

		empty = (TextView) view.findViewById(R.id.empty);

		subtitle = (TextView) view.findViewById(R.id.subtitle);
		subtitle.setText(Scores.getTitleByFilter(filter, getActivity()));

		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.description);

		reload = (ImageView) view.findViewById(R.id.reload);
		reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retries with the visible spinner and clears the saved position so the rebuilt
				// list starts at the top.
				hideError();
				empty.setVisibility(View.GONE);
				executeService(true);
				resetScrollPosition();
			}
		});

		searchField = (CustomEditTextView) view.findViewById(R.id.searchField);
		searchField.addTextChangedListener(this);
		searchField.setDrawableClickListener(new DrawableClickListener() {

			@Override
			public void onClick(DrawablePosition target) {
				switch (target) {
				// Tapping the right-hand clear icon empties the field, which fires onTextChanged
				// and rebuilds the unfiltered list.
				case RIGHT:
					searchField.setText("");
					break;

				default:
					break;
				}

			}

		});

		SoftKeyboard.hide(getActivity(), searchField);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The super call attaches the scroll listener; initList then shows any categories already
		// cached, before any response arrives.
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registered on each resume and unregistered in onPause, so this receiver handles only
		// broadcasts that arrive between the two.
		getActivity().registerReceiver(receiver, new IntentFilter("com.vogella.android.service.receiver"));

		// With no cached data the service runs once with the spinner; polling is set up only when
		// categories already exist.
		if (categories == null || categories.size() == 0) {

			executeService(true);

		} else {

			if (scheduler != null) {
				// The first run is immediate (delay 0), then one every LIVE_MATCHES_TIMEOUT
				// seconds; the UI work is posted to the main thread because the scheduler runs on
				// its own thread.
				liveMatchesListener = scheduler.scheduleAtFixedRate(new Runnable() {

					@Override
					public void run() {
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								empty.setVisibility(View.GONE);
								// Saving the position first lets the list rebuilt from the
								// response return to where the user was.
								saveScrollPosition();
								executeService(false);

							}
						});

					}
				}, 0, Constants.LIVE_MATCHES_TIMEOUT, TimeUnit.SECONDS);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();

		getActivity().unregisterReceiver(receiver);

		if (processing != null) {
			processing.cancel(true);
		}

		if (liveMatchesListener != null) {
			// cancel(true) stops further runs of the polling task until the next resume schedules
			// another.
			liveMatchesListener.cancel(true);
		}

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

	}

	private void showProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}

	}

	private void hideProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies each category with only the matches that pass the filter, and the search term when it
	 * is non-empty. Categories left with no matches are dropped, and each remaining one becomes a
	 * titled section. Example: three categories where one has no match for the term yield two
	 * sections. Does nothing when categories is null.
	 */
	public void initList(String searchTerm) {

		if (categories != null) {

			mlma = new MatchesListMainAdapter(getActivity());

			ArrayList<Category> tempCategories = new ArrayList<Category>();

			for (int i = 0; i < categories.size(); i++) {

				ArrayList<Match> matches = null;

				if (searchTerm != null && searchTerm.length() > 0) {
					matches = categories.get(i).getMatches(filter, searchTerm);
				} else {
					matches = categories.get(i).getMatches(filter);
				}

				Category category = new Category();

				if (matches != null && matches.size() > 0) {

					category.setName(categories.get(i).getName());
					category.setId(categories.get(i).getId());
					category.setMatches(matches);

					tempCategories.add(category);
				}
			}

			for (int i = 0; i < tempCategories.size(); i++) {

				ArrayList<Match> listItems = tempCategories.get(i).getMatches();

				if (listItems != null && listItems.size() > 0) {
					adapter = new MatchesListAdapter(getActivity(), listItems);
					mlma.addSection(tempCategories.get(i).getName(), adapter);
				}

			}

			// Restoring the saved position after swapping the adapter keeps the rebuilt list from
			// jumping back to the top.
			setListAdapter(mlma);
			restoreScrollPosition();

			// The empty message shows only when no section has rows.
			if (mlma.getCount() == 0) {
				empty.setVisibility(View.VISIBLE);
			} else {
				empty.setVisibility(View.GONE);
			}

		}

	}

	public void initList() {
		initList(null);
	}

	@Override
	public void onStartPage() {
	}

	@Override
	public void onRefresh() {
		// The swipe spinner already shows progress, so the service runs without the progress bar;
		// the receiver stops the spinner.
		empty.setVisibility(View.GONE);
		executeService(false);
		resetScrollPosition();
	}

	private void showError(String title, String description) {

		this.title.setText(title);
		this.description.setText(description);

		errorLayout.setVisibility(View.VISIBLE);
	}

	private void hideError() {
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void onStop() {
		super.onStop();
		hideProgressBar();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		scheduler.shutdownNow();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Rebuilds from the full category data on each keystroke, so a shorter term widens the
		// result again.
		initList(s.toString());

		// The clear icon on the right is shown only while there is text to erase.
		if (searchField.getText().toString().length() > 0) {
			searchField.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_icon), null, getResources().getDrawable(R.drawable.erase_text_icon), null);
		} else {
			searchField.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_icon), null, null, null);
		}

	}

	/**
	 * Results are not returned here; they come back through the broadcast handled by receiver.
	 */
	public void executeService(boolean progress) {

		if (progress) {
			showProgressBar();
		}
		hideError();
		empty.setVisibility(View.GONE);

		/* Starting Download Service */
		Intent intent = new Intent(getActivity(), NetworkService.class);

		getActivity().startService(intent);

	}

	/**
	 * Handles the service's result broadcast. It stops the progress indicators and clears the
	 * search. On status 200 it takes the new categories, keeping the old ones when scores is null,
	 * and rebuilds the list; other statuses show the error only when nothing is cached to show.
	 */
	private BroadcastReceiver	receiver	= new BroadcastReceiver() {

												@Override
												public void onReceive(Context context, Intent intent) {

													Log.d("MatchesListFragment", "RECEIVER");

													hideProgressBar();
													hideError();

													if (swipeLayout != null) {
														swipeLayout.setRefreshing(false);
													}

													// Clearing the field fires onTextChanged, which
													// rebuilds with the current data before the response
													// is applied.
													searchField.setText("");

													Bundle bundle = intent.getExtras();

													if (bundle != null) {

														HomeResponse hr = bundle.getParcelable("scores");

														if (hr != null) {
															if (hr.getStatusCode() == 200) {

																scores = hr.getScores();

																if (scores != null) {
																	categories = scores.getCategories();
																}

																initList();

															} else {

																// A failed refresh leaves the data already on screen
																// in place of the error.
																if (categories == null || categories.size() == 0) {
																	showError(getString(R.string.general_error_title), getString(R.string.general_internet_error));
																}

															}

														}

													}

												}
											};

}
