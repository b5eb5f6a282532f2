// Stand-in for the ad service's listener: no ad ever loads here, so no callback fires.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
