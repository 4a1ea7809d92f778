// Stand-in for the Audience Network SDK's banner view. There is no network and no ad: loadAd()
// shows a plain placeholder of the banner's height where the ad goes.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFC107"));
        setTextColor(Color.BLACK);
        setText("Ad banner");
    }
}
