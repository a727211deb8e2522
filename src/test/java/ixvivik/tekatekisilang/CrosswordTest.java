/*
 * Drives the menu screen CrosswordActivity2 and the puzzle screen under Robolectric, checking both
 * the views and what lands in tbl_data. Helpers open the launcher activity, move the main looper's
 * clock so fades and delays finish, tap views by id and pop the intents each tap started. The
 * tests share the app's static fields, so freshProcess zeroes them before each test. A test seeds
 * tbl_data with save before launching whenever the menu should read a value in onCreate.
 */
package ixvivik.tekatekisilang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrosswordTest {
    private static final String MARKET = "market://details?id=ixvivik.tekatekisilang";
    private static final String WEB =
            "https://play.google.com/store/apps/details?id=ixvivik.tekatekisilang";
    /**
     * Two pipes around 150 spaces, 152 characters in all; Ganti writes exactly this into huruf_1
     * when it accepts a number.
     */
    private static final String BAR = "|" + " ".repeat(150) + "|";
    private final Application app = RuntimeEnvironment.getApplication();
    private CrosswordActivity2 menu;

    @Before
    public void freshProcess() {
        // Robolectric keeps the app's statics between tests; a new process starts them at zero.
        CrosswordActivity2.totalCount = 0;
        // mode turns to 1 when the tail check acts, and the two puzzle statics are set by the
        // level check, so each test starts from the untouched values.
        CrosswordActivity2.mode = 0;
        CrosswordActivity.saveMode = 0;
        CrosswordActivity.sqlCommand = null;
    }

    private SQLiteDatabase db() {
        return new SimulasiDbHelper(app).getWritableDatabase();
    }

    /**
     * Reads only the first row of tbl_data; the column is spliced into the SQL, so it must be a
     * real column name.
     */
    private String saved(String column) {
        try (Cursor cursor = db().rawQuery("SELECT " + column + " FROM tbl_data", null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private void save(String column, String value) {
        // There is no WHERE clause, so every row gets the value; the value is bound, but the
        // column name is not.
        db().execSQL("UPDATE tbl_data SET " + column + " = ?", new Object[] {value});
    }

    private Intent launchIntent() {
        // Resolves the manifest's launcher, which the first test checks is CrosswordActivity2.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private void launchMenu() {
        // setup runs create, start, resume and visible; the 2000 ms idle lets the intro fades end
        // so the menu buttons take clicks.
        menu = Robolectric.buildActivity(CrosswordActivity2.class, launchIntent()).setup().get();
        idle(2000);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due by then.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private View view(int id) {
        return menu.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(int id) {
        // performClick returns false when the view has no click listener, so the assert also
        // proves that one is set.
        assertTrue(view(id).performClick());
    }

    private void type(String number) {
        ((TextView) view(R.id.ORnaNO5zTD9kpc8)).setText(number);
    }

    private Intent started() {
        // Pops one recorded intent, or null when none is left, so each started activity needs its
        // own call.
        return shadowOf(menu).getNextStartedActivity();
    }

    private void assertMenuClickable(boolean clickable) {
        assertEquals(clickable, view(R.id.NQdfgmZ4fa9M6iof).isClickable());
        assertEquals(clickable, view(R.id.DEX14mTA7kiWtPgy9).isClickable());
        assertEquals(clickable, view(R.id.jrqoeZU05mojPP).isClickable());
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launchMakesSaveAndPlaysIntro() {
        assertOpens(CrosswordActivity2.class, launchIntent());
        ActivityController<CrosswordActivity2> launch =
                Robolectric.buildActivity(CrosswordActivity2.class, launchIntent()).create();
        menu = launch.get();
        assertEquals("Player", saved("nama"));
        assertEquals("1", saved("huruf_10"));
        assertEquals("/", saved("huruf_45"));
        // huruf_100 is not fixed at launch, so only its range of 1 to 143 is checked.
        int counter = Integer.parseInt(saved("huruf_100"));
        assertTrue(counter >= 1 && counter <= 143);
        assertEquals(View.INVISIBLE, view(R.id.NQdfgmZ4fa9M6iof).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.afkA2ZP7XxOtD6F5nRws).getVisibility());

        // Shown, the fades run frame by frame: the clock goes on to the end of the title's fade.
        launch.start().resume().visible();
        assertEquals(View.VISIBLE, view(R.id.NQdfgmZ4fa9M6iof).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.DEX14mTA7kiWtPgy9).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.jrqoeZU05mojPP).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.afkA2ZP7XxOtD6F5nRws).getVisibility());
        // The buttons are visible but not yet clickable; clicks open only once 300 ms more of the
        // clock has run.
        assertMenuClickable(false);
        idle(300);
        assertMenuClickable(true);
    }

    @Test
    public void skipOpensPuzzleAndCountsUsage() {
        launchMenu();
        // Tapping the menu's first button shows the dialog BBg72bFwcrtDjFixzKrG with the Abaikan
        // choice.
        tap(R.id.NQdfgmZ4fa9M6iof);
        assertEquals(View.VISIBLE, view(R.id.BBg72bFwcrtDjFixzKrG).getVisibility());
        assertTrue(text(R.id.p0aRPcA342TNX).contains("Abaikan"));

        // Each tap starts the puzzle and adds one to pakai, so two taps give two intents and "2".
        tap(R.id.gnNk7utNqJDfeurAmy);
        tap(R.id.gnNk7utNqJDfeurAmy);
        assertOpens(CrosswordActivity.class, started());
        assertOpens(CrosswordActivity.class, started());
        assertEquals("2", saved("pakai"));
    }

    @Test
    public void gantiRefusesOverMaximumThenSavesAndOpensPuzzle() {
        launchMenu();
        save("huruf_1", "x");
        tap(R.id.NQdfgmZ4fa9M6iof);
        tap(R.id.EFhulO06wNitdJ1etV);
        assertTrue(text(R.id.p0aRPcA342TNX).startsWith("Masukkan nomor"));
        assertEquals(View.VISIBLE, view(R.id.ORnaNO5zTD9kpc8).getVisibility());

        // An empty entry and 2051 are both refused with the same message; nothing is started and
        // huruf_1 keeps its x.
        type("");
        tap(R.id.EFhulO06wNitdJ1etV);
        assertEquals("max : 2050", text(R.id.p0aRPcA342TNX));

        type("2051");
        tap(R.id.EFhulO06wNitdJ1etV);
        assertEquals("max : 2050", text(R.id.p0aRPcA342TNX));
        assertNull(started());
        assertEquals("x", saved("huruf_1"));

        // 7 is in range: the puzzle opens, huruf_1 becomes BAR and the dialog goes away.
        type("7");
        tap(R.id.EFhulO06wNitdJ1etV);
        assertOpens(CrosswordActivity.class, started());
        assertEquals(BAR, saved("huruf_1"));
        assertEquals(View.GONE, view(R.id.BBg72bFwcrtDjFixzKrG).getVisibility());
        // The package-length check: this build's name is not the expected length, so the number
        // is not stored and the puzzle gets the hint level of that branch.
        assertEquals(1, CrosswordActivity.hintLevel);
        assertEquals("1", saved("nomor"));
    }

    @Test
    public void cancelClosesDialogAndGantiStartsAgain() {
        launchMenu();
        tap(R.id.NQdfgmZ4fa9M6iof);
        tap(R.id.EFhulO06wNitdJ1etV);
        // Cancel hides the dialog and frees the menu; a second Ganti tap shows the prompt again
        // without starting anything.
        tap(R.id.s3bF9PtDNXH4R0sxXT);
        assertEquals(View.GONE, view(R.id.BBg72bFwcrtDjFixzKrG).getVisibility());
        assertMenuClickable(true);

        tap(R.id.NQdfgmZ4fa9M6iof);
        tap(R.id.EFhulO06wNitdJ1etV);
        assertTrue(text(R.id.p0aRPcA342TNX).startsWith("Masukkan nomor"));
        assertNull(started());
    }

    @Test
    public void rateOpensStore() {
        launchMenu();
        tap(R.id.DEX14mTA7kiWtPgy9);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getDataString());
    }

    @Test
    public void rateFallsBackToWebThenToast() {
        launchMenu();
        // From here startActivity fails for any intent that no activity resolves, so neither the
        // market nor the web address opens, and a toast is shown instead.
        shadowOf(app).checkActivities(true);
        tap(R.id.DEX14mTA7kiWtPgy9);
        assertNull(started());
        assertEquals("Could not open Google Play", ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        Uri web = Uri.parse(WEB);
        // With a browser resolving the web address, the second tap falls back from market to web
        // and starts it.
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        tap(R.id.DEX14mTA7kiWtPgy9);
        assertEquals(web, started().getData());
    }

    @Test
    public void shareStartsChooserWithStoreAddress() {
        launchMenu();
        tap(R.id.jrqoeZU05mojPP);
        // The share button wraps a plain-text SEND carrying the web store address in a chooser.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(WEB, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reminderRateButtonOpensStoreAndSavesRate() {
        // Seeded before launch: with pakai at 5 the menu shows the reminder QTeUQZJDz7x30 and
        // blocks its buttons.
        save("pakai", "5");
        launchMenu();
        assertEquals(View.VISIBLE, view(R.id.QTeUQZJDz7x30).getVisibility());
        assertMenuClickable(false);

        // Opens the store, stores rate "1" and frees the menu again.
        tap(R.id.BBz7j85DHdryPq5);
        assertEquals(MARKET, started().getDataString());
        assertEquals("1", saved("rate"));
        assertMenuClickable(true);
    }

    @Test
    public void reminderOtherButtonHidesWarning() {
        save("pakai", "5");
        launchMenu();
        // The other reminder button hides the reminder and frees the menu.
        tap(R.id.PSaktg7rDg4OQrQ);
        assertEquals(View.GONE, view(R.id.QTeUQZJDz7x30).getVisibility());
        assertMenuClickable(true);
    }

    @Test
    public void backStartsNewMenu() {
        launchMenu();
        menu.onBackPressed();
        assertOpens(CrosswordActivity2.class, started());
    }

    @Test
    public void tailCheckActsPastTheDelay() {
        // Past the delay (5 to 9 uses) the store addresses' tails, which are not the app's name,
        // switch the menu to the checker's statement: the next save writes it instead.
        save("pakai", "10");
        launchMenu();
        // mode 1 is the checker's switch; with it set, the reminder's rate tap leaves rate at "0"
        // and huruf_1 empty.
        assertEquals(1, CrosswordActivity2.mode);
        tap(R.id.BBz7j85DHdryPq5);
        assertEquals("0", saved("rate"));
        assertNull(saved("huruf_1"));
    }

    @Test
    public void puzzleScreenShowsSavedNumber() {
        // 7 is under the level check's limit, so the puzzle screen leaves saveMode and sqlCommand
        // as freshProcess set them.
        save("nomor", "7");
        launchMenu();
        tap(R.id.NQdfgmZ4fa9M6iof);
        tap(R.id.gnNk7utNqJDfeurAmy);
        CrosswordActivity puzzle =
                Robolectric.buildActivity(CrosswordActivity.class, started()).setup().get();
        assertEquals("TTS nomor 7",
                ((TextView) puzzle.findViewById(R.id.puzzleNumber)).getText().toString());
        assertEquals(0, CrosswordActivity.saveMode);
        assertNull(CrosswordActivity.sqlCommand);
    }

    @Test
    public void levelCheckActsPastPuzzleTwelve() {
        save("nomor", "13");
        // Built without an intent; onCreate reads nomor 13 straight from tbl_data, which is past
        // twelve.
        Robolectric.buildActivity(CrosswordActivity.class).setup();
        assertEquals(1, CrosswordActivity.saveMode);
        assertEquals("Update tbl_data set huruf_100=null WHERE nama = 'Player'",
                CrosswordActivity.sqlCommand);
    }
}
