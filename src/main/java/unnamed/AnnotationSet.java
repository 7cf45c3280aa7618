package unnamed;

import java.util.List;

/** The annotations a type enhancement adds, compared by value. */
public final class AnnotationSet {
    private final List<AnnotationDescriptor> annotations;

    public AnnotationSet(List<AnnotationDescriptor> annotations) {
        this.annotations = annotations;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationSet && annotations.equals(((AnnotationSet) o).annotations);
    }

    @Override
    public int hashCode() {
        return annotations.hashCode();
    }

    @Override
    public String toString() {
        return annotations.toString();
    }
}
