/*
 * Fragment tab that scans the WhatsApp statuses folder on external storage for video files and
 * shows them as thumbnails in a two-column grid, or shows an empty-state message when none are
 * found. onCreateView binds the views, creates videoList, fills it once and hands that same list
 * instance to the adapter, so clearing and refilling the list changes what the grid draws. A
 * handler clears and reloads the list every 3 seconds, and swipe-to-refresh does the same once.
 * onDestroyView cancels the pending handler posts before unbinding, because those posts touch the
 * bound views.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalleto.statussaverforwhatsapp.MyAdapters.VideoAdapter;
import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.GridSpacingItemDecoration;
import unnamed.StorageUtils;
import unnamed.VideoThumbnailItem;

public class VideoTab extends Fragment {

    @BindView(R.id.mTabVideo_VideosList)
    public RecyclerView mTabVideoRvVideosList;
    @BindView(R.id.mTabVideo_VideoView)
    public SwipeRefreshLayout mTabVideoSrlVideoView;
    @BindView(R.id.mError_view)
    public mErrorView mErrorView;

    public Unbinder unbinder;
    /**
     * Shared with the adapter by reference; loadVideos only appends, so callers clear it first to
     * avoid duplicates.
     */
    public ArrayList<VideoThumbnailItem> videoList;
    public VideoAdapter adapter;
    /**
     * Drives the 3-second reload loop; kept as a field so onDestroyView can cancel it.
     */
    private Handler handler;

    /**
     * Appends one item per matching file and does not notify the adapter itself. If storage is
     * unavailable, it changes neither the list nor the error view.
     */
    public void loadVideos() {
        mTabVideoSrlVideoView.setRefreshing(false);
        if (StorageUtils.isStorageAvailable()) {
            final String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            File targetDirectory = new File(targetPath);
            if (targetDirectory.isDirectory()) {
                // listFiles returns null on an I/O error, which the null check below treats the
                // same as an empty folder.
                File[] files = targetDirectory.listFiles();
                mErrorView.setVisibility(View.GONE);
                if (files != null && files.length != 0) {
                    for (int i = 0; i < files.length; i++) {
                        // Matching uses contains, not endsWith, so a name such as "a.mp4.tmp" also
                        // counts.
                        if (files[i].getName().contains(".mp4") || files[i].getName().contains(".flv")
                                || files[i].getName().contains(".mkv")) {
                            VideoThumbnailItem item = new VideoThumbnailItem();
                            item.setName(files[i].getName());
                            item.setPath(files[i].getAbsolutePath());
                            // Decodes a small thumbnail on the calling thread, which is the main
                            // thread for every caller in this class.
                            item.setThumbnail(ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND));
                            videoList.add(item);
                        }
                        // Runs after every file. For example, with files [a.jpg, b.mp4], the empty
                        // state shows after a.jpg and is hidden after b.mp4.
                        if (videoList.size() == 0) {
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

    /**
     * Also stops the refresh spinner, so a swipe refresh that finds nothing still ends.
     */
    public final void showEmptyState() {
        mTabVideoSrlVideoView.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setTitle("No WhatsApp Status Found");
        mErrorView.setSubtitle("1. Open WhatsApp Messenger\n" + "2. Watch The Wanted Status\n" + "3. Come Back To This App");
        mErrorView.setRetryVisible(false);
    }

    /**
     * The null check lets this run even if the adapter has not been created yet.
     */
    public final void refreshList() {
        if (videoList.size() == 0) {
            showEmptyState();
        } else {
            mErrorView.setVisibility(View.GONE);
            mTabVideoSrlVideoView.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.m_tab_videos, container, false);
        unbinder = ButterKnife.bind(this, view);
        videoList = new ArrayList<>();

        // Runs before the adapter exists, so the items added here are already in the list the
        // adapter receives.
        loadVideos();
        adapter = new VideoAdapter(getActivity(), videoList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabVideoRvVideosList.addItemDecoration(itemDecoration);
        mTabVideoRvVideosList.setLayoutManager(mLayoutManager);
        mTabVideoRvVideosList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mTabVideoRvVideosList.getItemAnimator()).setSupportsChangeAnimations(false);
        mTabVideoRvVideosList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshList();
        // Reload the status list every 3 seconds
        handler = new Handler();
        // The runnable reposts itself at the end of each run, which makes it repeat until its
        // callbacks are removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoList.clear();
                adapter.notifyDataSetChanged();
                loadVideos();
                handler.postDelayed(this, 3000);
            }
        }, 3000);
        mTabVideoSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // loadVideos turns the spinner off as its first step, so the swipe indicator ends as soon
        // as the reload starts.
        mTabVideoSrlVideoView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                videoList.clear();
                adapter.notifyDataSetChanged();
                loadVideos();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending post on this handler, which stops the reload
            // loop.
            handler.removeCallbacksAndMessages(null);
        }
        // Must come after the handler is stopped: unbinding nulls the view fields that the loop
        // would use.
        unbinder.unbind();
    }
}
