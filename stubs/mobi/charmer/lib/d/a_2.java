// Replacement for the maker's folder name helper: an app's folder on external storage is the last part of its package name.
package mobi.charmer.lib.d;

public class a_2 {
    public static String a(String packageName) {
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
