package unnamed;

/**
 * Another name of UserCoins.
 */
public class UserManager extends UserCoins {
}
