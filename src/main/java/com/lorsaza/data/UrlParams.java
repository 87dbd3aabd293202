/*
 * Query-parameter names for request URLs, such as page and page_size for paging and date_from and
 * date_to for a date range.
 */
package com.lorsaza.data;

public class UrlParams {
    public static final String IDS = "ids";
    public static final String PLAYER_IDS = "player_ids";
    public static final String DATE_FROM = "date_from";
    public static final String DATE_TO = "date_to";
    public static final String CATEGORY = "category";
    public static final String STATUS = "status";
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final String TOURNAMENT = "tournament";
    public static final String Q = "q";
    public static final String PAGE_SIZE = "page_size";
    public static final String PAGE = "page";
}
