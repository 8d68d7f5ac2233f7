package telnerex.msgs.TMMsg;

/**
 * Message class PushInstallMode of the TMMsg subsystem.
 */
public class PushInstallMode {
}
