/*
 * Checked exception for an unsupported app type; toString appends the received argument's app type
 * ID to a custom or default message.
 */
package telnerex.oldschedule.ida.common.restore;

public class UnsupportedApptypeIDException  extends Exception
{
	String msg = "Unsupported AppTypeID ";
	private RestoreOptionsArgument arg;
	
	public UnsupportedApptypeIDException(String msg, RestoreOptionsArgument rArg) 
	{
		arg = rArg;
		if (msg!=null && !msg.equals(""))
		{
			this.msg = msg;
		}
	}
	
	public String toString()
	{
		return msg + " Apptype ID received =  " + arg.getAppTypeId();
	}
}
