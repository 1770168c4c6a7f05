/*
 * Fills the five ImageView fields of a VideoAdapter row holder from its row view, and clears them
 * again. The constructor looks up each view by its layout id and stores it in the holder. unbind
 * nulls those fields and drops the holder, so calling unbind a second time throws.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoAdapter.ViewHolder holder;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row, or if its view is not an ImageView;
    // the quoted field name goes into that error.
    holder.mVideoLogo = Utils.findRequiredViewAsType(source, R.id.mVideo_Logo, "field 'mVideoLogo'", ImageView.class);
    holder.mVideoShare = Utils.findRequiredViewAsType(source, R.id.mVideo_Share, "field 'mVideoShare'", ImageView.class);
    holder.mVideoWhatsapp = Utils.findRequiredViewAsType(source, R.id.mImgWhatsapp, "field 'mVideoWhatsapp'", ImageView.class);
    holder.mVideoSaver = Utils.findRequiredViewAsType(source, R.id.mVideoStatus, "field 'mVideoSaver'", ImageView.class);
    holder.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideo_Player, "field 'mVideoPlayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mVideoLogo = null;
    holder.mVideoShare = null;
    holder.mVideoWhatsapp = null;
    holder.mVideoSaver = null;
    holder.mVideoPlayer = null;
  }
}
