// Replacement for the player library's filter resource: its colour, GPU filter and purchase material.
package mobi.charmer.ffplayerlib.resource;

import mobi.charmer.lib.filter.gpu.GPUFilterType;
import mobi.charmer.lib.resource.WBRes;
import mobi.charmer.lib.resource.buy.BuyMaterial;

public class FilterRes extends WBRes {
    private int color;
    private GPUFilterType gpuFilterType;
    private String buyName;
    private BuyMaterial buyMaterial;

    public void setColor(int color) {
        this.color = color;
    }

    public GPUFilterType getGpuFilterType() {
        return gpuFilterType;
    }

    public void setGpuFilterType(GPUFilterType gpuFilterType) {
        this.gpuFilterType = gpuFilterType;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public BuyMaterial getBuyMaterial() {
        return buyMaterial;
    }

    public void setBuyMaterial(BuyMaterial buyMaterial) {
        this.buyMaterial = buyMaterial;
    }
}
