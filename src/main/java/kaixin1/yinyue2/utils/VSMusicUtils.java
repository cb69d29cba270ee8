/*
 * Holds a shared static list of items and offers helpers to fill it, to filter parsed records by
 * category, and to create a directory.
 */
package kaixin1.yinyue2.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.VSDetailTingShu;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSMusicUtils {

    /**
     * Static, so every instance and caller shares one list; initMusicList appends to it while
     * SetMusicList replaces its contents.
     */
    public static List<tingshulist> sMusicList4 = new ArrayList<tingshulist>();

    public void initMusicList(Context context) {
        mDetailTingShu4 = new VSDetailTingShu(context);


        sMusicList4.addAll(mDetailTingShu4.findallSelected());
    }

    private VSDetailTingShu mDetailTingShu4;

    public static void SetMusicList(List<tingshulist> Data) {
        sMusicList4.clear();
        sMusicList4.addAll(Data);

    }

    //获取所有数据
    protected static ArrayList getAllDatas(String paths, int mcategory) {
        ArrayList<VMusicItem> mMusicItem = new ArrayList<VMusicItem>();

        List<VSMlist> templist = new ArrayList<VSMlist>();
        List<VMusicItem> templist1 = new ArrayList<VMusicItem>();

        // Keeps only records whose Wcategory equals mcategory and converts each one through
        // VMusicItem.frommlist4; no match gives an empty list.
        List<VSMlist> mlist1 = new VSreadjson().getMlist(paths, 0);
        for (int i = 0; i < mlist1.size(); i ++) {

            if (mlist1.get(i).getWcategory() == mcategory) {

                //获取Mlist存入VMusicItem
                mMusicItem.add(VMusicItem.frommlist4(mlist1.get(i)));

            }


        }

        return mMusicItem;

    }

    /**
     * Returns dir when it already exists or when one of up to five mkdirs attempts succeeds, and
     * null after five failures.
     */
    public static String mkdir(String dir) {

        File f = new File(dir);
        if (!f.exists()) {
            for (int i = 0; i < 5; i++) {
                if (f.mkdirs()) {
                    return dir;
                }
            }
            return null;
        }
        return dir;
    }

}
