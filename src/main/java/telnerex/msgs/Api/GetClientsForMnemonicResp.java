package telnerex.msgs.Api;

/**
 * Message class GetClientsForMnemonicResp of the Api subsystem.
 */
public class GetClientsForMnemonicResp {
}
