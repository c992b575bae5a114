// Part of the backend stand-in: login and account endpoints (endpoints.md section 1).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.Backend.MERCHANT;
import static backend.Backend.msg;
import static backend.Backend.one;

class AccountApi {

    static void register(Backend b) {
        b.on(MERCHANT + "merchantPhoneLoginSendCode.do", AccountApi::sendLoginCode);
        b.on(MERCHANT + "merchantPhoneLogin.do", AccountApi::phoneLogin);
        b.on(MERCHANT + "merchantLogin.do", AccountApi::passwordLogin);
    }

    /** The merchant-side user of this phone; 0 when unknown, -9 when not the store's merchant or clerk. */
    static JSONObject merchant(Req r, String phone) {
        JSONObject u = r.b.userByPhone(phone);
        if (u == null) {
            throw new Backend.Fail(0);
        }
        int type = u.getIntValue("type");
        if (u.getIntValue("storeId") == 0 || !(type == 1 || type == 2 && u.getIntValue("riderStatus") == 0)) {
            throw new Backend.Fail(-9);
        }
        return u;
    }

    /** A new token for the user; answers the user as SignInCodeModel.jsonObject. */
    static JSONObject signIn(JSONObject u) {
        u.put("token", Backend.newToken());
        u.put("gmtModify", Backend.now());
        return one(Backend.copy(u, "password", "userpayPwd"));
    }

    static JSONObject sendLoginCode(Req r) {
        String phone = r.need("phone");
        merchant(r, phone);
        r.b.sendCode(phone);
        return Backend.ok();
    }

    static JSONObject phoneLogin(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        JSONObject u = merchant(r, phone);
        int checked = r.b.checkCode(phone, code);
        return checked == 1 ? signIn(u) : msg(checked);
    }

    static JSONObject passwordLogin(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        JSONObject u = merchant(r, phone);
        if (!password.equals(u.getString("password"))) {
            return msg(0);
        }
        return signIn(u);
    }
}
