package telnerex.snrconfig.net;

public class EchoviewResumeMsg {
}
