package video.speed.virayeshfilm.type;

/**
 * Where a sticker list comes from. DIY stickers are the user's own files.
 */
public enum StickerTypeEnum {
    DIY
}
