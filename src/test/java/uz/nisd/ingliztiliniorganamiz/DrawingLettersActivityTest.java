/*
 * Opens the tracing screen through the start screen's button and renders the drawing view into a
 * bitmap so its pixels can be read, which is why native graphics mode is set. The first test
 * checks four things: the arrow buttons wrap around WRITING_LETTERS and clear the ink, delete
 * clears the ink but keeps the picture, swipes stop at both ends, and swipes leave the ink alone.
 * The second test removes the active network. It expects a dialog that cannot be cancelled and
 * whose only button finishes the screen.
 */
package uz.nisd.ingliztiliniorganamiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.nisd.ingliztiliniorganamiz.AlphabetActivityTest.swipe;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import uz.nisd.ingliztiliniorganamiz.chizish.MainDrawingView;
import uz.nisd.ingliztiliniorganamiz.db.Constants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingLettersActivityTest {
    private DrawingLettersActivity activity;
    private MainDrawingView drawing;

    private DrawingLettersActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnDrawing).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // visible() lays the views out, which inkAt needs because it sizes its bitmap from the
        // drawing view.
        return Robolectric.buildActivity(DrawingLettersActivity.class, intent).setup().visible().get();
    }

    @Test
    public void arrowsWrapAndClearDeleteClearsAndSwipesStopAtTheEnds() {
        activity = open();
        drawing = activity.findViewById(R.id.custom_view);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertPicture(0);

        // A stroke from (40,20) to (60,20) passes through (50,20), the point inkAt probes.
        swipe(drawing::dispatchTouchEvent, 40, 20, 60, 20);
        // With three pictures the buttons move opposite to their names: previous takes 0 to 1,
        // next takes 1 to 0, next from 0 wraps to 2, and previous from 2 wraps to 0.
        click(R.id.btnWritePrevious);
        assertPicture(1);
        assertFalse(inkAt(50, 20));
        swipe(drawing::dispatchTouchEvent, 40, 20, 60, 20);
        click(R.id.btnWriteNext);
        assertPicture(0);
        assertFalse(inkAt(50, 20));
        click(R.id.btnWriteNext);
        assertPicture(Constants.WRITING_LETTERS.length - 1);
        click(R.id.btnWritePrevious);
        assertPicture(0);

        swipe(drawing::dispatchTouchEvent, 40, 20, 60, 20);
        // Delete leaves the picture index unchanged and only removes the ink.
        click(R.id.btnWriteDelete);
        assertPicture(0);
        assertFalse(inkAt(50, 20));

        swipe(drawing::dispatchTouchEvent, 40, 20, 60, 20);
        // Each swipe runs right to left over 200 px; starting at 0 with three pictures they give
        // 1, 2 and then stay at 2, with no wrap.
        for (int i = 0; i < Constants.WRITING_LETTERS.length; i++) {
            swipe(activity::dispatchTouchEvent, 250, 250, 50, 250);
        }
        assertPicture(Constants.WRITING_LETTERS.length - 1);
        // Ink drawn before the swipes is still there, so moving by swipe does not clear the
        // drawing.
        assertTrue(inkAt(50, 20));
        for (int i = 0; i < Constants.WRITING_LETTERS.length; i++) {
            swipe(activity::dispatchTouchEvent, 50, 250, 250, 250);
        }
        assertPicture(0);
        assertTrue(inkAt(50, 20));
    }

    @Test
    public void withoutNetworkAnUncancellableDialogClosesTheScreen() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null network info means no active network at the moment the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = open();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        ImageView image = (ImageView) shadowOf(dialog).getView();
        assertEquals(R.drawable.connection_error, shadowOf(image.getDrawable()).getCreatedFromResId());
        Button close = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.int_connec2), close.getText().toString());
        close.performClick();
        // The dialog hands its button click to a Handler message, so the main looper must run
        // before finishing can be observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private void assertPicture(int index) {
        ImageView picture = activity.findViewById(R.id.writeLetters);
        assertEquals(Constants.WRITING_LETTERS[index], shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
    }

    private boolean inkAt(int x, int y) {
        // A fresh ARGB_8888 bitmap starts fully transparent, so any alpha above 0 at a pixel can
        // only come from the drawn path.
        Bitmap bitmap = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, y)) > 0;
    }
}
