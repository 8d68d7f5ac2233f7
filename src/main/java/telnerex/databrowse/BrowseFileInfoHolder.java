/*
 * Mutable record for one entry in a browse listing: display string, type, size, modification
 * value, tri-state selection and flags, plus an optional attached BrowseItem that supplies index
 * metadata. It implements SetTriStateInterface so the tri-state byte can be read and written
 * through that interface, and toString returns the display string.
 */
package telnerex.databrowse;

import telnerex.components.SetTriStateInterface;
import telnerex.msgs.IdxMetadata.IdxMetaData;
import telnerex.msgs.databrowse.BrowseItem;

public class BrowseFileInfoHolder implements SetTriStateInterface
{
	public String string = null;
	public String type = null;
	public long size = 0;
	public int modified;
	public byte triState = 0;
	public boolean notDelete = false;
	public int backup;

	public String activeDirectoryBrowseString = null;
	public String activeDirectoryAttributes = null;

	private BrowseItem browseItem = null;

	private boolean enableBrowseChart = false;
	public boolean isClick = false;

	public BrowseFileInfoHolder(String type,String string,
						long size,
						int modified,int triState,boolean notDelete
						,int backup)
	{
		this.string = string;
		this.type = type;
		this.size = size;
		this.modified = modified;
		// The int is narrowed to a byte, so only the low eight bits survive; 257 is stored as 1.
		this.triState = (byte) triState;
		this.notDelete = notDelete;
		this.backup= backup;
	}
	public void setTriState(byte newTriState) {
			triState = newTriState;
	}
	public byte getTriState(){
		return triState;
	}
	public String toString()
	{
		return string;
	}
	
	public void setBrowseItem(BrowseItem item){
		this.browseItem = item;
	}
	public IdxMetaData getMetaData(){
	    // setBrowseItem must be called first, because a null item makes this throw
	    // NullPointerException.
	    return this.browseItem.getBrowseMetaData();
	}
	
	public long getSize(){
		return size;
	}
	
	public void setEnableBrowseChart (boolean value) {
		enableBrowseChart = value;
	}

	public boolean isEnableBrowseChart (){
		return enableBrowseChart;
	}
	public void setIsClick(boolean value){
		isClick = value;
	}

	public BrowseItem getBrowseItem(){
		return browseItem;
	}
	

	
	
}
