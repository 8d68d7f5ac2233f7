package telnerex.scp;

public class Mac {
}
