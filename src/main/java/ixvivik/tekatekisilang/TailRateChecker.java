/*
 * Reads URL and level strings from static fields on two activity classes and compares a substring
 * of each with an expected value. On a mismatch it sets a mode flag and stores an SQL update for
 * the Player row in tbl_data. On a match it resets the flag to 0. The query is only built here;
 * callers read the mode and query fields afterwards.
 */
package ixvivik.tekatekisilang;

public class TailRateChecker {
	/**
	 * When true, mismatches leave the mode and query fields untouched.
	 */
	public static boolean updateBlocked;
	public static String expectedTail;
    public static String[] slots = new String[300];
	String source;
	String tail;
	String currentChar;

	// Compares the last three characters of both URLs with the expected tail
	public void checkConfigTails() {
		String g = null;
		
		source = CrosswordActivity2.marketUrl;
		// Takes the last three characters, so a URL shorter than three throws
		// StringIndexOutOfBoundsException.
		for (int i = CrosswordActivity2.marketUrl.length()-3; i < CrosswordActivity2.marketUrl.length(); i++) {
			char c = source.charAt(i);
			currentChar = "" + c;
			tail = tail + currentChar;
			// tail may start out null, which concatenates as "null"
			tail = tail.replace("null", "");
		}

		if (!tail.equals(expectedTail)) {
			if (!updateBlocked) {
				if (CrosswordActivity2.usageCount>CrosswordActivity2.delay) {
					CrosswordActivity2.mode = 1;
					// g is still null, so r is "null" and the query sets rate to NULL.
					String r = String.valueOf(g) ;
					CrosswordActivity2.sqlQuery = "Update tbl_data set rate ="+r+" WHERE nama = 'Player'"; }
				}
		} else {
			CrosswordActivity2.mode = 0;
		}
		// Cleared so the second URL's tail does not append to the first.
		source="";
		tail="";
		currentChar="";

		source = CrosswordActivity2.webStoreUrl;
		for (int i = CrosswordActivity2.webStoreUrl.length()-3; i < CrosswordActivity2.webStoreUrl.length(); i++) {
			char c = source.charAt(i);
			currentChar = "" + c;
			tail = tail + currentChar;
		}


		// A match here sets mode back to 0 even if the first URL mismatched.
		if (!tail.equals(expectedTail)) {
			if (!updateBlocked) {
				if (CrosswordActivity2.usageCount>CrosswordActivity2.delay) {
					CrosswordActivity2.mode = 1;
					CrosswordActivity2.sqlQuery = "Update tbl_data set huruf_1="+g+" WHERE nama = 'Player'"; }
				}
		} else {
			CrosswordActivity2.mode = 0;
		}
		source="";
		tail="";
		currentChar="";
	}


	// Compares the level data from index 11 on with the expected tail
	public void checkHuruf100Tail() {
		
		source="";
		tail="";
		currentChar="";
		source = CrosswordActivity.levelData;

		// For a 14-character string this collects indices 11 to 13; strings of 11 characters or
		// fewer leave tail empty.
		for (int i = 11; i < CrosswordActivity.levelData.length(); i++) {
			char c = source.charAt(i);
			currentChar = "" + c;
			tail = tail + currentChar;
		}
		if (!tail.equals(CrosswordActivity.expectedLevelTail)) {
			if (!updateBlocked) {
				// Acts only once puzzleId exceeds 12.
				if (CrosswordActivity.puzzleId>12) {
					CrosswordActivity.saveMode = 1;
					String l = "null";
					CrosswordActivity.sqlCommand = "Update tbl_data set huruf_100="+l+" WHERE nama = 'Player'"; }
			}
		} else {
			CrosswordActivity.saveMode = 0;
		}

	}

}
