/*
 * Turns JSON text into lists of the app's model objects. The two static methods take a JSON array
 * string and copy each element's fields into a new model. The four instance methods open an asset
 * file by path through the application context's AssetManager and read it with readInputStream.
 * They then walk the root object's "list" array and keep entries that match a category, a grade,
 * or the grade of a given cateid. Each method catches its parse and I/O exceptions, prints the
 * stack trace and returns whatever it has built so far, which may be empty.
 */
package kaixin1.yinyue2.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.serializable.tingshulist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VSreadjson {


    private Context mcontext4;
    public VSreadjson() {

    }

    //文章资源
    public static ArrayList<VZuowen> getzwlist4(String res){
        ArrayList<VZuowen> mzwList=new ArrayList<VZuowen>();

        try{

            // Text that is not a JSON array throws here, so the list comes back empty.
            JSONArray jsonarray=new JSONArray(res);
            int length=jsonarray.length();
            for(int i=0;i<length;i++){
                // A non-object element throws and ends the loop, but entries already added stay in
                // the returned list.
                JSONObject jsonObject=jsonarray.getJSONObject(i);//第i个对象

                // optString gives an empty string for a missing key, so an incomplete element
                // still produces a VZuowen rather than failing.
                String biaoti=jsonObject.optString("biaoti");//标题
                String fenlei=jsonObject.optString("fenlei");//分类
                String zishu=jsonObject.optString("zishu");//字数
                String VZuowen1=jsonObject.optString("VZuowen");//VZuowen地址
                String nianji=jsonObject.optString("nianji");//年级
                String content=jsonObject.optString("content");//内容

                VZuowen list=new VZuowen();

                list.setBiaoti4(biaoti);
                list.setFenlei4(fenlei);
                list.setZishu4(zishu);
                list.setZuowen(VZuowen1);
                list.setNianji(nianji);
                list.setContent(content);

                mzwList.add(list);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
        return mzwList;
    }

    //听书资源
    public static ArrayList<tingshulist> gettingshulist4(String res){
        ArrayList<tingshulist> mzwList=new ArrayList<tingshulist>();

        try{

            JSONArray jsonarray=new JSONArray(res);
            int length=jsonarray.length();
            for(int i=0;i<length;i++){
                JSONObject jsonObject=jsonarray.getJSONObject(i);//第i个对象

                String firstfenlei=jsonObject.optString("firstfenlei");//一级分类
                String secondfenlei=jsonObject.optString("secondfenlei");//二级分类
                String threefenlei=jsonObject.optString("threefenlei");//三级分类
                String content=jsonObject.optString("content");//标题
                String dianzhan=jsonObject.optString("dianzhan");//点赞标签
                String shijian=jsonObject.optString("shijian");//上传时间
                String yinpin=jsonObject.optString("yinpin");//音频
                String miaoshu=jsonObject.optString("miaoshu");//描述
                String renshu=jsonObject.optString("renshu");//收听人数
                String threeshijian=jsonObject.optString("threeshijian");//时间
                String tupian=jsonObject.optString("tupian");//图片
                String xiangqing=jsonObject.optString("xiangqing");//详情
                String guanjianzi=jsonObject.optString("guanjianzi");//关键字
                // optInt yields 0 when fenye is absent or cannot be read as a number.
                int fenye=jsonObject.optInt("fenye");
                tingshulist list=new tingshulist();
                list.setTupian(tupian);
                list.setShijian(shijian);
                list.setMiaoshu(miaoshu);
                list.setContent(content);
                list.setDianzhan(dianzhan);
                list.setFirstfenlei4(firstfenlei);
                list.setRenshu(renshu);
                list.setSecondfenlei4(secondfenlei);
                list.setThreefenlei(threefenlei);
                list.setThreeshijian4(threeshijian);
                list.setYinpin(yinpin);
                list.setGuanjianzi(guanjianzi);
                list.setXiangqing(xiangqing);
                list.setFenye(fenye);
                mzwList.add(list);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
        return mzwList;
    }


    //获取mlist分类
    public List<VSMlist> getMlist(String method,int mfenlei){
        // method is an asset path. A missing file throws IOException and the empty list is
        // returned. readInputStream closes the stream.
        AssetManager assetManager = VSApplicationController.getContext().getAssets();
        List<VSMlist> mlist=new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open(method);
            String res = readInputStream(inputStream);
            // The asset must hold an object with a "list" array; any other shape throws
            // JSONException and the list stays empty.
            JSONObject root = new JSONObject(res);
            JSONArray jsonarray = root.getJSONArray("list");
            int len = jsonarray.length();

            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                // Unlike the static parsers, getInt and getString throw on a missing or mistyped
                // key, so one bad entry stops the scan and only earlier matches are returned.
                int indexid = jsonObject.getInt("indexid");//列表id
                int fenlei = jsonObject.getInt("fenlei");//分类
                int wcategory = jsonObject.getInt("wcategory");//分级
                String downurl = jsonObject.getString("downurl");//下载地址
                String images = jsonObject.getString("images");//地址
                String name = jsonObject.getString("name");//名字
                int cateid = jsonObject.getInt("cateid");//分类id

                VSMlist list = new VSMlist();

                list.setIndexid(indexid);
                list.setFenlei4(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);

                // For example, with mfenlei 2 and entries whose fenlei values are 1, 2, 2, the two
                // later entries are returned in file order.
                if (fenlei==mfenlei){
                    mlist.add(list);

                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return mlist;
    }



    //获取wcategory分类
    public List<VSMlist> getwcatelist(String method,int mwcategory){
        AssetManager assetManager = VSApplicationController.getContext().getAssets();
        List<VSMlist> mlist=new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open(method);
            String res = readInputStream(inputStream);
            JSONObject root = new JSONObject(res);
            JSONArray jsonarray = root.getJSONArray("list");
            int len = jsonarray.length();

            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");//列表id
                int fenlei = jsonObject.getInt("fenlei");//分类
                int wcategory = jsonObject.getInt("wcategory");//分级
                String downurl = jsonObject.getString("downurl");//下载地址
                String images = jsonObject.getString("images");//地址
                String name = jsonObject.getString("name");//名字
                int cateid = jsonObject.getInt("cateid");//分类id

                VSMlist list = new VSMlist();

                list.setIndexid(indexid);
                list.setFenlei4(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);

                // This is the same scan as getMlist but matched on wcategory. With mwcategory 3
                // and wcategory values 3, 1, 3, the first and third entries are kept.
                if (wcategory==mwcategory){
                    mlist.add(list);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return mlist;
    }






    //匹配视频资源
    public List<VSMlist> getvbarlist(int mcateid,String method){
        AssetManager assetManager = VSApplicationController.getContext().getAssets();//获取assets资源管理器
        List<VSMlist> mlist=new ArrayList<>();
        try {
            InputStream inputStream = assetManager.open(method);//打开assets中的文件
            String res = readInputStream(inputStream);//获取文件的字符串
            JSONObject root = new JSONObject(res);
            JSONArray jsonarray = root.getJSONArray("list");
            int len = jsonarray.length();
            // -1 stays if no entry has cateid mcateid, and then only entries whose wcategory is -1
            // can match. With duplicate cateids, the first one found sets the grade.
            int mwcategory=-1;
            for(int i=0;i<len;i++){
                JSONObject jsonObject=jsonarray.getJSONObject(i);//第i个对象
                int cateid=jsonObject.getInt("cateid");//分类id
                if (cateid==mcateid){
                    mwcategory=jsonObject.getInt("wcategory");//分级
                    break;
                }
            }
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");//列表id
                int fenlei = jsonObject.getInt("fenlei");//分类
                int wcategory = jsonObject.getInt("wcategory");//分级
                String downurl = jsonObject.getString("downurl");//下载地址
                String images = jsonObject.getString("images");//地址
                String name = jsonObject.getString("name");//名字
                int cateid = jsonObject.getInt("cateid");//分类id

                VSMlist list = new VSMlist();

                list.setIndexid(indexid);
                list.setFenlei4(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);

                // For example, if mcateid 7 sits at wcategory 3, every entry of grade 3 with a
                // positive cateid is returned, entry 7 included. Entries with a cateid of 0 or
                // below are never kept.
                if(mwcategory==wcategory&&cateid>0){
                    mlist.add(list);
                }

            }

            // Returning inside the try gives the same list as the fallback return after a caught
            // exception.
            return mlist;
        }catch (JSONException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return mlist;
    }


    //排除视频资源
    public List<VSMlist> writevbarlist(int mcateid,String method){
        AssetManager assetManager = VSApplicationController.getContext().getAssets();//获取assets资源管理器
        List<VSMlist> mlist=new ArrayList<>();
        try {
            InputStream inputStream = assetManager.open(method);//打开assets中的文件
            String res = readInputStream(inputStream);//获取文件的字符串
            JSONObject root = new JSONObject(res);
            JSONArray jsonarray = root.getJSONArray("list");
            int len = jsonarray.length();
            // Same two passes and filter as getvbarlist, but the mcateid entry itself is left out.
            int mwcategory=-1;
            for(int i=0;i<len;i++){
                JSONObject jsonObject=jsonarray.getJSONObject(i);//第i个对象
                int cateid=jsonObject.getInt("cateid");//分类id
                if (cateid==mcateid){
                    mwcategory=jsonObject.getInt("wcategory");//分级
                    break;
                }
            }
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                int indexid = jsonObject.getInt("indexid");//列表id
                int fenlei = jsonObject.getInt("fenlei");//分类
                int wcategory = jsonObject.getInt("wcategory");//分级
                String downurl = jsonObject.getString("downurl");//下载地址
                String images = jsonObject.getString("images");//地址
                String name = jsonObject.getString("name");//名字
                int cateid = jsonObject.getInt("cateid");//分类id

                VSMlist list = new VSMlist();

                list.setIndexid(indexid);
                list.setFenlei4(fenlei);
                list.setWcategory(wcategory);
                list.setDownurl(downurl);
                list.setImages(images);
                list.setName(name);
                list.setCateid(cateid);

                // With mcateid 7 in grade 3, this keeps the other grade-3 entries with positive
                // cateids. It also drops every entry that repeats cateid 7.
                if(mwcategory==wcategory&&cateid>0&&cateid!=mcateid){
                    mlist.add(list);
                }

            }

            return mlist;
        }catch (JSONException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return mlist;
    }


    //将输入流转换为字符串
    public String readInputStream(InputStream in){
        // With no charset given, InputStreamReader decodes with the platform default charset.
        BufferedReader reader=new BufferedReader(new InputStreamReader(in));
        StringBuilder sb=new StringBuilder();
        String line;
        try {
            while ((line=reader.readLine())!=null){
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                sb.append(line);//逐行追加读取到的内容
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try{
                // Closing the BufferedReader also closes the wrapped InputStreamReader and the
                // asset stream, so callers need not close it.
                reader.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        // If reading fails partway, the text read so far is returned and then fails or parses as
        // the callers' JSON allows.
        return sb.toString();//将输入流转换为字符串
    }


}
