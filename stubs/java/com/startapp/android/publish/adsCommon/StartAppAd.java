// Stand-in for the StartApp ad SDK, which no registry serves under this package: an ad service, not
// rebuilt (see README). There is no splash ad to disable.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
