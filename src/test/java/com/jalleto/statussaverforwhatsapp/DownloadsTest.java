package com.jalleto.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.ImagesGalleryTab;
import com.jalleto.statussaverforwhatsapp.MyBase.MyTabs.VideoGalleryTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class DownloadsTest extends AppTestBase {

    private GalleryMainActivity openDownloads() {
        MainActivity main = startMain();
        nextStarted();
        shadowOf(main).clickMenuItem(R.id.main_gallery);
        GalleryMainActivity gallery = Robolectric.buildActivity(GalleryMainActivity.class, nextStarted()).setup().get();
        idle(0);
        return gallery;
    }

    @Test
    public void downloadsListSavedFilesAndDeleteRemovesFileAndRow() throws Exception {
        file(new File(root, "Images"), "a.jpg");
        file(new File(root, "Images"), "b.png");
        file(new File(root, "Videos"), "v.mp4");
        file(new File(root, "Videos"), "notes.txt");
        GalleryMainActivity gallery = openDownloads();
        assertEquals(app.getString(R.string.download), gallery.mToolbar.getTitle().toString());
        ImagesGalleryTab images = tab(gallery.galleryFragment, ImagesGalleryTab.class);
        VideoGalleryTab videos = tab(gallery.galleryFragment, VideoGalleryTab.class);
        assertEquals(List.of("a.jpg", "b.png"), names(images.items));
        assertEquals(List.of("v.mp4"), names(videos.items));

        File first = new File(images.items.get(0).getPath());
        tapRow(gallery, R.id.mTabImage_ImagesList, 0, R.id.mVideo_delete);
        assertFalse(first.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, images.mTabImageImagesList.getAdapter().getItemCount());

        tapRow(gallery, R.id.mTabVideo_VideosList, 0, R.id.mVideo_delete);
        assertFalse(new File(root, "Videos/v.mp4").exists());
        assertEquals(0, videos.adapter.videos.size());
        assertEquals(0, videos.mTabVideoVideosList.getAdapter().getItemCount());

        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void savedRowsOpenThePlayerAndShare() throws Exception {
        file(new File(root, "Images"), "a.jpg");
        file(new File(root, "Videos"), "v.mp4");
        GalleryMainActivity gallery = openDownloads();
        tapRow(gallery, R.id.mTabImage_ImagesList, 0, R.id.mStatus_view);
        assertTrue(nextStarted().hasExtra("images"));
        tapRow(gallery, R.id.mTabVideo_VideosList, 0, R.id.mVideo_Logo);
        assertTrue(nextStarted().hasExtra("videos"));
        tapRow(gallery, R.id.mTabVideo_VideosList, 0, R.id.mVideo_Share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void emptyDownloadsShowTheirTexts() {
        GalleryMainActivity gallery = openDownloads();
        assertEquals(View.VISIBLE, tab(gallery.galleryFragment, ImagesGalleryTab.class).mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.noDownloadImage)).isShown());
        assertEquals(View.VISIBLE, tab(gallery.galleryFragment, VideoGalleryTab.class).mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.noDownloadVides)).isShown());
    }

    @Test
    public void galleryActivityListsDownloadsAndSharesTheTappedRowToWhatsapp() throws Exception {
        file(root, "x.jpg");
        file(root, "y.mp4");
        file(root, "z.txt");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle(0);
        assertEquals(List.of("x.jpg", "y.mp4"), names(gallery.videoItems));
        RecyclerView list = gallery.mGlleryVideoList;
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String name = gallery.videoItems.get(1).getName();
        assertEquals(name, ((TextView) row.findViewById(R.id.mVideo_TextVideoTitle)).getText().toString());

        tap(row.findViewById(R.id.mVideo_ShareListItem));
        Intent send = nextStarted();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(name, content(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertNull(nextStarted());
    }

    @Test
    public void galleryActivityWithoutDownloadsSaysSo() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.mErrorView.getVisibility());
        assertTrue(withText(gallery, app.getString(R.string.no_download_found)).isShown());
    }
}
