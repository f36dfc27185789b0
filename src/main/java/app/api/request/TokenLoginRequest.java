/*
 * Logs in with a token by batching command 123, which carries the token and serverId, with 802 and
 * 208. Unlike LoginRequest, command 802 goes without a username, and BaseAccountRequest.handleItem
 * parses every reply.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

public class TokenLoginRequest extends BaseAccountRequest {

    public TokenLoginRequest loginByToken(String token, String serverId) {
        ArrayList<HashMap<String, Object>> requests = new ArrayList<>();
        HashMap<String, Object> loginRequest = new HashMap<>();
        loginRequest.put("cmd", 123);
        loginRequest.put("ymtoken", token);
        loginRequest.put("", serverId);
        requests.add(loginRequest);

        HashMap<String, Object> noticesRequest = new HashMap<>();
        noticesRequest.put("cmd", 802);
        requests.add(noticesRequest);

        HashMap<String, Object> paymentsRequest = new HashMap<>();
        paymentsRequest.put("cmd", 208);
        requests.add(paymentsRequest);
        execute(new ApiUrl(), requests);
        return this;
    }
}
