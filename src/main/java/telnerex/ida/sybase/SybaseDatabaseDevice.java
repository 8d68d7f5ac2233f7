package telnerex.ida.sybase;

public class SybaseDatabaseDevice {
}
