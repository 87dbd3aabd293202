/*
 * Adds scroll-driven paging and scroll-position memory to a ListFragment for subclasses to build
 * on. After the activity is created the fragment registers itself as the list's scroll listener.
 * While fewer rows are loaded than the total, onScroll waits for the last row to be fully shown,
 * then sets the in-progress flag, attaches a newly inflated load-more footer and calls the
 * subclass's onStartPage. The subclass calls removeFooterView when the page arrives, which clears
 * the flag so the next scroll to the bottom can ask again. The first visible position and its
 * pixel offset are saved on each scroll and on pause, and restoreScrollPosition puts them back.
 */
package com.lorsaza.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.calronex.android.livetennis.R;

public abstract class ListFragmentPaging extends ListFragment implements AbsListView.OnScrollListener {

	/**
	 * Set while a page is being fetched; it blocks further load-more triggers until
	 * removeFooterView clears it.
	 */
	private boolean			downloadInProgress	= false;

	private int				page				= 1;

	/**
	 * Number of items available in all; with the initial 0, getCount() < getTotal() is false, so
	 * scrolling starts no page load until setTotal is called.
	 */
	private int				total				= 0;

	private View			loadMoreView;

	/**
	 * Set by callers after a failed page load; while set, reaching the bottom does not retry, and
	 * onScroll clears it once the user scrolls well away from the bottom.
	 */
	private boolean			errorOccurred		= false;

	/**
	 * Adapter position and pixel offset of the first visible row, written by saveScrollPosition
	 * and applied by restoreScrollPosition.
	 */
	private int				index;

	private int				top;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (getListView() != null) {
			getListView().setOnScrollListener(this);
		}
	}

	/**
	 * Inflates a new footer on each call and keeps it in loadMoreView, so removeFooterView
	 * detaches the latest one.
	 */
	@SuppressLint("InflateParams")
	protected View loadMoreView() {
		LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadMoreView = inflater.inflate(R.layout.load_more_layout, null, false);
		return loadMoreView;
	}

	/**
	 * Detaching the footer and clearing the in-progress flag together re-arm paging for the next
	 * scroll to the bottom.
	 */
	protected void removeFooterView() {
		if (loadMoreView != null) {
			getListView().removeFooterView(loadMoreView);
		}
		setDownloadInProgress(false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		switch (view.getId()) {
		case android.R.id.list:
			// Runs only once the list has at least one child laid out, since the bottom-edge test
			// reads the last child view.
			if (getListView() != null && getListView().getChildAt(getListView().getChildCount() - 1) != null) {

				// load more items
				if (getListView().getCount() < getTotal() && !isDownloadInProgress() && !isErrorOccurred()) {

					// True only when the adapter's last item is visible and its bottom edge lies
					// within the list height, meaning the list is scrolled fully to the end.
					if (getListView().getLastVisiblePosition() == getListView().getAdapter().getCount() - 1
							&& getListView().getChildAt(getListView().getChildCount() - 1).getBottom() <= getListView().getHeight()) {
						setDownloadInProgress(true);
						getListView().addFooterView(loadMoreView());
						onStartPage();
					}
				} else {
					// clear 'error occurred' flag once scrolled away from the
					// bottom of the list
					if (firstVisibleItem + visibleItemCount < totalItemCount - 10) {
						// Example: with 50 items, first visible 30 and 8 visible, 38 < 40, so the
						// flag clears; with first visible 33 it stays set.
						setErrorOccurred(false);
					}
				}

				// Saved on each scroll event so a rebuilt adapter can return to the current spot.
				saveScrollPosition();
			}

			break;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public boolean isDownloadInProgress() {
		return downloadInProgress;
	}

	public void setDownloadInProgress(boolean downloadInProgress) {
		this.downloadInProgress = downloadInProgress;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Returns the value just assigned.
	 */
	public int setPage(int page) {
		return this.page = page;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public View getLoadMoreView() {
		return loadMoreView;
	}

	public void setLoadMoreView(View loadMoreView) {
		this.loadMoreView = loadMoreView;
	}

	public boolean isErrorOccurred() {
		return errorOccurred;
	}

	public void setErrorOccurred(boolean errorOccurred) {
		this.errorOccurred = errorOccurred;
	}

	/**
	 * Called by onScroll after the footer is added and the flag set; the subclass fetches the next
	 * page here.
	 */
	public abstract void onStartPage();

	@Override
	public void onPause() {
		super.onPause();
		saveScrollPosition();
	}

	public void restoreScrollPosition() {
		if (getListView() != null) {
			getListView().setSelectionFromTop(index, top);
		}
	}

	public void resetScrollPosition() {
		index = 0;
		top = 0;
	}

	public void saveScrollPosition() {
		if (getListView() != null) {
			index = getListView().getFirstVisiblePosition();
			View v = getListView().getChildAt(0);

			if (v != null) {
				// Offset is taken from the list's top padding; example: child top 20 with padding
				// 8 gives 12. With no child, the offset is 0.
				top = v.getTop() - getListView().getPaddingTop();
			} else {
				top = 0;
			}
		}
	}

	/**
	 * Inflates a new error layout on each call without attaching it; the caller decides where it
	 * goes.
	 */
	protected View errorView() {
		LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.refresh_data_error_layout, null, false);
	}

}
