// Plain stand-in for the splash ad SDK: it shows no ad, only an empty view for SHOW_MS, then ends the splash.
package mobi.charmer.tencentad.advertisement;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import mobi.charmer.lib.ad.LoadSplashTencentAD;

public class TencentSplashAD implements LoadSplashTencentAD {
    public static final long SHOW_MS = 3000;

    private RelativeLayout startLayout;
    private View rlsp;
    private boolean canJump;
    private boolean keyState;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initData(Activity activity, RelativeLayout startLayout) {
        this.startLayout = startLayout;
        rlsp = new RelativeLayout(activity);
    }

    @Override
    public void initAD() {
        statrFetchSplashAd();
    }

    @Override
    public View getRlsp() {
        return rlsp;
    }

    @Override
    public void statrFetchSplashAd() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::next, SHOW_MS);
    }

    /** Ends the splash: the startup layout goes and the keys are free again. */
    @Override
    public void next() {
        handler.removeCallbacksAndMessages(null);
        startLayout.setVisibility(View.GONE);
        keyState = true;
    }

    @Override
    public boolean isCanJump() {
        return canJump;
    }

    @Override
    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }

    @Override
    public boolean isKeyState() {
        return keyState;
    }

    @Override
    public void setKeyState(boolean keyState) {
        this.keyState = keyState;
    }
}
