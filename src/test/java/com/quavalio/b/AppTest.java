package com.quavalio.b;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import org.junit.Before;
import device.Device;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the app runs on the phone stand-in against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Device device = new Device();

    @Before
    public void cleanServer() {
        server().reset();
    }

    /** Starts the app past its splash screen (a later run: no guide) and waits for home. */
    protected void startAtHome() {
        SharedPreferencesUtil.getInstance().saveVersionCode(1);
        device.launch().settle(2300);
        waitUntil(() -> device.current() instanceof MainActivity_);
    }

    /**
     * Logs in from home through the login screen, with the SMS code the backend replacement sent, and waits for
     * the screen the login opens (routes run through ARouter's interceptors on its own threads).
     */
    protected void logIn(String mobile) {
        startAtHome();
        Activity home = device.current();
        RouteNavigator.navigate("/app/login");
        waitUntil(() -> device.current() instanceof LoginActivity);
        // a person reads the code after the sent-prompt has closed (its close also runs the login prompt's listener)
        device.type("phone_number", mobile).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(mobile)).tap("btn_login");
        waitUntil(() -> device.current() != home && !(device.current() instanceof LoginActivity));
        device.settle(300);
    }

    /** Lets the phone run until the condition holds, for up to ten seconds. */
    protected void waitUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) device.settle(100);
    }

    protected static BackendServer server() {
        return BackendServer.start();
    }

    /** The certified merchant with its pay password, logged in on the server's side (another phone): its token. */
    protected static String certifiedSession(String mobile, String shopName, String payPassword) {
        server().certifiedMerchant(mobile, shopName);
        postAs(null, "/api/merchant/sendSmsCode", body("mobileNumber", mobile));
        String token = postAs(null, "/api/merchant/loginOrRegister", body("mobileNumber", mobile, "smsCode", server().lastSmsCode(mobile)))
                .get("accessToken").getAsString();
        String md5 = StringUtil.md5(payPassword);
        postAs(token, "/api/paypassword/setUpPayPassword", body("password", md5, "confirmPassword", md5));
        return token;
    }

    /** A request body of name/value pairs. */
    protected static JsonObject body(String... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) body.addProperty(keyValues[i], keyValues[i + 1]);
        return body;
    }

    /** Posts a set-up request as the app does, in the session of this token; the answer is the data of a "200" reply. */
    protected static JsonObject postAs(String token, String path, JsonObject reqBody) {
        JsonObject header = new JsonObject();
        header.addProperty("accessToken", token == null ? "" : token);
        JsonObject request = new JsonObject();
        request.add("reqHeader", header);
        request.add("reqBody", reqBody);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            JsonObject answer = new Gson().fromJson(new String(bytes.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
            if (!"200".equals(answer.get("code").getAsString())) throw new AssertionError(path + ": " + answer);
            JsonElement data = answer.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** Whether the text shows within a few seconds (answers come later on a loaded machine). */
    protected boolean showsSoon(String text) {
        for (int i = 0; i < 30 && !shows(text); i++) device.settle(100);
        return shows(text);
    }

    protected <T> T screen(Class<T> type) {
        return type.cast(device.current());
    }
}
