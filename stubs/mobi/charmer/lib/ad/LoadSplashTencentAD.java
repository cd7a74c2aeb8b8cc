// Replacement for the maker's splash ad interface, as HomeActivity calls it.
package mobi.charmer.lib.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public interface LoadSplashTencentAD {
    void initData(Activity activity, RelativeLayout startLayout);

    void initAD();

    View getRlsp();

    void statrFetchSplashAd();

    void next();

    boolean isCanJump();

    void setCanJump(boolean canJump);

    boolean isKeyState();

    void setKeyState(boolean keyState);
}
