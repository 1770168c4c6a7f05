/*
 * Shows status images in a RecyclerView, and each row offers view, share, shareToWhatsapp and save
 * actions. onCreateViewHolder inflates the status row, and onBindViewHolder hides the player icon
 * and calls bind. bind loads the thumbnail and attaches four listeners that look up the item at
 * the bound position in the shared list. Every action except viewing goes through the activity
 * cast to BaseActivity, and viewing starts PlayerActivity only when the device is online.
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

public class ImageStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be a BaseActivity, because three of the listeners cast it.
     */
    public Activity activity;
    /**
     * The list is held by reference and never edited here, so row positions shift only if the
     * caller changes it.
     */
    public ArrayList<ImageItem> items;

    public ImageStatusAdapter(Activity activity, ArrayList<ImageItem> imageItems)
    {
        this.activity = activity;
        this.items = imageItems;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The player icon is hidden on every bind, so no recycled row keeps it shown.
        viewHolder.mStatusPlayer.setVisibility(View.GONE);
        viewHolder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.layout_status,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mVideo_Logo)
        public ImageView mImgLogo;
        @BindView(R.id.mVideo_Share)
        public ImageView mImgShare;
        @BindView(R.id.mImgWhatsapp)
        public ImageView mImgWhatsapp;
        @BindView(R.id.mVideoStatus)
        public ImageView mStatusSave;
        @BindView(R.id.mVideo_Player)
        public ImageView mStatusPlayer;


        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bind(final int position)
        {
          // The image is loaded by its path, with the same drawable passed for both trailing
          // drawable arguments.
          BaseActivity.loadImage(activity, mImgLogo,items.get(position).getPath(), R.drawable.video_thumbnail, R.drawable.video_thumbnail);
            // shareToWhatsapp and saveImage receive the raw path string, while the share action
            // wraps the path in a File first.
            mImgWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).shareToWhatsapp(items.get(position).getPath());
                }
            });
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(items.get(position).getPath());
                    ((BaseActivity) activity).shareFile(file);
                }
            });
            mStatusSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).saveImage(items.get(position).getPath());
                }
            });

            // Offline taps show a short toast instead of opening the player. Online, the ImageItem
            // is passed under the "images" extra.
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
