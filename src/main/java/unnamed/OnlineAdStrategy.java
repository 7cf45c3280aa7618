package unnamed;

/** Ads come from the ad networks. */
public class OnlineAdStrategy implements AdStrategy {
}
