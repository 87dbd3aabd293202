/*
 * Provides two tabs, ATP and WTA, each a PlayersListFragment that receives a category string and
 * the matching rankings list in its arguments. This adapter holds both lists, and each must be set
 * through its setter before the fragment for that page is created.
 */
package com.lorsaza.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calronex.android.livetennis.R;
import com.lorsaza.fragments.PlayersListFragment;
import com.lorsaza.model.PlayerRankings;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to read the localized tab titles.
     */
    private Context context;

    private ArrayList<PlayerRankings> atpPlayers;
    private ArrayList<PlayerRankings> wtaPlayers;

    public PagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = context.getString(R.string.tab_atp);
                break;
            case 1:
                title = context.getString(R.string.tab_wta);
                break;
        }

        return title;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * page, so a list set after a page exists does not reach that page's fragment. A list that was
     * never set is put into the bundle as null.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment playerListFragment;
        switch (i) {
            case 0:
                playerListFragment = new PlayersListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", "atp");
                bundle.putParcelableArrayList("players", atpPlayers);
                playerListFragment.setArguments(bundle);
                break;
            case 1:
                playerListFragment = new PlayersListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("category", "wta");
                bundle1.putParcelableArrayList("players", wtaPlayers);
                playerListFragment.setArguments(bundle1);
                break;
            // Positions other than 0 and 1 yield null; getCount keeps the pager within those two.
            default:
                playerListFragment = null;
        }

        return playerListFragment;
    }

    public ArrayList<PlayerRankings> getAtpPlayers() {
        return atpPlayers;
    }

    public void setAtpPlayers(ArrayList<PlayerRankings> atpPlayers) {
        this.atpPlayers = atpPlayers;
    }

    public ArrayList<PlayerRankings> getWtaPlayers() {
        return wtaPlayers;
    }

    public void setWtaPlayers(ArrayList<PlayerRankings> wtaPlayers) {
        this.wtaPlayers = wtaPlayers;
    }
}
