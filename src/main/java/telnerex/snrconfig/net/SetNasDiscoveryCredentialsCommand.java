package telnerex.snrconfig.net;

public class SetNasDiscoveryCredentialsCommand {
}
