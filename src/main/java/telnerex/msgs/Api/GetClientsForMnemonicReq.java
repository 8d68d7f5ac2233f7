package telnerex.msgs.Api;

/**
 * Message class GetClientsForMnemonicReq of the Api subsystem.
 */
public class GetClientsForMnemonicReq {
}
