/*
 * Swing panel for editing where software downloads come from and where the cache lives. The
 * constructor builds a download panel and a cache panel, then asks the GUI server for the stored
 * settings and passes this panel as the observer. update() stores each reply item in m_configData,
 * and when a message of type 8 arrives under subtype 7159, setComponentValues copies that data
 * into the widgets. Button and radio handlers change panel fields directly. makeMin checks the
 * input, and getPatchConfigData builds a new UpdateConfig from the widgets, the panel fields, and
 * the unchanged values kept in m_configData. The chosen protocol, held in m_PatchDownloadProtocol,
 * decides which site and user values come from the widgets and which are copied through unchanged.
 */
package telnerex.commcell;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.BrowseLocationPanel;
import telnerex.components.ComponentsStringBank;
import telnerex.components.FSTextField;
import telnerex.components.SoftwareCacheButtonPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.updateconfig.UpdateConfig;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.ControlledTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProxyConfigurationDialog;
import telnerex.dialog.UserNamePasswordDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.UpdateAgentInfo;
import telnerex.msgs.TMMsg.InvokedFrom;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class PatchConfigPanel extends JPanel implements ActionListener, BrowseString, ObserverEx, ItemListener
{

    /**
     * Configuration as received from the server; update() fills it item by item. It is also the
     * source for values the user cannot see under the current protocol; for example, the FTP site
     * fields are copied from here when HTTP or HTTPS is active.
     */
    UpdateConfig m_configData = null;
    
    JSLabel         siteLabel = new JSLabel(CommcellStringBank.Site_info.getI18n());
    JSLabel         userNameLabel = new JSLabel(StringBank.USER_NAME.getI18n());
    JTextField userNameValue = new JTextField(25);
    /**
     * Shows the FTP site location when the protocol is FTP and the HTTP site otherwise, both when
     * loading in setComponentValues and when saving in getPatchConfigData.
     */
    ControlledTextField siteLocation = new ControlledTextField();

    JButton         changeButton = new JButton(StringBank.CHANGE.getI18n());
    
    JSLabel         m_unixPatchDirectoryLabel = new JSLabel(CommcellStringBank.Share_Directory_For_Unix_Clients7.getI18n());

    LabelLikeTextArea userInfo_ForHttp_Https = new LabelLikeTextArea(CommcellStringBank.HTTP_HTTPS_DO_NOT_SUPPORT_OLDER_CLIENTS_DOWNLOAD.getI18n());
    FSTextField  m_unixPatchDirectoryLocation = FSTextField.getTextField(19);
  
    /**
     * Created in init rather than here because it needs the context and dialog.
     * setComponentValues, makeMin and getPatchConfigData all dereference it, so they must not run
     * before init.
     */
    BrowseLocationPanel m_patchLocationPanel = null;
    
    
    JSLabel         m_unixClientLabel = new JSLabel(CommcellStringBank.Unix_Client7.getI18n());
    SComboBox       m_unixClientList = new SComboBox();

    JSLabel         m_unixUserLabel = new JSLabel(StringBank.USER_COLON_1.getI18n());
    ControlledTextField m_unixUserName = new ControlledTextField(32);

    JButton         m_unixLocationBrowseButton = new JButton("...");

    GridBagConstraints gridBagConstraints = new GridBagConstraints();

   
    JCheckBox m_unixDirectoryDetailsChkBk = new JCheckBox(CommcellStringBank.Unix_share_directory_details.getI18n());

    /**
     * FTP site credentials, edited through changeFTPUserAction; under HTTP or HTTPS the name is
     * set to the empty string.
     */
    String userName = null;
    String password = null;

    /**
     * HTTP proxy settings, loaded in setComponentValues and edited by changeProxySettingsAction.
     */
    String m_proxyServer = null;
    int m_proxyPort = 0;
    String m_proxyUsername = null;
    String m_proxyPassword = null;
  

    /**
     * FTP proxy settings; the port starts at 21 and all of these are overwritten from m_configData
     * in setComponentValues and by the FTP proxy dialog.
     */
    String m_FTP_ProxyServer = "";
    int m_FTP_ProxyPort = 21 ;
    String m_FTP_ProxyUsername = "";
    String m_FTP_ProxyPassword = "";
    String m_FTP_Location = "" ;
    /**
     * Protocol string that getPatchConfigData compares with "FTP" to pick which site fields come
     * from the widgets; set from the server reply in setComponentValues and by the protocol radio
     * buttons.
     */
    String m_PatchDownloadProtocol = "";
    boolean m_PassiveFTP = false;

    JDialog m_dialog = null;
    
    /**
     * Set by the revert button so the next setComponentValues call returns at once and clears it,
     * leaving the factory values on screen instead of the server's.
     */
    boolean m_RevertFactorySettings = false;
    
    /**
     * Collects the text of every type 9002 item, because the XML can arrive split over several
     * items; update() tries to decode the whole string at the end of each call.
     */
    String UpdateAgentInfoXML = "";

    private static final String Ftp         = "FTP";
    
    private static final String Http        = "HTTP";
    
    private static final String Https       = "HTTPS";
    
    /**
     * Factory site written into the site field by setDefaultComponentValues.
     */
    private static final String DefaultSite = "downloads.vendor.example";
    
    /**
     * Factory URL prefix written by setDefaultComponentValues.
     */
    private static final String DefaultUrlPrefix = "https://cloud.vendor.example";
    
    JButton         m_button_ConfigureHTTPProxy = new JButton(CommcellStringBank.HTTP_Proxy_Settings.getI18n());
    JButton         m_button_ConfigureFTPProxy = new JButton(CommcellStringBank.FTP_Proxy_Settings.getI18n());
    
    private  IContext context = CommCellAware.ASSIGNED;
    JButton revertFactoryButton = new JButton(CommcellStringBank.Revert_to_Factory_Settings.getI18n());
    JRadioButton m_useDirectConnection = new JRadioButton(CommcellStringBank.Use_Direct_Connection_For_FTP_Operations.getI18n());
    JCheckBox m_use_PassiveFTP = new JCheckBox(CommcellStringBank.Use_Passive_FTP_Connection.getI18n() ,true );
    
  
    private ButtonGroup     m_protocolButtonGroup = new ButtonGroup();
    
    private JRadioButton    m_protocolHttp = new JRadioButton(CommcellStringBank.protocol_Http.getI18n());
    
    private JRadioButton    m_protocolHttps = new JRadioButton(CommcellStringBank.protocol_Https.getI18n());
    
    
    JRadioButton m_useHTTPProxy = new JRadioButton(CommcellStringBank.Use_HTTP_Proxy_For_FTP_Operations.getI18n());
    
    JRadioButton m_useFTPProxy = new JRadioButton(CommcellStringBank.Use_FTP_Proxy_For_Operations.getI18n());
    
    JPanel downloadPanel;
    JPanel CommServeCache;
    private SoftwareCacheButtonPanel softwareCacheButtonPanel;

    /**
     * True only when the system property SHOW_FTP_CONFIG is present and, after trimming, equals
     * "true" in any letter case; if it is absent or has any other value, this is false.
     */
    private boolean ftpConfigToBeShown = ((System.getProperty("SHOW_FTP_CONFIG") == null) ? false : (System
            .getProperty("SHOW_FTP_CONFIG").trim().equalsIgnoreCase("true")) ? true : false);
    
    
    /**
     * Bit flags of the operation type exchanged with the server. Only the passive-FTP bit 0x8 is
     * read, in setComponentValues, and written, in getPatchConfigData; for example, a value of 0x9
     * turns passive FTP on because 0x9 & 0x8 is 0x8.
     */
    private final static int FTP_USE_DC = 0x1;
    private final static int FTP_USE_FTPPROXY = 0x2;
    private final static int FTP_USE_HTTPPROXY = 0x4;
    private final static int FTP_USE_PASSIVE_FTP_ITEM = 0x8;
    private final static int FTP_USE_FTPPROXY_PASSIVE_FTP_ITEM = 0x10;
    private JCheckBox useToken_ChkBox = new JCheckBox(CommcellStringBank.USE_TOKEN.getI18n());
    JSLabel urlPrefixLabel = new JSLabel(CommcellStringBank.URL_PREFIX.getI18n());
    JTextField urlPrefixValue = new JTextField(25);
    
    public PatchConfigPanel(IContext context, JDialog dialog)
    {
        // m_configData must exist before init and loadPatchConfiguration. init must run before
        // loading because it creates m_patchLocationPanel, which setComponentValues later writes
        // to when the reply arrives.
        this.context = context;
        m_dialog = dialog;
        m_configData = new UpdateConfig(getContext());
        init();
        loadPatchConfiguration();      
    }

    /**
     * Shows the busy cursor, fills the Unix client combo with a sorted model, and sends the
     * request with this panel as observer; update() resets the cursor when the reply arrives. When
     * called from the constructor, the panel has no parent yet, so no busy cursor appears.
     */
    public synchronized void  loadPatchConfiguration()
    {
        setFullBusyCursor();
        m_unixClientList.setModel(new SortedComboBoxModel(m_configData.getUnixClients()));
        // The reply comes back through update(); both methods are synchronized on this panel, so a
        // reply cannot be processed in the middle of this method.
        CommCellRuntimeContext.instance(getContext()).getGUIServer().getPatchConfiguration(this, 0);
    }

    /**
     * Dispatches on the event source, and each source matches at most one branch.
     */
    public void  actionPerformed(ActionEvent ev)
    {
        if( ev.getSource() == changeButton)
        {
            changeFTPUserAction();
        }
        else if( ev.getSource() == m_unixLocationBrowseButton)
        {
            browseUnixLocationAction();
        }
        else if( ev.getSource() == m_useHTTPProxy || ev.getSource() == m_useDirectConnection )
        {
            enableDisableProxySettings();
        }
        else if( ev.getSource() == m_button_ConfigureHTTPProxy)
        {
            changeProxySettingsAction();
        }
        
        
        else if( ev.getSource() == m_button_ConfigureFTPProxy)
        {
            changeProxySettingsForFTPAction();
        }

        else if( ev.getSource() == revertFactoryButton )
        {
            // The flag is set before the defaults are written, so that a later setComponentValues
            // call from a server reply does not overwrite them.
            m_RevertFactorySettings = true;
            setDefaultComponentValues();
        }
        else if( ev.getSource() == m_use_PassiveFTP)
        {
            // Mirrors the check box into m_PassiveFTP, which getPatchConfigData turns into the 0x8
            // operation-type bit.
            m_PassiveFTP = m_use_PassiveFTP.isSelected();
        }

    }
    
    
    /**
     * Opens a folder browser on the Unix client selected in the combo. This panel is passed as the
     * browse target in both paths below.
     */
    public void browseUnixLocationAction()
    {
        IdNameItem item = (IdNameItem) m_unixClientList.getModel().getSelectedItem();
        if( item != null)
        {

            // If the clients tree node has no child with this id, a temporary ClientNode built
            // from the combo item drives a ClientBrowseDialog in write mode; otherwise the tree
            // node runs the browse itself.
            if( ClientsNode.instance(getContext()).getChildOfId(item.getId()) == null)
            {
                ClientNode thisClient = new ClientNode(getContext(), item.getName(), item.getId());
                ClientBrowseDialog browse = new ClientBrowseDialog(false, this, thisClient, 0, 1025, 0, CommcellStringBank.Browsing_for_Unix_path_location.getI18n(), true, 19);
                browse.enableWriteMode();
                browse.setVisible(true);
            }
            else
            {
                ClientsNode.instance(getContext()).clientBrowse(item.getId(), CommcellStringBank.Browsing_for_Unix_path_location.getI18n(), this, true, true);
            }
        }
        else
        {
            // With no client selected there is nothing to browse, so only an error is shown.
            Utilities.showErrorMessage(this, CommcellStringBank.You_need_to_select_the_client_computer_to_browse6.getI18n());
        }
    }
    
    
    /**
     * Opens the user dialog pre-filled with the current name. Cancel leaves both name and password
     * untouched.
     */
    public void changeFTPUserAction()
    {
        UserNamePasswordDialog dlg = new UserNamePasswordDialog(getContext(), m_dialog, userName, true);
        if( dlg.isCancelled())
        {
            return;
        }
        // On OK the name goes into the read-only field, while the password is kept only in the
        // password field, which getPatchConfigData sends when the protocol is FTP.
        userName = dlg.getUserName();
        userNameValue.setText( userName );
        password = dlg.getPassword();
        dlg = null;
    }
    
    
    
    /**
     * Edits the HTTP proxy settings. After OK, server, port and user name are always replaced, but
     * a null password keeps the earlier one, so reopening the dialog does not clear a stored
     * password.
     */
    public void changeProxySettingsAction()
    {
        ProxyConfigurationDialog dlg = new ProxyConfigurationDialog(getContext(), m_dialog, m_proxyServer, m_proxyPort, m_proxyUsername);
        if (dlg.isCancelled())
        {
            return;
        }
        m_proxyServer = dlg.getProxyServer();
        m_proxyPort = dlg.getPort();
        m_proxyUsername = dlg.getUserName();
        if (null != dlg.getPassword())
        {
            m_proxyPassword = dlg.getPassword();
        }
    }
    
    
    public void changeProxySettingsForFTPAction()
    {
        // With no stored FTP location, the site text is used as the starting value shown in the
        // dialog.
        if (m_FTP_Location.length() == 0)
        {
            m_FTP_Location = siteLocation.getText();    
        }
        
        // The trailing true and m_PassiveFTP select the FTP-proxy form of the dialog and its
        // initial passive setting.
        ProxyConfigurationDialog dlg = new ProxyConfigurationDialog(getContext(), m_dialog, m_FTP_ProxyServer, m_FTP_ProxyPort, m_FTP_ProxyUsername, m_FTP_Location, m_PassiveFTP , true);
        
        
        if (dlg.isCancelled())
        {
            return;
        }
        
        
        m_FTP_ProxyServer = dlg.getProxyServer();
        m_FTP_ProxyPort = dlg.getPort();
        m_FTP_ProxyUsername = dlg.getUserName();
        // As with the HTTP proxy, a null password from the dialog keeps the previous one; every
        // other field and the passive flag are taken from the dialog on OK.
        if (null != dlg.getPassword())
        {
            m_FTP_ProxyPassword = dlg.getPassword();
        }
        m_FTP_Location = dlg.getFTPLocation();
        
        
        m_PassiveFTP = dlg.isPassiveFTPSelected();
    

    }
    

    /**
     * Builds the download tab: a bordered block with the site, FTP user, URL prefix and use-token
     * rows, then the revert button, a separator, and a titled protocol group. Listeners are
     * attached here, so calling it again would register them twice and each click would be handled
     * twice; init calls it once.
     */
    public JPanel getFTPPanel()
    {
        JPanel retval = new JPanel(new GridBagLayout());
        siteLocation.setColumns(32);
        changeButton.addActionListener(this);
        JSeparator sep = new JSeparator();
        sep.setMinimumSize(new Dimension(100, 2));
        sep.setPreferredSize(new Dimension(100, 2));

        // Box(0) is a horizontal box, because 0 is the X_AXIS value of BoxLayout.
        Box par = new Box(0);
        par.add( userNameLabel );
        par.add( Box.createHorizontalStrut(10) );
        userNameValue.setEditable(false);
        par.add( userNameValue );
        par.add(Box.createHorizontalStrut(20));
        par.add( changeButton);
        
        Box par_URLPrefix = new Box(0);
        par_URLPrefix.add( urlPrefixLabel );
        par_URLPrefix.add( Box.createHorizontalStrut(10) );
        par_URLPrefix.add( urlPrefixValue);
        
        //siteLabelPanel is for Software download site 
        Box siteLabelPanel = new Box(0);
        siteLabelPanel.add(siteLabel); 
        siteLabelPanel.add(Box.createHorizontalStrut(10));
        siteLabelPanel.add(siteLocation); 
        // Use-token and URL prefix start disabled; the protocol radio handler enables use-token,
        // and setComponentValues and the radio handler enable the URL prefix.
        useToken_ChkBox.setEnabled(false);
        useToken_ChkBox.addActionListener(this);
        urlPrefixValue.setEnabled(false);
        JPanel topPanel = new JPanel (new GridBagLayout());
        topPanel.setBorder(new TitledBorder(""));
        //Adding the Software download site row
        Utils.addRowLeftAlign(topPanel, null, siteLabelPanel, GridBagConstraints.NORTHWEST , true, 0, 10);
        
        //Adding the FTP user info row
        Utils.addRowLeftAlign(topPanel, null, par, GridBagConstraints.NORTHWEST , true, 10, 0);
        
        //Adding the URL Prefix row
        Utils.addRowLeftAlign(topPanel, null, par_URLPrefix, GridBagConstraints.NORTHWEST , true, 10, 0);
        //Adding the USE Token row
        Utils.addRowLeftAlign(topPanel, null, useToken_ChkBox, GridBagConstraints.NORTHWEST , true, 0, 10);
        Box horix = new Box(0);
        horix.add(m_useHTTPProxy);
        horix.add(Box.createHorizontalStrut(125));
        horix.add(m_button_ConfigureHTTPProxy);
        
        // The FTP proxy button is pinned to the HTTP proxy button's preferred size so the two
        // match.
        m_button_ConfigureFTPProxy.setMinimumSize(new Dimension(m_button_ConfigureHTTPProxy.getPreferredSize()));
        m_button_ConfigureFTPProxy.setMaximumSize(new Dimension(m_button_ConfigureHTTPProxy.getPreferredSize()));
        
        Utils.addRowLeftAlign(retval, null, topPanel, GridBagConstraints.NORTHWEST , true, 0, 10);

        Utils.addRowLeftAlign(retval, null, revertFactoryButton, GridBagConstraints.NORTHWEST , false, 0 ,10);
        
        Utils.addRowLeftAlign(retval, null, sep, GridBagConstraints.NORTHWEST , true, 0, 10);
        
        // Grouped so only one protocol can be selected. They use item listeners, so
        // itemStateChanged also runs when setComponentValues selects a radio from code, not only
        // on user clicks.
        m_protocolButtonGroup.add(m_protocolHttp);
        m_protocolButtonGroup.add(m_protocolHttps);
        m_protocolHttp.addItemListener(this);
        m_protocolHttps.addItemListener(this);

        m_use_PassiveFTP.addActionListener(this);
        if (userInfo_ForHttp_Https != null)
        {
            // Style 1 is Font.BOLD.
            userInfo_ForHttp_Https.setFont(new Font("Dialog", 1, 12));
            if (m_protocolHttp != null && m_protocolHttps != null)
            {
                // At build time neither radio is selected yet, so the hint starts hidden;
                // itemStateChanged shows it once a protocol is chosen.
                if (m_protocolHttp.isSelected() == false && m_protocolHttps.isSelected() == false)
                    userInfo_ForHttp_Https.setVisible(false);
            }
        }
        JPanel p=new JPanel(new GridBagLayout());
        LayoutUtils.addRow(p, new JComponent[]{m_protocolHttp}, 15, true, 0);
        LayoutUtils.addRow(p, new JComponent[]{m_protocolHttps}, 15, true, 0);
        LayoutUtils.addRow(p, new JComponent[]{userInfo_ForHttp_Https}, 15, true, 0);
       
        p.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Software_Download_Protocol.getI18n()));
        LayoutUtils.addRow(retval, p);
        
        LayoutUtils.fillRemaining(retval);
        // Direct connection is preselected in its own group, so both proxy configure buttons start
        // disabled; enableDisableProxySettings later enables the HTTP one when the HTTP-proxy
        // option is selected.
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_useDirectConnection);
        m_useDirectConnection.setSelected(true);
        m_button_ConfigureHTTPProxy.setEnabled(false);
        m_button_ConfigureFTPProxy.setEnabled(false);
        
        m_useDirectConnection.addActionListener(this);

        m_useHTTPProxy.addActionListener(this);
        
   
        m_button_ConfigureHTTPProxy.addActionListener(this);
        m_button_ConfigureFTPProxy.addActionListener(this);
        
        revertFactoryButton.addActionListener(this);

        return retval;
    }

   

    /**
     * Copies m_configData into the widgets; update() calls it when a type 8 message arrives under
     * subtype 7159. For example, with protocol "HTTP" the site field shows the HTTP site, the user
     * name is cleared, use-token follows the data, and the HTTP radio gets selected.
     */
    public void setComponentValues()
    {
        // One-shot skip after a revert: the flag is cleared, so the next load fills the widgets
        // normally.
        if(m_RevertFactorySettings)
        {
            m_RevertFactorySettings = false;
            return;
        }           
            
        String patchDownloadProtocol = m_configData.getPatchDownloadProtocol(); 
        m_PatchDownloadProtocol = patchDownloadProtocol;
         
        // Calling equals on the constant means a null protocol takes the else branch instead of
        // throwing.
        if (Ftp.equals(patchDownloadProtocol))
        {
            siteLocation.setText(m_configData.getFtpSiteLocation());
            userName = m_configData.getFtpUserName();
            password = m_configData.getFtpPassword();
            userNameValue.setText( userName );
            
            urlPrefixValue.setEnabled(true);
        }
        else  
        {
            siteLocation.setText(m_configData.getHttpSite());
            useToken_ChkBox.setSelected(m_configData.isUseToken());
            userName = "";
            userNameValue.setText( userName );
            urlPrefixValue.setEnabled(true);

   
        }
        m_proxyServer = m_configData.getHttpProxyServer();
        m_proxyPort = m_configData.getHttpProxyPort();
        m_proxyUsername = m_configData.getHttpProxyUsername();
        m_unixPatchDirectoryLocation.setText(m_configData.getUnixPatchLocationDirectory());
        
        
        // Cache status, timestamps and space figures must reach the location panel before
        // enableDisableCacheDetails, which decides from them what to enable.
        m_patchLocationPanel.setcsCacheStatus(m_configData.getCsCacheStatus());
        m_patchLocationPanel.setcsCacheStatusForPackage(m_configData.getCsCacheStatusForPackage());
        m_patchLocationPanel.setcstimeStampForPackage(m_configData.getCsTimeStamp());
        m_patchLocationPanel.setcsUnixTimeStampForPackage(m_configData.getCsUnixTimeStamp());
        m_patchLocationPanel.setUsedSpace(m_configData.getUsedSpace());
        m_patchLocationPanel.setRequiredSpace(m_configData.getRequiredSpace());
        m_patchLocationPanel.setFree_space_on_disk(m_configData.getFreeSpaceOnDisk());
        m_patchLocationPanel.enableDisableCacheDetails();
        m_unixUserName.setText(m_configData.getUnixUserName());
        telnerex.cte.net.IdNameItem clientItem = m_configData.getUnixClientId();
        // The server's client is selected only when its id is positive. Otherwise the first entry
        // is selected, and an empty list keeps no selection.
        if( clientItem != null && clientItem.getId() > 0)
        {
            m_unixClientList.getModel().setSelectedItem(m_configData.getUnixClientId());
        }
        else if( m_unixClientList.getModel().getSize() > 0)
        {
            m_unixClientList.setSelectedIndex(0);
        }
        if( m_configData.isUnixDownloadEnabled())
        {
            // doClick rather than setSelected, so the box's action listeners run as if the user
            // had clicked. doClick toggles, so it turns the box on only if it was off before.
            m_unixDirectoryDetailsChkBk.doClick();
        }
        m_patchLocationPanel.setUserInfo(m_configData.getPatchDirectoryUserName(), m_configData.getPatchDirectoryPassword());
        m_patchLocationPanel.setOutputLocation(m_configData.getPatchLocationDirectory());
        
        String cachePath = m_configData.getPatchLocationDirectory();
        // The Java literal "\\\\" is two backslash characters, the start of a UNC path. For a
        // non-UNC cache path, the test button's visibility follows Utilities.isUncCacheAllowed();
        // a UNC path leaves it as it was.
        if(cachePath!=null && !cachePath.startsWith("\\\\")){
        	softwareCacheButtonPanel.getTestCacheButton().setVisible(Utilities.isUncCacheAllowed());
        }
        
        // With no Unix clients available, the whole Unix section is unchecked and disabled, so
        // makeMin skips its Unix checks.
        if(m_unixClientList.getModel().getSize() ==0)
        {
            m_unixDirectoryDetailsChkBk.setSelected(false);
            m_unixDirectoryDetailsChkBk.setEnabled(false);
            m_unixClientList.setEnabled(false);
            m_unixPatchDirectoryLocation.setEnabled(false);
            m_unixLocationBrowseButton.setEnabled(false);
            m_unixUserName.setEnabled(false);
            m_unixClientLabel.setEnabled(false);
            m_unixUserLabel.setEnabled(false);
            m_unixPatchDirectoryLabel.setEnabled(false);
        }
    
        m_FTP_ProxyServer= m_configData.getFtpProxyServer();
        m_FTP_ProxyPort= m_configData.getFtpProxyPort();
        m_FTP_ProxyUsername = m_configData.getFtpProxyUserName();
        m_FTP_ProxyPassword = m_configData.getFtpProxyUserpassword();
        m_FTP_Location = m_configData.getFtpLocation();
        
        int operationType = m_configData.getOperationType();
        
        
        // For example, 0x8 or 0x18 turns passive FTP on, while 0x1 turns it off; the check box is
        // kept in step.
        m_PassiveFTP = (operationType & FTP_USE_PASSIVE_FTP_ITEM) != 0 ? true : false;
        m_use_PassiveFTP.setSelected((operationType & FTP_USE_PASSIVE_FTP_ITEM) != 0 ? true : false);

        // A missing or empty protocol selects the HTTPS radio, while m_PatchDownloadProtocol still
        // holds the raw value set above. Selecting a radio fires itemStateChanged, which
        // overwrites that field too if the selection actually changes.
        if (patchDownloadProtocol == null || patchDownloadProtocol.length() == 0)
        {
            patchDownloadProtocol = Https;
        }
        if(patchDownloadProtocol.equals(Http))
        {
            m_protocolHttp.setSelected(true);
        }
        else if(patchDownloadProtocol.equals(Https))
        {
            m_protocolHttps.setSelected(true);
        }
        
        
    }

    /**
     * Builds the download panel first, then the cache panel made of the location panel and the
     * cache buttons. Both are stored in fields and returned by the two getters.
     */
    public void init()
    {
        setLayout(new GridBagLayout());
        downloadPanel = getFTPPanel();
        CommServeCache = new JPanel(new GridBagLayout());
        m_patchLocationPanel = new BrowseLocationPanel(context, m_dialog);
        m_patchLocationPanel.setBrowseTitle(StringBank.BROWSE.getI18n());
        m_patchLocationPanel.setOutputLabelName(CommcellStringBank.Cache_Directory7.getI18n());
        m_patchLocationPanel.setHelpIdForAcctDialog("english-en-us-main-nt-NO_TOCHEADINGS.txt-ChangeUserAccount");
        GridbagHelper.addPanel(CommServeCache, m_patchLocationPanel);
        // The anonymous subclass prepares the UpdateAgentInfo from the location panel before test
        // or delete clicks reach super.actionPerformed.
        softwareCacheButtonPanel = new SoftwareCacheButtonPanel(context, InvokedFrom.COMMCELL, m_dialog)
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                if (ev.getSource() == getTestCacheButton())
                {
                    // The test request carries the cache path and account. The password is sent as
                    // bytes only when it is non-empty, so an empty password becomes null.
                    UpdateAgentInfo info = new UpdateAgentInfo();
                    info.setUaCachePath(PatchConfigPanel.this.m_patchLocationPanel.getOutputLocation());
                    UserPassword userPassword = new UserPassword();
                    userPassword.setUserName(PatchConfigPanel.this.m_patchLocationPanel.getUserName());
                    if (PatchConfigPanel.this.m_patchLocationPanel.getUserPassword() != null)
                    {
                        // getBytes uses the platform default charset.
                        userPassword.setPassword(PatchConfigPanel.this.m_patchLocationPanel.getUserPassword().length() != 0
                                ? PatchConfigPanel.this.m_patchLocationPanel.getUserPassword().getBytes() : null);
                    }
                    info.setUaImpersonate(userPassword);
                    // The info is handed over before the path checks, so the checks below can
                    // still stop the test after it is set.
                    setSoftwareCacheInfo(info);
                    // Testing the cache only applies to network (UNC) paths
                    if (PatchConfigPanel.this.m_patchLocationPanel.getOutputLocation() != null
                            && !PatchConfigPanel.this.m_patchLocationPanel.getOutputLocation().startsWith("\\\\"))
                    {
                        Utilities.showErrorMessage(this, ComponentsStringBank.Only_applicable_to_network_path.getI18n());
                        return;
                    }
                    // A UNC path without a user name stops with an error and opens the account
                    // dialog instead of running the test.
                    if (PatchConfigPanel.this.m_patchLocationPanel.getOutputLocation().startsWith("\\\\")
                            && PatchConfigPanel.this.m_patchLocationPanel.getUserName() == null)
                    {
                        Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name_and_Password.getI18n());
                        PatchConfigPanel.this.m_patchLocationPanel.changeNTUserAction();
                        return;
                    }
                }
                if (ev.getSource() == getDeleteCacheButton())
                {
                    new UpdateAgentInfo();
                    // For delete, the agent info comes from the location panel and is tagged with
                    // the appliance type that update() stored from item 7185.
                    UpdateAgentInfo updateAgentInfo = PatchConfigPanel.this.m_patchLocationPanel.getUpdateAgentInfo();
                    updateAgentInfo.setApplianceType(PatchConfigPanel.this.m_configData.getCVApplianceType());
                    setSoftwareCacheInfo(updateAgentInfo);
                }
                // Both special cases that pass their checks, and every other button, end here for
                // the actual operation.
                super.actionPerformed(ev);
            }
        };
        GridbagHelper.addPanel(CommServeCache, softwareCacheButtonPanel);
        LayoutUtils.fillRemaining(CommServeCache);
    }


    /**
     * The passive-FTP box is usable only with direct connection, and the HTTP proxy button only
     * when the HTTP-proxy option is selected.
     */
    private void enableDisableProxySettings()
    {
        m_use_PassiveFTP.setEnabled(m_useDirectConnection.isSelected());
        m_button_ConfigureHTTPProxy.setEnabled(m_useHTTPProxy.isSelected());

    }

    public JPanel getDownLoadPanel()
    {
        return downloadPanel;
    }

    public JPanel getCommserveCachePanel()
    {
        return CommServeCache;
    }

    /**
     * Checks input before saving and returns false at the first failure; true means every check
     * passed. Order: the site is non-empty, the location panel path is valid, the cache directory
     * is non-empty, the Unix fields are complete when the Unix box is checked, then the location
     * panel's own input check.
     */
    public boolean makeMin()
    {
        boolean returnValue = true;
        
        if (siteLocation.getText() != null && siteLocation.getText().length() != 0)
        {           
            if (!m_patchLocationPanel.validatePath())
            {
                return false;
            }
            if (m_patchLocationPanel.getOutputLocation() != null && m_patchLocationPanel.getOutputLocation().length() != 0)
            {
             
                // Unix details are checked only when the box is ticked, since getPatchConfigData
                // sends nulls for them otherwise.
                if ( m_unixDirectoryDetailsChkBk.isSelected())
                {
                    if(m_unixPatchDirectoryLocation.getText()==null || m_unixPatchDirectoryLocation.getText().length()==0)
                    {
                        Utilities.showErrorMessage(this,CommcellStringBank.components_PatchConfigPanel_key19.getI18n());
                        return false;
                    }
                    
                    if (m_unixClientList.getModel().getSelectedItem() == null)
                    {
                        Utilities.showErrorMessage(this, CommcellStringBank.You_need_to_select_the_Unix_client_computer6.getI18n());
                        return false;
                    }
                    if (m_unixUserName.getText() == null || m_unixUserName.getText().length() == 0)
                    {
                        Utilities.showErrorMessage(this, CommcellStringBank.You_need_to_select_the_user6.getI18n());
                        return false;
                    }
                    // A null path from the field fails here without a message from this method.
                    if( m_unixPatchDirectoryLocation.getPath() == null)
                    {
                        return false;
                    }
    
                } 
                if( !m_patchLocationPanel.isUserInputValid())
                {
                    return false;   
                }
               
            }
            else
            {
                // A site is given but the cache directory is empty.
                Utilities.showErrorMessage(this, CommcellStringBank.components_PatchConfigPanel_key15.getI18n());
                return false;
            }
        }
        else
        {
            // The site field is empty, so nothing else is checked.
            Utilities.showErrorMessage(this, CommcellStringBank.components_PatchConfigPanel_key14.getI18n());
            return false;
        }
        return returnValue;
    }
    
    public void setFullBusyCursor()
    {
        // The busy cursor is shown only when the direct parent is a PDialog; any other parent, or
        // none, does nothing.
        Container parent = this.getParent();
        if( parent != null && parent instanceof PDialog)
        {
            ((PDialog)parent).setFullBusyCursor();
        }
    }
    
    public void resetFullBusyCursor()
    {
        // Counterpart of setFullBusyCursor, with the same parent rule.
        Container parent = this.getParent();
        if( parent != null && parent instanceof PDialog)
        {
            ((PDialog)parent).resetFullBusyCursor();
        }
    }
    
    /**
     * Builds a new UpdateConfig instead of editing m_configData. It mixes widget values for the
     * active protocol with stored values for the other one: under HTTPS the HTTP site and
     * use-token come from the widgets, while the FTP site, user and password are copied unchanged;
     * under FTP it is the other way round. The URL prefix comes from the field in both cases.
     */
    public UpdateConfig getPatchConfigData()
    {
        UpdateConfig returnValue = new UpdateConfig(getContext());
        
        returnValue.setPatchDownloadProtocol(m_PatchDownloadProtocol);
        
        if (m_PatchDownloadProtocol.equals(Ftp))
        {
            returnValue.setFtpSiteLocation(siteLocation.getText());
            // A null FTP user name is sent as the empty string, while the password goes as it is.
            returnValue.setFtpUserName(userName==null ? UTF8String.emptyString:userName);
            returnValue.setFtpPassword(password);
            
            returnValue.setHttpSite(m_configData.getHttpSite());
            
            returnValue.setUseToken(m_configData.isUseToken());
            returnValue.setUrlPrefix(urlPrefixValue.getText());
        }
        else
        {
            returnValue.setHttpSite(siteLocation.getText());
            returnValue.setUseToken(useToken_ChkBox.isSelected());
            
            returnValue.setFtpSiteLocation(m_configData.getFtpSiteLocation());
            returnValue.setFtpUserName(m_configData.getFtpUserName());
            returnValue.setFtpPassword(m_configData.getFtpPassword());
            returnValue.setUrlPrefix(urlPrefixValue.getText());
            
        }
        
        // A null location leaves the directory unset in the result.
        String path = m_patchLocationPanel.getOutputLocation();
        if( path != null)
        {
            returnValue.setPatchLocationDirectory( path );
        }
        
        // These locals shadow the FTP credential fields; from here on, userName and password mean
        // the cache directory account.
        String userName = m_patchLocationPanel.getUserName();
        String password = m_patchLocationPanel.getUserPassword();
        
        // The directory account name is kept only for a UNC path. For a path not starting with two
        // backslashes, or a null name, an empty string is sent instead, while the password is
        // passed on in every case.
        if( userName== null || ( path != null && !path.startsWith("\\\\")))
        {
            userName = UTF8String.emptyString;
        }
        
        if( password == null )
        {
            password = null;
        }
        returnValue.setPatchDirectoryUserName(userName);
        returnValue.setPatchDirectoryPassword(password);
        
        // A null proxy user becomes the empty string, and the field itself is changed, so later
        // calls also see the empty string.
        if( m_proxyUsername== null)
        {
            m_proxyUsername = UTF8String.emptyString;
        }
        returnValue.setHttpProxyServer(m_proxyServer);
        returnValue.setHttpProxyPort(m_proxyPort);
        returnValue.setHttpProxyUsername(m_proxyUsername);
        returnValue.setHttpProxyPassword(m_proxyPassword);
        

        // The Unix path, user and client are sent only when the box is checked; otherwise they are
        // null and the enabled flag is false.
        boolean selected = m_unixDirectoryDetailsChkBk.isSelected();
        returnValue.setUnixDownloadEnabled(selected);
        returnValue.setUnixPatchLocationDirectory(selected?m_unixPatchDirectoryLocation.getText(): null);
        returnValue.setUnixUserName(selected?m_unixUserName.getText(): null);
        returnValue.setUnixClientId(selected? (IdNameItem)m_unixClientList.getModel().getSelectedItem(): null);
        // Only the passive bit is rebuilt and all other bits are cleared; for example, a server
        // value of 0x18 with passive on goes back as 0x8.
        int operationType = 0;
        if(m_PassiveFTP)
        {
            operationType |=FTP_USE_PASSIVE_FTP_ITEM;
        }
        returnValue.setOperationType(operationType);
        
        // Same normalisation as the HTTP proxy user: null becomes the empty string, both in the
        // result and in the field.
        if( m_FTP_ProxyUsername == null)
        {
            m_FTP_ProxyUsername = UTF8String.emptyString;
        }
        returnValue.setFTPproxyServer(m_FTP_ProxyServer);
        returnValue.setFtpProxyPort(m_FTP_ProxyPort);
        returnValue.setFtpProxyUserName(m_FTP_ProxyUsername);
        returnValue.setFtpProxyUserpassword(m_FTP_ProxyPassword);
        returnValue.setFtpLocation(m_FTP_Location);

        return returnValue;
    }

    /**
     * Writes a non-null object's text into the Unix directory field; null leaves the field
     * unchanged.
     */
    public void setSrcPath(Object obj)
    {
        if (null != obj)
        {
            m_unixPatchDirectoryLocation.setText(obj.toString());
        }
    }

    

    /**
     * Receives server messages as GUIMessageIterator objects. Under subtype 1024, type 9 items
     * carry the response of an operation. Under subtype 7159, type 9 items fill m_configData, and
     * type 8 resets progress and the status message, pushes the data into the widgets, and clears
     * the busy cursor. Any exception while reading items ends that message's loop without a
     * message to the user. After every call, whatever the subtype, the collected XML is decoded.
     */
    public synchronized void update(Observable ob, Object obj)
    {
        GUIMessageIterator msg = (GUIMessageIterator) obj;
        int flags = msg.getSubType();
        if (flags == 1024)
        {
            switch (msg.getType())
            {
                case 8:
                    RuntimeContext.instance();
                    // Progress goes back to zero and the cursor is reset, without touching the
                    // widgets.
                    RuntimeContext.setProgress(0);
                    resetFullBusyCursor();
                    break;

                case 9:
                    try
                    {
                        // Items are read in sequence. Every branch must consume its item's
                        // payload, and unknown items are discarded so the next item is read from
                        // the right place.
                        while (msg.next())
                        {
                            int type = msg.getItemType();
                            int size = msg.getItemSize();
                            Logger.instance().println("Item Type = " + type + " Size = " + size);
                            switch (type)
                            {
                                case 2051:
                                    IdNameItem reply = msg.getIdNameItem();
                                    Logger.instance().println("RESPONSE_ITEM Id = " + reply.getId() + " Name = " + reply.getName());
                                    resetFullBusyCursor();
                                    // A reply id of 0 shows its name text as an error; any other
                                    // id only logs.
                                    if (reply.getId() == 0)
                                    {
                                        Utilities.showErrorMessage(reply.getName());
                                    }
                                    break;

                                default:
                                    Logger.instance().println("Unrecognized item = " + type);
                                    msg.discard();
                                    break;

                            }
                        }
                    } catch (Exception e)
                    {
                        // break leaves the switch, so the items after the one that failed are
                        // skipped.
                        break;
                    }
                    break;
                
            }
        }
        else if (flags == 7159)
        {

            switch (msg.getType())
            {
                case 8:
                    RuntimeContext.instance();
                    RuntimeContext.setProgress(0);
                    RuntimeContext.resetStatusMessage();
                    // Widgets are filled only here, after all items of the reply have been stored,
                    // and the busy cursor is cleared after that.
                    setComponentValues();
                    resetFullBusyCursor();
                    break;

                case 9:
                    try
                    {

                        // Each recognised item type sets one field of m_configData; nothing on
                        // screen changes until the type 8 message arrives.
                        while (msg.next())
                        {
                            int type = msg.getItemType();
                            int size = msg.getItemSize();
                            Logger.instance().println("Item Type = " + type + " Size = " + size);
                            if (type == 7161)
                            {
                                String location = msg.getUTFString();
                                Logger.instance().println("FTP_SITE_LOCATION_ITEM = " + location);
                                m_configData.setFtpSiteLocation(location);
                            }
                            else if (type == 7162)
                            {
                                // Credentials are read with the decrypting reader, and password
                                // items are logged without their value.
                                String userName = msg.getDecryptedUTFString();
                                Logger.instance().println("FTP_SITE_USER_NAME_ITEM = " + userName);
                                m_configData.setFtpUserName(userName);
                            }
                            else if (type == 7163)
                            {
                                String password = msg.getDecryptedUTFString();
                                Logger.instance().println("Received FTP_SITE_PASSWORD_ITEM item but not displaying.");
                                m_configData.setFtpPassword(password);
                            }
                            else if (type == 9115)
                            {
                                int useHTTPProxy = msg.readInt();
                                Logger.instance().println("FTP_USE_HTTPPROXY_ITEM = " + useHTTPProxy);
                                // Any positive value means true; zero or a negative value means
                                // false.
                                m_configData.setUseHttpProxy(useHTTPProxy > 0 ? true : false);
                            }
                            else if (type == 9116)
                            {
                                // The server name and port arrive as one id-name item: the name is
                                // the host and the id is the port.
                                IdNameItem proxyServer = msg.getIdNameItem();
                                Logger.instance().println("FTP_HTTPPROXY_PORT_AND_SERVER_ITEM = " + proxyServer.getName() + ":" + proxyServer.getId());
                                m_configData.setHttpProxyServer(proxyServer.getName());
                                m_configData.setHttpProxyPort(proxyServer.getId());
                            }
                            else if (type == 9117)
                            {
                                String userName = msg.getUTFString();
                                Logger.instance().println("FTP_HTTPPROXY_USERNAME_ITEM = " + userName);
                                m_configData.setHttpProxyUsername(userName);
                            }
                            else if (type == 9272)
                            {
                                // Same packing for the FTP proxy: the name is the host and the id
                                // is the port.
                                IdNameItem proxyServer = msg.getIdNameItem();
                                Logger.instance().println("FTP_FTPPROXY_PORT_AND_SERVER_ITEM = " + proxyServer.getName() + ":" + proxyServer.getId());
                                m_configData.setFTPproxyServer(proxyServer.getName());
                                m_configData.setFtpProxyPort(proxyServer.getId());
                            }
                            else if (type == 9273)
                            {
                                String userName = msg.getUTFString();
                                Logger.instance().println("FTP_FTPPROXY_USERNAME_ITEM = " + userName);
                                m_configData.setFtpProxyUserName(userName);
                            }
                            else if (type == 9275)
                            {
                                String location = msg.getUTFString();
                                Logger.instance().println("FTP_FTPPROXY_USERNAME_ITEM = " + location);
                                m_configData.setFtpLocation(location);
                            }
                            else if (type == 9271)
                            {
                                int operationType = msg.readInt();
                                Logger.instance().println("PATCH_OPERATION_TYPE = " + operationType);
                                // Stored as it is; setComponentValues later reads only its 0x8
                                // bit.
                                m_configData.setOperationType(operationType);
                            }
                            else if (type == 7185)
                            {
                                int applianceType = msg.readInt();
                                Logger.instance().println("CS_CACHE_APPLIANCE_TYPE = " + applianceType);
                                // getPatchConfigData does not send this; the delete-cache handler
                                // attaches it to its request.
                                m_configData.setCVApplianceType(applianceType);
                            }
                            else if (type == 9274)
                            {
                                String password = msg.getDecryptedUTFString();
                                Logger.instance().println("Received FTP_FTPPROXY_PASSWORD_ITEM item but not displaying.");
                                m_configData.setFtpProxyUserpassword(password);
                            }
                            else if (type == 7163)
                            {
                                String password = msg.getDecryptedUTFString();
                                Logger.instance().println("Received FTP_SITE_PASSWORD_ITEM item but not displaying.");
                                m_configData.setFtpPassword(password);
                            }
                            else if (type == 7164)
                            {
                                String location = msg.getUTFString();
                                Logger.instance().println("STORE_PATCH_LOCATION_ITEM = " + location);
                                m_configData.setPatchLocationDirectory(location);
                            }
                            
                            else if (type == 7195)
                            {
                                // The byte counts for used, required and free space are read as
                                // 64-bit values, unlike the 32-bit status and timestamp items.
                                long location = msg.readLong();
                                Logger.instance().println("PATCH_CACHE_CURRENT_SPACE_ITEM = " + location);
                                m_configData.setUsedSpace(location);
                             }
                            else if( type == 11900)
                            {
                                int value = msg.readInt();
                                m_configData.setCsCacheStatusForPackage(value);
                            }
                            else if( type == 11901)
                            {
                                int value = msg.readInt();
                                Logger.instance().println("FTP_CS_CACHE_WINDOWS_TIMESTAMP = " + value);
                                m_configData.setCsTimeStamp(value);
                            }
                            else if( type == 11904)
                            {
                                int value = msg.readInt();
                                Logger.instance().println("FTP_CS_CACHE_UNIX_TIMESTAMP = " + value);
                                m_configData.setCsUnixTimeStamp(value);
                            }
                            
                            else if (type == 7196)
                            {
                                long location = msg.readLong();
                                Logger.instance().println("PATCH_CACHE_EXPECTED_SPACE_ITEM = " + location);
                                m_configData.setRequiredSpace(location);
                             }
                            else if (type == 7197)
                            {
                                long location = msg.readLong();
                                Logger.instance().println("PATCH_CACHE_EXPECTED_SPACE_ITEM = " + location);
                                m_configData.setFreeSpaceOnDisk(location);
                             }
                            
                            else if (type == 7165)
                            {
                                String location = msg.getDecryptedUTFString();
                                Logger.instance().println("STORE_PATCH_USER_NAME_ITEM = " + location);
                                m_configData.setPatchDirectoryUserName(location);
                            }
                            else if (type == 7166)
                            {
                                String location = msg.getDecryptedUTFString();
                                Logger.instance().println("Received STORE_PATCH_PASSWORD_ITEM item but not displaying.");
                                m_configData.setPatchDirectoryPassword(location);
                            }
                            else if (type == 7167)
                            {
                                String location = msg.getUTFString();
                                Logger.instance().println("UNIX_PATCH_LOCATION_ITEM = " + location);
                                m_configData.setUnixPatchLocationDirectory(location);
                            }
                            else if (type == 7168)
                            {
                                // value is read but not used
                                msg.readInt();
                            }
                            else if (type == 7169)
                            {
                                String userName = msg.getDecryptedUTFString();
                                Object[] logMsg = { "UNIX_PATCH_USER_NAME_ITEM = ", userName };
                                Logger.instance().println(logMsg);
                                m_configData.setUnixUserName(userName);
                            }
                            else if (type == 2009)
                            {
                                // The id-name item identifies the Unix client, and
                                // setComponentValues selects it in the combo if its id is
                                // positive.
                                IdNameItem client = msg.getIdNameItem();
                                Logger.instance().println("CLIENT_ITEM id = " + client.getId() + " Name = " + client.getName());
                                m_configData.setUnixClientId(client);
                            }
                            else if (type == 7179)
                            {
                                int value = msg.readInt();
                                // The flag value is logged in hexadecimal.
                                Object logMsg[] = new Object[] { "AUTO_PATCH_FLAG_ITEM = ", Integer.toHexString(value) };
                                Logger.instance().println(logMsg);
                                m_configData.setPatchFlag(value);
                            }
                            else if( type == 9366)
                            {
                                int value = msg.readInt();
                                Logger.instance().println("FTP_CS_CACHE_STATUS = " + value);
                                m_configData.setCsCacheStatus(value);
                            }
                            else if( type == 9002)
                            {
                                // update agent info arrives as XML, possibly split over several items
                                String str = msg.getUTFString();
                                // Appended without a separator; the combined text is decoded at
                                // the end of this call.
                                UpdateAgentInfoXML += str;
                            }
                            else if(type == 15116)
                            {
                                String ptocol = msg.getUTFString();
                                Logger.instance().println("DOWNLOAD_PROTOCOL = " + ptocol);
                                m_configData.setPatchDownloadProtocol(ptocol);
                            }
                            else if (type == 7965)
                            {
                                String location = msg.getUTFString();
                                Logger.instance().println("HTTP_SITE_LOCATION_ITEM = " + location);
                                m_configData.setHttpSite(location);
                            }
                            else if(type == 9758)
                            {
                            	
                                String useToken = msg.getUTFString();
                                Logger.instance().println("PATCH_HTTP_USE_TOKEN = " + useToken);
                                // Only the exact string "true" enables the token; any other text,
                                // including "TRUE", disables it.
                                if(useToken.equals("true"))
                                {
                                    m_configData.setUseToken(true);
                                }
                                else
                                {
                                    m_configData.setUseToken(false);
                                }
                            }
                            else if(type == 9759)
                            {
                                String urlPrefix = msg.getUTFString();
                                Logger.instance().println("PATCH_CONFIG_URL_PREFIX = " + urlPrefix);
                                m_configData.setUrlPrefix(urlPrefix);
                            }

                        }

                    } catch (Exception e)
                    {
                        break;
                    }
                    break;



            }
        }
        
        try
        {
            // Runs after every message, including subtype 1024 and messages sent while parts of
            // the XML are still arriving. A failed decode, such as of a partial document, is only
            // logged.
            m_patchLocationPanel.setUpdateAgentInfo( (UpdateAgentInfo) XMLDecoder.decode(UpdateAgentInfoXML));
            Object[] status = {"Update_Agent_Info = " + UpdateAgentInfoXML};
            Logger.instance().println(status);
        } catch (Exception exception)
        {
            Object[] status1 = {"Getting " + exception.toString() + " while reading XML_ITEM for UpdateAgentInfo"};
            Logger.instance().println(status1);
        }
    }

    /**
     * Writes factory values for site, URL prefix and use-token only; other fields keep their
     * values. The caller's m_RevertFactorySettings flag keeps the next load from replacing them.
     */
    public void setDefaultComponentValues()
    {
        siteLocation.setText(DefaultSite);
        
        urlPrefixValue.setText(DefaultUrlPrefix);
        useToken_ChkBox.setSelected(true);
    }
 

	/**
	 * Returns the context given to the constructor; it is used for UpdateConfig, the dialogs and
	 * the runtime-context lookups.
	 */
	@Override
	public IContext getContext() {
		return context;
	}

	/**
	 * Does not check whether the event is a select or a deselect, so it runs on both. For HTTP or
	 * HTTPS it clears and disables passive FTP, stores the protocol, loads the HTTP site, clears
	 * the user name and disables its change button, and loads use-token and URL prefix from
	 * m_configData. Any text typed into the site field is replaced when the protocol changes.
	 */
	@Override
	public void itemStateChanged(ItemEvent ev)
	{
		if (ev.getSource() == m_protocolHttp)
		{
			m_use_PassiveFTP.setSelected(false);
			m_PassiveFTP = m_use_PassiveFTP.isSelected();
			m_use_PassiveFTP.setEnabled(false);
			m_PatchDownloadProtocol = Http;
			userInfo_ForHttp_Https.setVisible(true);
			siteLocation.setText(m_configData.getHttpSite());
			userName = "";
			userNameValue.setText(userName);
            changeButton.setEnabled(false);
            useToken_ChkBox.setEnabled(true);
            useToken_ChkBox.setSelected(m_configData.isUseToken());
            
            urlPrefixValue.setEnabled(true);
            urlPrefixValue.setText(m_configData.getUrlPrefix());
		}
		else if (ev.getSource() == m_protocolHttps)
		{
			m_use_PassiveFTP.setSelected(false);
			m_PassiveFTP = m_use_PassiveFTP.isSelected();
			m_use_PassiveFTP.setEnabled(false);
			// Same steps as the HTTP branch; only the stored protocol string differs.
			m_PatchDownloadProtocol = Https;
			userInfo_ForHttp_Https.setVisible(true);
			siteLocation.setText(m_configData.getHttpSite());
			userName = "";
			userNameValue.setText(userName);
            changeButton.setEnabled(false);
            useToken_ChkBox.setEnabled(true);
            useToken_ChkBox.setSelected(m_configData.isUseToken());
            
            urlPrefixValue.setEnabled(true);
            urlPrefixValue.setText(m_configData.getUrlPrefix());
		}

	}


}
