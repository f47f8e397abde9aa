package com.melvovel.cricpo.appInterface;

/**
 * A tap on a slider image, carrying the id of the match it shows.
 */
public interface OnEventListener {
    void onEvent(String matchId);
}
