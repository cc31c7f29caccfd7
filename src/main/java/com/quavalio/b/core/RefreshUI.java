package com.quavalio.b.core;

/**
 * A screen that redraws itself when RefreshUIMonitor tells it that local data changed.
 */
public interface RefreshUI {
    void refresh();
}
