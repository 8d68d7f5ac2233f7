package telnerex.msgs.TMMsg;

/**
 * Message class VolumeLevelRestoreType of the TMMsg subsystem.
 */
public class VolumeLevelRestoreType {
}
