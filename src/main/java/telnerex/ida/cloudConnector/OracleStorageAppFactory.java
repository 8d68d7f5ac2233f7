package telnerex.ida.cloudConnector;

public class OracleStorageAppFactory {
}
