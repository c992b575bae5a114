// Part of the backend stand-in: the console's app release records (endpoints.md section 12, update check).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.Backend.CONSOLE;

class SystemApi {

    static void register(Backend b) {
        b.on(CONSOLE + "appGetSysuplineInfo.do", SystemApi::upline);
    }

    /** The newest release put on line (upLineState 1) for the systemType. */
    static JSONObject upline(Req r) {
        int systemType = r.needInt("systemType");
        JSONObject newest = null;
        for (JSONObject u : r.b.rows("uplines")) {
            if (u.getIntValue("systemType") == systemType && u.getIntValue("upLineState") == 1
                    && (newest == null || u.getIntValue("id") > newest.getIntValue("id"))) {
                newest = u;
            }
        }
        return Backend.one(newest);
    }
}
