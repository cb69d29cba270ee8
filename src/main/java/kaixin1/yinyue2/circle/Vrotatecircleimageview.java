/*
 * ImageView that clips its drawing to a centred circle and spins itself with one reusable
 * ObjectAnimator. startrotate4 creates or resumes the animator, and stoprotate4 pauses it at the
 * current angle. Detaching from the window cancels and discards it.
 */
package kaixin1.yinyue2.circle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 圆形封面，开始后不停旋转（播放时转，暂停时停）。
 */
public class Vrotatecircleimageview extends ImageView {
    /**
     * Reused for every frame so onDraw does not allocate.
     */
    private final Path mClipPath4 = new Path();
    private ObjectAnimator mRotateAnimator4;

    public Vrotatecircleimageview(Context context) {
        super(context);
    }

    public Vrotatecircleimageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Vrotatecircleimageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 裁成圆形再画图片
        mClipPath4.reset();
        // The radius is half the shorter side: a 200x150 view clips to a circle centred at (100,
        // 75) with radius 75.
        mClipPath4.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to this image, leaving the canvas unclipped for later
        // drawing.
        canvas.save();
        canvas.clipPath(mClipPath4);
        super.onDraw(canvas);
        canvas.restore();
    }

    //开始旋转，暂停过的从原角度继续
    public void startrotate4() {
        if (mRotateAnimator4 == null) {
            mRotateAnimator4 = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f);
            // One turn per 20000 ms at constant speed, that is 18 degrees a second, repeated
            // forever.
            mRotateAnimator4.setDuration(20000);
            mRotateAnimator4.setInterpolator(new LinearInterpolator());
            mRotateAnimator4.setRepeatCount(ValueAnimator.INFINITE);
            mRotateAnimator4.start();
        } else if (mRotateAnimator4.isPaused()) {
            mRotateAnimator4.resume();
        } else if (!mRotateAnimator4.isStarted()) {
            mRotateAnimator4.start();
        }
    }

    //停止旋转，停在当前角度
    public void stoprotate4() {
        if (mRotateAnimator4 != null && mRotateAnimator4.isStarted()) {
            mRotateAnimator4.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRotateAnimator4 != null) {
            // Dropping the animator means the next startrotate4 builds a new one that starts again
            // from 0 degrees.
            mRotateAnimator4.cancel();
            mRotateAnimator4 = null;
        }
        super.onDetachedFromWindow();
    }
}
