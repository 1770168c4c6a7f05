package unnamed;

import java.io.Serializable;

/**
 * A listed status file: its name and absolute path. Serializable, so it can travel in an intent.
 */
public class ImageItem implements Serializable {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
