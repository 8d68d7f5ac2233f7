package telnerex.snrconfig.net;

public class EchoviewMountMsg {
}
