package telnerex.scp;

public class RetentionPanel {
}
