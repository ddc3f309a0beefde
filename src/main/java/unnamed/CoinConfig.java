/*
 * Each static getter reads RemoteConfig's current data on every call, with no caching. Replacing
 * RemoteConfig.getInstance().data, as the tests do, therefore changes every answer at once.
 */
package unnamed;

/**
 * The coin rules, read from the remote config's data.
 */
public class CoinConfig {
    private static RemoteConfigData data() {
        return RemoteConfig.getInstance().data;
    }

    public static int getCoinRate() {
        return data().coinRate;
    }

    public static int getScratchMaxCoin() {
        return data().scratchMaxCoin;
    }

    public static int getIdiomMaxCoin() {
        return data().idiomMaxCoin;
    }

    public static int getPunchMaxCoin() {
        return data().punchMaxCoin;
    }

    public static int getChargeMaxCoin() {
        return data().chargeMaxCoin;
    }

    public static int getWifiMaxProduceCoin() {
        return data().wifiMaxProduceCoin;
    }

    public static int getWithdrawNeedCoin() {
        return data().withdrawNeedCoin;
    }
}
