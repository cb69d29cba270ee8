/*
 * Single-line TextView whose text scrolls as a marquee that repeats without limit.
 */
package kaixin1.yinyue2.circle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯标题：始终当作有焦点，所以文字一直滚动。
 */
public class VFocusTextView extends TextView {
    public VFocusTextView(Context context) {
        super(context);
        init4();
    }

    public VFocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init4();
    }

    private void init4() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused or selected, so always reporting focus keeps
        // the text scrolling without real focus.
        return true;
    }
}
