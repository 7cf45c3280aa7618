package unnamed;

/** The annotations a type enhancement adds. */
public interface AnnotationSet {
}
