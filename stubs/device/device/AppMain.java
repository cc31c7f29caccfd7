package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's program: runs the app on the phone stand-in (ScriptRun); the app's start brings up the backend replacement. */
public final class AppMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(ScriptRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "APP RUN OK" : "APP RUN FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
