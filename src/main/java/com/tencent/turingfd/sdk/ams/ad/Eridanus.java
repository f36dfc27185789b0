/*
 * Stores string values under numeric keys in one private SharedPreferences file whose name
 * includes TuringBuildInfo.id. Values are written as their bytes passed through XorCipher.encrypt
 * with XorCipher.getKey() and stored as hex, and read back by parsing the hex and calling
 * XorCipher.decrypt with the same key. Errors are swallowed throughout: a failed read yields "",
 * numeric loaders fall back to 0, and failed writes are dropped. loadConfig gathers keys 101 to
 * 111 into a Cassiopeia builder, loadLongList splits key 402 on underscores, and saves either
 * commit at once or are posted to the constructor's handler.
 */
package com.tencent.turingfd.sdk.ams.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Eridanus {
    /**
     * Used only by saveMapMaybeAsync when immediately is false; the save then runs on this
     * handler's thread.
     */
    public Handler handler;

    public static final String prefsName = "turingfd_conf_" + TuringBuildInfo.id + "_ad";


    public Eridanus(Handler handler) {
        this.handler = handler;
    }

    /**
     * Gives "" when the preferences cannot be opened or decoding fails, and returns an empty
     * stored value as is without decoding.
     */
    public static String readEncryptedString(Context context, String key) {

        String string;

        SharedPreferences prefs = null;
        try {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (Throwable t) {
        }

        if (prefs == null)
            return "";
        else
            string = prefs.getString(key, "");

        if (TextUtils.isEmpty(string))
            return string;

        try {

            // stored value is a hex string of the encrypted bytes
            String hex = string;
            // Two hex chars make one byte, so an odd-length string silently drops its last char;
            // for example "4A" gives 4 << 4 | 10 = 74.
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            char[] charArray = hex.toUpperCase().toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte)
                        (("0123456789ABCDEF").indexOf(charArray[i * 2]) << 4
                                | ("0123456789ABCDEF").indexOf(charArray[(i * 2) + 1]));
            }

            byte[] decrypted = XorCipher.getKey();
            decrypted = XorCipher.decrypt(bytes, decrypted);

            // The decoded text is stored in the key parameter, which then serves as the return
            // value.
            key = new String(decrypted, "UTF-8");

        } catch (Throwable t) {
            key = "";
        }

        return key;
    }

    public Cassiopeia loadConfig(Context context) {
        try {
            String v101 = readEncryptedString(context, "101");
            // A missing or empty 101 stops loading with status 1 before any other key is read.
            if (TextUtils.isEmpty(v101))
                return Cassiopeia.withStatus(1);

            long v102 = 0L;
            try {
                // An empty or non-numeric 102 leaves this at 0.
                v102 = Long.valueOf(readEncryptedString(context, "102"));
            } catch (Throwable t3) {
            }

            String v104 = readEncryptedString(context, "104");
            String v105 = readEncryptedString(context, "105");
            String v106 = readEncryptedString(context, "106");
            String v110 = readEncryptedString(context, "110");
            String v111 = readEncryptedString(context, "111");

            // Keys other than 101 may be empty and are passed on as "".
            Cassiopeia.Builder builder = new Cassiopeia.Builder(0);
            builder.value102 = v102;
            builder.value101 = v101;
            builder.value104 = v104;
            builder.value105 = v105;
            builder.value106 = v106;
            builder.value110 = v110;
            builder.value111 = new Equuleus(v111);

            return new Cassiopeia(builder);
        } catch (Throwable t) {
        }

        // Any other failure while loading also gives status 1.
        return Cassiopeia.withStatus(1);
    }

    public void saveValue902(Context context, long v902) {
        Map<String, String> map;
        map = new HashMap<String, String>();
        // Written synchronously through saveMap, never through the handler.
        map.put("902", v902 + "");
        saveMap(context, map);
    }

    public void saveValue401(Context context, long v401) {
        if (v401 >= Long.MAX_VALUE)
            v401 = Long.MAX_VALUE;
        saveString(context, "401", v401 + "", true);
    }

    public void saveValue503(Context context, long v503) {
        saveString(context, "503", v503 + "", true);
    }

    public LongRecord<Long> loadLongList(Context context, int capacity) {


        System.currentTimeMillis();
        LongRecord<Long> longRecord = new LongRecord<Long>(capacity);
        // An empty 402 splits into a single "" token, which fails to parse and is skipped, so the
        // record comes back empty; any other non-numeric token is skipped the same way.
        for (String next : readEncryptedString(context, "402").split("_")) {
            try {
                longRecord.add(Long.valueOf(next));
            } catch (NumberFormatException e) {
            }
        }

        return longRecord;
    }

    public static void saveMap(Context context, Map<String, String> map) {
        SharedPreferences prefs = null;
        try {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (Throwable t) {
        }

        if (prefs == null)
            return;
        else {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit == null) {
                return;
            } else {

                for (String key : map.keySet()) {
                    String value = map.get(key);
                    try {
                        // A value whose encoding throws, such as a null value, is left out while
                        // the remaining entries are still committed.
                        edit.putString(key, XorCipher.toHexString(XorCipher.encrypt(value.getBytes(), XorCipher.getKey())));
                    } catch (Throwable t3) {
                    }
                }

                try {
                    // commit writes synchronously on the calling thread; a failure is ignored and
                    // the caller is not told.
                    edit.commit();
                } catch (Throwable t4) {
                }
            }
        }
    }

    public final void saveString(final Context context, String key, String value, boolean immediately) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put(key,value);
        // With immediately set this blocks the caller until the commit finishes; otherwise the map
        // is saved later on the handler's thread.
        saveMapMaybeAsync(context,map,immediately);
    }

    public final void saveStringAsync(Context context, String key, String value) {
        saveString(context,key,value,false);
    }

    // saves right away when immediately is set, otherwise posts the save to the handler
    public final void saveMapMaybeAsync(final Context context, final Map<String,String> map, boolean immediately) {
        if(immediately) {
            saveMap(context,map);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    saveMap(context,map);
                }
            });
        }
    }

    public final long loadLong(Context context,String key) {
        String load = readEncryptedString(context, key);
        long time = 0;
        try {
            // A missing, empty or non-numeric value leaves this at 0.
            time = Long.valueOf(load);
        } catch (Throwable th) {
        }
        return time;
    }
}
