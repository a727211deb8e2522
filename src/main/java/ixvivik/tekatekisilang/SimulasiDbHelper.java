/*
 * Creates and maintains a local SQLite database file that holds one table with a single starting
 * row. SQLiteOpenHelper calls onCreate the first time the database is opened. That call builds
 * tbl_data with 108 TEXT columns (six leading fields, huruf_1 through huruf_100, then bantuan and
 * point) and inserts one default row. When the version given to the constructor is higher than the
 * stored one, onUpgrade drops the table and calls onCreate again, so any saved values are replaced
 * by the defaults.
 */
package ixvivik.tekatekisilang;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimulasiDbHelper extends SQLiteOpenHelper {
    /**
     * Passes the file name, a null cursor factory so the default cursor is used, and schema
     * version 1. Nothing is opened here: the file and table appear only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public SimulasiDbHelper(Context context) {
        super(context, "dbsimulasim.db", null, 1);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so the table and its seed row are committed
     * together or not at all.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or constraints, so rows are told apart only by SQLite's
        // implicit rowid. Every column is TEXT, so counters such as score or point come back as
        // strings and must be parsed by readers. Adding or renaming a column here also needs a
        // version bump in the constructor, or existing installs keep the old layout.
        db.execSQL("CREATE TABLE tbl_data ( nama TEXT, pakai TEXT, rate TEXT, score TEXT, nomor TEXT, selesai TEXT, "
                + "huruf_1 TEXT, huruf_2 TEXT, huruf_3 TEXT, huruf_4 TEXT, huruf_5 TEXT, huruf_6 TEXT, huruf_7 TEXT, huruf_8 TEXT, huruf_9 TEXT, huruf_10 TEXT, "
                + "huruf_11 TEXT, huruf_12 TEXT, huruf_13 TEXT, huruf_14 TEXT, huruf_15 TEXT, huruf_16 TEXT, huruf_17 TEXT, huruf_18 TEXT, huruf_19 TEXT, huruf_20 TEXT, "
                + "huruf_21 TEXT, huruf_22 TEXT, huruf_23 TEXT, huruf_24 TEXT, huruf_25 TEXT, huruf_26 TEXT, huruf_27 TEXT, huruf_28 TEXT, huruf_29 TEXT, huruf_30 TEXT, "
                + "huruf_31 TEXT, huruf_32 TEXT, huruf_33 TEXT, huruf_34 TEXT, huruf_35 TEXT, huruf_36 TEXT, huruf_37 TEXT, huruf_38 TEXT, huruf_39 TEXT, huruf_40 TEXT, "
                + "huruf_41 TEXT, huruf_42 TEXT, huruf_43 TEXT, huruf_44 TEXT, huruf_45 TEXT, huruf_46 TEXT, huruf_47 TEXT, huruf_48 TEXT, huruf_49 TEXT, huruf_50 TEXT, "
                + "huruf_51 TEXT, huruf_52 TEXT, huruf_53 TEXT, huruf_54 TEXT, huruf_55 TEXT, huruf_56 TEXT, huruf_57 TEXT, huruf_58 TEXT, huruf_59 TEXT, huruf_60 TEXT, "
                + "huruf_61 TEXT, huruf_62 TEXT, huruf_63 TEXT, huruf_64 TEXT, huruf_65 TEXT, huruf_66 TEXT, huruf_67 TEXT, huruf_68 TEXT, huruf_69 TEXT, huruf_70 TEXT, "
                + "huruf_71 TEXT, huruf_72 TEXT, huruf_73 TEXT, huruf_74 TEXT, huruf_75 TEXT, huruf_76 TEXT, huruf_77 TEXT, huruf_78 TEXT, huruf_79 TEXT, huruf_80 TEXT, "
                + "huruf_81 TEXT, huruf_82 TEXT, huruf_83 TEXT, huruf_84 TEXT, huruf_85 TEXT, huruf_86 TEXT, huruf_87 TEXT, huruf_88 TEXT, huruf_89 TEXT, huruf_90 TEXT, "
                + "huruf_91 TEXT, huruf_92 TEXT, huruf_93 TEXT, huruf_94 TEXT, huruf_95 TEXT, huruf_96 TEXT, huruf_97 TEXT, huruf_98 TEXT, huruf_99 TEXT, huruf_100 TEXT, "
                + "bantuan TEXT, point TEXT);");

        // The seed row gives every column an explicit value, so nothing starts as NULL. Numbers
        // are stored as their text form, for example "1" for nomor and "100" for point.
        ContentValues values = new ContentValues();
        values.put("nama", "Player");
        values.put("pakai", "0");
        values.put("rate", "0");
        values.put("score", "0");
        values.put("nomor", "1");
        values.put("selesai", "0");
        // huruf_1 alone gets a long preset string bounded by '|' characters. Code that reads this
        // column receives that exact text on first run.
        values.put("huruf_1", "|                                                                                                                                                      |");
        // The remaining huruf columns start as empty strings, not NULL, so an IS NULL test in a
        // query will not match them.
        values.put("huruf_2", "");
        values.put("huruf_3", "");
        values.put("huruf_4", "");
        values.put("huruf_5", "");
        values.put("huruf_6", "");
        values.put("huruf_7", "");
        values.put("huruf_8", "");
        values.put("huruf_9", "");
        values.put("huruf_10", "");
        // huruf_11 is the only other huruf column seeded with a non-empty value.
        values.put("huruf_11", "N");
        values.put("huruf_12", "");
        values.put("huruf_13", "");
        values.put("huruf_14", "");
        values.put("huruf_15", "");
        values.put("huruf_16", "");
        values.put("huruf_17", "");
        values.put("huruf_18", "");
        values.put("huruf_19", "");
        values.put("huruf_20", "");
        values.put("huruf_21", "");
        values.put("huruf_22", "");
        values.put("huruf_23", "");
        values.put("huruf_24", "");
        values.put("huruf_25", "");
        values.put("huruf_26", "");
        values.put("huruf_27", "");
        values.put("huruf_28", "");
        values.put("huruf_29", "");
        values.put("huruf_30", "");
        values.put("huruf_31", "");
        values.put("huruf_32", "");
        values.put("huruf_33", "");
        values.put("huruf_34", "");
        values.put("huruf_35", "");
        values.put("huruf_36", "");
        values.put("huruf_37", "");
        values.put("huruf_38", "");
        values.put("huruf_39", "");
        values.put("huruf_40", "");
        values.put("huruf_41", "");
        values.put("huruf_42", "");
        values.put("huruf_43", "");
        values.put("huruf_44", "");
        values.put("huruf_45", "");
        values.put("huruf_46", "");
        values.put("huruf_47", "");
        values.put("huruf_48", "");
        values.put("huruf_49", "");
        values.put("huruf_50", "");
        values.put("huruf_51", "");
        values.put("huruf_52", "");
        values.put("huruf_53", "");
        values.put("huruf_54", "");
        values.put("huruf_55", "");
        values.put("huruf_56", "");
        values.put("huruf_57", "");
        values.put("huruf_58", "");
        values.put("huruf_59", "");
        values.put("huruf_60", "");
        values.put("huruf_61", "");
        values.put("huruf_62", "");
        values.put("huruf_63", "");
        values.put("huruf_64", "");
        values.put("huruf_65", "");
        values.put("huruf_66", "");
        values.put("huruf_67", "");
        values.put("huruf_68", "");
        values.put("huruf_69", "");
        values.put("huruf_70", "");
        values.put("huruf_71", "");
        values.put("huruf_72", "");
        values.put("huruf_73", "");
        values.put("huruf_74", "");
        values.put("huruf_75", "");
        values.put("huruf_76", "");
        values.put("huruf_77", "");
        values.put("huruf_78", "");
        values.put("huruf_79", "");
        values.put("huruf_80", "");
        values.put("huruf_81", "");
        values.put("huruf_82", "");
        values.put("huruf_83", "");
        values.put("huruf_84", "");
        values.put("huruf_85", "");
        values.put("huruf_86", "");
        values.put("huruf_87", "");
        values.put("huruf_88", "");
        values.put("huruf_89", "");
        values.put("huruf_90", "");
        values.put("huruf_91", "");
        values.put("huruf_92", "");
        values.put("huruf_93", "");
        values.put("huruf_94", "");
        values.put("huruf_95", "");
        values.put("huruf_96", "");
        values.put("huruf_97", "");
        values.put("huruf_98", "");
        values.put("huruf_99", "");
        values.put("huruf_100", "");
        values.put("bantuan", "0");
        values.put("point", "100");
        // Inserts the single starting row. With no key on the table, calling this again would add
        // a duplicate rather than replace it.
        db.insert("tbl_data", null, values);
    }

    /**
     * Only called when the constructor's version number is raised above the version stored in the
     * database file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps this from failing when the table is absent. Dropping before onCreate is
        // required because CREATE TABLE without IF NOT EXISTS would fail on an existing table. No
        // rows are carried over, so all progress resets to the seed values.
        db.execSQL("DROP TABLE IF EXISTS 'tbl_data'");
        onCreate(db);
    }
}
