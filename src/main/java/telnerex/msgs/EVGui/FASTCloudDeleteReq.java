package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudDeleteReq of the EVGui subsystem.
 */
public class FASTCloudDeleteReq {
}
