/*
 * A Swing panel for editing the network side of a CommServe failover setup. It chooses between
 * routing through a network gateway (a client group or a single client picked from a combo box)
 * and keeping the existing configuration. populateGUI loads the panel from a
 * GetMonitoredNodesFailoverResp and fills the gateway combo on a background worker. updateData
 * writes the user's choices back into the same response object in place. A shared action listener
 * keeps the combo and the manual-pick check box enabled only while the gateway option is selected,
 * and flags the panel as modified. isDataValid and isDataModified let the caller decide whether to
 * save.
 */
package telnerex.commcell;

import static telnerex.commcell.CommcellStringBank.*;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.SearchableComboFactory;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CSFailoverNetworkConnectivity;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.App.NetworkConnectivityOption;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdIdNameItem;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Implements ICommServeFailoverManager, so callers drive it through populateGUI, isDataValid,
 * isDataModified and updateData. populateGUI must run first, because updateData only overwrites
 * fields of the response it is given.
 */
public class CommServeFailoverNetworkPanel extends JPanel implements ICommServeFailoverManager
{
    private IContext context;

    /**
     * The radio for routing through a network gateway. Together with useExisitngCongigRb it forms
     * the exclusive choice that updateData turns into a NetworkConnectivityOption.
     */
    private JRadioButton proxyClient = new JRadioButton(NetworkGateway.getI18n());
    private JRadioButton useExisitngCongigRb = new JRadioButton(UseExistingConfiguration.getI18n());

    private JCheckBox specifyDNsServersChk = new JCheckBox(SpecifyDnsServers.getI18n());
    private JCheckBox dnsScriptChk = new JCheckBox(UpdateDnsInformationByScript.getI18n());
    
	/**
	 * Only meaningful in gateway mode. dataModification and disableProxyIfRequired disable it
	 * otherwise, and dataModification also clears it when the gateway radio is deselected.
	 */
	private JCheckBox manuallyPickClientsChk = new JCheckBox(ManuallyPickClients.getI18n());

    private JTextArea dnsServerNameTextArea = new JTextArea();
    private JTextField dnsInfoText = new JTextField();
    
    
    private JPanel proxyPanel;
    /**
     * Holds IdIdNameItem entries: groups as (groupId, 0), a saved single client as (0, clientId),
     * and a (-1, -1) placeholder at index 0. Its model is replaced each time populateProxy
     * finishes.
     */
    private JComboBox proxyClientCombo = SearchableComboFactory.getSearchableCombo(true);
    private SortedComboBoxModel proxyClientComboModel;
    /**
     * Only ever set to true within this class, by dataModification or the DNS document listener.
     * Nothing here resets it, so once a change is seen it stays reported.
     */
    private boolean isDataModified = false;

    public CommServeFailoverNetworkPanel(IContext context)
    {
        this.context = context;
    
        initUI();
    }
   
    /**
     * Listeners are attached here, before any data is loaded. This is harmless because the
     * setSelected calls in populateGUI do not fire action events, so loading does not mark the
     * panel modified.
     */
    private void initUI()
    {
        this.setLayout(new BorderLayout(0, 0));
                
        
        addButtonOptions();
        
        
        proxyClient.addActionListener(dataModification);
        useExisitngCongigRb.addActionListener(dataModification);
        manuallyPickClientsChk.addActionListener(dataModification);
       
    }


