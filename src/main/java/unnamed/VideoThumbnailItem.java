package unnamed;

import android.graphics.Bitmap;

/**
 * A listed video together with the thumbnail decoded from it.
 */
public class VideoThumbnailItem extends VideoItem {
    private transient Bitmap thumbnail;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
