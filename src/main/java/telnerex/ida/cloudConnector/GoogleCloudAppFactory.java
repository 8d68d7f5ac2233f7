package telnerex.ida.cloudConnector;

public class GoogleCloudAppFactory {
}
