package telnerex.components;

import java.util.Observer;

import telnerex.cte.net.IdNameItem;

/**
 * The request of a backup set control operation (delete, force delete of a replication set...).
 */
public class BackupSetControlData {

	/** Receives the replies. */
	public Observer caller;

	/**
	 * Client, app type, instance and backup set pick the backup set together. Fields left unset
	 * stay null, and the flag stays false.
	 */
	public IdNameItem clientId;

	public IdNameItem appTypeId;

	public IdNameItem instanceId;

	public IdNameItem backupSetId;

	/** Whether a replication set is deleted even when it is in use. */
	public boolean isForcefullyDeleteRepSet;

	/** The operation code. */
	public int operation;
}
