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
        b.on(P + "acceptOrder.do", OrderApi::accept);
        b.on(P + "cancelOrder.do", OrderApi::cancel);
        b.on(P + "cancelAndRefundOrder.do", OrderApi::cancelAndRefund);
        b.on(P + "refusedARefundOrder.do", OrderApi::refuseRefund);
        b.on(P + "replyOfUndelivered.do", OrderApi::replyUrge);
        b.on(P + "toReadyGoods.do", OrderApi::readyGoods);
        b.on(P + "updateUsertoorderToComplete.do", OrderApi::complete);
        b.on(P + "addOrEditUsertoorder.do", OrderApi::edit);
        b.on(P + "noticeGrapOrder.do", OrderApi::noticeGrab);
        b.on(P + "setOrderDelivery.do", OrderApi::selfDelivery);
        b.on(P + "getUserrider.do", OrderApi::riders);
        b.on(P + "appointRiderSendOrder.do", OrderApi::appointRider);
        b.on(P + "getRriderInfo.do", OrderApi::riderInfo);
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

    /** The caller's order of "id" when its status is one of these; otherwise answers 0. */
    private static JSONObject order(Req r, Integer... statuses) {
        r.user();
        JSONObject o = order(r, "id");
        if (!java.util.Arrays.asList(statuses).contains(o.getIntValue("status"))) {
            throw new Backend.Fail(0);
        }
        return o;
    }

    private static JSONObject moved(JSONObject o) {
        o.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    private static JSONObject delivery(JSONObject o) {
        JSONObject d = o.getJSONObject("usertoorderdelivery");
        if (d == null) {
            d = new JSONObject(true);
            o.put("usertoorderdelivery", d);
        }
        return d;
    }

    /** Store deliveries only (deliveryType 0); under platform delivery answers -6. */
    private static void storeDelivers(Req r) {
        for (JSONObject s : r.mine("storesetdeliveries")) {
            if (s.getIntValue("deliveryType") != 0) {
                throw new Backend.Fail(-6);
            }
        }
    }

    /** A new order (0) is taken: awaiting delivery (1), the meal starts. */
    static JSONObject accept(Req r) {
        JSONObject o = order(r, 0);
        o.put("status", 1);
        JSONObject d = delivery(o);
        d.put("readyGoodsStatus", 1);
        d.put("startReadyGoodsTime", Backend.now());
        return moved(o);
    }

    /** An order not yet delivered is cancelled (-2). */
    static JSONObject cancel(Req r) {
        JSONObject o = order(r, 0, 1, 2);
        o.put("status", -2);
        return moved(o);
    }

    /** An open order is cancelled with its refund (-3); a finished or cancelled one answers -2. */
    static JSONObject cancelAndRefund(Req r) {
        r.user();
        JSONObject o = order(r, "id");
        int status = o.getIntValue("status");
        if (status != 0 && status != 1 && status != 2) {
            throw new Backend.Fail(-2);
        }
        o.put("status", -3);
        o.put("refundReason", r.get("refundReason") == null ? "" : r.get("refundReason"));
        return moved(o);
    }

    /** A refund request (refundStatus 1) is refused (-1); the order goes on. */
    static JSONObject refuseRefund(Req r) {
        JSONObject o = order(r, 1, 2);
        if (o.getIntValue("refundStatus") != 1) {
            throw new Backend.Fail(0);
        }
        o.put("refundStatus", -1);
        return moved(o);
    }

    /** An urge (remindStatus 1) is answered (2). */
    static JSONObject replyUrge(Req r) {
        JSONObject o = order(r, 1, 2);
        if (o.getIntValue("remindStatus") != 1) {
            throw new Backend.Fail(0);
        }
        o.put("remindStatus", 2);
        return moved(o);
    }

    /** The meal is finished (readyGoodsStatus 2); -6 when it already is, 0 with info when the order is gone. */
    static JSONObject readyGoods(Req r) {
        r.user();
        JSONObject o = r.mine("orders", r.needInt("id"));
        int status = o == null ? 0 : o.getIntValue("status");
        if (status != 1 && status != 2) {
            JSONObject a = Backend.msg(0);
            a.put("info", "订单已经不存在");
            return a;
        }
        JSONObject d = delivery(o);
        if (d.getIntValue("readyGoodsStatus") == 2) {
            JSONObject a = Backend.msg(-6);
            a.put("info", "当前已经是出餐完成状态");
            return a;
        }
        d.put("readyGoodsStatus", 2);
        d.put("finishReadyGoodsTime", Backend.now());
        return moved(o);
    }

    /** An order awaiting or in delivery is completed (3) and delivered. */
    static JSONObject complete(Req r) {
        JSONObject o = order(r, 1, 2);
        o.put("status", 3);
        delivery(o).put("deliveryStatus", 3);
        return moved(o);
    }

    /** The customer's name, address, phone and note of an open order. */
    static JSONObject edit(Req r) {
        JSONObject o = order(r, 0, 1, 2);
        o.put("userName", r.need("userName"));
        o.put("userAddress", r.need("userAddress"));
        o.put("userPhone", r.need("userPhone"));
        o.put("memo", r.get("memo") == null ? "" : r.get("memo"));
        return moved(o);
    }

    /** The riders are asked to grab an order awaiting delivery (deliveryStatus 1). */
    static JSONObject noticeGrab(Req r) {
        JSONObject o = order(r, 1);
        delivery(o).put("deliveryStatus", 1);
        return moved(o);
    }

    /** The store delivers the order itself: delivering (2). */
    static JSONObject selfDelivery(Req r) {
        JSONObject o = order(r, 1);
        storeDelivers(r);
        o.put("status", 2);
        return moved(o);
    }

    /** The store's riders; riderId elsewhere is a rider's userId. */
    static JSONObject riders(Req r) {
        r.user();
        return Backend.all(r.mine("riders"));
    }

    /** One of the store's riders (by userId) delivers the order: delivering (2). */
    static JSONObject appointRider(Req r) {
        JSONObject o = order(r, 1, 2);
        storeDelivers(r);
        JSONObject rider = rider(r, r.needInt("riderId"));
        if (rider == null) {
            throw new Backend.Fail(0);
        }
        JSONObject d = delivery(o);
        d.put("userId", rider.getIntValue("userId"));
        d.put("riderName", rider.getString("name"));
        d.put("riderPhone", rider.getString("phone"));
        d.put("deliveryStatus", 1);
        o.put("status", 2);
        return moved(o);
    }

    private static JSONObject rider(Req r, int userId) {
        for (JSONObject rider : r.mine("riders")) {
            if (rider.getIntValue("userId") == userId) {
                return rider;
            }
        }
        return null;
    }

    /** Where the rider (by userId) is. */
    static JSONObject riderInfo(Req r) {
        r.user();
        JSONObject rider = rider(r, r.needInt("riderId"));
        if (rider == null) {
            throw new Backend.Fail(0);
        }
        JSONObject o = Backend.ok();
        o.put("longitude", rider.getString("longitude"));
        o.put("latitude", rider.getString("latitude"));
        return o;
    }
}
