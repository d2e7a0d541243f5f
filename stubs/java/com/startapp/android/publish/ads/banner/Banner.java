// Stand-in for the StartApp ad SDK's banner view, which no registry serves under this package: an
// ad service, not rebuilt (see README). It shows nothing.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
