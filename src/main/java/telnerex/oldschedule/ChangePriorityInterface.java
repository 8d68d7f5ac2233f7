/*
 * Holds a priority choice, the use-default flag and an explicit priority, which
 * ChangePriorityAction reads and writes back.
 */
package telnerex.oldschedule;

public interface ChangePriorityInterface
{
	public void setUseDefaultPriority( boolean useDefaultPriority );
	
	public void setNewPriority( int priority );
	
	public boolean useDefaultPriority();

	public int getNewPriority();
}
