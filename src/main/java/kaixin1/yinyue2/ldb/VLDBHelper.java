/*
 * Opens the VLDoc.db SQLite database and creates its one VSNews table of five text columns when
 * the database is first created.
 */
package kaixin1.yinyue2.ldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 作文收藏的数据库（与听书的VSNews.db分开）：VSNews表存biaoti,fenlei,zishu,VZuowen,nianji。
 */
public class VLDBHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "VLDoc.db";
    private static final int VERSION = 1;

    public VLDBHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists VSNews(biaoti varchar(100), fenlei varchar(100), "
                + "zishu varchar(100), VZuowen varchar(100), nianji varchar(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table before rebuilding it, so every saved row is lost on
        // upgrade.
        db.execSQL("drop table if exists VSNews");
        onCreate(db);
    }
}
