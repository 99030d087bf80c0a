// Stand-in for the ad service's banner view, which no registry serves and which is not rebuilt:
// a plain View that layouts can hold; loadAd serves no ad, so the slot stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
