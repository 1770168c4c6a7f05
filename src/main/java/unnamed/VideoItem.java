package unnamed;

/**
 * A status video, passed to the player under the extra "videos".
 */
public class VideoItem extends ImageItem {
}
