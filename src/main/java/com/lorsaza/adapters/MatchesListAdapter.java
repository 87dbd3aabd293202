/*
 * Binds a list of Match objects to rows of the match_list_item_layout for a list view. getView
 * reuses a recycled row when one is passed in. Otherwise it inflates a new row and attaches a
 * ViewHolder as its tag. The holder looks up each scoreboard widget the first time it is asked for
 * it and keeps the reference, so later binds of the same row skip the search. All widgets,
 * together with the row's Match, are then handed to MatchHelper.setResult in a single call.
 */
package com.lorsaza.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.interfaces.ListAdapter;
import com.lorsaza.model.Match;
import com.lorsaza.utils.MatchHelper;

import java.util.List;

/**
 * MatchesListMainAdapter holds one instance of this adapter per section and reads its counts,
 * items and views by position within that section.
 */
public class MatchesListAdapter extends ArrayAdapter<Match> implements ListAdapter {

    /**
     * Fetched once from the context and reused for every row inflated in getView.
     */
    private LayoutInflater inflater;
    /**
     * Passed to each new ViewHolder and to MatchHelper.setResult on every bind.
     */
    private Context context;

    public MatchesListAdapter(Context context, List<Match> searchResults) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout, so
        // ArrayAdapter's default text-view binding is not used. The given list becomes the
        // adapter's data, so matches added through add land in it.
        super(context, 0, searchResults);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View view, ViewGroup parent) {

        // Only a missing view gets inflated and tagged; a recycled view already carries the holder
        // from the call that created it. Inflating with a null root means the layout root's own
        // layout parameters are not applied, which is what the InflateParams lint suppression
        // covers.
        if (view == null) {
            view = inflater.inflate(R.layout.match_list_item_layout, null);
            ViewHolder viewHolder = new ViewHolder(view, context);
            view.setTag(viewHolder);
        }

        // The cast holds for rows built here because each is tagged with a ViewHolder before this
        // method first returns it.
        ViewHolder holder = (ViewHolder) view.getTag();

        // On a row's first bind each getter runs findViewById and caches the result. On later
        // binds of the recycled row the getters return the stored references.
        TextView player1Name = holder.getPlayer1Name();
        TextView player2Name = holder.getPlayer2Name();
        TextView gameResultPlayer1 = holder.getGameResultPlayer1();
        TextView currentSetResultPlayer1 = holder.getCurrentSetResultPlayer1();
        TextView set1Player1 = holder.getSet1Player1();
        TextView set2Player1 = holder.getSet2Player1();
        TextView set3Player1 = holder.getSet3Player1();
        TextView set4Player1 = holder.getSet4Player1();
        TextView set5Player1 = holder.getSet5Player1();

        ImageView serveIndicator1 = holder.getServeIndicator1();
        TextView gameResultPlayer2 = holder.getGameResultPlayer2();
        TextView currentSetResultPlayer2 = holder.getCurrentSetResultPlayer2();
        TextView set1Player2 = holder.getSet1Player2();
        TextView set2Player2 = holder.getSet2Player2();
        TextView set3Player2 = holder.getSet3Player2();
        TextView set4Player2 = holder.getSet4Player2();
        TextView set5Player2 = holder.getSet5Player2();
        ImageView serveIndicator2 = holder.getServeIndicator2();
        TextView matchTime = holder.getMatchTime();
        TextView matchStatus = holder.getMatchStatus();
        ImageView liveIndicator = holder.getLiveIndicator();

        // Every score cell is a TextView, so the compiler cannot catch two swapped arguments. The
        // order passed is names, game scores and current-set scores as player 1 then player 2
        // pairs, then sets 1 to 5 alternating player 1 and player 2, then time, status, both serve
        // indicators and the live indicator. This differs from the order the widgets were fetched
        // above.
        MatchHelper.setResult(context, getItem(position), player1Name, player2Name, gameResultPlayer1,
                gameResultPlayer2, currentSetResultPlayer1, currentSetResultPlayer2, set1Player1,
                set1Player2, set2Player1, set2Player2, set3Player1, set3Player2, set4Player1, set4Player2,
                set5Player1, set5Player2, matchTime, matchStatus, serveIndicator1, serveIndicator2, liveIndicator);

        // The same view object is returned whether it was recycled or newly inflated, so the list
        // keeps it for reuse.
        return view;
    }

    /**
     * Caches the child views of one inflated row so that repeated binds avoid searching the view
     * tree. Every getter follows one pattern: it searches mainView by id on the first call, stores
     * the hit in its field, and returns the field afterwards.
     */
    static class ViewHolder {
        /**
         * Root of the row layout. Every lookup searches only beneath it, so each id must exist in
         * match_list_item_layout.
         */
        private View mainView;
        private TextView player1Name;
        private TextView player2Name;
        private TextView gameResultPlayer1;
        private TextView currentSetResultPlayer1;
        private TextView set1Player1;
        private TextView set2Player1;
        private TextView set3Player1;
        private TextView set4Player1;
        private TextView set5Player1;
        /**
         * Package-private, unlike the other widget fields, but it is still filled through the same
         * lazy getter below.
         */
        LinearLayout player1NameHolder;

        private TextView gameResultPlayer2;
        private TextView currentSetResultPlayer2;
        private TextView set1Player2;
        private TextView set2Player2;
        private TextView set3Player2;
        private TextView set4Player2;
        private TextView set5Player2;
        LinearLayout player2NameHolder;

        private ImageView serveIndicator1;
        private ImageView serveIndicator2;

        private TextView matchTime;
        private TextView matchStatus;

        private ImageView liveIndicator;

        /**
         * Only the root is stored; no child lookup happens until a getter is first called.
         */
        public ViewHolder(View mainView, Context context) {
            this.mainView = mainView;
        }

        public TextView getPlayer1Name() {
            // If the id is absent from the layout, findViewById returns null, the field stays null
            // and the search repeats on every call.
            if (player1Name == null) {
                this.player1Name = (TextView) mainView.findViewById(R.id.player1Name);
            }
            return player1Name;
        }

        public LinearLayout getPlayer1NameHolder() {
            // The element with this id must be a LinearLayout, or the cast throws
            // ClassCastException on first access.
            if (player1NameHolder == null) {
                this.player1NameHolder = (LinearLayout) mainView.findViewById(R.id.player1NameHolder);
            }
            return player1NameHolder;
        }

        public TextView getPlayer2Name() {
            if (player2Name == null) {
                this.player2Name = (TextView) mainView.findViewById(R.id.player2Name);
            }
            return player2Name;
        }

        public LinearLayout getPlayer2NameHolder() {
            if (player2NameHolder == null) {
                this.player2NameHolder = (LinearLayout) mainView.findViewById(R.id.player2NameHolder);
            }
            return player2NameHolder;
        }

        public TextView getGameResultPlayer1() {
            if (gameResultPlayer1 == null) {
                this.gameResultPlayer1 = (TextView) mainView.findViewById(R.id.gameResultPlayer1);
            }
            return gameResultPlayer1;
        }

        public TextView getCurrentSetResultPlayer1() {
            if (currentSetResultPlayer1 == null) {
                this.currentSetResultPlayer1 = (TextView) mainView.findViewById(R.id.currentSetResultPlayer1);
            }
            return currentSetResultPlayer1;
        }

        /**
         * Sets 1 to 5 have a separate field and getter for each player, ten in all, matching the
         * ten set arguments passed to MatchHelper.setResult.
         */
        public TextView getSet1Player1() {
            if (set1Player1 == null) {
                this.set1Player1 = (TextView) mainView.findViewById(R.id.set1Player1);
            }
            return set1Player1;
        }

        public TextView getSet2Player1() {
            if (set2Player1 == null) {
                this.set2Player1 = (TextView) mainView.findViewById(R.id.set2Player1);
            }
            return set2Player1;
        }

        public TextView getSet3Player1() {
            if (set3Player1 == null) {
                this.set3Player1 = (TextView) mainView.findViewById(R.id.set3Player1);
            }
            return set3Player1;
        }

        public TextView getSet4Player1() {
            if (set4Player1 == null) {
                this.set4Player1 = (TextView) mainView.findViewById(R.id.set4Player1);
            }
            return set4Player1;
        }

        public TextView getSet5Player1() {
            if (set5Player1 == null) {
                this.set5Player1 = (TextView) mainView.findViewById(R.id.set5Player1);
            }
            return set5Player1;
        }

        public TextView getGameResultPlayer2() {
            if (gameResultPlayer2 == null) {
                this.gameResultPlayer2 = (TextView) mainView.findViewById(R.id.gameResultPlayer2);
            }
            return gameResultPlayer2;
        }

        public TextView getCurrentSetResultPlayer2() {
            if (currentSetResultPlayer2 == null) {
                this.currentSetResultPlayer2 = (TextView) mainView.findViewById(R.id.currentSetResultPlayer2);
            }
            return currentSetResultPlayer2;
        }

        public TextView getSet1Player2() {
            if (set1Player2 == null) {
                this.set1Player2 = (TextView) mainView.findViewById(R.id.set1Player2);
            }
            return set1Player2;
        }

        public TextView getSet2Player2() {
            if (set2Player2 == null) {
                this.set2Player2 = (TextView) mainView.findViewById(R.id.set2Player2);
            }
            return set2Player2;
        }

        public TextView getSet3Player2() {
            if (set3Player2 == null) {
                this.set3Player2 = (TextView) mainView.findViewById(R.id.set3Player2);
            }
            return set3Player2;
        }

        public TextView getSet4Player2() {
            if (set4Player2 == null) {
                this.set4Player2 = (TextView) mainView.findViewById(R.id.set4Player2);
            }
            return set4Player2;
        }

        public TextView getSet5Player2() {
            if (set5Player2 == null) {
                this.set5Player2 = (TextView) mainView.findViewById(R.id.set5Player2);
            }
            return set5Player2;
        }

        /**
         * The two serve indicators and the live indicator are ImageViews. Every other cell except
         * the two name holders is a TextView.
         */
        public ImageView getServeIndicator1() {
            if (serveIndicator1 == null) {
                this.serveIndicator1 = (ImageView) mainView.findViewById(R.id.serveIndicator1);
            }
            return serveIndicator1;
        }

        public ImageView getServeIndicator2() {
            if (serveIndicator2 == null) {
                this.serveIndicator2 = (ImageView) mainView.findViewById(R.id.serveIndicator2);
            }
            return serveIndicator2;
        }

        /**
         * The match time and status cells belong to the row rather than to either player, so each
         * has a single field.
         */
        public TextView getMatchTime() {
            if (matchTime == null) {
                this.matchTime = (TextView) mainView.findViewById(R.id.matchTime);
            }
            return matchTime;
        }

        public TextView getMatchStatus() {
            if (matchStatus == null) {
                this.matchStatus = (TextView) mainView.findViewById(R.id.matchStatus);
            }
            return matchStatus;
        }

        public ImageView getLiveIndicator() {
            if (liveIndicator == null) {
                this.liveIndicator = (ImageView) mainView.findViewById(R.id.liveIndicator);
            }
            return liveIndicator;
        }
    }
}
