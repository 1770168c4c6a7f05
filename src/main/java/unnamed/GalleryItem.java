package unnamed;

/**
 * A file of the download folder, as GalleryActivity lists it.
 */
public class GalleryItem extends ImageItem {
}
