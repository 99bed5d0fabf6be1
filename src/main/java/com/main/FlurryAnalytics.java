/*
 * Logs named events through FlurryAgent, either bare or with one, two or four string key-value
 * parameters collected into a new HashMap on each call.
 */
package com.main;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryAnalytics {

    public static void sendEvent(String event, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        FlurryAgent.logEvent(event, params);
    }

    public static void sendEvent(String event, String key1, String value1,
                                 String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        FlurryAgent.logEvent(event, params);
    }

    public static void sendEvent(String event, String key1, String value1,
                                 String key2, String value2, String key3, String value3, String key4, String value4) {
        // Keys go into a map, so a repeated key keeps only its last value; e.g. if key1 and key2
        // are both "screen", one parameter holding value2 is sent.
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        params.put(key3, value3);
        params.put(key4, value4);
        FlurryAgent.logEvent(event, params);
    }

    public static void sendEvent(String event) {
        FlurryAgent.logEvent(event);
    }
}
