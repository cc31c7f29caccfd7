package device;

import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: run by AppMain. A person's session on the phone stand-in: starts the launcher, then follows a
 * script of actions from the file named by -Dapp.script, one per line:
 *   tap LABEL            tap the view with this text, hint, or id name
 *   type IDNAME TEXT     type TEXT into the field with this id name
 *   back                 press back
 *   wait MS              let MS milliseconds pass
 *   start CLASS [K=V..]  start the activity CLASS by an intent with string extras, as the host does for
 *                        "am start -n" (for screens nothing in the app opens)
 *   locate LAT LON       the phone's position (its last known location)
 *   photo FILE           put a picture on the phone, where its camera and album find it
 *   # ...                a comment
 * In TEXT, ${sms:PHONE} stands for the last SMS code that the backend replacement sent to PHONE (the person
 * reads it from the server's log). After each step the screen's text is printed and a PNG is saved in -Dapp.screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScriptRun {
    private static final Pattern SMS = Pattern.compile("\\$\\{sms:([^}]*)}");

    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("app.screens", "target/screens"));
        Device device = new Device().launch();
        int step = 1;
        device.show("start", new File(dir, String.format("%02d-start.png", step)));
        String script = System.getProperty("app.script", "");
        List<String> lines = script.isEmpty() ? java.util.Collections.<String>emptyList()
                : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 3);
            System.out.println("> " + line);
            switch (parts[0]) {
                case "tap":
                    device.tap(line.substring(4).trim());
                    break;
                case "type":
                    device.type(parts[1], sms(parts.length > 2 ? parts[2] : ""));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.settle(Long.parseLong(parts[1]));
                    break;
                case "start":
                    device.start(intent(line.substring(5).trim())).settle(300);
                    break;
                case "locate":
                    locate(Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
                    break;
                case "photo":
                    photo(new File(line.substring(6).trim()));
                    break;
                default:
                    throw new IllegalArgumentException("unknown action: " + line);
            }
            step++;
            device.show("after: " + line, new File(dir, String.format("%02d-%s.png", step, parts[0])));
        }
    }

    /** "CLASS [KEY=VALUE ...]": an explicit intent with string extras. */
    private static Intent intent(String args) {
        String[] p = args.split("\\s+");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), p[0]);
        for (int i = 1; i < p.length; i++) {
            int eq = p[i].indexOf('=');
            intent.putExtra(p[i].substring(0, eq), sms(p[i].substring(eq + 1)));
        }
        return intent;
    }

    /** The phone's position: its last known location (GPS on). */
    private static void locate(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** A picture put on the phone, in the folder that its camera and album offer (photo.dir, else the app's files dir). */
    private static void photo(File picture) throws java.io.IOException {
        String dir = System.getProperty("photo.dir");
        File to = dir != null && !dir.isEmpty() ? new File(dir) : RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        to.mkdirs();
        Files.copy(picture.toPath(), new File(to, picture.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private static String sms(String text) {
        Matcher m = SMS.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String code = backend.BackendServer.start().lastSmsCode(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(code == null ? "" : code));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
