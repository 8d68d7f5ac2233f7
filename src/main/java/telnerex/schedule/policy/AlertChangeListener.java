package telnerex.schedule.policy;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Told when the alert of a task is set or cleared.
 */
public interface AlertChangeListener {

	/**
	 * The alert is null when it was cleared.
	 */
	void alertChanged(GenericEntity alert);

}
