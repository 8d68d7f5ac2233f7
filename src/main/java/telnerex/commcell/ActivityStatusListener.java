/*
 * Callbacks through which the activity controller reports request progress and status changes to
 * its listener.
 */
package telnerex.commcell;

public interface ActivityStatusListener
{
    public void updateStatusXML();
    public void updateStatus();
    public void activityControlInProgress(int activity, boolean value);
    public void activityControlInProgress(int[] activity, boolean value);
    public ActivityController getController();
}
