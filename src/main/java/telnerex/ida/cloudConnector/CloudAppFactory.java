package telnerex.ida.cloudConnector;

public class CloudAppFactory {
}
