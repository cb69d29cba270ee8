/*
 * Both constructors, for code and for XML inflation, switch the paint to fake bold once the
 * superclass has set it up.
 */
package kaixin1.yinyue2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用画笔伪粗体显示的TextView（比bold字体细一些）。
 */
public class VSFakeBoldTextView extends TextView {
    public VSFakeBoldTextView(Context context) {
        super(context);
        getPaint().setFakeBoldText(true);
    }

    public VSFakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
