/*
 * Builds a dialog that gathers a client name and a set of agents into one
 * CreatePseudoClientRequest of type REFERENCE_COPY_CLIENT. On OK it sends the request through
 * ClientsUtil, and saveAsScriptAction posts it to the server instead.
 * Utilities.isNewRefCopyCreationEnabled() picks the layout. When it is off, two radio buttons flip
 * a CardLayout between a Windows list and a UNIX list. When it is on, a file-system list and an
 * Exchange list sit in TogglePanels led by check boxes. getAppropriateChecklist decides which
 * ticked agents count, and validateInput and updateModelFromView both go through it, so validation
 * and the request see the same selection.
 */
package telnerex.client;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jidesoft.swing.CheckBoxList;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.ControlledDocument;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Passed to setSaveAsScriptButton as its listener; the ItemListener role serves only the OS radio
 * buttons of the older layout.
 */
public class ReferenceCopyClientCreationDialog extends PDialog implements
		SaveasScriptListener, ClientEntity.Fields, ItemListener
{
	/**
	 * Bound to the request entity's clientName property, so typing here changes what validateInput
	 * checks and what is sent.
	 */
	private JTextField uiClientNameTf;
	/**
	 * One request is reused by OK and by save-as-script; updateModelFromView rebuilds its
	 * supported-agent list from scratch before each use.
	 */
	private CreatePseudoClientRequest req;
	private JSLabel clientLB = new JSLabel(StringBank.CLIENT_NAME.getI18n());	
	/**
	 * Holds Windows agents in the older layout and file-system agents in the newer one;
	 * getAgentList picks the group by the same flag.
	 */
	private CheckBoxList agentSelectionList;
	/**
	 * Created only in the older layout; stays null otherwise.
	 */
	private CheckBoxList unixAgentSelectionList;
	/**
	 * Created only in the newer layout; stays null otherwise.
	 */
	private CheckBoxList xmbAgentSelectionList;
	
	private JPanel centerPanel = new JPanel(new GridBagLayout());
	/**
	 * Both radio buttons exist only in the older layout, so any code touching them must stay
	 * behind the isNewRefCopyCreationEnabled check.
	 */
	private JRadioButton windowsRB;
	private JRadioButton unixRB;
	/**
	 * These are placeholders, replaced by labelled boxes in the newer layout; a list's ticks count
	 * only while its box is selected.
	 */
	private JCheckBox fileSystemCB = new JCheckBox();
	private JCheckBox mailBoxCB = new JCheckBox();
	
	/**
	 * Card keys use the enum constant names rather than the translated text, so they stay the same
	 * in every language.
	 */
	private static final String WINDOWS = StringBank.Windows.name();
	private static final String UNIX = StringBank.UNIX.name();
	
	/**
	 * This is a CardLayout panel in the older layout and a GridBagLayout pane in the newer one;
	 * itemStateChanged casts its layout to CardLayout.
	 */
	private JPanel osBasesAgentPanel;
	private IContext context;

	public ReferenceCopyClientCreationDialog(IContext context)
	{
		super(context, BaseFrame.instance());
		setTitle(ClientStringBank.CreateReferenceCopyClient);
		this.context = context;
		// The request must exist with its client type set before init runs, because init binds the
		// name field to the request entity.
		req = new CreatePseudoClientRequest();
		req.getClientInfo().setClientType(ClientType.REFERENCE_COPY_CLIENT);
		init();
		setSaveAsScriptButton(req,this);
		// Packing comes after init so the window size fits the rows just built.
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	private void init()
	{
		AbstractValueModel clientNameModel = new PresentationModel(req
				.getEntity()).getModel("clientName");
		uiClientNameTf = UIFactory.createTextField(clientNameModel, false);
		uiClientNameTf.requestFocus();
		// A new document starts empty, so the next line copies the model's current name back into
		// the field.
		uiClientNameTf.setDocument(new ControlledDocument(128));
		uiClientNameTf.setText((String) clientNameModel.getValue());
		uiClientNameTf.requestFocus();
		agentSelectionList = new CheckBoxList();
		agentSelectionList.setModel(new SortedListModel(getAgentList()));
		agentSelectionList.setBorder(BorderFactory
				.createTitledBorder((Border) null));
		
		// Must come after agentSelectionList is created, since both layouts embed it, and before
		// the OS row, whose radio buttons are made inside this call.
		osBasesAgentPanel = getReferenceCopyAgentsPanel();

		LayoutUtils.addRow(centerPanel, clientLB, uiClientNameTf, true);
		//add OS type selection only when new reference copy creation is disabled
		if(!Utilities.isNewRefCopyCreationEnabled())
			LayoutUtils.addRow(centerPanel, new JComponent[]{new JSLabel(
					ClientStringBank.OSType.getI18n()), windowsRB, unixRB},
					true);
		LayoutUtils.addRow(centerPanel, new JSLabel(
				ClientStringBank.ConfigureAgents.getI18n()));
		LayoutUtils.fillRemaining(centerPanel, osBasesAgentPanel);
		getContentPane().add(centerPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Builds the agent area for the active layout. The older layout returns a card panel plus
	 * wired radio buttons; the newer one returns two toggle panes that share one icon renderer.
	 */
	private JPanel getReferenceCopyAgentsPanel()
	{
		JPanel agentsPanel = new JPanel();
		if(!Utilities.isNewRefCopyCreationEnabled())
		{
			unixAgentSelectionList = new CheckBoxList();
			unixAgentSelectionList.setModel(new SortedListModel(getUNIXAgentList()));
			unixAgentSelectionList.setBorder(BorderFactory
					.createTitledBorder((Border) null));
			
			JPanel cardP = new JPanel(new CardLayout());
			cardP.add(agentSelectionList,WINDOWS);
			cardP.add(unixAgentSelectionList,UNIX);
		
			
			windowsRB = new JRadioButton(StringBank.Windows.getI18n(),true);
			unixRB = new JRadioButton(StringBank.UNIX.getI18n());
			
			// The group keeps one button selected; a switch fires events on both buttons, and
			// itemStateChanged acts on whichever one is now selected.
			ButtonGroup group1 = new ButtonGroup();
			group1.add(windowsRB);
			group1.add(unixRB);
			windowsRB.addItemListener(this);
			unixRB.addItemListener(this);
			((CardLayout)cardP.getLayout()).show(cardP,WINDOWS);
			return cardP;
		}
		else
		{
			// Starts from the default label, whose icon the superclass resets for plain values. It
			// then sets the icon of the first GUIMessage test that matches the entity's
			// application id; non-IDAEntity values and ids matching no test get no icon.
			DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
							 isSelected, cellHasFocus);

					if (!(value instanceof IDAEntity)) {
						return label;
					}

					if (GUIMessage.isExchangeMailboxAppType(((IDAEntity) value).getApplicationId())) {
							label.setIcon(ImageManager.getInstance().getIcon(
									"AgentView_MailBox_16"));
					}
					else if (GUIMessage.isExchangeComplainceArchiver(((IDAEntity) value).getApplicationId())) {
						label.setIcon(ImageManager.getInstance().getIcon(
								"Compliance_Archiver_16"));
					}
					else if (GUIMessage.isWindowsFileSystemIDA(((IDAEntity) value).getApplicationId())) {
						label.setIcon(ImageManager.getInstance().getIcon(
								"windows_16"));
					}
					
					else if (GUIMessage.isUnixFileSystem(((IDAEntity) value).getApplicationId())) {
						label.setIcon(ImageManager.getInstance().getIcon(
								"unix_16"));
					}
					
					return label;
				}	
			};			

			xmbAgentSelectionList = new CheckBoxList();
			xmbAgentSelectionList.setModel(new SortedListModel(getXMBAgentList()));
			xmbAgentSelectionList.setBorder(BorderFactory
					.createTitledBorder((Border) null));
			// One renderer instance serves both lists.
			xmbAgentSelectionList.setCellRenderer(defaultRenderer);
			agentSelectionList.setCellRenderer(defaultRenderer);
			JPanel selPane = new JPanel(new GridBagLayout());
			// Replaces the placeholder boxes; getAppropriateChecklist reads these new ones.
			fileSystemCB = new JCheckBox("File System");
			mailBoxCB = new JCheckBox("Exchange");
			TogglePanel fsPane = new TogglePanel(fileSystemCB);
			fsPane.setLayout(new GridBagLayout());
			LayoutUtils.addRow(fsPane, agentSelectionList, true, true);
			fsPane.setPreferredSize(new Dimension(400,100));
			TogglePanel mbPane = new TogglePanel(mailBoxCB);
			mbPane.setLayout(new GridBagLayout());
			mbPane.setPreferredSize(new Dimension(400,100));
			LayoutUtils.addRow(mbPane, xmbAgentSelectionList, true, true);
			telnerex.cte.component.Utilities.addRow(selPane, fsPane, true, true);
			telnerex.cte.component.Utilities.addRow(selPane, mbPane, true, true);
			return selPane;
		}
		
	}

	/**
	 * Makes one entity per id in the UNIX group: id 29 is labelled "File System" and every other
	 * id "New Agent".
	 */
	private Vector getUNIXAgentList() {
		Vector vec = new Vector();
		for (Integer apptypeId : (Set<Integer>) (Set) AppTypes.APPGRP_UNIX_REFERENCE_COPY_AGENTS.getApptypeIds()) {
			IDAEntity ida=new IDAEntity();
			ida.setApplicationId(apptypeId);
			//set App Name explicitly
			if(apptypeId==29)
				ida.setAppName("File System");
			else
				ida.setAppName("New Agent");
			vec.add(ida);
			
		}
		return vec;
	}
	
	/**
	 * Makes one entity per id in the Exchange group. Ids 54 and 67 get fixed labels and other ids
	 * get none.
	 */
	private Vector<IDAEntity> getXMBAgentList() {
		Vector<IDAEntity> vec = new Vector<IDAEntity>();
		for (Integer apptypeId : (Set<Integer>) (Set) AppTypes.APPGRP_XMB_REFERENCE_COPY_AGENTS.getApptypeIds()) {
			IDAEntity ida=new IDAEntity();
			ida.setApplicationId(apptypeId);
			//set App Name explicitly
			if(apptypeId==54)
				ida.setAppName("Exchange Mailbox (Classic)");
			else if (apptypeId==67)
				ida.setAppName("Exchange Compliance Archiver");
			// With the compliance archiver setting off, id 67 is skipped after its label is set;
			// for example, ids {54, 67} yield only the 54 entry.
			if(!Utilities.isRefCopyComplianceArchiverEnabled() &&
					apptypeId == 67)
				continue;
			vec.add(ida);
			
		}
		return vec;
	}

	/**
	 * Reads from the Windows group in the older layout and the file-system group in the newer one.
	 * Id 33's label also follows the flag, for example "Windows File System" when the newer layout
	 * is on.
	 */
	private Vector<IDAEntity> getAgentList()
	{
		Vector<IDAEntity> vec = new Vector<IDAEntity>();
		Integer apptypeId;
		AppGroupDef refCopyAgentGroup=null;
		boolean isNewRefCopyEnabled = Utilities.isNewRefCopyCreationEnabled();
		refCopyAgentGroup = !isNewRefCopyEnabled ?AppTypes.APPGRP_WIN_REFERENCE_COPY_AGENTS:AppTypes.APPGRP_FS_REFERENCE_COPY_AGENTS;

		for (Iterator iter = refCopyAgentGroup.getApptypeIds().iterator(); iter.hasNext();)
		{
			apptypeId = (Integer) iter.next();
			IDAEntity ida=new IDAEntity();
			ida.setApplicationId(apptypeId);
			//set App Name explicitly
			if(apptypeId==33)
				ida.setAppName(isNewRefCopyEnabled ? "Windows File System" : "File System");
			else if(apptypeId==54)
				ida.setAppName("Exchange Mailbox (Classic)");
			else if (apptypeId==29)
				ida.setAppName("Unix File System");
			vec.add(ida);
		}
		return vec;
	}

	/**
	 * Checks the name first, then the agents. A bad name refocuses the field and stops before the
	 * agent check; an empty selection shows an error message.
	 */
	public boolean validateInput()
	{
		CheckBoxList selectedList = getAppropriateChecklist();
		// Trims before checking, so "  ab " is judged as "ab", while the entity keeps the
		// untrimmed text.
		if (!ClientsUtil.getInstance(context).isValidClientName(
				req.getEntity().getClientName().trim()))
		{
			uiClientNameTf.requestFocus();
			return false;
		}
		// In the newer layout, ticks under an unchecked box do not count. Ticking two file-system
		// agents with that box off and nothing under Exchange therefore fails here.
		if (selectedList.getCheckBoxListSelectedValues().length==0)
		{
			telnerex.cte.component.Utilities.showErrorMessage(this,ClientStringBank.PleaseSelectAtleastOneAgent.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e)
	{
		if (!validateInput())
		{
			return;
		}
		// Cleared on the shared request before sending; saveAsScriptAction does not clear it.
		req.setProcessingInstructionInfo(null);
		updateModelFromView();
		// The dialog closes only when sending reports success; otherwise it stays open with the
		// user's entries.
		if (ClientsUtil.sendNewClientCreationRequest(req, getContext()))
		{
			super.okButtonActionPerformed(e);
			super.okButtonActionPerformed(e);
		}
	}
	private void updateModelFromView()
	{
		// Clearing first stops repeated attempts from piling up: picking A and B, failing, then
		// retrying with only A sends [A], not [A, B, A].
		req.getClientInfo().getReferenceCopyClientProperties()
				.getSupportedAgents().clear();
		CheckBoxList selectedList = getAppropriateChecklist();
		if (selectedList.getCheckBoxListSelectedValues().length >0)
		{
			Object[] selectedagents = selectedList
					.getCheckBoxListSelectedValues();
			IDAEntity ida;
			for (int index = 0, size = selectedagents.length; index < size; ++index)
			{
				ida = (IDAEntity) selectedagents[index];
				req.getClientInfo().getReferenceCopyClientProperties()
						.getSupportedAgents().add(ida);
			}
		}
	}

	
	/**
	 * Runs the same validate-then-fill steps as OK, but posts the request straight to the server.
	 * A nonzero error code becomes a CVRemoteExecption carrying the server's code and text, and
	 * invalid input returns quietly.
	 */
	public void saveAsScriptAction() throws RemoteException
	{
		if (!validateInput())
		{
			return;
		}
		updateModelFromView();
		GenericEntityResponse response = (GenericEntityResponse) XMLServerObject
				.getInstance(getContext()).requestServer(req);
		if (response.getErrorCode() != 0)
		{
			throw new CVRemoteExecption(response.getErrorCode(),
					response.getErrorString());
		}

	}
	
	/**
	 * Returns exactly what validateInput returns.
	 */
	public boolean validateUserInput() {
		//this method is added to validate the user input
		if (!validateInput())
			return false;
		else
			return true;
		}

	/**
	 * The older layout returns the visible OS list itself, so ticks on the hidden card are
	 * ignored. The newer layout returns a throwaway list holding the file-system picks, then the
	 * Exchange picks, each only if its box is selected. All of them are marked checked, so callers
	 * read them with getCheckBoxListSelectedValues.
	 */
	private CheckBoxList getAppropriateChecklist()
	{
		CheckBoxList selectedList = null;
		if(!Utilities.isNewRefCopyCreationEnabled())
		{
				if (windowsRB.isSelected())
					selectedList = agentSelectionList;
				else
					selectedList = unixAgentSelectionList;
		}
		else
		{
			Vector vect = new Vector();
			selectedList = new CheckBoxList(vect);
			
			if(fileSystemCB.isSelected()&& agentSelectionList.getCheckBoxListSelectedValues().length >0)
			{
				Object[] selectedFSAgents = agentSelectionList.getCheckBoxListSelectedValues();
				for(Object fsAgent : selectedFSAgents)
					vect.add(fsAgent);
			}
			if(mailBoxCB.isSelected() && xmbAgentSelectionList.getCheckBoxListSelectedValues().length >0)
			{
				Object[] selectedMBAgents = xmbAgentSelectionList.getCheckBoxListSelectedValues();
				for(Object mbAgent : selectedMBAgents)
					vect.add(mbAgent);
				
			}
			selectedList.setSelectedObjects(vect);
		}
		return selectedList;
	}

	/**
	 * Registered only on the older layout's radio buttons, so the CardLayout cast on
	 * osBasesAgentPanel holds whenever this runs.
	 */
	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// if windows is selected
		if (windowsRB.isSelected())
			((CardLayout)osBasesAgentPanel.getLayout()).show(osBasesAgentPanel, WINDOWS);						
			//if UNIX selected then
		else if(unixRB.isSelected())
			((CardLayout)osBasesAgentPanel.getLayout()).show(osBasesAgentPanel, UNIX);
		
	}
	

}
