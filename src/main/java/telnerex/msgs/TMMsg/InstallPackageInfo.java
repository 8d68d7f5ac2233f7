package telnerex.msgs.TMMsg;

/**
 * Message class InstallPackageInfo of the TMMsg subsystem.
 */
public class InstallPackageInfo {
}
