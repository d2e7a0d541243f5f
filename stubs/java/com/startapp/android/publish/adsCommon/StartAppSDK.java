// Stand-in for the StartApp ad SDK, which no registry serves under this package: an ad service, not
// rebuilt (see README). It starts nothing and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
