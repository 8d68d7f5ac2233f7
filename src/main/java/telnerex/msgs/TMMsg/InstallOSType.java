package telnerex.msgs.TMMsg;

/**
 * Message class InstallOSType of the TMMsg subsystem.
 */
public class InstallOSType {
}
