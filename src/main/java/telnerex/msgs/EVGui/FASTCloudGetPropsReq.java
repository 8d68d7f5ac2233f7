package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudGetPropsReq of the EVGui subsystem.
 */
public class FASTCloudGetPropsReq {
}
