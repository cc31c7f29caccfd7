package com.quavalio.b.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the screens to redraw when local data (such as stored messages) changes. Screens add
 * themselves when created and remove themselves when destroyed.
 */
public class RefreshUIMonitor {

    private static RefreshUIMonitor instance;

    private final List<RefreshUI> screens = new CopyOnWriteArrayList<>();

    public static synchronized RefreshUIMonitor getInstance() {
        if (instance == null) {
            instance = new RefreshUIMonitor();
        }
        return instance;
    }

    public void add(RefreshUI screen) {
        if (screen != null && !screens.contains(screen)) {
            screens.add(screen);
        }
    }

    public void remove(RefreshUI screen) {
        screens.remove(screen);
    }

    /**
     * Calls refresh() on every registered screen, in the order they were added. Call it on the
     * main thread.
     */
    public void refresh() {
        for (RefreshUI screen : screens) {
            screen.refresh();
        }
    }
}
