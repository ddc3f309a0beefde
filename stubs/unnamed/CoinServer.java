package unnamed;

import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's coin server, which can't be had here. It signs a new user in, awards a
 * task's coins unless today's coins for that task would pass its daily cap, and records
 * withdrawals.
 */
public class CoinServer {
    public static final int OK = 0;
    public static final int DAILY_CAP_REACHED = -8;
    private static final Map<String, Integer> awardedToday = new HashMap<>();
    public static final List<String> withdrawals = new ArrayList<>();

    private static String today() {
        return DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
    }

    public static String signIn() {
        return UUID.randomUUID().toString();
    }

    public static synchronized int award(String userId, String taskKey, int coins) {
        String key = today() + " " + userId + " " + taskKey;
        Integer awarded = awardedToday.get(key);
        int total = (awarded == null ? 0 : awarded) + coins;
        if (total > dailyCap(taskKey)) {
            return DAILY_CAP_REACHED;
        }
        awardedToday.put(key, total);
        return OK;
    }

    private static int dailyCap(String taskKey) {
        switch (taskKey) {
            case "charge_float_task":
                return CoinConfig.getChargeMaxCoin();
            case "wifi_float_task":
                return CoinConfig.getWifiMaxProduceCoin();
            default:
                return Integer.MAX_VALUE;
        }
    }

    public static synchronized void withdraw(String userId) {
        withdrawals.add(today() + " " + userId);
    }
}
