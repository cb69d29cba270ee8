/*
 * A LinearLayout that stores the context it was built with and holds one string callback, which a
 * caller registers through setoneditsearchlister.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kaixin1.yinyue2.fragment.VSOGridViewAdapter;

public class VSTuiJView extends LinearLayout {
    private TextView mtextview;
    private VSMyGridView mmygridview;
    private Context mcontext4;

    /**
     * This constructor and the two-argument one both delegate to the three-argument constructor,
     * so mcontext4 is set whichever constructor the inflater calls.
     */
    public VSTuiJView(Context context) {
        this(context, null);
    }
    private VSOGridViewAdapter oadapter;
    public VSTuiJView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSTuiJView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mcontext4 = context;
    }
    private AdapterView.OnItemClickListener monitemclicklistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };
    private seteditsearchlister4 mseteditsearchlister;
    /**
     * A callback that takes one string; setoneditsearchlister replaces any listener set before it
     * and also accepts null.
     */
    public interface  seteditsearchlister4{
        void onclick(String str);
    }
    public void setoneditsearchlister(seteditsearchlister4 listener){
        mseteditsearchlister = listener;
    }
}
