/*
 * Adds no behaviour of its own; it exposes only the plain and XML-attribute constructors of its
 * parent.
 */
package kaixin1.yinyue2.circle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 迷你播放条里的小圆形封面，旋转行为同Vrotatecircleimageview。
 */
public class Vsubrotatecircleimageview extends Vrotatecircleimageview {
    public Vsubrotatecircleimageview(Context context) {
        super(context);
    }

    public Vsubrotatecircleimageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
