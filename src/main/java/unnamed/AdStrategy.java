package unnamed;

/** Marks an ad-provider strategy. */
public interface AdStrategy {
}
