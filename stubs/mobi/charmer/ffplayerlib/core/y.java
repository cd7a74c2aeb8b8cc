// Replacement for the player library's media part: a video or image file with its size and duration in ms.
package mobi.charmer.ffplayerlib.core;

public class y {
    private final String path;
    private final int width;
    private final int height;
    private final long duration;

    public y(String path, int width, int height, long duration) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }

    public String c() {
        return path;
    }

    public long d() {
        return duration;
    }
}
