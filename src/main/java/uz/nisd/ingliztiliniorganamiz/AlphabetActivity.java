/*
 * Shows the letters of one category one at a time, each with its transcription, an example word, a
 * picture and a sound. The category id comes from the launching intent, and the rows come from
 * DbHelper. Two fields are shared. position indexes letterList and selects the current entry in
 * letters. nextQuestion fills the views from that entry and sets sonId, which playAudio then
 * plays. Buttons and swipes change position with wrap-around at both ends, then call nextQuestion
 * and playAudio in that order.
 */
package uz.nisd.ingliztiliniorganamiz;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import uz.nisd.ingliztiliniorganamiz.db.DbHelper;
import uz.nisd.ingliztiliniorganamiz.entity.Letters;
import uz.nisd.ingliztiliniorganamiz.harakat.GF;
import uz.nisd.ingliztiliniorganamiz.splash.BaseActivity;

public class AlphabetActivity extends BaseActivity implements GF.SimpleGestureListener, View.OnClickListener {
    /**
     * At most one player is held at a time; the field is null when nothing is loaded.
     */
    private MediaPlayer mediaPlayer;
    private Button play;

    /**
     * Releases any earlier player first, so starting a new sound always cuts off the one still
     * playing. A new player is then built for the raw resource id.
     */
    private void playAudio(int sonId) {
        // avvalgi muzikani to'xtatish
        stopAudio();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mediaPlayer = MediaPlayer.create(this, sonId);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.start();
    }

    /**
     * Stops playback if it is running, frees the player's native resources and clears the field,
     * so the next playAudio builds a fresh player. Any exception is printed and swallowed.
     */
    private void stopAudio() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            System.out.println("XML Pasing Excpetion = " + e);
        }
    }

    private GF detector;
    private DbHelper dbHelper;
    private Button btnPrevious, btnNext;
    /**
     * Index into letterList of the entry on screen; starts at the first letter.
     */
    private int position = 0;
    TextView letter, letter_tranc, letter_word_example, letter_word_example_tranc;
    private ImageView letter_image_example;
    /**
     * Entry currently displayed; it must be set before nextQuestion runs.
     */
    Letters letters;
    List<Letters> letterList;
    String title;
    int categoryId;
    /**
     * Raw resource id of the current letter's sound, set by nextQuestion; it stays 0 until the
     * first call.
     */
    int sonId = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Let the gesture detector see every touch event before normal dispatch.
        detector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    /**
     * Called when the activity is first created. This is where you should do all
     * of your normal static set up: create views, bind data to lists, and so
     * on. This method is passed a Bundle object containing the activity's
     * previous state, if that state was captured. Always followed by onStart().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alphabetactivity);
        detector = new GF(this, this);
        dbHelper = new DbHelper(this);
        // The launching intent must carry an int "listid" extra and a string "listtitle" extra.
        categoryId = getIntent().getExtras().getInt("listid");
        title = getIntent().getExtras().getString("listtitle");
        letterList = dbHelper.getHammaHarflar(categoryId);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        // The category must hold at least one letter, because index 0 is read here.
        letters = letterList.get(position);
        // nextQuestion must run before playAudio so that sonId holds the sound of the letter just
        // shown.
        nextQuestion();
        playAudio(sonId);
        play = (Button) findViewById(R.id.play);

        // Requests a banner ad for the layout's ad view.
        AdView mAdView = (AdView) findViewById(R.id.adViewAlphabet);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Looks the views up again on every call and fills them from the current entry. Drawable and
     * raw resources are resolved by name with getIdentifier, which yields 0 when no such resource
     * exists.
     */
    private void nextQuestion() {

        letter = (TextView) findViewById(R.id.letter);
        letter_tranc = (TextView) findViewById(R.id.letter_tranc);
        letter_word_example = (TextView) findViewById(R.id.letter_word_example);
        letter_word_example_tranc = (TextView) findViewById(R.id.letter_word_example_tranc);
        letter_image_example = (ImageView) findViewById(R.id.letter_image_example);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        play = (Button) findViewById(R.id.play);


        // For example, an image column value of "apple" resolves "<package>:drawable/apple".
        int resId = getResources()
                .getIdentifier(getPackageName() + ":drawable/" + letters.getLetter_image_example(), null, null);
        sonId = getResources().getIdentifier(getPackageName() + ":raw/" + letters.getSound(), null, null);
        System.out.println(letters.getSound());
        letter.setText(letters.getLetter());
        // The letter and its example word share letter_color, and both transcriptions share
        // letter_word_color. Color.parseColor accepts strings such as "#FF0000" and throws
        // IllegalArgumentException on unknown ones.
        letter.setTextColor(Color.parseColor(letters.getLetter_color()));
        // The stored transcription is trimmed and prefixed, so " ei " is shown as "~ei".
        letter_tranc.setText("~" + letters.getLetter_tranc().trim());
        letter_tranc.setTextColor(Color.parseColor(letters.getLetter_word_color()));
        letter_word_example.setText(letters.getLetter_word_example());
        letter_word_example.setTextColor(Color.parseColor(letters.getLetter_color()));
        letter_word_example_tranc.setText("~" + letters.getLetter_word_example_tranc().trim());
        letter_word_example_tranc.setTextColor(Color.parseColor(letters.getLetter_word_color()));
        letter_image_example.setImageResource(resId);
        // The listener reads the sonId field when clicked, so it always plays the sound of the
        // letter shown at that moment.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(sonId);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity goes away.
        stopAudio();
        super.onDestroy();
    }

    /**
     * Direction codes 3 and 4 come from GF and move to the next or previous letter; other codes
     * are ignored.
     */
    @Override
    public void onSwipe(int direction) {
        switch (direction) {

            // next letter
            case 3:
                position++;
                // Wraps past the end. With 26 letters, position 25 becomes 26, which fails this
                // test, so it resets to 0.
                if (position < letterList.size()) {

                    System.out.println(position);

                } else {
                    position = 0;
                    letters = letterList.get(position);

                }
                letters = letterList.get(position);
                nextQuestion();
                playAudio(sonId);
                break;

            // previous letter
            case 4:
                position--;
                // Wraps before the start. Position 0 becomes -1 and then size - 1, for example 25.
                if (position < 0) {
                    position = letterList.size() - 1;
                }
                // position is never negative at this point, so Math.abs leaves it unchanged.
                letters = letterList.get(Math.abs(position));
                nextQuestion();
                playAudio(sonId);
                break;

        }
    }

    /**
     * Button navigation follows the same wrap-around rules as onSwipe.
     */
    @Override
    public void onClick(View v) {

// Vidjetdan kelgan id - masalan , R.id.btnNext
        int id = v.getId();

        switch (id) {
            case R.id.btnNext:
                position++;
                if (position < letterList.size()) {

                    System.out.println(position);

                } else {
                    position = 0;
                    letters = letterList.get(position);

                }
                letters = letterList.get(position);
                nextQuestion();
                playAudio(sonId);
                break;
            case R.id.btnPrevious:
                position--;
                if (position < 0) {
                    position = letterList.size() - 1;
                }
                letters = letterList.get(Math.abs(position));
                nextQuestion();
                playAudio(sonId);
                break;
            default:
                break;
        }
    }
}