    /**
     * Builds the DNS server and DNS script sub-panels and the titled gateway panel. Only
     * proxyContainerPanel is added to this panel, at its NORTH edge.
     */
    private void addButtonOptions()
    {
        
        JSLabel scriptLocationLabel = new JSLabel(ScriptLocation.getI18n());
        JSLabel dnsServerLabel = new JSLabel(DnsServerName.getI18n());

        proxyPanel = new JPanel( new GridBagLayout());
        proxyPanel.setBorder(BorderFactory.createTitledBorder(ConfigureNetworkGateway.getI18n()));

        LayoutUtils.addRow(proxyPanel, new JComponent[]{getProxyClientPanel()}, 13,
        	5);

        LayoutUtils.addRow(proxyPanel, useExisitngCongigRb);

        JPanel specifyDnsPanel = new TogglePanel(specifyDNsServersChk);
        
        specifyDnsPanel.setLayout(new BorderLayout(0, 0));
        
        
        JPanel dnsScriptPanel = new TogglePanel(dnsScriptChk);
        
        dnsScriptPanel.setLayout(new BorderLayout(0, 0));
        

        dnsScriptPanel.add(scriptLocationLabel, BorderLayout.NORTH);
        dnsScriptPanel.add(dnsInfoText);

        JPanel dnsServerPanel = new JPanel();
        dnsServerPanel.setLayout(new BoxLayout(dnsServerPanel, BoxLayout.Y_AXIS));

        dnsServerNameTextArea.setWrapStyleWord(true);

        dnsServerNameTextArea.setMargin(new Insets(7, 7, 7, 7));

        

        JPanel dnsServerLabelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        dnsServerLabelPanel.add(dnsServerLabel);
        dnsServerPanel.add(dnsServerLabelPanel);

        JScrollPane dnsServerScrollPane = new JScrollPane();

        dnsServerScrollPane.setPreferredSize(new Dimension(300, 100));

        dnsServerScrollPane.setViewportView(dnsServerNameTextArea);
        dnsInfoText.setPreferredSize(new Dimension(120, 22));


        // Reserves 250 rows, so the area's preferred height far exceeds the 300x100 scroll pane
        // and the vertical scroll bar takes over.
        dnsServerNameTextArea.setRows(250);
        dnsServerNameTextArea.setAutoscrolls(true);

        dnsServerPanel.add(dnsServerScrollPane);
        specifyDnsPanel.add(dnsServerPanel);

        // Add radio buttons to button group
        ButtonGroup connectivityGroup = new ButtonGroup();
        // Grouping the radios makes them mutually exclusive, so updateData sees at most one of
        // them selected.
        connectivityGroup.add(proxyClient);
        connectivityGroup.add(useExisitngCongigRb);

        JPanel proxyContainerPanel = new JPanel(new GridBagLayout());
        LayoutUtils.addRow(proxyContainerPanel, proxyPanel);
        add(proxyContainerPanel, BorderLayout.NORTH);
    }

    
    /**
     * Lays out the gateway radio and combo on one row, followed by the manual-pick check box and
     * its explanatory note.
     */
    private JPanel getProxyClientPanel()
    {
        JPanel gateWayPanel = new JPanel(new GridBagLayout());

        proxyClientCombo.setEditable(false);
        // Derives a bold font from this panel's current font.
        proxyClientCombo.setFont(getFont().deriveFont(Font.BOLD));

        proxyClientCombo.setPreferredSize(new Dimension(350, 21));
        proxyClientCombo.setMaximumRowCount(10);
        
        gateWayPanel.setBorder(BorderFactory.createTitledBorder(""));
        LayoutUtils.addRow(gateWayPanel, new JComponent[] { proxyClient, proxyClientCombo }, 0,
        	8);

        LayoutUtils.addRow(gateWayPanel, new JComponent[] { this.manuallyPickClientsChk }, 17,
        	8);

        LayoutUtils.addRow(gateWayPanel, new JComponent[] { new JSLabel(
        	ManuallyPickClientsNote.getI18n()) },
        	39);     

        return gateWayPanel;
    }


