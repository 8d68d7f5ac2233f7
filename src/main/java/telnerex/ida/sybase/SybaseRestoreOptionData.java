package telnerex.ida.sybase;

public class SybaseRestoreOptionData {
}
