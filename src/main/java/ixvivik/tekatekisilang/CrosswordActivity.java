/*
 * Reads the saved puzzle number from tbl_data, passes the package name and a string resource to
 * TailRateChecker through public statics, runs its check, then shows the number as "TTS nomor N".
 */
package ixvivik.tekatekisilang;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The puzzle screen: shows the number of the saved puzzle and runs the level-data check.
 */
public class CrosswordActivity extends android.support.v7.app.AppCompatActivity {

    public static int hintLevel, puzzleId, saveMode;
    public static String levelData, expectedLevelTail, sqlCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crossword_puzzle);

        Cursor cursor = new SimulasiDbHelper(this).getReadableDatabase()
                .rawQuery("SELECT nomor FROM tbl_data", null);
        // With no row, puzzleId keeps its last value, which is 0 in a fresh process; a non-numeric
        // nomor makes parseInt throw.
        if (cursor.moveToFirst()) {
            puzzleId = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        levelData = getPackageName();
        expectedLevelTail = getString(R.string.w7snNoyd7KLeo1boclw);
        new TailRateChecker().checkHuruf100Tail();

        ((TextView) findViewById(R.id.puzzleNumber)).setText("TTS nomor " + puzzleId);
    }
}
