/*
 * Shows downloaded videos from the app's download folder as thumbnails in a two-column grid, with
 * pull-to-refresh and an empty-state panel. onCreateView binds the views, loads items through
 * loadVideos, gives the list to the adapter and calls updateView. A swipe clears the list, reloads
 * it and calls updateView directly. Thumbnails are decoded during loading on the calling thread,
 * one per matching file, and both loading and updateView read bound views, so they only work
 * between bind and unbind.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleto.statussaverforwhatsapp.MyAdapters.VideoGalleryAdapter;
import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.GridSpacingItemDecoration;
import unnamed.PrefsHelper;
import unnamed.StorageUtils;
import unnamed.VideoThumbnailItem;

public class VideoGalleryTab extends Fragment {
    @BindView(R.id.mTabVideo_VideosList)
    public RecyclerView mTabVideoVideosList;
    @BindView(R.id.mTabVideo_VideoView)
    public SwipeRefreshLayout mTabVideoVideoView;
    @BindView(R.id.mError_view)
    public mErrorView mErrorView;


    public VideoGalleryAdapter adapter;
    /**
     * Cleared and refilled in place and never replaced after onCreateView, so the instance passed
     * to the adapter's constructor stays the one being changed.
     */
    public ArrayList<VideoThumbnailItem> items;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.m_tab_videos, container, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        this.items = new ArrayList<>();
        // Binding comes first because loadVideos reads the bound refresh layout and error panel.
        // Loading before the adapter exists means updateView finds the list already filled.
        loadVideos();
        adapter = new VideoGalleryAdapter(getActivity(), this.items);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        final RecyclerView.ItemDecoration decorator = new GridSpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabVideoVideosList.addItemDecoration(decorator);
        mTabVideoVideosList.setLayoutManager(mLayoutManager);
        mTabVideoVideosList.setNestedScrollingEnabled(true);

        // The cast relies on the default animator being a SimpleItemAnimator; disabling change
        // animations stops rows from cross-fading when they are rebound.
        final RecyclerView.ItemAnimator itemAnimator = mTabVideoVideosList.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mTabVideoVideosList.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        updateView();
        mTabVideoVideoView.setColorSchemeColors(Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.CYAN);

        mTabVideoVideoView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadVideos only appends, so the list is cleared first, or each swipe would
                // duplicate every video.
                items.clear();
                adapter.notifyDataSetChanged();
                loadVideos();
                updateView();
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Unlike the image gallery tab, the non-empty branch here also hides the panel. The empty
     * branch needs no retry step, since showEmptyState hides retry.
     */
    public final void updateView() {
        if (items.size() == 0) {
            showEmptyState();
        } else {
            this.mErrorView.setVisibility(View.GONE);
            mTabVideoVideoView.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void loadVideos() {
        // Stopping the spinner up front ends a swipe even if storage is unavailable.
        mTabVideoVideoView.setRefreshing(false);
        if (StorageUtils.isStorageAvailable()) {
            // This is the same preference lookup as the image gallery, but with "/Videos/"
            // appended. For example, a fallback of /sdcard and app name X gives /sdcard/X/Videos/.
            String dirPath = PrefsHelper.getString(getActivity(), "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getResources().getString(R.string.app_name)) + "/Videos/";
            File directory = new File(dirPath);
            if (directory.isDirectory()) {
                File[] allfiles = directory.listFiles();
                // The panel is hidden as soon as the folder exists. The per-file check below shows
                // it again until a video matches, and the else branch shows it for an empty or
                // null listing.
                mErrorView.setVisibility(View.GONE);
                if (allfiles != null && allfiles.length != 0) {
                    for (int i = 0; i < allfiles.length; i++) {
                        // The test uses contains and is case-sensitive, so "a.mp4" and
                        // "a.mp4.part" match but "A.MP4" does not.
                        if (allfiles[i].getName().contains(".mp4") || allfiles[i].getName().contains(".flv") || allfiles[i].getName().contains(".mkv")) {
                            VideoThumbnailItem videoItem = new VideoThumbnailItem();
                            videoItem.setName(allfiles[i].getName());
                            videoItem.setPath(allfiles[i].getAbsolutePath());
                            // A micro-size frame is decoded synchronously for each match. It can
                            // be null when the file cannot be decoded, and the item is added
                            // anyway.
                            videoItem.setThumbnail(ThumbnailUtils.createVideoThumbnail(allfiles[i].getAbsolutePath() , MediaStore.Images.Thumbnails.MICRO_KIND));
                            items.add(videoItem);
                        }
                        // Checked after every file, so the panel is shown until the first match
                        // and hidden from then on.
                        if (items.size() == 0) {

                            showEmptyState();
                        } else {
                            mErrorView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showEmptyState();
                }
            } else {

                showEmptyState();
            }
        }
    }

    public final void showEmptyState() {
        // Stops the spinner, shows the panel without its image, sets the no-downloaded-videos text
        // and hides retry.
        this.mTabVideoVideoView.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);

        mErrorView.setTitle(getString(R.string.noDownloadVides));
        mErrorView.setSubtitle("Download Videos from WhatsApp First Than Come Back Here");
        mErrorView.setRetryVisible(false);
    }
}
