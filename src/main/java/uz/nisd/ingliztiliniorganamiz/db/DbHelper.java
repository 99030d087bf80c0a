/*
 * Gives access to the SQLite database til.db, which ships prebuilt in assets and is never created
 * by schema code. createDB copies the asset into the app's database directory when the file there
 * cannot be opened, so queries assume it has already run. allcat and getHammaHarflar each open a
 * readable database, read every matching row into entity objects and close it again. The static
 * DB_PATH is shared by all instances and is rewritten by each constructor.
 */
package uz.nisd.ingliztiliniorganamiz.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uz.nisd.ingliztiliniorganamiz.entity.Category;
import uz.nisd.ingliztiliniorganamiz.entity.Letters;

public class DbHelper extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "til.db";

    /**
     * Replaced in the constructor with the directory the platform reports for this database.
     */
    public static String DB_PATH = "/data/data/uz.nisd.ingliztiliniorganamiz/databases/";
    private final Context mContext;
    SQLiteDatabase db;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        // getDatabasePath("til.db") gives ".../databases/til.db", so DB_PATH becomes
        // ".../databases/" with its trailing slash.
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    // The database is shipped prebuilt in assets, so nothing is created here
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Version is 1 and nothing migrates, so a newer schema needs a new asset copy.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every row of cat. Each image name is mapped to a drawable id through getIdentifier,
     * which gives 0 if no such drawable exists. Returns an empty list when the table has no rows.
     */
    public List<Category> allcat(Context mContext) {
        SQLiteDatabase dbm = this.getReadableDatabase();
        List<Category> catList = new ArrayList<Category>();
        String selectQuery = "select * from cat";

        Cursor cursor = dbm.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Resources resources = mContext.getResources();
                catList.add(new Category(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("cat_name")), resources.getIdentifier(mContext.getPackageName() + ":drawable/" + cursor.getString(cursor.getColumnIndex("image")), null, null)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbm.close();
        return catList;
    }

    /**
     * Reads letters whose cat_id equals catid and maps columns by position: 0 is the id, 2 to 9
     * are the text, image, colour and sound fields, and column 1 is skipped. Returns an empty list
     * if nothing matches.
     */
    public List<Letters> getHammaHarflar(int catid) {
        SQLiteDatabase dbm = this.getReadableDatabase();
        List<Letters> harfList = new ArrayList<Letters>();
        String selectQuery = "select * from letters where cat_id=" + catid;

        Cursor cursor = dbm.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Letters letters = new Letters();
                letters.setId(cursor.getInt(0));
                letters.setLetter(cursor.getString(2));
                letters.setLetter_tranc(cursor.getString(3));
                letters.setLetter_word_example(cursor.getString(4));
                letters.setLetter_word_example_tranc(cursor.getString(5));
                letters.setLetter_image_example(cursor.getString(6));
                letters.setLetter_color(cursor.getString(7));
                letters.setLetter_word_color(cursor.getString(8));
                letters.setSound(cursor.getString(9));

                harfList.add(letters);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbm.close();
        return harfList;
    }

    public void createDB() {

        // A file that cannot be opened counts as missing, whatever its contents.
        boolean dbExist = checkDB();

        if (!dbExist) {
            // Opening the helper makes the databases directory and an empty file exist, so the
            // copy has a place to write; copyDB then overwrites that file. Any failure is turned
            // into an Error.
            this.getReadableDatabase();
            try {
                copyDB();
            } catch (Exception e) {
                throw new Error("Error copying DB");
            }
        }
    }


    /**
     * Copies the asset to DB_PATH + DATABASE_NAME in 1024-byte chunks, overwriting any existing
     * file.
     */
    private void copyDB() throws IOException {

// Open your local db as the input stream
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);

// Path to the just created empty db
        String outFileName = DB_PATH + DATABASE_NAME;

// Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

// transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

// Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Tries a read-write open and treats any exception as "absent". An opened handle is closed at
     * once, since only its existence matters.
     */
    private boolean checkDB() {

        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
        }
        if (checkDB != null) {

            checkDB.close();

        }
        return checkDB != null;
    }

    /**
     * Keeps a read-only handle in db, which close releases.
     */
    public void openDB() {

        String myPath = DB_PATH + DATABASE_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);

    }

    @Override
    public synchronized void close() {

        // Releases the handle from openDB before the helper's own connection.
        if (db != null)
            db.close();

        super.close();

    }
}
