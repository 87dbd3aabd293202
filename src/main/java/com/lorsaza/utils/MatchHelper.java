package com.lorsaza.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.model.Match;
import com.lorsaza.model.PlayerMatch;

/**
 * Static helpers that fill a match row's views from a Match and shorten status strings for
 * display.
 */
public class MatchHelper {

	/**
	 * Does nothing when selectedMatch is null, and fills the player, serve, game and set views
	 * only when both players are present. Every branch sets visibility and style explicitly, so
	 * state left from an earlier call on the same views is always overwritten.
	 */
	public static void setResult(Context context, Match selectedMatch, TextView player1,
			TextView player2, TextView gameResultPlayer1,
			TextView gameResultPlayer2, TextView currentSetResultPlayer1,
			TextView currentSetResultPlayer2, TextView set1Player1,
			TextView set1Player2, TextView set2Player1, TextView set2Player2,
			TextView set3Player1, TextView set3Player2, TextView set4Player1,
			TextView set4Player2, TextView set5Player1, TextView set5Player2, TextView liveTime, TextView matchStatus, ImageView playerDot1, ImageView playerDot2, ImageView imgLive) {

		if (selectedMatch != null) {
			// show date of the match
			String dateString = selectedMatch.getDate("MMM dd");
			// show the time for not started match
			String time = selectedMatch.getTime();
			// show status of the match
			String status = selectedMatch.getStatus();

			liveTime.setText(dateString);


			matchStatus.setText(getMatchStatusShortened(status, time));

			//show image for live match
			if (selectedMatch.getIsLiveMatch()){
				imgLive.setVisibility(View.VISIBLE);
			} else {
				imgLive.setVisibility(View.GONE);
			}


			PlayerMatch playerHome = selectedMatch.getPlayerHome();
			PlayerMatch playerAway = selectedMatch.getPlayerAway();

			if (playerHome != null && playerAway != null) {
				player1.setText(playerHome.getName());

				// Winner flags are text compared case-insensitively with "True". The else branch
				// restores normal style so an earlier bold setting does not stay.
				if (playerHome.getWinner().equalsIgnoreCase("True")) {
					player1.setTextAppearance(
							context.getApplicationContext(),
							R.style.boldText);
				} else {
					player1.setTextAppearance(
							context.getApplicationContext(),
							R.style.normalText);
				}

				player2.setText(playerAway.getName());

				if (playerAway.getWinner().equalsIgnoreCase("True")) {
					player2.setTextAppearance(
							context.getApplicationContext(),
							R.style.boldText);
				} else {
					player2.setTextAppearance(
							context.getApplicationContext(), 
							R.style.normalText);
				}

				//check serve during match
				if (selectedMatch.getIsLiveMatch()){
					// Serve dots appear only for a live match; otherwise both are hidden whatever
					// the serve flags say.
					if (playerHome.getServe().equalsIgnoreCase("True")){
						playerDot1.setVisibility(View.VISIBLE);
					} else {
						playerDot1.setVisibility(View.GONE);	
					}

					if (playerAway.getServe().equalsIgnoreCase("True")){
						playerDot2.setVisibility(View.VISIBLE);
					} else {
						playerDot2.setVisibility(View.GONE);
					}
				} else {
					playerDot1.setVisibility(View.GONE);
					playerDot2.setVisibility(View.GONE);
				}


				/**
				 * In case of Live match display current game result
				 *
				 * Display current game score for not started match is not needed
				 */
				String gameScore1 = playerHome.getGame_score();
				String gameScore2 = playerAway.getGame_score();

				// The game score row shows when the match is live and either side has a score that
				// is not null, the text "null" or empty. A null or empty score prints as "A", so home
				// "40" and away "" give "(40)" and "(A)".
				if (selectedMatch.getIsLiveMatch() && ((gameScore1 != null && !gameScore1.equalsIgnoreCase("null") && gameScore1.length() > 0) || (gameScore2 != null && !gameScore2.equalsIgnoreCase("null") && gameScore2.length() > 0))){
					gameResultPlayer1.setText("("+(gameScore1 != null && gameScore1.length() > 0 ? gameScore1 : "A")+")");
					gameResultPlayer2.setText("("+(gameScore2 != null && gameScore2.length() > 0 ? gameScore2 : "A")+")");	




					gameResultPlayer1.setVisibility(View.VISIBLE);
					gameResultPlayer2.setVisibility(View.VISIBLE);

					//Highlight leaded player (empty score is shown as advantage)

					try{
						// A side shown as "A" counts as leading. Otherwise scores compare as
						// integers, so "30" against "15" highlights the home side. A non-numeric
						// score makes Integer.valueOf throw, and the catch below then shows both
						// without highlight.
						if (gameScore1.equalsIgnoreCase("") || (gameScore1.length() > 0 && gameScore2.length() > 0 && Integer.valueOf(gameScore1) > Integer.valueOf(gameScore2))){
							//highlight first player game point
							gameResultPlayer1.setTextColor(context.getResources().getColor(R.color.match_item_game_leading_text_color));
							//set non highlight color to another player
							gameResultPlayer2.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));
						} else if (gameScore2.equalsIgnoreCase("") || (gameScore2.length() > 0 && gameScore1.length() > 0 && Integer.valueOf(gameScore1) < Integer.valueOf(gameScore2))){
							//highlight second player game point
							gameResultPlayer2.setTextColor(context.getResources().getColor(R.color.match_item_game_leading_text_color));
							//set non highlight color to another player
							gameResultPlayer1.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));
						} else {
							//equal result - not highlight
							gameResultPlayer2.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));

