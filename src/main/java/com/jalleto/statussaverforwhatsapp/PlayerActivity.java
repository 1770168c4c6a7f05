/*
 * Shows one saved status item full screen. The launching intent carries either an ImageItem under
 * "images" or a VideoItem under "videos". onCreate picks the mode, records it in mediaType and
 * shows only the matching view. A video starts playing at once and closes the screen when it ends,
 * while onPause and onResume keep its place through playbackPosition. A pinch on the image's
 * parent container scales the image through ScaleListener, and the four buttons route through
 * onViewClicked, which reads mediaType to choose which item's path is sent, shared or saved.
 */
package com.jalleto.statussaverforwhatsapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import unnamed.ActivityHelper;
import unnamed.AdManager;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ImageItem;
import unnamed.VideoItem;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.mGallery_VidThumb)
    public VideoView mGalleryVidThumb;
    @BindView(R.id.mGallery_Thumb)
    public ImageView mGalleryThumb;
    // 1 = image, 2 = video
    public int mediaType;
    /**
     * Only the item matching mediaType is set by onCreate; the other stays null, and both stay
     * null with mediaType 0 when the intent carries neither extra.
     */
    public VideoItem videoItem;
    public ImageItem imageItem;
    /**
     * Milliseconds into the video, written in onPause and sought back to in onResume; it is 0
     * until the first pause.
     */
    public int playbackPosition;

    /**
     * Points at the most recently created PlayerActivity; it is set in onCreate and handed to
     * ActivityHelper.onAction by the save and back buttons.
     */
    public static Activity currentActivity;

    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        currentActivity = this;

        // The ad manager is given the privacy-policy URL and publisher id before build, then
        // loaded with a listener that ignores whether loading succeeded.
        AdManager.AdManagerBuilder adManagerBuilder = new AdManager.AdManagerBuilder(this);
        adManagerBuilder.setPrivacyPolicyUrl(AppConstants.PRIVACY_POLICY_URL);
        adManagerBuilder.setPublisherId(AppConstants.PUBLISHER_ID);
        adManager = adManagerBuilder.build();
        adManager.load(new AdManager.AdListener() {
            @Override
            public void onResult(boolean isLoaded) {
            }
        });
        ActivityHelper.init(this);

        // "images" is checked first, so an intent carrying both extras is shown as an image.
        if (getIntent().getSerializableExtra("images") != null) {
            mediaType = 1;
            mGalleryThumb.setVisibility(View.VISIBLE);
            mGalleryVidThumb.setVisibility(View.GONE);
            imageItem = (ImageItem) getIntent().getSerializableExtra("images");
            loadImage(this, mGalleryThumb, imageItem.getPath(), R.drawable.video_thumbnail, R.drawable.video_thumbnail);
        } else if (getIntent().getSerializableExtra("videos") != null) {
            mediaType = 2;
            mGalleryThumb.setVisibility(View.GONE);
            mGalleryVidThumb.setVisibility(View.VISIBLE);
            videoItem = (VideoItem) getIntent().getSerializableExtra("videos");
            Uri uri = Uri.parse(videoItem.getPath());
            mGalleryVidThumb.setVideoURI(uri);
            mGalleryVidThumb.requestFocus();
            mGalleryVidThumb.start();
            // When playback reaches the end the activity finishes, so a video screen closes by
            // itself.
            mGalleryVidThumb.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    finish();
                }
            });
        }

        // The detector is declared final so the anonymous touch listener below can capture it.
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        // The container is not scaled, so its touches give the fingers' true spread.
        ((View) mGalleryThumb.getParent()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return scaleGestureDetector.onTouchEvent(event);
            }
        });
    }


    /**
     * Keeps a running zoom factor. Each onScale step multiplies it by the change in finger spread
     * since the last step, so steps of 1.5 and then 1.2 give 1.8. The same factor goes to both
     * axes, which keeps the image's aspect ratio.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public float zoomLevel = 1.0f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The product is clamped on the next line, for example 8.0 times 1.5 gives 12.0, which
            // becomes 10.0.
            zoomLevel *= detector.getScaleFactor();
            zoomLevel = Math.max(0.1f, Math.min(zoomLevel, 10.0f)); // Limit the zoom level between 0.1 and 10.0

            mGalleryThumb.setScaleX(zoomLevel);
            mGalleryThumb.setScaleY(zoomLevel);

            // Returning true marks the step as handled, so the detector measures the next factor
            // from this step's spread rather than from the gesture's start.
            return true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mGalleryVidThumb != null) {
            // The position is read before pausing so onResume can seek back to where playback
            // stopped.
            playbackPosition = mGalleryVidThumb.getCurrentPosition();
            mGalleryVidThumb.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGalleryVidThumb != null) {
            // Seeking before start resumes from the saved point; on the first resume
            // playbackPosition is still 0, so the video plays from the beginning.
            mGalleryVidThumb.seekTo(playbackPosition);
            mGalleryVidThumb.start();
        }
    }

    @OnClick({R.id.mGallery_Send, R.id.mGallery_Whatsapp, R.id.mGallery_Save, R.id.mGallery_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mGallery_Send:
                // Any mediaType other than 1 is treated as video and reads videoItem's path.
                if (mediaType == 1) {
                    shareFile(new File(imageItem.getPath()));
                } else {
                    shareFile(new File(videoItem.getPath()));
                }
                break;
            case R.id.mGallery_Whatsapp:
                if (mediaType == 1) {
                    shareToWhatsapp(imageItem.getPath());
                } else {
                    shareToWhatsapp(videoItem.getPath());

                }
                break;
            case R.id.mGallery_Save:
                // ActivityHelper.onAction runs before the save here and before finish in the back
                // case.
                ActivityHelper.onAction(currentActivity,true,false);
                if (mediaType == 1) {
                    saveImage(imageItem.getPath());
                } else {
                    saveVideo(videoItem.getPath());

                }
                break;
            case R.id.mGallery_Back:
                ActivityHelper.onAction(currentActivity,true,false);
                finish();
                break;
        }
    }

}
