package telnerex.snrconfig.net;

public class RollbackReplicaCommand {
}
