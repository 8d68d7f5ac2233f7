package telnerex.ida.filerepl;

public class VSABlockLevelReplicationConfigureFilter {
}
