package com.jalleto.statussaverforwhatsapp.MyFragments;

import android.support.v4.app.Fragment;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesGalleryTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoGalleryTab;

/**
 * The downloads page: the saved pictures and saved videos, in the same two tabs as the home page.
 */
public class MyGalleryFragment extends MainFragment {

    @Override
    public Fragment createImagesTab() {
        return new ImagesGalleryTab();
    }

    @Override
    public Fragment createVideosTab() {
        return new VideoGalleryTab();
    }
}
