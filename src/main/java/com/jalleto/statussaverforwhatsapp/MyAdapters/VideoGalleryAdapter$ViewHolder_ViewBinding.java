/*
 * Fills the five ImageView fields of a VideoGalleryAdapter row holder from its row view, and
 * clears them again. The constructor looks up each view by layout id. unbind nulls the fields and
 * drops the holder, so a second unbind throws.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.R;

public class VideoGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoGalleryAdapter.ViewHolder holder;

  public VideoGalleryAdapter$ViewHolder_ViewBinding(VideoGalleryAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mVideoLogo = Utils.findRequiredViewAsType(source, R.id.mVideo_Logo, "field 'mVideoLogo'", ImageView.class);
    holder.mVideoShare = Utils.findRequiredViewAsType(source, R.id.mVideo_Share, "field 'mVideoShare'", ImageView.class);
    // The field mVideo_view is filled from the view with id mStatus_view.
    holder.mVideo_view = Utils.findRequiredViewAsType(source, R.id.mStatus_view, "field 'mVideo_view'", ImageView.class);
    holder.mVideoDelete = Utils.findRequiredViewAsType(source, R.id.mVideo_delete, "field 'mVideoDelete'", ImageView.class);
    holder.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideo_Player, "field 'mVideoPlayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoGalleryAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mVideoLogo = null;
    holder.mVideoShare = null;
    holder.mVideo_view = null;
    holder.mVideoDelete = null;
    holder.mVideoPlayer = null;
  }
}
