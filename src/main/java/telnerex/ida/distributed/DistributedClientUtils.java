package telnerex.ida.distributed;

public class DistributedClientUtils {
}
