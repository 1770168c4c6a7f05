/*
 * Shows a list of video items as layout_status rows, each with a thumbnail, a play icon and three
 * buttons. onCreateViewHolder inflates a row and binds its views into a ViewHolder.
 * onBindViewHolder shows the play icon and calls ViewHolder.bind, which loads the item's thumbnail
 * through Glide and sets the click listeners. The WhatsApp, save and share buttons pass the item's
 * path to the host activity, so that activity must be a BaseActivity. Tapping the thumbnail opens
 * PlayerActivity with the item, but only while online. items and clickCount are shared by every
 * row.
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

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, since the constructor stores the reference. Rows look
     * items up by position when they are clicked, so any change to this list needs a notify call
     * to keep rows and items matched.
     */
    public ArrayList<VideoThumbnailItem> items;
    /**
     * Used to inflate rows, to drive Glide and to start the player. It is also cast to
     * BaseActivity inside each button listener, so that cast is first checked on a click.
     */
    public Activity activity;
    // Counts thumbnail taps, wrapping back to zero after five
    public int clickCount = 0;

    public VideoAdapter(Activity activity, ArrayList<VideoThumbnailItem> items) {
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
        // Runs on every bind because a recycled holder keeps whatever view state its previous row
        // left.
        viewHolder.mVideoPlayer.setVisibility(View.VISIBLE);
        viewHolder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the root's layout params apply.
        View view = layoutInflater.inflate(R.layout.layout_status, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mVideo_Logo)
        public ImageView mVideoLogo;
        @BindView(R.id.mVideo_Share)
        public ImageView mVideoShare;
        @BindView(R.id.mImgWhatsapp)
        public ImageView mVideoWhatsapp;
        @BindView(R.id.mVideo_Player)
        public ImageView mVideoPlayer;
        @BindView(R.id.mVideoStatus)
        public ImageView mVideoSaver;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Every listener captures position and calls items.get(position) when it is clicked, not
         * when it is bound. A click therefore acts on whatever item is at that index at that
         * moment.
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
            // ALL caches both the decoded source and the resized result on disk.
            imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            imageRequest.animate(R.anim.fade_in);
            imageRequest.crossFade();
            // into starts the load and replaces any earlier request on this ImageView, which
            // matters when a holder is recycled for another row.
            imageRequest.into(mVideoLogo);


            mVideoWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).shareToWhatsapp(items.get(position).getPath());

                }
            });

            mVideoSaver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).saveVideo(items.get(position).getPath());
                }
            });

            mVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this button wraps the path in a File; the WhatsApp and save buttons
                    // pass the path string.
                    File file = new File(items.get(position).getPath());

                    ((BaseActivity) activity).shareFile(file);
                }
            });

            mVideoLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Taps move the count 1, 2, 3, 4, 5, then back to 0, so it cycles through six
                    // values. Taps on any row advance the same count.
                    if (clickCount <= 4) {
                        clickCount++;
                    } else {
                        clickCount = 0;
                    }
                    // Only the player is gated on the network; the other three buttons run offline
                    // too.
                    if (NetworkUtils.isOnline(MyApplication.getInstance())) {
                        Intent intent = new Intent(activity, PlayerActivity.class);
                        // The extra is the row's own item, so it stays right when the tab
                        // reloads its list.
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
