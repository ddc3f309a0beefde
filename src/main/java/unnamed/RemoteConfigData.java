/*
 * Plain mutable fields with starting values. The nested objects are created per instance, so each
 * new RemoteConfigData brings fresh Xiaoman flags, both false.
 */
package unnamed;

/**
 * The remote config's data. The config server can't be had, so these are plain defaults that a
 * caller may change.
 */
public class RemoteConfigData {
    /** Shown coins per stored coin. */
    public int coinRate = 10;
    /**
     * Nothing in this class enforces these caps.
     */
    public int scratchMaxCoin = 2000;
    public int idiomMaxCoin = 1000;
    public int punchMaxCoin = 500;
    /** Daily cap of the charge page's red packets, in shown coins. */
    public int chargeMaxCoin = 20000;
    /** Daily cap of the WiFi page's red packets, in shown coins. */
    public int wifiMaxProduceCoin = 20000;
    /** Coins to earn in a day before withdrawing. */
    public int withdrawNeedCoin = 3000;
    public boolean blessingOpen = true;
    public String blessingSceneId = "blessing_scene";
    public String blessingIconUrl = "";
    /**
     * EntriesTest turns this on so the blessing tap opens the Xiaoman entry with xmBlessingId as
     * its placeId.
     */
    public boolean xmBlessingOpen = false;
    public String xmBlessingId = "xm_blessing";
    public XiaomanConfig xiaomanConfig = new XiaomanConfig();
    public Entry xmConfig = new Entry();

    /** The charge page's Xiaoman entries. */
    public static class XiaomanConfig {
        public boolean hideEntry;
    }

    /** The WiFi page's Xiaoman entries. */
    public static class Entry {
        public boolean hideXmEntries;
    }
}
