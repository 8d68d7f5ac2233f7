/*
 * Builds the internet-gateway settings form on top of one ProxyClientConfiguration: three radio
 * buttons pick the gateway type, a card panel shows notes for the chosen type, and a client combo
 * plus three metrics checkboxes are enabled only for the client-gateway choice. initUI wires the
 * bindings and listeners and asks the server once whether the metrics-server option must be
 * disabled. It then polls until the clients tree has loaded and fills the combo through a worker.
 * An HTTP proxy panel with server, port and optional credentials is built and handed out by
 * getHttpPanel. isUserInputValid checks the credentials, saveChanges sends the config to the
 * server, and dispose stops the polling timer.
 */
package telnerex.controlpanel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.ValueModelUtil;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.EVGui.CommCellSurveyConfiguration;
import telnerex.msgs.EVGui.GetCommServeSurveyConfigurationReq;
import telnerex.msgs.EVGui.GetCommServeSurveyConfigurationResp;
import telnerex.msgs.EVGui.ProxyClientConfiguration;
import telnerex.msgs.EVGui.ProxyGatewayConfigurationType;
import telnerex.msgs.EVGui.SetProxyClientReq;
import telnerex.msgs.EVGui.SoftwareDownloadProtocolType;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ClientsNode;

import java.awt.CardLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class InternetGatewayPanel extends BindingPanel implements ProxyClientConfiguration.Fields
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The same object is given to super, so the bound widgets and the direct reads here such as
	 * getProxyType see the same state.
	 */
	private ProxyClientConfiguration config;
	/**
	 * Polls the clients tree every 250 ms. It is stopped once loading ends, or in dispose.
	 */
	private Timer timer = null;
	private IContext context;
	TogglePanel httpPanel;
	
	/**
	 * Placeholder shown in place of a stored password. isUserInputValid and saveChanges recognise
	 * it by equality.
	 */
	private static final String dummyPassword = "CVS123Sys41";
	/**
	 * Holds the client label, the proxy combo and the loading indicator so they can be enabled or
	 * disabled together.
	 */
	private JPanel clientListPanel = new JPanel(new GridBagLayout());
	private JCheckBox publicMetricsCb;
	private JCheckBox privateMetricsCb;
	private JCheckBox sendLogFileCb;
	private JCheckBox ignoreHttpProxyForSendLogCb ;
	
	public InternetGatewayPanel(IContext context, ProxyClientConfiguration config)
	{
		super(config);
		this.context = context;
		this.config = config;
		initUI();
	}
	
    private void initUI() 
    {
    	// Starts empty and backs the combo adapter. The worker's finished step fills and sorts it,
    	// then repaints the combo.
    	final ArrayList<ClientEntity> clients = new ArrayList<ClientEntity>();
		
    	final JPanel servicesPanel = new JPanel(new CardLayout());
    	
    	AbstractValueModel clientVm = model.getModel(proxyClient);
		final ComboBoxAdapter clientAdptr = new ComboBoxAdapter(clients, clientVm);
		// Captured before the client list loads. finished uses its name to decide whether to
		// preselect the first client.
		final ClientEntity modelEntity = (ClientEntity)model.getValue(proxyClient);

		final SComboBox proxyCombo = new SComboBox( clientAdptr );
		// Whenever proxyClient changes to an entity with an empty name, selection falls back to
		// the first list entry. This only happens when the list is non-empty.
		config.addPropertyChangeListener( proxyClient, new PropertyChangeListener()
		{
			@Override
			public void propertyChange(PropertyChangeEvent event)
			{
				if(proxyCombo.getModel().getSize() > 0 && proxyCombo.getSelectedItem() instanceof ClientEntity)
				{
					ClientEntity ce = (ClientEntity)proxyCombo.getSelectedItem();
					
					if(ce.getClientName().equals(""))
						proxyCombo.setSelectedItem(proxyCombo.getModel().getElementAt(0));
				}
			}});
		
		// Cards are keyed by the gateway type's name, and this shows the card matching the new
		// proxyType value's string form.
		config.addPropertyChangeListener(proxyType, new PropertyChangeListener(){
			@Override
			public void propertyChange(PropertyChangeEvent evt) 
			{
				((CardLayout)servicesPanel.getLayout()).show(servicesPanel, evt.getNewValue().toString());
			}});
		
		proxyCombo.setPrototypeDisplayValue("XXXXXX XXXXXX XXXXXX XXXXX");
		// A separate PresentationModel over config drives the radio group, which writes proxyType
		// on selection.
		final AbstractValueModel bindingValueModel = new PresentationModel(config).getModel(proxyType);	
		
		JRadioButton noGw 		= createRadioButton(bindingValueModel, proxyType, ProxyGatewayConfigurationType.noGateway);
		JRadioButton useMetricsGw = createRadioButton(bindingValueModel, proxyType, ProxyGatewayConfigurationType.useMetricsServer);
		JRadioButton useProxyGw 	= createRadioButton(bindingValueModel, proxyType, ProxyGatewayConfigurationType.useClient);
		
    	Utils.addRow(this, noGw);
    	
    	Utils.addRow(this, useMetricsGw);
    	
    	Utils.addRow(this, useProxyGw);
    	
    	final JLabel clientsLabel = new JLabel(StringBank.CLIENT.getI18n());
    	final JLabel loadingClientLabel = new JLabel(ControlpanelStringBank.LoadingClients.getI18n());
    	loadingClientLabel.setHorizontalTextPosition(JLabel.LEFT);
		loadingClientLabel.setIcon(ImageManager.getInstance().getIcon("LoadingDotsInGreen"));

	    Utils.addRow(clientListPanel, new JComponent[] { clientsLabel, proxyCombo, loadingClientLabel }, 20, true, 1);
    	
    	publicMetricsCb = UIFactory.createCheckBox(ValueModelUtil.createValueModel(config, useInternetGatewayPublic), ControlpanelStringBank.usePublicMetrics.getI18n());
    	Utils.addRow(this, publicMetricsCb);
    	
    	privateMetricsCb = UIFactory.createCheckBox(ValueModelUtil.createValueModel(config, useInternetGatewayPrivate), ControlpanelStringBank.usePrivateMetrics.getI18n());
    	Utils.addRow(this, privateMetricsCb);
    	
    	sendLogFileCb = UIFactory.createCheckBox(ValueModelUtil.createValueModel(config, useInternetGatewaySendLogFile), ControlpanelStringBank.useSendLogFile.getI18n());
    	Utils.addRow(this, sendLogFileCb);
    	
    	Utils.addRow(this, null, clientListPanel, 17, false, 0, 1);
    	
		JPanel p = new JPanel(new GridBagLayout());		
		Insets serviceNoteInsets = new Insets(10, 10, 0, 0);
		// Card for the metrics-server option: the service note, the cloud metrics and log lines,
		// and a blank label where the client card lists software download.
		GridbagHelper.addLastInRowComponent(p, new JSLabel(ControlpanelStringBank.ProxyServiceNote.getI18n()), serviceNoteInsets);
		String metricsReporting = ControlpanelStringBank.CloudMetricsReporting.getI18n();
		Insets indentInset = new Insets(8, 25, 0, 0);
		GridbagHelper.addLastInRowComponent(p, new JSLabel(metricsReporting), indentInset);
		String sendLogFiles = ControlpanelStringBank.SendLogFiles.getI18n();
		GridbagHelper.addLastInRowComponent(p, new JSLabel(sendLogFiles), indentInset);
		String downloadSw = " ";
		GridbagHelper.addLastInRowComponent(p, new JSLabel(downloadSw), indentInset);
		servicesPanel.add(p, ProxyGatewayConfigurationType.useMetricsServer.name());
		 
		// Card for the client option, which adds enterprise metrics reporting and software
		// download.
		p = new JPanel(new GridBagLayout());
		GridbagHelper.addLastInRowComponent(p, new JSLabel(ControlpanelStringBank.ProxyServiceNote.getI18n()), serviceNoteInsets);
		metricsReporting = ControlpanelStringBank.CloudMetricsReporting.getI18n();
		GridbagHelper.addLastInRowComponent(p, new JSLabel(metricsReporting), indentInset);
		metricsReporting = ControlpanelStringBank.EnterpriseMetricsReporting.getI18n();
		GridbagHelper.addLastInRowComponent(p, new JSLabel(metricsReporting), indentInset);
		downloadSw = ControlpanelStringBank.DownloadSoftware.getI18n();
		GridbagHelper.addLastInRowComponent(p, new JSLabel(downloadSw), indentInset);
		servicesPanel.add(p, ProxyGatewayConfigurationType.useClient.name());
		
		// The no-gateway choice shows an empty card.
		servicesPanel.add(new JPanel(), ProxyGatewayConfigurationType.noGateway.name());
		 
    	Utils.addRow(this, servicesPanel);
    	Utils.addRow(this, new JLabel(""), true);
    	
    	((CardLayout)servicesPanel.getLayout()).show(servicesPanel, config.getProxyType().name());
    	
    	JCheckBox httpCheckBox = createCheckBox(useHttpProxy);
		httpPanel =new TogglePanel(httpCheckBox);
		
		httpPanel.setLayout(new GridBagLayout());
		JTextField serverTf = createTextField(proxyServer);
		serverTf.setColumns(30);
		Utils.addRow(httpPanel, new JLabel(getLabel(proxyServer)), serverTf, false);
		
		// Port entry is limited to 1 through 65535 and is bound to proxyPort.
		JTextField portTf = UIFactory.createNumericTF("1025", this.model.getModel(proxyPort), 1, 65535, null);
		Utils.addRow(httpPanel, new JLabel(getLabel(proxyPort)), portTf, false);
		
		// Stored credentials show a placeholder password instead of the real one
		if( config.getProxyCredentials().getUserName(false)!=null && config.getProxyCredentials().getUserName(false).length()>0)
		{
			// isUserInputValid accepts this placeholder without a confirmation, and saveChanges
			// turns it back into null before sending.
			config.getProxyCredentials().setPassword(dummyPassword.getBytes());
		}
		
		JCheckBox authCheckBox = createCheckBox(useProxyAuthentication);
		telnerex.ida.idas.vmw.UserPasswordPanel upPanel = new telnerex.ida.idas.vmw.UserPasswordPanel(config.getProxyCredentials(), false);
		TogglePanel toggleUPPanel = new TogglePanel(authCheckBox);
		toggleUPPanel.setLayout(new GridBagLayout());
		Utils.addRow(toggleUPPanel, upPanel, true);
		Utils.addRow(httpPanel, toggleUPPanel, true);
		// Spacer row on this panel. httpPanel itself is not added to this panel here and is
		// reached only through getHttpPanel.
		Utils.addRow(this, new JLabel(""), true);
		
		ignoreHttpProxyForSendLogCb = UIFactory.createCheckBox(ValueModelUtil.createValueModel(config, ignoreHttpProxyForSendLog), ControlpanelStringBank.ignoreHttpProxyForSendLog.getI18n());
    	Utils.addRow(httpPanel, ignoreHttpProxyForSendLogCb);
		
    	Utils.fillRemaining(this);
    	
    	GatewayOptionListener goListener = new GatewayOptionListener();
    	
    	noGw.addActionListener(goListener);
    	useMetricsGw.addActionListener(goListener);
    	useProxyGw.addActionListener(goListener);
    	
    	// Sets the starting enabled state, since GatewayOptionListener only reacts to later radio
    	// clicks.
    	setEnableClientListPanel(config.getProxyType().equals(ProxyGatewayConfigurationType.useClient));
		
		// Makes a blocking server request while the panel is being built. Any failure inside
		// leaves the option enabled.
		if(shouldMetricsServerOptionBeDisabled())
			useMetricsGw.setEnabled(false);
		 
		// Poll until the clients tree has finished loading, then fill the proxy client list
		timer = new Timer(250,new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!ClientsNode.instance(getContext()).isLoading())
				{
					// Stopped before the worker starts, so the client list is built only once even
					// though the timer fires repeatedly.
					timer.stop();
					new SwingWorker()
					{
						@Override
						public Object construct() 
						{
							Set<ClientNode> nodes = Utilities.getClientsForGroup(getContext(), AppTypes.APPGRP_W2KFileSystem);
							
							// Unix clients are added only when this console setting is true, and
							// it defaults to true when unset.
							Boolean unixGateway = (Boolean)Utilities.getConsoleSettingKeyValue("bEnableUnixClientGateway", true);
							if(unixGateway)
								nodes.addAll(Utilities.getClientsForGroup(getContext(), AppTypes.APPGRP_EZUnix));
							
							return nodes;
						}
						
						public void finished()
						{
							Object result = get();
							
							// With no result the list stays empty and the loading indicator stays
							// visible.
							if(result == null)
								return;
							
							Set<ClientNode> nodes = (Set<ClientNode>)result;
							
							for(ClientNode node:nodes)
							{
								// A client is listed only if it has advanced file-system options,
								// is 10-or-later, is not marked for delete, is not EDC,
								// virtual-server or mini-SRM discovered, and is not the CommCell
								// itself.
								if(ClientsUtil.getInstance(getContext()).isAdvancedFSOptionsInstalled(node.getId()) &&
										!node.isMarkedForDelete() && !node.isEdcDiscoveredClient() && !node.isVirtualServerDiscoveredClient()
									&& !node.isMiniSRMClient() 
									&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(node.getId())
									&& node.getId() != CommCellRuntimeContext.instance(getContext()).getCommCell().getId())
								{
									ClientEntity ce = new ClientEntity();
									ce.setClientId(node.getId());
									ce.setClientName(node.getName());
									ce.setHostName(node.getHostName());
									ce.set_type_(EntityType.CLIENT_ENTITY);
									ce.setClientGUID("");
									clients.add(ce);
								}
							}
							
							// Sorts by name ignoring case, so "beta" and "Alpha" end up as Alpha,
							// beta.
							Collections.sort(clients, new Comparator<ClientEntity>() {
								@Override
								public int compare(ClientEntity o1, ClientEntity o2) {
									return o1.getClientName().compareToIgnoreCase(o2.getClientName());
								}});
							
							proxyCombo.repaint();
							loadingClientLabel.setVisible(false);
							
							// When the config held no proxy client, the first sorted client is
							// selected, which writes it back through the adapter.
							if(modelEntity.getClientName().trim().equals(""))
							{
								if(proxyCombo.getModel().getSize() > 0)
									proxyCombo.setSelectedIndex(0);
							}
						}
					}.start();
				}
			}});
		timer.start();
    }
    
    /**
     * Re-reads proxyType from config on each radio click and enables the client controls only for
     * useClient.
     */
    private class GatewayOptionListener implements ActionListener
    {
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			setEnableClientListPanel(config.getProxyType().equals(ProxyGatewayConfigurationType.useClient));
		}}
    
    /**
     * Asks the server for the CommCell survey settings. It returns true unless the metrics report
     * package is missing and diagnostics usage is on. For example, installed=false with usage=true
     * gives false, and installed=true gives true. A null reply, a GenericResp, an unexpected type
     * or a RemoteException all return false, and the first two can show an error.
     */
    private boolean shouldMetricsServerOptionBeDisabled()
    {
    	GetCommServeSurveyConfigurationReq req = new GetCommServeSurveyConfigurationReq();
		req.getCommCell().setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
		req.setIsPrivateCloud(false);
		try 
		{
			Object obj = XMLServerObject.getInstance(context).requestServer(req);
			
			if(obj == null)
			{
				Utilities.showErrorMessage(ControlpanelStringBank.DiagAndUsageGetError.getI18n());
				return false;
			}
			
			if ( obj instanceof GenericResp )
			{	
				GenericResp genericResp = (GenericResp)obj;
				
				// A GenericResp with a positive code carries an error message to show. Any
				// GenericResp still counts as "do not disable".
				if(genericResp.getErrorCode()>0)
				{
					Utilities.showErrorMessage(genericResp.getErrorMessage());
					return false;
				}
				return false;
			}
			
			if (!(obj instanceof GetCommServeSurveyConfigurationResp) )
				return false;
			
			CommCellSurveyConfiguration config = ((GetCommServeSurveyConfigurationResp)obj).getConfig();
			
			// Disabled when the metrics report package is installed or diagnostics usage is off
			if(!config.getMetricsReportPackageInstalled() && config.getCommcellDiagUsage())
				return false;
			else 
				return true;

		} catch (RemoteException e1) { 
			e1.printStackTrace();
			Logger.instance().println(Logger.ERROR, new Object[] { e1 });
			return false;
		}
    	
    }
    
    /**
     * Besides the client list row, the public, private and send-log metrics checkboxes follow the
     * same enabled state.
     */
    private void setEnableClientListPanel(boolean enable)
    {
    	for(int i=0; i < clientListPanel.getComponentCount(); i++)
    		clientListPanel.getComponent(i).setEnabled(enable);
    	
    	publicMetricsCb.setEnabled(enable);
    	privateMetricsCb.setEnabled(enable);
    	sendLogFileCb.setEnabled(enable);
    }
	
    @Override
	public boolean isUserInputValid()
	{
    	// Credentials are checked only when proxy authentication is on. The user name and password
    	// must be non-empty.
    	if(config.getUseProxyAuthentication())
		{
			if(config.getProxyCredentials().getUserName().length() <=0 )
			{
				Utilities.showErrorMessage(ControlpanelStringBank.Please_enter_a_User_Name6.getI18n());
				return false;
			}
			
			if(config.getProxyCredentials().getPassword() == null || config.getProxyCredentials().getPassword().length <= 0 )
			{
				Utilities.showErrorMessage(this, ControlpanelStringBank.Please_enter_a_Password6.getI18n());
				return false;
			}
			
			String pass = new String(config.getProxyCredentials().getPassword());
			
			// A typed password must match its confirmation, but the untouched placeholder skips
			// this check. For example, a stored user with an unedited password passes even with no
			// confirmation.
			if(	!pass.equals(dummyPassword) &&
				(config.getProxyCredentials().getConfirmPassword() == null 
					|| 
					!pass.equals(new String(config.getProxyCredentials().getConfirmPassword())))	)
			{ 
				Utilities.showErrorMessage(this, ComponentsStringBank.Passwords_does_not_match6.getI18n());
				return false;
			}
		}
		return true;
	}

    /**
     * The placeholder password is replaced with null before the request, so the real password is
     * never overwritten with it. After that, the whole config is sent in one SetProxyClientReq.
     */
    public void saveChanges()
	{
		if(config.getProxyCredentials().getPassword() != null)
		{
			if(new String(config.getProxyCredentials().getPassword()).equals(dummyPassword))
				config.getProxyCredentials().setPassword(null);
		}
		
		SetProxyClientReq req = new SetProxyClientReq();
		req.setConfig(config);
		
		try 
		{
			Object obj = XMLServerObject.getInstance(getContext()).requestServer(req);
			
			if(obj == null)
			{
				Utilities.showErrorMessage(ControlpanelStringBank.DiagAndUsageGetError.getI18n());
				return;
			}
			
			// Any reply other than a GenericResp is ignored. An error code of zero or less counts
			// as success.
			if (!(obj instanceof GenericResp) ) return;
			
			GenericResp genericResp = (GenericResp)obj;
			
			if(genericResp.getErrorCode()<=0)
			{
				return;
			}
			
			Utilities.showErrorMessage(genericResp.getErrorMessage());
			return;

		} catch (RemoteException e) 
		{
			e.printStackTrace();
			// On a remote failure, hiding the panel and showing the message are queued on the
			// event thread.
			SwingUtilities.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					
					InternetGatewayPanel.this.setVisible(false);
					Utilities.showErrorMessage(e.getMessage());
				}
			});
			return;
		}
	}
	
	private void stopTimer()
	{
		timer.stop();
	}
	
	@Override
	public void dispose() 
	{
		// Stops polling first so the timer does not keep firing for a disposed panel.
		stopTimer();
		super.dispose();
	}

	public IContext getContext() 
	{
		return context;
	}

	public JPanel getHttpPanel()
	{
		return httpPanel;
	}
	
	/**
	 * Compares against the localized HTTP and HTTPS labels, ignoring case. Any other text leaves
	 * the protocol unchanged, and a null argument throws.
	 */
	public void setDownloadProtocol(String  downloadProtocol)
	{
		if(downloadProtocol.equalsIgnoreCase(CommcellStringBank.protocol_Http.getI18n()))
		{
			config.setSoftwareDownloadProtocolType(SoftwareDownloadProtocolType.http);
		}
		else if(downloadProtocol.equalsIgnoreCase(CommcellStringBank.protocol_Https.getI18n()))
		{
			config.setSoftwareDownloadProtocolType(SoftwareDownloadProtocolType.https);
		}
	}
}
