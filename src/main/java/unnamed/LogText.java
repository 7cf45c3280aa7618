package unnamed;

/**
 * Hidden log texts and tags. The texts are not shipped with the sources, so each call hands back what it was given.
 */
public final class LogText {
    public static String resolve(String text) {
        return text;
    }

    public static String wrap(String text) {
        return text;
    }
}
