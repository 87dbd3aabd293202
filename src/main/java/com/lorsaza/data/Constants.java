/*
 * Shared constants for the app: string keys for bundles, screen names and analytics, exact
 * match-status and phase texts, and integer codes for filters, match days, drawer positions and
 * player-detail rows. The file also holds page sizes and time spans. Several groups line up
 * numerically, so changing one value can break a correspondence with another group.
 */
package com.lorsaza.data;

public class Constants {
    /**
     * Compared case-insensitively against raw data text, for example by the players list adapter,
     * so that a movement field holding the word "null" is treated as absent.
     */
    public static final String NULL = "null";
    public static final String TENNIS_GROUP_ID = "1000093193";
    public static final int PAGE_SIZE = 100;
    public static final int PAGE_SIZE_NEWS = 30;
    /**
     * This refers to DAY_MILLISECONDS, declared at the end of the class. That is legal because
     * both are compile-time constants, so the value is 86400000 whatever the declaration order.
     */
    public static final int ALL_MATCHES_TIME_ERROR = Constants.DAY_MILLISECONDS;
    /**
     * 3600000 is one hour in milliseconds, so 3600000*6 = 21600000, six hours.
     */
    public static final int TODAY_MATCHES_TIME_ERROR = 3600000*6;
    public static final long MENU_SELECTOR_ANIMATION_TIME = 500;
    public static final int NEWS_ITEM_MAX_BODY_LENGTH = 250;
    public static final int LIVE_MATCHES_TIMEOUT = 60;
    public static final String UNIBET_APP_ID = "YOUR_UNIBET_APP_ID";
    public static final String UNIBET_APP_KEY = "YOUR_UNIBET_APP_KEY";
    /**
     * These hold the same texts as Json.ATP and Json.WTA, so a category read from data can be
     * compared with either pair.
     */
    public static final String CATEGORY_ATP = "atp";
    public static final String CATEGORY_WTA = "wta";

    /**
     * Exact status texts, including capitals and spaces; there are five set statuses, one per
     * possible set.
     */
    public static final String MATCH_STATUS_NOT_STARTED = "Not Started";
    public static final String MATCH_STATUS_SET_1 = "Set 1";
    public static final String MATCH_STATUS_SET_2 = "Set 2";
    public static final String MATCH_STATUS_SET_3 = "Set 3";
    public static final String MATCH_STATUS_SET_4 = "Set 4";
    public static final String MATCH_STATUS_SET_5 = "Set 5";
    public static final String MATCH_STATUS_PAUSED = "Paused";
    public static final String MATCH_STATUS_FINISHED = "Finished";
    public static final String MATCH_STATUS_CANCELLED = "Cancelled";
    public static final String MATCH_STATUS_WALKOVER = "Walkover";

    /**
     * Ordinal labels for phases one to five, matching the five set statuses above.
     */
    public static final String LIVE_PHASE_1ST = "1st";
    public static final String LIVE_PHASE_2ND = "2nd";
    public static final String LIVE_PHASE_3RD = "3rd";
    public static final String LIVE_PHASE_4TH = "4th";
    public static final String LIVE_PHASE_5TH = "5th";

    /**
     * Keys for Bundle extras; the code that puts a value and the code that reads it must use the
     * same constant.
     */
    public static final String BUNDLE_PARAM_TOURNAMENT = "tournament";
    public static final String BUNDLE_PARAM_TOURNAMENT_ID = "tournament_id";
    public static final String BUNDLE_PARAM_INDEX = "index";
    public static final String BUNDLE_PARAM_MATCHES_DAY = "matches_day";
    public static final String BUNDLE_PARAM_MATCHES_TIMESTAMP = "matches_timestamp";
    public static final String BUNDLE_PARAM_CATEGORY = "category";
    public static final String BUNDLE_PARAM_MATCH_STATUS = "match_status";
    public static final String BUNDLE_PARAM_FILTER = "filter";
    public static final String BUNDLE_PARAM_MATCH = "match";
    public static final String BUNDLE_PARAM_PLAYERS = "players";
    public static final String BUNDLE_PARAM_NEWS = "news";
    public static final String BUNDLE_PARAM_SCORES = "scores";

