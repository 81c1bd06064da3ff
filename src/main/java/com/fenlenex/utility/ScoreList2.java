package com.fenlenex.utility;

import android.content.Context;

import com.fenlenex.scene.GameOverScene;

public class ScoreList2 {

	Context context;

	public static int first1Pos1 = 0;
	public static int secPos2 = 0;
	public static int thirdPos2 = 0;

	public ScoreList2(Context context) {
		this.context = context;
		ScoreList2.first1Pos1 = Utility.getPreferences2("First1", context);
		ScoreList2.secPos2 = Utility.getPreferences2("Second1", context);
		ScoreList2.thirdPos2 = Utility.getPreferences2("Third1", context);

	}

	/**
	 * Reloads the three stored slots, then inserts GameOverScene.myscore. The static fields keep
	 * the values read before saving.
	 */
	public static void UpdateScore(Context context2) {
		ScoreList2.first1Pos1 = Utility
				.getPreferences2("First1", context2);
		ScoreList2.secPos2 = Utility.getPreferences2(
				"Second1", context2);
		ScoreList2.thirdPos2 = Utility.getPreferences2(
				"Third1", context2);
		// Ties count as higher, so an equal score pushes the older entries down. Absent keys read
		// as 0, so empty slots fill first. Scores below third are dropped.
		if (GameOverScene.myscore >= first1Pos1) {
			// First, Second & Third Updation
			Utility.savePreferences2("Third1", ScoreList2.secPos2,context2);
			Utility.savePreferences2("Second1",ScoreList2.first1Pos1,context2);
			Utility.savePreferences2("First1", GameOverScene.myscore, context2);
		} else if (GameOverScene.myscore < first1Pos1
				&& GameOverScene.myscore >= secPos2) {
			// Second & Third Updation
			Utility.savePreferences2("Third1", ScoreList2.secPos2,context2);
			Utility.savePreferences2("Second1", GameOverScene.myscore, context2);
		} else if (GameOverScene.myscore < secPos2
				&& GameOverScene.myscore >= thirdPos2) {
			// Third Updation
			Utility.savePreferences2("Third1", GameOverScene.myscore,context2);
		}

	}

}
