/*
 * Saves, loads and removes lists as JSON strings under a tag in a named private SharedPreferences
 * file, using Gson for the conversion.
 */
package kaixin1.yinyue2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class VSStorageListSPUtils {

    /**
     * Static, so each new instance rebinds it and every instance then uses the file named last.
     */
    private static SharedPreferences mSharedPreferences4;


    public VSStorageListSPUtils(Context context, String fileName) {
        mSharedPreferences4 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /*
     * 存入数据
     */
    public <T> void saveDataList(String tag, List<T> datalist) {
        // A null or empty list is ignored and leaves any earlier saved value in place; call
        // removeDataList4 to clear a tag.
        if(null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor mEditor = mSharedPreferences4.edit();
        //删除
        mEditor.remove(tag);
        mEditor.putString(tag, strJson);
        mEditor.apply();
    }

    /*
     * 读取数据
     */
    public <T> List<T> loadDataList4(String tag) {
        List<T> dataList = new ArrayList<T>();
        // A missing tag returns a new empty list instead of null.
        String strJson = mSharedPreferences4.getString(tag, null);
        if (null == strJson) {
            return  dataList;
        }
        Gson gson = new Gson();
        dataList = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return dataList;

    }

    /*
     * 移除
     */
    public <T> void removeDataList4(String tag) {
        SharedPreferences.Editor mEditor = mSharedPreferences4.edit();
        mEditor.remove(tag);
        mEditor.apply();

    }



}
