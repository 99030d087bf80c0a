package uz.nisd.ingliztiliniorganamiz.harakat;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture filter: turns a long, fast, mostly horizontal fling into a swipe. A finger moving right
 * to left gives direction 3 (next), left to right gives 4 (previous). Taps and short, slow or
 * vertical moves are no swipe.
 */
public class GF extends GestureDetector.SimpleOnGestureListener {

    public interface SimpleGestureListener {
        void onSwipe(int direction);
    }

    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private final GestureDetector detector;
    private final SimpleGestureListener listener;

    public GF(Activity context, SimpleGestureListener listener) {
        this.detector = new GestureDetector(context, this);
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float distanceX = e2.getX() - e1.getX();
        if (Math.abs(distanceX) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY
                || Math.abs(distanceX) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        listener.onSwipe(distanceX < 0 ? 3 : 4);
        return true;
    }
}
