/*
 * Field names used when reading match, score and ranking data from JSON. Many fields exist in two
 * spellings kept as separate constants: an "@"-prefixed name such as RANK "@rank" and a plain name
 * such as PLAYER_RANK "rank". Code must look up a value under the spelling its input actually
 * uses.
 */
package com.lorsaza.data;

public class Json {
    public static final String CATEGORY = "category";
    public static final String ATP = "atp";
    public static final String WTA = "wta";
    public static final String ID = "@id";
    public static final String NAME = "@name";
    public static final String GAME_SCORE = "@game_score";

    public static final String MATCH = "match";
    public static final String DATE = "@date";
    public static final String TIME = "@time";
    public static final String TOTALSCORE = "@totalscore";
    public static final String SCORES = "scores";
    public static final String COUNTRY = "@country";
    public static final String SERVE = "@serve";
    public static final String WINNER = "@winner";

    public static final String S1 = "@s1";
    public static final String S2 = "@s2";
    public static final String S3 = "@s3";
    public static final String S4 = "@s4";
    public static final String S5 = "@s5";
    public static final String TB = "@tb";
    public static final String PLAYER = "player";

    public static final String PLAYER_ID = "id";
    public static final String PLAYER_NAME = "name";
    public static final String PLAYER_COUNTRY = "country";

    public static final String STATUS = "@status";
    public static final String SPORT = "@sport";

    public static final String RANK = "@rank";
    public static final String POINTS = "@points";
    public static final String MOVEMENT = "@movement";
    public static final String PLAYER_RANK = "rank";
    public static final String PLAYER_POINTS = "points";
    public static final String PLAYER_MOVEMENT = "movement";
    public static final String PLAYER_TYPE = "type";
    public static final String PLAYER_PHOTO = "photo";
    public static final String PLAYER_GSID = "gsid";
}
