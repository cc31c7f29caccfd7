package com.quavalio.b;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendServer;
import device.Device;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the app runs on the phone stand-in against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Device device = new Device();

    protected static BackendServer server() {
        return BackendServer.start();
    }

    /** The text of the current screen's view with this id name, shown or not. */
    protected String text(String idName) {
        Activity a = device.current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected boolean shows(String text) {
        return device.screenText().contains(text);
    }

    protected <T> T screen(Class<T> type) {
        return type.cast(device.current());
    }
}
