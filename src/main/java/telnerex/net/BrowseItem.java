/*
 * Extends the databrowse BrowseItem with one public integer flag field.
 */
package telnerex.net;

/**
 * The superclass is fully qualified because this class reuses its simple name.
 */
public class BrowseItem extends telnerex.msgs.databrowse.BrowseItem
{
	public int flag;

}
