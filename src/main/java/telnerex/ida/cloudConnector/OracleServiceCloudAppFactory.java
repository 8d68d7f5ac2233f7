package telnerex.ida.cloudConnector;

public class OracleServiceCloudAppFactory {
}
