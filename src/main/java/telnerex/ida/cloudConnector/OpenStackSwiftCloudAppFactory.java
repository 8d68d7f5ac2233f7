package telnerex.ida.cloudConnector;

public class OpenStackSwiftCloudAppFactory {
}
