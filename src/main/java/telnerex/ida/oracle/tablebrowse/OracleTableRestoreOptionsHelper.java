package telnerex.ida.oracle.tablebrowse;

public class OracleTableRestoreOptionsHelper {
}
