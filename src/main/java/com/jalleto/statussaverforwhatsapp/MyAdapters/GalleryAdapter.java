/*
 * Shows gallery videos in a RecyclerView, mixing banner rows and content rows by position.
 * getItemViewType picks the row kind, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills content rows from the GalleryItem at the same index and empties banner
 * rows. Taps are forwarded to the hosting activity, which must be a GalleryActivity for sharing
 * and a BaseActivity for messages.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleto.statussaverforwhatsapp.GalleryActivity;
import com.jalleto.statussaverforwhatsapp.MyApplication;
import com.jalleto.statussaverforwhatsapp.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GalleryItem;
import unnamed.NetworkUtils;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hosting screen is used for inflating, image loading and click forwarding, and the casts
     * in the listeners rely on its type.
     */
    private Activity activity;
    private List<GalleryItem> items;
    private static final int CONTENT = 0;
    private static final int AD = 1;


    /**
     * Stores the activity and the list by reference without copying, so later edits the caller
     * makes to the list show after a notify call.
     */
    public GalleryAdapter(Activity activity, ArrayList<Object> adViews, List<GalleryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {

        // Ad positions are counted inside this size, not added to it. With 6 items the rows are 0
        // to 5, and rows 0 and 4 take the banner layout.
        return items.size();
    }


    // every fourth position is reserved for a banner ad
    @Override
    public int getItemViewType(int position) {
        return position % 4 == 0 ? AD : CONTENT;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The type is recomputed from the position and matches the holder, because RecyclerView
        // created the holder from the same getItemViewType result.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case CONTENT:
                ViewHolder itemHolder = (ViewHolder) holder;
                // The position is used directly as the list index, so row 5 shows items.get(5).
                itemHolder.mVideoTextVideoTitle.setText(items.get(position).getName());
                // The same drawable is passed for both trailing drawable arguments of loadImage.
                BaseActivity.loadImage(activity, itemHolder.mIVideoThumbVideo, items.get(position).getPath(), R.drawable.video_thumbnail, R.drawable.video_thumbnail);

                itemHolder.mVideoShareListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A tap shares this row's file only, looked up by its name.
                        ((GalleryActivity) activity).shareFile(items.get(position).getName());
                    }
                });

                // The position is captured at bind time, so this listener keeps that index until
                // the row is bound again.
                itemHolder.mVideoVideoThumbIMGHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the offline case has an effect here: it shows the no-internet
                        // message through the activity cast to BaseActivity.
                        if (position % 4 != 0) {
                            if (!NetworkUtils.isOnline(MyApplication.getAppContext())) {
                                ((BaseActivity) activity).showMessage(activity.getString(R.string.no_internet));
                            }
                        }
                    }
                });
                break;

            case AD:
                final AdViewHolder adHolder = (AdViewHolder) holder;
                ViewGroup viewGroup = (ViewGroup) adHolder.itemView;
                // A recycled banner row may still hold views from its last use, so they are
                // removed and the container starts empty.
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than CONTENT gets the banner layout. Both layouts are inflated without
        // attaching, because RecyclerView adds the row itself.
        if (viewType != CONTENT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.banner_ads, viewGroup, false);
            return new AdViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.list_item_video, viewGroup, false);
            return new ViewHolder(itemView);
        }
    }

    /**
     * This static holder is for content rows. ButterKnife.bind in the constructor fills its fields
     * and throws if any listed id is missing from list_item_video.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mVideo_ThumbVideo)
        public ImageView mIVideoThumbVideo;
        @BindView(R.id.mVideo_VideoOfTheDay)
        public TextView mVideoVideoOfTheDay;
        @BindView(R.id.mVideo_VideoThumbIMGHolder)
        public FrameLayout mVideoVideoThumbIMGHolder;
        @BindView(R.id.mVideo_TextVideoTitle)
        public TextView mVideoTextVideoTitle;
        @BindView(R.id.mVideo_textCategoryAndView)
        public TextView mVideoTextCategoryViewCount;
        @BindView(R.id.mVideo_textLanguageTitle)
        public TextView mVideoTextLanguageTitle;
        @BindView(R.id.mVideo_ShareListItem)
        public ImageView mVideoShareListItem;
        @BindView(R.id.mVideo_DeleteVideo)
        public ImageView mVideoDeleteVideo;


        public ViewHolder(View view) {
            super(view);
            // itemView is the same view just passed to super.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Banner rows need no view lookups, so the holder only wraps the inflated container.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
