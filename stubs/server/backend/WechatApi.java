// Stand-in for WeChat's sign-in service (its OAuth code exchange), which can't be reached: answers
// POST <base>/sns/oauth2/access_token with the openid and unionid derived from the code; no code answers msg -1.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

class WechatApi {

    static void register(Backend b) {
        b.on("/sns/oauth2/access_token", WechatApi::accessToken);
    }

    /** The same code always gives the same WeChat user. */
    static JSONObject accessToken(Req r) {
        r.need("appid");
        String code = r.need("code");
        JSONObject o = new JSONObject(true);
        o.put("openid", "o" + id("openid:" + code));
        o.put("unionid", "u" + id("unionid:" + code));
        return o;
    }

    private static String id(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
