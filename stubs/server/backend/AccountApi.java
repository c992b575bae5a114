// Part of the backend stand-in: login and account endpoints (endpoints.md section 1).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

import static backend.Backend.MERCHANT;
import static backend.Backend.USER;
import static backend.Backend.msg;
import static backend.Backend.one;

class AccountApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(MERCHANT + "merchantPhoneLoginSendCode.do", AccountApi::sendLoginCode);
        b.on(MERCHANT + "merchantPhoneLogin.do", AccountApi::phoneLogin);
        b.on(MERCHANT + "merchantLogin.do", AccountApi::passwordLogin);
        b.on(USER + "phoneCodeLoginSendCode.do", AccountApi::sendUserCode);
        b.on(USER + "phoneCodeLogin.do", AccountApi::userLogin);
        b.on(USER + "editPasswordSendCode.do", AccountApi::sendPasswordCode);
        b.on(USER + "editPassword.do", AccountApi::editPassword);
        b.on(P + "userLoginout.do", AccountApi::logout);
        b.on(P + "getSessionUserInfo.do", AccountApi::sessionUser);
        b.on(USER + "getAllSyslabel.do", AccountApi::labels);
        b.on(USER + "userGetInfo/getMyUserstoreapply.do", AccountApi::myApply);
        b.on(USER + "userGetInfo/addOrEditUserstoreapplySendCode.do", AccountApi::sendApplyCode);
        b.on(USER + "userGetInfo/addOrEditUserstoreapply.do", AccountApi::saveApply);
        b.on(MERCHANT + "uploadImgByBase64.do", AccountApi::upload);
        b.on(USER + "uploadImgByBase64.do", AccountApi::upload);
        b.on(USER + "getNowSyssetstorejoin.do", r -> one(r.b.state().getJSONObject("syssetstorejoin")));
        b.on(MERCHANT + "getSyssetstoreopen.do", AccountApi::openingProcess);
        b.on(USER + "userGetInfo/addUserfeedback.do", AccountApi::feedback);
    }

    /** The merchant-side user of this phone; 0 when unknown, -9 when not the store's merchant or clerk. */
    static JSONObject merchant(Req r, String phone) {
        JSONObject u = r.b.userByPhone(phone);
        if (u == null) {
            throw new Backend.Fail(0);
        }
        int type = u.getIntValue("type");
        if (u.getIntValue("storeId") == 0 || !(type == 1 || type == 2 && u.getIntValue("riderStatus") == 0)) {
            throw new Backend.Fail(-9);
        }
        return u;
    }

    /** A new token for the user; answers the user as SignInCodeModel.jsonObject. */
    static JSONObject signIn(JSONObject u) {
        u.put("token", Backend.newToken());
        u.put("gmtModify", Backend.now());
        return one(Backend.copy(u, "password", "userpayPwd"));
    }

    static JSONObject sendLoginCode(Req r) {
        String phone = r.need("phone");
        merchant(r, phone);
        r.b.sendCode(phone);
        return Backend.ok();
    }

    static JSONObject phoneLogin(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        JSONObject u = merchant(r, phone);
        int checked = r.b.checkCode(phone, code);
        return checked == 1 ? signIn(u) : msg(checked);
    }

    static JSONObject passwordLogin(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        JSONObject u = merchant(r, phone);
        if (!password.equals(u.getString("password"))) {
            return msg(0);
        }
        return signIn(u);
    }

    /** The user of the user-side token ("userToken", given by phoneCodeLogin.do); -3 when none. */
    static JSONObject applicant(Req r) {
        String token = r.get("token");
        for (JSONObject u : r.b.rows("users")) {
            if (token != null && !token.isEmpty() && token.equals(u.getString("userToken"))) {
                return u;
            }
        }
        throw new Backend.Fail(-3);
    }

    static JSONObject sendUserCode(Req r) {
        r.b.sendCode(r.need("phone"));
        return Backend.ok();
    }

    /** The user-side SMS login; a phone not known yet becomes a new user (the registration). */
    static JSONObject userLogin(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        int checked = r.b.checkCode(phone, code);
        if (checked != 1) {
            return msg(checked);
        }
        JSONObject u = r.b.userByPhone(phone);
        if (u == null) {
            u = new JSONObject(true);
            u.put("id", r.b.nextId("users"));
            u.put("type", 0);
            u.put("riderStatus", 0);
            u.put("storeId", 0);
            u.put("isStoreManager", 0);
            u.put("phone", phone);
            u.put("areaCode", r.has("areaCode") ? r.get("areaCode") : "86");
            u.put("password", "");
            u.put("nickname", phone);
            u.put("img", "");
            u.put("token", "");
            u.put("gmtCreated", Backend.now());
            u.put("gmtModify", Backend.now());
            r.b.list("users").add(u);
        }
        u.put("userToken", Backend.newToken());
        JSONObject o = Backend.ok();
        o.put("token", u.getString("userToken"));
        return o;
    }

    static JSONObject sendPasswordCode(Req r) {
        String phone = r.need("phone");
        if (r.b.userByPhone(phone) == null) {
            return msg(0);
        }
        r.b.sendCode(phone);
        return Backend.ok();
    }

    static JSONObject editPassword(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        String password = r.need("password");
        JSONObject u = r.b.userByPhone(phone);
        if (u == null) {
            return msg(0);
        }
        int checked = r.b.checkCode(phone, code);
        if (checked != 1) {
            return msg(checked);
        }
        u.put("password", password);
        u.put("gmtModify", Backend.now());
        return Backend.ok();
    }

    static JSONObject logout(Req r) {
        r.user().put("token", "");
        return Backend.ok();
    }

    /** The caller without secrets, with its store. */
    static JSONObject sessionUser(Req r) {
        JSONObject u = Backend.copy(r.user(), "password", "userpayPwd", "token", "userToken");
        u.put("store", r.store());
        return one(u);
    }

    /** Labels are read with either token: the applicant's or the merchant's. */
    static JSONObject labels(Req r) {
        if (r.b.userByToken(r.get("token")) == null) {
            applicant(r);
        }
        return Backend.all(r.b.rows("labels"));
    }

    static JSONObject myApplyRow(Req r, JSONObject u) {
        for (JSONObject a : r.b.rows("storeapplies")) {
            if (a.getIntValue("userId") == u.getIntValue("id")) {
                return a;
            }
        }
        return null;
    }

    static JSONObject myApply(Req r) {
        return one(myApplyRow(r, applicant(r)));
    }

    static JSONObject sendApplyCode(Req r) {
        JSONObject u = applicant(r);
        String phone = r.need("phone");
        if (u.getIntValue("storeId") != 0) {
            return msg(-6);
        }
        r.b.sendCode(phone);
        return Backend.ok();
    }

    static final String[] APPLY_FIELDS = {"name", "phone", "storeName", "storeAddress", "province", "city", "area",
            "longitude", "latitude", "storeLogo", "businessImgs", "foodPermitImgs", "moreImgs1", "moreImgs2", "labelIds"};

    /** Saves the caller's application (new or again after a refusal) for review. */
    static JSONObject saveApply(Req r) {
        JSONObject u = applicant(r);
        for (String k : new String[]{"name", "phone", "storeName", "storeAddress", "longitude", "latitude",
                "storeLogo", "businessImgs", "foodPermitImgs", "labelIds", "code"}) {
            r.need(k);
        }
        JSONObject apply = myApplyRow(r, u);
        if (u.getIntValue("storeId") != 0 || apply != null && apply.getIntValue("status") == 1) {
            return msg(-6);
        }
        int checked = r.b.checkCode(r.get("phone"), r.get("code"));
        if (checked != 1) {
            return msg(checked);
        }
        if (apply == null) {
            apply = new JSONObject(true);
            apply.put("id", r.b.nextId("storeapplies"));
            apply.put("userId", u.getIntValue("id"));
            r.b.list("storeapplies").add(apply);
        }
        apply.put("status", 0);
        for (String k : APPLY_FIELDS) {
            String v = r.get(k);
            apply.put(k, v == null || "null".equals(v) ? apply.getOrDefault(k, "") : v);
        }
        apply.put("gmtCreated", Backend.now());
        return Backend.ok();
    }

    /** Keeps an uploaded picture (JPEG or PNG, Base64) and answers its relative file name. */
    static JSONObject upload(Req r) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.need("img"));
        } catch (IllegalArgumentException e) {
            return msg(-1);
        }
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            return msg(0);
        }
        int id = r.b.nextId("uploads");
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("url", "upload/img" + id + (jpeg ? ".jpg" : ".png"));
        row.put("size", bytes.length);
        row.put("gmtCreated", Backend.now());
        r.b.list("uploads").add(row);
        r.b.putFile(row.getString("url"), bytes);
        JSONObject o = Backend.ok();
        o.put("url", row.getString("url"));
        return o;
    }

    /** The opening process, read by anyone; each reading counts. */
    static JSONObject openingProcess(Req r) {
        JSONObject open = r.b.state().getJSONObject("syssetstoreopen");
        open.put("readNum", open.getIntValue("readNum") + 1);
        return one(open);
    }

    static JSONObject feedback(Req r) {
        JSONObject u = r.user();
        JSONObject row = new JSONObject(true);
        row.put("id", r.b.nextId("feedbacks"));
        row.put("userId", u.getIntValue("id"));
        row.put("storeId", u.getIntValue("storeId"));
        row.put("type", r.needInt("type"));
        row.put("phone", r.need("phone"));
        row.put("content", r.need("content"));
        row.put("gmtCreated", Backend.now());
        r.b.list("feedbacks").add(row);
        return Backend.ok();
    }
}
