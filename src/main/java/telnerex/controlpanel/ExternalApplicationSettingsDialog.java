/*
 * Manages third-party application registrations stored on the server in a two-tab dialog. One tab
 * lists the apps in a table with add, view, edit, renew and delete actions; the other configures
 * the local identity provider entry. The constructor splits the incoming list: the LOCALIDP entry
 * goes to csAsIDPProps, and the rest fill clientAuthApps, which backs the table and is refilled in
 * place by fillDetails after each add or edit. The identity-provider panel is built only when its
 * tab is first selected. On OK the dialog first saves that panel, if it exists and
 * isCsAsIDPPorsModified is set, then sends every listed app as one update.
 */
package telnerex.controlpanel;

import com.jidesoft.popup.JidePopup;

import telnerex.commcell.CommCellAware;
import telnerex.components.CVTabbedPane;
import telnerex.components.StringBank;
import telnerex.controlpanel.SAML.MetadataGenerator;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandMenuButton;
import telnerex.cte.component.ribbon.api.common.icon.EmptyResizableIcon;
import telnerex.cte.component.ribbon.api.common.popup.JCommandPopupMenu;
import telnerex.cte.component.ribbon.internal.utils.ArrowResizableIcon;
import telnerex.cte.component.table.CVColumn;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog;
import telnerex.features.UserCommunicator.UserCommunicatorStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.NameValueMaps;
import telnerex.msgs.App.ThirdPartyAppType;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;

public class ExternalApplicationSettingsDialog extends PropertyDialog implements CommCellAware {
    private IContext context;
    NTable easTable;
    /**
     * Backs the table rows, with LOCALIDP entries excluded; row indexes from
     * getUnsortedSelectedRows are used directly as indexes into this list.
     */
    List<ClientThirdPartyAppProp> clientAuthApps;
    JButton addBt;
    JButton viewBt;
    JButton editBt;
    JButton deleteBt;
    JButton renewBt;
    JButton renewCsIdpBt;
    JButton exportButton;
    private JComboBox redirectURL;
    JSLabel redirectURLLabel = new JSLabel(StringBank.Redirect_URL.getI18n());
    private JTextField WebServiceUrl;
    JSLabel WebServiceUrlLabel = new JSLabel(StringBank.Webservice_URL.getI18n());

    CVTableModel<ClientThirdPartyAppProp> easTableModel;
    /**
     * Holds the add-type menu shown under the Add button; appTypeListener hides it once a type is
     * chosen.
     */
    JidePopup jidePopup = new JidePopup();
    /**
     * The LOCALIDP entry from the server, or null when none was supplied; updateAppList overwrites
     * it whenever it meets one.
     */
    ClientThirdPartyAppProp csAsIDPProps;
    /**
     * True once a LOCALIDP entry is known on the server; it picks ADD or UPDATE on OK and gates
     * the renew and export buttons.
     */
    boolean isCSasIDPConfigured = false;
    /**
     * Starts true and is read only in okButtonActionPerformed, so the identity-provider settings
     * are sent on every OK once the panel exists.
     */
    boolean isCsAsIDPPorsModified = true;
    /**
     * Created by the tab listener in init and null until the identity-provider tab is first
     * opened, which okButtonActionPerformed checks for.
     */
    CsAsIDPPanel csAsIDPPanel;

    public ExternalApplicationSettingsDialog(IContext context, List<ClientThirdPartyAppProp> easList) {
        super(context);
        this.context = context;
        // Must run before init, because the table model is built over the list it returns.
        this.clientAuthApps = updateAppList(easList);
        init();
        pack();
        setSize(getPreferredSize().width, getPreferredSize().height);
        setResizable(true);
        setTitle(ControlpanelStringBank.External_Application_Settings.getI18n());

        // Deferred to the event queue so centering on the main frame happens after construction
        // has finished.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });
    }

    /**
     * Returns a new list holding every entry except LOCALIDP ones. A LOCALIDP entry is stored in
     * csAsIDPProps instead and marks the identity provider as configured. Null input yields an
     * empty list and leaves both fields untouched. With several LOCALIDP entries the last one
     * wins, and the flag is never reset to false here.
     */
    private List<ClientThirdPartyAppProp> updateAppList(List<ClientThirdPartyAppProp> easList) {
        List<ClientThirdPartyAppProp> apps = new ArrayList<>();
        if (easList != null) {
            for (ClientThirdPartyAppProp app : easList)
                if (app.getAppType() == ThirdPartyAppType.LOCALIDP) {
                    this.csAsIDPProps = app;
                    isCSasIDPConfigured = true;
                } else {
                    apps.add(app);
                }
        }
        return apps;
    }

