/*
 * Opens the SQLite database VSNews.db at schema version 3 and creates two tables, VSNews and
 * history, with identical columns: a text id as primary key plus threefenlei, tupian, content,
 * yinpin and position, all declared varchar(100). onUpgrade drops VSNews and then reruns onCreate
 * to rebuild it.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VSNewsDBHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "VSNews.db";
    /**
     * Raising VERSION above the version of an installed database makes the next open call
     * onUpgrade.
     */
    private static final int VERSION = 3;
    private static final String TBL_DETAILNEWS = "VSNews";
    private static final String TBL_DETAILHISTORY = "history";
    private static final String TBL_DETAILNEWS_COLUMN_DOCID = "id";
    private static final String TBL_DETAILNEWS_COLUMN_THREEFENLEI = "threefenlei";
    private static final String TBL_DETAILNEWS_COLUMN_TUPIAN = "tupian";
    private static final String TBL_DETAILNEWS_COLUMN_YINPIN = "yinpin";
    private static final String TBL_DETAILNEWS_COLUMN_CONTENT = "content";
    private static final String TBL_DETAILNEWS_COLUMN_POSITION = "position";

    public VSNewsDBHelper(Context context){
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        StringBuffer sb = new StringBuffer();
        sb.append("create table if not exists ");
        sb.append(TBL_DETAILNEWS+"(");
        // Because id is the primary key, it must be unique within each table, so a plain insert of
        // an existing id fails. SQLite does not enforce the 100-character length.
        sb.append(TBL_DETAILNEWS_COLUMN_DOCID+" varchar(100) primary key ,");
        sb.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI+" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_TUPIAN+" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_CONTENT+" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_YINPIN+" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_POSITION+" varchar(100)");
        sb.append(")");
        db.execSQL(sb.toString());

        StringBuffer history = new StringBuffer();
        history.append("create table if not exists ");
        history.append(TBL_DETAILHISTORY+"(");
        history.append(TBL_DETAILNEWS_COLUMN_DOCID+" varchar(100) primary key ,");
        history.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI+" varchar(100) ,");
        history.append(TBL_DETAILNEWS_COLUMN_TUPIAN+" varchar(100) ,");
        history.append(TBL_DETAILNEWS_COLUMN_CONTENT+" varchar(100) ,");
        history.append(TBL_DETAILNEWS_COLUMN_YINPIN+" varchar(100) ,");
        history.append(TBL_DETAILNEWS_COLUMN_POSITION+" varchar(100)");
        history.append(")");
        // "if not exists" lets onUpgrade call onCreate again without failing on a table that is
        // still there.
        db.execSQL(history.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only VSNews is dropped, so its rows are lost on a version change. history keeps its rows
        // and its old schema, because its create statement is skipped when the table already
        // exists.
        String sql = "drop table if exists "+TBL_DETAILNEWS;
        db.execSQL(sql);
        onCreate(db);
    }
}
