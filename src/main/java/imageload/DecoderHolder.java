/*
 * Holds one eagerly created INSTANCE and a mutable static BannerLoader slot.
 */
package imageload;

public final class DecoderHolder {
    public static final DecoderHolder INSTANCE = new DecoderHolder();
    public static BannerLoader sharedDecoder;
}
