// Replacement for the player library's saved video entry: the video file's path.
package mobi.charmer.ffplayerlib.core;

public class w {
    private final String path;

    public w(String path) {
        this.path = path;
    }

    public String b() {
        return path;
    }
}
