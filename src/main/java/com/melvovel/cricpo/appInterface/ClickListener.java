package com.melvovel.cricpo.appInterface;

import android.view.View;

/**
 * A tap on a list row: the row's view, its adapter position and a type. Homefragment opens the
 * edit screen only when the type is null.
 */
public interface ClickListener {
    void onClick(View view, int position, String type);
}
