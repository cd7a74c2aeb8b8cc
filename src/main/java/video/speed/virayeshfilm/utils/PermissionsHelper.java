/*
 * Narrows the requested permissions to those not yet granted and asks for only those, through a
 * fragment with no view. The fragment is found by tag or added once with commitNow, so it exists
 * before any request. Its result callback sorts the answers into granted and refused and calls the
 * host activity's PermissionsListener, which is satisfied only when none were refused. Call
 * attach, then setRequestedPermissions, then checkPermissions; a true return means no callback
 * follows.
 */
package video.speed.virayeshfilm.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions an activity needs. The answers come back to the activity,
 * which must be a PermissionsListener, through a headless fragment that this helper adds.
 */
public class PermissionsHelper {
    private static final String TAG = "PermissionsHelper";
    /**
     * The fragment's result handler does not check it, so one code serves every request.
     */
    private static final int REQUEST_CODE = 1;

    private final FragmentActivity activity;
    private final PermissionsFragment fragment;
    /**
     * Empty by default, so checkPermissions before setRequestedPermissions finds nothing missing
     * and returns true.
     */
    private String[] requestedPermissions = new String[0];

    private PermissionsHelper(FragmentActivity activity, PermissionsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PermissionsHelper attach(FragmentActivity activity) {
        // Reusing the tagged fragment keeps a single receiver per activity, also when the fragment
        // manager has restored it.
        PermissionsFragment fragment = (PermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow, not commit, so the fragment is attached before requestPermissions is
            // called on it.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        }
        return new PermissionsHelper(activity, fragment);
    }

    public static boolean isMorHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void setRequestedPermissions(String... permissions) {
        requestedPermissions = permissions;
    }

    /**
     * True when every requested permission is granted; otherwise asks for the missing ones and
     * returns false. The answer reaches the activity's PermissionsListener.
     */
    public boolean checkPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : requestedPermissions) {
            // Checked one at a time so only the missing ones are asked for: with A granted and B
            // not, the request is for B alone.
            if (!hasSelfPermission(new String[]{permission})) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public boolean hasSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionsListener {
        void onPermissionsSatisfied();

        void onPermissionsFailed(String[] failedPermissions);
    }

    /**
     * Receives the answers to the requests, as the activity does not forward them.
     */
    public static class PermissionsFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An activity that is not a PermissionsListener gets no answer at all.
            if (!(getActivity() instanceof PermissionsListener)) {
                return;
            }
            PermissionsListener listener = (PermissionsListener) getActivity();
            List<String> failed = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    failed.add(permissions[i]);
                }
            }
            if (failed.isEmpty()) {
                listener.onPermissionsSatisfied();
            } else {
                listener.onPermissionsFailed(failed.toArray(new String[0]));
            }
        }
    }
}
