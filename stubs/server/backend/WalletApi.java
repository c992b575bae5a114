// Part of the backend stand-in: the store's wallet, ledger, withdrawal accounts and withdrawals (endpoints.md section 6).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.MERCHANT;
import static backend.Backend.USER;

class WalletApi {

    static final String P = MERCHANT + "storeSysUserGetInfo/";

    static void register(Backend b) {
        b.on(P + "getStoreaccountById.do", WalletApi::account);
        b.on(P + "getSyssetservice.do", WalletApi::service);
        b.on(P + "getServiceCharge.do", WalletApi::charge);
        b.on(P + "applyWithdrawal.do", WalletApi::apply);
        b.on(P + "getStoresetwithdrawalByType.do", WalletApi::withdrawalAccount);
        b.on(P + "addOrEditStoresetwithdrawal.do", WalletApi::bindAccount);
        b.on(P + "delStoresetwithdrawalCardType.do", WalletApi::unbindAccount);
        b.on(USER + "userGetInfo/bangdingWechat.do", WalletApi::bindWechat);
        b.on(USER + "userGetInfo/removeBangdingWechat.do", WalletApi::unbindWechat);
        b.on(P + "tradingRecordList.do", WalletApi::trades);
        b.on(P + "getStoreaccountrecord.do", WalletApi::ledger);
        b.on(P + "editStoreaccountPayPwdSendCode.do", WalletApi::sendPayPwdCode);
        b.on(P + "editStoreaccountPayPwd.do", WalletApi::setPayPwd);
    }

    /** The caller's store account (balance in cents, payPwd ""/absent = none set). */
    static JSONObject account(Req r) {
        return Backend.one(r.mineOne("storeaccounts"));
    }

    static JSONObject settings(Req r) {
        JSONObject s = r.b.state().getJSONObject("syssetservice");
        if (s == null) {
            throw new Backend.Fail(0);
        }
        return s;
    }

    static JSONObject service(Req r) {
        r.user();
        return Backend.one(settings(r));
    }

    /** The fee on an amount (cents): lowestWithdrawalRate per mille, at least lowestWithdrawalCost. */
    static int fee(JSONObject s, int amount) {
        return (int) Math.max((long) amount * s.getIntValue("lowestWithdrawalRate") / 1000, s.getIntValue("lowestWithdrawalCost"));
    }

    static JSONObject charge(Req r) {
        r.user();
        int amount = r.needInt("amount");
        if (amount < 0) {
            throw new Backend.Fail(-1);
        }
        JSONObject o = Backend.ok();
        o.put("withdrawalPrice", String.valueOf(fee(settings(r), amount)));
        return o;
    }

    /** The caller's withdrawal account of this card type ("支付宝" or "微信"), or null. */
    static JSONObject card(Req r, String cardType) {
        for (JSONObject w : r.mine("storesetwithdrawals")) {
            if (cardType.equals(w.getString("cardType"))) {
                return w;
            }
        }
        return null;
    }

    /**
     * Takes the amount (cents) off the balance to the bound account: -9 for a clerk, -6 wrong wallet
     * password, -13 WeChat not bound, -1 an amount outside the limits or above the balance, -14 within
     * cycleWithdrawal days of the last withdrawal.
     */
    static JSONObject apply(Req r) {
        if (r.user().getIntValue("isStoreManager") != 1) {
            throw new Backend.Fail(-9);
        }
        int type = r.needInt("type");
        String payPwd = r.need("payPwd");
        int amount = r.needInt("withdrawalAmount");
        JSONObject account = r.mineOne("storeaccounts");
        if (account == null) {
            throw new Backend.Fail(0);
        }
        if (!payPwd.equals(account.getString("payPwd"))) {
            throw new Backend.Fail(-6);
        }
        if (type == 0) {
            JSONObject alipay = card(r, "支付宝");
            if (alipay == null || !alipay.getString("bankNumber").equals(r.get("phone"))) {
                throw new Backend.Fail(-1);
            }
        } else if (type == 1) {
            if (card(r, "微信") == null) {
                throw new Backend.Fail(-13);
            }
        } else {
            throw new Backend.Fail(-1);
        }
        JSONObject s = settings(r);
        int balance = account.getIntValue("amount");
        if (amount < s.getIntValue("lowestWithdrawalAmount") || amount > s.getIntValue("highestWithdrawalAmount") || amount > balance) {
            throw new Backend.Fail(-1);
        }
        String since = LocalDate.now().minusDays(s.getIntValue("cycleWithdrawal")).format(Backend.DAY);
        for (JSONObject rec : r.mine("storeaccountrecords")) {
            if (rec.getIntValue("source") == 2 && rec.getString("gmtCreated").substring(0, 10).compareTo(since) > 0) {
                throw new Backend.Fail(-14);
            }
        }
        account.put("amount", balance - amount);
        JSONObject rec = new JSONObject(true);
        rec.put("id", r.b.nextId("storeaccountrecords"));
        rec.put("storeId", r.storeId());
        rec.put("source", 2);
        rec.put("type", 1);
        rec.put("amount", amount);
        rec.put("amountOf", balance - amount);
        rec.put("withdrawalType", type);
        rec.put("serviceCharge", fee(s, amount));
        rec.put("gmtCreated", Backend.now());
        r.b.list("storeaccountrecords").add(rec);
        return Backend.ok();
    }

