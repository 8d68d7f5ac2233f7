package telnerex.ida.cloudConnector;

public class CloudConnectorUtils {
}
