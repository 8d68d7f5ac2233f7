package telnerex.client;

public class XenConfigurationListener {
}
