package telnerex.snrconfig.net;

public class GetNasDiscoveryCredentialsCommand {
}
