/*
 * Home screen of the video editor. It shows a two-column grid of header actions, saved project
 * drafts and finished videos, and routes taps to the gallery, editor, share, play and delete
 * flows. Each onResume copies bundled music to external storage and switches the adapter to
 * loading type 8; a second later it asks the adapter to reload drafts and videos, and the
 * adapter's onUpdateDatas callback restores the type saved in lastAdapterType. On Android M and
 * higher a PermissionsHelper requests permissions and finishes the activity if required ones are
 * refused. When SysConfig.isChina is set, a splash ad class is loaded by reflection on the first
 * resume, and its jump state is toggled across pause, resume and key presses.
 */
package video.speed.virayeshfilm.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a.a.a.a_2;
import com.a.a.a.k;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.charmer.ffplayerlib.core.aa;
import mobi.charmer.ffplayerlib.core.w;
import mobi.charmer.ffplayerlib.mementos.ProjectDraft;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftHolder;
import mobi.charmer.ffplayerlib.mementos.ProjectDraftManager;
import mobi.charmer.lib.activity.FragmentActivityTemplate;
import mobi.charmer.lib.ad.LoadSplashTencentAD;
import mobi.charmer.lib.rate.b;
import mobi.charmer.lib.sysutillib.c;

import video.speed.virayeshfilm.R;
import video.speed.virayeshfilm.application.MyMovieApplication;
import video.speed.virayeshfilm.utils.FileUtils;
import video.speed.virayeshfilm.utils.PermissionsHelper;
import video.speed.virayeshfilm.utils.StudioInfoProvider;
import video.speed.virayeshfilm.widgets.DraftBadDialog;
import video.speed.virayeshfilm.widgets.DraftDelDialog;
import video.speed.virayeshfilm.widgets.HomeInsDialog;
import video.speed.virayeshfilm.widgets.RecommendDialog;
import video.speed.virayeshfilm.widgets.adapters.HomeAdapter;

public class HomeActivity extends FragmentActivityTemplate implements PermissionsHelper.PermissionsListener {

    /**
     * Target folder under the external storage root; onResume copies the "music" asset folder here
     * on every resume. The dot prefix makes the folder hidden in Unix-style listings.
     */
    public static final String dir = Environment.getExternalStorageDirectory().getPath() + "/Video Speed Editor/.music/";

