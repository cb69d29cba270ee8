/*
 * Connects the activity's view fields to views found by id under a root view, and later
 * disconnects them. Construction fills all nine fields in one pass; unbind releases them once, and
 * a second unbind throws.
 */
package kaixin1.yinyue2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaixin1.yinyue2.circle.Vrotatecircleimageview;

public class VSAudioPlayerActivity_ViewBinding implements Unbinder {
  private VSAudioPlayerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below cannot find their ids.
   */
  public VSAudioPlayerActivity_ViewBinding(VSAudioPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VSAudioPlayerActivity_ViewBinding(VSAudioPlayerActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent under source or the
    // view has a different type.
    target.mVisualEffect = Utils.findRequiredViewAsType(source, R.id.iv_visual_effect, "field 'mVisualEffect'", ImageView.class);
    target.mArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mArtist'", TextView.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mPlayTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'mAudio'", SeekBar.class);
    target.mPlayMode = Utils.findRequiredViewAsType(source, R.id.btn_play_mode, "field 'mPlayMode'", Button.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlay'", Button.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
    target.mrotateImageView4 = Utils.findRequiredViewAsType(source, R.id.mrotateImageView, "field 'mrotateImageView4'", Vrotatecircleimageview.class);
  }

  @Override
  public void unbind() {
    VSAudioPlayerActivity target = this.target;
    // Because the first call sets target to null, any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding references to these views after
    // unbinding.
    target.mVisualEffect = null;
    target.mArtist = null;
    target.mPlayTime = null;
    target.mAudio = null;
    target.mPlayMode = null;
    target.mPre = null;
    target.mPlay = null;
    target.mNext = null;
    target.mrotateImageView4 = null;
  }
}
