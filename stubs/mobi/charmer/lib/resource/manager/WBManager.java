// Replacement for the maker's resource list interface.
package mobi.charmer.lib.resource.manager;

import mobi.charmer.lib.resource.WBRes;

public interface WBManager {
    int getCount();

    WBRes getRes(int index);

    WBRes getRes(String name);

    boolean isRes(String name);
}
