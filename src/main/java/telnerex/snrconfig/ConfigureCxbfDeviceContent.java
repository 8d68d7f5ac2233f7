/*
 * Works out which volumes were added to a replication subclient's content, and sends one configure
 * request that covers only those volumes. The caller supplies the starting list at construction
 * and the edited list through setFinalContent, then calls isCXBFConfigurationRequired. That call
 * fills the shared newly-added list, which submitVolumesForCxbfConfiguration later reads.
 * Submitting without that call sends whatever the last calculation left, which is an empty list at
 * first.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.imagelevel.MsgCXBFConfigureDevicesReq;
import telnerex.msgs.EVGui.IdName;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class ConfigureCxbfDeviceContent implements CommCellAware 
{
    private IContext context;
    @Override
	public IContext getContext() {
		return context;
	}
	private Component owner;
    private int clientId;
    private int apptypeId;
    private List<ReplicationSubClientVolumeItem> initialContent = new ArrayList<ReplicationSubClientVolumeItem>();
    private List<ReplicationSubClientVolumeItem> finalContent = new ArrayList<>();
    private List<ReplicationSubClientVolumeItem> newlyAddedContent = new ArrayList<>();
    
    public ConfigureCxbfDeviceContent(IContext context, Component owner, int clientId, int apptypeId, List<ReplicationSubClientVolumeItem> initialContent)
    {
    	this.context = context;
        this.owner = owner;
        this.clientId = clientId;
        this.apptypeId = apptypeId;
        this.initialContent = initialContent;
    }
    
    public void setFinalContent(List<ReplicationSubClientVolumeItem> finalContent)
    {
    	this.finalContent = finalContent;
    }
    
    public boolean submitVolumesForCxbfConfiguration()
    {
    	// set the busy cursor
        Utilities.setBusyCursor(this.owner);
        List<IdName> volumeList = new ArrayList<IdName>();
        for(ReplicationSubClientVolumeItem item: newlyAddedContent)
        {
        	IdName idName = new IdName();
        	idName.setId(item.volume.getId());
        	idName.setName(item.volume.getName());
        	
        	volumeList.add(idName);
        }

 	// Send the CXBF configure request for the newly added volumes
 	MsgCXBFConfigureDevicesReq msg = new MsgCXBFConfigureDevicesReq(getContext(), owner, this.clientId, this.apptypeId, volumeList);
	// Returns whatever the request reports; the busy cursor set above is reset only once this call
	// returns.
	boolean isSuccess = msg.sendRequest();

	// reset the busy cursor
        Utilities.resetBusyCursor(this.owner);
        
        return isSuccess;
    }

	/**
	 * Keeps each final item whose volume id matches no initial item, in final order. For example,
	 * initial ids 1, 2 and final ids 2, 3, 4 give 3 and 4. A volume listed twice in the final
	 * content is added twice.
	 */
	private void calculateNewlyAddedContent()
	{
		newlyAddedContent.clear();
		for(ReplicationSubClientVolumeItem item: finalContent)
		{
			if(!isInInitialContent(item))
				newlyAddedContent.add(item);
		}
	}
    
    private boolean isInInitialContent(ReplicationSubClientVolumeItem volumeItem)
    {
    	for(ReplicationSubClientVolumeItem item: initialContent)
		{
			if(volumeItem.volume.getId() == item.volume.getId())
				return true;
		}
    	
    	return false;
    }
    
    public List<ReplicationSubClientVolumeItem> getNewlyAddedContent()
    {
    	// Hands out a new list so callers cannot change the stored result, though the items
    	// themselves are shared.
    	return new ArrayList<>(newlyAddedContent);
    }
    
    public boolean isCXBFConfigurationRequired()
    {
    	calculateNewlyAddedContent();
    	// Recalculates on every call, so the answer reflects the current final content; an empty
    	// final list yields false.
    	return getNewlyAddedContent().size() > 0;
    }
}
