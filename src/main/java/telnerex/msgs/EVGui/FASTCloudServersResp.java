package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudServersResp of the EVGui subsystem.
 */
public class FASTCloudServersResp {
}
