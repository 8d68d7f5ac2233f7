/*
 * Static helpers that turn a message item's name, numeric id and parts into one text line through
 * MessageFormat and pass it to the shared Logger. Each public method picks a pattern and fills its
 * arguments, and formatAndPrint formats and prints; logEndItem prints a fixed marker without
 * formatting. The private constructor prevents instances.
 */
package telnerex.net;

import telnerex.cte.util.Logger;

import java.text.MessageFormat;

public final class MessageLogger 
{
	private MessageLogger() 
	{

	}

	public static final void logIdNameItem(String name, int id,	IdNameItem obj) 
	{
		// Numbers are passed as strings so MessageFormat prints plain digits; an Integer 12345
		// would be formatted with grouping, as 12,345 in an English locale. A null obj throws.
		formatAndPrint("{0}={1}, id={2}, name={3}",
			new Object[] { name, "" + id, "" + obj.getId(), obj.getName() }
		); 
	}

	public static final void logItemWithoutValue(String name, int id) 
	{
		formatAndPrint("{0}={1}, value=<Not Shown>",
			new Object[] { name, "" + id }
		); 
	}

	public static final void logIdIdIdItem(String name, int id,	IdIdIdItem obj)	
	{
		formatAndPrint(	"{0}={1}, firstId={2}, secondId={3}, thirdId={4}",
			new Object[] { name, "" + id, "" + obj.getFirstId(), "" + obj.getSecondId(), "" + obj.getThirdId() }
		); 
	}

	public static final void logIdIdItem(String name, int id, IdIdItem obj) 
	{
		formatAndPrint("{0}={1}, firstId={2}, secondId={3}",
			new Object[] { name, "" + id, "" + obj.getFirstId(),  "" + obj.getSecondId() }
		); 
	}

	public static final void logItem(String name, int id) 
	{
		formatAndPrint("{0}={1}",
			new Object[] { name, "" + id }
		); 
	}

	public static final void logIdItem(String name, int id, long value) 
	{
		formatAndPrint("{0}={1}, id={2}",
			new Object[] { name, "" + id, "" + value }
		); 
	}

	public static final void logIdItemAsHex(String name, int id, int value) 
	{
		// Hex has no leading zeros, and a negative value shows its two's-complement form, e.g. -1
		// gives ffffffff.
		formatAndPrint("{0}={1}, id=0x{2}",
			new Object[] { name, "" + id, Integer.toHexString(value) }
		); 
	}

	private static final void formatAndPrint(String text, Object[] args) 
	{
		text = MessageFormat.format(text, args);

		Object[] msg = { text };
		
		Logger.instance().println(msg);
	}

	public static final void logMessage(boolean isSend, String name, int id) 
	{
		String text = "Sending message {0}={1}";
		// The pattern is chosen by direction; only the leading word differs.
		if (!isSend)
			text = "Receiving message {0}={1}";

		formatAndPrint(text, new Object[] { name, "" + id });
	}
	
	public static final void logNameItem(String text, int id, String name) 
	{
		formatAndPrint("{0}={1}, name={2}",
			new Object[] { text, "" + id, name }
		); 
	}	
	
	public static final void logObjectItem(String text, int id, Object obj) 
	{
		// obj is formatted by MessageFormat: a Number or Date uses locale formatting, another
		// object its toString, and null prints as "null".
		formatAndPrint("{0}={1}, value: {2}",
			new Object[] { text, "" + id, obj }
		); 
	}

	public static final void logEndItem()
	{
		Object[] msg = { "END_ITEM" };
		
		Logger.instance().println(msg);
	}		

}
