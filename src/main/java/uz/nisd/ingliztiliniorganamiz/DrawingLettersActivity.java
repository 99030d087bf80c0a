/*
 * Shows a letter-writing image from Constants.WRITING_LETTERS over a drawing surface where the
 * user traces the letter. Two buttons cycle the index in opposite directions with wrap-around and
 * clear the drawing. Swipes move the index but stop at the first and last images and keep the
 * drawing. position is the shared state: each move shows the new index through updateActivity,
 * then updates position. On start the activity loads a banner ad and, when no network is reported,
 * shows a dialog that can only close the activity.
 */
package uz.nisd.ingliztiliniorganamiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uz.nisd.ingliztiliniorganamiz.chizish.MainDrawingView;
import uz.nisd.ingliztiliniorganamiz.db.Constants;
import uz.nisd.ingliztiliniorganamiz.harakat.GF;

public class DrawingLettersActivity extends AppCompatActivity implements GF.SimpleGestureListener {
    private Button btnWritePrevious, btnWriteNext , btnWriteDelete;
    private GF detector;
    private int position = 0;
    private ImageView imgWriteLetters;
    MainDrawingView mCustomView;

    /**
     * index must lie between 0 and WRITING_LETTERS.length - 1. Callers update position themselves
     * after this call.
     */
    private void updateActivity(int position) {
        imgWriteLetters.setImageResource(Constants.WRITING_LETTERS[position]);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_letters_activity);
        mCustomView = (MainDrawingView) findViewById(R.id.custom_view);


        imgWriteLetters = (ImageView) findViewById(R.id.writeLetters);
        detector = new GF(this, this);

        imgWriteLetters.setImageResource(Constants.WRITING_LETTERS[position]);

        btnWriteNext = (Button) findViewById(R.id.btnWriteNext);
        // This button lowers the index, wrapping from 0 to the last image. With 26 images, 0
        // becomes 25. It then clears the traced strokes.
        btnWriteNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position > 0) {
                    updateActivity(position - 1);
                    position--;
                    mCustomView .eraseAll();
                } else {
                    updateActivity(Constants.WRITING_LETTERS.length - 1);
                    position = Constants.WRITING_LETTERS.length - 1;
                    mCustomView.eraseAll();
                }
            }
        });

        btnWritePrevious = (Button) findViewById(R.id.btnWritePrevious);
        // This button raises the index, wrapping from the last image back to 0. With 26 images, 25
        // becomes 0.
        btnWritePrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < Constants.WRITING_LETTERS.length - 1) {
                    updateActivity(position + 1);
                    position++;
                    mCustomView.eraseAll();
                } else {
                    updateActivity(0);
                    position = 0;
                    mCustomView.eraseAll();
                }
            }
        });


        // Clears the drawing without changing the letter.
        btnWriteDelete = (Button)findViewById(R.id.btnWriteDelete);
        btnWriteDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                mCustomView.eraseAll();
            }
        });



        AdView mAdView = (AdView) findViewById(R.id.adViewWriteLetter);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        showAlertDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every touch, including strokes on the drawing view, is also passed to the gesture
        // detector before normal dispatch.
        detector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSwipe(int direction) {
        // Unlike the buttons, swipes clamp at the ends and do not erase the drawing. With 26
        // images, a direction-3 swipe at 25 stays at 25.
        switch (direction) {

            // next letter, stops at the last one
            case 3:
                if (position < Constants.WRITING_LETTERS.length - 1) {
                    updateActivity(position + 1);
                    position++;
                } else {
                    updateActivity(Constants.WRITING_LETTERS.length -1);
                    position = Constants.WRITING_LETTERS.length -1;
                }
                break;

            // previous letter, stops at the first one
            case 4:
                if (position > 0) {
                    updateActivity(position - 1);
                    position--;
                } else {
                    updateActivity(0);
                    position = 0;
                }
                break;

        }
    }

    /**
     * Returns true whenever ConnectivityManager reports an active network. A null result means
     * there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * The image is built up front and used as the dialog body. The dialog cannot be cancelled, so
     * its positive button, which calls finish, is the only way out.
     */
    public void showAlertDialog() {

        final ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.connection_error);
        if (!isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(image);
            builder.setCancelable(false);

            builder.setPositiveButton(R.string.int_connec2,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();


        } else {
            if (!isNetworkAvailable()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Internet Connection Required")
                        .setCancelable(false)
                        .setPositiveButton("Retry",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                                        startActivity(intent);
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
