// Stand-in for the purchase kit's material: nothing is ever bought here, so it always answers unpaid.
package mobi.charmer.lib.resource.buy;

public class BuyMaterial {
    private final String name;
    private int color;

    BuyMaterial(String name) {
        this.name = name;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isBought() {
        return false;
    }
}