    /** msg 1 with the account when one of that cardType is bound, 0 when none. */
    static JSONObject withdrawalAccount(Req r) {
        r.user();
        JSONObject w = card(r, r.need("cardType"));
        return Backend.one(w == null ? null : Backend.copy(w));
    }

    static JSONObject bindAccount(Req r) {
        r.user();
        String cardType = r.need("cardType");
        String number = r.need("bankNumber");
        String name = r.need("cardUserName");
        JSONObject w = card(r, cardType);
        if (w == null) {
            w = new JSONObject(true);
            w.put("id", r.b.nextId("storesetwithdrawals"));
            w.put("storeId", r.storeId());
            w.put("cardType", cardType);
            w.put("gmtCreated", Backend.now());
            r.b.list("storesetwithdrawals").add(w);
        }
        w.put("bankNumber", number);
        w.put("cardUserName", name);
        return Backend.ok();
    }

    static JSONObject unbindAccount(Req r) {
        r.user();
        JSONObject w = card(r, r.need("cardType"));
        if (w == null) {
            throw new Backend.Fail(0);
        }
        r.b.list("storesetwithdrawals").remove(w);
        return Backend.ok();
    }

    /** The WeChat account (openid) becomes the store's "微信" withdrawal account. */
    static JSONObject bindWechat(Req r) {
        JSONObject user = r.user();
        r.need("appid");
        String openid = r.need("openid");
        r.need("unionid");
        JSONObject w = card(r, "微信");
        if (w == null) {
            w = new JSONObject(true);
            w.put("id", r.b.nextId("storesetwithdrawals"));
            w.put("storeId", r.storeId());
            w.put("cardType", "微信");
            w.put("gmtCreated", Backend.now());
            r.b.list("storesetwithdrawals").add(w);
        }
        w.put("bankNumber", openid);
        w.put("cardUserName", user.getString("nickname"));
        w.put("unionid", r.get("unionid"));
        return Backend.ok();
    }

    static JSONObject unbindWechat(Req r) {
        r.user();
        JSONObject w = card(r, "微信");
        if (w == null) {
            throw new Backend.Fail(0);
        }
        r.b.list("storesetwithdrawals").remove(w);
        return Backend.ok();
    }

    /** The store's orders as transactions, newest first, by status and start..end days. */
    static JSONObject trades(Req r) {
        r.user();
        Integer status = r.has("status") ? r.needInt("status") : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.mine("orders")) {
            if ((status == null || o.getIntValue("status") == status)
                    && Backend.inDays(o.getString("gmtCreated"), r.get("start"), r.get("end"))) {
                rows.add(o);
            }
        }
        return Backend.page(Backend.newestFirst(rows, "gmtCreated"), r);
    }

    /** The store's ledger, newest first; sign picks one source (0 order income, 2 withdrawals). */
    static JSONObject ledger(Req r) {
        r.user();
        Integer sign = r.has("sign") ? r.needInt("sign") : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.mine("storeaccountrecords")) {
            if ((sign == null || o.getIntValue("source") == sign)
                    && Backend.inDays(o.getString("gmtCreated"), r.get("start"), r.get("end"))) {
                rows.add(o);
            }
        }
        return Backend.page(Backend.newestFirst(rows, "gmtCreated"), r);
    }

    /** Sends a code to the manager's phone; a clerk gets -6. */
    static JSONObject sendPayPwdCode(Req r) {
        JSONObject user = r.user();
        if (user.getIntValue("isStoreManager") != 1) {
            throw new Backend.Fail(-6);
        }
        r.b.sendCode(user.getString("phone"));
        return Backend.ok();
    }

    /** Sets the wallet password (6 digits) with the code sent: -5 none sent, -7 wrong code. */
    static JSONObject setPayPwd(Req r) {
        JSONObject user = r.user();
        if (user.getIntValue("isStoreManager") != 1) {
            throw new Backend.Fail(-6);
        }
        String code = r.need("code");
        String payPwd = r.need("payPwd");
        if (!payPwd.matches("\\d{6}")) {
            throw new Backend.Fail(-1);
        }
        JSONObject account = r.mineOne("storeaccounts");
        if (account == null) {
            throw new Backend.Fail(0);
        }
        int checked = r.b.checkCode(user.getString("phone"), code);
        if (checked != 1) {
            throw new Backend.Fail(checked);
        }
        account.put("payPwd", payPwd);
        account.put("gmtModify", Backend.now());
        return Backend.ok();
    }
}
