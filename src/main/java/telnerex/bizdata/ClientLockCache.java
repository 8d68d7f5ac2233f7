package telnerex.bizdata;

public class ClientLockCache {
}
