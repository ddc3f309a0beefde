/*
 * Holds one coin count, fixed when built, for an award's caller.
 */
package unnamed;

/**
 * What an award returns: the coins credited.
 */
public class AwardResult {
    public final int coin;

    public AwardResult(int coin) {
        this.coin = coin;
    }
}
