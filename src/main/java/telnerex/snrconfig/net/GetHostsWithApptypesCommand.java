package telnerex.snrconfig.net;

public class GetHostsWithApptypesCommand {
}
