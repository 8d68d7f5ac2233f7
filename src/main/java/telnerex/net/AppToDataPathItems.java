/*
 * Holds one client's list of application-to-data-path entries plus a long of "use all data paths"
 * bits, and moves them to and from the GUI message stream. Entries come in through the addItem
 * overloads, either built from ints or read six ints at a time from a GUIMessageIterator, and go
 * out through sendItems or sendItem. getDiffAppToDataPathItems compares two sets and returns a
 * copy of the old one in which each entry carries an add, modify or delete code. Entries left with
 * no operation are dropped from that copy.
 */
package telnerex.net;

import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.subclient.DataPath;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Items are kept in insertion order in itemList. findItem and updateDiffItem match on the triple
 * dataPathId, backupType and dataType, and use only the first match.
 */
public class AppToDataPathItems implements Cloneable, ItemsData
{

	/**
	 * Non-static inner class, so each item needs an enclosing AppToDataPathItems instance, as in
	 * this.new AppToDataPathItem(); it reads LOG_TYPE and CMD_TYPE from that outer class.
	 */
	public class AppToDataPathItem implements Cloneable
	{
		public int operation;
		public int dataPathId;
		public int dataType;
		public int backupType;
		public int precedence;
		public int flags;

		
		public AppToDataPathItem()
		{
		}
		
		public Object clone()
		{
			AppToDataPathItem item = new AppToDataPathItem();
			item.operation = operation;
			item.dataPathId = dataPathId;
			item.dataType = dataType;
			item.backupType = backupType;
			item.precedence = precedence;
			item.flags = flags;
			return item;
		}
		
		public String toString()
		{
			String str = "";
    	
			str += "dataPathId=" + dataPathId;
			str += " dataType=" + dataType;
			str += " backupType=" + backupType;
			str += " precedence=" + precedence;
			str += " operation=" + operation;
   			str += " flags=" + flags;
   			str += "\n";
   			
   			return str;
		}
		
		/**
		 * Writes a header of type code and padded length, then the six fields in the order
		 * addItem(GUIMessageIterator) reads them, then the padding. An IOException is logged and
		 * the rest of the item is skipped.
		 */
		public void sendItem(UTFOuputStream uop)
		{
			// 24 bytes is six ints at four bytes each.
			int len = 24;
			int padding = UTFOuputStream.getPaddedLength(len);
			try
			{
				// APP_TO_DATAPATH_ITEM
				uop.writeInt(8379);
				uop.writeInt(len + padding);    				
				uop.writeInt(this.operation);	   
				uop.writeInt(this.dataPathId);
				uop.writeInt(this.dataType);
				uop.writeInt(this.backupType);
				uop.writeInt(this.precedence);	   
				uop.writeInt(this.flags);	   
				uop.writePadding(padding);
			}
			catch (IOException ioe)
			{
				Object objMsg[] = {ioe};
				Logger.instance().println(objMsg);
			}
		}

		public boolean isLogDataPathType()
		{
			return this.dataType == LOG_TYPE;
					
		}

		public boolean isCmdDataPathType()
		{
			return this.dataType == CMD_TYPE;					
		}
	}
	
	public Vector defaultDataPath;
	public Vector selectedDataPath;
	public Vector selectedIncDataPath;
	public boolean isXMlBased =false;
	List<DataPath> dataPath;
	public static final int DATA_TYPE = 1;
	public static final int LOG_TYPE = 4;
	public static final int CMD_TYPE = 2;
	private static final  int useFlagsTemplate = 0x03000000;    // all the use_flags
	/**
	 * Marks an entry with no change; the diff pass removes every entry still holding it.
	 */
	final static int NO_OPERATION_DEFINED = -9999;

	/**
	 * The client name for which these backup options are defined for.
	 * This can be null if there is none defined.
	 */
	private String m_sClientName = UTF8String.emptyString;
	
	public String GetClientName() 
	{
		return m_sClientName;
	}
	
	public void SetClientName(String sName) 
	{
		m_sClientName = sName;
	}

	
	/*
	  bit 24 - full_use_all_datapaths = 0x1000000;
	  bit 25 - not_full_use_all_datapaths = 0x2000000;
	*/	
	private long  useAllFlags = 0;          
	
