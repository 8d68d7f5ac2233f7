package telnerex.msgs.MediaManager;

/**
 * Message class MMConfigsParamResp of the MediaManager subsystem.
 */
public class MMConfigsParamResp {
}
