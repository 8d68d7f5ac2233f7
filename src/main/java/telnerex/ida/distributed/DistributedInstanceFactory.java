package telnerex.ida.distributed;

public class DistributedInstanceFactory {
}
