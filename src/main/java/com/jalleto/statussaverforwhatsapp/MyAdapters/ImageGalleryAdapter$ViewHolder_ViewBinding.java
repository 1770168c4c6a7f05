/*
 * Binds the five ImageView fields of an ImageGalleryAdapter.ViewHolder to views in its row, and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind. unbind nulls the
 * holder reference before the fields, so a second call throws.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.R;

public class ImageGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImageGalleryAdapter.ViewHolder target;

  public ImageGalleryAdapter$ViewHolder_ViewBinding(ImageGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, makes the lookup throw with the quoted
    // field name in the message.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.mVideo_Logo, "field 'mImgLogo'", ImageView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.mVideo_Share, "field 'mImgShare'", ImageView.class);
    target.mStatus_view = Utils.findRequiredViewAsType(source, R.id.mStatus_view, "field 'mStatus_view'", ImageView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.mVideo_delete, "field 'mImgDelete'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.mVideo_Player, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mImgShare = null;
    target.mStatus_view = null;
    target.mImgDelete = null;
    target.mIStatusIvPlay = null;
  }
}
