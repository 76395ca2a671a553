/*
 * A blend composite that uses only the source pixel's alpha, as a mask for a fixed tint color; the
 * source color channels are ignored.
 */
package app.game;

import java.awt.Color;
import java.awt.image.ColorModel;

class TintedRaster extends BlendComposite {

    private int rgb;

    public TintedRaster(float alpha, Color c, ColorModel srcColorModel, ColorModel dstColorModel) {
        super(alpha, srcColorModel, dstColorModel);
        // The tint's alpha is dropped and only its RGB is kept.
        rgb = c.getRGB() & 0x00ffffff;
    }

    @Override
    public int blendPixel(int src, int dst, float extraAlpha) {
        int mask = (src >> 24) & 0xff;
        if (mask > 0) {
            int r1 = (rgb >> 16) & 0xff;
            int g1 = (rgb >> 8) & 0xff;
            int b1 = rgb & 0xff;

            int dstA = (dst >> 24) & 0xff;
            if (dstA > 0) {
                // Over an opaque-enough destination, the tint and destination are mixed by mask
                // weight and the result is fully opaque. For example, mask 128, tint red 255 and
                // destination red 0 give 128 + 0 = 128.
                int r0 = (mask * r1) / 255;
                int g0 = (mask * g1) / 255;
                int b0 = (mask * b1) / 255;

                int r2 = (dst >> 16) & 0xff;
                int g2 = (dst >> 8) & 0xff;
                int b2 = dst & 0xff;

                mask = 255 - mask;
                r0 += (r2 * mask) / 255;
                g0 += (g2 * mask) / 255;
                b0 += (b2 * mask) / 255;

                return 0xff000000 | (r0 << 16) | (g0 << 8) | b0;
            } else {
                // Over a fully transparent destination, the result is the tint at the mask's
                // alpha.
                return (mask << 24) | (r1 << 16) | (g1 << 8) | b1;
            }
        }

        // A source pixel with zero alpha leaves the destination unchanged.
        return dst;
    }
}
