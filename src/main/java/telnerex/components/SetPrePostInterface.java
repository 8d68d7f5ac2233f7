package telnerex.components;

import telnerex.net.IdNameItem;

/**
 * Takes the pre and post commands of a job, the account they run as, and whether the post
 * command runs when the job fails.
 */
public interface SetPrePostInterface {
	/**
	 * The client that the pre and post commands belong to.
	 */
	int getPrimaryClientId();

	void setPreItem(IdNameItem pre);

	void setPostItem(IdNameItem post);

	void setPrePostUser(IdNameItem user);

	void setPrePostPassword(String password);

	/**
	 * Whether the post command also runs when the job fails.
	 */
	boolean getRunPostWhenFail();

	void setRunPostWhenFail(boolean runPostWhenFail);
}
