/*
 * Tree node for one configured storage array, built from a FilerElement whose control id is also
 * stored in Id. The constructor picks a tree icon from the snap engine name and fills the property
 * values, including status and offline reason. Loading adds folder nodes for applications, media
 * agents and storage pools only for supported arrays not of type MMSM_ART_DFM; supported
 * MMSM_ART_DFM arrays show an information label in place of the summary. menuAction carries out
 * the edit, delete and list-snapshot labels, and getControlHostId hands the control id to
 * descendants.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayNodeSummaryPanel;
import telnerex.features.filerManagement.ArrayService;
import telnerex.features.filerManagement.FilerElement;
import telnerex.features.filerManagement.FilerInfoList;
import telnerex.features.filerManagement.FilerManagementDialogXML;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.msgs.EVGui.GetArrayDetailsResp;
import telnerex.msgs.EVGui.MMSMArrayType;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.net.CvEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.SwingConstants;

public class ArrayNodeXML extends ArrayAbstractFeatureNode {


	FilerElement el ;
	GetArrayDetailsResp arrayDetail ;
	public ArrayNodeXML(IContext context,FilerElement el) {
		super(context,el.getArrayId(),true);
		this.el = el;
		// The long control id is narrowed to int, so ids beyond the int range wrap.
		Id = (int) el.getControlId();
        
		// pick the tree icon from the snap engine name
		String type=el.getSnapEngineIdName().getName();
		// Exact, case-sensitive name match; any unlisted engine name falls back to the same icon
		// as "Native".
		if(type.equals("TelneRex"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_CV"));
		}	
		else if(type.equals("Dell EqualLogic"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_DELL"));

		}
		else if(type.equals("Dell Storage Center (Deprecated)"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_DELL"));

		}
		else if(type.equals("Dell EMC VNX / Celerra"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));
		}
		else if(type.equals("Dell EMC Isilon"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));
		}
		else if(type.equals("Dell EMC VNX / CLARiiON"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_EMC"));

		}
		else if(type.equals("Dell EMC VMAX / Symmetrix"))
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
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_LSI"));

		}
		else if(type.equals("Native"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Native"));

		}
		else if(type.equals("NetApp"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_NetApp"));

		}
		else if(type.equals("Fujitsu ETERNUS AF / DX"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Fujitsu"));
		}
		else if(type.equals("HPE 3PAR StoreServ"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_3PAR"));
		}
		else if(type.equals("HPE Nimble Storage"))
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Nimble"));
		}
		else
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("Snap_Reporting_Native"));
		}
	
       properties.add(el.getArrayId());
       properties.add(el.getHostname());
       properties.add(el.isArrayStatus());
       properties.add(el.getUserPassword().getUserName());
       properties.add(el.getSnapEngineIdName().getName());
       properties.add(FilerInfoList.getType(el));
       properties.add(el.getDescription());
       properties.add(el.getOfflineReason());


	}

	@Override
	public void loadFromServer() {
		
		// Children are created locally with no server call; unsupported arrays and MMSM_ART_DFM
		// arrays are left without children.
		if( filerTypeSupported() && el.getArrayType() != MMSMArrayType.MMSM_ART_DFM){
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
		// The localized engine name is used as a regular expression that must match the whole
		// name, and only the lowest flag bit counts: flags 5 gives 5 & 1 = 1 and is unsupported,
		// while flags 4 gives 0 and is supported.
		return ((el.getSnapEngineIdName().getName().matches(
				FilerManagementStringBank.NetApp.getI18n())) && (el
				.getFlags() & 1L) != 1L);
	}

	@Override
	protected Component getFeatureUI() {
		ArrayNodeSummaryPanel summary = new ArrayNodeSummaryPanel(
				this);
		// There are three outcomes. Supported arrays of any other type get the full summary,
		// supported MMSM_ART_DFM arrays get only an information label, and all others get the
		// not-supported view.
		if( filerTypeSupported() ){
			if(el.getArrayType() != MMSMArrayType.MMSM_ART_DFM){
				summary.init();
			}else{		
				// The panel is switched to BorderLayout so the label can sit at PAGE_START. Panel
				// and label are white, with the icon to the left of plain 13-point text.
				summary.setLayout(new BorderLayout());
				JSLabel arrayLabel = new JSLabel(FilerManagementStringBank.AdvancedReportingNotSupported.getI18n());
				arrayLabel.setIcon(ImageManager.getInstance().getIcon(
						"informationIcon"));
				arrayLabel.setBackground(Color.white);
				arrayLabel
						.setHorizontalTextPosition(SwingConstants.RIGHT);
				arrayLabel.setFont(arrayLabel.getFont().deriveFont(Font.PLAIN,
						13.0F));
				summary.setBackground(Color.white);
				summary.add(arrayLabel,BorderLayout.PAGE_START);
			}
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
		// The labels are localized, and menuAction matches them against the same strings: edit
		// case-insensitively, the others exactly.
		return new String[] { StringBank.EDIT.getI18n(),
				StringBank.DELETE.getI18n(),
				TreenodeStringBank.List_Snaps.getI18n() };
	}

	@Override
	public synchronized void menuAction(String command) {
		ArrayService service =   new ArrayService(getContext(), true);
		
		if (command.equalsIgnoreCase(StringBank.EDIT.getI18n())) {
			// Opens the dialog on this element as an array association; once creation finishes,
			// the parent node is refreshed.
			FilerManagementDialogXML filer = new FilerManagementDialogXML(getContext(), MMSMAssocType.MMSM_AT_ARRAY,0,el,true) {

				@Override
				protected void finishCreating(FilerElement element) {

					super.finishCreating(element);
					new ArrayService(getContext());
					ArrayNodeXML.this.getParentNode().refresh(null);
				}
				
				public String getDialogClassName() {

					return "FilerManagementDialog";
				}
			};
			filer.setVisible(true);
		} else if (command.equals(StringBank.DELETE.getI18n())) {
			int choice = Utilities
					.showYesNoMessage(
							FilerManagementStringBank.Error_Prior_Deleting_Array_Info
									.getI18n(), StringBank.DELETE.getI18n(),
							3);
			// A choice of 1 cancels. Otherwise the delete request is sent, and the parent is
			// refreshed only if it reports success.
			if (choice == 1){
					return;
		}

			boolean status = service.sendDeleteRequest(el
					.getControlId());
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
	 * Descendants that ask up the ArrayFeatureNode chain for the control host id receive the
	 * array's control id here.
	 */
	@Override
	public long getControlHostId() {
		return el.getControlId();
	}

	
	
	/**
	 * Same engine-name match as filerTypeSupported but without the flag test, so flagged arrays
	 * still get the file-server title.
	 */
	public String getHeaderTitle() {
		if ((el.getSnapEngineIdName().getName().matches(FilerManagementStringBank.NetApp.getI18n()))) {
			return FilerManagementStringBank.FileServerHeaderTitle.getI18n();
		}
		return FilerManagementStringBank.ArrayHeaderTitle.getI18n();
	}

}
