package telnerex.ida.fsdm;

public class HSMApplicationLevelMessageData {
}
