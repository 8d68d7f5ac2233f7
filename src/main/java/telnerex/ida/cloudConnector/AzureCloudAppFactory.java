package telnerex.ida.cloudConnector;

public class AzureCloudAppFactory {
}
