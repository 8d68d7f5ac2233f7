package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudGetPropsResp of the EVGui subsystem.
 */
public class FASTCloudGetPropsResp {
}
