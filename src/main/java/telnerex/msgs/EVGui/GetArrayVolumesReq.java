package telnerex.msgs.EVGui;

/**
 * Message class GetArrayVolumesReq of the EVGui subsystem.
 */
public class GetArrayVolumesReq {
}