							//set non highlight color to another player
							gameResultPlayer1.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));
						}	
					} catch (Exception e){

						e.printStackTrace();
						gameResultPlayer1.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));
						gameResultPlayer2.setTextColor(context.getResources().getColor(R.color.match_item_set_text_color));
					}



				} else {
					gameResultPlayer1.setVisibility(View.GONE);
					gameResultPlayer2.setVisibility(View.GONE);
				}	


				// set colors for set result 
				int setTextColor = context.getResources().getColor(R.color.match_item_set_text_color);
				// Both set colors are read once and shared by all five set rows.
				int setTextColorSelected = context.getResources().getColor(R.color.match_item_current_set_text_color);
				//set results for set 1
				String setScore1 = playerHome.getS1();
				String setScore2 = playerAway.getS1();
				// A set row shows when either player has a score for that set. Only the set named
				// by the status, such as "Set 1", gets the current-set color. Sets 2 to 5 repeat
				// this same rule.
				if ((setScore1 != null && !setScore1.equalsIgnoreCase("null") && setScore1.length() > 0) || (setScore2 != null && !setScore2.equalsIgnoreCase("null") && setScore2.length() > 0)){
					set1Player1.setText(getSetResult(setScore1));
					set1Player2.setText(getSetResult(setScore2));

					set1Player1.setVisibility(View.VISIBLE);
					set1Player2.setVisibility(View.VISIBLE);

					//highlight if set is currently in progress
					if (status.equalsIgnoreCase("Set 1")){
						set1Player1.setTextColor(setTextColorSelected);
						set1Player2.setTextColor(setTextColorSelected);
					} else {
						//otherwise highlight like standard color
						set1Player1.setTextColor(setTextColor);
						set1Player2.setTextColor(setTextColor);
					}


				} else {
					set1Player1.setVisibility(View.GONE);
					set1Player2.setVisibility(View.GONE);
				}
				//set results for set 2
				setScore1 = playerHome.getS2();
				setScore2 = playerAway.getS2();
				if ((setScore1 != null && !setScore1.equalsIgnoreCase("null") && setScore1.length() > 0) || (setScore2 != null && !setScore2.equalsIgnoreCase("null") && setScore2.length() > 0)){
					set2Player1.setText(getSetResult(setScore1));
					set2Player2.setText(getSetResult(setScore2));

					set2Player1.setVisibility(View.VISIBLE);
					set2Player2.setVisibility(View.VISIBLE);

					//highlight if set is currently in progress
					if (status.equalsIgnoreCase("Set 2")){
						set2Player1.setTextColor(setTextColorSelected);
						set2Player2.setTextColor(setTextColorSelected);
					} else {
						//otherwise highlight like standard color
						set2Player1.setTextColor(setTextColor);
						set2Player2.setTextColor(setTextColor);
					}

				} else {
					set2Player1.setVisibility(View.GONE);
					set2Player2.setVisibility(View.GONE);
				}
				//set results for set 3
				setScore1 = playerHome.getS3();
				setScore2 = playerAway.getS3();
				if ((setScore1 != null && !setScore1.equalsIgnoreCase("null") && setScore1.length() > 0) || (setScore2 != null && !setScore2.equalsIgnoreCase("null") && setScore2.length() > 0)){
					set3Player1.setText(getSetResult(setScore1));
					set3Player2.setText(getSetResult(setScore2));

					set3Player1.setVisibility(View.VISIBLE);
					set3Player2.setVisibility(View.VISIBLE);

					//highlight if set is currently in progress
					if (status.equalsIgnoreCase("Set 3")){
						set3Player1.setTextColor(setTextColorSelected);
						set3Player2.setTextColor(setTextColorSelected);
					} else {
						//otherwise highlight like standard color
						set3Player1.setTextColor(setTextColor);
						set3Player2.setTextColor(setTextColor);
					}

				} else {
					set3Player1.setVisibility(View.GONE);
					set3Player2.setVisibility(View.GONE);
				}
				//set results for set 4
				setScore1 = playerHome.getS4();
				setScore2 = playerAway.getS4();
				if ((setScore1 != null && !setScore1.equalsIgnoreCase("null") && setScore1.length() > 0) || (setScore2 != null && !setScore2.equalsIgnoreCase("null") && setScore2.length() > 0)){
					set4Player1.setText(getSetResult(setScore1));
					set4Player2.setText(getSetResult(setScore2));

					set4Player1.setVisibility(View.VISIBLE);
					set4Player2.setVisibility(View.VISIBLE);

					//highlight if set is currently in progress
					if (status.equalsIgnoreCase("Set 4")){
						set4Player1.setTextColor(setTextColorSelected);
						set4Player2.setTextColor(setTextColorSelected);
					} else {
						//otherwise highlight like standard color
						set4Player1.setTextColor(setTextColor);
						set4Player2.setTextColor(setTextColor);
					}

				} else {
					set4Player1.setVisibility(View.GONE);
					set4Player2.setVisibility(View.GONE);
				}
				//set results for set 5
				setScore1 = playerHome.getS5();
				setScore2 = playerAway.getS5();
				if ((setScore1 != null && !setScore1.equalsIgnoreCase("null") && setScore1.length() > 0) || (setScore2 != null && !setScore2.equalsIgnoreCase("null") && setScore2.length() > 0)){
					set5Player1.setText(getSetResult(setScore1));
					set5Player2.setText(getSetResult(setScore2));

					set5Player1.setVisibility(View.VISIBLE);
					set5Player2.setVisibility(View.VISIBLE);

					//highlight if set is currently in progress
					if (status.equalsIgnoreCase("Set 5")){
						set5Player1.setTextColor(setTextColorSelected);
						set5Player2.setTextColor(setTextColorSelected);
					} else {
						//otherwise highlight like standard color
						set5Player1.setTextColor(setTextColor);
						set5Player2.setTextColor(setTextColor);
					}

				} else {
					set5Player1.setVisibility(View.GONE);
					set5Player2.setVisibility(View.GONE);
				}
			}


		}
	}




	/**
	 * Splits a score at its first dot and shows the part after it as a half-size superscript, so
	 * "7.5" shows "7" with a small "5". Null or dotless input is returned as is.
	 */
	public static CharSequence getSetResult(String result){
		if (result != null && result.contains(".")){
			String stringMain = result.substring(0, result.indexOf("."));
			String stringSup = result.substring(result.indexOf(".") + 1);

			SpannableStringBuilder cs = new SpannableStringBuilder();

			SpannableString span1 = new SpannableString(
					Html.fromHtml(stringMain + "<sup>" + stringSup + "</sup>"));
			// The span starts at index 1, so it covers the superscript only when the part before
			// the dot is one character.
			span1.setSpan(new RelativeSizeSpan(0.5f), 1, stringSup.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			cs.append(span1);
			return cs;
		} else {
			return result;
		}

	}




	/**
	 * The status must not be null. "Not Started" shows the start time instead of text. Unknown
	 * statuses longer than three characters are cut to three plus a dot, so "Retired" becomes
	 * "Ret."; shorter ones are kept as they are.
	 */
	private static String getMatchStatusShortened(String status, String time){
		String capsStatus;

		//if finished set FT
		if (status.equalsIgnoreCase("Finished")){
			capsStatus = "FT";
			//if cancelled set Can.
		} else if (status.equalsIgnoreCase("Cancelled")){
			capsStatus = "Can.";
			//if not started set time
		} else if (status.equalsIgnoreCase("Not Started")){
			capsStatus = time;
			//if set N return short form
		} else if (status.equalsIgnoreCase("Set 1")){
			capsStatus = "S1";
		} else if (status.equalsIgnoreCase("Set 2")){
			capsStatus = "S2";
		} else if (status.equalsIgnoreCase("Set 3")){
			capsStatus = "S3";
		} else if (status.equalsIgnoreCase("Set 4")){
			capsStatus = "S4";
		} else if (status.equalsIgnoreCase("Set 5")){
			capsStatus = "S5";
			//otherwise first three letters with ".", short status as is
		} else {
			capsStatus = status.length() > 3 ? status.substring(0, 3) + "." : status;
		}

		return capsStatus;
	}




	/**
	 * Only "Set 1" to "Set 5", in any case, count as live. Null gives false.
	 */
	public static boolean isLiveMatch(String status){
		if (status != null && (status.equalsIgnoreCase("Set 1") || status.equalsIgnoreCase("Set 2") || status.equalsIgnoreCase("Set 3") || status.equalsIgnoreCase("Set 4") || status.equalsIgnoreCase("Set 5"))){
			return true;
		} else {
			return false;
		}
}
}
