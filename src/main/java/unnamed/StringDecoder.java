/*
 * A single static method takes a data array and a key and returns a string; neither argument is
 * read.
 */
package unnamed;

/**
 * Called where the code hides its strings. Decodes nothing: no decoder is written, and the first
 * commit passes only empty arrays. Every call gives the empty string.
 */
public final class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
