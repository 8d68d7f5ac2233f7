package telnerex.snrconfig.net;

public class EchoviewSuspendMsg {
}
