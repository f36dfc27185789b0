/*
 * Builds the SMS login batch sent through ApiUrl: command 101 with the phone and the code run
 * through TokenUtil.encode, then 802 with the phone as username, then 208 with no parameters. The
 * commands follow the same order as the password login.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.HashMap;

import app.util2.TokenUtil;

/**
 * 短信登录
 */
public class SmsLoginRequest extends BaseAccountRequest {

    /**
     * 短信登录
     *
     * @param phone 手机号码
     * @param code  短信验证码
     */
    public SmsLoginRequest loginBySms(String phone, String code) {

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> login = new HashMap<>();
        login.put("cmd", 101);
        login.put("phone", phone);
        login.put("smscode", TokenUtil.encode(code));
        list.add(login);

        HashMap<String, Object> account = new HashMap<>();
        account.put("cmd", 802);
        account.put("username", phone);
        list.add(account);

        HashMap<String, Object> plat = new HashMap<>();
        plat.put("cmd", 208);
        list.add(plat);

        execute(new ApiUrl(), list);
        return this;
    }

}
