package telnerex.snrconfig.net;

public class EchoviewUnmountMsg {
}
