/*
 * Names preference keys and reads or writes string values through
 * VSApplicationController.getPreferences(), using the same key strings and status and generic
 * accessors as Keys. Reads fall back to "0" for a missing key. Writes use commit(), which
 * completes the write before returning.
 */
package kaixin1.yinyue2.utils;

import kaixin1.yinyue2.VSApplicationController;

public class VSKeys {
    public static final String MVBARPOSITION = "mvbarposition";
    public static final String UI_INTENT = "ui_intent";
    public static final String PLAY_POS = "playpos";
    public static final String CURRENT_MODE = "current_mode";

    public static final String MCURCATEID = "mcurcateid";
    public static final String MCURTITLE = "mcurtitle";
    public static final String STATUS = "status";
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
     * Returns "0" both when no status was ever stored and when "0" was stored.
     */
    public static String getstatus() {

        return VSApplicationController.getPreferences().getString(STATUS, "0");
    }

    public static void putstatus(String shuju) {
        VSApplicationController.getPreferences().edit().putString(STATUS, shuju).commit();
    }

    public static String getsharevalue(String key_value) {
        return VSApplicationController.getPreferences().getString(key_value, "0");
    }

    public static void putStrsharevalue(String key_value, String shuju) {
        VSApplicationController.getPreferences().edit().putString(key_value, shuju).commit();
    }
}
