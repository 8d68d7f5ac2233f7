package telnerex.msgs.EVGui;

/**
 * Message class GetArrayClientVolumesResp of the EVGui subsystem.
 */
public class GetArrayClientVolumesResp {
}
