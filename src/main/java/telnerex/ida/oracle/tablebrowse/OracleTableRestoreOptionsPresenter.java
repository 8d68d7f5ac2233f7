package telnerex.ida.oracle.tablebrowse;

public class OracleTableRestoreOptionsPresenter {
}
