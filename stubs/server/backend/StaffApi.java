// Part of the backend stand-in: the store's clerks and riders (endpoints.md section 7).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.MERCHANT;

class StaffApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getUser.do", StaffApi::list);
        b.on(P + "addOrEditUser.do", StaffApi::add);
        b.on(P + "delUserByIds.do", StaffApi::delClerks);
        b.on(P + "changeAdministrator.do", StaffApi::changeAdmin);
        b.on(P + "delRiderByIds.do", StaffApi::delRiders);
        b.on(P + "getSysridertotaldayById.do", StaffApi::riderDays);
    }

    /** The store's users with this riderStatus (0: the merchant and clerks, 1: riders), oldest first. */
    static List<JSONObject> staff(Req r, int riderStatus) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : r.mine("users")) {
            if (u.getIntValue("type") != 0 && u.getIntValue("riderStatus") == riderStatus) {
                rows.add(u);
            }
        }
        return rows;
    }

    static JSONObject list(Req r) {
        int riderStatus = r.needInt("riderStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : staff(r, riderStatus)) {
            JSONObject row = Backend.copy(u, "password", "token", "areaCode");
            if (riderStatus == 1) {
                JSONObject rider = rider(r, u.getIntValue("id"));
                JSONObject info = new JSONObject(true);
                info.put("name", rider == null ? u.getString("nickname") : rider.getString("name"));
                info.put("gender", rider == null ? 0 : rider.getIntValue("gender"));
                info.put("phone", u.getString("phone"));
                info.put("gmtCreated", rider == null ? u.getString("gmtCreated") : rider.getString("gmtCreated"));
                String today = Backend.today();
                info.put("totalNumDay", delivered(r, u.getIntValue("id"), today, today));
                info.put("totalNumMon", delivered(r, u.getIntValue("id"), today.substring(0, 8) + "01", today));
                info.put("totalNumAll", delivered(r, u.getIntValue("id"), null, null));
                row.put("userriderInfo", info);
            }
            rows.add(row);
        }
        return Backend.page(rows, r);
    }

    /** The store's riders row of this rider user, or null. */
    static JSONObject rider(Req r, int userId) {
        for (JSONObject rider : r.mine("riders")) {
            if (rider.getIntValue("userId") == userId) {
                return rider;
            }
        }
        return null;
    }

    /** The store's orders this rider delivered (deliveryStatus 3 on time, 4 late, 5 early) within start..end. */
    static int delivered(Req r, int userId, String start, String end) {
        int n = 0;
        for (JSONObject o : r.mine("orders")) {
            JSONObject d = o.getJSONObject("usertoorderdelivery");
            if (d != null && d.getIntValue("userId") == userId && d.getIntValue("deliveryStatus") >= 3
                    && Backend.inDays(o.getString("gmtCreated"), start, end)) {
                n++;
            }
        }
        return n;
    }

    /** A registered user becomes the store's clerk, or its rider when riderStatus is 1. */
    static JSONObject add(Req r) {
        JSONObject u = r.b.userByPhone(r.need("phone"));
        if (u == null) {
            throw new Backend.Fail(0);
        }
        int storeId = r.storeId();
        if (u.getIntValue("storeId") == storeId) {
            JSONObject o = Backend.msg(-6);
            o.put("info", "该账户已是本店的店员");
            return o;
        }
        if (u.getIntValue("storeId") != 0) {
            throw new Backend.Fail(-4);
        }
        boolean isRider = "1".equals(r.get("riderStatus"));
        u.put("type", 2);
        u.put("storeId", storeId);
        u.put("riderStatus", isRider ? 1 : 0);
        u.put("isStoreManager", 0);
        u.put("gmtModify", Backend.now());
        if (isRider) {
            JSONObject rider = null;
            for (JSONObject row : r.b.rows("riders")) {
                if (row.getIntValue("userId") == u.getIntValue("id")) {
                    rider = row;
                }
            }
            if (rider == null) {
                rider = new JSONObject(true);
                rider.put("id", r.b.nextId("riders"));
                rider.put("userId", u.getIntValue("id"));
                rider.put("name", u.getString("nickname"));
                rider.put("gender", 0);
                rider.put("phone", u.getString("phone"));
                rider.put("longitude", "");
                rider.put("latitude", "");
                r.b.list("riders").add(rider);
            }
            rider.put("storeId", storeId);
            rider.put("gmtCreated", Backend.now());
        }
        return Backend.ok();
    }

    /** The store's users of these ids in the list of this riderStatus; msg 0 when none is. */
    static List<JSONObject> chosen(Req r, int riderStatus) {
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw new Backend.Fail(-1);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : staff(r, riderStatus)) {
            if (ids.contains(u.getIntValue("id"))) {
                rows.add(u);
            }
        }
        if (rows.isEmpty()) {
            throw new Backend.Fail(0);
        }
        return rows;
    }

    static void leave(JSONObject u) {
        u.put("type", 0);
        u.put("storeId", 0);
        u.put("riderStatus", 0);
        u.put("isStoreManager", 0);
        u.put("gmtModify", Backend.now());
    }

    /** Clerks leave the store; the administrator and the merchant can't be removed (-6). */
    static JSONObject delClerks(Req r) {
        List<JSONObject> rows = chosen(r, 0);
        for (JSONObject u : rows) {
            if (u.getIntValue("isStoreManager") == 1 || u.getIntValue("type") != 2) {
                JSONObject o = Backend.msg(-6);
                o.put("info", "不能删除管理员或商家");
                return o;
            }
        }
        rows.forEach(StaffApi::leave);
        return Backend.ok();
    }

    /** The administrator role passes to this user of the store; -4 when he already holds it. */
    static JSONObject changeAdmin(Req r) {
        int id = r.needInt("id");
        JSONObject target = null;
        for (JSONObject u : staff(r, 0)) {
            if (u.getIntValue("id") == id) {
                target = u;
            }
        }
        if (target == null) {
            throw new Backend.Fail(0);
        }
        if (target.getIntValue("isStoreManager") == 1) {
            throw new Backend.Fail(-4);
        }
        for (JSONObject u : r.mine("users")) {
            u.put("isStoreManager", 0);
        }
        target.put("isStoreManager", 1);
        return Backend.ok();
    }

    /** Riders leave the store (their riders rows too). */
    static JSONObject delRiders(Req r) {
        for (JSONObject u : chosen(r, 1)) {
            JSONObject rider = rider(r, u.getIntValue("id"));
            if (rider != null) {
                rider.put("storeId", 0);
            }
            leave(u);
        }
        return Backend.ok();
    }

    /**
     * One rider's delivered orders: today, yesterday, this month, all, and one row per day of start..end
     * (gmtModify = the day, totalNum); msg 0 (the counts still given) when none lies in the range.
     */
    static JSONObject riderDays(Req r) {
        int userId = r.needInt("riderId");
        LocalDate start = day(r.need("start"));
        LocalDate end = day(r.need("end"));
        if (start.isAfter(end)) {
            throw new Backend.Fail(-1);
        }
        JSONObject rider = rider(r, userId);
        if (rider == null || staff(r, 1).stream().noneMatch(u -> u.getIntValue("id") == userId)) {
            throw new Backend.Fail(0);
        }
        String today = Backend.today();
        String yesterday = LocalDate.now().minusDays(1).format(Backend.DAY);
        JSONArray days = new JSONArray();
        int inRange = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            String s = d.format(Backend.DAY);
            JSONObject row = new JSONObject(true);
            row.put("userId", userId);
            row.put("gmtModify", s);
            row.put("totalNum", delivered(r, userId, s, s));
            inRange += row.getIntValue("totalNum");
            days.add(row);
        }
        JSONObject o = Backend.msg(inRange == 0 ? 0 : 1);
        o.put("riderName", rider.getString("name"));
        o.put("todayDelivery", delivered(r, userId, today, today));
        o.put("yesterdayDelivery", delivered(r, userId, yesterday, yesterday));
        o.put("monthDelivery", delivered(r, userId, today.substring(0, 8) + "01", today));
        o.put("allDelivery", delivered(r, userId, null, null));
        o.put("jsonObjectList", inRange == 0 ? new JSONArray() : days);
        return o;
    }

    static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim(), Backend.DAY);
        } catch (RuntimeException e) {
            throw new Backend.Fail(-1);
        }
    }
}
