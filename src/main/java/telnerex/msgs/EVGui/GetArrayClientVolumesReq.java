package telnerex.msgs.EVGui;

/**
 * Message class GetArrayClientVolumesReq of the EVGui subsystem.
 */
public class GetArrayClientVolumesReq {
}
