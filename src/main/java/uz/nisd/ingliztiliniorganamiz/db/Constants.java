package uz.nisd.ingliztiliniorganamiz.db;

import uz.nisd.ingliztiliniorganamiz.R;

public class Constants {
    /**
     * The tracing pictures that DrawingLettersActivity steps through, in order.
     */
    public static final int[] WRITING_LETTERS = {R.drawable.write_a, R.drawable.write_b, R.drawable.write_c};
}
