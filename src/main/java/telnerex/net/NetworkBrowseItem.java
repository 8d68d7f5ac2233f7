package telnerex.net;

/**
 * This class represents the file and folder objects returned from
 * the server. This class extends BrowseItem and is basically a 
 * vessel for other data.
 */
public final class
	NetworkBrowseItem
	extends BrowseItem
{
	/**
	 * Public so the server parsing code can fill it in directly. The getter returns the same
	 * value.
	 */
	public	int	fileType;
	public  byte[] versionIDString;
	
	public int getFileType()
	{
		return fileType;
	}
}
