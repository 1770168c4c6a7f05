/*
 * Lists saved images in a RecyclerView and wires actions for each row. onCreateViewHolder inflates
 * one row layout, and onBindViewHolder hides the play icon and calls the holder's bind with the
 * position. bind loads the thumbnail and sets four click listeners that read the shared items list
 * at that position. Viewing starts PlayerActivity when online, sharing and messages go through the
 * activity cast to BaseActivity, and deleting removes the file and its list entry.
 */
package com.jalleto.statussaverforwhatsapp.MyAdapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleto.statussaverforwhatsapp.MyApplication;
import com.jalleto.statussaverforwhatsapp.PlayerActivity;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.ImageItem;

public class ImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be a BaseActivity for the share and delete actions, whose casts fail otherwise.
     */
    public Activity activity;
    /**
     * The list is shared with the holders and changed in place by the delete action. It is the
     * caller's list, not a copy.
     */
    public ArrayList<ImageItem> items;

    public ImageGalleryAdapter(Activity activity, ArrayList<ImageItem> items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageGalleryAdapter.ViewHolder viewHolder = (ImageGalleryAdapter.ViewHolder) holder;
        // The play icon is hidden on every bind, so a recycled row never keeps it visible.
        viewHolder.mIStatusIvPlay.setVisibility(View.GONE);
        viewHolder.bind(position);
    }

    @Override
    public ImageGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_gallery, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This is an inner class so that bind can read the adapter's activity and items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mVideo_Logo)
        public ImageView mImgLogo;
        @BindView(R.id.mVideo_Share)
        public ImageView mImgShare;
        @BindView(R.id.mStatus_view)
        public ImageView mStatus_view;
        @BindView(R.id.mVideo_delete)
        public ImageView mImgDelete;
        @BindView(R.id.mVideo_Player)
        public ImageView mIStatusIvPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The position is copied into each listener. After the list changes, it stays accurate
         * only until the row is bound again.
         */
        public void bind(final int position) {
            BaseActivity.loadImage(activity, mImgLogo, items.get(position).getPath(), R.drawable.video_thumbnail, R.drawable.video_thumbnail);

            mStatus_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Online, this opens PlayerActivity with the item under the "images" extra.
                    // Offline, it shows a short no-internet toast instead.
                    if (NetworkUtils.isOnline(MyApplication.getAppContext())) {
                        Intent intent = new Intent(activity, PlayerActivity.class);
                        intent.putExtra("images", items.get(position));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });


            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a File from the stored path and hands it to the activity's share
                    // method.
                    File file = new File(items.get(position).getPath());
                    ((BaseActivity) activity).shareFile(file);
                }
            });


            mImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed from items even if the file is missing, with no message;
                    // a file that can't be deleted keeps its row.
                    File file = new File(items.get(position).getPath());
                    if (file.exists()) {
                        if (file.delete()) {
                            ((BaseActivity) activity).showMessage("File Deleted");
                        } else {
                            ((BaseActivity) activity).showMessage("Failed To Delete");
                            return;
                        }
                    }
                    // After removal every later entry moves down by one: deleting index 2 of five
                    // makes the old index 3 the new index 2.
                    items.remove(position);
                    // A full refresh rebinds all visible rows, which resets the positions their
                    // listeners captured to the new indices.
                    notifyDataSetChanged();
                }
            });


            // Tapping the thumbnail behaves exactly like tapping the status view above.
            mImgLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isOnline(MyApplication.getAppContext())) {
                        Intent intent = new Intent(activity, PlayerActivity.class);
                        intent.putExtra("images", items.get(position));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }
    }
}
