// Part of the backend stand-in: the store's activities and vouchers (endpoints.md section 8).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Iterator;
import java.util.List;

import static backend.Backend.MERCHANT;

class PromotionApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getSysactivityById.do", PromotionApi::activity);
        b.on(P + "addOrEditSysactivity.do", PromotionApi::editActivity);
        b.on(P + "getStorevoucher.do", PromotionApi::vouchers);
        b.on(P + "getStorevoucherById.do", PromotionApi::voucher);
        b.on(P + "addOrEditStorevoucher.do", PromotionApi::editVoucher);
        b.on(P + "delStorevoucherByIds.do", PromotionApi::deleteVouchers);
    }

    /** The activity type: 1 new-customer reduction, 2 full reduction, 3 self-pickup discount; else -1. */
    private static int type(Req r) {
        int type = r.needInt("type");
        if (type < 1 || type > 3) {
            throw new Backend.Fail(-1);
        }
        return type;
    }

    private static JSONObject activityOf(Req r, int type) {
        for (JSONObject a : r.mine("activities")) {
            if (a.getIntValue("type") == type) {
                return a;
            }
        }
        return null;
    }

    /** The store's one activity of a type; 0 when it has none yet. */
    static JSONObject activity(Req r) {
        r.user();
        return Backend.one(activityOf(r, type(r)));
    }

    /** "yyyy-MM-dd HH:mm:ss" start and end, the end after the start; otherwise -1. */
    private static void period(Req r, JSONObject row) {
        try {
            LocalDateTime start = LocalDateTime.parse(r.need("gmtStart"), Backend.TIME);
            LocalDateTime end = LocalDateTime.parse(r.need("gmtEnd"), Backend.TIME);
            if (!end.isAfter(start)) {
                throw new Backend.Fail(-1);
            }
        } catch (DateTimeParseException e) {
            throw new Backend.Fail(-1);
        }
        row.put("gmtStart", r.get("gmtStart"));
        row.put("gmtEnd", r.get("gmtEnd"));
    }

    /** A whole number of cents; "" or other text answers -1. */
    private static int cents(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail(-1);
        }
    }

    /**
     * The tiers of "details" as [{overPrice, deductPrice, platformPay}] in cents: at least one, each
     * deduction above 0 and, for a full reduction, not above its threshold; otherwise -1.
     */
    private static String details(Req r, int type) {
        JSONArray sent;
        try {
            sent = JSON.parseArray(r.need("details"));
        } catch (JSONException | ClassCastException e) {
            throw new Backend.Fail(-1);
        }
        if (sent == null || sent.isEmpty()) {
            throw new Backend.Fail(-1);
        }
        JSONArray tiers = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject s = sent.getJSONObject(i);
            int over = cents(s.get("overPrice"));
            int deduct = cents(s.get("deductPrice"));
            if (deduct <= 0 || over < 0 || (type == 2 && over < deduct)) {
                throw new Backend.Fail(-1);
            }
            JSONObject t = new JSONObject(true);
            t.put("overPrice", over);
            t.put("deductPrice", deduct);
            t.put("platformPay", s.get("platformPay") == null ? 0 : cents(s.get("platformPay")));
            tiers.add(t);
        }
        return tiers.toJSONString();
    }

    /**
     * Creates (no id) or edits (id) the store's activity of a type. Only the store manager may (-9);
     * an id not of the caller's activity of that type answers 0; a second one of a type -4.
     */
    static JSONObject editActivity(Req r) {
        if (r.user().getIntValue("isStoreManager") != 1) {
            throw new Backend.Fail(-9);
        }
        int type = type(r);
        JSONObject row;
        if (r.has("id")) {
            row = r.mine("activities", r.needInt("id"));
            if (row == null || row.getIntValue("type") != type) {
                throw new Backend.Fail(0);
            }
        } else {
            if (activityOf(r, type) != null) {
                throw new Backend.Fail(-4);
            }
            row = new JSONObject(true);
            row.put("id", r.b.nextId("activities"));
            row.put("storeId", r.storeId());
            row.put("type", type);
            row.put("status", 0);
        }
        String details = details(r, type);
        int status = r.has("status") ? r.needInt("status") : row.getIntValue("status");
        if (status != 0 && status != 1) {
            throw new Backend.Fail(-1);
        }
        period(r, row);
        row.put("status", status);
        row.put("details", details);
        if (!r.has("id")) {
            row.put("gmtCreated", Backend.now());
            r.b.list("activities").add(row);
        }
        return Backend.ok();
    }

    /** The store's vouchers, newest first, one page. */
    static JSONObject vouchers(Req r) {
        r.user();
        return Backend.page(Backend.newestFirst(r.mine("vouchers"), "gmtCreated"), r);
    }

    static JSONObject voucher(Req r) {
        r.user();
        return Backend.one(r.mine("vouchers", r.needInt("id")));
    }

    /**
     * Creates (no id) or edits (id) a voucher: price above 0, spend threshold not below it, a count
     * above 0, the end after the start; otherwise -1. An id not of the caller's store answers 0.
     */
    static JSONObject editVoucher(Req r) {
        r.user();
        JSONObject row;
        if (r.has("id")) {
            row = r.mine("vouchers", r.needInt("id"));
            if (row == null) {
                throw new Backend.Fail(0);
            }
        } else {
            row = new JSONObject(true);
            row.put("id", r.b.nextId("vouchers"));
            row.put("storeId", r.storeId());
        }
        int price = cents(r.need("price"));
        int usePrice = cents(r.need("usePrice"));
        int openNum = r.needInt("openNum");
        int ramainNum = r.needInt("ramainNum");
        if (price <= 0 || usePrice < price || openNum <= 0 || ramainNum < 0 || ramainNum > openNum) {
            throw new Backend.Fail(-1);
        }
        period(r, row);
        row.put("type", r.has("type") ? r.needInt("type") : 0);
        row.put("name", r.get("name") == null ? "" : r.get("name"));
        row.put("price", price);
        row.put("usePrice", usePrice);
        row.put("openNum", openNum);
        row.put("ramainNum", ramainNum);
        row.put("memo", r.get("memo") == null ? "" : r.get("memo"));
        if (!r.has("id")) {
            row.put("gmtCreated", Backend.now());
            r.b.list("vouchers").add(row);
        }
        return Backend.ok();
    }

    /** Removes the caller's vouchers of "ids"; 0 when none of them exists. */
    static JSONObject deleteVouchers(Req r) {
        int storeId = r.storeId();
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw new Backend.Fail(-1);
        }
        int removed = 0;
        for (Iterator<Object> it = r.b.list("vouchers").iterator(); it.hasNext(); ) {
            JSONObject v = (JSONObject) it.next();
            if (v.getIntValue("storeId") == storeId && ids.contains(v.getIntValue("id"))) {
                it.remove();
                removed++;
            }
        }
        return Backend.msg(removed == 0 ? 0 : 1);
    }
}
