/*
 * Keeps small session values as strings in one private SharedPreferences file named "data":
 * tokens, phone numbers, an address, and a money and a fragment string. Every getter and setter
 * goes through share(). Each key has its own fallback, which is returned when nothing has been
 * saved under it yet.
 */
package com.example.chiefbusiness.db;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    public static String getBusinessToken(Context context) {
        // Returns the literal "token" until setBusinessToken runs, so a caller cannot tell an
        // unset value from a stored "token".
        return share(context).getString("businesstoken", "token");
    }

    public static void setBusinessToken(String businesstoken, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("businesstoken", businesstoken);
        // apply() queues the disk write in the background and reports no failure. A getter called
        // right afterwards still sees the new value, because it is already in memory.
        editor.apply();
    }

    public static String getToken(Context context) {
        return share(context).getString("token", "token");
    }

    /**
     * Writes the "token" key, not "businesstoken", despite the parameter name; this value is
     * separate from the one setBusinessToken stores.
     */
    public static void setToken(String businesstoken, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("token", businesstoken);
        editor.apply();
    }

    public static String getFragment(Context context) {
        return share(context).getString("fragment", "1");
    }

    /**
     * The argument is stored under the "fragment" key, and getFragment falls back to "1" when that
     * key is unset.
     */
    public static void setFragment(String money, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("fragment", money);
        editor.apply();
    }

    public static String getMoney(Context context) {
        return share(context).getString("money", "money");
    }

    public static void setMoney(String money, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("money", money);
        editor.apply();
    }

    public static String getBusinessTel(Context context) {
        return share(context).getString("businesstel", "tel");
    }

    public static void setBusinessTel(String tel, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("businesstel", tel);
        editor.apply();
    }

    public static String getTel(Context context) {
        return share(context).getString("tel", "tel");
    }

    public static void setTel(String tel, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("tel", tel);
        editor.apply();
    }

    public static String getAddress(Context context) {
        return share(context).getString("address", "");
    }

    public static void setAddress(String address, Context context) {
        SharedPreferences.Editor editor = share(context).edit();
        editor.putString("address", address);
        editor.apply();
    }


    /**
     * Each call asks the Context for the file again; because the name and mode never change, every
     * method works on the same store.
     */
    public static SharedPreferences share(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static String getUrl(Context context) {
        return share(context).getString("url", "192.168.100.123:80");
    }

    public static boolean getFirst(Context context) {
        // Returns true until something writes false under "trfa".
        return share(context).getBoolean("trfa", true);
    }
}
