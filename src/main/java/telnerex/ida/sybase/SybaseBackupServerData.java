package telnerex.ida.sybase;

public class SybaseBackupServerData {
}
