// Part of the backend stand-in: the store's cloud and Bluetooth printers and order receipts (endpoints.md section 3).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.MERCHANT;

class PrintApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";
    static final String CLOUD = "yilianyunTerminals";
    static final String BLUETOOTH = "yunxinhuaTerminals";

    static void register(Backend b) {
        b.on(P + "getYilianYunTerminal.do", PrintApi::cloudList);
        b.on(P + "addYilianYunTerminal.do", PrintApi::cloudAdd);
        b.on(P + "editYilianYunTerminal.do", r -> edit(r, CLOUD));
        b.on(P + "delYilianYunTerminalByIds.do", r -> delete(r, CLOUD));
        b.on(P + "getAllYunXinHuaTerminal.do", r -> Backend.all(byId(r.mine(BLUETOOTH))));
        b.on(P + "addOrEditYunXinHuaTerminal.do", PrintApi::bluetoothAddOrEdit);
        b.on(P + "delYunXinHuaTerminalByIds.do", r -> delete(r, BLUETOOTH));
        b.on(P + "printOrderInfo.do", PrintApi::cloudPrint);
        b.on(P + "getPrintContent.do", PrintApi::content);
    }

    static List<JSONObject> byId(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt(o -> o.getIntValue("id")));
        return rows;
    }

    static JSONObject cloudList(Req r) {
        return Backend.page(byId(r.mine(CLOUD)), r);
    }

    /** A terminal number is digits and a key letters and digits; one terminal is bound once. */
    static JSONObject cloudAdd(Req r) {
        r.user();
        String terminal = r.get("machineCode");
        String key = r.get("qrKey");
        int isDefault = r.needInt("isDefault");
        if (terminal == null || !terminal.matches("\\d{6,}") || key == null || !key.matches("[A-Za-z0-9]{6,}")) {
            return Backend.msg(0);
        }
        for (JSONObject row : r.b.rows(CLOUD)) {
            if (terminal.equals(row.getString("terminal"))) {
                return Backend.msg(0);
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", r.b.nextId(CLOUD));
        row.put("storeId", r.storeId());
        row.put("terminal", terminal);
        row.put("accessToken", key);
        row.put("isDefault", 0);
        row.put("gmtCreated", Backend.now());
        r.b.list(CLOUD).add(row);
        setDefault(r, CLOUD, row, isDefault);
        return Backend.ok();
    }

    /** A default printer is the store's only default of that kind. */
    static void setDefault(Req r, String kind, JSONObject row, int isDefault) {
        if (isDefault == 1) {
            for (JSONObject other : r.mine(kind)) {
                other.put("isDefault", 0);
            }
        }
        row.put("isDefault", isDefault == 1 ? 1 : 0);
    }

    static JSONObject edit(Req r, String kind) {
        int isDefault = r.needInt("isDefault");
        JSONObject row = r.mine(kind, r.needInt("id"));
        if (row == null) {
            return Backend.msg(0);
        }
        setDefault(r, kind, row, isDefault);
        return Backend.ok();
    }

    static JSONObject delete(Req r, String kind) {
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw new Backend.Fail(-1);
        }
        List<JSONObject> gone = new ArrayList<>();
        for (int id : ids) {
            JSONObject row = r.mine(kind, id);
            if (row != null) {
                gone.add(row);
            }
        }
        if (gone.isEmpty()) {
            return Backend.msg(0);
        }
        r.b.list(kind).removeAll(gone);
        return Backend.ok();
    }

    /** With an id sets the default flag; without, saves the paired device (again under the same address). */
    static JSONObject bluetoothAddOrEdit(Req r) {
        if (r.has("id")) {
            return edit(r, BLUETOOTH);
        }
        String name = r.need("terminal");
        String address = r.need("buleToothNum");
        if (!address.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            throw new Backend.Fail(-1);
        }
        List<JSONObject> mine = r.mine(BLUETOOTH);
        for (JSONObject row : mine) {
            if (address.equalsIgnoreCase(row.getString("buleToothNum"))) {
                row.put("terminal", name);
                return Backend.ok();
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", r.b.nextId(BLUETOOTH));
        row.put("storeId", r.storeId());
        row.put("terminal", name);
        row.put("buleToothNum", address);
        row.put("isDefault", mine.isEmpty() ? 1 : 0);
        row.put("gmtCreated", Backend.now());
        r.b.list(BLUETOOTH).add(row);
        return Backend.ok();
    }

    /** Queues the order on the store's default cloud printer (else its first); 0 when it has none. */
    static JSONObject cloudPrint(Req r) {
        JSONObject order = r.mine("orders", r.needInt("orderId"));
        if (order == null) {
            throw new Backend.Fail(-1);
        }
        List<JSONObject> printers = byId(r.mine(CLOUD));
        if (printers.isEmpty()) {
            return Backend.msg(0);
        }
        JSONObject printer = printers.get(0);
        for (JSONObject p : printers) {
            if (p.getIntValue("isDefault") == 1) {
                printer = p;
                break;
            }
        }
        JSONObject job = new JSONObject(true);
        job.put("id", r.b.nextId("cloudPrints"));
        job.put("storeId", r.storeId());
        job.put("terminal", printer.getString("terminal"));
        job.put("orderId", order.getIntValue("id"));
        job.put("gmtCreated", Backend.now());
        r.b.list("cloudPrints").add(job);
        return Backend.ok();
    }

    static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    /** The receipt pieces of one of the caller's orders; 0 when there is no such order. */
    static JSONObject content(Req r) {
        JSONObject order = r.mine("orders", r.needInt("orderId"));
        if (order == null) {
            return Backend.msg(0);
        }
        String day = order.getString("gmtCreated").substring(0, 10);
        int seq = 0;
        for (JSONObject o : r.mine("orders")) {
            if (o.getString("gmtCreated").startsWith(day) && o.getString("gmtCreated").compareTo(order.getString("gmtCreated")) <= 0) {
                seq++;
            }
        }
        boolean pickup = order.getIntValue("deliveryType") == 2;
        JSONObject c = new JSONObject(true);
        c.put("start", "#" + seq + (pickup ? " 到店自提" : " 外卖"));
        c.put("storeInfogetName", r.store().getString("name"));
        c.put("content3", "已在线支付");
        JSONObject delivery = order.getJSONObject("usertoorderdelivery");
        String expect = order.getIntValue("dateDeliveryType") == 1 ? order.getString("dateDeliveryTime")
                : delivery == null ? "" : delivery.getString("predictFinishTime");
        c.put("finishTime", expect == null || expect.isEmpty() ? "" : "期望送达时间：" + expect);
        c.put("usertoordergetGmtCreated", "下单时间：" + order.getString("gmtCreated"));
        c.put("usertoordergetNumber", "订单编号：" + order.getString("number"));
        String memo = order.getString("memo");
        c.put("memo", memo == null || memo.isEmpty() ? "" : "备注：" + memo);
        c.put("userName", order.getString("userName"));
        c.put("userPhone", order.getString("userPhone"));
        c.put("userAddress", pickup ? "" : order.getString("userAddress"));
        c.put("packPrice", yuan(order.getIntValue("packPrice") + order.getIntValue("goodsPackPrice")));
        c.put("deliveryPrice", yuan(order.getIntValue("deliveryPrice")));
        c.put("alreadyPrice", yuan(order.getIntValue("price")));
        c.put("end", "#" + seq + "完");
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("usertoordergoods")) {
            JSONObject g = (JSONObject) o;
            JSONObject line = new JSONObject(true);
            for (String k : new String[]{"name", "num", "price", "sizes", "propertys"}) {
                line.put(k, g.get(k));
            }
            goods.add(line);
        }
        c.put("usertoordergoods", goods);
        JSONArray discounts = new JSONArray();
        JSONArray given = order.getJSONArray("usertoorderdiscounts");
        if (given != null) {
            for (Object o : given) {
                JSONObject d = (JSONObject) o;
                JSONObject line = new JSONObject(true);
                line.put("type", d.getIntValue("type"));
                line.put("deductPrice", d.getIntValue("deductPrice"));
                discounts.add(line);
            }
        }
        c.put("usertoorderdiscounts", discounts);
        JSONObject o = Backend.ok();
        o.put("printContent", c);
        return o;
    }
}
