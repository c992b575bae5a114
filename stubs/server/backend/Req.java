// Part of the backend stand-in: one request's parameters, the token check and the caller's store.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    public final Backend b;
    public final Map<String, String> params;
    private JSONObject user;

    Req(Backend b, Map<String, String> params) {
        this.b = b;
        this.params = params;
    }

    /** The parameter, or null when not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** True when the parameter was sent and is not empty. */
    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    /** The parameter; missing or empty answers msg -1. */
    public String need(String name) {
        if (!has(name)) {
            throw new Backend.Fail(-1);
        }
        return params.get(name);
    }

    /** The parameter as an int; missing or not a number answers msg -1. */
    public int needInt(String name) {
        try {
            return Integer.parseInt(need(name).trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail(-1);
        }
    }

    /** A comma list of ints ("1,2" or ",1,2,"); empty when not sent; not numbers answers msg -1. */
    public List<Integer> ints(String name) {
        List<Integer> list = new ArrayList<>();
        if (has(name)) {
            for (String s : params.get(name).split(",")) {
                if (!s.trim().isEmpty()) {
                    try {
                        list.add(Integer.parseInt(s.trim()));
                    } catch (NumberFormatException e) {
                        throw new Backend.Fail(-1);
                    }
                }
            }
        }
        return list;
    }

    /** The merchant user of the "token" parameter; a missing or unknown token answers msg -3. */
    public JSONObject user() {
        if (user == null) {
            user = b.userByToken(get("token"));
            if (user == null) {
                throw new Backend.Fail(-3);
            }
        }
        return user;
    }

    public int storeId() {
        return user().getIntValue("storeId");
    }

    public JSONObject store() {
        return b.find("stores", storeId());
    }

    /** The rows of one kind that belong to the caller's store. */
    public List<JSONObject> mine(String kind) {
        int storeId = storeId();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : b.rows(kind)) {
            if (row.getIntValue("storeId") == storeId) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The caller's row of that kind with this id, or null. */
    public JSONObject mine(String kind, int id) {
        for (JSONObject row : mine(kind)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The caller's single row of a per-store kind (settings, account), or null. */
    public JSONObject mineOne(String kind) {
        List<JSONObject> rows = mine(kind);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
