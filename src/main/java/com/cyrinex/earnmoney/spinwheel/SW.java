/*
 * Application subclass run once per process: it stores the application context in a static field
 * and installs CrashHandler as the default uncaught-exception handler.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.Application;
import android.content.Context;

import app.spinwheel.callbacks.CrashHandler;

public class SW extends Application
{

    public static Context appContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        appContext = getApplicationContext();


        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
