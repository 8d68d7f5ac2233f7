package telnerex.features.msgprogress;

/**
 * Items of the step-by-step progress messages some long operations send; named here so that
 * the message log shows their names ({@link telnerex.net.ClassConstantsMapsCollection}).
 */
public interface StepsAndProgressMessageConstants {
	/** The number of steps of the operation. */
	int PROGRESS_STEP_COUNT_ITEM = 30630;
	/** The step now running: its number and description. */
	int PROGRESS_CURRENT_STEP_ITEM = 30631;
	/** The percentage done of the current step. */
	int PROGRESS_PERCENT_ITEM = 30632;
	/** Item of a pushed notification (message 100600): its title. */
	int NOTIFICATION_TITLE_ITEM = 30633;
	/** Item of a pushed notification: its text. */
	int NOTIFICATION_TEXT_ITEM = 30634;
}
