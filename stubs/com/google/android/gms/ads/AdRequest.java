// Stand-in for the Google Mobile Ads SDK's AdRequest: an ad service, not rebuilt here. There is no
// ad server, so a request carries nothing and is never sent.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
