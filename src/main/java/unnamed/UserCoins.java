/*
 * Thin static wrappers over SpHelper: the balance is one int key starting at 0, and addCoins adds
 * to the stored value, so 0 plus 2000 stores 2000.
 */
package unnamed;

/**
 * The signed-in user: the coin balance and the user id, kept in storage.
 */
public class UserCoins {
    public static int getCoins() {
        return SpHelper.getInt("user_coins", 0);
    }

    public static void addCoins(int coins) {
        SpHelper.putInt("user_coins", getCoins() + coins);
    }

    public static String getUserId() {
        return SpHelper.getString("user_id", "");
    }

    public static void setUserId(String userId) {
        SpHelper.putString("user_id", userId);
    }
}
