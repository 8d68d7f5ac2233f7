package telnerex.ida.cloudConnector;

public class SalesforceCloudAppFactory {
}
