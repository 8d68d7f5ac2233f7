package telnerex.bizdata.subclient;

public class SubClientDataHelper {
}
