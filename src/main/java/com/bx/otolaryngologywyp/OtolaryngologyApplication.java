package com.bx.otolaryngologywyp;

import android.app.Application;
import android.content.Context;

/**
 * The app; hands its context to the utils.
 */
public class OtolaryngologyApplication extends Application {
    /**
     * Development builds let non-members open videos; release builds keep it false.
     */
    public static boolean isDevMode = false;

    /**
     * Set in onCreate before any screen starts; it is the Application itself, so it outlives every
     * activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
