package unnamed;

/**
 * Another name of CoinTimer.
 */
public class ChargeTimer extends CoinTimer {
}
