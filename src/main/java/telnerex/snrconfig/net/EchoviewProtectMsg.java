package telnerex.snrconfig.net;

public class EchoviewProtectMsg {
}
