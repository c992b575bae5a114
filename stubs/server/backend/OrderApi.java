// Part of the backend stand-in: customers' orders (endpoints.md section 2).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.MERCHANT;

class OrderApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "userToorderList.do", OrderApi::list);
        b.on(P + "getUsertoorderCount.do", OrderApi::count);
        b.on(P + "getUsertoorderInfo.do", OrderApi::info);
    }

    /**
     * The caller's orders, newest first, matching status (comma list), refundStatus, remindStatus and the
     * start..end days of gmtCreated; a filter not sent (or empty) is not applied.
     */
    static List<JSONObject> filter(Req r, String status, String refundStatus, String remindStatus, String start, String end) {
        List<Integer> statuses = new ArrayList<>();
        if (status != null && !status.isEmpty()) {
            for (String s : status.split(",")) {
                statuses.add(Integer.parseInt(s.trim()));
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.mine("orders")) {
            if ((statuses.isEmpty() || statuses.contains(o.getIntValue("status")))
                    && matches(o, "refundStatus", refundStatus)
                    && matches(o, "remindStatus", remindStatus)
                    && Backend.inDays(o.getString("gmtCreated"), start, end)) {
                rows.add(o);
            }
        }
        return Backend.newestFirst(rows, "gmtCreated");
    }

    private static boolean matches(JSONObject o, String key, String value) {
        return value == null || value.isEmpty() || o.getIntValue(key) == Integer.parseInt(value.trim());
    }

    /** The caller's order of the "id" parameter; answers 0 when there is none. */
    static JSONObject order(Req r, String param) {
        JSONObject o = r.mine("orders", r.needInt(param));
        if (o == null) {
            throw new Backend.Fail(0);
        }
        return o;
    }

    static JSONObject list(Req r) {
        r.user();
        try {
            return Backend.page(filter(r, r.get("status"), r.get("refundStatus"), r.get("remindStatus"), r.get("start"), r.get("end")), r);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(-1);
        }
    }

    /** The badges of the four pending tabs, counted with the filters those tabs' lists send. */
    static JSONObject count(Req r) {
        r.user();
        JSONObject o = Backend.ok();
        o.put("newOrderNum", filter(r, "0", null, null, null, null).size());
        o.put("readyOrderNum", filter(r, "1", "0", null, null, null).size());
        o.put("busyOrderNum", filter(r, "1,2", null, "1", null, null).size());
        o.put("refundOrderNum", filter(r, "1,2", "1", null, null, null).size());
        return o;
    }

    /** The store's activity expenditure on one order. */
    static JSONObject info(Req r) {
        r.user();
        JSONObject order = order(r, "id");
        JSONObject o = Backend.ok();
        JSONArray discounts = order.getJSONArray("usertoorderdiscounts");
        o.put("discountInfo", discounts == null ? new JSONArray() : discounts);
        o.put("usertoorderInfo", order);
        return o;
    }
}
