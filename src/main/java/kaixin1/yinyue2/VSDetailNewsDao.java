/*
 * Keeps favorite essays in the VSNews table through VLDBHelper. It can insert a record, delete by
 * title, read a page of rows and check whether a title exists. Each method opens a database from
 * the helper and closes it before returning. VSAutolistactivity reads favorites from here in
 * pages.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.mdoel.VZuowen;

public class VSDetailNewsDao {
	
	private kaixin1.yinyue2.ldb.VLDBHelper helper;
	
	public VSDetailNewsDao(Context context) {
		helper = new kaixin1.yinyue2.ldb.VLDBHelper(context);
		// Opening both databases in the constructor makes SQLiteOpenHelper create or upgrade the
		// database before the first query.
		helper.getReadableDatabase();
		helper.getWritableDatabase();
	} 
	//添加收藏
	public void insertDetailNews4(VZuowen zuowen){
		  SQLiteDatabase db = helper.getWritableDatabase();
		  // The column list and the array keep the same order: title, category, word count, body
		  // text, grade.
		  db.execSQL("insert into VSNews(biaoti,fenlei,zishu,VZuowen,nianji)values(?,?,?,?,?)", new String[]{zuowen.getBiaoti4(),zuowen.getFenlei4(),zuowen.getZishu4(),zuowen.getZuowen(),zuowen.getNianji()});
		  db.close();
	}
	
	//删除收藏
	public void del(String biaoti){
		SQLiteDatabase db = helper.getReadableDatabase();
		// Removes every row with this title, including duplicates.
		db.execSQL("delete from VSNews where biaoti = ?",new Object[]{biaoti});
		db.close();
	}
	
	//分页查询收藏，从第begin条起最多取count条
	public List<VZuowen> findSelected4(int begin,int count){
		
		SQLiteDatabase db = helper.getReadableDatabase();
		// SQLite's "LIMIT a,b" skips a rows and returns at most b. For example, (20, 10) gives up
		// to 10 rows after the first 20. There is no ORDER BY, so row order is whatever SQLite
		// returns.
		Cursor c = db.rawQuery("select * from VSNews LIMIT "+begin+","+count, null);
	
		List<VZuowen> list = new ArrayList<>();
		while(c.moveToNext()){
			VZuowen zuowen = new VZuowen();
		
			zuowen.setBiaoti4(c.getString(c.getColumnIndex("biaoti")));
			zuowen.setFenlei4(c.getString(c.getColumnIndex("fenlei")));
			zuowen.setZishu4(c.getString(c.getColumnIndex("zishu")));
			zuowen.setZuowen(c.getString(c.getColumnIndex("VZuowen")));
			zuowen.setNianji(c.getString(c.getColumnIndex("nianji")));
		
			list.add(zuowen);
			
			}
		c.close();
		db.close();
		return list;
		
	}
	//查看该新闻是否被收藏
	public Boolean findCollection4(String biaoti){
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from VSNews where biaoti = ?", new String[]{biaoti});
		// Any matching row counts as collected.
		if(c.getCount()>0){
			c.close();
			db.close();
			return true;
		}else {
			c.close();
			db.close();
			return false;
		}
		
	}
}
