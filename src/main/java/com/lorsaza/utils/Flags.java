/*
 * Maps a nationality code to the drawable resource id of its flag, comparing case-insensitively
 * through one if-else chain. Several flags accept more than one code, and anything unmatched,
 * including null, gets the no_flag drawable.
 */
package com.lorsaza.utils;

import com.calronex.android.livetennis.R;

public class Flags {
	/**
	 * The first matching branch wins; no code appears twice in the chain, so the order of branches
	 * changes no result.
	 */
	public static int getFlag(String nationality) {
		// A null code skips every comparison and falls through to the no_flag default.
		if (nationality != null) {
			// equalsIgnoreCase lets "arg" or "Arg" match the same as "ARG", but spaces are not
			// trimmed, so " ARG" falls through to no_flag.
			if (nationality.equalsIgnoreCase("ARG")) {
				return R.drawable.argentina;
			} else if (nationality.equalsIgnoreCase("AUS")) {
				return R.drawable.australia;
			} else if (nationality.equalsIgnoreCase("AUT")) {
				return R.drawable.austria;
			} else if (nationality.equalsIgnoreCase("BEL")) {
				return R.drawable.belgium;
			} else if (nationality.equalsIgnoreCase("BRA")) {
				return R.drawable.brasil;
			} else if (nationality.equalsIgnoreCase("BUL")) {
				return R.drawable.bulgaria;
			} else if (nationality.equalsIgnoreCase("CAN")) {
				return R.drawable.canada;
			} else if (nationality.equalsIgnoreCase("COL")) {
				return R.drawable.columbia;
			} else if (nationality.equalsIgnoreCase("CRO")) {
				return R.drawable.croatia;
			} else if (nationality.equalsIgnoreCase("CYP")) {
				return R.drawable.cyprus;
			} else if (nationality.equalsIgnoreCase("CZE")) {
				return R.drawable.czech_republic;
			} else if (nationality.equalsIgnoreCase("FIN")) {
				return R.drawable.finland;
			} else if (nationality.equalsIgnoreCase("FRA")) {
				return R.drawable.france;
			} else if (nationality.equalsIgnoreCase("GER")) {
				return R.drawable.germany;
			} else if (nationality.equalsIgnoreCase("GBR")) {
				return R.drawable.great_britain;
			} else if (nationality.equalsIgnoreCase("IND")) {
				return R.drawable.india;
			} else if (nationality.equalsIgnoreCase("ISR")) {
				return R.drawable.israel;
			} else if (nationality.equalsIgnoreCase("ITA")) {
				return R.drawable.italy;
			} else if (nationality.equalsIgnoreCase("JPN")) {
				return R.drawable.japan;
			} else if (nationality.equalsIgnoreCase("KAZ")) {
				return R.drawable.kazahstan;
			} else if (nationality.equalsIgnoreCase("LVA")) {
				return R.drawable.latvia;
			} else if (nationality.equalsIgnoreCase("LIT") || nationality.equalsIgnoreCase("LTU")) {
				return R.drawable.lithuania;
			} else if (nationality.equalsIgnoreCase("LUX")) {
				return R.drawable.luxembourg;
			} else if (nationality.equalsIgnoreCase("NED") || nationality.equalsIgnoreCase("AHO")) {
				return R.drawable.netherlands;
			} else if (nationality.equalsIgnoreCase("POL")) {
				return R.drawable.poland;
			} else if (nationality.equalsIgnoreCase("POR")) {
				return R.drawable.portugal;
			} else if (nationality.equalsIgnoreCase("ROM") || nationality.equalsIgnoreCase("ROU") ) {
				return R.drawable.romania;
			} else if (nationality.equalsIgnoreCase("RUS")) {
				return R.drawable.russia;
			} else if (nationality.equalsIgnoreCase("SER") || nationality.equalsIgnoreCase("SRB") || nationality.equalsIgnoreCase("SCG") ) {
				return R.drawable.serbia;	
			} else if (nationality.equalsIgnoreCase("SVK")) {
				return R.drawable.slovakia;
			} else if (nationality.equalsIgnoreCase("SLO") || nationality.equalsIgnoreCase("SVN") ) {
				return R.drawable.slovenia;
			} else if (nationality.equalsIgnoreCase("RSA")) {
				return R.drawable.south_africa;
			} else if (nationality.equalsIgnoreCase("SPA") || nationality.equalsIgnoreCase("ESP")) {
				return R.drawable.spain;
			} else if (nationality.equalsIgnoreCase("SUI")) {
				return R.drawable.switzerland;
			} else if (nationality.equalsIgnoreCase("UKR")) {
				return R.drawable.ukraine;
			} else if (nationality.equalsIgnoreCase("URU")) {
				return R.drawable.uruguay;
			} else if (nationality.equalsIgnoreCase("USA")) {
				return R.drawable.usa;
			} else if (nationality.equalsIgnoreCase("UZB")) {
				return R.drawable.uzbekistan;
			} else if (nationality.equalsIgnoreCase("CHN")) {
				return R.drawable.china;
			} else if (nationality.equalsIgnoreCase("DEN")) {
				return R.drawable.denamrk;
			} else if (nationality.equalsIgnoreCase("BLR")) {
				return R.drawable.belarus;
			} else if (nationality.equalsIgnoreCase("TPE")) {
				return R.drawable.chinese_taipei;
			} else if (nationality.equalsIgnoreCase("EST")) {
				return R.drawable.estonia;
			} else if (nationality.equalsIgnoreCase("NZL")) {
				return R.drawable.new_zealand;
			} else if (nationality.equalsIgnoreCase("SWE")) {
				return R.drawable.sweden;
			} else if (nationality.equalsIgnoreCase("JAM")) {
				return R.drawable.jamaica;
			} else if (nationality.equalsIgnoreCase("MEX")) {
				return R.drawable.mexico;
			} else if (nationality.equalsIgnoreCase("ZIM")) {
				return R.drawable.zimbabwe;
			} else if (nationality.equalsIgnoreCase("MON") || nationality.equalsIgnoreCase("MCO") ) {
				return R.drawable.monaco;
			} else if (nationality.equalsIgnoreCase("THA")) {
				return R.drawable.thailand;
			} else if (nationality.equalsIgnoreCase("GEO")) {
				return R.drawable.georgia;
			} else if (nationality.equalsIgnoreCase("ECU")) {
				return R.drawable.equador;
			} else if (nationality.equalsIgnoreCase("KOR")) {
				return R.drawable.south_korea;
			} else if (nationality.equalsIgnoreCase("HUN")) {
				return R.drawable.hungary;
			} else if (nationality.equalsIgnoreCase("TUR")) {
				return R.drawable.turkey;
			}
		} 
		// Reached for null, empty and any unlisted code; a new country needs both a branch above
		// and a matching drawable resource.
		return R.drawable.no_flag;
	}

}
