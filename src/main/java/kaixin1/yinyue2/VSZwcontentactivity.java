/*
 * Displays one article handed in as the Serializable extra "VZuowen" and lets the user star or
 * unstar it. onCreate sets the star from VSDetailNewsDao using the title, then asks VZuowenLab.get
 * for the article text. The callback packs the response into a message so that handler updates the
 * views, showing the first parsed entry's content under the title from the extra. A failure only
 * hides the spinner. ToDBC is a standalone full-width to half-width converter.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.mdoel.VZuowenLab;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSZwcontentactivity extends Activity {
    private TextView mtextview;
    private static final int MSG_IS_OK = 1;//解析数据
    private static final int MSG_IS_FAIL = 0;
    private int shcang_state=0;
    private TextView m_title;
    private   VSNewsDBHelper db;  /** 数据库帮助类*/
    private Button btn_shouchang4;
    private  VZuowen zuowen;//用来区分
    private VSDetailNewsDao mDetailNewsDao;//用来操作数据库
    private ProgressBar loading4;
    private  VZuowen mzuowen4=new VZuowen();
    /**
     * Only a success message makes the title and body visible; both paths hide the spinner.
     */
    private  Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {

            Object result=msg.obj;
            if (msg.what==MSG_IS_OK){
                //获取数据
                ArrayList<VZuowen> mlist=VSreadjson.getzwlist4(result.toString());
                // The parsed list needs at least one entry; only the first entry's content is
                // shown, while the title comes from the intent extra, not the response.
                mtextview.setText(Html.fromHtml(mlist.get(0).getContent()));
                m_title.setText(Html.fromHtml(zuowen.getBiaoti4()));
                m_title.setVisibility(View.VISIBLE);
                mtextview.setVisibility(View.VISIBLE);
                loading4.setVisibility(View.GONE);
            }
            if (msg.what==MSG_IS_FAIL){
                loading4.setVisibility(View.GONE);
            }
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwcontentactivity);
        mtextview=findViewById(R.id.tv_content);
        loading4=findViewById(R.id.loading);
        m_title=findViewById(R.id.m_title);
        btn_shouchang4=findViewById(R.id.btn_shouchang);//收藏
        mtextview.setMovementMethod(ScrollingMovementMethod.getInstance());
             // The screen depends on this extra; every later step reads its title.
             zuowen=(VZuowen) getIntent().getSerializableExtra("VZuowen");
            mDetailNewsDao=new VSDetailNewsDao(getApplicationContext());//调用数据库
            // The title is the key for the favorites table in the lookup, the delete and the
            // initial star state.
            if(mDetailNewsDao.findCollection4(zuowen.getBiaoti4())){
                //当前数据表的中是否存在是否存在
                btn_shouchang4.setBackgroundResource(R.drawable.btn_star_big_on_selected);
            }else {
                btn_shouchang4.setBackgroundResource(R.drawable.btn_star_big_off);
            }

            VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("VSsublistActivity", "onResponse: "+result);
                    // Results go through handler so the views are changed inside handleMessage on
                    // the main thread, where handler was created.
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFail() {
                    handler.sendEmptyMessage(MSG_IS_FAIL);
                }
            },  zuowen.getBiaoti4(),zuowen.getNianji(),"",0,true);
            btn_shouchang4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read from the database on every click rather than cached, so
                    // the star follows the table even if it changed elsewhere.
                    if (mDetailNewsDao.findCollection4(zuowen.getBiaoti4())){
                        //查询到数据
                        mDetailNewsDao.del(zuowen.getBiaoti4());
                        Toast.makeText(getApplicationContext(),
                                "取消收藏",Toast.LENGTH_LONG).show();
                        btn_shouchang4.setBackgroundResource(R.drawable.btn_star_big_off);
                    }else{
                        Toast.makeText(getApplicationContext(),
                                "收藏成功",Toast.LENGTH_LONG).show();
                        mDetailNewsDao.insertDetailNews4( zuowen);
                        btn_shouchang4.setBackgroundResource(R.drawable.btn_star_big_on_selected);

                    }

                }
            });



    }


    /**
     * 全角转半角的方法
     * @param input  String.
     * @return  String.
     */
    public static String ToDBC(String input) {
        // 12288 is the full-width space, mapped to an ASCII space; chars 65281 to 65374 move down
        // by 65248 into ASCII 33 to 126, e.g. full-width A (65313) becomes 65, 'A', and all other
        // chars are kept.
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280&& c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
