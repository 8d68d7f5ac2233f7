package telnerex.ida.oracle;

/**
 * What the Oracle backup options need to know of a subclient.
 */
public interface OSubClientInfo {

	/** 0 when the subclient backs up through RMAN, else the utility it uses. */
	int getBackupDevice();

	boolean isSnapOptionEnabled();
}
