/*
 * Hosts the download gallery as a single MyGalleryFragment inside a ViewPager under a toolbar
 * titled with the download string. onCreate binds the views, sets up the toolbar with an up arrow,
 * and then fills the pager. Coming back to the activity after it was stopped rebuilds it
 * completely.
 */
package com.jalleto.statussaverforwhatsapp;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleto.statussaverforwhatsapp.MyFragments.MyGalleryFragment;

import unnamed.BaseActivity;
import unnamed.ViewPagerAdapter;

public class GalleryMainActivity extends BaseActivity {

    public MyGalleryFragment galleryFragment;
    @BindView(R.id.container)
    public FrameLayout mContainer;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.mDownloadMainView)
    public CoordinatorLayout mCLDownloadMainView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * The pager holds one page, so setCurrentItem(0) simply shows the gallery fragment, and
     * galleryFragment keeps the reference to it.
     */
    public final void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.galleryFragment = new MyGalleryFragment();
        adapter.addFragment(this.galleryFragment);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_main);
        ButterKnife.bind(this);
        setupToolbar(this.mToolbar, getString(R.string.download));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSupportActionBar(this.mToolbar);
        setupViewPager(mViewpager);
    }

    @Override
    public void onRestart() {
        // recreate() runs on every onRestart, so the whole activity, and with it the pager and
        // fragment, is rebuilt each time it returns after being stopped.
        recreate();
        super.onRestart();
    }
}
