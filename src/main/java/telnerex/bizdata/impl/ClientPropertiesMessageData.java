package telnerex.bizdata.impl;

/**
 * The client properties a set-client-properties request of the GUI server carries
 * (IGUIServer.setClientProperty).
 */
public class ClientPropertiesMessageData {
}
