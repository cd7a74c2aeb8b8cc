/*
 * Lists and deletes the .mp4 files that sit directly in the parent folder of HomeActivity.dir,
 * passing each path to a new w for callers.
 */
package video.speed.virayeshfilm.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.charmer.ffplayerlib.core.w;

import video.speed.virayeshfilm.activity.HomeActivity;

/**
 * The saved videos: the .mp4 files in the app's folder, the one that holds HomeActivity.dir.
 */
public class StudioInfoProvider {

    public static File getVideoDir() {
        return new File(HomeActivity.dir).getParentFile();
    }

    /** Newest first. */
    public List<w> getVideoInfos() {
        List<w> infos = new ArrayList<>();
        // The match ignores case, so CLIP.MP4 counts; listFiles gives null for a missing or
        // unreadable folder, and the list then stays empty.
        File[] files = getVideoDir().listFiles((d, name) -> name.toLowerCase().endsWith(".mp4"));
        if (files != null) {
            // Comparing f2 before f1 puts the larger lastModified first.
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (File file : files) {
                infos.add(new w(file.getPath()));
            }
        }
        return infos;
    }

    public void deleteVideoItemInfo(w info) {
        new File(info.b()).delete();
    }
}
