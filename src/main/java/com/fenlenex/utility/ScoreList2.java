/*
 * Keeps a three-place high-score table in the app's default preferences under the keys "First1",
 * "Second1" and "Third1", mirrored in static fields. The constructor only loads the three values.
 * UpdateScore reloads them and then inserts GameOverScene.myscore at its rank, moving lower
 * entries down one place and dropping the old third.
 */
package com.fenlenex.utility;

import android.content.Context;

import com.fenlenex.scene.GameOverScene;

public class ScoreList2 {

	Context context;

	public static int firstScore = 0;
	public static int secondScore = 0;
	public static int thirdScore = 0;

	public ScoreList2(Context context) {
		this.context = context;
		ScoreList2.firstScore = Utility.getPreferencesScore("First1", context);
		ScoreList2.secondScore = Utility.getPreferencesScore("Second1", context);
		ScoreList2.thirdScore = Utility.getPreferencesScore("Third1", context);

	}

	public static void UpdateScore(Context context) {
		ScoreList2.firstScore = Utility
				.getPreferencesScore("First1", context);
		ScoreList2.secondScore = Utility.getPreferencesScore(
				"Second1", context);
		ScoreList2.thirdScore = Utility.getPreferencesScore(
				"Third1", context);
		// The saves use the values read just above, and a tie goes to the higher place. For
		// example, with a table of 50, 30, 10 and a score of 40, the second branch runs and the
		// table becomes 50, 40, 30.
		if (GameOverScene.myscore >= firstScore) {
			// First, Second & Third Updation
			Utility.savePreferencesScore("Third1", ScoreList2.secondScore,context);
			Utility.savePreferencesScore("Second1",ScoreList2.firstScore,context);
			Utility.savePreferencesScore("First1", GameOverScene.myscore, context);
		} else if (GameOverScene.myscore < firstScore
				&& GameOverScene.myscore >= secondScore) {
			// Second & Third Updation
			Utility.savePreferencesScore("Third1", ScoreList2.secondScore,context);
			Utility.savePreferencesScore("Second1", GameOverScene.myscore, context);
		} else if (GameOverScene.myscore < secondScore
				&& GameOverScene.myscore >= thirdScore) {
			// Third Updation
			Utility.savePreferencesScore("Third1", GameOverScene.myscore,context);
		}

	}

}
