// Stand-in for the ads SDK, which is a service that is not rebuilt here: only what the app calls.
package com.google.android.gms.ads;

/** An ad request. The stand-in carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
