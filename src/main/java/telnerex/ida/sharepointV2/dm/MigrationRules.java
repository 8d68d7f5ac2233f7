package telnerex.ida.sharepointV2.dm;

public class MigrationRules {
}
