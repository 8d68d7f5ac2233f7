package telnerex.msgs.EVGui;

/**
 * Message class GetSnapShotEngineReq of the EVGui subsystem.
 */
public class GetSnapShotEngineReq {
}
