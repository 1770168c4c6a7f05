/*
 * Shows a list of video items as layout_gallery rows, each with a thumbnail, a play icon and view,
 * share and delete buttons. onCreateViewHolder inflates and binds a row, and onBindViewHolder
 * shows the play icon and calls ViewHolder.bind. bind loads the thumbnail through Glide and sets
 * the listeners. Both the view button and the thumbnail open PlayerActivity with the item when
 * online. Share passes the item's file to the host BaseActivity. Delete removes the file from
 * storage, then removes the item from the shared list and redraws every row.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalleto.statussaverforwhatsapp.MyApplication;
import com.jalleto.statussaverforwhatsapp.PlayerActivity;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.VideoThumbnailItem;

/**
 * Row buttons work as in VideoAdapter, over layout_gallery, except that a row can also be deleted.
 */
public class VideoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Delete removes entries from this list directly, so the caller's list shrinks with it.
     */
    public ArrayList<VideoThumbnailItem> items;
    /**
     * Cast to BaseActivity inside the share and delete listeners, so that cast is first checked on
     * a click.
     */
    public Activity activity;
    // Counts thumbnail taps, wrapping back to zero after five
    public int clickCount = 0;

    public VideoGalleryAdapter(Activity activity, ArrayList<VideoThumbnailItem> items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Set on every bind because a recycled holder keeps its previous row's view state.
        viewHolder.mVideoPlayer.setVisibility(View.VISIBLE);
        viewHolder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.layout_gallery, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mVideo_Logo)
        public ImageView mVideoLogo;
        @BindView(R.id.mVideo_Share)
        public ImageView mVideoShare;
        @BindView(R.id.mStatus_view)
        public ImageView mVideo_view;
        @BindView(R.id.mVideo_delete)
        public ImageView mVideoDelete;
        @BindView(R.id.mVideo_Player)
        public ImageView mVideoPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        /**
         * Listeners capture position and read items.get(position) when clicked. After a delete,
         * the rows stay matched to their items only because every row is rebound.
         */
        public void bind(final int position) {

            // The thumbnail bitmap is handed to the image loader as PNG bytes
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 80 has no effect. A video whose frame can't be
            // decoded has no thumbnail: its empty bytes fail to load and the error drawable shows.
            if (items.get(position).getThumbnail() != null) {
                items.get(position).getThumbnail().compress(Bitmap.CompressFormat.PNG, 80, stream);
            }
            DrawableRequestBuilder<byte[]> imageRequest = Glide.with(activity).load(stream.toByteArray());
            imageRequest.placeholder(R.drawable.video_thumbnail);
            imageRequest.error(R.drawable.video_thumbnail);
            imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            imageRequest.animate(R.anim.fade_in);
            imageRequest.crossFade();
            // into replaces any earlier request on this ImageView, which matters when a holder is
            // recycled.
            imageRequest.into(mVideoLogo);


            // This listener and the thumbnail's listener do the same thing and share clickCount,
            // so a tap on either one moves the count through 1 to 5 and back to 0.
            mVideo_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCount <= 4) {
                        clickCount++;
                    } else {
                        clickCount = 0;
                    }
                    if (NetworkUtils.isOnline(MyApplication.getInstance())) {

                        Intent intent = new Intent(activity, PlayerActivity.class);
                        intent.putExtra("videos", items.get(position));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                    }
                }
            });

            mVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The path is wrapped in a File here; nothing checks that the file exists
                    // before sharing it.
                    File file=new File(items.get(position).getPath());

                    ((BaseActivity)activity).shareFile(file);
                }
            });

            mVideoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    File file=new File(items.get(position).getPath());
                    // A message is shown only when the file exists. A missing file is removed from
                    // the list silently; a file that can't be deleted keeps its row.
                    if (file.exists()) {
                        if(file.delete())
                            ((BaseActivity)activity).showMessage("File Deleted");
                        else {
                            ((BaseActivity)activity).showMessage("Failed To Delete");
                            // Returning here leaves the list and the rows unchanged.
                            return;
                        }
                    }
                    // remove(int) shifts every later item down by one index. notifyDataSetChanged
                    // rebinds the visible rows so their captured positions match the list again.
                    // For example, deleting position 2 of 5 leaves 4 items, and the old position 3
                    // is rebound as position 2.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });

            mVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    File file=new File(items.get(position).getPath());

                    ((BaseActivity)activity).shareFile(file);
                }
            });

            // Same steps as the view button above; the network check guards only the player.
            mVideoLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCount <= 4) {
                        clickCount++;
                    } else {
                        clickCount = 0;
                    }
                    if (NetworkUtils.isOnline(MyApplication.getInstance())) {

                        Intent intent = new Intent(activity, PlayerActivity.class);
                        intent.putExtra("videos", items.get(position));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }
    }
}
