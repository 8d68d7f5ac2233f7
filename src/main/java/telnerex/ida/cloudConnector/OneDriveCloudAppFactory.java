package telnerex.ida.cloudConnector;

public class OneDriveCloudAppFactory {
}
