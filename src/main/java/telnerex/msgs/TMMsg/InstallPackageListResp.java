package telnerex.msgs.TMMsg;

/**
 * Message class InstallPackageListResp of the TMMsg subsystem.
 */
public class InstallPackageListResp {
}
