package unnamed;

/** No ad network is asked. */
public class OfflineAdStrategy implements AdStrategy {
}
