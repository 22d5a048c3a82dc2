package unnamed;

/**
 * A step that transforms a block: input is read, output written (the bit-sliced rounds work on
 * their CipherState instead).
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
