package telnerex.snrconfig;

public class Capacity {
}
