/*
 * Binds the five ImageView fields of an ImageStatusAdapter.ViewHolder to views in a status row,
 * and clears them again. The constructor runs when the holder calls ButterKnife.bind. unbind nulls
 * the holder reference first, so a second call throws.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.R;

public class ImageStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImageStatusAdapter.ViewHolder target;

  public ImageStatusAdapter$ViewHolder_ViewBinding(ImageStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.mVideo_Logo, "field 'mImgLogo'", ImageView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.mVideo_Share, "field 'mImgShare'", ImageView.class);
    target.mImgWhatsapp = Utils.findRequiredViewAsType(source, R.id.mImgWhatsapp, "field 'mImgWhatsapp'", ImageView.class);
    // The field name and id name differ here: mStatusSave takes the view whose id is mVideoStatus.
    target.mStatusSave = Utils.findRequiredViewAsType(source, R.id.mVideoStatus, "field 'mStatusSave'", ImageView.class);
    target.mStatusPlayer = Utils.findRequiredViewAsType(source, R.id.mVideo_Player, "field 'mStatusPlayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mImgShare = null;
    target.mImgWhatsapp = null;
    target.mStatusSave = null;
    target.mStatusPlayer = null;
  }
}
