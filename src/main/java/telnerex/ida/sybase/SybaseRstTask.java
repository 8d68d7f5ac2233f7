package telnerex.ida.sybase;

public class SybaseRstTask {
}
