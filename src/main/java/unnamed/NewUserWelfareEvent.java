package unnamed;

/**
 * Posted when the new-user welfare red packet has been claimed.
 */
public class NewUserWelfareEvent {
}
