package unnamed;

import android.os.Environment;

public class StorageUtils {

    /**
     * True while external storage is mounted for reading and writing.
     */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
