/*
 * Returns two animators that grow a view's scaleX and scaleY from a start factor to full size,
 * half size by default, leaving the caller to run them.
 */
package kaixin1.yinyue2.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class VSScaleInAnimation implements VSBaseAnimation {

    private static final float DEFAULT_SCALE_FROM = .5f;
    private final float mFrom;

    public VSScaleInAnimation() {
        this(DEFAULT_SCALE_FROM);
    }

    public VSScaleInAnimation(float from) {
        mFrom = from;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        };
    }
}
