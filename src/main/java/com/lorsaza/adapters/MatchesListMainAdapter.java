/*
 * Flattens named sections of matches into one list: each section contributes a header row followed
 * by the rows of its MatchesListAdapter. Sections live in a LinkedHashMap, so rows follow
 * insertion order. A parallel header list grows in the same order, so the header of the nth
 * section sits at index n. Every position-based method walks the sections and subtracts each
 * section's size (matches plus one header) until the position falls inside one.
 */
package com.lorsaza.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorsaza.model.Match;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MatchesListMainAdapter extends BaseAdapter {

    public final Map<String, MatchesListAdapter> sections = new LinkedHashMap<>();
    public final MatchesListHeaderAdapter headers;
    ArrayList<MatchesListAdapter> adapters = new ArrayList<>();
    public static final int TYPE_SECTION_HEADER = 0;
    int typePosition = 0;
    Context _context;

    public MatchesListMainAdapter(Context context) {
        headers = new MatchesListHeaderAdapter(context, new ArrayList<String>());
        _context = context;
    }

    /**
     * Appends only to an existing section. For an unknown section it returns false and drops the
     * match, so addSection must come first.
     */
    public boolean addItem(String section, final Match match) {
        boolean flag = false;
        if (sections.containsKey(section)) {
            flag = true;
            Log.d("Add Item TAG", section + " " + match.getDate() + String.valueOf(sections.get(section).getCount()));
            sections.get(section).add(match);
        }
        return flag;

    }

    public void addSection(String section, MatchesListAdapter adapter) {
        // A null section name is stored under the empty key, so later calls with null land in the
        // same section.
        if (section == null) {
            section = "";
        }
        // For a name already present, the given adapter's matches are copied into the existing
        // adapter and the new adapter is not kept, so headers gain no duplicate.
        if (sections.containsKey(section)) {
            for (int i = 0; i < adapter.getCount(); i++) {
                sections.get(section).add(adapter.getItem(i));
            }
        } else {
            headers.add(section);
            sections.put(section, adapter);
            adapters.add(adapter);
        }
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        // Example: section A has 2 matches and section B has 1, so the positions are A header 0, A
        // matches 1 and 2, B header 3 and B match 4. For position 4, A's size 3 is subtracted,
        // leaving 1, which falls inside B, so B's match 0 is returned. Past the end the result is
        // null.
        for (String section : this.sections.keySet()) {
            MatchesListAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return section;
            if (position < size)
                return adapter.getItem(position - 1);
            position -= size;
        }
        return object;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (MatchesListAdapter adapter : this.sections.values())
            total += adapter.getCount() + 1; // add one for header
        return total;
    }

    @Override
    public int getViewTypeCount() {
        int total = 1; // one for the header, plus those from sections
        for (MatchesListAdapter adapter : this.sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    /**
     * Returns the section index for a header row. For a match row it returns the position counted
     * from its section's header, so the first match is 1. Past the end it returns -1.
     */
    public int getItemViewIndex(int position) {
        int index = 0;
        for (String section : this.sections.keySet()) {
            MatchesListAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return index;
            if (position < size)
                return position;
            position -= size;
            index++;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 0, and each section takes the next block of types, sized by its
        // adapter's view type count. In the example above A's rows are type 1, B's are type 2, and
        // getViewTypeCount returns 3.
        int type = 1;
        for (String section : this.sections.keySet()) {
            MatchesListAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return TYPE_SECTION_HEADER;
            if (position < size)
                return type + adapter.getItemViewType(position - 1);
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are reported as disabled, so they cannot be clicked or selected.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // sectionnum indexes the header list, which lines up because headers were added in the
        // same order as the section keys.
        int sectionnum = 0;
        for (String section : this.sections.keySet()) {
            MatchesListAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0) {
                // return header view
                return headers.getView(sectionnum, convertView, parent);
            }


            if (position < size) {
                return adapter.getView(position - 1, convertView, parent); // return
                // item view
            }
            Log.d("XXXX", "");
            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }
        // Past the end no section claims the position, and the given convertView, possibly null,
        // is returned.
        if (convertView == null) {
            Log.d("SCORES BY DATES", "convertView = NULL");
        }
        return convertView;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Each section adapter is notified before this adapter notifies its own observers.
        for (MatchesListAdapter adapter : this.sections.values()) {
            adapter.notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }
}
