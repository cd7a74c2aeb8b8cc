// Replacement for the player library's project: its media parts and the export settings kept for the renderer.
package mobi.charmer.ffplayerlib.core;

import java.util.List;

public class aa {
    /** Where the library sends its analytics events. */
    public interface EventSink {
        void a(String name, String key, String value);
    }

    public static EventSink a;

    private final List<y> parts;
    private x outDpi;
    private int outBitrate;
    private int outQuality;

    public aa(List<y> parts) {
        this.parts = parts;
    }

    public List<y> f() {
        return parts;
    }

    /** The project's duration in ms: its parts one after another. */
    public long s() {
        long total = 0;
        for (y part : parts)
            total += part.d();
        return total;
    }

    public void a(x dpi) {
        outDpi = dpi;
    }

    public void e(int bitrate) {
        outBitrate = bitrate;
    }

    public void f(int quality) {
        outQuality = quality;
    }

    public x getOutDpi() {
        return outDpi;
    }

    public int getOutBitrate() {
        return outBitrate;
    }

    public int getOutQuality() {
        return outQuality;
    }
}
