package telnerex.msgs.EVGui;

/**
 * Message class VMDataStoreInfo of the EVGui subsystem.
 */
public class VMDataStoreInfo {
}
