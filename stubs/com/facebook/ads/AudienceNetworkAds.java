// Stand-in for the Audience Network SDK, which is not served here and, as an ad service, is not
// rebuilt: initialising it has nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
