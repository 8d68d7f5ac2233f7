/*
 * Maps each browse response type to a command class in this package, named after the type plus
 * "Cmd", and creates that class reflectively. When the class is missing or cannot be instantiated
 * or accessed, the error is logged and a shared DummyCmd is returned instead.
 */
package telnerex.databrowse;

import telnerex.cte.util.Logger;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseResponseType;

import java.util.EnumMap;

public class BrowseFactory {

	//EnumMap holds command name and response type
	EnumMap<BrowseResponseType,String> commandRegistry = new EnumMap<BrowseResponseType,String>(BrowseResponseType.class);
	
	static BrowseFactory instance = null;
	
	static BrowseCommand dummyCmd =  new DummyCmd();
	
	/**
	 * Returns the singleton instance
	 */
	static BrowseFactory getInstance(){
		if(instance == null) instance = new BrowseFactory();
		return instance;
	}
	
	BrowseFactory(){
		
		for (BrowseResponseType cmdType : BrowseResponseType.values()){
			// For a constant FOO the registry holds "FOOCmd", so createCommand loads
			// telnerex.databrowse.FOOCmd.
			commandRegistry.put(cmdType,
					cmdType.name()+ "Cmd");
		}
	}
	
	/**
	 * Factory method for creating command objects
	 * @param cmdType
	 */
	BrowseCommand createCommand(BrowseResponseType cmdType){
		String commandName = commandRegistry.get(cmdType);
		try
		{
			Class cc  =Class.forName("telnerex.databrowse."+commandName);
			// Needs an accessible no-argument constructor, and each successful call returns a new
			// command instance.
			return (BrowseCommand) cc.newInstance();
		}
		catch (ClassNotFoundException e)
		{
			Logger.instance().println(e);
		}
		catch (InstantiationException e)
		{
			Logger.instance().println(e);
		}
		catch (IllegalAccessException e)
		{
			Logger.instance().println(e);
		}
		
		// Every failed call returns the same DummyCmd instance.
		return dummyCmd;
	}
	
	
	public static void main(String[] args) {
		BrowseFactory.getInstance();
	}

	public BrowseCommand createCommand(BrowseResponse response) {
		return null;
	}
	
}
