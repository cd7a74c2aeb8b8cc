package video.speed.virayeshfilm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import mobi.charmer.ffplayerlib.mementos.ProjectDraftManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: lay views out as a screen would, reach a list's rows, write a draft file. */
public class TestSupport {

    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Runs what is due on the main thread in the next ms milliseconds, then lays the view out. */
    public static void settle(View view, long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        layout(view, 480, 3000);
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A draft file in the draft store; media are {"path":..,"width":..,"height":..,"duration":..} objects. */
    public static File writeDraft(String name, long time, String... media) throws IOException {
        File file = new File(ProjectDraftManager.getDraftDir(), name + ".json");
        file.getParentFile().mkdirs();
        String json = "{\"name\":\"" + name + "\",\"time\":" + time + ",\"media\":[" + String.join(",", media) + "]}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static String media(String path, int width, int height, long duration) {
        return "{\"path\":\"" + path + "\",\"width\":" + width + ",\"height\":" + height + ",\"duration\":" + duration + "}";
    }
}
