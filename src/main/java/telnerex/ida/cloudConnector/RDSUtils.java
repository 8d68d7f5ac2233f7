package telnerex.ida.cloudConnector;

public class RDSUtils {
}
