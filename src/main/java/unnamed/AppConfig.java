/*
 * Fixed string ids, reached through static methods of Keys instead of constants. Two forward to
 * another: getHyssqPlaceId returns getChouqianId's value and getFloatRedpackAdUnit returns
 * getFloatCoinAdUnit's, so changing the method a call forwards to changes both results.
 */
package unnamed;

/**
 * The place ids and ad units that the pages hand on to the partner SDKs.
 */
public class AppConfig {
    public static class Keys {
        public static String getChouqianId() {
            return "xm_chouqian";
        }

        public static String getHyssqPlaceId() {
            return getChouqianId();
        }

        public static String getXymhPlaceId() {
            return "xm_xymh";
        }

        public static String getOpenRedpacketId() {
            return "xm_open_redpacket";
        }

        public static String getXmTreeId() {
            return "xm_tree";
        }

        public static String getSpeedTestId() {
            return "speed_test";
        }

        public static String getFloatCoinAdUnit() {
            return "float_coin_ad";
        }

        public static String getFloatRedpackAdUnit() {
            return getFloatCoinAdUnit();
        }
    }
}