	private int spId;
	public AppToDataPathItems ()
	{
		
	}
	
	
	/**
	 * Raw list of AppToDataPathItem. setItemList replaces it with the caller's list itself, which
	 * is then shared rather than copied.
	 */
	ArrayList itemList = new ArrayList();
	
	/**
	 * Appends without checking for an existing item with the same key, so duplicates can be stored
	 * and findItem sees only the first.
	 */
	public void addItem(int operation, int dataPathId, int dataType, int backupType, int precedence, int flags)
	{
		AppToDataPathItem item = new AppToDataPathItem();
		item.operation = operation;
		item.dataPathId = dataPathId;
		item.dataType = dataType;
		item.backupType = backupType;
		item.precedence = precedence;
		item.flags = flags;
		itemList.add(item);
	}
	
	/**
	 * Adds an item with no operation defined.
	 * @param dataPathId
	 * @param dataType
	 * @param backupType
	 * @param precedence
	 * @param flags
	 */
	public void addItem(int dataPathId, int dataType, int backupType, int precedence, int flags)
	{
		addItem(NO_OPERATION_DEFINED, dataPathId, dataType, backupType, precedence, flags);
	}	
	
	public void addItem(AppToDataPathItem item)
	{
		itemList.add(item);
	}

	public AppToDataPathItem getFirstItem()
	{
		AppToDataPathItem item = null;
		if (itemList != null && itemList.size() > 0)
			item = (AppToDataPathItem) itemList.get(0);
		return item;
	}
	
	/**
	 * ArrayList.clone is shallow: the caller gets its own list, but the items in it are this
	 * object's items.
	 */
	public ArrayList getItemList()
	{
		ArrayList returnItemList = null;
		if (itemList != null)
			returnItemList = (ArrayList)itemList.clone();
		return returnItemList;
	}
	
	public void setItemList(ArrayList itemList)
	{
		this.itemList = itemList;
	}
	
	/**
	 * Reads the six ints in wire order but keeps the item out of itemList and sets its operation
	 * to NO_OPERATION_DEFINED. Returns null if a read fails.
	 */
	public AppToDataPathItem createTemporaryAppToDataPathItem(GUIMessageIterator gmi)
	{
		AppToDataPathItem item = null;
		try
		{
			int operation = gmi.readInt();
			int dataPathId = gmi.readInt();
			int dataType = gmi.readInt();
			int backupType = gmi.readInt();
			int precedence = gmi.readInt();
			int flags = gmi.readInt();
			
			item = this.new AppToDataPathItem();
			item.operation = NO_OPERATION_DEFINED;
			item.dataPathId = dataPathId;
			item.dataType = dataType;
			item.backupType = backupType;
			item.precedence = precedence;
			item.flags = flags;
			
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}		
		
		return item;
	}
	
	/**
	 * The item is added only after all six ints are read, so a read failure leaves the list
	 * unchanged. The stored item gets NO_OPERATION_DEFINED through the five-argument addItem,
	 * while the log line shows the operation value that was received.
	 */
	public void addItem(GUIMessageIterator gmi)
	{
		try
		{
			int operation = gmi.readInt();
			int dataPathId = gmi.readInt();
			int dataType = gmi.readInt();
			int backupType = gmi.readInt();
			int precedence = gmi.readInt();
			int flags = gmi.readInt();
			addItem(dataPathId, dataType, backupType, precedence, flags);
			Object objMsg[] = {
				"Receive APP_TO_DATAPATH_ITEM: " +
				"dataPathId=" + dataPathId + 
				" dataType=" + dataType + 
				" backupType=" + backupType + 
				" precedence=" + precedence + 
				" operation=" + operation + 
				" flags=" + flags + "\n"
				};
			Logger.instance().println(objMsg);
			
		}
		catch (IOException ioe)
		{
			Object objMsg[] = {ioe};
			Logger.instance().println(objMsg);
		}
	}
	
	/**
	 * Copies only the client name, the items and useAllFlags. spId, dataPath, loadedFromServer and
	 * backupTypesModified start at their defaults in the copy.
	 */
	public Object clone()
	{
		AppToDataPathItems newItem = new AppToDataPathItems();
		newItem.SetClientName(this.GetClientName()) ;
		// Because items are cloned, updateDiffItem and the diff pass leave operation and
		// precedence on the source object's items untouched.
		for(int i = 0 ; i < itemList.size() ; i++)
		{
			AppToDataPathItem item = (AppToDataPathItem) itemList.get(i);
			// items are cloned, not shared
			newItem.itemList.add(item.clone());
		}
		newItem.useAllFlags = this.useAllFlags;
		return newItem;
	}