    private void init() {
        contentPane.setLayout(new GridBagLayout());
        JPanel appSettingsPanel = new JPanel(new GridBagLayout());
        LayoutUtils.addRow(appSettingsPanel, new JLabel(ControlpanelStringBank.LOCAL_IDP_MESSAGE.getI18n()));
        List<CVColumn<ClientThirdPartyAppProp>> columns = new ArrayList<CVColumn<ClientThirdPartyAppProp>>();
        // The columns list starts empty; each addColumn below appends a column in display order:
        // type, name, enabled, description.
        easTableModel = new CVTableModel<ClientThirdPartyAppProp>(ClientThirdPartyAppProp.class, columns,
                clientAuthApps);
        easTableModel.addColumn(new CVColumn<ClientThirdPartyAppProp>(
                ControlpanelStringBank.App_Type.getI18n()) {

            @Override
            public Object getDisplayValue(
                    ClientThirdPartyAppProp easProperties) {
                return EnumUtil.getI18n(easProperties.getAppType());
            }

        });
        easTableModel.addColumn(new CVColumn<ClientThirdPartyAppProp>(ControlpanelStringBank.App_Name.getI18n()) {
            @Override
            public Object getDisplayValue(ClientThirdPartyAppProp easProperties) {
                // Multi-commcell entries show their display name; all other types show the plain
                // app name.
                if (easProperties.getAppType() == ThirdPartyAppType.MULTICOMMCELL) {
                    return easProperties.getAppDisplayName();
                } else {
                    return easProperties.getAppName();
                }
            }

        });
        easTableModel.addColumn(new CVColumn<ClientThirdPartyAppProp>(
                ControlpanelStringBank.Is_Enaled.getI18n(), 15, Boolean.class) {

            @Override
            public Object getDisplayValue(ClientThirdPartyAppProp easProperties) {
                return easProperties.getIsEnabled();
            }

            public Class<?> getType() {
                return (Boolean.class);
            }

            @Override
            public void setValue(ClientThirdPartyAppProp rowObject, Object value) {
                rowObject.setIsEnabled((Boolean) value);
                sendRequest(ClientThirdPartyAppOperation.UPDATE);
            }
        });
        easTableModel.addColumn(new CVColumn<ClientThirdPartyAppProp>(StringBank.DESCRIPTION_1.getI18n(), 100,
                String.class) {

            @Override
            public Object getDisplayValue(ClientThirdPartyAppProp easProperties) {
                return easProperties.getAppDescription();
            }
        });
        // Names the enabled column, by its header text, as the editable one so its checkbox can be
        // clicked and setValue above runs.
        easTableModel.addEditingColumn(ControlpanelStringBank.Is_Enaled.getI18n());
        easTable = new NTable(easTableModel);
        easTable.setPreferredSize(new Dimension(580, 500));
        easTable.setSearchBarVisibleButtons(9);
        easTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        easTable.getTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                // Button states are refreshed on every click; a double click then opens the
                // selected row for editing, since editBt is passed as the source.
                enableDisableButtons();
                if (me.getClickCount() == 2) {
                    editViewAction(editBt);
                }
            }
        });

        JPanel addPopupPanel = (JPanel) jidePopup.getContentPane();
        addPopupPanel.setBorder(BorderFactory.createEmptyBorder());
        // The popup's content is the add-type menu; pressing Add shows this menu rather than
        // opening a dialog directly.
        addPopupPanel.add(new AddButtonPopupMenu());

        addBt = new JButton(StringBank.ADD.getI18n());
        addBt.addActionListener(this);

        viewBt = new JButton(StringBank.VIEW_1.getI18n());
        viewBt.addActionListener(this);
        // View, edit, delete and renew start disabled until enableDisableButtons sees a selection.
        viewBt.setEnabled(false);

        editBt = new JButton(StringBank.EDIT.getI18n());
        editBt.addActionListener(this);
        editBt.setEnabled(false);

        deleteBt = new JButton(StringBank.DELETE.getI18n());
        deleteBt.addActionListener(this);
        deleteBt.setEnabled(false);

        renewBt = new JButton(StringBank.Renew.getI18n());
        renewBt.addActionListener(this);
        renewBt.setEnabled(false);

        // Clears the content pane, including anything the base dialog placed there, so that only
        // the tabbed pane and the button row added at the end remain; okButton, cancelButton and
        // helpButton are re-added in their own panel.
        contentPane.removeAll();

        JPanel okCancelPanel = new JPanel();
        okCancelPanel.add(okButton);
        okCancelPanel.add(cancelButton);
        okCancelPanel.add(helpButton);

        // The arrow icon, with the text placed to its left, marks Add as a drop-down.
        addBt.setIcon(new ArrowResizableIcon(9, 5));
        addBt.setVerticalTextPosition(SwingConstants.CENTER);
        addBt.setHorizontalTextPosition(SwingConstants.LEFT);
        LayoutUtils.addRow(appSettingsPanel, new ListWithButtons("", easTable, new JButton[]{addBt, viewBt, editBt, renewBt, deleteBt}));

        CVTabbedPane tabbedPane = new CVTabbedPane();
        tabbedPane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent changeEvent) {
                CVTabbedPane sourceTabbedPane = (CVTabbedPane) changeEvent.getSource();
                int index = sourceTabbedPane.getSelectedIndex();
                // The identity-provider tab is found by its localized title, ignoring case. The
                // first time it is selected, full LOCALIDP properties are fetched and csAsIDPPanel
                // is built inside the placeholder panel. Later selections reuse that panel without
                // a server call.
                if (index >= 0 && sourceTabbedPane.getTitleAt(index)
                        .equalsIgnoreCase(ControlpanelStringBank.LOCAL_IDENTITY_MANAGEMENT
                                .getI18n())) {
                    JPanel panel = (JPanel) sourceTabbedPane.getComponentAt(index);
                    if (csAsIDPPanel == null) {
                        panel.setLayout(new BorderLayout());
                        csAsIDPPanel = new CsAsIDPPanel(getDataFromServer(csAsIDPProps));
                        panel.add(csAsIDPPanel);
                    }
                }
            }
        });
        tabbedPane.add(ControlpanelStringBank.External_Application_Settings.getI18n(),
                appSettingsPanel);

        // Empty placeholder, filled by the change listener above on first selection.
        tabbedPane.add(ControlpanelStringBank.LOCAL_IDENTITY_MANAGEMENT.getI18n(),
                new JPanel());

        LayoutUtils.addRow(contentPane, tabbedPane);
        LayoutUtils.addRow(contentPane, okCancelPanel);
    }

    // fetch the local idp configuration details from server
    private ClientThirdPartyAppProp getDataFromServer(
            ClientThirdPartyAppProp clientIdpAppProps) {
        // With no configured entry, a blank LOCALIDP entry is made locally without a server call.
        // Otherwise the entry is fetched again by key with all properties, and the passed entry is
        // returned unchanged if the server returns null or an empty list.
        if (clientIdpAppProps == null) {
            clientIdpAppProps = new ClientThirdPartyAppProp();
            clientIdpAppProps.setAppType(ThirdPartyAppType.LOCALIDP);
        } else {
            List<ClientThirdPartyAppProp> easList = CPServerInteractionProtocol.getThirdPartyApps(getContext(),
                    clientIdpAppProps.getAppKey(), ListPropertyLevels.AllProperties);
            if (easList != null && !easList.isEmpty())
                clientIdpAppProps = easList.get(0);
        }
        return clientIdpAppProps;
    }

    /*
     * Class for CS as IDP
     */
    class CsAsIDPPanel extends JPanel implements ActionListener {
        /**
         * Shadows the dialog's csAsIDPProps: inside this panel the name means the panel's own
         * working copy, which setModelValue replaces after adds and renewals.
         */
        ClientThirdPartyAppProp csAsIDPProps;
        ExternalApplicationAssociationPanel userSelction;
        JCheckBox csAsIDP;
        JTextArea certificat;

        CsAsIDPPanel(ClientThirdPartyAppProp clientIdpAppProps) {
            this.csAsIDPProps = clientIdpAppProps;
            setLayout(new BorderLayout());
            csAsIDP = new JCheckBox(ControlpanelStringBank.REGISTER_CSASIDP.getI18n());
            csAsIDP.addActionListener(this);
            // The checkbox heads the toggle panel that holds the export button, certificate view,
            // renew button, association tree and URL fields.
            TogglePanel signPanel = new TogglePanel(csAsIDP);

            // exportButton, renewCsIdpBt, redirectURL and WebServiceUrl are dialog fields assigned
            // here, so they stay null until this panel is built.
            exportButton = new JButton(StringBank.EXPORT_1.getI18n());
            exportButton.addActionListener(this);
            LayoutUtils.addRowRightAlign(signPanel, null, exportButton, false);

            certificat = new JTextArea();
            certificat.setWrapStyleWord(true);
            certificat.setLineWrap(true);
            certificat.setEditable(false);
            JScrollPane scrollPn = new JScrollPane(certificat);
            scrollPn.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.CERTIFICATE.getI18n()));
            scrollPn.setPreferredSize(new Dimension(50, 110));
            LayoutUtils.addRow(signPanel, scrollPn);

            List<WebAppType> webTypes = new ArrayList<>();
            webTypes.add(WebAppType.WEBCONSOLE);
            List<WebAppUrlInfo> urlList = CPServerInteractionProtocol.getWebConsoleUrls(getContext(), null, webTypes);
            List<String> urlArr = new ArrayList<>();

            // Only WEBCONSOLE URLs become choices. When the server returns none, a single blank
            // item keeps the combo non-empty; when it returns URLs but none of type WEBCONSOLE,
            // the combo has no items.
            if (urlList != null && !urlList.isEmpty()) {

                for (WebAppUrlInfo url : urlList) {
                    if (url.getWebAppType() == WebAppType.WEBCONSOLE) {
                        urlArr.add(url.getUrl());
                    }
                }

            } else {
                urlArr.add(" ");
            }

            redirectURL = new JComboBox(urlArr.toArray());
            redirectURL.setPreferredSize(new Dimension(400, 23));

            WebServiceUrl = new JTextField();
            WebServiceUrl.setPreferredSize(new Dimension(400, 23));

            JPanel csIdpBtPanel = new JPanel();
            renewCsIdpBt = new JButton(StringBank.Renew.getI18n());
            renewCsIdpBt.addActionListener(this);
            // Renew and export need an entry that exists on the server, so both start disabled
            // until the identity provider is configured.
            renewCsIdpBt.setEnabled(isCSasIDPConfigured);
            exportButton.setEnabled(isCSasIDPConfigured);
            csIdpBtPanel.add(renewCsIdpBt);
            LayoutUtils.addRow(signPanel, csIdpBtPanel, true);

            // Must come after the checkbox, certificate area and URL fields are created, because
            // it fills them.
            fillUIDetails();

            if (isCSasIDPConfigured)
                csAsIDP.setText(StringBank.ENABLE_1.getI18n()); // Rename as Enable

            // The association tree is built from the entry's assoc tree, with this panel passed as
            // the last argument.
            this.userSelction = new ExternalApplicationAssociationPanel(
                    getContext(), csAsIDPProps.getAssocTree(), true, isCSasIDPConfigured, this);
            userSelction.setHeaderLabel(true);
            LayoutUtils.addRow(signPanel, userSelction);

            LayoutUtils.addRowLeftAlign(signPanel, redirectURLLabel, redirectURL, 17, false, 0, 20);
            LayoutUtils.addRowLeftAlign(signPanel, WebServiceUrlLabel, WebServiceUrl, 17, false, 0, 0);

            add(signPanel);
            add(new JLabel(ControlpanelStringBank.LOCAL_IDP_MSG.getI18n()), BorderLayout.NORTH);
            setBorder(BorderFactory.createEmptyBorder(15, 2, 2, 2));
            // While the checkbox, loaded from the enabled flag by fillUIDetails, is clear, the
            // association panel is disabled and its nodes cannot be selected.
            if (!csAsIDP.isSelected()) {
                Utilities.disableComponent(userSelction, false);
            }
            userSelction.setNodeSelectble(csAsIDP.isSelected());
        }

        /*
         * Fill the enable state, certificate and URLs from the model
         */
        public void fillUIDetails() {
            // Each property is read by exact name through getPropValue, so a missing one shows as
            // an empty string. The redirect value is selected only if it matches an item in the
            // combo, since an uneditable JComboBox otherwise keeps its current selection.
            csAsIDP.setSelected(csAsIDPProps.getIsEnabled());
            certificat.setText(getPropValue(csAsIDPProps.getProps(),
                    "SP Certificate Data"));
            redirectURL.setSelectedItem(getPropValue(csAsIDPProps.getProps(),
                    "RedirectUrl"));
            WebServiceUrl.setText(getPropValue(csAsIDPProps.getProps(),
                    "WebServiceUrl"));
        }

        public void actionPerformed(ActionEvent ae) {

            String command = ae.getActionCommand();
            if (ae.getSource() == csAsIDP) {
                if (!csAsIDP.isSelected())
                    Utilities.disableComponent(userSelction, false);
                userSelction.setNodeSelectble(csAsIDP.isSelected());
                // Before the first save, renew and export stay off, because the server has no
                // entry to renew or export yet.
                if (!isCSasIDPConfigured) {
                    renewCsIdpBt.setEnabled(false);
                    exportButton.setEnabled(false);
                }

                // Checking the box for the first time registers the identity provider at once with
                // ADD, using the current form values from getModelValue. On success the app list
                // is read again to find the new LOCALIDP entry. That entry is then fetched in full
                // so its certificate can be shown and renew and export enabled.
                if (!isCSasIDPConfigured && csAsIDP.isSelected()) {
                    List<ClientThirdPartyAppProp> clientsIDPToServer = new ArrayList<>();
                    // csAsIDPPanel is this same panel, because the tab listener creates only one.
                    clientsIDPToServer.add(csAsIDPPanel.getModelValue());
                    boolean isAdded = CPServerInteractionProtocol.setThirdPartyApps(
                            getContext(), ClientThirdPartyAppOperation.ADD, clientsIDPToServer); // Add
                    if (isAdded) {
                        List<ClientThirdPartyAppProp> easList = CPServerInteractionProtocol
                                .getThirdPartyApps(context, "", ListPropertyLevels.ListOnly);
                        ClientThirdPartyAppProp clientIdpApps = null;
                        if (easList != null) {
                            for (ClientThirdPartyAppProp clientApp : easList) {
                                if (clientApp
                                        .getAppType() == ThirdPartyAppType.LOCALIDP) {
                                    clientIdpApps = clientApp;
                                    isCSasIDPConfigured = true;
                                }
                            }
                            if (clientIdpApps != null) {
                                clientIdpApps = getDataFromServer(clientIdpApps);
                                setModelValue(clientIdpApps);
                                certificat.setText(getPropValue(clientIdpApps.getProps(), "SP Certificate Data"));
                                renewCsIdpBt.setEnabled(true);
                                exportButton.setEnabled(true);
                            }
                        }
                    }
                }

            } else if (command.equals(StringBank.Renew.getI18n())) {
                // The action command equals the button text, so renewCsIdpBt and exportButton are
                // told apart by their localized labels.
                renewIDPAction();
            } else if (command.equals(StringBank.EXPORT_1.getI18n())) {
                JFileChooser fileChooser = new JFileChooser(FileSystemView.getFileSystemView());
				fileChooser.setFileFilter(new FileNameExtensionFilter("XML Files", "xml"));
				int returnVal = fileChooser.showDialog(this, StringBank.SAVE.getI18n());
				// ask again while the chosen file exists and the user declines to overwrite it
				while (returnVal == JFileChooser.APPROVE_OPTION
						&& new File(fileChooser.getSelectedFile().getAbsolutePath()).exists()
						&& (Utilities.showYesNoMessage(UserCommunicatorStringBank.File_Overwrite_Confirmation_Message.getI18n(), StringBank.CONFIRM.getI18n()) == 1)) {

					returnVal = fileChooser.showDialog(this, StringBank.SAVE.getI18n());
				}
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					String filePath = fileChooser.getSelectedFile().getAbsolutePath();

					// Worked case: choosing "idp" under the XML filter saves to "idp.xml". If the
					// user switched to the all-files filter, which is not a
					// FileNameExtensionFilter, an error is shown and nothing is written. A name
					// that already ends in ".xml" is kept as it is.
					if (!filePath.endsWith(".xml")) {

						if (fileChooser.getFileFilter() instanceof FileNameExtensionFilter) {
							FileNameExtensionFilter filter = (FileNameExtensionFilter) fileChooser.getFileFilter();

							if (filter.getExtensions().length > 0 && filter.getExtensions()[0].equals("xml")) {
								filePath += ".xml";
							}

						} else {
							Utilities.showErrorMessage(ControlpanelStringBank.Destination_File_Path_Error.getI18n());
							return;
						}
					}

					// The certificate comes from the stored properties, while both URLs come from
					// the current form, so URL edits that have not been saved still go into the
					// file.
					String certificateData = getPropValue(csAsIDPProps.getProps(), "SP Certificate Data");
					String redirectUrlData = (String) redirectURL.getSelectedItem();
				    String webServiceUrlData = WebServiceUrl.getText();
                    String commcellId = getPropValue(csAsIDPProps.getProps(), "CommcellId");
					MetadataGenerator.generateMetadataFile(filePath, certificateData,
							CommNetBrowserRootNode.instance(context).hostName, redirectUrlData, webServiceUrlData, commcellId);
				}

			}
        }

        /**
         * Copies the form into the working entry: the enabled flag, the association selections,
         * then RedirectUrl and WebServiceUrl. Each URL is added as a new name-value entry when
         * absent, or overwritten when its stored value differs.
         */
        public void updateUserInput() {
            csAsIDPProps.setIsEnabled(csAsIDP.isSelected());
            userSelction.fillDetails(csAsIDPProps);
            List<NameValueMap> nameValueProperties = csAsIDPProps.getProps()
                    .getNameValues();

            // Presence is decided by the property name alone.
            if (!searchProp(nameValueProperties, "RedirectUrl", (String) redirectURL.getSelectedItem())) {
                NameValueMap nameValueProperty = new NameValueMap();
                nameValueProperty.setName("RedirectUrl");
                nameValueProperty.setValue((String) redirectURL.getSelectedItem());
                nameValueProperties.add(nameValueProperty);
            } else {
                if (!getPropValue(csAsIDPProps.getProps(), "RedirectUrl").equals((String) redirectURL.getSelectedItem())) {
                    setPropValue(csAsIDPProps.getProps(), "RedirectUrl",
                            (String) redirectURL.getSelectedItem());
                }
            }

            if (!searchProp(nameValueProperties, "WebServiceUrl", WebServiceUrl.getText())) {
                NameValueMap nameValueProperty = new NameValueMap();
                nameValueProperty.setName("WebServiceUrl");
                nameValueProperty.setValue(WebServiceUrl.getText());
                nameValueProperties.add(nameValueProperty);
            } else {
                if (!getPropValue(csAsIDPProps.getProps(), "WebServiceUrl").equals(WebServiceUrl.getText())) {
                    setPropValue(csAsIDPProps.getProps(), "WebServiceUrl",
                            WebServiceUrl.getText());
                }
            }
            // The list is written back to the same props object it was read from.
            csAsIDPProps.getProps().setNameValues(nameValueProperties);
        }

        /**
         * Changes only the first entry with the given name; does nothing if no entry matches.
         */
        private void setPropValue(NameValueMaps props, String searchProp, String selectedItem) {
            for (NameValueMap nameList : props.getNameValues()) {
                if (nameList.getName().equals(searchProp)) {
                    nameList.setValue(selectedItem);
                    break;
                }
            }
        }

        private boolean searchProp(List<NameValueMap> nameValueProp, String searchProp, String redirectURL2) {
            for (NameValueMap nameProp : nameValueProp) {
                if (nameProp.getName().equals(searchProp)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Replaces the working copy without redrawing the form; callers call fillUIDetails or set
         * the fields themselves.
         */
        public void setModelValue(ClientThirdPartyAppProp app) {
            this.csAsIDPProps = app;
        }

        /**
         * Copies the form into the entry before returning it, so each caller sends the current UI
         * values.
         */
        public ClientThirdPartyAppProp getModelValue() {
            updateUserInput();
            return csAsIDPProps;
        }
    }

    /*
     * To get the updated details from server after performing an operation
     */
    private void fillDetails() {
        // clientAuthApps is emptied and refilled in place rather than reassigned. The
        // updateAppList call also refreshes csAsIDPProps and the configured flag when a LOCALIDP
        // entry comes back. If the server returns null, the list stays empty.
        clientAuthApps.clear();
        List<ClientThirdPartyAppProp> appsList = CPServerInteractionProtocol.getThirdPartyApps(context, "",
                ListPropertyLevels.ListOnly);

        if (appsList != null) {
            clientAuthApps.addAll(updateAppList(appsList));
            easTableModel.fireTableDataChanged();
        }
        // Button states are recomputed after the rows change.
        enableDisableButtons();
    }

    private void enableDisableButtons() {
        // Worked case: selecting a REGULAR row and a SAML row disables view and edit, and disables
        // renew because not every row is REGULAR. Delete is switched off if any selected row is a
        // cloud app.
        if (easTable.getUnsortedSelectedRows().length > 1) {
            viewBt.setEnabled(false);
            editBt.setEnabled(false);
            int[] selectedRows = easTable.getUnsortedSelectedRows();
            List<ClientThirdPartyAppProp> appList = easTableModel
                    .getRows(selectedRows);
            boolean isRegular = true;
            for (ClientThirdPartyAppProp clientThirdPartyAppProp : appList) {
                if (clientThirdPartyAppProp.getAppType() != ThirdPartyAppType.REGULAR)
                    isRegular = false;
            }
            renewBt.setEnabled(isRegular);
            for (ClientThirdPartyAppProp clientThirdPartyAppProp : appList) {
                if (clientThirdPartyAppProp.getIsCloudApp()) {
                    deleteBt.setEnabled(false);
                    break;
                }
            }
        } else if (easTable.getUnsortedSelectedRow() != -1) {
            // With one row selected, view and edit are enabled, delete unless the row is a cloud
            // app, and renew only for the REGULAR type.
            if (easTable.getUnsortedSelectedRows().length == 1) {
                editBt.setEnabled(true);
                viewBt.setEnabled(true);
            } else {
                editBt.setEnabled(false);
                viewBt.setEnabled(false);
            }
            // The unsorted row index is used directly as an index into clientAuthApps.
            if (clientAuthApps.get(easTable.getUnsortedSelectedRow())
                    .getIsCloudApp()) {
                deleteBt.setEnabled(false);
            } else {
                deleteBt.setEnabled(true);
            }
            if (clientAuthApps.get(easTable.getUnsortedSelectedRow()).getAppType() == ThirdPartyAppType.REGULAR) {
                renewBt.setEnabled(true);
            } else {
                renewBt.setEnabled(false);
            }
        } else {
            editBt.setEnabled(false);
            viewBt.setEnabled(false);
            deleteBt.setEnabled(false);
            renewBt.setEnabled(false);
        }
    }

    private void editViewAction(Object source) {
        // Exactly one row must be selected; no selection or several selected rows shows an error.
        if (easTable.getUnsortedSelectedRow() == -1 || easTable.getUnsortedSelectedRows().length > 1) {
            Utilities.showErrorMessage(ControlpanelStringBank.Unselection_Action.getI18n());
            return;
        }
        ClientThirdPartyAppProp clientApp = clientAuthApps.get(easTable
                .getUnsortedSelectedRow());
        // Starts as VIEW; the edit button turns it into UPDATE, and a double click passes editBt,
        // so it edits.
        ClientThirdPartyAppOperation clientThirdPartyAppOperation = ClientThirdPartyAppOperation.VIEW;
        if (source == editBt) {
            clientThirdPartyAppOperation = ClientThirdPartyAppOperation.UPDATE;
        } else if (source == viewBt) {
            clientThirdPartyAppOperation = ClientThirdPartyAppOperation.VIEW;
        }
        // Table rows hold list-level data, so the full entry is fetched by key before the dialog
        // opens; if the server returns nothing, no dialog opens.
        List<ClientThirdPartyAppProp> easList = CPServerInteractionProtocol
                .getThirdPartyApps(getContext(), clientApp.getAppKey(),
                        ListPropertyLevels.AllProperties);
        if (easList != null && !easList.isEmpty()) {
            clientApp = easList.get(0);
            openExternalAppDialog(clientApp, clientApp.getAppType(),
                    clientThirdPartyAppOperation);
        }
    }

    /**
     * Drop-down for Add that offers Regular, SAML, Commcell and OpenID Connect. Every entry routes
     * to appTypeListener, which tells them apart by button text. Regular is listed only when
     * isRegularAppVisable allows it.
     */
    private class AddButtonPopupMenu extends JCommandPopupMenu {
        public AddButtonPopupMenu() {
            setBorder(BorderFactory.createEmptyBorder());
            JCommandMenuButton regular = new JCommandMenuButton(ControlpanelStringBank.Regular.getI18n(),
                    new EmptyResizableIcon(16));
            JCommandMenuButton saml = new JCommandMenuButton(
                    ControlpanelStringBank.SAML.getI18n(),
                    new EmptyResizableIcon(16));
            JCommandMenuButton msCommCell = new JCommandMenuButton(
                    StringBank.Commcell.getI18n(),
                    new EmptyResizableIcon(16));
            JCommandMenuButton openIDConnect = new JCommandMenuButton(
                    ControlpanelStringBank.OpenID_Conect.getI18n(), new EmptyResizableIcon(16));
            regular.addActionListener(appTypeListener);
            saml.addActionListener(appTypeListener);
            msCommCell.addActionListener(appTypeListener);
            openIDConnect.addActionListener(appTypeListener);
            if (isRegularAppVisable())
                addMenuButton(regular);
            addMenuButton(saml);
            addMenuButton(msCommCell);
            addMenuButton(openIDConnect);
        }

    }

    private boolean isRegularAppVisable() {
        // Reads the console setting bEnableRegularApplication, passing true as the default, so
        // Regular is offered unless the setting is false.
        if ((Boolean) telnerex.components.Utilities.getConsoleSettingKeyValue(
                "bEnableRegularApplication", true)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the chosen menu text back to an app type: SAML to SAML, Commcell to MULTICOMMCELL,
     * OpenID Connect to OPENID_CONNECT, and anything else to REGULAR. The new entry is blank,
     * except that OpenID Connect entries start enabled.
     */
    ActionListener appTypeListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
            String className = ((JCommandMenuButton) e.getSource()).getText();
            ClientThirdPartyAppOperation clientThirdPartyAppOperation = ClientThirdPartyAppOperation.ADD;
            ClientThirdPartyAppProp clientApp = new ClientThirdPartyAppProp();
            ThirdPartyAppType
                    thirdPartyAppType = ThirdPartyAppType.REGULAR;
            if (className.equals(ControlpanelStringBank.SAML.getI18n())) {
                thirdPartyAppType = ThirdPartyAppType.SAML;
            } else if (className.equals(StringBank.Commcell.getI18n())) {
                thirdPartyAppType = ThirdPartyAppType.MULTICOMMCELL;
            } else if (className.equals(ControlpanelStringBank.OpenID_Conect.getI18n())) {
                thirdPartyAppType = ThirdPartyAppType.OPENID_CONNECT;
                clientApp.setIsEnabled(true);
            }
            openExternalAppDialog(clientApp, thirdPartyAppType,
                    clientThirdPartyAppOperation);
            jidePopup.hidePopup();
        }
    };

    public void openExternalAppDialog(ClientThirdPartyAppProp clientApp,
            ThirdPartyAppType thirdPartyAppType,
            ClientThirdPartyAppOperation clientThirdPartyAppOperation) {
        // OpenID Connect entries use their own dialog and reload the table after OK unless the
        // dialog was only for viewing. Other types reload after OK in every mode, then setAppKey
        // may write SAML metadata for a newly added app. The reload must come first so setAppKey
        // can find the new entry and its key.
        if (thirdPartyAppType == ThirdPartyAppType.OPENID_CONNECT) {
            ExternalApplicationOpenIdConectDialog dialog = new ExternalApplicationOpenIdConectDialog(getContext(),
                    clientApp, clientThirdPartyAppOperation);
            dialog.setVisible(true);
            if (dialog.isOkButtonClicked() && (clientThirdPartyAppOperation != ClientThirdPartyAppOperation.VIEW)) {
                fillDetails();
            }
        } else {
            ExternalApplicationSettingsAEDialog dialog = new ExternalApplicationSettingsAEDialog(getContext(), clientApp,
                    clientThirdPartyAppOperation, thirdPartyAppType);
            dialog.setVisible(true);
            if (dialog.isOkButtonClicked()) {
                fillDetails();
                setAppKey(dialog.generator, thirdPartyAppType, clientThirdPartyAppOperation,
                        dialog.appName.getText());
            }
        }
    }

    @Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == addBt) {
            // Add shows the type menu anchored to the Add button instead of opening a dialog.
            jidePopup.setOwner(addBt);
            jidePopup.showPopup();
        } else if (source == editBt || source == viewBt) {
            editViewAction(source);
        } else if (source == renewBt) {
            sendRequest(ClientThirdPartyAppOperation.RENEW);
        } else if (source == deleteBt) {
            sendRequest(ClientThirdPartyAppOperation.DELETE);
        }
        // Every event is also passed to the base dialog's handler after the buttons here are
        // handled.
        super.actionPerformed(e);
    }

    @Override
	public void okButtonActionPerformed(ActionEvent e) {
        // The identity-provider panel is saved only if its tab was opened; ADD is used until an
        // entry exists on the server, and UPDATE after that.
        if (csAsIDPPanel != null) {
            csAsIDPPanel.updateUserInput();
            if (isCsAsIDPPorsModified) {
                List<ClientThirdPartyAppProp> clientsIDPToServer = new ArrayList<>();
                clientsIDPToServer.add(csAsIDPPanel.getModelValue());
                ClientThirdPartyAppOperation operation = ClientThirdPartyAppOperation.ADD;
                if (isCSasIDPConfigured)
                    operation = ClientThirdPartyAppOperation.UPDATE;
                CPServerInteractionProtocol.setThirdPartyApps(getContext(),
                        operation, clientsIDPToServer);
            }
        }

        // Then all listed apps are sent as one UPDATE with their current enabled flags;
        // sendRequest skips the call when the list is empty.
        sendRequest(ClientThirdPartyAppOperation.UPDATE);
        super.okButtonActionPerformed(e);
    }

    private void renewIDPAction() {
        ClientThirdPartyAppOperation reviewOperation = ClientThirdPartyAppOperation.RENEW;
        // The process continues only when the confirmation returns 0.
        if (Utilities.showConfirmMessage(ControlpanelStringBank.LOCAL_IDP_REVEW_CONFIRMATION.getI18n(), StringBank.CONFIRM.getI18n(), 3, 0) != 0) {
            return;
        }
        List<ClientThirdPartyAppProp> clientsIDPToServer = new ArrayList<>();
        // updateUserInput runs here and again inside getModelValue; both copy the same form
        // values.
        csAsIDPPanel.updateUserInput();
        clientsIDPToServer.add(csAsIDPPanel.getModelValue());
        boolean isRenew = CPServerInteractionProtocol.setThirdPartyApps(getContext(), reviewOperation,
                clientsIDPToServer);
        if (isRenew) {
            Utilities.showInfoMessage(ControlpanelStringBank.LOCAL_IDP_REVEW_SUCCESSFULLY.getI18n(),
                    ControlpanelStringBank.Renewed_Title.getI18n());
            // After a successful renewal the entry is fetched again by key and the form redrawn,
            // so the renewed certificate appears.
            ClientThirdPartyAppProp clientIdpApps = getDataFromServer(csAsIDPPanel.getModelValue());
            csAsIDPPanel.setModelValue(clientIdpApps);
            csAsIDPPanel.fillUIDetails();
        }
    }

    /**
     * Sends one operation for a set of apps. UPDATE uses the full clientAuthApps list; RENEW and
     * DELETE use the selected rows, after a selection check and a confirmation. Any other
     * operation leaves the list empty and returns without a server call.
     */
    private void sendRequest(ClientThirdPartyAppOperation operation) {
        List<ClientThirdPartyAppProp> clientsToServer = new ArrayList<>();
        List<ClientThirdPartyAppProp> selectedApps = new ArrayList<>();

        if (operation == ClientThirdPartyAppOperation.DELETE || operation == ClientThirdPartyAppOperation.RENEW) {
            if (easTable.getUnsortedSelectedRow() == -1) {
                Utilities.showErrorMessage(ControlpanelStringBank.Unselection_Action.getI18n());
                return;
            }
            // The confirmation text is the localized template with the localized operation name
            // inserted by MessageFormat.
            if (Utilities.showConfirmMessage(MessageFormat.format(ControlpanelStringBank.User_Confirmation.getI18n(), EnumUtil.getI18n(operation)), StringBank.CONFIRM.getI18n(), 3,
                    0) != 0) {
                return;
            }
        }
        if (operation == ClientThirdPartyAppOperation.UPDATE) {
            clientsToServer = clientAuthApps;
        } else if (operation == ClientThirdPartyAppOperation.RENEW) {
            selectedApps = (List<ClientThirdPartyAppProp>) getSelectedApps(easTable
                    .getUnsortedSelectedRows());
            clientsToServer = selectedApps;
        } else if (operation == ClientThirdPartyAppOperation.DELETE) {
            selectedApps = (List<ClientThirdPartyAppProp>) getSelectedApps(easTable
                    .getUnsortedSelectedRows());
            clientsToServer = selectedApps;

        }

        // An empty table for UPDATE means nothing is sent.
        if (clientsToServer.isEmpty()) {
            return;
        }

        boolean isUpdated = CPServerInteractionProtocol.setThirdPartyApps(getContext(), operation,
                clientsToServer);
        if (isUpdated) {
            // On success, renew only shows a message. Delete removes the selected entries from
            // clientAuthApps locally and refreshes the table without reloading from the server.
            if (operation == ClientThirdPartyAppOperation.RENEW) {
                Utilities.showInfoMessage(ControlpanelStringBank.Renewed_Message.getI18n(),
                        ControlpanelStringBank.Renewed_Title.getI18n());
            } else if (operation == ClientThirdPartyAppOperation.DELETE) {
                clientAuthApps.removeAll(selectedApps);
                easTable.clearSelection();
                easTableModel.fireTableDataChanged();
            }
        }
    }

    /**
     * Returns the value of the first entry whose name matches exactly, or an empty string when
     * none matches.
     */
    private String getPropValue(NameValueMaps nameValueMaps, String name) {
        String returnValue = "";
        for (NameValueMap nameList : nameValueMaps.getNameValues()) {
            if (nameList.getName().equals(name)) {
                returnValue = nameList.getValue();
                break;
            }
        }
        return returnValue;
    }

    /**
     * Maps table row indexes to entries in clientAuthApps; the result is returned as Object, so
     * callers cast it to a list.
     */
    public Object getSelectedApps(int[] unsortedSelectedRows) {
        List<ClientThirdPartyAppProp> apps = new ArrayList<>();
        for (int row : unsortedSelectedRows) {
            apps.add(clientAuthApps.get(row));
        }
        return apps;
    }

    @Override
	public IContext getContext() {
        return this.context;
    }

    private void setAppKey(MetadataGenerator generator, ThirdPartyAppType samlAppProperties, ClientThirdPartyAppOperation clientThirdPartyAppOperation, String appName) {

        // Acts only on a SAML entry that was just added. It finds the entry by app name in the
        // refreshed clientAuthApps and takes its key via getAppKey(false). If initGenerator
        // returns true, the generator writes the metadata file for that key. Other types, edits,
        // or a name that is not found do nothing.
        if (samlAppProperties == ThirdPartyAppType.SAML && clientThirdPartyAppOperation == ClientThirdPartyAppOperation.ADD) {
            if (clientAuthApps != null ) {
                String appKey = null;
                for (ClientThirdPartyAppProp app : clientAuthApps) {
                    if (app.getAppType() == ThirdPartyAppType.SAML && app.getAppName().equals(appName)) {
                        appKey = app.getAppKey(false);
                        break;
                    }
                }

                if (appKey != null && generator.initGenerator()) {
                    generator.generateMetadataFile(clientThirdPartyAppOperation, appKey, null);
                }
            }
        }

    }
}
