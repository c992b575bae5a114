// Part of the backend stand-in: store statistics (endpoints.md section 11).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.Backend.MERCHANT;

class StatApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoretotaldayInfo.do", StatApi::today);
    }

    /**
     * One day's totals of the caller's store computed from its orders of that day (a storetotalday row):
     * accepted = status 1, 2, 3; completed = 3; refunded or cancelled = -2, -3. Money in cents.
     */
    static JSONObject dayTotal(Req r, String day) {
        int accepted = 0, completed = 0, refunded = 0, refundAmount = 0, income = 0, sale = 0, delivery = 0,
                storeSub = 0, service = 0, riderPay = 0;
        for (JSONObject o : r.mine("orders")) {
            if (!Backend.inDays(o.getString("gmtCreated"), day, day)) {
                continue;
            }
            int status = o.getIntValue("status");
            if (status >= 1) {
                accepted++;
                income += o.getIntValue("incomeAmout");
                sale += o.getIntValue("price");
                delivery += o.getIntValue("deliveryPrice");
                storeSub += o.getIntValue("sotreSubPrice");
                service += o.getIntValue("servicePrice");
                if (o.getIntValue("deliveryType") != 2) {
                    riderPay += o.getIntValue("storeDeliveryPay");
                }
            }
            if (status == 3) {
                completed++;
            }
            if (status == -2 || status == -3) {
                refunded++;
                refundAmount += o.getIntValue("price");
            }
        }
        JSONObject t = new JSONObject(true);
        t.put("storeId", r.storeId());
        t.put("gmtCreated", day + " 00:00:00");
        t.put("totalAcceptNum", accepted);
        t.put("totalSaleNum", accepted);
        t.put("totalAppNum", completed);
        t.put("tatalRefund", refunded);
        t.put("totalRefundAmount", refundAmount);
        t.put("totalIncome", income);
        t.put("tatalSaleAmount", sale);
        t.put("totalUserPayAmount", sale);
        t.put("totalDeliveryAmount", delivery);
        t.put("totalStoreSubPrice", storeSub);
        t.put("totalServiceAmount", service);
        t.put("totalDoRiderAmount", riderPay);
        return t;
    }

    static JSONObject today(Req r) {
        JSONObject o = Backend.ok();
        o.put("todayOrderInfo", dayTotal(r, Backend.today()));
        return o;
    }
}
