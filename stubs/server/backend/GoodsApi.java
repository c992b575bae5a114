// Part of the backend stand-in: goods categories and goods (endpoints.md section 4).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Backend.MERCHANT;

class GoodsApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getGoodstypes.do", GoodsApi::types);
        b.on(P + "getGoodstypesById.do", GoodsApi::type);
        b.on(P + "addOrEditGoodstypes.do", GoodsApi::saveType);
        b.on(P + "delGoodstypesByIds.do", GoodsApi::deleteTypes);
        b.on(P + "getGoodstypeTreeAndGoodsInfo.do", GoodsApi::tree);
        b.on(P + "getGoodsById.do", GoodsApi::goods);
        b.on(P + "addOrEditGoods.do", GoodsApi::saveGoods);
        b.on(P + "delGoodsByIds.do", GoodsApi::deleteGoods);
    }

    /** The caller's categories under parentId (0 = top level), by sortNumber then id. */
    static List<JSONObject> children(Req r, int parentId) {
        return r.mine("goodstypes").stream()
                .filter(t -> t.getIntValue("parentId") == parentId)
                .sorted(Comparator.comparingInt((JSONObject t) -> t.getIntValue("sortNumber")).thenComparingInt(t -> t.getIntValue("id")))
                .collect(Collectors.toList());
    }

    private static JSONObject typeRow(JSONObject t) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "parentId", "saleTimeType", "showStatus"}) {
            o.put(k, t.get(k));
        }
        return o;
    }

    /** Top-level categories (one page) with their sub-categories; showStatus, when sent, filters both levels. */
    static JSONObject types(Req r) {
        r.user();
        String status = r.get("showStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject top : children(r, 0)) {
            if (status != null && !status.isEmpty() && !status.equals(top.getString("showStatus"))) {
                continue;
            }
            JSONObject o = typeRow(top);
            JSONArray kids = new JSONArray();
            for (JSONObject c : children(r, top.getIntValue("id"))) {
                if (status == null || status.isEmpty() || status.equals(c.getString("showStatus"))) {
                    kids.add(typeRow(c));
                }
            }
            o.put("childGoodsTypes", kids);
            rows.add(o);
        }
        return Backend.page(rows, r);
    }

    static JSONObject type(Req r) {
        r.user();
        return Backend.one(r.mine("goodstypes", r.needInt("id")));
    }

    /** "yyyy-MM-dd HH:mm:ss" of today at the sent "HH:mm:ss". */
    private static String today(String time) {
        return Backend.today() + " " + time;
    }

    /**
     * Adds (no id or -1) or edits a category with the fields sent. An enabled sub-category under a
     * closed parent answers -6; closing a top-level category closes its sub-categories.
     */
    static JSONObject saveType(Req r) {
        r.user();
        int id = r.has("id") ? r.needInt("id") : -1;
        JSONObject t;
        if (id == -1) {
            t = new JSONObject(true);
            t.put("id", r.b.nextId("goodstypes"));
            t.put("storeId", r.storeId());
            t.put("parentId", 0);
            t.put("name", r.need("name"));
            t.put("introduce", "");
            t.put("saleTimeType", 0);
            t.put("saleStartTime", "");
            t.put("saleEndTime", "");
            t.put("sortNumber", 0);
            t.put("showStatus", 0);
            t.put("gmtCreated", Backend.now());
        } else {
            t = r.mine("goodstypes", id);
            if (t == null) {
                throw new Backend.Fail(0);
            }
        }
        int parentId = r.has("parentId") ? r.needInt("parentId") : t.getIntValue("parentId");
        JSONObject parent = parentId == 0 ? null : r.mine("goodstypes", parentId);
        if (parentId != 0 && (parent == null || parent.getIntValue("parentId") != 0 || parentId == t.getIntValue("id"))) {
            throw new Backend.Fail(-1);
        }
        int showStatus = r.has("showStatus") ? r.needInt("showStatus") : t.getIntValue("showStatus");
        if (parent != null && showStatus == 1 && parent.getIntValue("showStatus") == 0) {
            throw new Backend.Fail(-6);
        }
        t.put("parentId", parentId);
        t.put("showStatus", showStatus);
        if (r.has("name")) {
            t.put("name", r.get("name"));
        }
        if (r.get("introduce") != null) {
            t.put("introduce", r.get("introduce"));
        }
        if (r.has("sortNumber")) {
            t.put("sortNumber", r.needInt("sortNumber"));
        }
        if (r.has("saleTimeType")) {
            int saleTimeType = r.needInt("saleTimeType");
            t.put("saleTimeType", saleTimeType);
            if (saleTimeType == 0) {
                t.put("saleStartTime", "");
                t.put("saleEndTime", "");
            } else if (r.has("saleStartTime") && r.has("saleEndTime")) {
                t.put("saleStartTime", today(r.get("saleStartTime")));
                t.put("saleEndTime", today(r.get("saleEndTime")));
            }
        }
        if (id == -1) {
            r.b.list("goodstypes").add(t);
        }
        if (parentId == 0 && showStatus == 0) {
            for (JSONObject c : children(r, t.getIntValue("id"))) {
                c.put("showStatus", 0);
            }
        }
        return Backend.ok();
    }

    /** Deletes the caller's categories of "ids" with their sub-categories and the goods in them. */
    static JSONObject deleteTypes(Req r) {
        r.user();
        List<Integer> ids = new ArrayList<>();
        for (int id : r.ints("ids")) {
            if (r.mine("goodstypes", id) != null) {
                ids.add(id);
                for (JSONObject c : children(r, id)) {
                    ids.add(c.getIntValue("id"));
                }
            }
        }
        if (ids.isEmpty()) {
            throw new Backend.Fail(r.has("ids") ? 0 : -1);
        }
        int storeId = r.storeId();
        r.b.list("goodstypes").removeIf(o -> ((JSONObject) o).getIntValue("storeId") == storeId && ids.contains(((JSONObject) o).getIntValue("id")));
        r.b.list("goods").removeIf(o -> ((JSONObject) o).getIntValue("storeId") == storeId && ids.contains(((JSONObject) o).getIntValue("typeId")));
        return Backend.ok();
    }

    /** The goods rows of one category for the tree, filtered by showStatus and sorted by sort. */
    private static JSONArray goodsList(Req r, int typeId) {
        String status = r.get("showStatus");
        int sort = r.has("sort") ? r.needInt("sort") : 0;
        Comparator<JSONObject> by = sort == 1 ? Comparator.comparingInt((JSONObject g) -> -g.getIntValue("totalSale"))
                : sort == 2 ? Comparator.comparingInt((JSONObject g) -> -g.getIntValue("inventory"))
                : Comparator.comparingInt((JSONObject g) -> g.getIntValue("sortNumber"));
        JSONArray list = new JSONArray();
        r.mine("goods").stream()
                .filter(g -> g.getIntValue("typeId") == typeId)
                .filter(g -> status == null || status.isEmpty() || status.equals(g.getString("showStatus")))
                .sorted(by.thenComparingInt(g -> g.getIntValue("id")))
                .forEach(g -> {
                    JSONObject o = new JSONObject(true);
                    for (String k : new String[]{"id", "name", "imgs", "introduce", "showStatus", "pirce", "inventory", "sortNumber", "totalSale"}) {
                        o.put(k, g.get(k));
                    }
                    list.add(o);
                });
        return list;
    }

    /** Every category of the caller with its sub-categories, each with its goods. */
    static JSONObject tree(Req r) {
        r.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject top : children(r, 0)) {
            JSONObject o = new JSONObject(true);
            o.put("id", top.get("id"));
            o.put("name", top.get("name"));
            JSONArray kids = new JSONArray();
            for (JSONObject c : children(r, top.getIntValue("id"))) {
                JSONObject k = new JSONObject(true);
                k.put("id", c.get("id"));
                k.put("name", c.get("name"));
                k.put("goodsList", goodsList(r, c.getIntValue("id")));
                kids.add(k);
            }
            o.put("childGoodsTypes", kids);
            o.put("goodsList", goodsList(r, top.getIntValue("id")));
            rows.add(o);
        }
        return Backend.all(rows);
    }

    static JSONObject goods(Req r) {
        r.user();
        JSONObject g = r.mine("goods", r.needInt("id"));
        if (g == null) {
            throw new Backend.Fail(0);
        }
        JSONObject o = Backend.one(Backend.copy(g, "goodssaletime"));
        JSONArray times = g.getJSONArray("goodssaletime");
        o.put("goodssaletime", times == null ? new JSONArray() : times);
        return o;
    }

    /**
     * Adds (no id or -1) or edits goods with the fields sent (the shelf buttons send only id, name,
     * sortNumber and showStatus). typeId must be one of the caller's categories; topId is its parent.
     */
    static JSONObject saveGoods(Req r) {
        r.user();
        int id = r.has("id") ? r.needInt("id") : -1;
        JSONObject g;
        if (id == -1) {
            r.need("name");
            r.need("typeId");
            r.need("pirce");
            g = new JSONObject(true);
            g.put("id", r.b.nextId("goods"));
            g.put("storeId", r.storeId());
            g.put("imgs", "");
            g.put("shufflingImgs", "");
            g.put("introduce", "");
            g.put("realPirce", 0);
            g.put("packagePrice", 0);
            g.put("units", "");
            g.put("labels", "");
            g.put("propertys", "");
            g.put("sizes", "");
            g.put("showStatus", 0);
            g.put("hotStatus", 0);
            g.put("inventory", 0);
            g.put("inventoryWarning", 0);
            g.put("sortNumber", 0);
            g.put("totalSale", 0);
            g.put("saleTimeType", 0);
            g.put("goodssaletime", new JSONArray());
            g.put("gmtCreated", Backend.now());
        } else {
            g = r.mine("goods", id);
            if (g == null) {
                throw new Backend.Fail(0);
            }
        }
        if (r.has("typeId")) {
            JSONObject type = r.mine("goodstypes", r.needInt("typeId"));
            if (type == null) {
                throw new Backend.Fail(-1);
            }
            g.put("typeId", type.getIntValue("id"));
            g.put("topId", type.getString("parentId"));
        }
        for (String k : new String[]{"name", "imgs", "shufflingImgs", "introduce", "units", "labels", "propertys", "sizes"}) {
            if (k.equals("name") ? r.has(k) : r.get(k) != null) {
                g.put(k, r.get(k));
            }
        }
        for (String k : new String[]{"pirce", "realPirce", "packagePrice", "showStatus", "hotStatus", "inventory", "inventoryWarning", "sortNumber"}) {
            if (r.has(k)) {
                try {
                    g.put(k, new java.math.BigDecimal(r.get(k).trim()).intValueExact());
                } catch (ArithmeticException | NumberFormatException e) {
                    throw new Backend.Fail(-1);
                }
            }
        }
        if (r.has("saleTimeType")) {
            int saleTimeType = r.needInt("saleTimeType");
            g.put("saleTimeType", saleTimeType);
            JSONArray times = new JSONArray();
            if (saleTimeType == 1) {
                JSONObject t = new JSONObject(true);
                t.put("startTime", today(r.need("startTime")));
                t.put("endTime", today(r.need("endTime")));
                times.add(t);
            }
            g.put("goodssaletime", times);
        }
        if (id == -1) {
            r.b.list("goods").add(g);
        }
        return Backend.ok();
    }

    static JSONObject deleteGoods(Req r) {
        r.user();
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw new Backend.Fail(-1);
        }
        int storeId = r.storeId();
        boolean removed = r.b.list("goods").removeIf(o -> ((JSONObject) o).getIntValue("storeId") == storeId && ids.contains(((JSONObject) o).getIntValue("id")));
        return Backend.msg(removed ? 1 : 0);
    }
}
