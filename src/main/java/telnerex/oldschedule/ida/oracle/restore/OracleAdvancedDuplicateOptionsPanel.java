package telnerex.oldschedule.ida.oracle.restore;

public class OracleAdvancedDuplicateOptionsPanel {
}
