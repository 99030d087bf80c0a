/*
 * Base activity that loads three shared typefaces in onCreate and builds a coloured logo from the
 * app name. constructTitle splits the name on whitespace and adds one horizontal row per word to
 * the given container. Each character becomes an inflated logo_letter view whose upper and lower
 * text views show the letter in a palette colour and a darker shade. Because the letters use
 * titleTypeface, a subclass must call super.onCreate before constructTitle. Letter boxes shrink
 * when the longest word has nine or more characters.
 */
package uz.nisd.ingliztiliniorganamiz.splash;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.ingliztiliniorganamiz.R;

public class BaseActivity extends AppCompatActivity {
  /**
   * Palette of 28 RGB triplets, some repeated. It is indexed by a counter that runs across all
   * letters of the whole title, so the title may hold at most 28 non-space characters before the
   * index runs past the end.
   */
  protected int[][] colors = {{165, 189, 58}, {219, 150, 0}, {236, 204, 54}, {193, 33, 68}, {19, 104, 167}, {173, 59, 156}, {53, 131, 164}, {40, 175, 161},
          {165, 111, 35}, {128, 90, 176}, {173, 90, 96}, {133, 32, 51}, {183, 92, 47}, {219, 27, 158}, {40, 43, 177},
          {65, 194, 126}, {165, 111, 35}, {19, 104, 167}, {165, 189, 58}, {190, 106, 37}, {45, 231, 194}, {255, 115, 240},
          {49, 18, 184}, {51, 129, 148}, {172, 78, 15}, {29, 103, 27}, {139, 139, 139}, {193, 8, 91}};
  /**
   * Static, so all instances share them; each onCreate reloads and overwrites them.
   */
  public static Typeface titleTypeface, regularTypeface, boldTypeface;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
    boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
    titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/Kroftsmann.ttf");
  }

  protected List<View> constructTitle(ViewGroup container) {
    String title = getString(R.string.app_name);
    // Splitting on whitespace runs makes each word its own row; a leading space would yield an
    // empty first word and an empty row.
    String[] words = title.split("\\s+");
    List<View> views = new ArrayList<View>();

    int k = 0;
    int widthTweak = getResources().getDimensionPixelSize(R.dimen.logo_letter_box_width);
    int spacingTweakX = getResources().getDimensionPixelSize(R.dimen.logo_letter_x_spacing);
    int spacingTweakY = getResources().getDimensionPixelSize(R.dimen.logo_letter_y_spacing);
    // findGreatest returns 0 for more than five words, and then no shrinking applies.
    int greatest = findGreatest(words);
    // Shrink letter boxes and spacing for long words
    if (greatest >= 9) {
      // Compound assignment truncates back to int, e.g. a width of 50 becomes 46 and an x spacing
      // of 5 becomes 2.
      widthTweak *= 0.92;
      spacingTweakX *= 0.5;
    }

    for (int i = 0; i < words.length; i++) {
      // The row is attached to the container before its letters are added.
      LinearLayout layout1 = new LinearLayout(this);
      layout1.setGravity(Gravity.CENTER_HORIZONTAL);
      layout1.setOrientation(LinearLayout.HORIZONTAL);
      container.addView(layout1);
      for (int j = 0; j < words[i].length(); j++) {

        View logoItem = getTextView(layout1);
        TextView upper = (TextView) logoItem.findViewById(R.id.upper);
        TextView lower = (TextView) logoItem.findViewById(R.id.lower);

        // k is not reset per word, so colours keep advancing across rows.
        int usedR = colors[k][0];
        int usedG = colors[k][1];
        int usedB = colors[k][2];

        int upperColor = Color.rgb(usedR, usedG, usedB);
        // Each channel is scaled to 70% and truncated, e.g. (165,189,58) becomes (115,132,40).
        int lowerColor = Color.rgb((int) (usedR * 0.7), (int) (usedG * 0.7), (int) (usedB * 0.7));

        upper.setTextColor(upperColor);
        lower.setTextColor(lowerColor);
        upper.setTypeface(titleTypeface);
        lower.setTypeface(titleTypeface);

        String letter = String.valueOf(words[i].charAt(j));

        upper.setText(letter);
        lower.setText(letter);

        LinearLayout.LayoutParams marginLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayout.leftMargin = spacingTweakX;
        marginLayout.topMargin = spacingTweakY;
        marginLayout.width = widthTweak;
        // The box is 1.2 times taller than wide, truncated, e.g. a width of 46 gives a height of
        // 55.
        marginLayout.height = (int) (marginLayout.width * 1.2);
        logoItem.setLayoutParams(marginLayout);

        layout1.addView(logoItem);
        // The list holds every letter view in reading order across all rows.
        views.add(logoItem);

        ++k;
      }
    }

    return views;
  }

  private View getTextView(ViewGroup parent) {
    // Inflated with no root, so the XML root's layout params are not applied; constructTitle sets
    // explicit params instead.
    return LayoutInflater.from(this).inflate(R.layout.logo_letter, null);
  }

  /**
   * Returns the longest word's length for arrays of one to five words and 0 otherwise, including
   * an empty array.
   */
  private int findGreatest(String[] words) {
    int greatest = 0;
    if (words.length == 1) {
      greatest = words[0].length();
    } else if (words.length == 2) {
      greatest = Math.max(words[0].length(), words[1].length());
    } else if (words.length == 3) {
      greatest = Math.max(Math.max(words[0].length(), words[1].length()), words[2].length());
    } else if (words.length == 4) {
      greatest = Math.max(Math.max(words[0].length(), words[1].length()), Math.max(words[2].length(), words[3].length()));
    } else if (words.length == 5) {
      greatest = Math.max(Math.max(words[0].length(), words[1].length()), Math.max(words[2].length(), words[3].length()));
      greatest = Math.max(greatest, words[4].length());
    }

    return greatest;
  }
}
