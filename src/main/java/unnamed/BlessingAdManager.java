package unnamed;

/**
 * Another name of BlessingScene.
 */
public class BlessingAdManager extends BlessingScene {
}