	public void clear()
	{
		itemList.clear();
	}
	
	
	public void clear(int backupType)
	{
        Iterator iter = itemList.iterator();
        while (iter.hasNext())
        {
            AppToDataPathItem item = (AppToDataPathItem)iter.next();
            if (item.backupType == backupType)
                iter.remove();
        }
	}
	
	public AppToDataPathItem findItem(int dataPathId, int backupType, int dataType)
	{
		AppToDataPathItem retItem = null;
		for(int i = 0 ; i < itemList.size() ; i++)
		{
			AppToDataPathItem item = (AppToDataPathItem) itemList.get(i);
    		if (item.dataPathId == dataPathId
    			&& item.backupType == backupType
    			&& item.dataType == dataType)
    		{
    			retItem = item;
    			break;
    		}
		}
		return retItem;
		
	}
	
	/**
	 * Example: a stored item with precedence 2 and an incoming precedence 5 becomes precedence 5
	 * with operation 3. An equal precedence leaves the item untouched. flags is used only when a
	 * new item is added.
	 */
	public void updateDiffItem(int dataPathId, int dataType, int backupType, int precedence, int flags)
	{
		AppToDataPathItem item = findItem(dataPathId, backupType, dataType);
		if (item == null)
			addItem(1,dataPathId,dataType,backupType,precedence,flags); // add
		else
		{
			if (precedence != item.precedence)
			{
				item.precedence = precedence;
				item.operation = 3; // modify
			}
		}
	}
	
	/**
	 * Example: old holds A (precedence 1) and B, and new holds A (precedence 2) and C. After the
	 * first pass the copy holds A as modify, B unchanged, and C appended as add. The second pass
	 * marks B delete if new's modified set is null or contains B's backup type; otherwise B keeps
	 * no operation and is removed.
	 */
	public static AppToDataPathItems getDiffAppToDataPathItems(AppToDataPathItems newItem, AppToDataPathItems oldItem)
	{
		AppToDataPathItems diffItem = (AppToDataPathItems) oldItem.clone();
		diffItem.useAllFlags = newItem.useAllFlags;
		
		ArrayList newItemList = newItem.itemList;
		for(int i = 0 ; i < newItemList.size() ; i++)
		{
			AppToDataPathItem item = (AppToDataPathItem) newItemList.get(i);
			diffItem.updateDiffItem(item.dataPathId, item.dataType, item.backupType, item.precedence, item.flags);
		}
		
 		// Items appended as adds in the first pass are visited here too, but they exist in
 		// newItem, so they keep operation 1.
 		ListIterator iterator = diffItem.itemList.listIterator();
 		AppToDataPathItem item = null;
 		while (iterator.hasNext())
 		{
 			item = (AppToDataPathItem) iterator.next();
    		if (newItem.findItem(item.dataPathId, item.backupType, item.dataType) == null &&
    			(newItem.getBackupTypesModified() == null ||
    			 newItem.getBackupTypesModified().contains(item.backupType)))
    		    {
    		    item.operation = 2; // delete
    		    }
    		
    		
    		// Runs after the delete check, so a deleted entry is kept and only untouched entries
    		// are dropped.
    		if (item.operation == NO_OPERATION_DEFINED)
    			iterator.remove();
		}
		
		return diffItem;
	}
	
	/**
	 * Compares the whole useAllFlags long, not only the two masked bits.
	 */
	public boolean sameFlag(AppToDataPathItems item)
	{
		return (item.useAllFlags == useAllFlags);
	}

	// implement for ItemsData interface
	public int itemsCount()
	{
		return itemList.size();
	}

	// implement for ItemsData interface
	public void sendItems(UTFOuputStream uop)
	{
		// A failed write is logged and the loop goes on with the next item. The send log line is
		// written either way.
		for(int i = 0 ; i < itemList.size() ; i++)
		{
			AppToDataPathItem item = (AppToDataPathItem) itemList.get(i);
			try
			{
				uop.writeAppToDataPathItem(item);
			}
			catch (IOException ioe)
			{
				Object objMsg[] = {ioe};
				Logger.instance().println(objMsg);
			}
			Object objMsg[] = {"send APP_TO_DATAPATH_ITEM:" + item.toString()};
			Logger.instance().println(objMsg);
		}
	}
	
