package telnerex.snrconfig;

public class ReplicationSubClientData {
}
