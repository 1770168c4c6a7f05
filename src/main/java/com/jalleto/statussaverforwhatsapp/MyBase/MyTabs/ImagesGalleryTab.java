/*
 * Shows the images saved under the app's download folder in a two-column grid, with
 * pull-to-refresh and an empty-state panel. onCreateView binds the views, fills the items list
 * through loadImages, hands that list to the adapter and calls updateView. A swipe clears the
 * list, reloads it and calls updateView through refreshTab. loadImages and updateView both touch
 * the bound views, so they only work between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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

import com.jalleto.statussaverforwhatsapp.MyAdapters.ImageGalleryAdapter;
import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.GridSpacingItemDecoration;
import unnamed.ImageItem;
import unnamed.PrefsHelper;
import unnamed.StorageUtils;

public class ImagesGalleryTab extends Fragment {

    /**
     * Filled in place by loadImages and cleared before each reload. This class never reassigns it
     * after onCreateView, so the instance given to the adapter's constructor stays the one being
     * changed.
     */
    public ArrayList<ImageItem> items;

    public ImageGalleryAdapter adapter;
    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView nulls the three bound view
     * fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.mError_view)
    public mErrorView mErrorView;
    @BindView(R.id.mTabImage_ImagesList)
    public RecyclerView mTabImageImagesList;
    @BindView(R.id.mTabImage_ImageView)
    public SwipeRefreshLayout mTabImageImageView;


    /**
     * This Refresh Tab
     */
    public static void refreshTab(ImagesGalleryTab imagesGalleryTab) {
        imagesGalleryTab.updateView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View inflate = inflater.inflate(R.layout.m_tab_images, container, false);
        // Binding must come before loadImages, which reads mTabImageImageView and mErrorView and
        // would otherwise hit null fields.
        this.unbinder = ButterKnife.bind(this, inflate);

        this.items = new ArrayList<>();
        // Loading before the adapter exists means the first updateView already sees the full list;
        // loadImages itself never notifies the adapter.
        loadImages();
        adapter = new ImageGalleryAdapter(getActivity(), this.items);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        final RecyclerView.ItemDecoration decorator = new GridSpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabImageImagesList.addItemDecoration(decorator);
        mTabImageImagesList.setLayoutManager(mLayoutManager);
        mTabImageImagesList.setNestedScrollingEnabled(true);

        // The cast relies on the default animator being a SimpleItemAnimator; turning off change
        // animations stops rows from cross-fading when they are rebound.
        final RecyclerView.ItemAnimator itemAnimator = mTabImageImagesList.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mTabImageImagesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateView();
        mTabImageImageView.setColorSchemeColors(Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.CYAN);
        mTabImageImageView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadImages only appends, so the list is cleared first, or each swipe would
                // duplicate every file. The notify right after tells the adapter the list is now
                // empty before it refills.
                items.clear();
                adapter.notifyDataSetChanged();
                loadImages();
                ImagesGalleryTab.refreshTab(ImagesGalleryTab.this);

            }
        });
        return inflate;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    public final void updateView() {

        // For an empty list, this file's showEmptyState leaves the retry control alone, so it is
        // hidden right after. For a non-empty list only the spinner is stopped, because loadImages
        // already hid the panel once a match was found.
        if (items.size() == 0) {

            // set Empty State View
            showEmptyState();
            mErrorView.setRetryVisible(false);
        } else {
            mTabImageImageView.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void loadImages() {

        // Stopping the spinner up front ends a swipe even when storage is unavailable and none of
        // the branches below run.
        mTabImageImageView.setRefreshing(false);

        if (StorageUtils.isStorageAvailable()) {
            // The folder comes from PrefsHelper under "downloadFile"/"DownloadPath", with the
            // external storage root plus the app_name string as the fallback argument, and
            // "/Images/" is appended to whatever comes back. For example, a root of /sdcard and
            // app name X gives /sdcard/X/Images/.
            String dirPath = PrefsHelper.getString(getActivity(), "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getResources().getString(R.string.app_name)) + "/Images/";
            File directory = new File(dirPath);
            // A missing path and a plain file both fail isDirectory and show the empty state. A
            // null result from listFiles, such as on an I/O error, also shows it, and so does an
            // empty array.
            if (directory.isDirectory()) {
                File[] allfiles = directory.listFiles();
                if (allfiles != null && allfiles.length != 0) {
                    for (int i = 0; i < allfiles.length; i++) {
                        // The test uses contains, not endsWith, and is case-sensitive, so "a.jpg"
                        // and "a.jpg.bak" both match but "A.JPG" does not. Files are taken in
                        // listFiles order.
                        if (allfiles[i].getName().contains(".jpg") || allfiles[i].getName().contains(".jpeg") || allfiles[i].getName().contains(".png")) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setName(allfiles[i].getName());
                            imageItem.setPath(allfiles[i].getAbsolutePath());
                            items.add(imageItem);
                        }
                        // This runs after every file rather than once after the loop. The panel
                        // therefore stays shown until the first match and is hidden from then on.
                        if (items.size() == 0) {
                            //set Empty State Text View
                            showEmptyState();
                        } else {
                            mErrorView.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // set Empty State Text View
                    showEmptyState();
                }
            } else {
                //set Empty State Text View
                showEmptyState();
            }
        }

    }

    /**
     * This Function set Empty State View
     */
    public final void showEmptyState() {
        // Stops the spinner and shows the panel without its image under the no-downloaded-images
        // title. Retry visibility is left as it was, which is why updateView hides it.
        this.mTabImageImageView.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);
        mErrorView.setTitle(getString(R.string.noDownloadImage));
        mErrorView.setSubtitle("Download Images from WhatsApp First Than Come Back Here");
    }
}
