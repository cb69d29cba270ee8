/*
 * Makes a button that can be dragged around its parent and still be clicked. It tracks raw screen
 * coordinates from the touch events. Until the finger moves past the touch slop, every event goes
 * to Button as usual, so pressed state and clicks work. After that, it sends Button one synthetic
 * cancel, then handles the remaining moves and the release itself. Each move shifts the view by
 * the finger's delta, held inside the parent's bounds.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

/**
 * 悬浮按钮：按住可在父布局内拖动，轻点时照常触发点击。
 */
public class DraggingButton extends Button {

    private float mDownX4, mDownY4;
    private float mLastX4, mLastY4;
    private boolean mDragging4;
    private final int mTouchSlop4;

    public DraggingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is scaled for screen density. Movement up to this distance still counts as a
        // tap.
        mTouchSlop4 = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger.
                // View-local coordinates would shift after every move and feed the motion back
                // into itself.
                mDownX4 = mLastX4 = event.getRawX();
                mDownY4 = mLastY4 = event.getRawY();
                mDragging4 = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                // Each axis is compared separately against the down point, not the last point. So
                // slow drift that adds up past the slop also starts a drag.
                if (!mDragging4 && (Math.abs(x - mDownX4) > mTouchSlop4 || Math.abs(y - mDownY4) > mTouchSlop4)) {
                    mDragging4 = true;
                    // 开始拖动：让按钮取消按下状态，抬起时不再算作点击
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging4) {
                    moveBy4(x - mLastX4, y - mLastY4);
                }
                // These are updated on every move, even before dragging starts, so the first drag
                // step is measured from the previous event rather than from the down point.
                mLastX4 = x;
                mLastY4 = y;
                if (mDragging4) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging4) {
                    mDragging4 = false;
                    // Consuming the up keeps Button from firing a click after a drag.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    // 平移，限制在父布局范围内
    private void moveBy4(float dx, float dy) {
        float nx = getX() + dx;
        float ny = getY() + dy;
        // When the parent is not a View, the position is not limited.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Example: parent width 1080 and button width 200 give x from 0 to 880. If the parent
            // is narrower than the button, max pins x at 0.
            nx = Math.max(0, Math.min(nx, parent.getWidth() - getWidth()));
            ny = Math.max(0, Math.min(ny, parent.getHeight() - getHeight()));
        }
        setX(nx);
        setY(ny);
    }
}
