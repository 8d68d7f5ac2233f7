package telnerex.ida.db2;

public class DB2InstanceData {
}
