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

    /** The same value as getChargeMaxCoin: written under this name, compared under that one. */
    public static int getChargeCoinLimit() {
        return getChargeMaxCoin();
    }

    public static int getWifiMaxProduceCoin() {
        return data().wifiMaxProduceCoin;
    }

    public static int getWithdrawNeedCoin() {
        return data().withdrawNeedCoin;
    }
}
