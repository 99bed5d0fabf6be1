package com.main.dixidroid.searcherlibrary.util;

public class Logger {

    /**
     * Call sites pass the tag first and the text second; both are ignored here.
     */
    public static void log(String message, String data) {
    }

}
