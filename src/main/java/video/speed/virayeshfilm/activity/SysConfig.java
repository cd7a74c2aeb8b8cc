package video.speed.virayeshfilm.activity;

/**
 * Flags from the locale, set once by MyMovieApplication.onCreate.
 */
public class SysConfig {
    public static boolean isChina = false;
    public static boolean isArabic = false;
}
