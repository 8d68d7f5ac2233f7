/*
 * Builds a Swing dialog that creates or edits a firewall topology: a name, a description, a client
 * type (servers or laptops), one of four topology types, and the client groups that fill each
 * role. Seven panels, one per topology type and client type, sit in one canvas. The radio-button
 * and client-type listeners show one panel, hide the rest, and carry selections across through
 * lastSelected. On OK or save-as-script, submitOrSave validates the shown panel, copies its groups
 * and extended properties into topologyInfo, and sends a create or update request. After a real
 * save it relinks client groups to the topology name, and callers then read the change flags and
 * isCancelled.
 */
package telnerex.treenode;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.CVFilterComboBox;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.Api.TopologyRelevantCGProps;
import telnerex.msgs.App.CreateFirewallTopologyReq;
import telnerex.msgs.App.CreateFirewallTopologyResp;
import telnerex.msgs.App.FWGroupType;
import telnerex.msgs.App.FirewallGroup;
import telnerex.msgs.App.FirewallTopologyDisplayType;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.TopologyExtendedProperties;
import telnerex.msgs.App.TopologyType;
import telnerex.msgs.App.UpdateFirewallTopologyReq;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class TopologyDialog extends PDialog implements SaveasScriptListener{

	private IContext context;
	/**
	 * Raw groups from the data service; groupsAvailable is derived from it in init and must be
	 * filled before any panel is built, because every panel constructor copies groupsAvailable
	 * into its combo lists.
	 */
	private IClientGroup[] allGroups;
	private ClientGroupEntity[] groupsAvailable;
		
	/**
	 * Server and laptop variants of each topology panel. There is no laptop two-way panel, so
	 * twowayPanel serves both client types, and its button is disabled while Laptops is chosen.
	 */
	private ProxyTopoPanel proxyPanel;
	private OnewayTopoPanel onewayPanel;
	private TwowayTopoPanel twowayPanel;
	private CascadingProxyTopoPanel cascadingProxyPanel;
	private ProxyTopoPanel proxyPanelForLaptops;
	private OnewayTopoPanel onewayPanelForLaptops;
	private CascadingProxyTopoPanel cascadingProxyPanelForLaptops;

	/**
	 * Null when creating and non-null when editing. submitOrSave creates it on the first save of a
	 * new topology and overwrites its name, description, type, groups and extended properties from
	 * the visible panel.
	 */
	private FirewallTopologyInfo topologyInfo;
	/**
	 * Group list of the topology as it was when the dialog opened; removeClientGroupLink walks it
	 * after an edit is saved to unlink the groups the topology used before.
	 */
	private List<FirewallGroup> oldTopology;
	
	/**
	 * Set only inside submitOrSave when editing, and exposed through isNameChanged so the caller
	 * can react after the dialog closes.
	 */
	private boolean nameChanged = false;
	private boolean isEdit = false;
	/**
	 * Current client type of the dialog. The dropdown listener updates it before it clicks a radio
	 * button, so the button listener shows the matching variant. The inner panels' label and
	 * validation methods read this field, not the type they were built with.
	 */
	private FirewallTopologyDisplayType displayType = FirewallTopologyDisplayType.SERVER_TOPOLOGY;
	
	/**
	 * Per-client-group topology properties keyed by group id; getUseWildcardProxy reads it to
	 * preset the external-connection checkbox of the proxied panels.
	 */
	private HashMap<Integer, TopologyRelevantCGProps>cgPropsMap = null;

	/**
	 * Only one of the two requests is created: updateReq when editing, createReq when creating.
	 * init also hands the created one to the save-as-script button, and saveToDB fills and sends
	 * that same object.
	 */
	private UpdateFirewallTopologyReq updateReq;
	private CreateFirewallTopologyReq createReq;	
	
	/**
	 * One renderer shared by every group combo of all seven panels; it italicises the mnemonic
	 * entries.
	 */
	private TopologyCell fontRenderer = new TopologyCell();
	
	/**
	 * Shared by all panels. Each panel's encrypt checkbox starts from this value when the panel is
	 * built and writes back to it when clicked, and submitOrSave stores it in the extended
	 * properties. Toggling one panel's checkbox does not refresh the others, so the last click
	 * wins.
	 */
	private boolean encryptNetworkTraffic = false;
	
	/**
	 * Clears and refills the map on each call instead of reallocating it; if two entries share a
	 * client group id, the later one replaces the earlier one through HashMap.put.
	 */
	private void buildCGPropsMap(){
		List<TopologyRelevantCGProps> cgPropsList = VPNUtils.getTopoRelevantCGProps(this.context);	
		if(cgPropsMap == null){
			cgPropsMap = new HashMap<Integer, TopologyRelevantCGProps>();
		}
		cgPropsMap.clear();			
		for(TopologyRelevantCGProps cgProps:cgPropsList ){
			cgPropsMap.put(Integer.valueOf(cgProps.getClientGroupId(false)),cgProps);
		}
	}

	public FirewallTopologyInfo getTopologyInfo() {
		return topologyInfo;
	}

	/**
	 * The map and init must run in this order: the proxied panels built in init can query
	 * getUseWildcardProxy, which reads cgPropsMap. A non-null currentTopology switches the dialog
	 * into edit mode and remembers its original group list for later unlinking.
	 */
	public TopologyDialog(telnerex.cte.component.dock.IContext context, Frame parent, String title, boolean modal, FirewallTopologyInfo currentTopology) {
	
		super(context, parent, title, modal);
		this.context = context;
		this.topologyInfo = currentTopology;
		
		if(currentTopology != null){			
			this.isEdit = true;
			oldTopology = currentTopology.getFirewallGroups();
		}
			
		buildCGPropsMap();
		
		init();

		//Handle window close
 		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Centres against the parent's size using the dialog's size as it is before
		// setPreferredSize and pack are applied; the preferred size then fixes the packed size at
		// 560 by 525.
		this.setLocation((parent.getWidth() - this.getWidth()) / 2, (parent.getHeight() - this.getHeight()) / 2);	
		this.setPreferredSize(new Dimension(560, 525));		
		pack();
	}

	/**
	 * True only when the entity equals one of the four static pseudo-groups. The comparison relies
	 * on ClientGroupEntity.equals, so a group loaded with id -1 is matched through
	 * getFirewallGroupOfType, which maps it back to myCommServe.
	 */
	private boolean isGroupMnemonic(ClientGroupEntity seledtedEntity){
		if(seledtedEntity.equals(myCommServe) || seledtedEntity.equals(myMediaAgents) ||
				seledtedEntity.equals(myCSAndMAs) || seledtedEntity.equals(useInfrastructureProxy) ){
			return true;
		}
		return false;
	}
	
	//Below values defines the state of Dialog
	private boolean isCancelled = false;
	/**
	 * Outcome flags read by callers after the dialog closes. isCancelled is set by the cancel
	 * button and by closing the window. The three change flags are computed in submitOrSave only
	 * when editing.
	 */
	private boolean topoTypeChanged = false;
	private boolean clientTypeChanged = false;
	private boolean useWildcardProxyChanged = false;
	
	/**
	 * Topology type whose panel was shown last. Each radio listener reads it to decide which
	 * panel's selections to copy into the newly shown one, then overwrites it with its own type.
	 */
	private TopologyType lastSelected;
	//Smart topology section  ID's
	public static final int ID_MY_COMMSERVE = -1;
	public static final int ID_MY_MEDIAAGENTS = -2;
	public static final int ID_MY_MA_CS = -3;
	public static final int ID_USE_INFRASTRUCTURE_PROXY = -4;
	
	//Mnemonic groups
	public static final ClientGroupEntity myCommServe = new ClientGroupEntity();
	public static final ClientGroupEntity myMediaAgents = new ClientGroupEntity();
	public static final ClientGroupEntity myCSAndMAs = new ClientGroupEntity();
	public static final ClientGroupEntity useInfrastructureProxy = new ClientGroupEntity();

	//Static initializer
	static{
		// Pseudo-groups with negative ids that stand for roles rather than real client groups.
		// They are shared static singletons so the combos, isGroupMnemonic and
		// getMnemonicGroupForId all see the same objects. Their names are localised once, when the
		// class loads.
		myCommServe.setClientGroupId(ID_MY_COMMSERVE);
		myMediaAgents.setClientGroupId(ID_MY_MEDIAAGENTS);
		myCSAndMAs.setClientGroupId(ID_MY_MA_CS);
		useInfrastructureProxy.setClientGroupId(ID_USE_INFRASTRUCTURE_PROXY);
		
		myCommServe.setClientGroupName(ControlpanelStringBank.My_CommServe.getI18n());
		myMediaAgents.setClientGroupName(ControlpanelStringBank.My_Media_Agents.getI18n());
		myCSAndMAs.setClientGroupName(ControlpanelStringBank.My_CS_MAs.getI18n());
		useInfrastructureProxy.setClientGroupName(ControlpanelStringBank.Use_PreConfigured_Proxies.getI18n());
	}
	
	/**
	 * Maps a stored negative id back to its shared pseudo-group; any id other than -1 to -4 yields
	 * null, including 0 and real positive ids.
	 */
	public static ClientGroupEntity getMnemonicGroupForId(int id){
		switch(id){
			case ID_MY_COMMSERVE :
				return myCommServe;
			case ID_MY_MA_CS :
				return myCSAndMAs;
			case ID_MY_MEDIAAGENTS :
				return myMediaAgents;
			case ID_USE_INFRASTRUCTURE_PROXY:
				return useInfrastructureProxy;
			default :
				return null;
		}
	}
	
	/**
	 * Adds Top Items to groups
	 * 
	 * @param groups
	 */
	public static void  addTopItems(List<ClientGroupEntity> groups){
		// Removing first keeps each pseudo-group from appearing twice when a list is reused.
		// Example: [A, B, myCommServe] becomes [myCSAndMAs, myCommServe, myMediaAgents, A, B].
		// useInfrastructureProxy is neither removed nor added here.
		groups.remove(myCommServe);
		groups.remove(myMediaAgents);
		groups.remove(myCSAndMAs);
		groups.add(0, myCSAndMAs);
		groups.add(1, myCommServe);
		groups.add(2, myMediaAgents);
	}
	
	/**
	 * Adds Bottom Items to groups
	 * 
	 * @param groups
	 */
	public static void  addBottomItems(List<ClientGroupEntity> groups){
		// Same removal as addTopItems, so a list that already had the three pseudo-groups at its
		// head ends with them at its tail instead. Panel constructors call both in turn so that
		// two combos built from one list show them at opposite ends.
		groups.remove(myCommServe);
		groups.remove(myMediaAgents);
		groups.remove(myCSAndMAs);
		groups.add(myCSAndMAs);
		groups.add(myCommServe);
		groups.add(myMediaAgents);
	};
	
	/**
	 * Initialization of dialog and it's components
	 */
	private void init(){
		// Builds every component and listener of the dialog and, when editing, preselects the
		// stored type, client type and groups. It runs once from the constructor, before the
		// dialog is sized.
		this.setEditable(true);
		TopologyExtendedProperties properties = null;
		// Each IClientGroup is rebuilt as a ClientGroupEntity with its id, name and
		// CLIENT_GROUP_ENTITY type. The exclusion list is then applied with List.contains, so the
		// match relies on ClientGroupEntity.equals between these new objects and those VPNUtils
		// returns.
		this.allGroups = DataService.getInstance(this.context).getDataService(2).getAllGroups();
		
		List<ClientGroupEntity> fwTopolToBeExcluded = VPNUtils.getClientGroupsWithFWConfiguredNotInTopology(context);
		List<ClientGroupEntity> gps = Arrays.asList(allGroups).stream()
				.map((IClientGroup igp) -> {
					ClientGroupEntity grp = new ClientGroupEntity();
					grp.setClientGroupId(igp.getId());
					grp.set_type_(EntityType.CLIENT_GROUP_ENTITY);
					grp.setClientGroupName(igp.getName());
					return grp;
				})
				.collect(Collectors.toList()).stream()
				.filter(p -> { return !fwTopolToBeExcluded.contains(p);})
				.collect(Collectors.toList());	
		// Sorted with the VPNUtils comparator before the panels copy it, so every combo lists real
		// groups in the same order.
		Collections.sort(gps, VPNUtils.ClientGroupEntityComparator);
		this.groupsAvailable=gps.toArray(new ClientGroupEntity[0]);
		topologyNameLabel = new JLabel(ControlpanelStringBank.TopologyName.getI18n());
		JSLabel descriptionLabel = new JSLabel(StringBank.DESCRIPTION_2.getI18n());
		descriptionPanel = new DescriptionPanel();
		descriptionPanel.setBorder(null);
		descriptionPanel.setMinimumSize(new Dimension(300,45));
		descriptionPanel.setPreferredSize(new Dimension(300, 45));
		descriptionPanel.setAutoscrolls(true);
		
		topologyName = new JTextField();
		// Edit mode loads the name and, when extended properties are present and non-empty,
		// decodes them to get the stored encryption flag. A decoding failure is printed and leaves
		// properties null, which later sends the dialog down the Servers branch.
		if(this.topologyInfo != null){
			topologyName.setText(this.topologyInfo.getTopologyEntity().getTopologyName());
			if(this.topologyInfo.getExtendedProperties()!=null && !this.topologyInfo.getExtendedProperties().isEmpty()) {
				try {
					properties = (TopologyExtendedProperties) XMLDecoder.decode(topologyInfo.getExtendedProperties());
					this.encryptNetworkTraffic = properties.getEncryptTraffic();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	
		JPanel formPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(formPanel, topologyNameLabel, topologyName,true,false);
		LayoutUtils.addRow(formPanel, descriptionLabel, descriptionPanel,true,false);
		
		topologyTypeLabel = new JLabel(ControlpanelStringBank.TopologyType.getI18n());
		if(this.topologyInfo != null){
			descriptionPanel.setDescription(topologyInfo.getDescription());
		}
		clientTypeDropdownLabel = new JLabel(ControlpanelStringBank.Topology_Client_Type.getI18n() + ":");
		clientTypeDropdown = new JComboBox<String>();
		clientTypeDropdown.addItem(ControlpanelStringBank.Servers.getI18n());
		clientTypeDropdown.addItem(ControlpanelStringBank.Laptops.getI18n());
		clientTypeDropdown.setSelectedItem(ControlpanelStringBank.Servers.getI18n());
		// Installed after Servers is preselected, so that first selection fires nothing. Later
		// changes set displayType first and then re-click the selected radio button, whose
		// listener shows the laptop or server variant of the same topology type. Laptops also
		// disables the two-way button, and Servers enables it again.
		clientTypeDropdown.addItemListener(new ItemListener(){			
			@Override
			public void itemStateChanged(ItemEvent e) {
				if(e.getStateChange() == ItemEvent.SELECTED){
					if(e.getItem().equals(ControlpanelStringBank.Laptops.getI18n())){
						displayType = FirewallTopologyDisplayType.LAPTOP_TOPOLOGY;						
						
						if(onewayBtn.isSelected()){
							onewayBtn.doClick();
						}
						else if(proxyBtn.isSelected()){
							proxyBtn.doClick();
						}
						else if(cascadingProxiesBtn.isSelected()){
							cascadingProxiesBtn.doClick();
						}
						twowayBtn.setEnabled(false);
					}
					else {
						displayType = FirewallTopologyDisplayType.SERVER_TOPOLOGY;
						if(onewayBtn.isSelected()){
							onewayBtn.doClick();
						}
						else if(twowayBtn.isSelected()){
							twowayBtn.doClick();
						}
						else if(proxyBtn.isSelected()){
							proxyBtn.doClick();
						}
						else {
							// Reached when none of the other three buttons is selected, which
							// assumes the cascading button holds the selection.
							cascadingProxiesBtn.doClick();
						}
						twowayBtn.setEnabled(true);
					}
				}
			}
		});
		
		// The ButtonGroup keeps the four topology types mutually exclusive; getTopoType and
		// submitOrSave rely on exactly one being selected, and fall back to CascadingProxies
		// otherwise.
		ButtonGroup btnGroup = new ButtonGroup();
		proxyBtn = new JRadioButton(ControlpanelStringBank.Proxied.getI18n());
		btnGroup.add(proxyBtn);
		onewayBtn = new JRadioButton(ControlpanelStringBank.One_Way.getI18n());
		btnGroup.add(onewayBtn);
		twowayBtn = new JRadioButton(ControlpanelStringBank.Two_Way.getI18n());
		btnGroup.add(twowayBtn);
		cascadingProxiesBtn = new JRadioButton(ControlpanelStringBank.Cascading_Gateways.getI18n());
		btnGroup.add(cascadingProxiesBtn);

		LayoutUtils.addRow(formPanel, clientTypeDropdownLabel, clientTypeDropdown, false);
		LayoutUtils.addRow(formPanel, new JComponent[]{topologyTypeLabel, proxyBtn, onewayBtn, twowayBtn, cascadingProxiesBtn}, false);

		// All seven panels are built here, after groupsAvailable is set. Each constructor preloads
		// stored groups only if the edited topology has that panel's type, so the laptop and
		// server variants of that type both start with the stored selection.
		proxyPanel = new ProxyTopoPanel(FirewallTopologyDisplayType.SERVER_TOPOLOGY);
		onewayPanel = new OnewayTopoPanel(FirewallTopologyDisplayType.SERVER_TOPOLOGY); 
		twowayPanel = new TwowayTopoPanel(); 
		cascadingProxyPanel = new CascadingProxyTopoPanel(FirewallTopologyDisplayType.SERVER_TOPOLOGY);
		proxyPanelForLaptops = new ProxyTopoPanel(FirewallTopologyDisplayType.LAPTOP_TOPOLOGY);
		onewayPanelForLaptops = new OnewayTopoPanel(FirewallTopologyDisplayType.LAPTOP_TOPOLOGY);
		cascadingProxyPanelForLaptops = new CascadingProxyTopoPanel(FirewallTopologyDisplayType.LAPTOP_TOPOLOGY);

		
		//Topology panels are part of drawing canvas
		JPanel drawingCanvas = new JPanel(new FlowLayout(0));
		// FlowLayout(0) is FlowLayout.LEFT. Every panel is added once and then hidden, and
		// visibility alone decides which one the user sees.
		for(JPanel panel :new JPanel[]{proxyPanel,onewayPanel,twowayPanel, proxyPanelForLaptops, onewayPanelForLaptops, cascadingProxyPanel, cascadingProxyPanelForLaptops}){
			drawingCanvas.add(panel);
		}

		//Hiding all topology panels
		proxyPanel.setVisible(false);
		onewayPanel.setVisible(false);
		twowayPanel.setVisible(false);
		proxyPanelForLaptops.setVisible(false);
		onewayPanelForLaptops.setVisible(false);			
		cascadingProxyPanel.setVisible(false);
		cascadingProxyPanelForLaptops.setVisible(false);
	

		LayoutUtils.addRow(formPanel, drawingCanvas, true, true);
		
		// Shows the proxied panel for the current client type and hides the others. When creating,
		// it first resets the external-connection checkbox defaults: off for servers, on for
		// laptops. Selections are copied only among the server variants: for example, coming from
		// one-way, the one-way external and internal groups become the proxied external and
		// internal groups.
		proxyBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){

				if(topologyInfo == null){
					proxyPanel.setUseWildCardProxy(false);
					proxyPanelForLaptops.setUseWildCardProxy(true);
				}

				if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
					proxyPanel.setVisible(false);
					proxyPanelForLaptops.setVisible(true);
				}
				else {
					proxyPanelForLaptops.setVisible(false);
					proxyPanel.setVisible(true);
				}

				onewayPanel.setVisible(false);
				onewayPanelForLaptops.setVisible(false);
				twowayPanel.setVisible(false);
				cascadingProxyPanel.setVisible(false);
				cascadingProxyPanelForLaptops.setVisible(false);

				if(lastSelected == TopologyType.OneWay){
					proxyPanel.externalGrp.setSelectedItem(onewayPanel.externalGrp.getSelectedItem());
					proxyPanel.internalGrp.setSelectedItem(onewayPanel.internalGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.TwoWay){
					proxyPanel.externalGrp.setSelectedItem(twowayPanel.oneSideGrp.getSelectedItem());
					proxyPanel.internalGrp.setSelectedItem(twowayPanel.otherGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.CascadingProxies){
					proxyPanel.externalGrp.setSelectedItem(cascadingProxyPanel.externalGrp.getSelectedItem());
					proxyPanel.internalGrp.setSelectedItem(cascadingProxyPanel.internalGrp.getSelectedItem());
				}
				
				lastSelected = TopologyType.Proxied;
			}
		});

		
		// Coming from proxied, both one-way combos return to index 0 rather than copying, which
		// with smart topologies on puts myCSAndMAs in the external combo and the first real group
		// in the internal one. From two-way or cascading, the first and second role groups are
		// copied across.
		onewayBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){

				proxyPanel.setVisible(false);
				proxyPanelForLaptops.setVisible(false);
			
				if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
					onewayPanel.setVisible(false);
					onewayPanelForLaptops.setVisible(true);
				}
				else {
					onewayPanelForLaptops.setVisible(false);
					onewayPanel.setVisible(true);
				}
		
				twowayPanel.setVisible(false);
				cascadingProxyPanel.setVisible(false);
				cascadingProxyPanelForLaptops.setVisible(false);

				if(lastSelected == TopologyType.Proxied){
					onewayPanel.externalGrp.setSelectedIndex(0);
					onewayPanel.internalGrp.setSelectedIndex(0);
				}
				else if(lastSelected == TopologyType.TwoWay){
					onewayPanel.externalGrp.setSelectedItem(twowayPanel.oneSideGrp.getSelectedItem());
					onewayPanel.internalGrp.setSelectedItem(twowayPanel.otherGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.CascadingProxies){
					onewayPanel.externalGrp.setSelectedItem(cascadingProxyPanel.externalGrp.getSelectedItem());
					onewayPanel.internalGrp.setSelectedItem(cascadingProxyPanel.internalGrp.getSelectedItem());
				}
				
				lastSelected = TopologyType.OneWay;
			}
		});

		// Shows the single two-way panel regardless of client type. From proxied, both combos
		// reset to index 0; from one-way or cascading, the external and internal selections are
		// copied into the one-side and other-side combos.
		twowayBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				proxyPanel.setVisible(false);
				onewayPanel.setVisible(false);
				proxyPanelForLaptops.setVisible(false);
				onewayPanelForLaptops.setVisible(false);
				twowayPanel.setVisible(true);
				cascadingProxyPanel.setVisible(false);
				cascadingProxyPanelForLaptops.setVisible(false);


				if(lastSelected == TopologyType.Proxied){
					twowayPanel.oneSideGrp.setSelectedIndex(0);
					twowayPanel.otherGrp.setSelectedIndex(0);
				}
				else if(lastSelected == TopologyType.OneWay){
					twowayPanel.oneSideGrp.setSelectedItem(onewayPanel.externalGrp.getSelectedItem());
					twowayPanel.otherGrp.setSelectedItem(onewayPanel.internalGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.CascadingProxies){
					twowayPanel.oneSideGrp.setSelectedItem(cascadingProxyPanel.externalGrp.getSelectedItem());
					twowayPanel.otherGrp.setSelectedItem(cascadingProxyPanel.internalGrp.getSelectedItem());
				}
				
				lastSelected = TopologyType.TwoWay;
			}
		});
		
		// Shows the cascading variant for the current client type. From one-way or two-way, the
		// two end groups are copied in; from proxied, both end combos reset to index 0. The two
		// proxy combos are left as they are.
		cascadingProxiesBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
					cascadingProxyPanel.setVisible(false);
					cascadingProxyPanelForLaptops.setVisible(true);
				}
				else {
					cascadingProxyPanel.setVisible(true);
					cascadingProxyPanelForLaptops.setVisible(false);
				}

	      		onewayPanel.setVisible(false);
				onewayPanelForLaptops.setVisible(false);
				twowayPanel.setVisible(false);
				proxyPanel.setVisible(false);
				proxyPanelForLaptops.setVisible(false);

				if(lastSelected == TopologyType.OneWay){
					cascadingProxyPanel.externalGrp.setSelectedItem(onewayPanel.externalGrp.getSelectedItem());
					cascadingProxyPanel.internalGrp.setSelectedItem(onewayPanel.internalGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.TwoWay){
					cascadingProxyPanel.externalGrp.setSelectedItem(twowayPanel.oneSideGrp.getSelectedItem());
					cascadingProxyPanel.internalGrp.setSelectedItem(twowayPanel.otherGrp.getSelectedItem());
				}
				else if(lastSelected == TopologyType.Proxied){
					cascadingProxyPanel.externalGrp.setSelectedIndex(0);
					cascadingProxyPanel.internalGrp.setSelectedIndex(0);
				}

				lastSelected = TopologyType.CascadingProxies;
			}
		});
		
		//Displaying the panel for edit
		if(this.topologyInfo != null){
			// Edit mode selects the stored type's button and shows its server panel directly,
			// without firing the button listeners, then records the type in lastSelected so the
			// next switch copies from the right panel.
			if(this.topologyInfo.getTopologyType() == TopologyType.Proxied){
				this.proxyBtn.setSelected(true);
				this.proxyPanel.setVisible(true);
			} 
			else if(this.topologyInfo.getTopologyType() == TopologyType.OneWay){
				this.onewayBtn.setSelected(true);
				this.onewayPanel.setVisible(true);
			}
			else if(this.topologyInfo.getTopologyType() == TopologyType.TwoWay){
				this.twowayBtn.setSelected(true);
				this.twowayPanel.setVisible(true);
			}
			else {
				this.cascadingProxiesBtn.setSelected(true);
				this.cascadingProxyPanel.setVisible(true);
			}
			this.lastSelected = this.topologyInfo.getTopologyType();
			// Selecting Laptops here fires the dropdown listener, which re-clicks the selected
			// button and swaps in the laptop variant. Stored properties with a server display type
			// need nothing, since Servers is already selected.
			if(properties != null) {				
				if(properties.getDisplayType() == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){													
					this.clientTypeDropdown.setSelectedItem(ControlpanelStringBank.Laptops.getI18n());
					this.twowayBtn.setEnabled(false);
					displayType = FirewallTopologyDisplayType.LAPTOP_TOPOLOGY;
				}
			}
			else{
				this.clientTypeDropdown.setSelectedItem(ControlpanelStringBank.Servers.getI18n());			
				displayType = FirewallTopologyDisplayType.SERVER_TOPOLOGY;
			}
			// The request object is created before being handed to the save-as-script button, so
			// script generation and the normal save fill the same instance.
			this.updateReq = new UpdateFirewallTopologyReq();
			super.setSaveAsScriptButton(this.updateReq, this);
		}
		else{
			// New topologies start as a server proxied topology with lastSelected set to match, so
			// the first switch of type resets the new panel's combos as described in the button
			// listeners.
			this.clientTypeDropdown.setSelectedItem(ControlpanelStringBank.Servers.getI18n());
			displayType = FirewallTopologyDisplayType.SERVER_TOPOLOGY;
			this.proxyBtn.setSelected(true);
			this.lastSelected = TopologyType.Proxied;
			this.proxyPanel.setVisible(true);
			this.createReq = new CreateFirewallTopologyReq();
			super.setSaveAsScriptButton(this.createReq, this);
		}
				
		this.getContentPane().add(formPanel);
	}
	
	/**
	 * Proxied layout: an external group, a proxy group and an internal group, plus the
	 * external-connection and encryption checkboxes. The external combo's listener refreshes the
	 * external-connection checkbox from the chosen group's stored setting.
	 */
	private class ProxyTopoPanel extends JPanel{
		
		private JLabel topoDescrition;

		private JLabel externalGrpLabel;
		private CVFilterComboBox externalGrp;
		private String externalLabelString;

		private JLabel internalGrpLabel;
		private CVFilterComboBox internalGrp;
		private String internalLabelString;

		private JLabel proxyGrpLabel;
		private CVFilterComboBox proxyGrp;
		
		private JCheckBox externalConnectionPreference;

		private ImageIcon topoImage;
		
		private JCheckBox encryptTraffic;

		public ProxyTopoPanel(FirewallTopologyDisplayType displayType){

			this.setLayout(new GridBagLayout());
			// A fresh mutable list per panel, so reordering the pseudo-groups here cannot affect
			// other panels or groupsAvailable.
			List<ClientGroupEntity> gps = Arrays.stream(groupsAvailable).collect(Collectors.toList());
			 
			switch(displayType){
				case LAPTOP_TOPOLOGY :
					topoDescrition = new JLabel(ControlpanelStringBank.Laptops_Proxy_Topology_Desc.getI18n());
					topoImage = ImageManager.getInstance().getIcon("proxy-laptop.png");
					externalLabelString = ControlpanelStringBank.Laptop_Client_Group.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.Internal_DataCenter_Group.getI18n() + ":";
					externalConnectionPreference = new JCheckBox(ControlpanelStringBank.ExternalConnectionPreference_Laptops.getI18n());
					break;					

				default :
					topoDescrition = new JLabel(ControlpanelStringBank.Proxies_Description.getI18n());
					topoImage = ImageManager.getInstance().getIcon("proxy-server.png");
					externalLabelString = ControlpanelStringBank.ExternalLaptop_Group.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.Internal_Servers_Group.getI18n() + ":";
					externalConnectionPreference = new JCheckBox(ControlpanelStringBank.ExternalConnectionPreference.getI18n());
					// Only the server variant puts the pseudo-groups at the bottom of the external
					// combo. The laptop external combo has none of them, while addTopItems below
					// still adds them to the top of the internal combo for both variants.
					if(Utilities.isSmartTopologiesEnabled()){
						addBottomItems(gps);
					}
					break;
			}
			externalGrpLabel = new JLabel(externalLabelString, ImageManager.getInstance().getIcon("no1.png"), SwingConstants.TRAILING);		
			
			// toArray takes a snapshot, so the later reordering of gps changes only the combos
			// built after it.
			externalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			externalGrp.setEditable(false);
			externalGrp.setPreferredSize(new Dimension(300,20));
			externalGrp.setRenderer(fontRenderer);
			if(Utilities.isSmartTopologiesEnabled()){
				addTopItems(gps);
			}
			internalGrpLabel = new JLabel(internalLabelString,ImageManager.getInstance().getIcon("no3.png"), SwingConstants.TRAILING);			
			internalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			internalGrp.setEditable(false);
			internalGrp.setPreferredSize(new Dimension(300,20));
			internalGrp.setRenderer(fontRenderer);

			// The proxy combo gets the real groups plus one extra entity built with the
			// no-argument constructor at index 0, and no pseudo-groups. isClientGroupBlank treats
			// that extra entity as no selection, so the proxy group cannot be left empty.
			List<ClientGroupEntity>gpsPlusEmpty =  Arrays.stream(groupsAvailable).collect(Collectors.toList());
			gpsPlusEmpty.add(0,new ClientGroupEntity());
			proxyGrpLabel = new JLabel(ControlpanelStringBank.Proxies_Group.getI18n() + ":",ImageManager.getInstance().getIcon("no2.png"), SwingConstants.TRAILING);		
			proxyGrp = new CVFilterComboBox(gpsPlusEmpty.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			proxyGrp.setEditable(false);
			proxyGrp.setPreferredSize(new Dimension(300,20));
			proxyGrp.setRenderer(fontRenderer);
		
			// Editing a proxied topology preselects its three stored groups and the
			// external-connection checkbox for the stored external group. Otherwise the checkbox
			// starts off for servers and on for laptops.
			if(topologyInfo != null && topologyInfo.getTopologyType() == TopologyType.Proxied){

				ClientGroupEntity external,internal, proxy;
				external = internal = proxy = null;
				
				external =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.External);
				internal =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Internal);
				proxy =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Proxies);
				
				externalGrp.setSelectedItem(external);
				internalGrp.setSelectedItem(internal);
				proxyGrp.setSelectedItem(proxy);
				
				externalConnectionPreference.setSelected(getUseWildcardProxy(external.getClientGroupId()));
			} else{
				if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
					setUseWildCardProxy(false);
				}
				else{
					setUseWildCardProxy(true);
				}
			}

			encryptTraffic = new JCheckBox(ControlpanelStringBank.Encrypt_traffic.getI18n());
			encryptTraffic.setSelected(encryptNetworkTraffic);

			LayoutUtils.addRow(this, new JLabel(topoImage, JLabel.CENTER));
			LayoutUtils.addRow(this, this.externalGrpLabel, this.externalGrp, 10, true,0,30);
			LayoutUtils.addRow(this, proxyGrpLabel, proxyGrp,true,false);			
			LayoutUtils.addRow(this, internalGrpLabel, internalGrp,true,false);
			LayoutUtils.addRow(this, externalConnectionPreference, true, false);
			LayoutUtils.addRow(this, encryptTraffic, true, false);		
			LayoutUtils.addRow(this, topoDescrition, true, false);
			// Fires on every item event of the external combo. A null selection leaves the
			// checkbox untouched.
			externalGrp.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e) {
					ClientGroupEntity selectedItem = (ClientGroupEntity)externalGrp.getSelectedItem();
					if(selectedItem != null){
						externalConnectionPreference.setSelected(getUseWildcardProxy(selectedItem.getClientGroupId()));
					}
				}
			});
			
			encryptTraffic.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					encryptNetworkTraffic = encryptTraffic.isSelected();
				}
			});
		}

		/**
		 * Returns External, Internal and Proxies entries in that order, each flagged as mnemonic
		 * when its group is one of the pseudo-groups; submitOrSave later scans these ids to set
		 * the smart-topology flag.
		 */
		public List<FirewallGroup> getFirewallGroups(){
			List<FirewallGroup> groups = new ArrayList<FirewallGroup>();

			ClientGroupEntity grp = (ClientGroupEntity)externalGrp.getSelectedItem();
			FirewallGroup ext = new FirewallGroup();
			ext.setClientGroup(grp);
			ext.setFwGroupType(FWGroupType.External);
			ext.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(ext);

			grp = (ClientGroupEntity)internalGrp.getSelectedItem();
			FirewallGroup inter = new FirewallGroup();
			inter.setClientGroup(grp);
			inter.setFwGroupType(FWGroupType.Internal);
			inter.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(inter);
			
				grp = (ClientGroupEntity)proxyGrp.getSelectedItem();
				FirewallGroup proxy = new FirewallGroup();
				proxy.setClientGroup(grp);
				proxy.setFwGroupType(FWGroupType.Proxies);
				proxy.setIsMnemonic(isGroupMnemonic(grp));
				groups.add(proxy);
			
			return groups;
		}

		/**
		 * Checks run in a fixed order and stop at the first failure, which shows one message.
		 * First the three pairwise duplicates, then both end groups being pseudo-groups, then a
		 * blank proxy group. Example: myCommServe with myMediaAgents passes the duplicate checks
		 * but fails the pseudo-group check.
		 */
		public boolean isInputValid(){
			
			String message = ControlpanelStringBank.DuplicateValue.getI18n();
			
			if(externalGrp.getSelectedItem().equals(internalGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup1Label(), getGroup2Label()));
				return false;
			}
		
			else if(externalGrp.getSelectedItem().equals(proxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup1Label(), getProxyGroupLabel()));
				return false;
			}

			else if(proxyGrp.getSelectedItem().equals(internalGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getProxyGroupLabel(), getGroup2Label()));
				return false;
			}

			if(isGroupMnemonic((ClientGroupEntity)externalGrp.getSelectedItem()) && isGroupMnemonic((ClientGroupEntity)internalGrp.getSelectedItem())){								
				Utilities.showErrorMessage(this, MessageFormat.format(ControlpanelStringBank.OnlyOneCanBeAMnemonic.getI18n(),getGroup1Label(), getGroup2Label()));
				return false;
			}
			if(isClientGroupBlank((ClientGroupEntity)proxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.SelectGroup.getI18n(), getProxyGroupLabel()));
				return false;
			}
			return true;
		}
		/**
		 * Value of the external-connection checkbox, copied into topologyInfo on save and compared
		 * with the stored setting to compute useWildcardProxyChanged.
		 */
		public boolean isUseWildcardProxy(){
			return externalConnectionPreference.isSelected();
		}
		public void setUseWildCardProxy(boolean flag){
			externalConnectionPreference.setSelected(flag);
		}
		/**
		 * Labels for the messages follow the dialog's current client type, not the type the panel
		 * was built for.
		 */
		public String getGroup1Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.ExternalLaptop_Group.getI18n();
			}
			else{
				return ControlpanelStringBank.Laptop_Client_Group.getI18n();				
			}
		}
		public String getGroup2Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.Internal_Servers_Group.getI18n();
			}
			else{
				return ControlpanelStringBank.Internal_DataCenter_Group.getI18n();			
			}
		}
		public String getProxyGroupLabel(){
			return ControlpanelStringBank.Proxies_Group.getI18n();
		}
	}


	/**
	 * One-way layout: two role combos and the encryption checkbox, with a wrapped read-only text
	 * area as its description.
	 */
	private class OnewayTopoPanel extends JPanel{
		JTextArea topoDescrition;
		
		JLabel externalGrpLabel;
		CVFilterComboBox externalGrp;
		String externalLabelString;
		JLabel internalGrpLabel;
		CVFilterComboBox internalGrp;
		String internalLabelString;
		private ImageIcon topoImage;
		
		private JCheckBox encryptTraffic;

		public OnewayTopoPanel(FirewallTopologyDisplayType displayType){

			this.setLayout(new GridBagLayout());
			// Server variant: pseudo-groups at the top of the external combo and then, after
			// addBottomItems, at the bottom of the internal combo. The laptop variant skips
			// addTopItems, so only its internal combo lists the pseudo-groups, at the end.
			List<ClientGroupEntity> gps = Arrays.stream(groupsAvailable).collect(Collectors.toList());
			switch(displayType){
				case LAPTOP_TOPOLOGY :
					topoDescrition = new JTextArea(ControlpanelStringBank.Laptops_Oneway_topology_Desc.getI18n());
					topoImage = ImageManager.getInstance().getIcon("oneway-laptop.png");
					externalLabelString = ControlpanelStringBank.Laptop_Client_Group.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.Internal_DataCenter_Group.getI18n() + ":";
					break;
				default :
					topoDescrition = new JTextArea(ControlpanelStringBank.Oneway_Description.getI18n());
					topoImage = ImageManager.getInstance().getIcon("oneway-server.png");
					externalLabelString = ControlpanelStringBank.Servers.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.External_DMZ_Group.getI18n() + ":";
					if(Utilities.isSmartTopologiesEnabled()){
						addTopItems(gps);
					}
				break;
			}
			topoDescrition.setEditable(false);
			topoDescrition.setLineWrap(true);
			topoDescrition.setWrapStyleWord(true);
			topoDescrition.setBackground(this.getBackground());
			externalGrpLabel = new JLabel(externalLabelString, ImageManager.getInstance().getIcon("no1.png"), SwingConstants.TRAILING);
			externalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			
			// Index 0 is selected only when the list is non-empty, because setSelectedIndex(0) on
			// an empty combo would be out of range.
			if(gps.size() > 0){
				externalGrp.setSelectedIndex(0);
			}
			externalGrp.setEditable(false);
			externalGrp.setPreferredSize(new Dimension(330, 20));
			externalGrp.setRenderer(fontRenderer);
			if(Utilities.isSmartTopologiesEnabled()){
				addBottomItems(gps);
			}
			internalGrpLabel = new JLabel(internalLabelString, ImageManager.getInstance().getIcon("no2.png"), SwingConstants.TRAILING);
			internalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			if(gps.size() > 0){
				internalGrp.setSelectedIndex(0);
			}
			internalGrp.setEditable(false);
			internalGrp.setRenderer(fontRenderer);
			internalGrp.setPreferredSize(new Dimension(330, 20));
			
			// Stored groups override the index-0 default only when the edited topology is one-way.
			if(topologyInfo != null && topologyInfo.getTopologyType() == TopologyType.OneWay){

				ClientGroupEntity external,internal;
				external = internal = null;
				
				external =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.External);
				internal =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Internal);
				
				externalGrp.setSelectedItem(external);
				internalGrp.setSelectedItem(internal);
			}

			encryptTraffic = new JCheckBox(ControlpanelStringBank.Encrypt_traffic.getI18n());
			encryptTraffic.setSelected(encryptNetworkTraffic);
			
			LayoutUtils.addRow(this, new JLabel(topoImage, JLabel.CENTER));
			LayoutUtils.addRow(this, this.externalGrpLabel, this.externalGrp, 10, true,0,30);
			LayoutUtils.addRow(this, internalGrpLabel, internalGrp,true,false);
			LayoutUtils.addRow(this, encryptTraffic, true, false);
			LayoutUtils.addRow(this, topoDescrition, true, false);
			encryptTraffic.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					encryptNetworkTraffic = encryptTraffic.isSelected();
				}
			});
		}
		
		/**
		 * Returns the External and then the Internal entry; a one-way topology has no proxy
		 * entries.
		 */
		public List<FirewallGroup> getFirewallGroups(){
			List<FirewallGroup> groups = new ArrayList<FirewallGroup>();

			ClientGroupEntity grp = (ClientGroupEntity)externalGrp.getSelectedItem();
			FirewallGroup external = new FirewallGroup();
			external.setClientGroup(grp);
			external.setFwGroupType(FWGroupType.External);
			external.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(external);

			grp = (ClientGroupEntity)internalGrp.getSelectedItem();
			FirewallGroup internal = new FirewallGroup();
			internal.setClientGroup(grp);
			internal.setFwGroupType(FWGroupType.Internal);
			internal.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(internal);

			return groups;
		}

		/**
		 * Rejects the same group on both sides first, then a pair made only of pseudo-groups,
		 * showing a message for whichever check fails first.
		 */
		public boolean isInputValid(){
			if(externalGrp.getSelectedItem().equals(internalGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.DuplicateValue.getI18n(),getGroup1Label(), getGroup2Label()));
				return false;
			}
			if(isGroupMnemonic((ClientGroupEntity) externalGrp.getSelectedItem()) && isGroupMnemonic((ClientGroupEntity) internalGrp.getSelectedItem())){
				String errMsg = ControlpanelStringBank.OnlyOneCanBeAMnemonic.getI18n();
				if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
					errMsg = MessageFormat.format(errMsg,ControlpanelStringBank.Internal_DataCenter_Group.getI18n(),
							ControlpanelStringBank.External_DMZ_Group.getI18n());
				}
				else{
					errMsg = MessageFormat.format(errMsg, ControlpanelStringBank.Laptop_Client_Group.getI18n(),
							ControlpanelStringBank.Internal_DataCenter_Group.getI18n());
				}
				Utilities.showErrorMessage(this,errMsg);
				return false;
			}
			return true;
		}

		public String getGroup1Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.Servers.getI18n();
			}
			else{
				return ControlpanelStringBank.Laptop_Client_Group.getI18n();
			}
		}
		public String getGroup2Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.External_DMZ_Group.getI18n();
			}
			else{
				return ControlpanelStringBank.Internal_DataCenter_Group.getI18n();			
			}
		}
	}


	/**
	 * Single two-way panel shared by both client types. Because addBottomItems runs outside the
	 * smart-topology check, the other-side combo always ends with the three pseudo-groups, and the
	 * one-side combo starts with them only when smart topologies are enabled.
	 */
	private class TwowayTopoPanel extends JPanel{
		
		JLabel topoDescrition;

		JLabel oneSideGrpLabel;
		CVFilterComboBox oneSideGrp;
		
		JLabel otherGrpLabel;
		CVFilterComboBox otherGrp;

		private ImageIcon topoImage;
		private JCheckBox encryptTraffic;
		
		public TwowayTopoPanel(){

			this.setLayout(new GridBagLayout());
			List<ClientGroupEntity> gps = Arrays.stream(groupsAvailable).collect(Collectors.toList());
			if(Utilities.isSmartTopologiesEnabled()){
				addTopItems(gps);
			}
			topoDescrition = new JLabel(ControlpanelStringBank.Twoway_Description.getI18n());
			topoImage = ImageManager.getInstance().getIcon("twoway-server.png");

			oneSideGrpLabel = new JLabel(ControlpanelStringBank.One_Side_Group.getI18n() + ":",ImageManager.getInstance().getIcon("no1.png"), SwingConstants.TRAILING);		
			oneSideGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			if(gps.size() > 0){
				oneSideGrp.setSelectedIndex(0);
			}
			oneSideGrp.setEditable(false);
			oneSideGrp.setPreferredSize(new Dimension(300,20));	
			oneSideGrp.setRenderer(fontRenderer);
			addBottomItems(gps);
			otherGrpLabel = new JLabel(ControlpanelStringBank.OtherSideGroup.getI18n() + ":",ImageManager.getInstance().getIcon("no2.png"), SwingConstants.TRAILING);
			otherGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			if(gps.size() > 0){
				otherGrp.setSelectedIndex(0);
			}
			otherGrp.setEditable(false);
			otherGrp.setPreferredSize(new Dimension(300,20));
			otherGrp.setRenderer(fontRenderer);
			
			// Two-way topologies reuse the External and Internal group types for the one-side and
			// other-side roles when stored and loaded.
			if(topologyInfo != null && topologyInfo.getTopologyType() == TopologyType.TwoWay){

				ClientGroupEntity external,internal;
				external = internal = null;
				
				external =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.External);
				internal =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Internal);
				
				oneSideGrp.setSelectedItem(external);
				otherGrp.setSelectedItem(internal);
			}

			encryptTraffic = new JCheckBox(ControlpanelStringBank.Encrypt_traffic.getI18n());
			encryptTraffic.setSelected(encryptNetworkTraffic);
			
			LayoutUtils.addRow(this, new JLabel(topoImage, JLabel.CENTER));
			LayoutUtils.addRow(this, oneSideGrpLabel, oneSideGrp, 10, true,0,30);
			LayoutUtils.addRow(this, otherGrpLabel, otherGrp,true,false);
			LayoutUtils.addRow(this, encryptTraffic, true, false);
			LayoutUtils.addRow(this, topoDescrition, true, false);	
			encryptTraffic.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					encryptNetworkTraffic = encryptTraffic.isSelected();
				}
			});
			
		}
		
		/**
		 * The one-side group is saved as External and the other side as Internal, matching how the
		 * constructor reloads them.
		 */
		public List<FirewallGroup> getFirewallGroups(){
			List<FirewallGroup> groups = new ArrayList<FirewallGroup>();

			ClientGroupEntity grp = (ClientGroupEntity)oneSideGrp.getSelectedItem();
			FirewallGroup external = new FirewallGroup();
			external.setClientGroup(grp);
			external.setFwGroupType(FWGroupType.External);
			external.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(external);

			grp = (ClientGroupEntity)otherGrp.getSelectedItem();
			FirewallGroup internal = new FirewallGroup();
			internal.setClientGroup(grp);
			internal.setFwGroupType(FWGroupType.Internal);
			internal.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(internal);

			return groups;
		}
		
		/**
		 * Duplicate check first, then the pseudo-group pair check; both messages name the one-side
		 * and other-side roles.
		 */
		public boolean isInputValid(){
			if(otherGrp.getSelectedItem().equals(oneSideGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.DuplicateValue.getI18n(),getGroup1Label(), getGroup2Label()));
				return false;
			}
			if(isGroupMnemonic((ClientGroupEntity) oneSideGrp.getSelectedItem()) && isGroupMnemonic((ClientGroupEntity) otherGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.OnlyOneCanBeAMnemonic.getI18n(),ControlpanelStringBank.One_Side_Group.getI18n(),ControlpanelStringBank.OtherSideGroup.getI18n()));
				return false;
			}
			return true;
		}

		public String getGroup1Label(){
			return ControlpanelStringBank.One_Side_Group.getI18n();
		}
		public String getGroup2Label(){
			return ControlpanelStringBank.OtherSideGroup.getI18n();
		}
	}
	
	/**
	 * Cascading layout: two end groups and two proxy groups, the one next to the first group and
	 * the perimeter one next to the second. Both proxy combos start with the same blank
	 * placeholder.
	 */
	private class CascadingProxyTopoPanel extends JPanel{
		
		private JLabel topoDescrition;

		private JLabel externalGrpLabel;
		private CVFilterComboBox externalGrp;
		private String externalLabelString;

		private JLabel internalGrpLabel;
		private CVFilterComboBox internalGrp;
		private String internalLabelString;

		private JLabel proxyGrpLabel;
		private CVFilterComboBox proxyGrp;
		private String proxyLabelString;
		
		private JLabel perimeterProxyGrpLabel;
		private CVFilterComboBox perimeterProxyGrp;
		private String perimeterProxyLabelString;

		private ImageIcon topoImage;
		private JCheckBox encryptTraffic;
	
		public CascadingProxyTopoPanel(FirewallTopologyDisplayType displayType){

			this.setLayout(new GridBagLayout());
			// The server variant follows the proxied pattern: pseudo-groups at the bottom of the
			// external combo, then at the top of the internal combo. The laptop external combo has
			// none of them.
			List<ClientGroupEntity> gps = Arrays.stream(groupsAvailable).collect(Collectors.toList());

			switch(displayType){
				case LAPTOP_TOPOLOGY :
					topoDescrition = new JLabel(ControlpanelStringBank.Cascading_Proxies_Laptop_Description.getI18n());
					topoImage = ImageManager.getInstance().getIcon("cascading-laptop.png");
					externalLabelString = ControlpanelStringBank.Laptop_Client_Group.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.Internal_DataCenter_Group.getI18n() + ":";
					proxyLabelString = ControlpanelStringBank.Cascading_Topology_Proxy_Near_Laptop_Group.getI18n() + ":";
					perimeterProxyLabelString = ControlpanelStringBank.Cascading_Topology_Proxy_Near_Infrastructure_Group.getI18n() + ":";
					break;
				default :
					topoDescrition = new JLabel(ControlpanelStringBank.Cascading_Proxies_Description.getI18n());
					topoImage = ImageManager.getInstance().getIcon("cascading-server.png");
					externalLabelString = ControlpanelStringBank.ExternalLaptop_Group.getI18n() + ":";
					internalLabelString = ControlpanelStringBank.Internal_Servers_Group.getI18n() + ":";
					proxyLabelString = ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_1.getI18n() + ":";
					perimeterProxyLabelString = ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_2.getI18n() + ":";
					if(Utilities.isSmartTopologiesEnabled()){
						addBottomItems(gps);
					}
					break;
			}

			externalGrpLabel = new JLabel(externalLabelString, ImageManager.getInstance().getIcon("no1.png"), SwingConstants.TRAILING);			
			externalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			externalGrp.setEditable(false);
			externalGrp.setPreferredSize(new Dimension(300,20));
			if(Utilities.isSmartTopologiesEnabled()){
				addTopItems(gps);
			}
			externalGrp.setRenderer(fontRenderer);
			internalGrpLabel = new JLabel(internalLabelString, ImageManager.getInstance().getIcon("no4.png"), SwingConstants.TRAILING);			
			internalGrp = new CVFilterComboBox(gps.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			internalGrp.setEditable(false);
			internalGrp.setPreferredSize(new Dimension(300,20));
			internalGrp.setRenderer(fontRenderer);

			proxyGrpLabel = new JLabel(proxyLabelString, ImageManager.getInstance().getIcon("no2.png"), SwingConstants.TRAILING);		
			// Both proxy combos are built from the same gpsPlusEmpty list, so they share one
			// placeholder object at index 0.
			List<ClientGroupEntity>gpsPlusEmpty =  Arrays.stream(groupsAvailable).collect(Collectors.toList());
			gpsPlusEmpty.add(0,new ClientGroupEntity());
			proxyGrp = new CVFilterComboBox(gpsPlusEmpty.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			proxyGrp.setEditable(false);
			proxyGrp.setPreferredSize(new Dimension(300,20));
			proxyGrp.setRenderer(fontRenderer);
			
			perimeterProxyGrpLabel = new JLabel(perimeterProxyLabelString, ImageManager.getInstance().getIcon("no3.png"), SwingConstants.TRAILING);		
			perimeterProxyGrp = new CVFilterComboBox(gpsPlusEmpty.toArray(new ClientGroupEntity[0]), ClientGroupEntity.class);
			perimeterProxyGrp.setEditable(false);
			perimeterProxyGrp.setPreferredSize(new Dimension(300,20));
			perimeterProxyGrp.setRenderer(fontRenderer);
		
			// Editing a cascading topology preselects all four stored roles, including the
			// Proxy_Perimeter group for the second proxy combo.
			if(topologyInfo != null && topologyInfo.getTopologyType() == TopologyType.CascadingProxies){
				ClientGroupEntity external,internal, proxy, proxy2;
				external = internal = proxy = proxy2 = null;
				
				external =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.External);
				internal =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Internal);
				proxy =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Proxies);
				proxy2 =  getFirewallGroupOfType(topologyInfo.getFirewallGroups(), FWGroupType.Proxy_Perimeter);
				
				externalGrp.setSelectedItem(external);
				internalGrp.setSelectedItem(internal);
				proxyGrp.setSelectedItem(proxy);
				perimeterProxyGrp.setSelectedItem(proxy2);
			}

			encryptTraffic = new JCheckBox(ControlpanelStringBank.Encrypt_traffic.getI18n());
			encryptTraffic.setSelected(encryptNetworkTraffic);
			
			LayoutUtils.addRow(this, new JLabel(topoImage, JLabel.CENTER));
			LayoutUtils.addRow(this, this.externalGrpLabel, this.externalGrp, 10, true,0,30);
			LayoutUtils.addRow(this, this.proxyGrpLabel, this.proxyGrp,true,false);
			LayoutUtils.addRow(this, this.perimeterProxyGrpLabel, this.perimeterProxyGrp,true,false);
			LayoutUtils.addRow(this, internalGrpLabel, internalGrp, true, false);
			LayoutUtils.addRow(this, encryptTraffic, true, false);
			LayoutUtils.addRow(this, topoDescrition, true, false);	
			encryptTraffic.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					encryptNetworkTraffic = encryptTraffic.isSelected();
				}
			});
		}

		/**
		 * Returns External, Internal, Proxies and Proxy_Perimeter entries in that order.
		 */
		public List<FirewallGroup> getFirewallGroups(){
			List<FirewallGroup> groups = new ArrayList<FirewallGroup>();

			ClientGroupEntity grp = (ClientGroupEntity)externalGrp.getSelectedItem();
			FirewallGroup ext = new FirewallGroup();
			ext.setClientGroup(grp);
			ext.setFwGroupType(FWGroupType.External);
			ext.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(ext);

			grp = (ClientGroupEntity)internalGrp.getSelectedItem();
			FirewallGroup inter = new FirewallGroup();
			inter.setClientGroup(grp);
			inter.setFwGroupType(FWGroupType.Internal);
			inter.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(inter);
		
			grp = (ClientGroupEntity)proxyGrp.getSelectedItem();
			FirewallGroup proxy = new FirewallGroup();
			proxy.setClientGroup(grp);
			proxy.setFwGroupType(FWGroupType.Proxies);
			proxy.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(proxy);
			
			grp = (ClientGroupEntity)perimeterProxyGrp.getSelectedItem();
			FirewallGroup proxy2 = new FirewallGroup();
			proxy2.setClientGroup(grp);
			proxy2.setFwGroupType(FWGroupType.Proxy_Perimeter);
			proxy2.setIsMnemonic(isGroupMnemonic(grp));
			groups.add(proxy2);

			return groups;
		}

		/**
		 * Six pairwise duplicate checks run before the blank checks. Because both proxy combos
		 * hold the same placeholder, leaving both blank fails at the proxy-versus-perimeter
		 * duplicate check and shows a duplicate message, not the select-group message.
		 */
		public boolean isInputValid(){
			
			String message = ControlpanelStringBank.DuplicateValue.getI18n();
			
			if(externalGrp.getSelectedItem().equals(internalGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup1Label(), getGroup2Label()));
				return false;
			}
		
			else if(externalGrp.getSelectedItem().equals(proxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup1Label(), getProxyGroup1Label()));
				return false;
			}

			else if(proxyGrp.getSelectedItem().equals(internalGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getProxyGroup1Label(), getGroup2Label()));
				return false;
			}
			else if(externalGrp.getSelectedItem().equals(perimeterProxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup1Label(), getProxyGroup2Label()));
				return false;
			}
			else if(internalGrp.getSelectedItem().equals(perimeterProxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getGroup2Label(), getProxyGroup2Label()));
				return false;
			}
			else if(proxyGrp.getSelectedItem().equals(perimeterProxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(message,getProxyGroup1Label(), getProxyGroup2Label()));
				return false;
			}
			// Only the two end groups are checked for being pseudo-groups; the proxy combos never
			// list them.
			if(isGroupMnemonic((ClientGroupEntity) externalGrp.getSelectedItem()) && isGroupMnemonic((ClientGroupEntity) internalGrp.getSelectedItem())){
				String errMsg = ControlpanelStringBank.OnlyOneCanBeAMnemonic.getI18n();
				if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
					errMsg = MessageFormat.format(errMsg, ControlpanelStringBank.ExternalLaptop_Group.getI18n(),
							ControlpanelStringBank.Internal_Servers_Group.getI18n());
				}
				else{
					errMsg = MessageFormat.format(errMsg, ControlpanelStringBank.Internal_DataCenter_Group.getI18n(),
							ControlpanelStringBank.Laptop_Client_Group.getI18n());
				}
				Utilities.showErrorMessage(this,errMsg);
				return false;
			}
			// With exactly one proxy combo left on the placeholder, this or the next check names
			// the empty role.
			if(isClientGroupBlank((ClientGroupEntity)proxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.SelectGroup.getI18n(), getProxyGroup1Label()));
				return false;
			}
			if(isClientGroupBlank((ClientGroupEntity)perimeterProxyGrp.getSelectedItem())){
				Utilities.showErrorMessage(this,MessageFormat.format(ControlpanelStringBank.SelectGroup.getI18n(), getProxyGroup2Label()));
				return false;
			}
			return true;
		}
		public String getGroup1Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.ExternalLaptop_Group.getI18n();
			}
			else{
				return ControlpanelStringBank.Laptop_Client_Group.getI18n();
			}
		}
		
		public String getGroup2Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.Internal_Servers_Group.getI18n();
			}
			else{
				return ControlpanelStringBank.Internal_DataCenter_Group.getI18n();
			}
		}
		
		public String getProxyGroup1Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_1.getI18n();
			}
			else{
				return ControlpanelStringBank.Cascading_Topology_Proxy_Near_Laptop_Group.getI18n();
			}
		}
		
		public String getProxyGroup2Label(){
			if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY){
				return ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_2.getI18n();
			}
			else{
				return ControlpanelStringBank.Cascading_Topology_Proxy_Near_Infrastructure_Group.getI18n();
			}
		}
	}

	/**
	 * Marks the dialog cancelled after the base class has handled the cancel.
	 */
	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		super.cancelButtonActionPerformed(e);
		this.isCancelled = true;
	}

	public boolean isCancelled(){
		return this.isCancelled;
	}
	
	/**
	 * Shared by OK and save-as-script. When editing, it computes the change flags against the
	 * stored topology, then overwrites topologyInfo from the visible panel and sends it. A script
	 * save or a failed save restores the previous group list. Only a real successful save relinks
	 * client groups and hides the dialog.
	 */
	private void submitOrSave(boolean isScript) {
		
		if(!isInputValid()){
			return;
		}
		if (this.topologyInfo == null) {
			this.topologyInfo = new FirewallTopologyInfo();
		} else {
			// Example: a topology stored with a laptop display type and now saved with Servers
			// chosen gives clientTypeChanged true.
			this.clientTypeChanged = this.getClientType(this.topologyInfo) != this.getClientType();
					
			this.nameChanged = !this.topologyName.getText().trim().equals(this.topologyInfo.getTopologyEntity().getTopologyName());
			this.topoTypeChanged = this.getTopoType() != this.topologyInfo.getTopologyType();
			if(this.topoTypeChanged){
				//Reset the FW Groups if topology type is changed
				this.topologyInfo.setFirewallGroups(null);
			}
			else if(this.topologyInfo.getTopologyType() == TopologyType.Proxied){
				// For an unchanged proxied topology, the stored external group's setting is
				// compared with the checkbox of the panel for the current client type. The stored
				// setting is the topology-level flag for smart topologies and the per-group
				// property otherwise.
				ClientGroupEntity external = getFirewallGroupOfType(this.topologyInfo.getFirewallGroups(), FWGroupType.External);
				if(external != null){
					int key = external.getClientGroupId();
					boolean isUseWildcardProxy= false;
					if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
						isUseWildcardProxy = proxyPanelForLaptops.isUseWildcardProxy();
					}
					else{
						isUseWildcardProxy = proxyPanel.isUseWildcardProxy();
					}
					this.useWildcardProxyChanged = this.getUseWildcardProxy(key) != isUseWildcardProxy;
				}
			
			}
		}		 

		// Snapshot of the groups before the panel's list replaces them, kept for the rollbacks
		// below.
		List<FirewallGroup> oldlist = new ArrayList<FirewallGroup>();
		oldlist.addAll(this.topologyInfo.getFirewallGroups());
		this.topologyInfo.getTopologyEntity().setTopologyName(this.topologyName.getText().trim());
		this.topologyInfo.setDescription(descriptionPanel.getDescription());

		// The selected button and displayType together pick which panel supplies the groups,
		// mirroring the dispatch in isInputValid. Only the proxied branch also stores the
		// external-connection flag.
		if(this.proxyBtn.isSelected()){
			this.topologyInfo.setTopologyType(TopologyType.Proxied);

			if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
				this.topologyInfo.setFirewallGroups(proxyPanelForLaptops.getFirewallGroups());
				this.topologyInfo.setUseWildcardProxy(proxyPanelForLaptops.isUseWildcardProxy());
			}
			else{
				this.topologyInfo.setFirewallGroups(proxyPanel.getFirewallGroups());
				this.topologyInfo.setUseWildcardProxy(proxyPanel.isUseWildcardProxy());
			}
			
		}
		else if(this.onewayBtn.isSelected()){
			this.topologyInfo.setTopologyType(TopologyType.OneWay);

			if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
				this.topologyInfo.setFirewallGroups(onewayPanelForLaptops.getFirewallGroups());
			}
			else{
				this.topologyInfo.setFirewallGroups(onewayPanel.getFirewallGroups());
			}
		}
		else if(this.twowayBtn.isSelected()){
			this.topologyInfo.setTopologyType(TopologyType.TwoWay);

			this.topologyInfo.setFirewallGroups(twowayPanel.getFirewallGroups());
			
		}
		else {
			this.topologyInfo.setTopologyType(TopologyType.CascadingProxies);
			if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY){
				this.topologyInfo.setFirewallGroups(cascadingProxyPanelForLaptops.getFirewallGroups());
			}
			else{
				this.topologyInfo.setFirewallGroups(cascadingProxyPanel.getFirewallGroups());
			}	
		}
				
		//Topology extended property
		TopologyExtendedProperties properties  = new TopologyExtendedProperties();
		// Re-reads the client type from the dropdown so the stored display type matches what the
		// user sees.
		displayType = getClientType();
		properties.setDisplayType(displayType);
		properties.setEncryptTraffic(encryptNetworkTraffic);
		try {
			this.topologyInfo.setExtendedProperties(XMLEncoder.encodeWithoutXmlHeader(properties));
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
		// Any group with a negative id is a pseudo-group. Example: an External entry of
		// myCommServe, id -1, marks the topology smart, while ids 5 and 9 alone do not.
		boolean isSmartTopology = false;
		for(int i = 0; i< this.topologyInfo.getFirewallGroups().size(); i++){
			if(this.topologyInfo.getFirewallGroups().get(i).getClientGroup().getClientGroupId() < 0){
				isSmartTopology = true;
				break;
			}
		}
		this.topologyInfo.setIsSmartTopology(isSmartTopology);

		// The request is sent in script mode as well; afterwards the old groups are restored so
		// topologyInfo keeps its pre-save state.
		boolean saved = saveToDB(isScript);
		if(isScript){
			this.topologyInfo.setFirewallGroups(oldlist);
			return;
		}
		// A failed save rolls the groups back and keeps the dialog open, so the user can correct
		// the input and try again.
		if(!saved){
			this.topologyInfo.setFirewallGroups(oldlist);
			return;
		}
		// Unlinking uses the groups from when the dialog opened, then every positive-id group of
		// the new list is linked to the saved name.
		if(this.isEdit){
			removeClientGroupLink();
		}	
		setClientGroupLink(this.topologyInfo.getTopologyEntity().getTopologyName());
		super.setVisible(false);
		if(this.disposable){
			this.dispose();
		}

	}

	/**
	 * OK runs a real save; the dialog stays open unless validation and the server call both
	 * succeed.
	 */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		submitOrSave(false);	
	}


	/**
	 * Derived from the radio buttons alone, with CascadingProxies as the fallback when none of the
	 * first three is selected.
	 */
	private TopologyType getTopoType() {
		if(this.proxyBtn.isSelected()) {
			return TopologyType.Proxied;
		}
		else if(this.onewayBtn.isSelected()) {
			return TopologyType.OneWay;
		}
		else if(this.twowayBtn.isSelected()) {
			return TopologyType.TwoWay;
		}
		else {
			return TopologyType.CascadingProxies;
		}
	}
	
	/**
	 * Laptops is detected by comparing the localised display string; an empty or missing dropdown
	 * counts as Servers.
	 */
	private FirewallTopologyDisplayType getClientType() {
		if(clientTypeDropdown != null && clientTypeDropdown.getSelectedItem() != null){			
			if(clientTypeDropdown.getSelectedItem().toString().equals(ControlpanelStringBank.Laptops.getI18n())){
				return FirewallTopologyDisplayType.LAPTOP_TOPOLOGY;
			}
		}
		return FirewallTopologyDisplayType.SERVER_TOPOLOGY;
	}
	
	/**
	 * Decodes the stored extended properties to get the client type; a null topology or any
	 * decoding failure leaves the Servers default.
	 */
	public static FirewallTopologyDisplayType getClientType(FirewallTopologyInfo topologyInfo) {
		FirewallTopologyDisplayType displayType = FirewallTopologyDisplayType.SERVER_TOPOLOGY;
		if(topologyInfo != null) {
			try {
				TopologyExtendedProperties properties = (TopologyExtendedProperties) XMLDecoder.decode(topologyInfo.getExtendedProperties());
				displayType = properties.getDisplayType();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}

		return displayType;
	}
	
	/**
	 * Walks the original group list and removes the topology-name link from each real group;
	 * pseudo-groups and id 0 are skipped.
	 */
	private void removeClientGroupLink(){
		IDataService cGrpDs = DataService.getInstance(getContext()).getDataService(3);
		
		for(FirewallGroup grp :oldTopology){
			if(grp.getClientGroup().getClientGroupId() > 0){
				cGrpDs.getGroup(grp.getClientGroup().getClientGroupId()).removeFWTopologyParent(topologyInfo.getTopologyEntity().getTopologyName());	
			}
		}		
	}

	/**
	 * Links every real group of the saved list to the given topology name; non-positive ids have
	 * no client group to update.
	 */
	private void setClientGroupLink(String topoName){
		IDataService cGrpDs = DataService.getInstance(getContext()).getDataService(3);
				
		for(FirewallGroup grp :this.topologyInfo.getFirewallGroups()){
			if(grp.getClientGroup().getClientGroupId() > 0){
				cGrpDs.getGroup(grp.getClientGroup().getClientGroupId()).setFWTopologyParent(topoName);
			}
		}		
	}
	
	/**
	 * Checks the server response for errors and shows the error message if any.
	 * 
	 * @param obj
	 * @return true if the response reports success
	 */
	private boolean checkResp(Object obj){
		
		// GenericResp and GenericEntityResponse count as failures only when the error code is
		// positive, and then show their message.
		if (obj instanceof GenericResp) {
			GenericResp genericResp = (GenericResp) obj;
			if (genericResp.getErrorCode() > 0) {
				Utilities.showErrorMessage(genericResp.getErrorMessage());
				return false;
			}
		}
		else if(obj instanceof GenericEntityResponse){
			GenericEntityResponse response = (GenericEntityResponse)obj;
			if(response.getErrorCode() > 0){
				Utilities.showErrorMessage(response.getErrorString());
				return false;
			}
		}
		else if( obj instanceof CreateFirewallTopologyResp){
			// A create reply also carries the new topology id, which is written back into
			// topologyInfo so the entity identifies the saved topology.
			CreateFirewallTopologyResp  resp= (CreateFirewallTopologyResp)obj;
			
			if(resp.getError().getErrorCode() != 0){
				Utilities.showErrorMessage(resp.getError().getErrorMessage());
				return false;
			}
			else{
				this.topologyInfo.getTopologyEntity().setTopologyId(((CreateFirewallTopologyResp)obj).getTopology().getTopologyId());
				return true;
			}
		}
		else{
			// Null and any other reply type count as failure without a message.
			return false;
		}
		return true;
	}
	
	/**
	 * A positive topology id selects the update request, and anything else the create request. In
	 * both paths a confirmation prompt decides whether to push the network configuration. The
	 * reply goes through checkResp, and an exception shows its text and returns false.
	 */
	private boolean saveToDB(boolean saveAsScript){
		
		if(this.topologyInfo.getTopologyEntity().getTopologyId() > 0){

			// The processing user is attached only for a real save.
			if(!saveAsScript){
				ProcessingInstructionInfo procInfo = new ProcessingInstructionInfo();
				procInfo.setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
				this.updateReq.setProcessingInstructionInfo(procInfo);
			}

			// Answer index 0 of the confirmation turns on pushing the network configuration for
			// this topology; any other answer turns it off.
			if(Utilities.showConfirmMessage(ControlpanelStringBank.PushNWConfig_Confirmation_Update_Topology.getI18n(),
					ControlpanelStringBank.PUSH_FIREWALL.getI18n(), 3, 0) == 0) {
				this.updateReq.setPushNWConfigOnTopology(true);
			} 
			else {
				this.updateReq.setPushNWConfigOnTopology(false);
			}
	
			this.updateReq.setFirewallTopology(this.topologyInfo);
			try {
				Object reply = XMLServerObject.getInstance(this.context).requestFromServer(this.updateReq, null, false);
				return checkResp(reply);
			} catch (Exception e) {
				e.printStackTrace();
				Utilities.showErrorMessage(e.toString());
			}
	
		}
		else{
			// Same sequence as the update branch, applied to createReq and its own confirmation
			// message.
			if(!saveAsScript){
				ProcessingInstructionInfo procInfo = new ProcessingInstructionInfo();
				procInfo.setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
				this.createReq.setProcessingInstructionInfo(procInfo);
			}
			
			if(Utilities.showConfirmMessage(ControlpanelStringBank.PushNWConfig_Confirmation_Create_Topology.getI18n(),ControlpanelStringBank.PUSH_FIREWALL.getI18n(),
					3, 0) == 0){
				this.createReq.setPushNWConfigOnTopology(true);
			}
			else{
				this.createReq.setPushNWConfigOnTopology(false);
			}
			
			this.createReq.setFirewallTopology(this.topologyInfo);
			try {
				Object reply = XMLServerObject.getInstance(this.context).requestFromServer(this.createReq, null, false);
				return checkResp(reply);
			} catch (Exception e) {
				e.printStackTrace();
				Utilities.showErrorMessage(e.toString());
			}
		}
		
		return false;
	}
	
	/**
	 * Validate the user input of all components of dialog prior to their processing
	 * @return	true
	 * 		If the current input is OK
	 * 
	 */
	private boolean isInputValid(){
		
			// The name must be non-blank after trimming. Then the panel for the selected button
			// and current client type runs its own checks; two-way has one panel, so its check
			// ignores the client type.
			if(this.topologyName.getText().trim().equals("")){
			Object[] args = {ControlpanelStringBank.TopologyName.getI18n()};
				Utilities.showErrorMessage(this, MessageFormat.format(ControlpanelStringBank.Empty_Name_Message.getI18n(),args));
				return false;
			}
			else if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY && this.proxyBtn.isSelected() && !proxyPanel.isInputValid() ){
				return false;
			}
			else if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY && this.proxyBtn.isSelected() && !proxyPanelForLaptops.isInputValid() ){
				return false;
			}
			
			else if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY && this.onewayBtn.isSelected() && !onewayPanel.isInputValid() ){
				return false;
			}
			else if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY && this.onewayBtn.isSelected() && !onewayPanelForLaptops.isInputValid() ){
				return false;
			}
			
			else if(this.twowayBtn.isSelected() && !twowayPanel.isInputValid() ){
				 return false;
			}
			
			else if(displayType == FirewallTopologyDisplayType.SERVER_TOPOLOGY && this.cascadingProxiesBtn.isSelected() && !cascadingProxyPanel.isInputValid() ){
				 return false;
			}
			else if(displayType == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY && this.cascadingProxiesBtn.isSelected() && !cascadingProxyPanelForLaptops.isInputValid() ){
				 return false;
			}
			return true;
		}

	
	/**
	 * Returns the client group of the given firewall group type in the current topology,
	 * mapping negative ids to their mnemonic groups.
	 * 
	 * @param topologyForID
	 * @param groupType
	 * @return the matching client group, or null if there is none
	 */
	private ClientGroupEntity getFirewallGroupOfType(List<FirewallGroup> topologyForID, FWGroupType groupType){
		// Scans the dialog's current topology and returns the first group whose role matches.
		// Negative ids are swapped for the shared pseudo-group so that setSelectedItem finds the
		// same entity the combos hold.
		for(FirewallGroup grp: this.topologyInfo.getFirewallGroups()){
			if(grp.getFwGroupType() == groupType ){
				if(grp.getClientGroup().getClientGroupId() < 0){
					return getMnemonicGroupForId(grp.getClientGroup().getClientGroupId());
				}
				else{
					return grp.getClientGroup();
				}
			}
		}		
		return null;
	}
	
	/**
	 * Valid only after submitOrSave has run in edit mode for an unchanged proxied topology;
	 * otherwise it stays false.
	 */
	public boolean isUseWildcardProxyChanged(){
		return this.useWildcardProxyChanged;
	}

	public boolean isNameChanged(){
		return this.nameChanged;
	}

	public boolean isTopoTypeChanged(){
		return this.topoTypeChanged;
	}

	public boolean isClientTypeChanged(){
		return this.clientTypeChanged;
	}
	 
	 /**
		 * Handle the window closing event
		 * 
		 */
	public void windowClosing(WindowEvent e){
		// Closing the window counts as a cancel, the same as the cancel button.
		super.windowClosing(e);
		this.isCancelled = true;	
	}
	
	/**
	 * Null, or id 0 with an empty name, counts as no group chosen; the placeholder at the top of
	 * the proxy combos is meant to match this.
	 */
	private boolean isClientGroupBlank(ClientGroupEntity grp){
		if(grp == null || (grp.getClientGroupId() == 0 && grp.getClientGroupName().isEmpty())) {
			return true;
		}
		return false;
	}
	 
	private boolean getUseWildcardProxy(int key){
		// A smart topology keeps one topology-level flag, so the per-group map is ignored for it.
		// Otherwise the group's stored property is used, and a group missing from the map yields
		// false.
		if( this.topologyInfo != null && this.topologyInfo.getIsSmartTopology()){
			return this.topologyInfo.getUseWildcardProxy();
		}
		TopologyRelevantCGProps props = cgPropsMap.get(key);
		return (props != null)?props.getUseWildcardProxy():false;
	}
	
	 
	 /**
		 * Renderer to render TopologyDialog field attributes - when  a smart group value(non-editable) is selected.
		 * 
		 */
		private class TopologyCell extends DefaultListCellRenderer{
			private static final long serialVersionUID = 1L;

			public TopologyCell(){	}
			 
			@Override 
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				
				JLabel label = (JLabel) super.getListCellRendererComponent(list,
					      value, index, isSelected, cellHasFocus);
				
				// Only the four pseudo-group ids are rewritten, as HTML italics around the group
				// name; every other entry keeps the default text from the superclass.
				if((value instanceof ClientGroupEntity) && value != null){
					ClientGroupEntity entity = (ClientGroupEntity)value;					
					int cgId = entity.getClientGroupId();					
					if(cgId == TopologyDialog.ID_MY_COMMSERVE || cgId == TopologyDialog.ID_MY_MEDIAAGENTS
							|| cgId == TopologyDialog.ID_MY_MA_CS  || cgId == TopologyDialog.ID_USE_INFRASTRUCTURE_PROXY ){	
					        label.setText("<html><i>" + entity.getClientGroupName() + "</i></html>");
					}
				}
				return label;
			}
		}

		/**
		 * @see SaveasScriptListener#saveAsScriptAction()
		 */
		public void saveAsScriptAction() throws RemoteException {
			// Runs the same path as OK, but the groups are rolled back afterwards and the dialog
			// stays open.
			submitOrSave(true);
		}
		
		/**
		 * @see SaveasScriptListener#validateUserInput()
		 */
		@Override
		public boolean validateUserInput() {
			// Reuses the dialog's validation so script generation is refused under the same
			// conditions as a save.
			return isInputValid();
		}

	/**
	 * Form fields created in init; submitOrSave and isInputValid read them, so they must not be
	 * used before init has run.
	 */
	private JLabel topologyNameLabel; 
	private JTextField topologyName;
	private DescriptionPanel descriptionPanel;
									
	private JLabel topologyTypeLabel;	
	private JLabel clientTypeDropdownLabel;
	/**
	 * Holds the two localised strings Servers and Laptops; getClientType compares its selection
	 * text against them.
	 */
	private JComboBox<String> clientTypeDropdown;
	
	//Radio buttons
	private JRadioButton proxyBtn;
	/**
	 * Created in init and added to one ButtonGroup. Their selection, not lastSelected, decides the
	 * saved topology type.
	 */
	private JRadioButton onewayBtn;
	private JRadioButton twowayBtn;
	private JRadioButton cascadingProxiesBtn;							
}
