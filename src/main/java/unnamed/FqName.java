package unnamed;

/** A fully qualified name that annotations are looked up by. */
public final class FqName {
}
