package com.lorsaza.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calronex.android.livetennis.R;
import com.lorsaza.data.Constants;
import com.lorsaza.data.Json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The scores feed: its categories, in feed order. The feed parsed last is kept as the instance that
 * new list screens start from.
 */
public class Scores implements Parcelable {

    private static Scores instance = new Scores();

    private ArrayList<Category> categories = new ArrayList<Category>();

    public Scores() {

    }

    /**
     * A null object or a missing category array gives no categories.
     */
    public Scores(JSONObject jObj) {
        if (jObj != null) {
            JSONArray jsonCategories = jObj.optJSONArray(Json.CATEGORY);
            if (jsonCategories != null) {
                for (int i = 0; i < jsonCategories.length(); i++) {
                    categories.add(new Category(jsonCategories.optJSONObject(i)));
                }
            }
        }
        instance = this;
    }

    public Scores(Parcel in) {
        in.readTypedList(categories, Category.CREATOR);
    }

    public static final Parcelable.Creator<Scores> CREATOR = new Parcelable.Creator<Scores>() {
        public Scores createFromParcel(Parcel in) {
            return new Scores(in);
        }

        public Scores[] newArray(int size) {
            return new Scores[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
    }

    /**
     * The scores parsed last; before any load an empty one.
     */
    public static Scores getInstance() {
        return instance;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * The name of the drawer item that shows the filter, 2001 to 2008; an empty text for any
     * other code.
     */
    public static String getTitleByFilter(int filter, Context context) {
        switch (filter) {
            case Constants.FILTER_ALL:
                return context.getString(R.string.nd_item_all);
            case Constants.FILTER_LIVE:
                return context.getString(R.string.nd_item_live);
            case Constants.FILTER_ATP:
                return context.getString(R.string.nd_item_atp);
            case Constants.FILTER_WTA:
                return context.getString(R.string.nd_item_wta);
            case Constants.FILTER_CHALLENGER:
                return context.getString(R.string.nd_item_challenger);
            case Constants.FILTER_ITF:
                return context.getString(R.string.nd_item_itf);
            case Constants.FILTER_SINGLES:
                return context.getString(R.string.nd_item_singles);
            case Constants.FILTER_DOUBLES:
                return context.getString(R.string.nd_item_doubles);
            default:
                return "";
        }
    }
}
