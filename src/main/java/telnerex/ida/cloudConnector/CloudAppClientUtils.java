package telnerex.ida.cloudConnector;

public class CloudAppClientUtils {
}
