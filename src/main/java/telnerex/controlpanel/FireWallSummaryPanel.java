package telnerex.controlpanel;

public class FireWallSummaryPanel {
}
