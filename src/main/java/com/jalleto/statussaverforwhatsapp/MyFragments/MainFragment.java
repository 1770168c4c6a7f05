/*
 * Inflates a two-page tab layout and fills its pager with two child fragments from overridable
 * factory methods, pictures first and videos second. The tab strip takes its tabs from the pager's
 * adapter and then gets its labels by index, so a subclass changes what the pages hold without
 * touching the layout or labels.
 */
package com.jalleto.statussaverforwhatsapp.MyFragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoTab;
import com.jalleto.statussaverforwhatsapp.R;

import unnamed.ViewPagerAdapter;

/**
 * The home page: the status pictures and status videos, each in its own tab.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ViewPager pager = view.findViewById(R.id.tabs_pager);
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(createImagesTab());
        adapter.addFragment(createVideosTab());
        pager.setAdapter(adapter);
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        tabs.getTabAt(0).setText(R.string.images);
        tabs.getTabAt(1).setText(R.string.videos);
        return view;
    }

    public Fragment createImagesTab() {
        return new ImagesTab();
    }

    public Fragment createVideosTab() {
        return new VideoTab();
    }
}
