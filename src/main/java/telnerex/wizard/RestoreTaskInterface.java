package telnerex.wizard;

import telnerex.net.IdNameItem;

/**
 * What the schedule views read from any restore task: source client, agent, instance and backup set.
 */
public interface RestoreTaskInterface {

	/**
	 * The source is given as ids and names; instance and backup set are given as names only.
	 */
	IdNameItem getSrcClient();

	IdNameItem getApplication();

	String getInstanceStr();

	String getBackupSetStr();

}
