/*
 * Names string keys and wraps reads and writes of string values in the preferences returned by
 * VSApplicationController.getPreferences(). Each getter returns the stored string, or a default
 * when the key is absent. The status keys and getsharevalue default to "0", and the three URL keys
 * share one fixed URL. Each setter writes one key and calls commit(), which writes synchronously,
 * so the next getter sees the value as soon as the setter returns. Constants without their own
 * accessors are keys for callers to pass to getsharevalue and putStrsharevalue.
 */
package kaixin1.yinyue2.utils;

import kaixin1.yinyue2.VSApplicationController;

public class Keys {
    /**
     * The string, not the constant name, is what gets stored, so changing a string orphans values
     * already saved under the old text.
     */
    public static final String MVBARPOSITION = "mvbarposition";
    public static final String UI_INTENT = "ui_intent";
    public static final String PLAY_POS = "playpos";
    public static final String CURRENT_MODE = "current_mode";

    public static final String MCURCATEID = "mcurcateid";
    public static final String MCURTITLE = "mcurtitle";
    public static final String STATUS = "status";
    public static final String CSJORGDTSTATUS = "csjorgdtstatus";
    public static final String TENURL = "tenurl";
    /**
     * The stored key is the string "niceurl" even though the constant is NINEURL; renaming either
     * side would lose saved values.
     */
    public static final String NINEURL = "niceurl";
    public static final String EIGHTURL = "eighturl";
    public static final String FIRSTSTATUS = "firststatus";
    public static final String THREESTATUS = "threestatus";
    public static final String WHAT = "what";
    public static final String CUR_SEARCH = "cur_search";
    public static final String CUR_NIANJI = "cur_nianji";
    public static final String CUR_TIAOPINMORE="cur_tiaopinmore";

    public static final String SP_KEY_EYE_NIGHT_SWITCH = "sp_key_eye_night_switch";
    public static final String SP_KEY_NO_WIFI_PLAY_VIDEO_SWITCH = "sp_key_no_wifi_play_video_switch";
    public static final String SP_KEY_EYE_SHIELD_SWITCH = "sp_key_eye_shield_switch";
    public static final String SP_KEY_EYE_XIAOXI_SWITCH = "sp_key_eye_xiaoxi_switch";
    public static final String SP_KEY_EYE_NEIRONG_SWITCH = "sp_key_eye_neirong_switch";

    /**
     * Returns "0" both when no status was ever stored and when "0" was stored, so callers cannot
     * tell the two apart.
     */
    public static String getstatus() {

        return VSApplicationController.getPreferences().getString(STATUS, "0");
    }

    public static void putstatus(String shuju) {
        VSApplicationController.getPreferences().edit().putString(STATUS, shuju).commit();
    }

    public static String getcsjorgdtstatus() {

        return VSApplicationController.getPreferences().getString(CSJORGDTSTATUS, "0");
    }

    public static String getthreestatus() {

        return VSApplicationController.getPreferences().getString(THREESTATUS, "0");
    }

    public static String getfirststatus() {

        return VSApplicationController.getPreferences().getString(FIRSTSTATUS, "0");
    }

    /**
     * The three URL getters share the same default, so before any put call they all return the
     * same address.
     */
    public static String geteighturl() {

        return VSApplicationController.getPreferences().getString(EIGHTURL, "http://m.qingting.fm");
    }

    public static String getnineurl() {

        return VSApplicationController.getPreferences().getString(NINEURL, "http://m.qingting.fm");
    }

    public static String gettenurl() {

        return VSApplicationController.getPreferences().getString(TENURL, "http://m.qingting.fm");
    }

    public static void putcsjorgdtstatus(String shuju) {
        VSApplicationController.getPreferences().edit().putString(CSJORGDTSTATUS, shuju).commit();
    }

    public static void putthreestatus(String shuju) {
        VSApplicationController.getPreferences().edit().putString(THREESTATUS, shuju).commit();
    }

    public static void putfirststatus(String shuju) {
        VSApplicationController.getPreferences().edit().putString(FIRSTSTATUS, shuju).commit();
    }

    public static void puteighturl(String shuju) {
        VSApplicationController.getPreferences().edit().putString(EIGHTURL, shuju).commit();
    }

    public static void putnineurl(String shuju) {
        VSApplicationController.getPreferences().edit().putString(NINEURL, shuju).commit();
    }

    public static void puttenurl(String shuju) {
        VSApplicationController.getPreferences().edit().putString(TENURL, shuju).commit();
    }

    /**
     * Generic read for any key string; a missing key yields "0", the same default as the status
     * getters.
     */
    public static String getsharevalue(String key_value) {
        return VSApplicationController.getPreferences().getString(key_value, "0");
    }

    /**
     * Accepts any key, including ones not declared above; commit() blocks until the write is done.
     */
    public static void putStrsharevalue(String key_value, String shuju) {
        VSApplicationController.getPreferences().edit().putString(key_value, shuju).commit();
    }
}
