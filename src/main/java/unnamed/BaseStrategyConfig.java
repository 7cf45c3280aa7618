package unnamed;

/** The listener a loader factory receives. */
public interface BaseStrategyConfig extends AdLoadListener {
}
