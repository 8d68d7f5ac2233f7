package telnerex.msgs.EVGui;

/**
 * Message class CN2GetRegCommcellsReq of the EVGui subsystem.
 */
public class CN2GetRegCommcellsReq {
}
