/*
 * Checks the first start of the app: the database file does not exist yet, and after launch the
 * bundled til.db has been copied and shows up row by row on the start screen. A second test puts a
 * small database at the same path and expects it to be read instead of being replaced. Each test
 * runs in a fresh Robolectric application, so no file is left over from the other test.
 */
package uz.nisd.ingliztiliniorganamiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uz.nisd.ingliztiliniorganamiz.db.DbHelper;
import uz.nisd.ingliztiliniorganamiz.games.Dasturchilar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The path comes from the application context, the same place DbHelper's name resolves to
     * inside the app.
     */
    private final File database = app.getDatabasePath(DbHelper.DATABASE_NAME);

    @Test
    public void copiesTheDatabaseShowsTitleAndCategoriesAndOpensEachScreen() {
        assertFalse(database.exists());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup title = activity.findViewById(R.id.title);
        int letters = 0;
        for (int row = 0; row < title.getChildCount(); row++) {
            letters += ((ViewGroup) title.getChildAt(row)).getChildCount();
        }
        // The title has one row per word and one child per letter, so a two-word name of five and
        // four letters gives nine children.
        assertEquals(app.getString(R.string.app_name).replaceAll("\\s", "").length(), letters);

        ViewGroup categories = activity.findViewById(R.id.categories);
        // The copy is opened read-only and separately from the app's helper, so the comparison
        // does not depend on DbHelper's reading code.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cat = copy.rawQuery("select _id, cat_name from cat", null);
        // Rows are compared by position, so the screen must keep the order in which the query
        // returns the records.
        assertEquals(cat.getCount(), categories.getChildCount());
        while (cat.moveToNext()) {
            TextView item = (TextView) categories.getChildAt(cat.getPosition());
            assertEquals(cat.getString(1), item.getText().toString());
            // Index 0 of getCompoundDrawables is the left drawable, which is set only when the
            // category names an existing picture.
            assertNotNull(item.getCompoundDrawables()[0]);
            item.performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(AlphabetActivity.class.getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing "listid" extra fail the comparison.
            assertEquals(cat.getInt(0), started.getIntExtra("listid", -1));
            assertEquals(cat.getString(1), started.getStringExtra("listtitle"));
        }
        copy.close();

        activity.findViewById(R.id.btnDrawing).performClick();
        assertEquals(DrawingLettersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnDevelopers).performClick();
        assertEquals(Dasturchilar.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavesADatabaseThatIsAlreadyThereAlone() {
        // The databases directory may not exist in a fresh sandbox, and opening the file needs its
        // parent.
        database.getParentFile().mkdirs();
        SQLiteDatabase kept = SQLiteDatabase.openOrCreateDatabase(database, null);
        // Only the three columns the app reads are created, with image holding a drawable name as
        // text.
        kept.execSQL("create table cat (_id integer primary key, cat_name text, image text)");
        kept.execSQL("insert into cat values (7, ?, ?)", new Object[] {"Kept", "cat_vowels"});
        kept.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup categories = activity.findViewById(R.id.categories);
        // Exactly one row titled "Kept" shows the app read this file and did not overwrite it with
        // the bundled copy.
        assertEquals(1, categories.getChildCount());
        assertEquals("Kept", ((TextView) categories.getChildAt(0)).getText().toString());
    }
}
