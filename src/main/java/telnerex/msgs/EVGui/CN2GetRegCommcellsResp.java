package telnerex.msgs.EVGui;

/**
 * Message class CN2GetRegCommcellsResp of the EVGui subsystem.
 */
public class CN2GetRegCommcellsResp {
}
