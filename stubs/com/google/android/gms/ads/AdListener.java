// Stand-in for the Google Mobile Ads SDK's AdListener: an ad service, not rebuilt here. As no ad
// ever loads, no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
