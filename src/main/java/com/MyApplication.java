/*
 * Application subclass that sets up shared state when the app process starts and exposes it
 * through static fields and getters. onCreate initializes the mobile ads SDK and the ad helper,
 * then stores the application context and a main-thread Handler. It then loads the persisted User,
 * records an install time once and counts one more session. The language helpers use one index
 * order for display names and Locales, and they need appContext, so they only work after onCreate
 * has run.
 */
package com;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;

import com.belrovio.R;
import com.belrovio.ads.MyBigAd;
import com.google.android.gms.ads.MobileAds;
import com.main.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {

    public static Context appContext;
    public static User currentUser;
    public static Handler uiHandler;
    public static MyApplication instance;

    public static Context instance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Returns the localized name for an index in the getLocales order, or an empty string for any
     * index outside 0 to 10; e.g. 6 gives the russian string, matching new Locale("ru", "RU").
     */
    public static String getCurrentLanguage(int langIndex) {
        switch (langIndex) {
            case 0:
                return getContext().getResources().getString(R.string.english);
            case 1:
                return getContext().getResources().getString(R.string.france);
            case 2:
                return getContext().getResources().getString(R.string.germany);
            case 3:
                return getContext().getResources().getString(R.string.chinese);
            case 4:
                return getContext().getResources().getString(R.string.italy);
            case 5:
                return getContext().getResources().getString(R.string.japan);
            case 6:
                return getContext().getResources().getString(R.string.russian);
            case 7:
                return getContext().getResources().getString(R.string.india);
            case 8:
                return getContext().getResources().getString(R.string.sweden);
            case 9:
                return getContext().getResources().getString(R.string.portug);
            case 10:
                return getContext().getResources().getString(R.string.spanish);
        }
        return "";
    }

    /**
     * Creates and loads the User on the first call only; every later call returns that same cached
     * object, so changes made through it are seen app-wide.
     */
    public static User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
            currentUser.load();
        }
        return currentUser;
    }

    public static String[] getLanguages(Context context) {
        // Sized from getLocales so both lists have 11 entries; adding a locale without a name here
        // leaves a null slot, and removing one makes the fixed writes below throw.
        String[] languages = new String[getLocales().size()];


        languages[0] = context.getResources().getString(R.string.english);
        languages[1] = context.getResources().getString(R.string.france);
        languages[2] = context.getResources().getString(R.string.germany);
        languages[3] = context.getResources().getString(R.string.chinese);
        languages[4] = context.getResources().getString(R.string.italy);
        languages[5] = context.getResources().getString(R.string.japan);
        languages[6] = context.getResources().getString(R.string.russian);
        languages[7] = context.getResources().getString(R.string.india);
        languages[8] = context.getResources().getString(R.string.sweden);
        languages[9] = context.getResources().getString(R.string.portug);
        languages[10] = context.getResources().getString(R.string.spanish);

        return languages;
    }

    public static List<Locale> getLocales() {

        ArrayList<Locale> langs = new ArrayList<>();
        langs.add(Locale.UK);
        langs.add(Locale.FRANCE);
        langs.add(Locale.GERMANY);
        langs.add(Locale.CHINESE);
        langs.add(Locale.ITALY);
        langs.add(Locale.JAPAN);
        langs.add(new Locale("ru", "RU"));
        langs.add(new Locale("hi", "IN"));
        langs.add(new Locale("sv", "SE"));
        langs.add(new Locale("pt", "PT"));
        langs.add(new Locale("es", "US"));
        return langs;
    }

    public static Handler getUIHandler() {
        return uiHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        MyBigAd.init(getApplicationContext());

        instance = this;
        appContext = getApplicationContext();
        // onCreate runs on the main thread, so the no-argument Handler binds to the main looper.
        uiHandler = new Handler();
        // An install time of 0 means none was recorded, so it is set and saved only on the first
        // launch.
        if(getCurrentUser().getInstallTime() == 0){
            getCurrentUser().setInstallTime(System.currentTimeMillis());
            getCurrentUser().save();
        }

        // Runs on every process start, so the count grows by one per start; e.g. 4 becomes 5 and
        // is saved.
        getCurrentUser().setSessionAmount(getCurrentUser().getSessionAmount() + 1);
        getCurrentUser().save();


        setupAfterCreate();
    }

    public final void setupAfterCreate() {
    }

}
