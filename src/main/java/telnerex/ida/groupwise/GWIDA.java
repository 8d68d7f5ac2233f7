package telnerex.ida.groupwise;

public class GWIDA {
}
