package telnerex.snrconfig.net;

public class GetReplicatedAppsCommand {
}
