package telnerex.ida.cloudConnector;

public class CloudStorageFactory {
}
