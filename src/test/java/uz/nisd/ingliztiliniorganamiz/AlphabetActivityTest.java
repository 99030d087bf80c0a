/*
 * Robolectric tests of the letter screen, opened with the intent that the start screen's first
 * category row starts. Setup gives every media source a duration and records every MediaPlayer as
 * it is created. assertShows can then check that the newest player holds the expected sound and is
 * playing. The tests step through the letters with the buttons, with swipes and with the play
 * button. The swipe helper is static so that DrawingLettersActivityTest reuses it.
 */
package uz.nisd.ingliztiliniorganamiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private AlphabetActivity activity;

    @Before
    public void openVowels() {
        // Every source is reported as 300 ms long with no preparation delay, so a player can start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Players are appended in creation order, so the last element is always the most recently
        // created one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.categories)).getChildAt(0).performClick();
        // The letter screen is built from the intent the start screen actually started, so it
        // receives the same extras a real click sends.
        activity = Robolectric.buildActivity(AlphabetActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
    }

    @Test
    public void showsLettersAndStepsWithButtonsAndSwipesPlayingEachSound() {
        assertShows("A a", R.raw.snd_a);
        TextView tranc = activity.findViewById(R.id.letter_tranc);
        TextView word = activity.findViewById(R.id.letter_word_example);
        TextView wordTranc = activity.findViewById(R.id.letter_word_example_tranc);
        assertEquals("~[eɪ]", tranc.getText().toString());
        assertEquals("Apple", word.getText().toString());
        assertEquals("~[ˈæpl]", wordTranc.getText().toString());
        assertEquals(Color.parseColor("#C62828"), word.getCurrentTextColor());
        assertEquals(Color.parseColor("#1565C0"), wordTranc.getCurrentTextColor());
        ImageView picture = activity.findViewById(R.id.letter_image_example);
        assertEquals(R.drawable.apple, shadowOf(picture.getDrawable()).getCreatedFromResId());

        click(R.id.btnNext);
        assertShows("E e", R.raw.snd_e);
        click(R.id.btnNext);
        click(R.id.btnNext);
        assertShows("A a", R.raw.snd_a);
        click(R.id.btnPrevious);
        assertShows("I i", R.raw.snd_i);
        swipe(activity::dispatchTouchEvent, 300, 100, 100, 100);
        assertShows("A a", R.raw.snd_a);
        swipe(activity::dispatchTouchEvent, 100, 100, 300, 100);
        assertShows("I i", R.raw.snd_i);

        // Pressing play must create exactly one new player without changing the shown letter.
        int played = players.size();
        click(R.id.play);
        assertEquals(played + 1, players.size());
        assertShows("I i", R.raw.snd_i);
    }

    @Test
    public void tapsAndShortOrVerticalMovesAreNoSwipe() {
        // A tap with no movement, a 50 px move below the 100 px minimum, and a move with 120 px
        // across and 200 px down that is mostly vertical.
        swipe(activity::dispatchTouchEvent, 100, 100, 100, 100);
        swipe(activity::dispatchTouchEvent, 200, 100, 150, 100);
        swipe(activity::dispatchTouchEvent, 300, 100, 180, 300);
        assertShows("A a", R.raw.snd_a);
        // Only the player created when the screen opened exists, so none of these moves counted as
        // a step.
        assertEquals(1, players.size());
    }

    private void assertShows(String letter, int sound) {
        assertEquals(letter, ((TextView) activity.findViewById(R.id.letter)).getText().toString());
        // An empty players list would make this get(-1) throw, so at least one player must have
        // been created.
        MediaPlayer last = players.get(players.size() - 1);
        assertEquals(sound, shadowOf(last).getSourceResId());
        assertTrue(last.isPlaying());
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
    }

    /** A finger moving from one point to another in 40 ms, its events fed to the target. */
    static void swipe(Predicate<MotionEvent> target, float fromX, float fromY, float toX, float toY) {
        // All three events share one down time and are 20 ms apart; from 300 to 100 that is about
        // 5000 px/s.
        long down = SystemClock.uptimeMillis();
        target.test(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        target.test(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        target.test(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
