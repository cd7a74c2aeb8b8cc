// Replacement for the player library's output resolutions, in ascending short side f (px), each with its bitrate g (bps).
package mobi.charmer.ffplayerlib.core;

public enum x {
    DPI_320(320, 1200000),
    DPI_480(480, 2000000),
    DPI_640(640, 3000000),
    DPI_720(720, 4000000),
    DPI_1080(1080, 8000000);

    public final int f;
    public final int g;

    x(int shortSide, int bitrate) {
        f = shortSide;
        g = bitrate;
    }
}
