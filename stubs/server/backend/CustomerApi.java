// Part of the backend stand-in: the store's customers and their reviews (endpoints.md section 9).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.MERCHANT;

class CustomerApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoresaleuser.do", CustomerApi::customers);
        b.on(P + "getUserorderappraise.do", CustomerApi::appraises);
        b.on(P + "replyOrderappraise.do", CustomerApi::reply);
    }

    /**
     * The store's customers; des 0 all, 1 ordered, 2 never ordered, 3 cancelled; sort 0 default, 1 first deal,
     * 2 last deal (latest first), 3 deal count, 4 deal amount (most first).
     */
    static JSONObject customers(Req r) {
        int des = r.needInt("des");
        int sort = r.needInt("sort");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : r.mine("storesaleusers")) {
            if (des == 0 || des == 1 && c.getIntValue("payNum") > 0 || des == 2 && c.getIntValue("payNum") == 0
                    || des == 3 && c.getIntValue("cancelNum") > 0) {
                rows.add(c);
            }
        }
        if (sort == 1) {
            rows = Backend.newestFirst(rows, "gmtFirstPay");
        } else if (sort == 2) {
            rows = Backend.newestFirst(rows, "gmtModify");
        } else if (sort == 3) {
            rows.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("payNum")).reversed());
        } else if (sort == 4) {
            rows.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("payAmount")).reversed());
        }
        return Backend.page(rows, r);
    }

    /** The store's reviews, newest first, with the goods of their orders; each filter only when sent. */
    static JSONObject appraises(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : Backend.newestFirst(r.mine("appraises"), "gmtCreated")) {
            if (matches(r, a, "replyStatus") && matches(r, a, "tasteScore") && matches(r, a, "packageScore")
                    && matches(r, a, "deliveryScore")) {
                JSONObject row = Backend.copy(a);
                JSONObject order = r.mine("orders", a.getIntValue("orderId"));
                row.put("usertoordergoods", order == null ? new JSONArray() : order.getJSONArray("usertoordergoods"));
                rows.add(row);
            }
        }
        return Backend.page(rows, r);
    }

    private static boolean matches(Req r, JSONObject a, String key) {
        return !r.has(key) || a.getIntValue(key) == r.needInt(key);
    }

    /** The store answers a review (or changes its answer); an empty answer is -1. */
    static JSONObject reply(Req r) {
        String reply = r.need("storeReply");
        JSONObject a = r.mine("appraises", r.needInt("id"));
        if (a == null) {
            throw new Backend.Fail(0);
        }
        a.put("storeReply", reply);
        a.put("replyStatus", 1);
        return Backend.ok();
    }
}
