package telnerex.msgs.TMMsg;

/**
 * Message class LicInfo of the TMMsg subsystem.
 */
public class LicInfo {
}
