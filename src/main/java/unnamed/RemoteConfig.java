/*
 * Process-wide singleton whose public data field can be replaced. Getters read whichever
 * RemoteConfigData is current at call time, so assigning a new one, as AppTestBase does before
 * each test, resets every answer.
 */
package unnamed;

/**
 * The remote config, holding RemoteConfigData.
 */
public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    public RemoteConfigData data = new RemoteConfigData();

    public static RemoteConfig getInstance() {
        return instance;
    }

    public RemoteConfigData.Entry getXmConfig() {
        return data.xmConfig;
    }

    public RemoteConfigData.XiaomanConfig getXiaomanConfig() {
        return data.xiaomanConfig;
    }

    public boolean isBlessingEnabled() {
        return data.blessingOpen;
    }

    public String getBlessingSceneId() {
        return data.blessingSceneId;
    }

    public String getBlessingIconUrl() {
        return data.blessingIconUrl;
    }

    public boolean isXmBlessingEnabled() {
        return data.xmBlessingOpen;
    }

    public String getXmBlessingId() {
        return data.xmBlessingId;
    }
}
