package telnerex.snrconfig.net;

public class GetAlternateCachePartitionByPool {
}
