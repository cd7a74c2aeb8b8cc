// Replacement for the player library's draft: a JSON file with the draft's name, time (ms) and media
// ({"name":..,"time":..,"media":[{"path":..,"width":..,"height":..,"duration":..}]}). A file that
// can't be read gives no project.
package mobi.charmer.ffplayerlib.mementos;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.core.y;

public class ProjectDraft {
    private final File file;
    private String name;
    private long time;
    private aa project;

    public ProjectDraft(File file) {
        this.file = file;
        name = file.getName();
        time = file.lastModified();
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            JSONArray media = json.getJSONArray("media");
            List<y> parts = new ArrayList<>();
            for (int i = 0; i < media.length(); i++) {
                JSONObject part = media.getJSONObject(i);
                parts.add(new y(part.getString("path"), part.getInt("width"), part.getInt("height"), part.getLong("duration")));
            }
            name = json.optString("name", name);
            time = json.optLong("time", time);
            project = new aa(parts);
        } catch (Exception e) {
            project = null;
        }
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    /** The draft's project, or null when its file is damaged. */
    public aa getProject() {
        return project;
    }

    public void delProjectDraft() {
        file.delete();
    }
}
