package telnerex.ida.common.backup;

import telnerex.net.IdNameItem;

/**
 * An immediate backup request as the server's backup message carries it: the entity, the option
 * bits and the job settings. With isForRMANScriptPreview set the server only returns the RMAN
 * script it would run.
 */
public class BackupMessageOptions {

	public IdNameItem client;
	public IdNameItem application;
	public IdNameItem instance;
	public IdNameItem backupSet;
	public IdNameItem subClient;
	public int options;
	public int backupType;
	public long scheduleTime;
	public boolean useDefaultPriority = true;
	/**
	 * Job priority takes effect only when useDefaultPriority is false; the panel fills it from
	 * getNewPriority.
	 */
	public int newPriority;
	public String description = "";
	/**
	 * The panel fills this with its first 1024 extended option flags, one '0' or '1' character
	 * each.
	 */
	public String extendedOptions = "";
	public int incrementalLevel;
	public int cummulativeOption;
	public boolean isForRMANScriptPreview = false;
}
