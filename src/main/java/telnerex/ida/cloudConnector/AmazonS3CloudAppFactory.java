package telnerex.ida.cloudConnector;

public class AmazonS3CloudAppFactory {
}
