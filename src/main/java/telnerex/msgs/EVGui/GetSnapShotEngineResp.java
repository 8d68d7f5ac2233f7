package telnerex.msgs.EVGui;

/**
 * Message class GetSnapShotEngineResp of the EVGui subsystem.
 */
public class GetSnapShotEngineResp {
}
