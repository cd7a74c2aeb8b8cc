// Replacement for the player library's draft store: one file a draft in <external storage>/<app name>/.drafts,
// newest first.
package mobi.charmer.ffplayerlib.mementos;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.charmer.ffplayerlib.player.a_2;

public class ProjectDraftManager {
    private static ProjectDraftManager instance;
    private final List<ProjectDraft> drafts = new ArrayList<>();

    public static ProjectDraftManager getInstance() {
        if (instance == null) {
            instance = new ProjectDraftManager();
            instance.loadDrafts();
        }
        return instance;
    }

    public static File getDraftDir() {
        return new File(Environment.getExternalStorageDirectory(), a_2.b + "/.drafts");
    }

    /** Reads the drafts folder again. */
    public void loadDrafts() {
        drafts.clear();
        File[] files = getDraftDir().listFiles(File::isFile);
        if (files != null) {
            for (File file : files)
                drafts.add(new ProjectDraft(file));
        }
        Collections.sort(drafts, (d1, d2) -> Long.compare(d2.getTime(), d1.getTime()));
    }

    public int getCount() {
        return drafts.size();
    }

    public ProjectDraft getProjectDraft(int index) {
        return drafts.get(index);
    }

    /** Drops the draft from the list; its file stays until ProjectDraft.delProjectDraft. */
    public void delProjectDraft(ProjectDraft draft) {
        drafts.remove(draft);
    }
}
