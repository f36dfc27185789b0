/*
 * Sends a raw request through HttpUtils after a password sign-in and checks that the server
 * identifies the user from it. It then replays the same URL with only the params JSON swapped and
 * checks that the sign no longer matches. getUrl has to yield the full query string, holding
 * params and sign, for the swap to leave the old sign in place.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import com.brivivia.framework.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import account.Screens;
import app.api.request.BaseAccountRequest;
import app.http.HttpUtils;
import app.server.LocalServerRule;
import app.util2.EncodeUtils;

/**
 * The query string BaseRequest builds (common parameters, the encrypted session token, the
 * params JSON and its sign), sent by HttpUtils as the request classes send it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestSignTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() throws Exception {
        // Clearing earlier state before signing in gives every test the same single signed-in
        // user.
        Screens.reset();
        Screens.signIn("player01", "pass0101");
    }

    /**
     * Sends the request and returns the first JSON object of the reply. A reply starting with "["
     * is an array, so its element 0 is taken. The one-slot array lets the lambda hand the bytes
     * out, and reply[0] is read right after requestBytes returns, so the callback must have run by
     * then.
     */
    private static JSONObject send(BaseAccountRequest.ApiUrl request) throws Exception {
        final String[] reply = new String[1];
        HttpUtils.requestBytes(request, bytes -> reply[0] = new String(bytes, StandardCharsets.UTF_8));
        String text = reply[0].trim();
        return text.startsWith("[") ? new JSONArray(text).getJSONObject(0) : new JSONObject(text);
    }

    @Test
    public void signedRequestCarriesTheUserAndAlteredParamsAreRefused() throws Exception {
        BaseAccountRequest.ApiUrl request = new BaseAccountRequest.ApiUrl();
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();
        // Command 117 in a one-element list; the reply carries the signed-in user's profile, so
        // username must be player01.
        HashMap<String, Object> account = new HashMap<>();
        account.put("cmd", 117);
        params.add(account);
        request.setParams(params);

        JSONObject accepted = send(request);
        assertEquals(1, accepted.getInt("code"));
        assertEquals("player01", accepted.getJSONObject("data").getString("username"));

        // Read after the first send, so the URL already holds the sign computed for [{"cmd":117}].
        final String signed = request.getUrl();
        BaseAccountRequest.ApiUrl altered = new BaseAccountRequest.ApiUrl() {
            @Override
            public String getUrl() {
                // Only the encoded params text changes; sign, token and the other parameters stay
                // as they were, so the server's recomputed sign differs. The replace only hits if
                // EncodeUtils.encode gives the same form the URL builder used.
                return signed.replace(EncodeUtils.encode("[{\"cmd\":117}]"), EncodeUtils.encode("[{\"cmd\":105}]"));
            }
        };
        JSONObject refused = send(altered);
        // Code 0 with the sign message comes back instead of a profile.
        assertEquals(0, refused.getInt("code"));
        assertEquals("签名错误", refused.getString("message"));
    }
}
