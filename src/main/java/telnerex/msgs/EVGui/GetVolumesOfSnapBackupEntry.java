package telnerex.msgs.EVGui;

/**
 * Message class GetVolumesOfSnapBackupEntry of the EVGui subsystem.
 */
public class GetVolumesOfSnapBackupEntry {
}
