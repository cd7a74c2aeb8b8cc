// Replacement for the player library's music track: its name, asset, copy on the device, length (ms) and author.
package mobi.charmer.ffplayerlib.resource;

import mobi.charmer.lib.resource.WBRes;

public class MusicRes extends WBRes {
    private String musicName;
    private String musicAssetsPath;
    private String musicNativePath;
    private int musicTotalTime;
    private String musicAuthor;

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicAssetsPath() {
        return musicAssetsPath;
    }

    public void setMusicAssetsPath(String musicAssetsPath) {
        this.musicAssetsPath = musicAssetsPath;
    }

    public String getMusicNativePath() {
        return musicNativePath;
    }

    public void setMusicNativePath(String musicNativePath) {
        this.musicNativePath = musicNativePath;
    }

    public void setMusicTotalTime(int musicTotalTime) {
        this.musicTotalTime = musicTotalTime;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }
}
