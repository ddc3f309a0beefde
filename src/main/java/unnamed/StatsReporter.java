package unnamed;

/**
 * Another name of StatsHelper.
 */
public class StatsReporter extends StatsHelper {
}
