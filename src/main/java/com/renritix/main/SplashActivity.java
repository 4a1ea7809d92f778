/*
 * Shows a splash layout, then opens Main2Activity and finishes itself. A Handler runs the delayed
 * switch after 1 second without an active network, or after 4 seconds with one. Pausing cancels
 * the pending switch. Returning to the screen later switches at once, and index tells a later
 * resume from the first one.
 */
package com.renritix.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.NamazeJanaza.R;

public class SplashActivity extends AppCompatActivity {

    Context context = this;
    boolean isShowInterstitial = true;
    private final int SPLASH_TIME_LONG = 4000;
    private final int SPLASH_TIME_SHORT = 1000;
    private Handler myHandler = new Handler();
    private int index = 0;
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            startNextActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        index = 0;

        if(!isNetworkConnected()){
            myHandler.postDelayed(mRunnable, SPLASH_TIME_SHORT);
        }
        else{
            myHandler.postDelayed(mRunnable, SPLASH_TIME_LONG);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // index is 0 only on the first onResume after onCreate; any later resume follows a pause
        // that removed the delayed runnable, so the switch must happen here instead.
        if(index > 0){
            startNextActivity();
        }else{
            index++;
        }
        isShowInterstitial = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowInterstitial = false;
        myHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onBackPressed() {

    }


    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as connected only when an active network exists and reports itself both connected
        // and available.
        return ((networkInfo != null) && networkInfo.isConnected() &&(networkInfo.isAvailable()));
    }

    private void startNextActivity() {
        isShowInterstitial = false;
        // Removing the runnable keeps a still-queued delayed post from starting Main2Activity a
        // second time.
        myHandler.removeCallbacks(mRunnable);
        Intent intent = new Intent(context, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
