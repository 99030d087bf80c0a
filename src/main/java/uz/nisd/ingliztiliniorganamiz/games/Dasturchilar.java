/*
 * Screen that shows the dasturchilar layout with a tappable link and a banner ad. It puts an up
 * arrow in the action bar. Both that arrow and the system back button close the activity through
 * onBackPressed, so they play the same slide-right exit animation.
 */
package uz.nisd.ingliztiliniorganamiz.games;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uz.nisd.ingliztiliniorganamiz.R;

public class Dasturchilar extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dasturchilar);

    setTitle(getText(R.string.dasturchilar));
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    TextView linkTextView = (TextView) findViewById(R.id.nisd_link);
    // Without a movement method, links inside the TextView's text are drawn but do not react to
    // taps.
    linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

    AdView adView = (AdView) findViewById(R.id.adViewDastur);
    // A default request with no extra targeting options.
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    // The action bar's up arrow arrives as android.R.id.home; it goes through onBackPressed so it
    // gets the custom animation too.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      result = true;
    } else {
      Log.d("MENU", "Cliced MenuItem is " + item.getTitle() + " " + item.getItemId());
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public void onBackPressed() {
    finish();
    // Called right after finish so this slide pair replaces the default close transition.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }
}
