/*
 * Lists player rankings passed in the "players" argument and narrows them by a case-insensitive
 * name search as the user types. The full list is kept in players for the fragment's life. Each
 * text change filters that list again and installs a new adapter over the result, so deleting
 * characters widens the list again. The search field's right-hand icon clears the text and appears
 * only while there is text.
 */
package com.lorsaza.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calronex.android.livetennis.R;
import com.lorsaza.adapters.PlayersListAdapter;
import com.lorsaza.interfaces.DrawableClickListener;
import com.lorsaza.model.PlayerRankings;
import com.lorsaza.ui.CustomEditTextView;

import java.util.ArrayList;
import java.util.Locale;

public class PlayersListFragment extends ListFragmentPaging implements AbsListView.OnScrollListener, TextWatcher {

	private PlayersListAdapter			adapter;

	private ArrayList<PlayerRankings>	players;

	private CustomEditTextView			searchField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();

		if (bundle != null) {
			// A missing argument bundle or key leaves players null, which the next check replaces
			// with an empty list so the adapter and filter have a list to work on.
			players = bundle.getParcelableArrayList("players");
		}

		if (players == null) {
			players = new ArrayList<PlayerRankings>();
		}

		adapter = new PlayersListAdapter(getActivity(), players);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.players_list_fragment_layout, container, false);
		initialize(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(adapter);
	}

	private void initialize(View view) {

		searchField = (CustomEditTextView) view.findViewById(R.id.searchField);
		searchField.addTextChangedListener(this);
		searchField.setDrawableClickListener(new DrawableClickListener() {

			@Override
			public void onClick(DrawablePosition target) {
				switch (target) {
				case RIGHT:
					// Emptying the field fires onTextChanged, which restores the full list.
					searchField.setText("");
					break;

				default:
					break;
				}

			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

	}

	@Override
	public void onStartPage() {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Filtering always starts from the full players list, not from the current adapter's rows.
		ArrayList<PlayerRankings> newList = getFilteredEntities(players, s.toString());

		if (newList != null) {
			adapter = new PlayersListAdapter(getActivity(), newList);
			setListAdapter(adapter);
		}

		if (searchField.getText().toString().length() > 0) {
			searchField.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_icon), null, getResources().getDrawable(R.drawable.erase_text_icon), null);
		} else {
			searchField.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_icon), null, null, null);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * An empty or null term returns the same players list unchanged. Otherwise a new list holds
	 * each player whose name, lowercased in the default locale, contains the lowercased term.
	 * Example: the term "BER" matches a name containing "ber". A null players list yields null,
	 * and onTextChanged then keeps the current adapter.
	 */
	private ArrayList<PlayerRankings> getFilteredEntities(ArrayList<PlayerRankings> players, String s) {

		ArrayList<PlayerRankings> newList = null;

		if (s == null || s.length() == 0) {
			newList = players;
		} else {

			if (players == null) {
				newList = null;
			} else {

				newList = new ArrayList<PlayerRankings>();

				for (PlayerRankings p : players) {
					if (p.getName().toLowerCase(Locale.getDefault()).contains(s.toLowerCase(Locale.getDefault()))) {
						newList.add(p);
					}
				}
			}
		}

		return newList;

	}

}
