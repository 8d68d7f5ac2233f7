package telnerex.msgs.TMMsg;

/**
 * Message class InstallPackageListReq of the TMMsg subsystem.
 */
public class InstallPackageListReq {
}
