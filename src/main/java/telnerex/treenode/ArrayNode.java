/*
 * Tree node for one configured storage array, built from a FilerElement. The constructor picks a
 * tree icon from the snap engine name and fills the node's property values. When
 * filerTypeSupported holds, loading adds folder nodes for applications, media agents and storage
 * pools, each given the array's control id, which getControlHostId also returns to descendants
 * that ask up the ArrayFeatureNode chain. menuAction carries out the edit, delete and
 * list-snapshot labels from getPopupStrings.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayNodeSummaryPanel;
import telnerex.features.filerManagement.ArrayService;
import telnerex.features.filerManagement.FilerElement;
import telnerex.features.filerManagement.FilerInfoList;
import telnerex.features.filerManagement.FilerManagementDialog;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.msgs.EVGui.GetArrayDetailsResp;
import telnerex.net.CvEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.Component;

public class ArrayNode extends ArrayAbstractFeatureNode {


	FilerElement el ;
	GetArrayDetailsResp arrayDetail ;
	public ArrayNode(IContext context,FilerElement el) {
		super(context,el.getArrayId(),true);
		this.el = el;
        
		// pick the tree icon from the snap engine name
		String type=el.getSnapEngineIdName().getName();
		// Known engine names map to vendor-specific icons, and any unlisted name falls back to the
		// same icon as "Native". The match is exact and case-sensitive.
		if(type.equals("TelneRex"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_CV"));
		}	
		else if(type.equals("Dell EqualLogic"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_DELL"));

		}
		else if(type.equals("EMC Celerra"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));
		}
		else if(type.equals("EMC CLARiiON"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));

		}
		else if(type.equals("EMC Symmetrix"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));

		}
		else if(type.equals("Hitachi Vantara"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_HDS"));

		}
		else if(type.equals("HPE EVA"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_HP"));

		}
		else if(type.equals("IBM XIV"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_IBM"));

		}
		else if(type.equals("IBM FlashSystem"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_IBM"));

		}
		else if(type.equals("LSI"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_NetApp"));

		}
		else if(type.equals("Native"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Native"));

		}
		else if(type.equals("NetApp"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_NetApp"));

		}
		else
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Native"));

		}
	
       properties.add(el.getArrayId());
       properties.add(el.getUserPassword().getUserName());
       properties.add(el.getSnapEngineIdName().getName());
       properties.add(FilerInfoList.getType(el));
       properties.add(el.getHostname());
       properties.add(el.getDescription());


	}

	@Override
	public void loadFromServer() {
		// Children are built locally without a server call; an unsupported array gets none.
		if( filerTypeSupported()){
			RuntimeContext.setRequestStatusMessage();

			this.add(new ArrayApplicationsRootNode(getContext(),
					el.getControlId()));
			this.add(new ArrayMediaAgentsRootNode(getContext(), el
					.getControlId()));
			this.add(new ArrayStoragePoolsRootNode(getContext(), el
					.getControlId()));
			releaseLock();
		}
	}




	
	
	/**
	 * Supported only for NetApp arrays whose flags do not have bit 1 set.
	 */
	protected boolean filerTypeSupported() {
		// matches treats the localized engine name from FilerManagementStringBank as a regular
		// expression that must match the whole name. Only the lowest flag bit counts: flags 3
		// gives 3 & 1 = 1 and is unsupported, while flags 2 gives 0 and is supported.
		return ((el.getSnapEngineIdName().getName().matches(
				FilerManagementStringBank.NetApp.getI18n())) && (el
				.getFlags() & 1L) != 1L);
	}

	@Override
	protected Component getFeatureUI() {
		ArrayNodeSummaryPanel summary = new ArrayNodeSummaryPanel(
				this);
		if( filerTypeSupported() ){
			summary.init();
		}else{
			summary.notSupported();
		}
		return summary;
	}
	
	@Override
	public Object getXmlBeanObject() {

		return null;
	}

	@Override
	public String[] getPopupStrings() {
		// The labels are localized, and menuAction compares against the same strings: edit
		// case-insensitively, the others exactly.
		return new String[] { StringBank.EDIT.getI18n(),
				StringBank.DELETE.getI18n(),
				TreenodeStringBank.List_Snaps.getI18n() };
	}

	@Override
	public synchronized void menuAction(String command) {
		ArrayService service =   new ArrayService(getContext(), true);
		
		if (command.equalsIgnoreCase(StringBank.EDIT.getI18n())) {
			// When the dialog finishes, the edited element is sent through a new ArrayService,
			// then the parent node is refreshed.
			FilerManagementDialog filer = new FilerManagementDialog(getContext(),el,true) {

				@Override
				protected void finishCreating(FilerElement element) {

					super.finishCreating(element);
					ArrayService service  = new ArrayService(getContext());
					service.sendFilerInfo(element);
					ArrayNode.this.getParentNode().refresh(null);
				}
				
				public String getDialogClassName() {

					return "FilerManagementDialog";
				}
			};
			filer.setVisible(true);
		} else if (command.equals(StringBank.DELETE.getI18n())) {
			// A choice of 1 from the yes/no prompt cancels the delete; any other choice goes
			// ahead.
			int choice = Utilities
					.showYesNoMessage(
							FilerManagementStringBank.Error_Prior_Deleting_Array_Info
									.getI18n(), StringBank.DELETE.getI18n(),
							3);
			if (choice == 1){
					return;
		}

			boolean status = service.sendDeleteRequest(el
					.getControlId());
			// The parent is refreshed only when the delete request reports success.
			if (status)
				this.getParentNode().refresh(null);

		} else if(command.equals(TreenodeStringBank.List_Snaps.getI18n())){
			
			// The control id is narrowed to int, so an id beyond the int range would wrap. The
			// action runs at once with a null event.
			BackupSetNode.BrowseSnaps action = new BackupSetNode.BrowseSnaps(new CvEntity(getContext(), 0, 0, 0, 0, 0), 0, 0, 0,(int) el.getControlId(),
					CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			action.actionPerformed(null);
		}
	}
	
	/**
	 * Descendants that ask their parent for the control host id get the array's control id here.
	 */
	@Override
	public long getControlHostId() {
		return el.getControlId();
	}

	
	
	/**
	 * Uses the same engine-name match as filerTypeSupported but skips the flag test, so a flagged
	 * array still gets the file-server title.
	 */
	public String getHeaderTitle() {
		if ((el.getSnapEngineIdName().getName().matches(FilerManagementStringBank.NetApp.getI18n()))) {
			return FilerManagementStringBank.FileServerHeaderTitle.getI18n();
		}
		return FilerManagementStringBank.ArrayHeaderTitle.getI18n();
	}

}
