package telnerex.msgs.App;

/**
 * Message class WildCardSetting of the App subsystem.
 */
public class WildCardSetting {
}
