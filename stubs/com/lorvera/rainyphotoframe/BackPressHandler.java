package com.lorvera.rainyphotoframe;

/** Stand-in for the ad network's back-press hook: there is no ad network here, so it does nothing. */
public class BackPressHandler {

    public static void handle() {
    }
}
