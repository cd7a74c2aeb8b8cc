// Stand-in for the purchase kit: it hands out materials that are never paid for.
package mobi.charmer.lib.resource.buy;

public class BuyMaterialManager {
    private static final BuyMaterialManager instance = new BuyMaterialManager();

    public static BuyMaterialManager getInstance() {
        return instance;
    }

    public BuyMaterial createBuyMaterial(String name) {
        return new BuyMaterial(name);
    }
}
