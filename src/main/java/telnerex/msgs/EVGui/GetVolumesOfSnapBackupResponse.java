package telnerex.msgs.EVGui;

/**
 * Message class GetVolumesOfSnapBackupResponse of the EVGui subsystem.
 */
public class GetVolumesOfSnapBackupResponse {
}
