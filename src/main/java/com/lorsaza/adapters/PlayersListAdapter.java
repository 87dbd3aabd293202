/*
 * Binds a list of PlayerRankings to list rows, each row showing a photo loaded by Picasso, a
 * "rank. name (country)" label, a points label and a movement indicator. getView reuses recycled
 * row views and keeps a ViewHolder in each row's tag. Each getter on the holder looks up its child
 * view once on first use and returns the cached reference after that.
 */
package com.lorsaza.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calronex.android.livetennis.R;
import com.lorsaza.data.Constants;
import com.lorsaza.interfaces.ListAdapter;
import com.lorsaza.model.PlayerRankings;

import java.util.List;

public class PlayersListAdapter extends ArrayAdapter<PlayerRankings> implements ListAdapter {

    private LayoutInflater inflater;
    private Context context;

    public PlayersListAdapter(Context context, List<PlayerRankings> players) {
        // Passes 0 as the layout resource because getView inflates every row itself rather than
        // relying on ArrayAdapter's default row view.
        super(context, 0, players);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // Inflating with a null parent means the root layout params of the item layout are not
            // resolved against the list, which is the case the lint suppression above covers.
            convertView = inflater.inflate(R.layout.player_list_item_layout, null);
            holder = new ViewHolder(convertView, context);
            // Storing the holder as the tag lets a recycled convertView hand back the same holder,
            // so no view lookups are repeated.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        ImageView playerPhoto = holder.getPlayerPhoto();

        // The placeholder shows while the image loads and the error drawable replaces it if
        // loading fails; fit().centerCrop() scales the image to the view's bounds.
        Picasso.with(this.context)
                .load(getItem(position).getPhoto())
                .placeholder(R.drawable.no_profile_image)
                .error(R.drawable.player_placeholder)
                .fit().centerCrop()
                .into(playerPhoto);

        String name = getItem(position).getName();
        String nation = getItem(position).getCountry();
        TextView playerName = holder.getPlayerName();
        // Rank 3 with name N and country C gives "3. N (C)". A null country drops the
        // parenthesised part, and a null name leaves just "3. ".
        playerName.setText(Integer.toString(getItem(position).getRank())+ ". "
                + (name == null ? "" : name)
                + (nation == null ? "" : " (" + nation + ")"));

        TextView playerPoints = holder.getPlayerPoints();
        playerPoints.setText(Integer.toString(getItem(position).getPoints()) + " pts");

        TextView move = holder.getMove();
        String strMovement = getItem(position).getMovement();
        // Movement arrives as text, and null, empty or the literal text "null" in any case hides
        // the indicator.
        if (strMovement != null && !strMovement.equalsIgnoreCase(Constants.NULL) && strMovement.length() > 0) {
            int movement = 0;
            try {
                movement = Integer.valueOf(strMovement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (movement == 0) {
                // Every branch sets visibility explicitly because a recycled row may still show
                // the previous player's arrow.
                move.setVisibility(View.GONE);
            } else if (movement < 0) {
                move.setVisibility(View.VISIBLE);
                move.setText(Integer.toString(Math.abs(movement)));
                move.setCompoundDrawablesWithIntrinsicBounds(R.drawable.red_arrow, 0, 0, 0);
            } else if (movement > 0) {
                move.setVisibility(View.VISIBLE);
                move.setText(Integer.toString(Math.abs(movement)));
                move.setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_arrow, 0, 0, 0);
            }
        } else {
            move.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches one row's child views; each getter calls findViewById only while its field is still
     * null.
     */
    static class ViewHolder{
        private View mainView;

        private TextView playerName;
        private TextView playerPoints;
        private TextView move;
        private ImageView playerPhoto;

        public ViewHolder(View v, Context context){
            this.mainView = v;
        }

        public TextView getPlayerName() {
            if(playerName==null)
                playerName = (TextView) mainView.findViewById(R.id.playerName);
            return playerName;
        }

        public TextView getPlayerPoints() {
            if(playerPoints==null)
                playerPoints = (TextView) mainView.findViewById(R.id.playerPoints);
            return playerPoints;
        }

        public TextView getMove() {
            if(move==null)
                move = (TextView) mainView.findViewById(R.id.move);
            return move;
        }

        public ImageView getPlayerPhoto() {
            if(playerPhoto==null)
                playerPhoto = (ImageView) mainView.findViewById(R.id.playerPhoto);
            return playerPhoto;
        }

    }
}
