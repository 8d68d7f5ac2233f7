package telnerex.msgs.EVGui;

/**
 * Message class EmailIIsSettingsInfo of the EVGui subsystem.
 */
public class EmailIIsSettingsInfo {
}
