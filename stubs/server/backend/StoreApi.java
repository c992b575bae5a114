// Part of the backend stand-in: the store and its settings (endpoints.md section 5).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.Backend.MERCHANT;

class StoreApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoreByStoreId.do", StoreApi::store);
    }

    static JSONObject store(Req r) {
        return Backend.one(r.store());
    }
}
