// Stand-in for the ad service's request, which no registry serves and which is not rebuilt:
// it carries nothing, since the stand-in AdView serves no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
