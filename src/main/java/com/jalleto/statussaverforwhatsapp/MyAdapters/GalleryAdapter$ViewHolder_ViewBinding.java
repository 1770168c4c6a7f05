/*
 * Binds the eight view fields of a GalleryAdapter.ViewHolder to the views of its row layout, and
 * later clears them. The constructor runs when ButterKnife.bind is called on a holder. It looks up
 * each view id inside the given row view and stores the cast result in the holder's public field.
 * unbind drops the holder reference before nulling every field, so it can succeed only once.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.statussaverforwhatsapp.R;

/**
 * ButterKnife finds this class by the holder's class name followed by "_ViewBinding", so the name
 * must match the holder.
 */
public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  public GalleryAdapter.ViewHolder target;

  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class. The quoted field name is only used in that error message.
    target.mIVideoThumbVideo = Utils.findRequiredViewAsType(source, R.id.mVideo_ThumbVideo, "field 'mIVideoThumbVideo'", ImageView.class);
    target.mVideoVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.mVideo_VideoOfTheDay, "field 'mVideoVideoOfTheDay'", TextView.class);
    target.mVideoVideoThumbIMGHolder = Utils.findRequiredViewAsType(source, R.id.mVideo_VideoThumbIMGHolder, "field 'mVideoVideoThumbIMGHolder'", FrameLayout.class);
    target.mVideoTextVideoTitle = Utils.findRequiredViewAsType(source, R.id.mVideo_TextVideoTitle, "field 'mVideoTextVideoTitle'", TextView.class);
    target.mVideoTextCategoryViewCount = Utils.findRequiredViewAsType(source, R.id.mVideo_textCategoryAndView, "field 'mVideoTextCategoryViewCount'", TextView.class);
    target.mVideoTextLanguageTitle = Utils.findRequiredViewAsType(source, R.id.mVideo_textLanguageTitle, "field 'mVideoTextLanguageTitle'", TextView.class);
    target.mVideoShareListItem = Utils.findRequiredViewAsType(source, R.id.mVideo_ShareListItem, "field 'mVideoShareListItem'", ImageView.class);
    target.mVideoDeleteVideo = Utils.findRequiredViewAsType(source, R.id.mVideo_DeleteVideo, "field 'mVideoDeleteVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the holder to a local first lets the fields below still be cleared after this.target
    // is nulled.
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVideoThumbVideo = null;
    target.mVideoVideoOfTheDay = null;
    target.mVideoVideoThumbIMGHolder = null;
    target.mVideoTextVideoTitle = null;
    target.mVideoTextCategoryViewCount = null;
    target.mVideoTextLanguageTitle = null;
    target.mVideoShareListItem = null;
    target.mVideoDeleteVideo = null;
  }
}
