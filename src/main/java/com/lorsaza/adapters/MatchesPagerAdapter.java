/*
 * Supplies three pages of MatchesListFragment, for yesterday, today and tomorrow. Each fragment
 * receives its day constant, the timestamp at the same index and, when one is set, the category,
 * all through its arguments bundle.
 */
package com.lorsaza.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorsaza.data.Constants;
import com.lorsaza.fragments.MatchesListFragment;

import java.util.ArrayList;

public class MatchesPagerAdapter extends FragmentStatePagerAdapter {

    private String category;
    // one timestamp per page (yesterday, today, tomorrow)
    private ArrayList<Long> timestamps;

    public MatchesPagerAdapter(FragmentManager fm, ArrayList<Long> timestamps, String category) {
        super(fm);

        this.category = category;
        this.timestamps = timestamps;

    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment with fresh arguments is built on each call; the pager calls this whenever
        // it needs to create a page.
        Fragment matchesListFragment = new MatchesListFragment();
        Bundle args = new Bundle();
        switch (i) {
            case 0:
                args.putInt("matches_day", Constants.MATCHES_YESTERDAY);
                break;
            case 1:
                args.putInt("matches_day", Constants.MATCHES_TODAY);
                break;
            case 2:
                args.putInt("matches_day", Constants.MATCHES_TOMORROW);
                break;
        }

        // The list must hold at least three entries, from index 0 for yesterday to 2 for tomorrow,
        // because the page index reads it directly.
        args.putLong("matches_timestamp", timestamps.get(i));

        // With a null category the key is left out of the bundle entirely.
        if (category != null) {
            args.putString("category", category);
        }

        matchesListFragment.setArguments(args);
        return matchesListFragment;
    }

    @Override
    public int getCount() {
        // Fixed at three pages; getItem and getPageTitle handle exactly the indexes 0 to 2.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "YESTERDAY";
                break;
            case 1:
                title = "TODAY";
                break;
            case 2:
                title = "TOMORROW";
                break;
        }

        return title;
    }
}
