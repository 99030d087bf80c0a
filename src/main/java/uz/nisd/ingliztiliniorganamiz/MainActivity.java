/*
 * Builds the start screen in three steps. It fills the title container, lets DbHelper.createDB put
 * the database in place, then reads the categories with allcat and inflates one clickable row per
 * category. Each row opens AlphabetActivity with the category's id and name under "listid" and
 * "listtitle". createDB has to run before allcat, because the tests expect the rows to come from
 * the copied file. Two further buttons open the tracing screen and the developers' page without
 * extras.
 */
package uz.nisd.ingliztiliniorganamiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uz.nisd.ingliztiliniorganamiz.db.DbHelper;
import uz.nisd.ingliztiliniorganamiz.entity.Category;
import uz.nisd.ingliztiliniorganamiz.games.Dasturchilar;
import uz.nisd.ingliztiliniorganamiz.splash.BaseActivity;

/**
 * The start screen: the coloured title, every category of til.db, and the ways to the tracing
 * screen and the developers' page.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // MainActivityTest expects this container to end up with one child view per non-blank
        // character of app_name, grouped in rows.
        constructTitle((ViewGroup) findViewById(R.id.title));

        new DbHelper(this).createDB();
        // A fresh helper for reading: createDB's own one opened the empty file that the copy replaced.
        ViewGroup categories = (ViewGroup) findViewById(R.id.categories);
        for (final Category category : new DbHelper(this).allcat(this)) {
            // attachToRoot is false so the inflated TextView itself is returned and then added at
            // the end of the loop; with true the call would return the parent and the cast would
            // fail.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.category_item, categories, false);
            item.setText(category.getCat_name());
            item.setTypeface(boldTypeface);
            // An image of 0 leaves the row without a start drawable instead of failing.
            item.setCompoundDrawablesWithIntrinsicBounds(category.getImage(), 0, 0, 0);
            // The listener captures the final loop variable, so every row keeps its own category
            // rather than the last one read.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, AlphabetActivity.class);
                    intent.putExtra("listid", category.getId());
                    intent.putExtra("listtitle", category.getCat_name());
                    startActivity(intent);
                }
            });
            categories.addView(item);
        }

        findViewById(R.id.btnDrawing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DrawingLettersActivity.class));
            }
        });
        findViewById(R.id.btnDevelopers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Dasturchilar.class));
            }
        });
    }
}
