package telnerex.msgs.EVGui;

/**
 * Message class GetVolumesOfSnapBackupReq of the EVGui subsystem.
 */
public class GetVolumesOfSnapBackupReq {
}
