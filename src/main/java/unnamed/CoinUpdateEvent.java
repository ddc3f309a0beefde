package unnamed;

/**
 * Posted when the coin balance has grown.
 */
public class CoinUpdateEvent {
}
