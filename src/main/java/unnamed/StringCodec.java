package unnamed;

/**
 * Codec for the literals that SessionRegistry passes in. Those literals are the code's hidden
 * strings, which this project does not decode: decode hands its argument back as given, so the
 * registry splits on and looks for the literal characters themselves.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String value) {
        return value;
    }
}
