/*
 * Lists the photos and videos saved in the download folder and lets the user send one of them to
 * WhatsApp. onCreate reads the folder path from preferences, falling back to a folder named after
 * the app under external storage, and creates the folder if needed. It then collects every file
 * whose name contains .mp4 or .jpg into videoItems and calls showGalleryList, which shows either
 * an empty-state message or a RecyclerView backed by GalleryAdapter. The adViews list is shared
 * with the adapter, and the lifecycle callbacks pause, resume and destroy any AdView it holds.
 */
package com.jalleto.statussaverforwhatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleto.statussaverforwhatsapp.MyAdapters.GalleryAdapter;
import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.MyUtils.mLoader;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.GalleryItem;
import unnamed.LineDividerDecoration;
import unnamed.PrefsHelper;

public class GalleryActivity extends BaseActivity {
    /**
     * Filled once in onCreate from the download folder, and read both by the adapter and by
     * shareFile to turn a file name back into a path.
     */
    public List<GalleryItem> videoItems;
    public File downloadDir;
    public GalleryAdapter galleryAdapter;
    /**
     * Path picked by shareFile; it stays null until a name in videoItems matches.
     */
    public String selectedPath;
    @BindView(R.id.mGallery_fileView)
    public FrameLayout mVidMainView;
    @BindView(R.id.mGallery_VideoList)
    public RecyclerView mGalleryVideoList;
    @BindView(R.id.mGallery_VideoView)
    public SwipeRefreshLayout mGalleryVideoView;
    @BindView(R.id.mError_view)
    public mErrorView mErrorView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mGalleryLoader)
    public mLoader mLoader;

    /**
     * The same list object is handed to GalleryAdapter, and onPause, onResume and onDestroy act on
     * whichever entries are AdView instances.
     */
    public ArrayList<Object> adViews;

    public final void showGalleryList() {
        // An empty folder shows the error view as a plain message with no image, no subtitle and
        // no retry button, and no adapter is created.
        if (videoItems.isEmpty()) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_download_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryVisible(false);
            return;
        }
        galleryAdapter = new GalleryAdapter(this, this.adViews, videoItems);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        mGalleryVideoList.setLayoutManager(mLinearLayoutManager);
        mGalleryVideoList.addItemDecoration(new LineDividerDecoration(this, R.drawable.line_divider));

        mGalleryVideoList.setNestedScrollingEnabled(true);

        ((SimpleItemAnimator) mGalleryVideoList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Change animations were turned off just above, so updated items redraw in place instead
        // of cross-fading.
        mGalleryVideoList.setAdapter(galleryAdapter);
        BaseActivity.runLayoutAnimation(mGalleryVideoList);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        mVidMainView.setVisibility(View.GONE);

        setupToolbar(this.mToolbar, getString(R.string.download));
        // Pull-to-refresh is switched off because the list is read only once, in onCreate.
        this.mGalleryVideoView.setRefreshing(false);
        this.mGalleryVideoView.setEnabled(false);
        videoItems = new ArrayList<>();
        new ActivityInitializer(GalleryActivity.this);

        adViews = new ArrayList<>();

        // Reads key DownloadPath from the downloadFile store. When it is unset, the default is the
        // external storage root plus "/" plus the app name.
        String data = PrefsHelper.getString(this, "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        downloadDir = new File(data);
        // mkdir creates only the last path segment, so the folder is made only when its parent
        // already exists.
        if (!downloadDir.exists() && !downloadDir.isDirectory()) {
            downloadDir.mkdir();
        }

        // listFiles returns null when the folder is missing or unreadable, which leaves videoItems
        // empty and leads to the empty-state message.
        File[] files = this.downloadDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Matching is by substring, not by extension, so a name containing .mp4 or .jpg
                // anywhere is listed, while other files, such as .png images, are skipped.
                if (files[i].getName().contains(".mp4")||files[i].getName().contains(".jpg")) {
                    GalleryItem item = new GalleryItem();
                    item.setPath(files[i].getAbsolutePath());
                    item.setName(files[i].getName());
                    this.videoItems.add(item);
                }
            }
        }
        showGalleryList();
    }

    @Override
    public void onDestroy() {
        // Releases each AdView in adViews before the activity itself is torn down; entries of
        // other types are ignored.
        for (Object o : this.adViews) {
            if (o instanceof AdView) {
                ((AdView) o).destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause, and onResume below resumes them in the same way.
        for (Object o : this.adViews) {
            if (o instanceof AdView) {
                ((AdView) o).pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        for (Object o : this.adViews) {
            if (o instanceof AdView) {
                ((AdView) o).resume();
            }
        }
        super.onResume();
    }

    public void shareFile(String file) {
        // The loop scans every item without stopping, so when several items share the name, the
        // path of the last match is kept.
        for (int i = 0; i < this.videoItems.size(); i++) {
            if (this.videoItems.get(i).getName().equals(file)) {
                this.selectedPath = this.videoItems.get(i).getPath();
            }
        }
        if (this.selectedPath != null) {
            // The file is passed as a content URI, and FLAG_GRANT_READ_URI_PERMISSION below lets
            // the receiving app read it.
            Uri uri = getContentUri(new File(this.selectedPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The wildcard type lets the same intent carry either a video or an image.
            intent.setType("*/*");
            // Limits the share to the WhatsApp package. When WhatsApp can't take it, the user is
            // told that it is missing.
            intent.setPackage("com.whatsapp");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showMessage(getString(R.string.whatsapp_missing));
            }
        }
    }

}
