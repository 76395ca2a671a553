/*
 * Abstract CompositeContext that blends a source raster into a destination one pixel at a time.
 * compose converts each pixel of both rasters to packed ARGB through their colour models. It
 * passes the pair and the stored alpha to the subclass's blendPixel, then writes the result back
 * through the destination model.
 */
package app.game;

import java.awt.CompositeContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

abstract public class BlendComposite implements CompositeContext {
    private float alpha;
    private ColorModel srcColorModel;
    private ColorModel dstColorModel;

    public BlendComposite(float alpha, ColorModel srcColorModel, ColorModel dstColorModel) {
        this.alpha = alpha;
        this.srcColorModel = srcColorModel;
        this.dstColorModel = dstColorModel;
    }

    public void dispose() {
    }

    public abstract int blendPixel(int src, int dst, float alpha);

    /**
     * Only the bounds of dstOut are walked; src and dstIn are read at the same coordinates, so
     * they must cover at least that area.
     */
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        float alpha = this.alpha;

        int x0 = dstOut.getMinX();
        int x1 = x0 + dstOut.getWidth();
        int y0 = dstOut.getMinY();
        int y1 = y0 + dstOut.getHeight();

        for(int x = x0; x < x1; x++) {
            for(int y = y0; y < y1; y++) {
                Object srcPixel = src.getDataElements(x, y, null);
                int srcRGB = srcColorModel.getRGB(srcPixel);
                Object dstPixel = dstIn.getDataElements(x, y, null);
                int dstRGB = dstColorModel.getRGB(dstPixel);
                int blendedRGB = blendPixel(srcRGB, dstRGB, alpha);
                dstPixel = dstColorModel.getDataElements(blendedRGB, null);
                dstOut.setDataElements(x, y, dstPixel);
            }
        }
    }
}
