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
    }

    /** The adverts shown (status 1), by sortNumber. */
    static JSONObject adverts(Req r) {
        r.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.b.rows("adverts")) {
            if (a.getIntValue("status") == 1) {
                rows.add(a);
            }
        }
        rows.sort(Comparator.comparingInt(a -> a.getIntValue("sortNumber")));
        return Backend.page(rows, r);
    }
}
