package telnerex.bizdata;

public class ClientsUtil {
}
