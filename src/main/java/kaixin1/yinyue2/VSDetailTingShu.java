/*
 * Stores and reads listening-book entries in two SQLite tables, VSNews for selected items and
 * history for played ones, through a VSNewsDBHelper. Each method opens its own database handle,
 * runs one statement or query, and closes the handle before returning, so no connection is held
 * between calls. Rows map to and from tingshulist objects through five text columns: threefenlei,
 * tupian, content, yinpin and position. Paged reads use SQL LIMIT offset,count, and the two
 * existence checks count matching rows.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.serializable.tingshulist;

public class VSDetailTingShu {

	/**
	 * The only field; every method asks it for a fresh database and closes that database itself.
	 */
	private VSNewsDBHelper helper;

	public VSDetailTingShu(Context context) {
		// Both modes are opened once at construction, before any query runs, and neither handle is
		// kept.
		helper = new VSNewsDBHelper(context);
		helper.getReadableDatabase();
		helper.getWritableDatabase();
	}
 
	//插入听书详情列表选中
	public void insertDetailNews4(tingshulist VSNews) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Values bind in the same order as the column list, so the getters and the column names
		// must stay aligned.
		db.execSQL("insert into VSNews(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
				new String[] {VSNews.getThreefenlei(),VSNews.getTupian(),VSNews.getContent(),VSNews.getYinpin(),VSNews.getPosition()});	
		db.close();
	}

	public void insertDetailHistory(tingshulist history) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",
				new String[] { history.getThreefenlei(), history.getTupian(), history.getContent(),
						history.getYinpin(),history.getPosition()});
		db.close();
	}

	public void del(String biaoti) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// Deletes every row whose biaoti equals the argument; if no row matches, nothing changes.
		db.execSQL("delete from VSNews where biaoti = ?", new Object[] { biaoti });
		db.close();
	}


	public void delall() {
		SQLiteDatabase db = helper.getReadableDatabase();
		// Clears the whole table, so findallSelected returns an empty list afterwards.
		db.execSQL("delete from VSNews");
		db.close();
	}

	public List<tingshulist> findallSelected() {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from VSNews", null);
		List<tingshulist> list = new ArrayList<tingshulist>();
		// The cursor starts before the first row, so an empty table leaves the list empty rather
		// than null.
		while (c.moveToNext()) {
			tingshulist VSNews = new tingshulist();
			// Columns are looked up by name, so their order in the table does not matter.
			VSNews.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			VSNews.setTupian(c.getString(c.getColumnIndex("tupian")));
			VSNews.setContent(c.getString(c.getColumnIndex("content")));
			VSNews.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			VSNews.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(VSNews);
		}
		c.close();
		db.close();
		return list;
	}


    //返回听书的列表，分页显示
	public List<tingshulist> findSelected4(int begin, int count) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// SQLite reads LIMIT a,b as offset a and count b, so begin=20, count=10 returns rows 21 to
		// 30. There is no ORDER BY, so pages follow whatever order SQLite scans the table in.
		Cursor c = db.rawQuery("select * from VSNews LIMIT " + begin + "," + count, null);
		List<tingshulist> list = new ArrayList<tingshulist>();
		while (c.moveToNext()) {
			tingshulist VSNews = new tingshulist();
			VSNews.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			VSNews.setTupian(c.getString(c.getColumnIndex("tupian")));
			VSNews.setContent(c.getString(c.getColumnIndex("content")));
			VSNews.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			VSNews.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(VSNews);
		}
		c.close();
		db.close();
		return list;
	}


	public  Boolean findCollection4(String threefenlei,String content,String position) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// A row counts only if all three columns match; both branches close the cursor and the
		// database before returning.
		Cursor c = db.rawQuery("select * from VSNews where threefenlei = ? and content= ?  and position= ? ", new String[] { threefenlei,content ,position });
		if (c.getCount() > 0) {
			c.close();
			db.close();
			return true;
		} else {
			c.close();
			db.close();
			return false;
		}
	}

	public  Boolean findhistoryCollection(String threefenlei,String content) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// History matches on two columns only, so entries that differ only in position count as
		// the same item.
		Cursor c = db.rawQuery("select * from history where threefenlei = ?  and content = ?", new String[] { threefenlei,content});
		if (c.getCount() > 0) {
			c.close();
			db.close();
			return true;
		} else {
			c.close();
			db.close();
			return false;
		}
	}

	public List<tingshulist> findhistorySelected(int begin, int count) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// Pages through history the same way findSelected4 pages through VSNews.
		Cursor c = db.rawQuery("select * from history LIMIT " + begin + "," + count, null);
		List<tingshulist> list = new ArrayList<tingshulist>();
		while (c.moveToNext()) {
			tingshulist VSNews = new tingshulist();
			VSNews.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			VSNews.setTupian(c.getString(c.getColumnIndex("tupian")));
			VSNews.setContent(c.getString(c.getColumnIndex("content")));
			VSNews.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			VSNews.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(VSNews);
		}
		c.close();
		db.close();
		return list;
	}



}
