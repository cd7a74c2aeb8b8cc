// Replacement for the player library's hand-over of a draft from one screen to the next.
package mobi.charmer.ffplayerlib.mementos;

public class ProjectDraftHolder {
    private static ProjectDraft projectDraft;

    public static void SetProjectDraft(ProjectDraft draft) {
        projectDraft = draft;
    }

    public static ProjectDraft GetProjectDraft() {
        return projectDraft;
    }
}
