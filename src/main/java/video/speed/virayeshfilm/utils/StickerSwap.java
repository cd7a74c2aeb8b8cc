package video.speed.virayeshfilm.utils;

import java.util.List;

import mobi.charmer.ffplayerlib.resource.ImgStickerRes;

/**
 * Hands newly made stickers from the screen that makes them to the lists that show them; the first
 * one is the newest.
 */
public class StickerSwap {
    public static List<ImgStickerRes> resList;
}
