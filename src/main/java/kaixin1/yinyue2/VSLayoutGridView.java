/*
 * LinearLayout subclass that keeps the Context it was created with and declares a callback
 * interface through which a host supplies the row layout, the list data and a caption text, and
 * handles item clicks. Each constructor delegates to the next one, so all of them end in the
 * three-argument constructor.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class VSLayoutGridView extends LinearLayout {
    private NetworkImageView mimageview;
    private TextView mtextview;
    private GridView mgridview;
    private View view;
    private ImageLoader imageLoader4;

    private setgridlayoutlister4 msetgridlayoutlister;

    private Context mcontext4;

    public VSLayoutGridView(Context context) {
        this(context, null);
    }

    public VSLayoutGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSLayoutGridView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        mcontext4 = context;
    }

    /**
     * An implementation hands back a layout id, a list of HashMap rows and the caption string, and
     * receives the clicked position; the view keeps one such implementation in
     * msetgridlayoutlister.
     */
    public static interface setgridlayoutlister4 {
        //listview布局
        int getlayout();
        //返回listview数据集
        ArrayList<HashMap> gethashmapdata();
        //返回listview上的数据
        String gettextviewdata();
        //listview单击事件
        void onclick(int position);
    }

}
