// Part of the backend stand-in: store statistics (endpoints.md section 11).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.MERCHANT;

class StatApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoretotaldayInfo.do", StatApi::today);
        b.on(P + "getStoretotalday.do", StatApi::days);
    }

    /**
     * One day's totals of the caller's store computed from its orders of that day (a storetotalday row):
     * accepted = status 1, 2, 3; completed = 3; refunded or cancelled = -2, -3. Money in cents.
     */
    static JSONObject dayTotal(Req r, String day) {
        int accepted = 0, completed = 0, refunded = 0, refundAmount = 0, income = 0, sale = 0, delivery = 0,
                storeSub = 0, platformSub = 0, service = 0, riderPay = 0;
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
                JSONArray discounts = o.getJSONArray("usertoorderdiscounts");
                for (int i = 0; discounts != null && i < discounts.size(); i++) {
                    platformSub += discounts.getJSONObject(i).getIntValue("platformPay");
                }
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
        t.put("totalPlatformSubPrice", platformSub);
        t.put("totalServiceAmount", service);
        t.put("totalDoRiderAmount", riderPay);
        return t;
    }

    static JSONObject today(Req r) {
        JSONObject o = Backend.ok();
        o.put("todayOrderInfo", dayTotal(r, Backend.today()));
        return o;
    }

    /**
     * The store's totals per day, newest first, over sign 1 today, 2 the last 7 days, 3 the last 30, 4 start..end:
     * today from its orders, earlier days from the stored storetotaldays rows, else from their orders (days
     * without orders left out); with the sums over the whole range.
     */
    static JSONObject days(Req r) {
        int sign = r.needInt("sign");
        LocalDate end = LocalDate.now();
        LocalDate start;
        if (sign == 1) {
            start = end;
        } else if (sign == 2) {
            start = end.minusDays(6);
        } else if (sign == 3) {
            start = end.minusDays(29);
        } else if (sign == 4) {
            start = StaffApi.day(r.need("start"));
            end = StaffApi.day(r.need("end"));
        } else {
            throw new Backend.Fail(-1);
        }
        List<JSONObject> rows = new ArrayList<>();
        int saleAmount = 0, income = 0, saleNum = 0, refundNum = 0;
        for (LocalDate d = end; !d.isBefore(start); d = d.minusDays(1)) {
            String day = d.format(Backend.DAY);
            JSONObject row = null;
            if (!day.equals(Backend.today())) {
                for (JSONObject t : r.mine("storetotaldays")) {
                    if (Backend.inDays(t.getString("gmtCreated"), day, day)) {
                        row = t;
                    }
                }
            }
            if (row == null) {
                row = dayTotal(r, day);
                if (row.getIntValue("totalAcceptNum") + row.getIntValue("tatalRefund") == 0) {
                    continue;
                }
            }
            saleAmount += row.getIntValue("tatalSaleAmount");
            income += row.getIntValue("totalIncome");
            saleNum += row.getIntValue("totalSaleNum");
            refundNum += row.getIntValue("tatalRefund");
            rows.add(row);
        }
        JSONObject o = Backend.page(rows, r);
        o.put("saleAmount", saleAmount);
        o.put("inCome", income);
        o.put("saleNum", saleNum);
        o.put("refundNum", refundNum);
        return o;
    }
}