    private RecyclerView recyclerView;
    private HomeAdapter adapter;
    /**
     * Set true by onPermissionsSatisfied, or by onResume once checkPermissions passes; onResume
     * only updates it inside the isMorHigher branch, so on older devices it stays false unless the
     * helper callback runs.
     */
    private boolean mPermissionsSatisfied = false;
    private PermissionsHelper mPermissionsHelper;
    private RelativeLayout startLayout;
    private Handler handler = new Handler();
    /**
     * Null until loadSplashAD creates the ad by reflection; onResume, onPause and onKeyDown use a
     * non-null value to know a splash ad is active.
     */
    private LoadSplashTencentAD loadSplashTencentAD;
    private int lastAdapterType;
    boolean isCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackground(null);
        setContentView(R.layout.activity_home);
        startLayout = findViewById(R.id.startup_page_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Two-span grid. Its layout pass logs any exception instead of letting it crash the
        // screen, and predictive item animations are turned off so RecyclerView skips the
        // pre-layout pass used for those animations.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try{
                    super.onLayoutChildren(recycler, state);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In type 1 (drafts) and type 2 (videos), position 0 spans both columns and every
                // later item takes one; if the backing list is empty, every position spans two.
                // Example: type 1 with three drafts gives position 0 → 2 and positions 1–3 → 1, so
                // a full-width first row is followed by rows of two. Any other type, including
                // loading type 8, uses one span per item. Type 1 reads the draft count from
                // ProjectDraftManager, while type 2 reads the adapter's own info list.
                if (adapter.getType() == 1) {
                    if (ProjectDraftManager.getInstance().getCount() == 0) {
                        return 2;
                    }
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else if (adapter.getType() == 2) {
                    if (adapter.getInfoList().size() == 0) {
                        return 2;
                    }
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter(this, gridLayoutManager);
        adapter.setHomeAdapterListener(new HomeAdapter.HomeAdapterListener() {
            @Override
            public void onClickFromHeader(View view) {
                // Edit, reverse and speed all open GalleryActivity; reverse and speed pass
                // gallery_type_key 3 and 4, and edit passes no extra. The stay-tuned button is
                // deliberately handled as a no-op.
                switch (view.getId()) {
                    case R.id.btn_home_setting:
                        Intent intent_setting = new Intent(HomeActivity.this, SettingActivity.class);
                        startActivity(intent_setting);

                        a_2.c().a(new k("home").a("button", "setting"));
                        break;
                    case R.id.btn_home_edit:
                        Intent intent_gallery = new Intent(HomeActivity.this,GalleryActivity.class );
                        startActivity(intent_gallery);

                        a_2.c().a(new k("home").a("button", "edit"));
                        break;
                    case R.id.btn_home_rotate:
                        Intent intent_reverse = new Intent(HomeActivity.this, GalleryActivity.class);
                        intent_reverse.putExtra("gallery_type_key", 3);
                        startActivity(intent_reverse);

                        a_2.c().a(new k("home").a("button", "reverse"));
                        break;
                    case R.id.btn_home_speed:
                        Intent intent_speed = new Intent(HomeActivity.this, GalleryActivity.class);
                        intent_speed.putExtra("gallery_type_key", 4);
                        startActivity(intent_speed);

                        a_2.c().a(new k("home").a("button", "speed"));
                        break;
                    case R.id.btn_stay_tuned:

                        break;
                    case R.id.btn_video_effects:
                        // Outside the SysConfig.isChina configuration, the boolean from the
                        // two-argument call decides between launching the named package's activity
                        // through the three-argument call and showing a RecommendDialog. Inside
                        // it, b.f is called instead.
                        if(!SysConfig.isChina){
                            boolean canInto = mobi.charmer.lib.c.a_2.a(HomeActivity.this, "mobi.charmer.magovideo");
                            if (canInto){
                                mobi.charmer.lib.c.a_2.a(HomeActivity.this, "mobi.charmer.magovideo",
                                        "mobi.charmer.magovideo.activity.HomeActivity");
                            }else {
                                RecommendDialog rateDialog=new RecommendDialog(HomeActivity.this);
                                rateDialog.show();
                                a_2.c().a(new k("home").a("button", "mago video"));
                            }
                        }else {
                            b.f(HomeActivity.this);
                            a_2.c().a(new k("home").a("button", "rate"));
                        }
                        break;
                }
            }

            @Override
            public void onClickDraftEdit(ProjectDraft projectDraft) {
                // The draft travels to VideoActivity through ProjectDraftHolder rather than
                // through intent extras, so it is stored before startActivity is called;
                // project_type_key 4 accompanies it.
                Intent intent = new Intent(HomeActivity.this, VideoActivity.class);
                intent.putExtra("project_type_key", 4);
                ProjectDraftHolder.SetProjectDraft(projectDraft);
                startActivity(intent);

                a_2.c().a(new k("home").a("button", "edit draft"));
            }

            @Override
            public void onClickDraftDel(final ProjectDraft projectDraft, int i) {
                final DraftDelDialog dialog=new DraftDelDialog(HomeActivity.this);
                dialog.show();
                // On OK, the draft's own data is deleted first (only when non-null), then the
                // draft is dropped from the manager. notifyDataSetChanged comes last so the span
                // lookup sees the new draft count. The report after the switch runs for every
                // click, cancel included.
                dialog.setOnClickListener(v -> {
                    switch (v.getId()){
                        case R.id.btn_exit_ok:
                            if (projectDraft != null){
                                projectDraft.delProjectDraft();
                            }
                            ProjectDraftManager.getInstance().delProjectDraft(projectDraft);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            break;
                        case R.id.btn_exit_cancel:
                            dialog.dismiss();
                            break;
                    }
                    a_2.c().a(new k("home").a("button", "del draft"));
                });
            }

            @Override
            public void onClickVideoShare(w data, int p) {
                try {
                    File file = new File(data.b());
                    // The authority string must match the FileProvider declared for the app.
                    // getUriForFile throws IllegalArgumentException for a path outside the
                    // provider's configured roots, and startActivity throws when no app handles
                    // ACTION_SEND; both are caught and logged here.
                    Uri uri = FileProvider.getUriForFile(HomeActivity.this, "video.speed.virayeshfilm.fileprovider", file);
                    Intent intent_share_to = new Intent(Intent.ACTION_SEND);
                    intent_share_to.setType("video/*");
                    // setFlags replaces every other flag with the read grant, which lets the
                    // receiving app open the content URI.
                    intent_share_to.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent_share_to.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(intent_share_to);

                    a_2.c().a(new k("home").a("button", "studio share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClickPlayVideo(w data) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    Uri uri;
                    File file = new File(data.b());
                    Uri uri_my = FileProvider.getUriForFile(HomeActivity.this, "video.speed.virayeshfilm.fileprovider", file);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = uri_my;
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "video/*");
                    startActivity(intent);

                    a_2.c().a(new k("home").a("button", "studio play"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClickVideoDel(final w data, final StudioInfoProvider infoProvider, final List<w> infoList) {
                final DraftDelDialog dialog=new DraftDelDialog(HomeActivity.this);
                dialog.show();
                dialog.setTitleContext(HomeActivity.this.getResources().getString(R.string.dialog_video_del_title));
                dialog.setReminderContext(HomeActivity.this.getResources().getString(R.string.delete_work));
                dialog.setOnClickListener(v -> {
                    switch (v.getId()){
                        case R.id.btn_exit_ok:
                            // The item is deleted from storage through the provider and then
                            // removed from the same list the adapter shows. Removing the last
                            // video makes the span lookup treat position 0 as the empty,
                            // full-width case.
                            infoProvider.deleteVideoItemInfo(data);
                            infoList.remove(data);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();

                            a_2.c().a(new k("home").a("button", "studio del"));

                            break;
                        case R.id.btn_exit_cancel:
                            dialog.dismiss();
                            break;
                    }
                });
            }

            @Override
            public void onClickInvalidDraft(final ProjectDraft projectDraft) {
                // In DraftBadDialog the button roles are the reverse of DraftDelDialog:
                // btn_exit_cancel deletes the draft and btn_exit_ok only dismisses. The report
                // below runs when the dialog opens, not on a click.
                final DraftBadDialog dialog = new DraftBadDialog(HomeActivity.this);
                dialog.show();
                dialog.setOnClickListener(v -> {
                    switch (v.getId()){
                        case R.id.btn_exit_cancel:
                            if (projectDraft != null){
                                projectDraft.delProjectDraft();
                            }
                            ProjectDraftManager.getInstance().delProjectDraft(projectDraft);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            break;
                        case R.id.btn_exit_ok:
                            dialog.dismiss();
                            break;
                    }
                });
                a_2.c().a(new k("home").a("button", "Invalid Draft"));
            }

            @Override
            public void onClickDamageDraft(final ProjectDraft projectDraft) {
                // Same flow as onClickInvalidDraft, only with the damage title. It also reports
                // the "Invalid Draft" label.
                final DraftBadDialog dialog = new DraftBadDialog(HomeActivity.this);
                dialog.show();
                dialog.setTitleContext(HomeActivity.this.getResources().getString(R.string.dialog_draft_damage_titile));
                dialog.setOnClickListener(v -> {
                    switch (v.getId()){
                        case R.id.btn_exit_cancel:
                            if (projectDraft != null){
                                projectDraft.delProjectDraft();
                            }
                            ProjectDraftManager.getInstance().delProjectDraft(projectDraft);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            break;
                        case R.id.btn_exit_ok:
                            dialog.dismiss();
                            break;
                    }
                });
                a_2.c().a(new k("home").a("button", "Invalid Draft"));
            }

            @Override
            public void onUpdateDatas() {
                // Called when the delayed reload from onResume finishes. It clears any draft
                // selection (-1) and replaces loading type 8 with the type saved before the
                // refresh.
                adapter.setSelectDraftPosition(-1);
                adapter.setType(lastAdapterType);
                adapter.notifyDataSetChanged();

            }
        });

        recyclerView.setAdapter(adapter);

        // Below Android M, permissions are granted at install time, so no helper is attached and
        // mPermissionsHelper stays null.
        if (PermissionsHelper.isMorHigher()) {
            setupPermissions();
        }

        // Stores a three-argument lambda in the static field aa.a. The lambda forwards name, key
        // and value to the same a_2.c().a(new k(...)) call the buttons here use.
        aa.a = (name, key, value) -> a_2.c().a(new k(name).a(key, value));
    }

    // Dialog asking the user to follow on Instagram
    private void dialogFollow(){
        final HomeInsDialog dialog=new HomeInsDialog(this);
        dialog.show();
        dialog.setExitTitle(R.string.home_dialog_ins, MyMovieApplication.TextFont);
        // OK runs clickFollow before dismissing, while cancel only dismisses; both buttons use
        // MyMovieApplication.TextFont.
        dialog.setBtnOkListener(R.string.home_dialog_yes, MyMovieApplication.TextFont, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickFollow();
                dialog.dismiss();
            }
        });
        dialog.setBtnCancelListener(R.string.studio_dialog_no, MyMovieApplication.TextFont, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //点击跳转ins-->Click jump ins
    private void clickFollow(){
        // When the check on this context is true, the profile URI is restricted to the package
        // named by mobi.charmer.lib.d.b.b. With setPackage, startActivity throws if that package
        // cannot handle the URI, which is why that branch catches. The store-page branch sets no
        // package and has no catch.
        if (mobi.charmer.lib.e.a_2.a(this)) {
            try {
                Uri uri = Uri.parse("http://instagram.com/_u/sample_studio");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setPackage(mobi.charmer.lib.d.b.b);
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    protected void onStop() {
        // Any exception thrown by the framework's onStop is logged rather than propagated.
        try {
            super.onStop();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the jump flag on pause; onResume calls next() only if the flag is true again by
        // then, and afterwards sets it true.
        if(null != loadSplashTencentAD){
            loadSplashTencentAD.setCanJump(false);
        }
    }

    /**
     * Cleared before the c.b check, so the splash ad setup is attempted at most once per activity
     * instance, even when c.b returns false.
     */
    private boolean iscreateAD=true;
    @Override
    protected void onResume() {
        super.onResume();
        if(null != loadSplashTencentAD){//不首次进入
            if(loadSplashTencentAD.isCanJump()){
                loadSplashTencentAD.next();
            }
            loadSplashTencentAD.setCanJump(true);
        }else {//第一次进入
            if (SysConfig.isChina && iscreateAD){
                iscreateAD=false;
                // If c.b allows it, M and higher go through checkAndRequestPermission, which needs
                // READ_PHONE_STATE already granted; older versions load the ad directly.
                boolean canInto = c.b(this);
                if (canInto){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        checkAndRequestPermission();
                    }else {
                        loadSplashAD();
                    }
                }
            }
        }
        if (PermissionsHelper.isMorHigher()) {
            // The permissions are checked again on each resume until satisfied. A null helper is
            // treated as satisfied.
            if (!mPermissionsSatisfied){
                if(mPermissionsHelper != null){
                    if (mPermissionsHelper.checkPermissions()){
                        mPermissionsSatisfied = true;
                    }
                }else {
                    mPermissionsSatisfied = true;
                }
            }
        }

        FileUtils.getInstance(getApplicationContext()).copyAssetsToSD("music", dir);
        // lastAdapterType is saved before setType(8), and kept while an earlier reload is still
        // pending (type 8), so onUpdateDatas restores the type that was showing before the refresh.
        if (adapter.getType() != 8) lastAdapterType = adapter.getType();
        // The loading type is applied at once so the grid redraws in that state before the delayed
        // reload below.
        adapter.setType(8);
        adapter.notifyDataSetChanged();
        //显示广告
        if (!SysConfig.isChina && adapter != null ) {
            adapter.callShowAd();
        }
        // Runs 1000 ms later on the main-thread handler. onDestroy removes pending callbacks, so
        // the reload cannot run after the activity is destroyed.
        handler.postDelayed(() -> {
            if (adapter != null) {
                adapter.updateDraftAndStudios();
            }
        }, 1000);
    }

    private void setupPermissions() {
        // The permission list depends on whether the splash ad class can be loaded. With it: wake
        // lock, storage, phone state and coarse location. Without it: wake lock and storage only.
        mPermissionsHelper = PermissionsHelper.attach(this);
        Class<?> cls = null;
        try {
            cls = Class.forName("mobi.charmer.tencentad.advertisement.TencentSplashAD");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (cls != null){
            mPermissionsHelper.setRequestedPermissions("android.permission.WAKE_LOCK",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_COARSE_LOCATION"
            );
        }else {
            mPermissionsHelper.setRequestedPermissions("android.permission.WAKE_LOCK",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            );
        }
    }

    @Override
    public void onPermissionsSatisfied() {
        mPermissionsSatisfied = true;
        if (loadSplashTencentAD != null){
            // If the ad already exists, granted permissions start its splash fetch; otherwise only
            // the flag changes.
            loadSplashTencentAD.statrFetchSplashAd();
        }
    }

    @Override
    public void onPermissionsFailed(String[] failedPermissions) {
        Class<?> cls = null;
        try {
            cls = Class.forName("mobi.charmer.tencentad.advertisement.TencentSplashAD");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        String[] strings;
        // Only this subset counts as required, and coarse location is not part of it. Example:
        // with the ad class present, a user who denies only ACCESS_COARSE_LOCATION still passes
        // hasSelfPermission and stays. Denying storage shows the toast and finishes the activity.
        if (cls != null) {
            strings = new String[]{"android.permission.WAKE_LOCK",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"
            };
        } else {
            strings = new String[]{"android.permission.WAKE_LOCK",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
        }

        if (mPermissionsHelper.hasSelfPermission(strings)) {
            mPermissionsSatisfied = true;
        } else {
            mPermissionsSatisfied = false;
            Toast.makeText(this, getResources().getString(R.string.toast_add_permissions), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both the 1000 ms reload and the 400 ms splash loader if either is still pending.
        handler.removeCallbacksAndMessages(null);
    }

    //广告逻辑-->Advertising logic
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a splash ad exists and isKeyState is false, back and home presses are consumed by
        // returning true. Other keys reset the key state to false and fall through to the default
        // handling, as they do when no ad exists or isKeyState is true.
        if(null != loadSplashTencentAD && !loadSplashTencentAD.isKeyState()){
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            }
            loadSplashTencentAD.setKeyState(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only READ_PHONE_STATE is checked, so the list holds at most one entry. The ad loads only
        // when that entry is absent.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (lackedPermission.size() == 0) {
            loadSplashAD();
        }
    }

    private void loadSplashAD(){
        // The startup layout appears immediately, and the ad is built 400 ms later. Any failure
        // hides the layout again, whether the class is missing, the object is not a
        // LoadSplashTencentAD, or construction or initialisation throws. On success initData runs
        // before initAD, then the ad view is added to rl_start and jumping is enabled.
        startLayout.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            try {
                Class<?> cls = Class.forName("mobi.charmer.tencentad.advertisement.TencentSplashAD");
                if (null != cls){
                    Object obj = cls.getConstructor().newInstance();
                    if (obj instanceof LoadSplashTencentAD){
                        RelativeLayout rl_start = findViewById(R.id.rl_start);
                        loadSplashTencentAD = (LoadSplashTencentAD) obj;
                        loadSplashTencentAD.initData(this, startLayout);
                        loadSplashTencentAD.initAD();
                        rl_start.addView(loadSplashTencentAD.getRlsp());
                        loadSplashTencentAD.setCanJump(true);
                    }else {
                        startLayout.setVisibility(View.GONE);
                    }
                }else {
                    startLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                startLayout.setVisibility(View.GONE);
            }
        }, 400);
    }
}
