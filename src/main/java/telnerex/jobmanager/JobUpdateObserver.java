package telnerex.jobmanager;

import java.util.Observer;

/**
 * Receives the job update messages of the server (job completion, media needed...). Its constants
 * are the items of those messages, named in the message log.
 */
public interface JobUpdateObserver extends Observer {

	/**
	 * Item numbers as carried in the update messages; they are not indexes or counts.
	 */
	int JOB_ID_ITEM = 2180;
	int NEED_MEDIA_MESSAGE_ITEM = 2326;
	int JOB_UNIQUE_ID_ITEM = 100012;
	int DIALOG_TIME_DELAY_ITEM = 100013;

}
