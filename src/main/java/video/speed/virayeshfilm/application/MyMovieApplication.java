/*
 * Sets up process-wide state once when the application starts. It passes the application context
 * and app name to static fields in the player library, sets the language flags in SysConfig and
 * loads a shared font. It then sorts the phone into a low or medium tier, gives InstaTextView
 * every FontManager typeface and starts the Mobile Ads SDK. Classes such as BgImageRes read
 * isLowPhone, so that flag means something only after onCreate has run.
 */
package video.speed.virayeshfilm.application;

import a.a.a.a.c;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDexApplication;

import com.a.a.a_2;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import mobi.charmer.lib.instatextview.resource.manager.FontManager;
import mobi.charmer.lib.instatextview.textview.InstaTextView;
import mobi.charmer.lib.sysutillib.b;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.activity.SysConfig;

public class MyMovieApplication extends MultiDexApplication {
    public static Context context;
    public static boolean isLowPhone = false;
    public static boolean isMediumPhone = false;
    public static Typeface TextFont;

    @Override
    public void onCreate() {
        super.onCreate();

        c.a(this, new a_2());

        context = getApplicationContext();
        mobi.charmer.ffplayerlib.player.a_2.a = context;
        mobi.charmer.ffplayerlib.player.a_2.b = context.getString(R.string.app_name);

        String lan = Locale.getDefault().getLanguage();
        String cou = Locale.getDefault().getCountry();

        // Only mainland Chinese locales count: zh-CN sets isChina, while zh-TW and zh-HK leave it
        // false.
        if("zh".equals(lan) && !"TW".equals(cou) && !"HK".equals(cou)){
            SysConfig.isChina = true;
        }

        if(lan.equals("ar") || lan.equals("fa")){
            SysConfig.isArabic = true;
        }

        TextFont = Typeface.createFromAsset(getAssets(), "home/Gotham_Medium.otf");
        int phone = b.b(context);
        // A value of 480 or less sets isLowPhone, and 481 to 640 sets isMediumPhone. Anything
        // larger leaves both flags false, so the two are never true together.
        if(phone <= 480){
            isLowPhone = true;
        }else if(phone <= 640){
            isMediumPhone = true;
        }
        FontManager fontMgr = FontManager.getInstance();
        List<Typeface> lTf = new LinkedList<>();
        int count = fontMgr.getCount();
        // List position i holds the typeface of FontManager entry i.
        for (int i = 0; i < count; i++) {
            lTf.add(fontMgr.getRes(i).getFontTypeface(getApplicationContext()));
        }
        InstaTextView.setTfList(lTf);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }

}
