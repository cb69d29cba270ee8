/*
 * Declares how an animation supplies its Animator array for a view.
 */
package kaixin1.yinyue2.fragment;

import android.animation.Animator;
import android.view.View;

public interface VSBaseAnimation {
	Animator[] getAnimators(View view);
}