    /**
     * Loads every client group off the event thread, then rebuilds the combo model on the event
     * thread and selects the proxy saved in resp. Because the load is asynchronous, the combo is
     * filled after populateGUI has already returned.
     */
    private void populateProxy(final GetMonitoredNodesFailoverResp resp)
    {
        SwingWorker worker = new SwingWorker()
        {
            @SuppressWarnings("unchecked")
            public Object construct()
            {
                // Each group becomes an item (groupId, 0, name). Setting the second id to 0 is how
                // updateData and the selection code tell groups apart from single clients.
                Vector proxyClientComboDataList = new Vector();
                IClientGroup[] proxyGrpList = DataService.getInstance(context).getDataService().getAllGroups();
                try
                {
                    if(proxyGrpList != null && proxyGrpList.length > 0)
                    {
                        for(IClientGroup group : proxyGrpList)
                        {
                            IdIdNameItem item = new IdIdNameItem();
                            item.setFirstId(group.getId());
                            item.setSecondId(0);
                            item.setName(group.getName());
                            proxyClientComboDataList.add(item);
                        }

                    }

                }
                catch (Exception e)
                {
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                    e.printStackTrace();
                }
                finally
                {
                    // Runs on both success and failure, so the status bar always leaves its
                    // indeterminate progress state once the worker ends.
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                }
                return proxyClientComboDataList;
            }

            public void finished()
            {
                // get() returns the Vector built by construct on the worker thread.
                Vector proxyClientComboDataList = (Vector)get();

                if(proxyClientComboDataList == null || proxyClientComboDataList.isEmpty())
                {
                    proxyClientComboModel = new SortedComboBoxModel();
                }
                else
                {
                    proxyClientComboModel = new SortedComboBoxModel(sort(proxyClientComboDataList));
                }

                // Empty placeholder entry at the top of the list
                proxyClientComboModel.insertElementAt(new IdIdNameItem(-1, -1, ""), 0);
                proxyClientCombo.setModel(proxyClientComboModel);
                GenericEntity proxyEntity = resp.getCsFailoverConfigInfo().getNetworkInfo().getProxyEntity(false);

                if(proxyEntity != null)
                {
                    // A group id above 0 wins over a client id. For example, clientGroupId 0 with
                    // clientId 12 builds (0, 12, name) and inserts it at index 1, just under the
                    // placeholder, because single clients are not in the group list. If neither id
                    // is above 0, item stays null and the selection is cleared.
                    IdIdNameItem item = null;
                    if (proxyEntity.getClientGroupId() > 0)
                    {
                    	item = new IdIdNameItem();
                    	item.setFirstId(proxyEntity.getClientGroupId());
                    	
                    	item.setSecondId(0);
                    	item.setName(proxyEntity.getClientGroupName());
                    	
                    }
                    else if (proxyEntity.getClientId() > 0)
                    {
                    	item = new IdIdNameItem();
                    	item.setFirstId(0);
                    	
                    	item.setSecondId(proxyEntity.getClientId());
                    	item.setName(proxyEntity.getClientName());
                    	proxyClientComboModel.insertElementAt(item, 1);
                    	
                    }

                    proxyClientCombo.setSelectedItem(item);

                }
                else
                {
                    proxyClientCombo.setSelectedIndex(-1);
                }

                // Attached only after the model and selection are set, so the setSelectedItem call
                // above, which fires an action event on a JComboBox, does not mark the panel
                // modified.
                proxyClientCombo.addActionListener(dataModification);
            }

        };

        worker.start();
    }

    /**
     * Splits the text area on newlines, trims each line and drops blank ones. For example, "a\n\n
     * b \n" yields [a, b].
     */
    private List<String> getDnsServerList()
    {
        List<String> dnsServerList = new ArrayList<String>();

        if(dnsServerNameTextArea != null && !dnsServerNameTextArea.getText().isEmpty())
        {
            String txt = dnsServerNameTextArea.getText();
            if(txt != null)
            {
                txt.trim();
            }

            StringTokenizer strTok = new StringTokenizer(dnsServerNameTextArea.getText(), "\n");
            while(strTok.hasMoreTokens())
            {
                String token = strTok.nextToken();
                if(token != null && token.trim().length() != 0)
                {
                    dnsServerList.add(token.trim());
                }

            }
        }

        return dnsServerList;
    }

