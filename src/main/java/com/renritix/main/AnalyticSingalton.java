/*
 * Holds fixed label strings for analytics events, screens and categories, and one lazily created
 * shared instance. Callers reach the instance through getInstance. The instance stores only an
 * application context.
 */
package com.renritix.main;

import android.content.Context;

public class AnalyticSingalton {

    private Context mContext;

    /**
     * User-action event names. Keeping them as shared constants means every caller sends exactly
     * the same spelling for the same action.
     */
    public  static final String HOME_EVENT = "Index Home Clicked" ;
    public  static final String TRENDING_EVENT = "Trending Clicked" ;
    public  static final String FAVORITES_EVENT = "Favorites Clicked" ;
    public  static final String SETTINGS_EVENT = "Settings Clicked" ;
    public  static final String SHARE_APP_EVENT = "Share App Clicked" ;
    public  static final String RATE_US_EVENT = "Rate Us Clicked" ;
    public  static final String MORE_APPS_EVENT = "More Apps Clicked" ;
    public  static final String UPADTES_EVENT = "Update Check Clicked" ;
    public  static final String DISCLAIMER_EVENT = "Disclaimer Clicked" ;
    public  static final String ABOUT_US_EVENT = "About Us Clicked" ;
    public  static final String NOTIFICATION_CLICK_EVENT = "Notification Clicked" ;
    public  static final String NOTIFICATION_SHOWN_EVENT = "Notification Shown" ;
    /**
     * The daily and weekly labels end with a trailing space that is part of the value. Any code
     * matching against them must include it.
     */
    public  static final String DAILY_NOTIFICATION_EVENT = "Daily Notification " ;
    public  static final String WEEKLY_NOTIFICATION_EVENT = "Weekly Notification " ;
    public  static final String ALL_VIDEOS_EVENT = "All Video Clicked" ;


    public  static final String INDEX_HOME_EVENT = "Index All Video Clicked" ;
    public  static final String INDEX_ABOUT_US_EVENT = "Index About Us Clicked" ;
    public  static final String INDEX_FAVORITES_EVENT = "Index Favorites Clicked" ;
    public  static final String INDEX_MORE_APPS_EVENT = "Index More Apps Clicked" ;
    public  static final String INDEX_TRENDING_EVENT = "Index Trending Clicked" ;

    /**
     * Screen names, kept separate from the click events above.
     */
    public  static final String VIDEO_PLAYER_SCREEN = "Video Playing Screen" ;
    public  static final String VIDEO_LIST_SCREEN = "All Videos List" ;
    public  static final String VIDEO_LIST_TRENDING_SCREEN = "Trending Videos List" ;
    public  static final String INDEX_SCREEN = "Index Screen" ;


    /**
     * Category names that group the events above.
     */
    public  static final String DRAWER_CATEGORY = "Drawer Menu";
    public  static final String SETTINGS_CATEGORY = "Setting Notification";
    public  static final String NOTIFICATION_CATEGORY = "Notification";
    public  static final String INDEX_CATEGORY = "Index Items";




    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    /**
     * The first call creates the instance. Every later call returns that same object and ignores
     * its context argument.
     */
    public static AnalyticSingalton getInstance(Context context) {
        if (mAnalyticsSingaltonClass == null){
            mAnalyticsSingaltonClass = new AnalyticSingalton( context);
        }
        return mAnalyticsSingaltonClass;
    }

    private static AnalyticSingalton mAnalyticsSingaltonClass = null;

    /**
     * The application context is kept instead of the caller's, because the instance lives in a
     * static field for the whole process. Holding an activity there would keep it from being
     * freed.
     */
    private AnalyticSingalton(Context context) {
        this.mContext = context.getApplicationContext();

    }



}
