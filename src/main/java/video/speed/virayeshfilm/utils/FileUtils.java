package video.speed.virayeshfilm.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the app's bundled files to the device.
 */
public class FileUtils {
    private static FileUtils instance;
    private Context context;

    private FileUtils(Context context) {
        this.context = context;
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies each file of the asset folder into destDir, which is created when missing. A file that
     * fails to copy is logged and the rest go on.
     */
    public void copyAssetsToSD(String assetFolder, String destDir) {
        File dir = new File(destDir);
        dir.mkdirs();
        String[] names;
        try {
            names = context.getAssets().list(assetFolder);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        byte[] buffer = new byte[8192];
        for (String name : names) {
            try (InputStream in = context.getAssets().open(assetFolder + "/" + name);
                 OutputStream out = new FileOutputStream(new File(dir, name))) {
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