    /**
     * Null or empty input returns early and leaves the text area as it was. Otherwise entries are
     * joined with newlines and the trailing newline is removed, so [a, b] becomes "a\nb".
     */
    private void setDnsServers(List<String> dnsServers)
    {
        if(dnsServers == null || dnsServers.isEmpty())
        {
            return;
        }

        StringBuilder dnsServerStr = new StringBuilder();

        if(dnsServerNameTextArea != null)
        {
            for(String str : dnsServers)
            {
                dnsServerStr.append(str + "\n");
            }
            String txt = dnsServerStr.toString();
            if(txt != null && txt.endsWith("\n"))
            {
                txt = txt.substring(0, txt.length()-1);
            }
            dnsServerNameTextArea.setText(txt);
        }
    }

    /**
     * Mutates the network info inside resp rather than building a new object. If neither radio is
     * selected, the stored connectivity option is left unchanged. The proxy entity is written only
     * in gateway mode, so switching to the existing configuration keeps whatever entity was
     * already stored.
     */
    @Override
    public void updateData(GetMonitoredNodesFailoverResp resp)
    {
        if(resp == null)
            return ;
        
        CSFailoverNetworkConnectivity networkInfo = resp.getCsFailoverConfigInfo().getNetworkInfo();
        

		 if (proxyClient.isSelected())
		 {
			 networkInfo.setProxyConnectivityOption(NetworkConnectivityOption.USE_PROXY);
		 }
		 else if (useExisitngCongigRb.isSelected())
		 {
			 networkInfo.setProxyConnectivityOption(NetworkConnectivityOption.USE_EXISTING_CONFIG);
		 }

			networkInfo.setExternalGrpManualConfig(manuallyPickClientsChk.isSelected());
        

        // A group item (7, 0, "G") becomes a CLIENT_GROUP_ENTITY with id 7. A client item (0, 12,
        // "C") becomes a CLIENT_ENTITY with id 12.
        if(proxyClient.isSelected())
        {
            GenericEntity proxyEntity = null;

            IdIdNameItem selectedItem = null;
            if(proxyClientCombo.getSelectedItem() != null)
                selectedItem = (IdIdNameItem)proxyClientCombo.getSelectedItem();

            // The placeholder, or no selection at all, leaves proxyEntity null, which clears the
            // stored proxy.
            if(selectedItem != null && selectedItem.getFirstId() != -1 )
            {
                proxyEntity = new GenericEntity();

                if (selectedItem.getFirstId() > 0)
                {
                	proxyEntity.setClientGroupId(selectedItem.getFirstId());
                	proxyEntity.setClientGroupName(selectedItem.getName());
                	proxyEntity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
                }
                else if (selectedItem.getSecondId() > 0)
                {
                	proxyEntity.setClientId(selectedItem.getSecondId());
                	proxyEntity.setClientName(selectedItem.getName());
                	proxyEntity.set_type_(EntityType.CLIENT_ENTITY);
                }
            }

            networkInfo.setProxyEntity(proxyEntity);
        }
        
    }

