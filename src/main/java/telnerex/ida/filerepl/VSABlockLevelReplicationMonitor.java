package telnerex.ida.filerepl;

public class VSABlockLevelReplicationMonitor {
}
