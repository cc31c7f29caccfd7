package com.ixrerio.baselib.widget.tab.listener;

/**
 * Told which tab the user tapped.
 */
public abstract class OnTabSelectedListener {
    public abstract void onTabSelected(int position);
}
