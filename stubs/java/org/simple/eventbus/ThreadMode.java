// Stand-in for AndroidEventBus (org.simple.eventbus.ThreadMode): the thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, posted to the main Looper's queue. */
    MAIN,
    /** At once, on the thread that posts. */
    POST,
    /** On a background thread. */
    ASYNC
}
