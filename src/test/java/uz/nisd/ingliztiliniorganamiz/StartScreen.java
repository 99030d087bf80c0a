/*
 * Starts the launcher activity as the package manager resolves it and lays the screen out visibly.
 * It then reads the title letter by letter from each letter view's R.id.upper, followed by every
 * category row and the two button labels, and prints them as one text. Finally it draws the decor
 * view into a bitmap and saves it as a PNG, which needs native graphics mode to produce real
 * pixels.
 */
package uz.nisd.ingliztiliniorganamiz;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of the README, not a test (surefire's default run leaves it out by its name):
 * launches the app's launcher activity under Robolectric, prints the texts of the start screen and
 * writes the drawn screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this exercises the same entry point
        // the device launcher would use.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();

        ViewGroup title = activity.findViewById(R.id.title);
        StringBuilder text = new StringBuilder("Title:");
        for (int row = 0; row < title.getChildCount(); row++) {
            ViewGroup word = (ViewGroup) title.getChildAt(row);
            // A space before each title row keeps words apart, because the letters within a row
            // are appended without separators.
            text.append(' ');
            for (int i = 0; i < word.getChildCount(); i++) {
                text.append(((TextView) word.getChildAt(i).findViewById(R.id.upper)).getText());
            }
        }
        ViewGroup categories = activity.findViewById(R.id.categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            text.append("\nCategory: ").append(((TextView) categories.getChildAt(i)).getText());
        }
        for (int id : new int[] {R.id.btnDrawing, R.id.btnDevelopers}) {
            text.append("\nButton: ").append(((TextView) activity.findViewById(id)).getText());
        }
        System.out.println(text);

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a width or height of 0, so the visible(), laid-out window is
        // required here.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path is resolved against the working directory, so the target directory
        // must already exist; the stream is closed even if compressing fails.
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen: target/start-screen.png");
    }
}
