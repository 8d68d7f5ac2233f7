package telnerex.ida.filerepl;

public class VSAReplicationMonitor {
}
