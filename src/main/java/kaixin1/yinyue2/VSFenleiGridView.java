/*
 * A LinearLayout that only keeps its context and a grid listener set from outside. All three
 * constructors chain down to the three-argument one, which is the one that stores the context.
 * Measuring is left entirely to LinearLayout.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class VSFenleiGridView extends LinearLayout {
	private VSLayoutGridView.setgridlayoutlister4 msetgridlayoutlister;
	private Context mcontext4;
	private View view;
	private TextView mtextview;
	private NetworkImageView mimageview;
	private GridView mgridview;
	private ImageLoader imageLoader4;

	/**
	 * Callback contract: it supplies a list of HashMap rows, a layout id and a text, and it
	 * receives clicks by integer index.
	 */
	public interface setgridlayoutlister4{
		 public abstract ArrayList<HashMap> gethashmapdata();
		 public abstract int getlayout();
	     public abstract String gettextviewdata();
	     public abstract void onclick(int i);

	}
	
	/**
	 * The one- and two-argument forms pass null attributes and style 0, so every creation path
	 * stores the context in the same place.
	 */
	public VSFenleiGridView(Context context) {
		this(context, null);
	}

	public VSFenleiGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public VSFenleiGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mcontext4 = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Adds nothing to LinearLayout's own measuring.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	/**
	 * Takes the interface declared in VSLayoutGridView, not the one nested here, and replaces any
	 * listener set earlier.
	 */
	public void setongridlayoutlister(VSLayoutGridView.setgridlayoutlister4 listener) {
		this.msetgridlayoutlister = listener;
	}
}
