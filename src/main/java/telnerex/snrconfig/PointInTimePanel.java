package telnerex.snrconfig;

public class PointInTimePanel {
}
