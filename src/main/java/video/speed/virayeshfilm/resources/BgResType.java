package video.speed.virayeshfilm.resources;

/**
 * initAssetItem treats every value except IMAGE as tiled.
 */
public enum BgResType {
    IMAGE, //原始形式背景
    TILE,  //定义一张图来平铺背景
    COLOR, //单色背景
    BLUR; //模糊背景
}
