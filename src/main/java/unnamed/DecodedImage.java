package unnamed;

/**
 * The image an image decoder produces; DecodeResult pairs it with whether it was sampled.
 */
public interface DecodedImage {
}
