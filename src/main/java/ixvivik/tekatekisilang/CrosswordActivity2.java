/*
 * Runs a start screen for a crossword game whose state lives in the SQLite table tbl_data.
 * onCreate wires views and fonts, loads row values through loadPuzzles, then playIntroAnimation
 * reveals the buttons on staggered timers. onButtonClick drives a small number dialog: a step
 * counter moves from the first prompt to number entry, and a valid number leads saveNumber,
 * resetRow and openNextPuzzle to write the row and start CrosswordActivity. Many fields are static
 * and outlive a single instance. The SQL helpers build statements by concatenation keyed on name,
 * so a loader must set name before any write.
 */
package ixvivik.tekatekisilang;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class CrosswordActivity2 extends android.support.v7.app.AppCompatActivity {

    /**
     * Read from column 1 of the last row and incremented by openNextPuzzle. Above 4 while rate is
     * 0, it shows the warning overlay and locks the main buttons.
     */
    public static int usageCount ;
    /**
     * Each update helper builds its statement only when this is 0; this class never assigns it, so
     * at its default every helper builds a fresh statement.
     */
    public static int mode;
    /**
     * sqlQuery is shared by every helper: each assigns it and then executes whatever it holds. A
     * branch that skips the assignment therefore runs the previously stored statement again.
     */
    public static String marketUrl, webStoreUrl, sqlQuery, packageName, appName;
    String name;
    Intent intent;

    TextView rateButton, shareButton, numberButton, skipButton, startText, messageText,
            confirmButton, cancelButton, titleText;
    EditText numberInput;
    Animation fadeAnimation;
    Typeface titleTypeface, bodyTypeface;
    RelativeLayout warningLayout, numberDialog;
    TailRateChecker tailRateChecker;
    /**
     * Scratch strings used only by the 600 ms intro timer to rebuild the shortened package name.
     */
    String textChar, textBuffer, textAccumulator, bar;
    int latestNumber;
    int usageTotal;
    public static int tableNumber;
    int maxNumber;
    public static int marketUrlLength;
    protected SQLiteDatabase database;
    protected Cursor cursor;
    /**
     * Confirm-button stage: 0 means the dialog is at its first prompt, 1 shows number entry, and 2
     * or 3 validate and save. It is capped at 3 and reset to 0 on save or cancel.
     */
    int step = 0;
    public static int exitFlag;
    /**
     * Set true in onCreate and cleared when pkgCode is 12. loadPuzzles uses it to choose between
     * clearing column 15 and parsing it.
     */
    Boolean isFirstRun;

    public static  int rate ;
    public static int totalCount;
    int inputNumber;
    public static int savedCount;
    public static int delay;
    Random random;
    String[] cachedNames = new String[150];
   public static int packageNameLength;
    public static int checkCount;
    /**
     * Both hold the package name length minus 2 and are computed the same way in onCreate;
     * loadPuzzles tests the first, saveNumber the second.
     */
    int pkgCode, pkgLength;
    /**
     * Writes fixed characters into huruf_10 through huruf_45 of the current name's row. onCreate
     * calls it only when totalCount is still 0 after loading. The database handle is left open.
     */
    public void updateLetters()

    {
        database = new SimulasiDbHelper(this).getWritableDatabase();

        if (mode == 0)
        {
            sqlQuery = "Update tbl_data set huruf_10 ='1', huruf_11 ='2', huruf_12 ='3', huruf_13 ='4', huruf_14 ='5', huruf_15 ='6', huruf_16 ='7', huruf_17 ='8', huruf_18 ='9', huruf_19 ='0', huruf_20='a', huruf_21='b', huruf_22='c', huruf_23='d', huruf_24='e', huruf_25='f', huruf_26='g', huruf_27='h', huruf_28='i', huruf_29='j', huruf_30='k', huruf_31='l', huruf_32='m', huruf_33='n', huruf_34='o', huruf_35='p', huruf_36='q', huruf_37='r', huruf_38='s', huruf_39='t', huruf_40='u', huruf_41='x', huruf_42='y', huruf_43='z', huruf_44='-', huruf_45='/' WHERE nama = '" + name + "'";
        }


        database.execSQL(sqlQuery);
    }



    /**
     * usageCount is incremented before updateUsage persists it, so the stored pakai value is the
     * new count. CrosswordActivity is then started on top of this screen.
     */
    public void openNextPuzzle()
    {

        usageCount++;
        updateUsage();

        intent = new Intent(this, CrosswordActivity.class);
        startActivity(intent);
    }



    /**
     * Scans every row, and each pass overwrites the same fields, so afterwards name, rate,
     * usageCount, tableNumber, totalCount and savedCount hold the last row's values. Writes inside
     * the loop (saveRate, saveCounter, clearLetters) hit the row being read because name is
     * assigned first. Parse errors propagate to the callers, which log them.
     */
    public void loadPuzzles() {

        database = new SimulasiDbHelper(this).getWritableDatabase();
        cursor = database.rawQuery("SELECT * FROM tbl_data", null);

        while(cursor.moveToNext()){

            name = ((cursor.getString(cursor.getColumnIndex("nama"))));

            inputNumber = (Integer.parseInt(cursor.getString(4)));
            // With pkgCode 12, a null rate or the literal text "null" is stored as "0"; rate
            // itself keeps its earlier value on that pass.
            if(pkgCode == 12 && cursor.getString(cursor.getColumnIndex("rate"))== null)
            saveRate("0");
            else
                if(pkgCode == 12 && cursor.getString(cursor.getColumnIndex("rate")).equals("null"))
                    saveRate("0");
            else
                rate = (Integer.parseInt(cursor.getString(cursor.getColumnIndex("rate"))));

            // The same repair for column 105: with pkgCode 12 a missing value is stored as 0
            // through saveCounter.
            if(pkgCode == 12 && cursor.getString(105)== null)
                saveCounter(0);
            else
                if(pkgCode == 12 && cursor.getString(105).equals("null"))
                    saveCounter(0);
            usageCount = (Integer.parseInt(cursor.getString(1)));

            String buffer;
            // buffer is empty here only when column 105 is null and pkgCode is 12; a stored empty
            // string also ends up empty below.
            if(cursor.getString(105)== null && pkgCode == 12)
                buffer ="";
            else
                buffer = cursor.getString(105);


            {
                // Depends only on the fixed marketUrl from onCreate, so every pass gives the same
                // value; onCreate assigns marketUrl before the first load.
                marketUrlLength = marketUrl.length() - 33;
            }
            tableNumber = Integer.parseInt(cursor.getString(4));

            // Column 15 decides the path: a null value, once isFirstRun is false, clears huruf_10
            // for this row; an empty value or isFirstRun false skips it; anything else is parsed.
            if (cursor.getString(15) == null && isFirstRun == false)
            {
                clearLetters();
            }
            else if (cursor.getString(15).equals("") || isFirstRun == false)
            {

            }
            else {
                // The column 16 parse on the next line replaces this value, so the column 15 parse
                // only acts as a check that the column holds an int.
                totalCount = Integer.parseInt(cursor.getString(15));

                totalCount = Integer.parseInt(cursor.getString(16));

            }
            if(buffer.equals(""))
            {

                // An empty counter is seeded with a value from 1 to 143, because nextInt(143)
                // yields 0 to 142.
                saveCounter(random.nextInt(143)+1);
            }
            else
                savedCount = Integer.parseInt(cursor.getString(105));


        }
        cursor.close();

        // Computed once after the loop from the fixed web URL; saveNumber compares it with 144.
        checkCount = webStoreUrl.length();
        checkCount = checkCount + 84;
    }
    /**
     * Re-parses the field and re-checks the limit, so it is safe to call on its own. The nomor
     * column is written only when both derived values match; otherwise CrosswordActivity.hintLevel
     * becomes 1.
     */
    public void saveNumber()
    {

        readInputNumber();

        if (inputNumber > maxNumber)
        {
            messageText.setText(Html.fromHtml("<b><font color=red>Maksimal " + maxNumber + "</font></b>"));
        }
        else {

            database = new SimulasiDbHelper(this).getWritableDatabase();
            // Both conditions must hold for the chosen number to reach the row; with either
            // mismatch only no_pakai may be written, and only when usageCount exceeds 5.
            if(pkgLength == 12 && checkCount == 144)
            {
                sqlQuery = "Update tbl_data set nomor='" + inputNumber + "' WHERE nama = '" + name + "'";

                CrosswordActivity.hintLevel = 0;
            }
            else
            {
                CrosswordActivity.hintLevel = 1;
                if(usageCount > 5)
                {
                    sqlQuery = "Update tbl_data set no_pakai='" + usageCount + "' WHERE nama = '" + name + "'";
                }

            }

            database.execSQL(sqlQuery);
        }
    }

    /**
     * A second full scan that keeps name, inputNumber and column 17 as usageTotal from the last
     * row. onCreate calls it last, so usageTotal starts from the stored total before updateUsage
     * adds to it.
     */
    public void loadTotals() {
        database = new SimulasiDbHelper(this).getWritableDatabase();
        cursor = database.rawQuery("SELECT * FROM tbl_data", null);

        while (cursor.moveToNext()) {

            name = ((cursor.getString(cursor.getColumnIndex("nama"))));

            inputNumber = (Integer.parseInt(cursor.getString(4)));

            usageTotal = Integer.parseInt(cursor.getString(17));

        }
        cursor.close();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        random = new Random();
        // Package name length minus 2; the value 12 turns off isFirstRun below and enables the
        // null repairs in loadPuzzles.
        pkgCode = getApplicationContext().getPackageName().toString().length() - 2;
        isFirstRun = true;
        setContentView(R.layout.iql1kfis7ltyb7zju8js);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // True when the installed build has FLAG_DEBUGGABLE set; handed to TailRateChecker below.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        titleText = findViewById(R.id.afkA2ZP7XxOtD6F5nRws);
        appName =  getString(R.string.w7snNoyd7KLeo1boclw);
        // maxNumber is the limit enforced by the confirm button and saveNumber; latestNumber is
        // only shown in the dialog text.
        maxNumber = 2050;
        latestNumber = 1976;
        warningLayout = findViewById(R.id.QTeUQZJDz7x30);
        pkgLength = getApplicationContext().getPackageName().toString().length() - 2;

        numberDialog = findViewById(R.id.BBg72bFwcrtDjFixzKrG);

        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bh22ktkwr99nktek4yobjc);

        packageName =  getApplicationContext().getPackageName();

        startText = findViewById(R.id.XcjLImexDQaCJ2xNrGV);
        rateButton = findViewById(R.id.DEX14mTA7kiWtPgy9);
        shareButton = findViewById(R.id.jrqoeZU05mojPP);
        numberButton = findViewById(R.id.NQdfgmZ4fa9M6iof);

        messageText = findViewById(R.id.p0aRPcA342TNX);
        confirmButton = findViewById(R.id.EFhulO06wNitdJ1etV);
        cancelButton = findViewById(R.id.s3bF9PtDNXH4R0sxXT);

        skipButton = findViewById(R.id.gnNk7utNqJDfeurAmy);

        marketUrl = "market://details?id=ixvivik.tekatekisilang";
        webStoreUrl = "https://play.google.com/store/apps/details?id=ixvivik.tekatekisilang";
        titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/omcz3uysjsxbnri.ttf");
        bodyTypeface = Typeface.createFromAsset(getAssets(), "fonts/dsssyixhxiscsskuk.ttf");

        numberInput = findViewById(R.id.ORnaNO5zTD9kpc8);
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        startText.setTypeface(bodyTypeface);
        shareButton.setTypeface(bodyTypeface);
        rateButton.setTypeface(bodyTypeface);
        numberButton.setTypeface(bodyTypeface);
        confirmButton.setTypeface(bodyTypeface);
        skipButton.setTypeface(bodyTypeface);
        cancelButton.setTypeface(bodyTypeface);
        numberInput.setTypeface(bodyTypeface);

        TailRateChecker.updateBlocked = debug;
        TailRateChecker.expectedTail =  getString(R.string.w7snNoyd7KLeo1boclw);
        // Captured before the 600 ms intro timer shortens packageName to three characters.
        packageNameLength = packageName.length();
        tailRateChecker = new TailRateChecker();
        titleText.setTypeface(titleTypeface);

        // The dialog starts hidden and its buttons are disabled until the number button opens it.
        numberDialog.setVisibility(View.GONE);
        confirmButton.setClickable(false);
        cancelButton.setClickable(false);
        skipButton.setClickable(false);
        rateButton.setClickable(true);
        shareButton.setClickable(true);
        numberButton.setClickable(true);
        numberInput.setClickable(false);
        skipButton.setVisibility(View.VISIBLE);
        if (pkgCode == 12)
        {
            isFirstRun = false;
        }

        // An exitFlag of 1 finishes the activity and ends the process before anything is loaded;
        // this class never sets it.
        if(exitFlag == 1)
        {
            finish();
            System.exit(0);
        }
        else {

            // Load failures are only logged, so the intro still plays with whatever fields were
            // filled before the error.
            try
            {
                loadPuzzles();
            }
            catch(Exception e)
            {
                Log.e("kuda", "pzbENBbMLbGMjDLiBV" + e);

            }
            playIntroAnimation();

        }
        // A totalCount of 0, either the default or the column 16 value, triggers updateLetters;
        // any failure there is ignored.
        if (totalCount == 0)
        {
            try {
                updateLetters();
            } catch (Exception e) {

            }


        }
        loadTotals();
    }

    /**
     * Throws NumberFormatException for empty text or a number outside int range; the confirm
     * branch catches it.
     */
    public void readInputNumber()
    {
        inputNumber = Integer.parseInt(numberInput.getText().toString());

    }

    /**
     * Writes the counter into huruf_100 for the current name, then closes the database.
     */
    public void saveCounter(int counter)
    {
        database = new SimulasiDbHelper(this).getWritableDatabase();
        if(mode == 0) {
            sqlQuery = "Update tbl_data set huruf_100=" + "'" + counter + "'" + " WHERE nama = '" + name + "'";


        }
        database.execSQL(sqlQuery);
        database.close();
    }

    /**
     * Blanks only huruf_10 for the current name's row.
     */
    public void clearLetters()
    {
        database = new SimulasiDbHelper(this).getWritableDatabase();
        sqlQuery= "Update tbl_data set huruf_10 ='' WHERE nama = '" + name + "'";
        database.execSQL(sqlQuery);
    }

    /**
     * All six timers start at once, so their durations act as offsets 300 ms apart: number button
     * at 300, rate at 600, share at 900, title at 1200, warning check at 1500, and reload with
     * unlocking at 1800. One shared fadeAnimation is restarted on each view after the previous
     * view's animation is cleared.
     */
    public void playIntroAnimation()
    {
        int buffer;
        numberButton.setVisibility(View.INVISIBLE);
        startText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.INVISIBLE);
        rateButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        numberButton.setClickable(false);
        rateButton.setClickable(false);
        shareButton.setClickable(false);


        startText.startAnimation(fadeAnimation);
        // nextInt(5) gives 0 to 4, so delay ends up between 5 and 9.
        buffer = random.nextInt(5) +5;
        delay = buffer;

        new CountDownTimer(300, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startText.clearAnimation();
                numberButton.setVisibility(View.VISIBLE);
                numberButton.startAnimation(fadeAnimation);

            }

        }.start();
        new CountDownTimer(600, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                textBuffer = "";
                textAccumulator = "";
                textChar = "";
                numberButton.clearAnimation();

                // keep only the last three characters of the package name
                textBuffer = packageName;
                // Example: "ixvivik.tekatekisilang" becomes "ang". Because packageName is static,
                // a later intro starts from "ang" and loops over all three characters, so the
                // value stays "ang".
                for(int i = packageName.length() - 3; i < packageName.length();i++)
                {
                    textChar = "" + textBuffer.charAt(i);
                    textAccumulator = textAccumulator + textChar;
                }
                packageName = textAccumulator;
                rateButton.setVisibility(View.VISIBLE);
                rateButton.startAnimation(fadeAnimation);
                tailRateChecker.checkConfigTails();

            }

        }.start();
        new CountDownTimer(900, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                rateButton.clearAnimation();

                shareButton.setVisibility(View.VISIBLE);
                shareButton.startAnimation(fadeAnimation);

            }

        }.start();

        new CountDownTimer(1200, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                shareButton.clearAnimation();
                titleText.setVisibility(View.VISIBLE);
                titleText.startAnimation(fadeAnimation);

            }

        }.start();

        new CountDownTimer(1500, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                titleText.clearAnimation();

                // This is the same test that the 1800 ms timer uses to keep the buttons locked.
                if (usageCount > 4 && rate == 0) {
                    warningLayout.setVisibility(View.VISIBLE);


                }


            }

        }.start();

        new CountDownTimer(1800, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                try
                {
                    // Reloads so that rate and usageCount reflect any repairs the first load
                    // wrote.
                    loadPuzzles();
                }
                catch(Exception e)
                {
                    Log.e("kuda", "BBht0BgFtRgCwWT" + e);

                }


                if (usageCount > 4 && rate == 0) {
                    numberButton.setClickable(false);
                    rateButton.setClickable(false);
                    shareButton.setClickable(false);
                }
                else
                {
                    numberButton.setClickable(true);
                    rateButton.setClickable(true);
                    shareButton.setClickable(true);
                }

            }

        }.start();

    }

    /**
     * Returns false when startActivity throws, for example when no app handles the URI, so the
     * caller can try another address.
     */
    private boolean tryStartActivity(Intent intent){
        boolean success = false;
        try {
            startActivity(intent);
            success = true;
        } catch (Exception ignored) {}

        return success;
    }

    /**
     * Starts a fresh instance instead of finishing, so the back key never leaves this screen and
     * onCreate runs again.
     */
    @Override
    public void onBackPressed()
    {
        intent = new Intent(this,CrosswordActivity2.class);
        startActivity(intent);
    }
    /**
     * usageTotal grows only in memory; the database receives the current usageCount in pakai.
     */
    public void updateUsage()
    {
        usageTotal = usageCount + usageTotal;
        database = new SimulasiDbHelper(this).getWritableDatabase();
        if(mode == 0)
        {
            sqlQuery = "Update tbl_data set pakai='" + usageCount + "' WHERE nama = '" + name + "'";
        }
        database.execSQL(sqlQuery);
    }
    /**
     * Overwrites huruf_1 of the current row with a fixed bar of spaces framed by pipe characters.
     */
    public void resetRow()
    {
        bar = "|                                                                                                                                                      |";
        database = new SimulasiDbHelper(this).getWritableDatabase();
        sqlQuery= "Update tbl_data set huruf_1 ='" + bar + "' WHERE nama = '" + name + "'";
        database.execSQL(sqlQuery);
    }

    /**
     * Stores the given text in the rate column and closes the database. loadPuzzles parses it
     * back, so the value must be numeric.
     */
    public void saveRate(String rateValue) {
        database = new SimulasiDbHelper(this).getWritableDatabase();
        if(mode == 0)
        {
            sqlQuery = "Update tbl_data set rate ='" + rateValue + "' WHERE nama = '" + name + "'";
        }
        database.execSQL(sqlQuery);
        database.close();
    }
    public void onButtonClick(View view)
    {
        switch (view.getId())
        {
            case R.id.NQdfgmZ4fa9M6iof:
                // Prefilling the hidden field with the last loaded number lets the first confirm
                // press parse successfully.
                numberInput.setText("" + inputNumber);
                numberInput.setVisibility(View.GONE);
                numberInput.setClickable(false);
                messageText.setText(Html.fromHtml("<small><b>Kamu bisa memilih nomor TTS yang kamu inginkan dengan menekan tombol </small> <u>&#34Ganti&#34</u></b><br /><small><br/>*Tekan </small><u><b>&#34Abaikan&#34</b></u> <small>jika merasa tidak perlu<br />*Soal terbaru mulai dari TTS nomor : <b><u>" + latestNumber + "</b></u></small>"));
                rateButton.setClickable(false);
                shareButton.setClickable(false);
                numberButton.setClickable(false);
                numberDialog.setVisibility(View.VISIBLE);
                numberDialog.startAnimation(fadeAnimation);
                confirmButton.setText("Ganti");
                skipButton.setText("Abaikan");
                cancelButton.setText("Cancel");

                // The dialog buttons become clickable only after the 300 ms fade, so presses made
                // during the fade do nothing.
                new CountDownTimer(300, 100) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        numberDialog.clearAnimation();
                        confirmButton.setClickable(true);
                        cancelButton.setClickable(true);
                        skipButton.setClickable(true);
                    }

                }.start();

                break;
            case R.id.jrqoeZU05mojPP:
                android.support.v4.app.a.a(this);
                break;
            // Tries the market URI first and falls back to the web page; a toast appears only when
            // both launches fail.
            case R.id.DEX14mTA7kiWtPgy9:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(marketUrl));
                if (!tryStartActivity(intent)) {
                    intent.setData(Uri.parse(webStoreUrl));
                    if (!tryStartActivity(intent)) {
                        Toast.makeText(getApplicationContext(), "Could not open Google Play", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.BBz7j85DHdryPq5:

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(marketUrl));
                if (!tryStartActivity(intent)) {
                    intent.setData(Uri.parse(webStoreUrl));
                    if (!tryStartActivity(intent)) {
                        Toast.makeText(getApplicationContext(), "Could not open Google Play", Toast.LENGTH_SHORT).show();
                    }
                }
                // Rate becomes "1" even if no store page opened, which lifts the usageCount and
                // rate gate on later intros.
                saveRate("1");



                numberButton.setClickable(true);
                rateButton.setClickable(true);
                shareButton.setClickable(true);
                break;
            // Dismissing the warning unlocks the three main buttons without changing rate.
            case R.id.PSaktg7rDg4OQrQ:
                warningLayout.setVisibility(View.GONE);
                numberButton.setClickable(true);
                rateButton.setClickable(true);
                shareButton.setClickable(true);
                break;
            case R.id.EFhulO06wNitdJ1etV:
                // This parses the field before the step is checked. A field that holds no int
                // (empty, or beyond int range) gets the limit warning, and the step stays.
                try {
                    readInputNumber();
                } catch (NumberFormatException e) {
                    messageText.setText(Html.fromHtml("<font color=red><b>max : " + maxNumber + "</font>"));
                    break;
                }
                // Caps step at 3, so every press after entry is shown lands in case 2 or 3.
                if(step < 3) {
                    step++;
                }
                switch(step)
                {
                    case 1:
                        confirmButton.setText("Ok");
                        numberInput.setClickable(true);
                        skipButton.setVisibility(View.GONE);
                        skipButton.setClickable(false);
                        numberInput.setVisibility(View.VISIBLE);
                        messageText.setText(Html.fromHtml("<small><b>Masukkan nomor TTS yang Anda inginkan</b><br />*max : <b><u>" + maxNumber + "</b></u><br />*Soal terbaru mulai dari TTS nomor : <b><u>" + latestNumber + "</b></u></small>"));
                        break;
                    case 2:
                    case 3:
                        // An out-of-range number keeps step unchanged, so the next press validates
                        // again: 2051 shows the warning, 2050 saves.
                        if (inputNumber > maxNumber) {
                            messageText.setText(Html.fromHtml("<font color=red><b>max : " + maxNumber + "</font>"));
                        } else {
                            // Order matters: the number is written first, then huruf_1 is reset,
                            // then openNextPuzzle bumps and stores the count and starts
                            // CrosswordActivity.
                            saveNumber();

                            resetRow();
                            openNextPuzzle();

                            numberDialog.setVisibility(View.GONE);
                            confirmButton.setClickable(false);
                            cancelButton.setClickable(false);
                            skipButton.setClickable(false);
                            rateButton.setClickable(true);
                            shareButton.setClickable(true);
                            numberButton.setClickable(true);
                            skipButton.setVisibility(View.VISIBLE);
                            step = 0;
                        }
                        break;
                }
                break;
            // Cancel restores the dialog's initial labels and step 0, so reopening starts again at
            // the first prompt.
            case R.id.s3bF9PtDNXH4R0sxXT:
                numberDialog.setVisibility(View.GONE);
                confirmButton.setClickable(false);
                cancelButton.setClickable(false);
                skipButton.setClickable(false);
                rateButton.setClickable(true);
                shareButton.setClickable(true);
                numberButton.setClickable(true);
                skipButton.setVisibility(View.VISIBLE);
                confirmButton.setText("Ganti");
                skipButton.setText("Abaikan");
                cancelButton.setText("Cancel");
                step = 0;
                break;
            // Skip goes straight to the next puzzle without saving a number; it is clickable only
            // while the dialog's first prompt is shown.
            case R.id.gnNk7utNqJDfeurAmy:
                openNextPuzzle();
                break;
        }
    }

}
