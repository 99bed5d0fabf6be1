/*
 * load() copies all thirteen fields from the "user" preference file, using the same defaults as
 * the field initializers: 10 for pitch and speed, 0 or false for the rest. save() writes all
 * thirteen back in one batch with apply(), so the disk write happens asynchronously. The fields
 * are public and change only in memory until save or saveOfferShows runs, so callers set a value
 * and then save. Each key string must match between load and save, or a value would always come
 * back as its default.
 */
package com.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

/**
 * The user's record: counters, speech settings, offer shows and bought subscriptions. It lives in
 * SharedPreferences, so it survives a restart.
 */
public class User {

    /**
     * Name of the preference file; changing it would make load() return only defaults for existing
     * users.
     */
    public static final String PREFERENCES = "user";

    /**
     * Stays 0 when it has never been saved.
     */
    public long installTime;
    /**
     * PurchaseHelper.openProActivity takes this modulo 3 to choose the purchase screen.
     */
    public int sessionAmount;
    /**
     * An index into MyApplication.getLocales().
     */
    public int currentLocale;
    public int actionDoneAmount;
    /**
     * Pitch and speed as progress values; 10 is the normal 1.0.
     */
    public int pitchProgress = 10;
    public int speedProgress = 10;
    public int countOfOfferShows;
    public boolean startOfferShow;
    /**
     * If any of these five is true, PurchaseHelper.isSubscriber returns true.
     */
    public boolean startBuy;
    public boolean basicBuy;
    public boolean superBuy;
    public boolean offerBuy;
    public boolean superTrialBuy;

    /**
     * Looks the file up through MyApplication's context on each call; Android returns the same
     * cached instance for the same name within a process.
     */
    public final SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Keys absent from the file take the defaults, and any unsaved in-memory changes are
     * overwritten.
     */
    public void load() {
        SharedPreferences preferences = preferences();
        installTime = preferences.getLong("installTime", 0);
        sessionAmount = preferences.getInt("sessionAmount", 0);
        currentLocale = preferences.getInt("currentLocale", 0);
        actionDoneAmount = preferences.getInt("actionDoneAmount", 0);
        pitchProgress = preferences.getInt("pitchProgress", 10);
        speedProgress = preferences.getInt("speedProgress", 10);
        countOfOfferShows = preferences.getInt("countOfOfferShows", 0);
        startOfferShow = preferences.getBoolean("startOfferShow", false);
        startBuy = preferences.getBoolean("startBuy", false);
        basicBuy = preferences.getBoolean("basicBuy", false);
        superBuy = preferences.getBoolean("superBuy", false);
        offerBuy = preferences.getBoolean("offerBuy", false);
        superTrialBuy = preferences.getBoolean("superTrialBuy", false);
    }

    public void save() {
        // Every field is written, so a save from one screen also persists values another screen
        // changed in memory without saving.
        preferences().edit()
                .putLong("installTime", installTime)
                .putInt("sessionAmount", sessionAmount)
                .putInt("currentLocale", currentLocale)
                .putInt("actionDoneAmount", actionDoneAmount)
                .putInt("pitchProgress", pitchProgress)
                .putInt("speedProgress", speedProgress)
                .putInt("countOfOfferShows", countOfOfferShows)
                .putBoolean("startOfferShow", startOfferShow)
                .putBoolean("startBuy", startBuy)
                .putBoolean("basicBuy", basicBuy)
                .putBoolean("superBuy", superBuy)
                .putBoolean("offerBuy", offerBuy)
                .putBoolean("superTrialBuy", superTrialBuy)
                .apply();
    }

    /**
     * Writes only the offer count, leaving the other keys and any unsaved in-memory changes as
     * they are.
     */
    public void saveOfferShows() {
        preferences().edit().putInt("countOfOfferShows", countOfOfferShows).apply();
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public int getSessionAmount() {
        return sessionAmount;
    }

    public void setSessionAmount(int sessionAmount) {
        this.sessionAmount = sessionAmount;
    }

    public int getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(int currentLocale) {
        this.currentLocale = currentLocale;
    }

    public int getActionDoneAmount() {
        return actionDoneAmount;
    }

    public void setActionDoneAmount(int actionDoneAmount) {
        this.actionDoneAmount = actionDoneAmount;
    }

    public int getPitchProgress() {
        return pitchProgress;
    }

    public void setPitchProgress(int pitchProgress) {
        this.pitchProgress = pitchProgress;
    }

    public int getSpeedProgress() {
        return speedProgress;
    }

    public void setSpeedProgress(int speedProgress) {
        this.speedProgress = speedProgress;
    }

    public int getCountOfOfferShows() {
        return countOfOfferShows;
    }

    public void setCountOfOfferShows(int countOfOfferShows) {
        this.countOfOfferShows = countOfOfferShows;
    }

    public boolean isStartOfferShow() {
        return startOfferShow;
    }

    public void setStartOfferShow(boolean startOfferShow) {
        this.startOfferShow = startOfferShow;
    }

    /**
     * The buy flags have setters but no getters; they are read through the public fields.
     */
    public void setStartBuy(boolean startBuy) {
        this.startBuy = startBuy;
    }

    public void setBasicBuy(boolean basicBuy) {
        this.basicBuy = basicBuy;
    }

    public void setSuperBuy(boolean superBuy) {
        this.superBuy = superBuy;
    }

    public void setOfferBuy(boolean offerBuy) {
        this.offerBuy = offerBuy;
    }

    public void setSuperTrialBuy(boolean superTrialBuy) {
        this.superTrialBuy = superTrialBuy;
    }
}
