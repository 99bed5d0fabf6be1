/*
 * Holds analytics event names as string constants, each value being its constant name in lower
 * case. They fall into purchase-screen events, trial-offer-screen events and offer events, and
 * every name ends in a numeric suffix that separates variants of the same event. The fields are
 * public static but not final, so any code can reassign them at run time.
 */
package com.main;

public class AnalyticsEvent {
    /**
     * Opened and closed events exist only for suffixes 0, 2 and 3; there is no suffix 1 in the
     * purchase group.
     */
    public static String PURCHASE_ACTIVITY_OPENED_0 = "purchase_activity_opened_0";
    public static String PURCHASE_ACTIVITY_OPENED_2 = "purchase_activity_opened_2";
    public static String PURCHASE_ACTIVITY_OPENED_3 = "purchase_activity_opened_3";
    public static String PURCHASE_ACTIVITY_CLOSED_0 = "purchase_activity_closed_0";
    public static String PURCHASE_ACTIVITY_CLOSED_2 = "purchase_activity_closed_2";
    public static String PURCHASE_ACTIVITY_CLOSED_3 = "purchase_activity_closed_3";
    /**
     * Click events are split by subscription period (year, week and month), each again for
     * suffixes 0, 2 and 3.
     */
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_YEAR_0 = "purchase_activity_click_subscr_year_0";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_YEAR_2 = "purchase_activity_click_subscr_year_2";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_YEAR_3 = "purchase_activity_click_subscr_year_3";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_WEEK_0 = "purchase_activity_click_subscr_week_0";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_WEEK_2 = "purchase_activity_click_subscr_week_2";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_WEEK_3 = "purchase_activity_click_subscr_week_3";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_MONTH_0 = "purchase_activity_click_subscr_month_0";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_MONTH_2 = "purchase_activity_click_subscr_month_2";
    public static String PURCHASE_ACTIVITY_CLICK_SUBSCR_MONTH_3 = "purchase_activity_click_subscr_month_3";
    /**
     * Successful purchase events follow the same period and suffix scheme as the click events, in
     * month, week, year order.
     */
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_MONTH_0 = "purchase_activity_success_buy_subscr_month_0";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_MONTH_2 = "purchase_activity_success_buy_subscr_month_2";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_MONTH_3 = "purchase_activity_success_buy_subscr_month_3";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_WEEK_0 = "purchase_activity_success_buy_subscr_week_0";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_WEEK_2 = "purchase_activity_success_buy_subscr_week_2";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_WEEK_3 = "purchase_activity_success_buy_subscr_week_3";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_YEAR_0 = "purchase_activity_success_buy_subscr_year_0";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_YEAR_2 = "purchase_activity_success_buy_subscr_year_2";
    public static String PURCHASE_ACTIVITY_SUCCESS_BUY_SUBSCR_YEAR_3 = "purchase_activity_success_buy_subscr_year_3";
    /**
     * Trial offer events come in sets of four (open, click buy, success buy and close), repeated
     * for suffixes 0, 1 and 2.
     */
    public static String TRIAL_OFFER_SCREEN_OPEN_0 = "trial_offer_screen_open_0";
    public static String TRIAL_OFFER_SCREEN_CLICKBUY_0 = "trial_offer_screen_clickbuy_0";
    public static String TRIAL_OFFER_SCREEN_SUCCESS_BUY_0 = "trial_offer_screen_success_buy_0";
    public static String TRIAL_OFFER_SCREEN_CLOSE_0 = "trial_offer_screen_close_0";
    public static String TRIAL_OFFER_SCREEN_OPEN_1 = "trial_offer_screen_open_1";
    public static String TRIAL_OFFER_SCREEN_CLICKBUY_1 = "trial_offer_screen_clickbuy_1";
    public static String TRIAL_OFFER_SCREEN_SUCCESS_BUY_1 = "trial_offer_screen_success_buy_1";
    public static String TRIAL_OFFER_SCREEN_CLOSE_1 = "trial_offer_screen_close_1";
    public static String TRIAL_OFFER_SCREEN_OPEN_2 = "trial_offer_screen_open_2";
    public static String TRIAL_OFFER_SCREEN_CLICKBUY_2 = "trial_offer_screen_clickbuy_2";
    public static String TRIAL_OFFER_SCREEN_SUCCESS_BUY_2 = "trial_offer_screen_success_buy_2";
    public static String TRIAL_OFFER_SCREEN_CLOSE_2 = "trial_offer_screen_close_2";
    /**
     * The offer group has a single set of four events, with suffix 0 only.
     */
    public static String OFFER_OPEN_0 = "offer_open_0";
    public static String OFFER_CLICK_BUY_0 = "offer_click_buy_0";
    public static String OFFER_SUCCESS_BUY_0 = "offer_success_buy_0";
    public static String OFFER_CLOSE_0 = "offer_close_0";
}
