// Part of the backend stand-in: platform notices and adverts (endpoints.md section 10).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.MERCHANT;

class NoticeApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getSysadvert.do", NoticeApi::adverts);
        b.on(P + "getSysnotice.do", NoticeApi::notices);
        b.on(P + "getSysnoticeById.do", NoticeApi::notice);
    }

    /** The adverts shown (status 1), by sortNumber, each picture as a full address on the file host. */
    static JSONObject adverts(Req r) {
        r.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.b.rows("adverts")) {
            if (a.getIntValue("status") == 1) {
                JSONObject shown = Backend.copy(a);
                shown.put("imgUrl", r.b.fileUrl() + a.getString("imgUrl"));
                rows.add(shown);
            }
        }
        rows.sort(Comparator.comparingInt(a -> a.getIntValue("sortNumber")));
        return Backend.page(rows, r);
    }

    /** The platform's notices, newest first, without their text. */
    static JSONObject notices(Req r) {
        r.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : Backend.newestFirst(r.b.rows("notices"), "gmtCreated")) {
            rows.add(Backend.copy(n, "content"));
        }
        return Backend.page(rows, r);
    }

    /** One notice with its text; reading it marks it read. */
    static JSONObject notice(Req r) {
        r.user();
        JSONObject n = r.b.find("notices", r.needInt("id"));
        if (n != null) {
            n.put("readStatus", 1);
        }
        return Backend.one(n);
    }
}
