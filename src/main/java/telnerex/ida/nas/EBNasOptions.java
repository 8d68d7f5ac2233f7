package telnerex.ida.nas;

public class EBNasOptions {
}
