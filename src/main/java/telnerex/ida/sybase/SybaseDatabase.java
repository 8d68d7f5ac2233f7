package telnerex.ida.sybase;

public class SybaseDatabase {
}
