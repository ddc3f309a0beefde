/*
 * Exposes one Keys instance; every Keys method is static, so calls through this field or through
 * the class give the same values.
 */
package unnamed;

/**
 * Another name of AppConfig.Keys.
 */
public class AdUnits {
    public static final AppConfig.Keys config = new AppConfig.Keys();
}
