/*
 * Shows image statuses found in WhatsApp's hidden .Statuses folder in a two-column grid, with an
 * empty-state panel that gives steps for getting statuses. onCreateView binds the views, fills
 * items through loadStatuses, builds the adapter over that list and calls updateView. The list is
 * then rebuilt every 3000 ms by a Handler loop and also on pull-to-refresh; both clear it, reload
 * it and call updateView through refreshTab. onDestroyView cancels the loop before unbinding,
 * since each tick touches the bound views.
 */
package com.jalleto.statussaverforwhatsapp.MyBase.MyTabs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import com.jalleto.statussaverforwhatsapp.MyAdapters.ImageStatusAdapter;
import com.jalleto.statussaverforwhatsapp.MyBase.MyWidgets.mErrorView;
import com.jalleto.statussaverforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.GridSpacingItemDecoration;
import unnamed.ImageItem;
import unnamed.StorageUtils;

public class ImagesTab extends Fragment {
    @BindView(R.id.mTabImage_ImagesList)
    public RecyclerView mTabImageRvImagesList;
    @BindView(R.id.mTabImage_ImageView)
    public SwipeRefreshLayout mTabImageSrlImageView;
    @BindView(R.id.mError_view)
    public mErrorView mErrorView;

    public ImageStatusAdapter adapter;
    public ArrayList<ImageItem> items;
    public Unbinder unbinder;
    /**
     * Created in onCreateView, so its ticks run on the main thread. It is kept in a field so
     * onDestroyView can drop the pending ticks.
     */
    private Handler handler;

    /**
     * This Refresh Tab
     */
    public static void refreshTab(ImagesTab imagesTab) {
        imagesTab.updateView();
    }

    /**
     * Unlike the gallery tabs, this version also centers the panel and hides retry itself, so
     * updateView needs no extra step.
     */
    public final void showEmptyState() {
        mTabImageSrlImageView.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setTitle("No WhatsApp Status Found");
        mErrorView.setSubtitle("1. Open WhatsApp Messenger\n2. Watch The Wanted Status\n3. Come Back To This App");
        mErrorView.setRetryVisible(false);

    }

    public final void updateView() {
        // An empty list shows the panel. Otherwise only the spinner is stopped, because
        // loadStatuses hides the panel once a match is found.
        if (items.size() == 0) {
            showEmptyState();
        } else {
            this.mTabImageSrlImageView.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View inflate = inflater.inflate(R.layout.m_tab_images, container, false);
        this.unbinder = ButterKnife.bind(this, inflate);

        this.items = new ArrayList<>();
        // Binding above must come first, since loading reads the bound views. Loading before the
        // adapter is built means the first updateView already sees the files.
        loadStatuses();

        adapter = new ImageStatusAdapter(getActivity(), this.items);
        final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        final RecyclerView.ItemDecoration decorator = new GridSpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabImageRvImagesList.addItemDecoration(decorator);
        mTabImageRvImagesList.setLayoutManager(mLayoutManager);
        mTabImageRvImagesList.setNestedScrollingEnabled(true);

        final RecyclerView.ItemAnimator itemAnimator = mTabImageRvImagesList.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mTabImageRvImagesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateView();

        // Reload the statuses every few seconds
        handler = new Handler();
        // The delay is in milliseconds and is used both for the first run and for each repost.
        final int delay = 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // loadStatuses only appends, so clearing first keeps the list from growing on
                // every tick. The notify in between tells the adapter the list is empty before it
                // refills.
                items.clear();
                adapter.notifyDataSetChanged();
                loadStatuses();
                ImagesTab.refreshTab(ImagesTab.this);

                // The runnable reposts itself, so it repeats every 3 seconds until
                // removeCallbacksAndMessages cancels it.
                handler.postDelayed(this, delay);
            }
        }, delay);

        mTabImageSrlImageView.setColorSchemeColors(Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.CYAN);
        mTabImageSrlImageView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // These are the same clear, reload and refresh steps as the timer tick, run on
                // demand; the next tick still comes on its own schedule.
                items.clear();
                adapter.notifyDataSetChanged();
                loadStatuses();
                ImagesTab.refreshTab(ImagesTab.this);
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending callback of this handler. Without it, the next
            // tick would run after unbind and hit null view fields.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    public void loadStatuses() {
        // Stopping the spinner up front ends a swipe even if storage is unavailable and nothing
        // below runs.
        mTabImageSrlImageView.setRefreshing(false);
        if (StorageUtils.isStorageAvailable()) {
            // The path is fixed under the external storage root and no preference is consulted,
            // unlike the gallery tabs. For example, a root of /sdcard gives
            // /sdcard/WhatsApp/Media/.Statuses/.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            File directory = new File(dirPath);

            if (directory.isDirectory()) {
                File[] allfiles = directory.listFiles();
                if (allfiles != null && allfiles.length != 0) {
                    for (int i = 0; i < allfiles.length; i++) {
                        // The test uses contains and is case-sensitive, so "x.jpg" and "x.jpg.tmp"
                        // match but "X.PNG" does not. Anything else in the folder, such as videos,
                        // is skipped.
                        if (allfiles[i].getName().contains(".jpg") || allfiles[i].getName().contains(".jpeg") || allfiles[i].getName().contains(".png")) {
                            ImageItem statusItem = new ImageItem();
                            statusItem.setName(allfiles[i].getName());
                            statusItem.setPath(allfiles[i].getAbsolutePath());
                            items.add(statusItem);
                        }
                        // Checked after each file, so the panel is shown until the first match and
                        // hidden from then on.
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
}
