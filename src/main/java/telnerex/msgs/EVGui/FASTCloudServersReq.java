package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudServersReq of the EVGui subsystem.
 */
public class FASTCloudServersReq {
}
