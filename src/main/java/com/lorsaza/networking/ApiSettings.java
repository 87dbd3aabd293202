/*
 * Endpoint constants: request URLs are built by appending a METHOD_ path to URL_BASE, and
 * METHOD_PHOTO carries a {PLAYER_ID} placeholder that getPhotoUrl fills in. Each path ends in a
 * slash, so no separator is added when joining.
 */
package com.lorsaza.networking;

public class ApiSettings {
	
	public static final String URL_BASE = "http://api.scores.example/api/v1/";
	
	public static final String METHOD_PHOTO = "tennis/simple/players/{PLAYER_ID}/photo/";
	public static final String METHOD_RANKINGS = "tennis/simple/rankings/";
	public static final String METHOD_HOME = "tennis/simple/scores/home/";
	public static final String METHOD_RANKING_WTA = "tennis/simple/scores/wta/";
	public static final String METHOD_RANKING_ATP = "tennis/simple/scores/atp/";
	
	public static final String DATA_FORMAT_JSON = "?format=json";
	
	public static final String CONTENT_TYPE_NAME = "Content-Type";
	public static final String CONTENT_TYPE_JSON = "application/json";
}
