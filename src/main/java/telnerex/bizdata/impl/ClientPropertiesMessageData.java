package telnerex.bizdata.impl;

public class ClientPropertiesMessageData {
}
