/*
 * Builds the restore-options panel for a database restore. It adds store mount/dismount options, a
 * restore destination, and, for E12 sources, an out-of-place path panel. initialize() creates the
 * checkboxes and the store panel that initializePanel() later lays out, so initialize must run
 * first. setInforStore() enables the store options only when a source path names the store. The
 * checkbox states later become bits in rstOptions.option and a browse-header extended option, and
 * feed a summary table.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class W2KXChangeDBRestoreOptionPanel extends XChangeDBRestoreOptionsPanel{
	
	private JPanel infoStorePanel;
	private JCheckBox mount;
	private JCheckBox dismount;
	private JCheckBox autoDismount;
	/**
	 * Static, so it is shared by every instance; initialize() reassigns it, and setInforStore()
	 * and the titled border both read it.
	 */
	public static String INFORSTORE;
	/**
	 * Stays null unless initializePanel() creates it for a non-Ez E12 restore; getSourcePaths()
	 * switches on this.
	 */
	private OutOfPlacePathSelectionOnE12 outOfPlacePanel=null;
	
	public W2KXChangeDBRestoreOptionPanel(RestoreOptionsArgument argument,
		PDialog parentDialog, boolean outOfPlace)
	{
		super(argument, parentDialog, outOfPlace);
		
		
		initializePanel();
	}
	
	protected void initialize()
	{
		infoStorePanel = new JPanel();
		mount = new JCheckBox(StringBank.MOUNT_DATABASE_1.getI18n());
		dismount = new JCheckBox(StringBank.DISMOUNT_DATABASE_1.getI18n());
		autoDismount = new JCheckBox(XChangeStringBank.Automatic_Dismount.getI18n());
		
		INFORSTORE = "Microsoft Information Store";
		super.initialize();
	}
	
	protected void initPanel()
	{
		// nothing to do
	}
	
	private boolean isE12Restore()
	{
		// The null check stops the second call from failing when no browse app node is set.
		return this.arg.getXdbBrowseAppNode()!=null 
		&& this.arg.getXdbBrowseAppNode().isE12Version();
	}
	
	protected void initializePanel()
	{
		JPanel headerPanel = new JPanel(new GridBagLayout());
		
		JSLabel jobDetails = new JSLabel(XChangeStringBank.Job_Details7.getI18n());
		{
			// The text area is disabled so the job description is shown but not editable; for Ez
			// jobs it is hidden again at the end of initializePanel().
			JTextArea area = new JTextArea(getJobDis());
			area.setEnabled(false);
			jsp.getViewport().add(area);
			jsp.getViewport().setViewSize(new Dimension(420,140));
			if (!isE12Restore()) {
				Utils.addRowNoFillLeftAligned(headerPanel,null, jobDetails);
				Utils.addRow(headerPanel,null,jsp,true);
			}
		}


		{
			String title = MessageFormat.format(XChangeStringBank.Options_for_10012.getI18n(),
											INFORSTORE);
			this.infoStorePanel.setBorder(
					BorderFactory.createTitledBorder(title));
			
			this.infoStorePanel.setLayout(new GridBagLayout());
			// The no-loss checkbox is left out for Ez jobs and one-pass restores, though
			// setInforStore() still sets its enabled state.
			if(!this.isEz && !this.arg.isOnePassRestore())
				Utils.addRowNoFillLeftAligned(infoStorePanel,null,this.noLossCB);
			Utils.addRowNoFillLeftAligned(infoStorePanel,null,this.mount);
			Utils.addRowNoFillLeftAligned(infoStorePanel,null,
										this.dismount);
			Utils.addRow(headerPanel,null,this.infoStorePanel,true);
		}
		
		TogglePanel diffClient = new TogglePanel(restoreDifferentClientRB);
		diffClient.setLayout(new GridBagLayout());
		
		this.selectClientCMB.setPreferredSize(new Dimension(150,22));
		Utils.addRow(diffClient,selectClientLb, selectClientCMB,true);
		
		// Source clients that pass is80OrMoreRecentClient with app type 53 or 15 get a single
		// destination combo that keeps the source client. Others get the same-client /
		// different-client choice, where newSComboBox() removes the source from the list.
		if(ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(arg.getSrcClientID())
				&& ((arg.getAppTypeId() ==53)
					|| (arg.getAppTypeId() ==15))) {
			Utils.addRow(headerPanel, null, getDestinationPanel(), true);
		} else {
			Utils.addRowNoFillLeftAligned(headerPanel, null, this.restoreSameClientRB);
			Utils.addRow(headerPanel,null, diffClient,true);
		}		

		if(this.isE12Restore() && !isEz) {
			//show the out of place restore
			outOfPlacePanel = new OutOfPlacePathSelectionOnE12(this.arg);
			Utils.addRow(headerPanel,outOfPlacePanel);		
		}
		
		// Must follow layout because it toggles the checkboxes just added; the dismount call below
		// then overwrites its dismount state, so dismount ends up enabled by client version alone.
		this.setInforStore();
		
		this.dismount.setEnabled(ClientsUtil.getInstance(
				getContext()).is59OrMoreRecentClient(arg.getSrcClientID()));
		this.autoDismount.setEnabled(ClientsUtil.getInstance(
				getContext()).is59OrMoreRecentClient(arg.getSrcClientID()));
		
		this.setLayout(new BorderLayout());
		this.add(headerPanel,"Center");
		if(this.isEz) {
			jobDetails.setVisible(false);
			jsp.setVisible(false);
		}
	}
	
	private void setInforStore()
	{
		boolean isInforStore=false;
		// A path matches if it contains the store name anywhere, e.g. "Server\\...\\<store
		// name>\\First Storage Group". An empty path list leaves every store option disabled.
		for(int i=0;i<this.srcPaths.size();i++) {
			if(this.srcPaths.elementAt(i)
				.toString().indexOf(INFORSTORE)>=0) {
				isInforStore=true;
				break;
			}
		}
		
		// A nonzero refTime always disables no-loss, whatever the paths hold.
		if(this.rstOptions.refTime!=0)
			this.noLossCB.setEnabled(false);
		else
			this.noLossCB.setEnabled(isInforStore);
		this.mount.setEnabled(isInforStore);
		this.dismount.setEnabled(isInforStore);
		this.infoStorePanel.setEnabled(isInforStore);
	}
	
	protected SComboBox newSComboBox()
	{
		Vector restoreClients = ClientsNode.instance(getContext()).getRestoreClients(rstOptions.appTypeId,rstOptions.srcClientId);
		// remove the source client from restoreClients.
		if(!ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(arg.getSrcClientID())
				|| !((arg.getAppTypeId() ==53)
						|| (arg.getAppTypeId() ==15))) {
			for(int i=0;i<restoreClients.size();i++)
			{
				if(((CommNetTreeNode)restoreClients.elementAt(i)).getId()== rstOptions.srcClientId )
				{
					restoreClients.remove(i);
					// Same-client restore is enabled only when the source client was actually in
					// the returned list.
					restoreSameClientRB.setEnabled(true);
					break;
				}
			}
		}
		if(restoreClients.size()==0)
			restoreDifferentClientRB.setEnabled(false);

		return new SComboBox(restoreClients);
	}
	
	protected void checkAcrossMachineOption()
	{
		if(this.srcPaths==null)
			return ;

		if(this.restoreDifferentClientRB.isEnabled()==false)
			return ;
		
		
		// Disables the different-client option when the combo has no candidates.
		if(this.selectClientCMB.getItemCount()==0)
		{
			this.restoreDifferentClientRB.setEnabled(false);
			return ;
		}
	}
	
	/**
	 *	override to get the out of place option for E12 exchange
	 */
	protected Vector getSourcePaths()
	{
		if(this.outOfPlacePanel==null)
			return super.getSourcePaths();
		else
			return this.outOfPlacePanel.getSourcePaths();
	}
	
	public void updateRestoreOptionsWithUserInput() {
		super.updateRestoreOptionsWithUserInput();
		// Unlike the layout test, this refresh covers app type 53 only, not 15.
		if(ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(arg.getSrcClientID())
				&& (arg.getAppTypeId() ==53)) {
			this.dstClientId = getDstClientId();
		}
		
		// Bits are only ORed in, never cleared here, so an unchecked box leaves any bit already in
		// option as it was.
		if (this.mount.isSelected()) {
			this.rstOptions.option |= 0x8000000L;
		}
		
		if (this.dismount.isSelected()) {
			this.rstOptions.option |= 0x2000000000000000L;
		}
		
	}
	
	protected BrowseRequestHeaderItem createBrowseRequestHeaderItem()
	{
		BrowseRequestHeaderItem item =super.createBrowseRequestHeaderItem();
		// Extended option slot 3 carries the automatic-dismount choice to the browse request.
		item.setExtendedOption(3,
				this.autoDismount.isSelected());
		return item;
	}
	
	public void collectGarbage()
	{	
		System.out.println("Disposing .............................."+this.getClass());
		try {			
			// getDeclaredFields covers only the runtime class's own fields, including static ones;
			// superclass fields are left to super.collectGarbage(). Any exception ends the loop
			// silently.
			Field[] fields = this.getClass().getDeclaredFields();
			for( int i=0;i<fields.length;i++ )
			{
				if( !fields[i].getType().isPrimitive() )
				{
					fields[i].set(this,null);
				}
			}
		}
		catch (Exception e1) 
		{
		}
		super.collectGarbage();
	}
	
	public String getOptionsSummmary(boolean isJobSummary)
	{
		StringBuilder summary  = new StringBuilder();
		// Each checkbox gives a "label:" row with a localized Yes or No.
		summary.append(this.buildTableRow(false,null,
						new String[]{this.mount.getText()+":",
						this.mount.isSelected()?
							StringBank.YES.getI18n():StringBank.NO.getI18n()}));
		summary.append(this.buildTableRow(false,null,
				new String[]{this.dismount.getText()+":",this.dismount.isSelected()?
					StringBank.YES.getI18n():StringBank.NO.getI18n()}));
							
		if(this.restoreSameClientRB.isSelected())
		{	
			summary.append(this.buildTableRow(true, "", 2,
				 new String[]{this.restoreSameClientRB.getText()}));
		}
		else
		{
			summary.append(this.buildTableRow(false, null,
				 new String[]{StringBank.RESTORE_TO_CLIENT.getI18n(),
				this.selectClientCMB.getSelectedItem()+""}));
		}
		
		return summary.toString();
	}
	
	private JPanel getDestinationPanel()
	{	
		restoreDestinationPanel = new JPanel(new GridBagLayout());
		JLabel3.setText(StringBank.DESTINATION_COMPUTER_1.getI18n());
		JLabel3.setDisplayedMnemonic('D');
		
		cmbDestClientList = newSComboBox();
		// Only SELECTED events are handled, so the DESELECTED event that comes with each change
		// does not run destChanged() a second time.
		cmbDestClientList.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
				if ( e.getStateChange() == ItemEvent.SELECTED ) {
					destChanged();
					dstClientId = getDstClientId();
				}
			}
		});
		
		
		
		JLabel3.setLabelFor(cmbDestClientList);
		ClientNode tempClient = null;
		for(int i=0;i< cmbDestClientList.getItemCount();i++) {
			// Assumes every combo entry is a ClientNode; a different type would fail this cast.
			ClientNode client = (ClientNode)cmbDestClientList.getItemAt(i);
			if(client.getId()==arg.getSrcClientID()) {
				tempClient = client;
				break;
			}			
		}
		
		// The listener is already attached, so preselecting the source client runs destChanged()
		// and sets dstClientId. If the source is absent, tempClient stays null and the selection
		// is cleared.
		cmbDestClientList.setSelectedItem(tempClient);	
		LayoutUtils.addRow(restoreDestinationPanel, JLabel3, cmbDestClientList, true);	
		LayoutUtils.fillRemaining(restoreDestinationPanel);

		return restoreDestinationPanel;
	}
	
}
