// Replacement for the player library's blur background: the video itself blurred, so it has an icon and no image.
package mobi.charmer.ffplayerlib.resource;

public class BlurBackgroundRes extends BackgroundRes {
}
