package unnamed;

/** One annotation on a declaration or type. */
public interface AnnotationDescriptor {
}