    /**
     * resp is dereferenced without a null check, so it must not be null. The combo fill started
     * here completes later on the event thread, while the radio, check box and DNS fields are set
     * immediately.
     */
    @Override
    public void populateGUI(GetMonitoredNodesFailoverResp resp)
    {
        populateProxy(resp);

        CSFailoverNetworkConnectivity networkInfo = resp.getCsFailoverConfigInfo().getNetworkInfo();

    	networkInfo.getConnectivityMode(false);
        
        NetworkConnectivityOption oldProxyGatewayType = networkInfo.getProxyConnectivityOption(false);

        // The saved manual-pick flag is restored only in gateway mode; otherwise the check box is
        // unchecked.
        if (oldProxyGatewayType == NetworkConnectivityOption.USE_PROXY)
        {
        	manuallyPickClientsChk.setSelected(networkInfo.getExternalGrpManualConfig());
        }
		else
		{
			manuallyPickClientsChk.setSelected(false);
		}

        // Any option other than USE_EXISTING_CONFIG, including none, selects the gateway radio, so
        // one radio is always selected after loading.
        if (oldProxyGatewayType == NetworkConnectivityOption.USE_EXISTING_CONFIG)
        {
        	useExisitngCongigRb.setSelected(true);
        }
        else
        {
        	proxyClient.setSelected(true);
        }

        setDnsServers(networkInfo.getDnsUpdateInfo().getDnsServers());
        specifyDNsServersChk.setSelected(networkInfo.getDnsUpdateInfo().getSpecifyDNSServers());
        dnsScriptChk.setSelected(networkInfo.getDnsUpdateInfo().getUpdateDNSInfoByScript());
        dnsInfoText.setText(networkInfo.getDnsUpdateInfo().getDnsScriptPath());

        DocumentListener l1 = new DocumentListener()
        {

            @Override
            public void removeUpdate(DocumentEvent arg0)
            {
                isDataModified = true;
            }

            @Override
            public void insertUpdate(DocumentEvent arg0)
            {
                isDataModified = true;
            }

            @Override
            public void changedUpdate(DocumentEvent arg0)
            {
                isDataModified = true;
            }
        };

        // Enabling is synced here by hand because the setSelected calls above fire no action
        // event, so dataModification does not run.
        Utilities.disableComponent(this.proxyClientCombo, !proxyClient.isSelected());
        
        this.manuallyPickClientsChk.setEnabled(proxyClient.isSelected());
    }

    /**
     * Gateway mode requires a real combo selection. A null selection or the (-1, -1) placeholder
     * fails; the existing-configuration mode always passes.
     */
    @Override
    public boolean isDataValid()
    {
        if(this.proxyClient.isSelected())
        {
            IdIdNameItem selectedItem = (IdIdNameItem)proxyClientCombo.getSelectedItem();
            
            if (selectedItem == null || (selectedItem.getFirstId() == -1 && selectedItem.getSecondId() == -1 ))
            {	
                return false;
            }
        }
        
        return true;
    }

    @Override
    public boolean isDataModified()
    {
        return isDataModified;
    }

    /**
     * Shared by both radios, the manual-pick check box and the combo. Every action marks the panel
     * modified, re-syncs enabling and, outside gateway mode, unticks manual picking so no stale
     * flag reaches updateData.
     */
    ActionListener dataModification = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            isDataModified = true;
           
            
            Utilities.disableComponent(proxyClientCombo, !proxyClient.isSelected());
            manuallyPickClientsChk.setEnabled(proxyClient.isSelected());
            
            if(proxyClient.isSelected() == false)
            {
            	manuallyPickClientsChk.setSelected(false);
            }
        }
    };
    /**
     * Sorts the vector in place and returns the same instance; null input returns null. Items with
     * a first id above 0 (groups) compare by their string form, case-insensitively. All others get
     * a "ZZZZ" prefix so they fall after the groups. For example, beta, Alpha and a non-group aaa
     * order as Alpha, beta, then aaa.
     */
    private static Vector<IdIdNameItem> sort(Vector<IdIdNameItem> v)
    {
    	if(v==null)
    		return null;
    	
    	
    	Collections.sort(v,new Comparator<IdIdNameItem>() {
    	  
    	  @Override
    	  public int compare(IdIdNameItem o1, IdIdNameItem o2)
    	  {
    		  
    		if(o1 == null || o2 == null)
    			return -1;
    		
    		// Client groups sort by name; other entries are pushed to the end
    		String str = o1.getFirstId() > 0 ? o1.toString() : "ZZZZ"+ o1.toString();
    		String str2 = o2.getFirstId() > 0 ? o2.toString() : "ZZZZ"+ o2.toString();
    		  
    	    return str.compareToIgnoreCase(str2);
    	  }
    	});
		return v;
    }
    
    /**
     * Applies the same enabling rule as the end of populateGUI, for callers that change the radio
     * state outside this panel.
     */
    public void disableProxyIfRequired()
    {
        Utilities.disableComponent(this.proxyClientCombo, !proxyClient.isSelected());
        
        this.manuallyPickClientsChk.setEnabled(proxyClient.isSelected());
    }
}
