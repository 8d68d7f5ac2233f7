package telnerex.ida.sybase;

public class SybaseIQDatabase {
}
