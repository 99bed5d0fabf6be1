package com.main.dixidroid.searcherlibrary.util;

public class Logger {

    /**
     * Both the tag and the text are ignored here.
     */
    public static void log(String tag, String text) {
    }

}
