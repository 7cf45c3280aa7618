package unnamed;

/**
 * Hidden string literals. The texts are not shipped with the sources, so each call hands back what it was given.
 */
public final class StringResolver {
    public static String resolve(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
