package telnerex.snrconfig.net;

public class EchoviewTerminateMsg {
}
