package telnerex.ida.sybase;

public class SybaseApplicationData {
}
