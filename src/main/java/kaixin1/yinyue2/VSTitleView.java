/*
 * Centred title label that carries an index and switches its text colour between the accent colour
 * and grey; it starts unselected.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 网页顶栏的标题按钮：记住自己的序号，选中时换成主题色。
 */
public class VSTitleView extends TextView {

    private int mIndex4;

    public VSTitleView(Context context) {
        super(context);
        init4();
    }

    private void init4() {
        setGravity(Gravity.CENTER);
        setSelectedState4(0);
    }

    public int getIndex() {
        return mIndex4;
    }

    public void setIndex(int index) {
        mIndex4 = index;
    }

    /**
     * 1 = selected (accent colour), 0 = not selected (grey).
     */
    public void setSelectedState4(int state) {
        // Only 1 selects; any other value, including 0, gives the opaque grey 0xFF666666.
        if (state == 1) {
            setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            setTextColor(0xFF666666);
        }
    }
}
