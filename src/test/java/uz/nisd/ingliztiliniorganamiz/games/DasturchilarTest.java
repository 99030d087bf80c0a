/*
 * Opens the developers' page with the intent that the start screen's button starts. It checks the
 * action bar title and that the link text holds exactly one URLSpan and has a LinkMovementMethod,
 * which together make it tappable. It then checks that both the Up item and the back key finish
 * the page with the slide-right transition. The second path needs a newly built page, because the
 * first one is already finishing.
 */
package uz.nisd.ingliztiliniorganamiz.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uz.nisd.ingliztiliniorganamiz.MainActivity;
import uz.nisd.ingliztiliniorganamiz.R;

@RunWith(RobolectricTestRunner.class)
public class DasturchilarTest {

    @Test
    public void showsTitleAndLinkAndUpOrBackFinishWithTheSlide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnDevelopers).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        Dasturchilar page = Robolectric.buildActivity(Dasturchilar.class, intent).setup().get();
        assertEquals(page.getString(R.string.dasturchilar), page.getSupportActionBar().getTitle().toString());
        TextView link = page.findViewById(R.id.nisd_link);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        // android.R.id.home is the item id the action bar's Up button sends.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertFinishedWithSlide(page);

        page = Robolectric.buildActivity(Dasturchilar.class, intent).setup().get();
        // Both the down and the up event are sent, so the back key is dispatched as a complete
        // press.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFinishedWithSlide(page);
    }

    private void assertFinishedWithSlide(Dasturchilar page) {
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        // These resource ids are the ones the page passed to overridePendingTransition while
        // finishing.
        assertEquals(R.anim.slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadow.getPendingTransitionExitAnimationResourceId());
    }
}
