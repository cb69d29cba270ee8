/*
 * Binds the main activity's eight annotated view fields. The constructor looks up each view by id
 * in the source view, checks its type and assigns it to the target's field. unbind() sets those
 * fields back to null and drops the target, and calling it a second time throws
 * IllegalStateException.
 */
package kaixin1.yinyue2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin1.yinyue2.widget.VSFakeBoldTextView;
import kaixin1.yinyue2.widget.VSFlowLayout;

public class VSFirstImplementionsActivity_ViewBinding implements Unbinder{
	private VSFirstImplementionsActivity target;

	@UiThread
	public VSFirstImplementionsActivity_ViewBinding(VSFirstImplementionsActivity target) {
		// Uses the window's decor view, so the lookup covers the activity's whole layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VSFirstImplementionsActivity_ViewBinding(VSFirstImplementionsActivity target, View source) {
		this.target = target;

		// The field description goes into Butter Knife's error message when a view is missing or
		// has the wrong type.
		target.firstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'firstContent'", LinearLayout.class);
		target.searchHeaderImage = Utils.findRequiredViewAsType(source, R.id.search_header_image, "field 'searchHeaderImage'", ImageView.class);
		target.searchHeaderTv = Utils.findRequiredViewAsType(source, R.id.search_header_tv, "field 'searchHeaderTv'", EditText.class);
		target.headerBackImage = Utils.findRequiredViewAsType(source, R.id.header_back_image, "field 'headerBackImage'", ImageView.class);
		target.headerCancelTv = Utils.findRequiredViewAsType(source, R.id.header_cancel_tv, "field 'headerCancelTv'", VSFakeBoldTextView.class);
		target.searchDeleteHistory = Utils.findRequiredViewAsType(source, R.id.search_delete_history, "field 'searchDeleteHistory'", ImageView.class);
		target.mSearchListLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchListLayout'", LinearLayout.class);
		target.mSearchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'mSearchHistoryFl'", VSFlowLayout.class);

	}

	@Override
	public void unbind() {
		VSFirstImplementionsActivity target = this.target;
		// Makes unbind single-use: after the first call the target is null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields are nulled, through the local copy, so the guard
		// above fires on any second call.
		this.target = null;

		target.firstContent = null;
		target.searchHeaderImage = null;
		target.searchHeaderTv = null;
		target.headerBackImage = null;
		target.headerCancelTv = null;
		target.searchDeleteHistory = null;
		target.mSearchListLayout = null;
		target.mSearchHistoryFl = null;
	}

}