	/**
	 * Example: flags 0x03000005 leaves useAllFlags at 0x03000000, because bits outside the
	 * template are dropped.
	 */
	public void setAllUseFlags(long flags)
	{
		useAllFlags = 0;
		useAllFlags |= (flags & useFlagsTemplate);
	}
	
	public long updatePropertiesFlag(long flags)
	{
		// Example: flags 0x01000007 with useAllFlags 0x02000000 gives 0x02000007. useFlagsTemplate
		// is an int, so its complement sign-extends to a long and bits above 31 of flags stay set.
		return (flags & ~useFlagsTemplate) | useAllFlags;
	}
	
	public void setFullUseAllFlag(boolean bSet)
	{
		// Clears bit 24 first so that a false argument turns it off, leaving bit 25 as it was.
		useAllFlags &= ~0x1000000L;
		if (bSet)
			useAllFlags |= 0x1000000L;
	}
	
	public boolean getFullUseAllFlag()
	{
		return ((useAllFlags & 0x1000000L) > 0);
	}
	
	public void setNonFullUseAllFlag(boolean bSet)
	{
		useAllFlags &= ~0x2000000L;
		if (bSet)
			useAllFlags |= 0x2000000L;
	}
	
	public boolean getNonFullUseAllFlag()
	{
		return ((useAllFlags & 0x2000000L) > 0);
	}
    
    public String toString()
    {
    	String str = "";
    	str += "FullUseAllDataPaths= " + ((useAllFlags & 0x1000000L) > 0);
    	str += " NonFullUseAllDataPaths= " + ((useAllFlags & 0x2000000L) > 0);
    	str += "\n";
        
    	AppToDataPathItem item = null;
    	for(int i = 0 ; i < itemList.size() ; i++)
    	{
    		item = (AppToDataPathItem) itemList.get(i);
    		str += "\n";
    		str += "Item " + (i + 1) + " :" + "\n";
    		str += item.toString();
    	}
    	
    	return str;
    }
    
    public void filterItemsByDatapathType(int iDataPathType)
    {
        Iterator iter = itemList.iterator();
        while (iter.hasNext())
        {
            AppToDataPathItem item = (AppToDataPathItem)iter.next();
            if (item.dataType != iDataPathType)
                iter.remove();
        }
    }
    
    /**
     * Null until the first addBackupTypesModified call. The diff treats null as every backup type
     * modified.
     */
    private HashSet<Integer> backupTypesModified;
    
    public void addBackupTypesModified(int backupType)
    {
        if (backupTypesModified == null)
            backupTypesModified = new HashSet<Integer>();
        backupTypesModified.add(backupType);
    }
    
    public HashSet<Integer> getBackupTypesModified()
    {
        return backupTypesModified;
    }
    
    boolean loadedFromServer = false;
    public boolean isLoadedFromServer() {
		return loadedFromServer;
	}

	public void setLoadedFromServer(boolean loadedFromServer) {
		this.loadedFromServer = loadedFromServer;
	}
    
    public boolean getLoadedFromServer ()
    {
        return loadedFromServer;
    }
    
    public int getSpId()
    {
    	return spId;
    }
    
    public void setSpId(int id)
    {
    	spId = id;
    }
    
    /**
     * Replaces the whole long without masking, unlike setAllUseFlags, so bits outside 24 and 25
     * are kept.
     */
    public void setOverrideDataPathFlag(long override)
    {
    	useAllFlags = override;
    }
    
    public long getOverrideDataPathFlag()
    {
    	return useAllFlags;
    }
    
    /**
     * Uses only its arguments, not this object's useAllFlags. The int flag widens to long before
     * the AND.
     */
    public boolean isOverrideDataPathEnabled(int overrideFlag, long useAllFlag)
    {
    	if ((useAllFlag & overrideFlag) > 0)
    		return true;
    	return false;
    }
    /**
     * Returns the stored list itself, which stays null until setDataPath is called.
     */
    public List<DataPath> getDataPath() {
		return dataPath;
	}


	public void setDataPath(List<DataPath> dataPath) {
		this.dataPath = dataPath;
	}
}
