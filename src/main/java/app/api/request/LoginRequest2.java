/*
 * Builds an account-and-password login batch of three commands sent together through ApiUrl: 102
 * with the username and the password run through TokenUtil.encode, 802 with the username, and 208
 * with no parameters.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.util2.TokenUtil;

/**
 * 帐号密码登录
 */
public class LoginRequest2 extends BaseAccountRequest {

    public LoginRequest2 login(String username, String password) {

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> login = new HashMap<>();
        login.put("cmd", 102);
        login.put("username", username);
        login.put("password", TokenUtil.encode(password));
        list.add(login);

        HashMap<String, Object> account = new HashMap<>();
        account.put("cmd", 802);
        account.put("username", username);
        list.add(account);

        HashMap<String, Object> plat = new HashMap<>();
        plat.put("cmd", 208);
        list.add(plat);

        execute(new ApiUrl(), list);
        return this;
    }
}
