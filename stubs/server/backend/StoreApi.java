// Part of the backend stand-in: the store and its settings (endpoints.md section 5).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import static backend.Backend.MERCHANT;

class StoreApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoreByStoreId.do", StoreApi::store);
        b.on(P + "editStore.do", StoreApi::editStore);
        b.on(P + "getStoresetotherInfo.do", r -> Backend.one(r.mineOne("storesetothers")));
        b.on(P + "addOrEditStoresetother.do", StoreApi::editOther);
        b.on(P + "getStoresetpageInfo.do", r -> Backend.one(r.mineOne("storesetpages")));
        b.on(P + "addOrEditStoresetpage.do", StoreApi::editPage);
        b.on(P + "getStoresetdeliveryByStoreId.do", r -> Backend.one(r.mineOne("storesetdeliveries")));
        b.on(P + "addOrEditStoresetdelivery.do", StoreApi::editDelivery);
        b.on(P + "updOrAddsysSetdelivery.do", StoreApi::editDeliveryFees);
    }

    static JSONObject store(Req r) {
        return Backend.one(r.store());
    }

    /** Sets only the fields sent; openStatus 0/1, openTimes a list of periods each ending after it starts. */
    static JSONObject editStore(Req r) {
        JSONObject store = r.store();
        if (store == null) {
            return Backend.msg(0);
        }
        JSONObject set = new JSONObject(true);
        for (String k : Arrays.asList("name", "phone", "address", "labelIds", "showLabel", "logo", "signImgs")) {
            if (r.get(k) != null) {
                set.put(k, r.get(k));
            }
        }
        if (set.containsKey("name") && set.getString("name").trim().isEmpty()) {
            return Backend.msg(-1);
        }
        if (r.get("openStatus") != null) {
            int status = r.needInt("openStatus");
            if (status != 0 && status != 1) {
                return Backend.msg(-1);
            }
            set.put("openStatus", status);
        }
        if (r.get("openTimes") != null) {
            JSONArray times;
            try {
                times = JSON.parseArray(r.get("openTimes"));
            } catch (RuntimeException e) {
                return Backend.msg(-1);
            }
            for (Object o : times) {
                JSONObject t = (JSONObject) o;
                String s = t.getString("stime");
                String e = t.getString("etime");
                if (!hhmm(s) || !hhmm(e) || s.compareTo(e) >= 0) {
                    return Backend.msg(-1);
                }
            }
            set.put("openTimes", r.get("openTimes"));
        }
        store.putAll(set);
        store.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    static boolean hhmm(String s) {
        return s != null && s.matches("([01]\\d|2[0-3]):[0-5]\\d|24:00");
    }

    /** The store's row of a per-store settings kind, made when missing. */
    static JSONObject mineOrNew(Req r, String kind) {
        JSONObject row = r.mineOne(kind);
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", r.b.nextId(kind));
            row.put("storeId", r.storeId());
            row.put("gmtCreated", Backend.now());
            r.b.list(kind).add(row);
        }
        return row;
    }

    /** Copies the sent int fields (all checked first); -1 when one is not a number or out of range. */
    static JSONObject putInts(Req r, JSONObject row, List<String> keys, List<String> flags) {
        JSONObject set = new JSONObject(true);
        for (String k : keys) {
            if (r.get(k) != null) {
                int v = r.needInt(k);
                if (v < 0 || flags.contains(k) && v > 1) {
                    return Backend.msg(-1);
                }
                set.put(k, v);
            }
        }
        if (set.isEmpty()) {
            return Backend.msg(-1);
        }
        row.putAll(set);
        row.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    static JSONObject editOther(Req r) {
        r.user();
        List<String> flags = Arrays.asList("autoAccept", "openBillStatus", "autoPrint");
        List<String> keys = Arrays.asList("autoAccept", "openBillStatus", "autoPrint", "rushOrderStartTime", "rushOrderInterval");
        JSONObject probe = new JSONObject();
        JSONObject answer = putInts(r, probe, keys, flags);
        if (answer.getIntValue("msg") == 1) {
            JSONObject row = mineOrNew(r, "storesetothers");
            row.putAll(probe);
        }
        return answer;
    }

    static JSONObject editPage(Req r) {
        JSONObject row = r.mineOne("storesetpages");
        if (r.has("id") && (row == null || row.getIntValue("id") != r.needInt("id"))) {
            return Backend.msg(-1);
        }
        row = mineOrNew(r, "storesetpages");
        row.put("shuffling", r.get("shuffling") == null ? "" : r.get("shuffling"));
        row.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    /** Takeaway settings; a new delivery type while orders of the store are still open (0, 1, 2) answers -6. */
    static JSONObject editDelivery(Req r) {
        int type = r.needInt("deliveryType");
        int outside = r.needInt("radiusOutOrderStatus");
        if (type < 0 || type > 2 || outside < 0 || outside > 1) {
            return Backend.msg(-1);
        }
        JSONObject set = new JSONObject(true);
        for (String k : Arrays.asList("canAdvanceDay", "packetPrice", "estimateDeliverTime", "readyGoodsTime")) {
            int v = r.needInt(k);
            if (v < 0) {
                return Backend.msg(-1);
            }
            set.put(k, v);
        }
        double radius;
        try {
            radius = Double.parseDouble(r.need("serviceRadius").trim());
        } catch (NumberFormatException e) {
            return Backend.msg(-1);
        }
        if (radius < 0) {
            return Backend.msg(-1);
        }
        set.put("serviceRadius", radius);
        set.put("deliveryArea", r.get("deliveryArea") == null ? "" : r.get("deliveryArea"));
        set.put("radiusOutOrderStatus", outside);
        set.put("deliveryType", type);
        JSONObject row = r.mineOne("storesetdeliveries");
        if (row != null && row.getIntValue("deliveryType") != type) {
            for (JSONObject o : r.mine("orders")) {
                int status = o.getIntValue("status");
                if (status >= 0 && status <= 2) {
                    return Backend.msg(-6);
                }
            }
        }
        row = mineOrNew(r, "storesetdeliveries");
        row.putAll(set);
        row.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    /** Delivery fees (cents) and the delivery time points; by distance also the km rules. */
    static JSONObject editDeliveryFees(Req r) {
        int costType = r.needInt("deliveryCostType");
        if (costType != 0 && costType != 1) {
            return Backend.msg(-1);
        }
        List<String> keys = costType == 0 ? Arrays.asList("deliverySend", "deliveryFullFree", "deliveryCost")
                : Arrays.asList("deliverySend", "deliveryFullFree", "deliveryCost", "inKm", "inKmCost", "overKm", "overKmCost", "highestCost");
        JSONObject set = new JSONObject(true);
        set.put("deliveryCostType", costType);
        for (String k : keys) {
            int v = r.needInt(k);
            if (v < 0) {
                return Backend.msg(-1);
            }
            set.put(k, v);
        }
        JSONArray times;
        try {
            times = JSON.parseArray(r.need("deliveryTimes"));
        } catch (RuntimeException e) {
            return Backend.msg(-1);
        }
        String last = "";
        for (Object t : times) {
            if (!(t instanceof String) || !hhmm((String) t) || ((String) t).compareTo(last) <= 0) {
                return Backend.msg(-1);
            }
            last = (String) t;
        }
        set.put("deliveryTimes", times.toJSONString());
        JSONObject row = mineOrNew(r, "storesetdeliveries");
        row.putAll(set);
        row.put("gmtModify", Backend.now());
        return Backend.ok();
    }
}
