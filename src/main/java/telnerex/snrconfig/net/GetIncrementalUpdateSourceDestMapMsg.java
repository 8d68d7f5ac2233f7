package telnerex.snrconfig.net;

public class GetIncrementalUpdateSourceDestMapMsg {
}
