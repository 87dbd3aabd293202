/*
 * Builds the section header rows for MatchesListMainAdapter. Each call inflates
 * matches_section_header and sets the title to the header string. It then picks a tour logo from
 * the string's prefix, ATP or WTA, and clears the icon for any other prefix.
 */
package com.lorsaza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronex.android.livetennis.R;

import java.util.List;

public class MatchesListHeaderAdapter extends ArrayAdapter<String> {

    LayoutInflater inflater;
    Context _context;

    public MatchesListHeaderAdapter(Context context, List<String> objects) {
        super(context, 0, objects);
        _context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so each header starts from the layout defaults and
        // no title or icon from an earlier header carries over.
        View view = inflater.inflate(R.layout.matches_section_header, null);

        String header = getItem(position);
        // A null header, or the text "null" in any letter case, yields the bare layout with no
        // title or icon set.
        if (header == null || header.equalsIgnoreCase("null")) {
            return view;
        }
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(header);
        ImageView tourLogo = (ImageView) view.findViewById(R.id.tournamentIcon);
        // The prefix test is case-sensitive: "ATP Finals" gets the ATP logo, while "atp finals"
        // falls through to a cleared icon.
        if (header.startsWith("ATP")) {
            tourLogo.setImageResource(R.drawable.atp_logo);
        } else if (header.startsWith("WTA")) {
            tourLogo.setImageResource(R.drawable.wta_logo);
        } else {
            tourLogo.setImageBitmap(null);
        }

        return view;
    }
}
