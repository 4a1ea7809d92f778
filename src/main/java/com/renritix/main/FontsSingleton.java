/*
 * Loads four typefaces from the app's assets once and returns the same Typeface objects to every
 * caller. getInstance builds the single instance on its first call, and the getters only return
 * fields set in the constructor.
 */
package com.renritix.main;

import android.content.Context;
import android.graphics.Typeface;

public class FontsSingleton {

    private Context mContext;

    /**
     * Only the first caller's context is used to read the assets. Later contexts are ignored.
     */
    public static FontsSingleton getInstance(Context context){

        if(ourInstance == null){
            ourInstance = new FontsSingleton(context);
        }
        return ourInstance;
    }

    private static FontsSingleton ourInstance = null;

    private Typeface sansationLight;
    private Typeface faceRobotoRegular;
    private Typeface faceRobotoBold;
    private Typeface facePDMSQuranFont;

    private FontsSingleton(Context context) {

        this.mContext = context.getApplicationContext();

        // createFromAsset throws if a named file is missing from assets. Construction then fails,
        // ourInstance stays null, and the next getInstance call tries to load the files again.
        sansationLight = Typeface.createFromAsset(context.getAssets(), "sansation_light.ttf");
        faceRobotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto_Regular.ttf");
        faceRobotoBold = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
        facePDMSQuranFont = Typeface.createFromAsset(context.getAssets(), "PDMSSaleemQuranFontsigned.ttf");

    }

    public Typeface getPDMSQuranFont() {
        return facePDMSQuranFont;
    }

    public Typeface getFaceSansationLight() {
        return sansationLight;
    }

    public Typeface getFaceRobotoRegular() {
        return faceRobotoRegular;
    }

    public Typeface getFaceRobotoBold() {
        return faceRobotoBold;
    }

}
