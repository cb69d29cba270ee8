/*
 * Connects a VSsublistActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. For eight of those views it also installs a debounced
 * click listener that calls target.onViewClicked with the tapped view. References to those eight
 * views are kept so unbind can detach their listeners. unbind clears every field the constructor
 * filled, drops the target, and can succeed only once per binding.
 */
package kaixin1.yinyue2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Binds the activity's view fields by id and wires its click handlers. unbind() undoes both.
 */
public class VSsublistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private VSsublistActivity target;

  /**
   * This field and the seven like it each hold a clickable view, so unbind can remove its listener
   * after the activity's own field is cleared.
   */
  private View ivBackView;

  private View btnFavoriteAlbumView;

  private View ivPreView;

  private View ivPlayView;

  private View ivNextView;

  private View ivPlayIconView;

  private View tvPlayTitleView;

  private View subtvPlayTime4View;

  public VSsublistActivity_ViewBinding(VSsublistActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VSsublistActivity_ViewBinding(final VSsublistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the quoted text names the
    // field in that error. A layout change therefore fails here rather than leaving a null field.
    target.ivAlbumBackground = Utils.findRequiredViewAsType(source, R.id.iv_album_background, "field 'ivAlbumBackground'", ImageView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Looked up as a plain View first and then cast, so the same reference can both fill the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All eight listeners call the same onViewClicked, which has to tell the views apart by id.
    // DebouncingOnClickListener ignores further taps until the re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views get no listener, so they need no stored reference for unbind.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.tvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'tvAlbumTitle'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.btnDownloadAll = Utils.findRequiredViewAsType(source, R.id.btn_download_all, "field 'btnDownloadAll'", ImageView.class);
    target.btnPlayAll = Utils.findRequiredViewAsType(source, R.id.btn_play_all, "field 'btnPlayAll'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_favorite_album, "field 'btnFavoriteAlbum' and method 'onViewClicked'");
    target.btnFavoriteAlbum = Utils.castView(view, R.id.btn_favorite_album, "field 'btnFavoriteAlbum'", TextView.class);
    btnFavoriteAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", LinearLayout.class);
    target.subListView1 = Utils.findRequiredViewAsType(source, R.id.subListView1, "field 'subListView1'", ListView.class);
    target.subivAlbumImg = Utils.findRequiredViewAsType(source, R.id.subiv_album_img, "field 'subivAlbumImg'", NetworkImageView.class);
    target.mscrollView1 = Utils.findRequiredViewAsType(source, R.id.mscrollView1, "field 'mscrollView1'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon' and method 'onViewClicked'");
    target.ivPlayIcon = Utils.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    ivPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and time labels are clickable too and go to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_play_title, "field 'tvPlayTitle' and method 'onViewClicked'");
    target.tvPlayTitle = Utils.castView(view, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    tvPlayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtv_play_time, "field 'subtvPlayTime4' and method 'onViewClicked'");
    target.subtvPlayTime4 = Utils.castView(view, R.id.subtv_play_time, "field 'subtvPlayTime4'", TextView.class);
    subtvPlayTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlController = Utils.findRequiredViewAsType(source, R.id.rl_controller, "field 'rlController'", RelativeLayout.class);
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target is nulled.
    VSsublistActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds these views; code that reads them after
    // unbind sees null.
    target.ivAlbumBackground = null;
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.tvNavTitle = null;
    target.tvAlbumTitle = null;
    target.tvPlayCount = null;
    target.btnDownloadAll = null;
    target.btnPlayAll = null;
    target.tvAlbumCount = null;
    target.btnFavoriteAlbum = null;
    target.btnGroup = null;
    target.subListView1 = null;
    target.subivAlbumImg = null;
    target.mscrollView1 = null;
    target.ivPre = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivPlayIcon = null;
    target.tvPlayTitle = null;
    target.subtvPlayTime4 = null;
    target.rlController = null;
    target.playProgress = null;

    // Removing the listeners releases the anonymous listeners, each of which captures the target
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFavoriteAlbumView.setOnClickListener(null);
    btnFavoriteAlbumView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlayIconView.setOnClickListener(null);
    ivPlayIconView = null;
    tvPlayTitleView.setOnClickListener(null);
    tvPlayTitleView = null;
    subtvPlayTime4View.setOnClickListener(null);
    subtvPlayTime4View = null;
  }
}
