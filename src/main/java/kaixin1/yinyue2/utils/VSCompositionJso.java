/*
 * Builds a JSONObject from four strings under fixed keys. A JSONException is printed rather than
 * thrown, so an object is always returned; with org.json, a null value leaves its key out.
 */
package kaixin1.yinyue2.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把一篇作文的标题、分类、字数、内容组成JSONObject（键与VSreadjson读取的一致）。
 */
public class VSCompositionJso {
    public JSONObject makeJSONObject(String biaoti, String fenlei, String zishu, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("biaoti", biaoti);
            object.put("fenlei", fenlei);
            object.put("zishu", zishu);
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