    /**
     * The match-day codes (81–83), filter codes (2001–2008) and player-detail codes (33–41) use
     * ranges that don't overlap.
     */
    public static final int MATCHES_TODAY = 81;
    public static final int MATCHES_TOMORROW = 82;
    public static final int MATCHES_YESTERDAY = 83;
    public static final int FILTER_ALL = 2001;
    public static final int FILTER_LIVE = 2002;
    public static final int FILTER_ATP = 2003;
    public static final int FILTER_WTA = 2004;
    public static final int FILTER_CHALLENGER = 2005;
    public static final int FILTER_ITF = 2006;
    public static final int FILTER_SINGLES = 2007;
    public static final int FILTER_DOUBLES = 2008;

    /**
     * Positions run from 1 to 11 without gaps. The first eight follow the same order as the filter
     * codes, so position p for p from 1 to 8 pairs with filter 2000+p, for example ATP 3 with
     * 2003.
     */
    public static final int ND_POSITION_ALL = 1;
    public static final int ND_POSITION_LIVE = 2;
    public static final int ND_POSITION_ATP = 3;
    public static final int ND_POSITION_WTA = 4;
    public static final int ND_POSITION_CHALLENGER = 5;
    public static final int ND_POSITION_ITF = 6;
    public static final int ND_POSITION_SINGLES = 7;
    public static final int ND_POSITION_DOUBLES = 8;
    public static final int ND_POSITION_ATP_RANKINGS = 9;
    public static final int ND_POSITION_WTA_RANKINGS = 10;
    public static final int ND_POSITION_SEARCH = 11;

    /**
     * Screen names use a section/subsection path form, with each matches screen paired to one
     * filter above.
     */
    public static final String SCREEN_MATCHES_LIVE = "matches/live";
    public static final String SCREEN_MATCHES_ALL = "matches/all";
    public static final String SCREEN_MATCHES_ATP = "matches/atp";
    public static final String SCREEN_MATCHES_WTA = "matches/wta";
    public static final String SCREEN_MATCHES_CHALLENGER = "matches/challanger";
    public static final String SCREEN_MATCHES_ITF = "matches/itf";
    public static final String SCREEN_MATCHES_SINGLES = "matches/singles";
    public static final String SCREEN_MATCHES_DOUBLES = "matches/doubles";
    public static final String SCREEN_PLAYERS_RANKINGS = "rankings";

    public static final String ANALYTICS_CATEGORY_FAVORITES = "favorites";
    public static final String ANALYTICS_CATEGORY_SEARCH = "search";
    public static final String ANALYTICS_ACTION_ADD = "add";
    public static final String ANALYTICS_ACTION_REMOVE = "remove";

    /**
     * Consecutive codes from 33 to 41, one per player-detail field.
     */
    public static final int PLAYER_DETAILS_WEIGHT = 33;
    public static final int PLAYER_DETAILS_HAND = 34;
    public static final int PLAYER_DETAILS_TURNED_PRO = 35;
    public static final int PLAYER_DETAILS_RANK = 36;
    public static final int PLAYER_DETAILS_POINTS = 37;
    public static final int PLAYER_DETAILS_HEIGHT = 38;
    public static final int PLAYER_DETAILS_BIRTH_PLACE = 39;
    public static final int PLAYER_DETAILS_BIRTH_DATE = 40;
    public static final int PLAYER_DETAILS_NATIONALITY = 41;

    /**
     * 1000*10 evaluates to 10000.
     */
    public static final long SHOW_AD_AFTER = 1000*10;
    /**
     * 1000*60*60*24 = 86400000, which fits in an int. Multiplying it by 25 or more in int
     * arithmetic passes 2147483647 and overflows, so longer spans need long math.
     */
    public static final int DAY_MILLISECONDS = 1000*60*60*24;
}
