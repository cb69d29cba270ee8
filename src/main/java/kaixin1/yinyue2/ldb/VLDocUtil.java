/*
 * Supplies a fixed list of 13 text labels held in the huati4 array. getzuowenhuatibendidata copies
 * them in array order into a new ArrayList on each call, so a caller can change the returned list
 * without touching the array or other callers' lists.
 */
package kaixin1.yinyue2.ldb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class VLDocUtil {
    private Cursor cursor;
    private VLDBHelper db;
    private Context mcontext4;
    SQLiteDatabase mSQLiteDatabase4;
    private String[] huati4 = {"玄幻", "心理", "历史", "成语", "情感", "健康", "英语", "故事", "旅游", "生活", "诗歌", "言情", "都市"};

    public VLDocUtil(Context context) {
        this.mcontext4 = context;
    }

    public List<String> getzuowenhuatibendidata() {
        List<String> datas = new ArrayList<String>();
        for (int i = 0; i < huati4.length; i++) {
            datas.add(huati4[i]);
        }
        return datas;
    }
}
