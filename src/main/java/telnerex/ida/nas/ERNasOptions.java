package telnerex.ida.nas;

public class ERNasOptions {
}
