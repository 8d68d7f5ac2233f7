/*
 * Builds the dialog that adds, updates or views one external application, with tabs chosen by its
 * type: REGULAR, SAML or MULTICOMMCELL. Each constructor builds the widgets, then the tabs, then
 * copies the existing record into them, then locks fields for the operation. That order matters
 * because each step uses panels made by an earlier one. On OK, input is checked type by type and
 * the dialog jumps to the tab that failed. For add or update, a fresh ClientThirdPartyAppProp is
 * built from the fields and panels and sent to the server, and the dialog closes only when that
 * call returns true. The dialog also listens to the passed record for display name and redirect
 * URL changes.
 */
package telnerex.controlpanel;

import telnerex.components.BrowserControl;
import telnerex.components.StringBank;
import telnerex.controlpanel.SAML.MetadataGenerator;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PDialog;
import telnerex.features.licensing.LicensingStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.MultiCommcellUserMappings;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.NameValueMaps;
import telnerex.msgs.App.ThirdPartyAppType;
import telnerex.msgs.App.userMapping;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The class is used as a dialog when we want to add or edit External Application
 */
public class ExternalApplicationSettingsAEDialog extends PDialog implements PropertyChangeListener
{
    private JTextField appKey;
    private JTextField appDisplayNameTF;
    private JCheckBox isEnabled;
    /**
     * The record being added, edited or viewed; it supplies initial values, the association tree,
     * the cloud flag and property change events, but sendRequest never writes back into it.
     */
    private ClientThirdPartyAppProp clientAuthApp;
    private DescriptionPanel descriptionPanel;
    /**
     * Overwritten by both constructors; VIEW makes the dialog read only and skips the server call
     * on OK.
     */
    private ClientThirdPartyAppOperation operation = ClientThirdPartyAppOperation.ADD;
    /**
     * Made in initFields and made again in getGeneralPanel for MULTICOMMCELL, so the instance that
     * owns the visible register panel is the one later filled and validated.
     */
    private MultiCommcellPanel multicommcellPanel;
    private SAMLPanel samlPanel;
    private ThirdPartyPanel thirdPartyPanel;
    /**
     * Only made for MULTICOMMCELL and SAML; other types leave it null, which is why sendRequest
     * checks it.
     */
    private ExternalApplicationAssociationPanel eaAssociationPanel;
    private ExternalApplicationUserSelection userSelection;
    /**
     * Keeps this default when the constructor without a type is used.
     */
    ThirdPartyAppType appType = ThirdPartyAppType.REGULAR;
    String operationTypeStr="";
    /**
     * Taken from the SAML panel each time a request is built; it stays null for the other types.
     */
    MetadataGenerator generator = null;
    JTextField appName;
    /**
     * Holds the last value from computeFlags, so without a SAML panel it stays 0.
     */
    private int flags = 0;

    /**
     * Shows the SP initiated SAML link; it is only placed in the layout for SAML in update or
     * view.
     */
    private JSLabel displayUrl = new JSLabel();

    /**
     * The title is the localized title pattern filled with the localized operation and type names.
     */
    public ExternalApplicationSettingsAEDialog(IContext context, ClientThirdPartyAppProp clientAuthApp, ClientThirdPartyAppOperation operation, ThirdPartyAppType appType)
    {
        super(context, BaseFrame.instance(), true);

        this.clientAuthApp = clientAuthApp;
        this.operation = operation;
        this.appType = appType;

        String title = ControlpanelStringBank.App_Info_title.getI18n();
        operationTypeStr = EnumUtil.getI18n(appType);

        setTitle(MessageFormat.format(title, EnumUtil.getI18n(operation), operationTypeStr));

        // initFields must run first because getGeneralPanel lays out its fields, and
        // generatePanels must run before fillDetails and enableDisableFields because they use the
        // SAML and association panels it creates.
        initFields();
        generatePanels();
        fillDetails();
        enableDisableFields();

        pack();
        getRootPane().setDefaultButton(okButton);
        setLocationRelativeTo(null);
    }

    /**
     * No type is passed here, so appType keeps its REGULAR default and the dialog gets the REGULAR
     * layout and checks.
     */
    public ExternalApplicationSettingsAEDialog(IContext context, ClientThirdPartyAppProp clientAuthApp, ClientThirdPartyAppOperation operation)
    {
        super(context, BaseFrame.instance(), true);

        this.clientAuthApp = clientAuthApp;
        this.operation = operation;
        // Assigns the field to itself, leaving REGULAR in place.
        this.appType=appType;

        String title = ControlpanelStringBank.App_Info_title.getI18n();
        operationTypeStr = EnumUtil.getI18n(appType);

        setTitle(MessageFormat.format(title, EnumUtil.getI18n(operation), operationTypeStr));

        initFields();
        generatePanels();
        fillDetails();
        enableDisableFields();

        pack();

        setLocationRelativeTo(null);
    }


    /**
     * Function to initialize JComponents
     */
    private void initFields()
    {
        appName = new JTextField(32);
        appDisplayNameTF = new JTextField(32);
        appDisplayNameTF.setEditable(false);

        appKey        = new JTextField();
        appKey.setEditable(false);

        isEnabled     = new JCheckBox();
        isEnabled.setSelected(true);

        displayUrl.setForeground(Color.BLUE);
        // Makes the label act like a hyperlink: it is underlined with a hand cursor while hovered,
        // right click offers a copy link menu, and any other click opens the text in the browser.
        displayUrl.addMouseListener(new MouseAdapter() {
            Font original;
            @Override
            public void mouseEntered(MouseEvent e) {
                // The font from before the underline is saved so mouseExited can restore it
                // exactly.
                original = e.getComponent().getFont();
                Map attributes = original.getAttributes();
                attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
                e.getComponent().setFont(original.deriveFont(attributes));
                displayUrl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
            @Override
            public void mouseExited(MouseEvent e) {
                e.getComponent().setFont(original);
                displayUrl.setCursor(Cursor.getDefaultCursor());
            }
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (SwingUtilities.isRightMouseButton(evt)) {
                    JPopupMenu popup = new JPopupMenu();
                    popup.add(new CTEAction(LicensingStringBank.CopyLink.getI18n()) {
                        public void actionPerformed(ActionEvent e) {
                            // The clipboard copy runs inside a privileged block so that the copy
                            // is done with this code's own permissions.
                            AccessController.doPrivileged(new PrivilegedAction<Object>() {
                                public Object run() {
                                    DescriptionPanel.Clipboard.copy(displayUrl.getText());
                                    return null;
                                }
                            });
                        }
                    });
                    popup.show(displayUrl, evt.getX(), evt.getY());
                } else
                    BrowserControl.displayURL(displayUrl.getText());
            }
        });

        descriptionPanel    = new DescriptionPanel();


        // generatePanels and getGeneralPanel may replace this panel with a new instance.
        multicommcellPanel = new MultiCommcellPanel(getContext(), clientAuthApp, operation);

        // Made only for update and view; generatePanels replaces it for REGULAR, so in ADD it
        // stays null and the REGULAR check in isUserInputValid is skipped.
        thirdPartyPanel = (operation!=ClientThirdPartyAppOperation.ADD)?new ThirdPartyPanel(getContext(), operation):null;
        // Lets propertyChange copy display name and redirect URL updates from the record into this
        // dialog.
        clientAuthApp.addPropertyChangeListener(this);
    }

    /**
     * Enable/Disable fields based on add/edit/view
     */
    private void enableDisableFields()
    {
        // Viewing locks every editable field, and for SAML and MULTICOMMCELL also stops
        // association nodes from being selected; eaAssociationPanel is set by then because
        // generatePanels runs first.
        if(operation == ClientThirdPartyAppOperation.VIEW)
        {
            appName.setEnabled(false);
            isEnabled.setEnabled(false);
            descriptionPanel.setEditable(false);
            descriptionPanel.getTextArea().setEnabled(false);
            if(appType== ThirdPartyAppType.MULTICOMMCELL)
            {
                multicommcellPanel.getRedirectUrlTF().setEditable(false);
                multicommcellPanel.getRedirectUrlCB().setEnabled(false);
                multicommcellPanel.getGlobalIdpCommcellCb().setEnabled(false);
                appDisplayNameTF.setEditable(false);
                eaAssociationPanel.setNodeSelectble(false);
            }
            if(appType== ThirdPartyAppType.SAML){
                eaAssociationPanel.setNodeSelectble(false);
            }

        }

        // A new MULTICOMMCELL app takes the panel's GUID as its name (see getProperties), so the
        // name field is disabled; other types need a typed name.
        if(operation == ClientThirdPartyAppOperation.ADD )
        {
            if(appType== ThirdPartyAppType.MULTICOMMCELL)
                appName.setEnabled(false);
            else
                appName.setEnabled(true);
        }
    }

    /**
     * Function to initialize panel on the basis of selected application type
     */
    private void generatePanels()
    {
        JPanel generalPanel = getGeneralPanel();

        if(generalPanel != null)
            tabbedPane.add(StringBank.GENERAL.getI18n(), generalPanel);


        // Replaces the panel made in initFields with a new one that is shown as a tab.
        if(appType== ThirdPartyAppType.REGULAR && operation!=ClientThirdPartyAppOperation.ADD){
            thirdPartyPanel = new ThirdPartyPanel(getContext(),operation);
            tabbedPane.add(ControlpanelStringBank.THIRD_PARTY.getI18n(), thirdPartyPanel);
        }

        // Tabs are added in this order: General, then the SAML tab if any, then Association, then
        // User Mappings for MULTICOMMCELL.
        if(appType== ThirdPartyAppType.MULTICOMMCELL || appType== ThirdPartyAppType.SAML)
        {
            boolean selectable = true;
            if(operation == ClientThirdPartyAppOperation.VIEW)
                selectable = false;

            // In view mode the tree is built with selection off.
            eaAssociationPanel = new ExternalApplicationAssociationPanel(getContext(), clientAuthApp.getAssocTree(),selectable);


            if(appType== ThirdPartyAppType.SAML){
                // The SAML panel is given the association panel and the OK button, so it must be
                // built after eaAssociationPanel.
                samlPanel = new SAMLPanel(getContext(),operation,eaAssociationPanel,clientAuthApp.getAppKey(false),okButton);
                tabbedPane.add(ControlpanelStringBank.SAML.getI18n(),samlPanel);
       
                eaAssociationPanel.setHeaderLabelForSAML();
            }else {
                eaAssociationPanel.setHeaderLabel(false);
            }
            
            eaAssociationPanel.setPreferredSize(new Dimension(10,400));
            eaAssociationPanel.setBorder(BorderFactory.createEmptyBorder(20,5,2,2));
            tabbedPane.add(StringBank.Association,eaAssociationPanel);
        }

        if(appType== ThirdPartyAppType.MULTICOMMCELL)
        {
            MultiCommcellUserMappings users = clientAuthApp.getUserMappings();
            // A new MULTICOMMCELL app starts with an empty mapping list holding one blank row
            // instead of the record's mappings.
            if(operation==ClientThirdPartyAppOperation.ADD){
                users = new MultiCommcellUserMappings();
                users.getUserslist().add(new userMapping());
            }
            userSelection = new ExternalApplicationUserSelection(getContext(), users,operation);
            tabbedPane.add(ControlpanelStringBank.User_Mappings.getI18n(),userSelection);
        }
    }

    /**
     * Function to create general panel
     * @return
     */
    private JPanel getGeneralPanel()
    {
        JPanel generalPanel = null;
        generalPanel = new JPanel(new GridBagLayout());

        JPanel productInfoPanel = new JPanel();
        productInfoPanel.setLayout(new GridBagLayout());
        productInfoPanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.App_Info.getI18n()));

        // MULTICOMMCELL shows the display name where other types show the application name.
        if(appType== ThirdPartyAppType.MULTICOMMCELL)
            LayoutUtils.addRow(productInfoPanel,new JComponent[]{new JLabel(ControlpanelStringBank.display_name.getI18n()),appDisplayNameTF},true);

        else{
            LayoutUtils.addRow(productInfoPanel,new JComponent[]{new JLabel(ControlpanelStringBank.App_Name.getI18n()),appName},true);
        }
        // The app key only exists after creation, so it is shown only for update and view, and
        // never for MULTICOMMCELL.
        if((appType!= ThirdPartyAppType.MULTICOMMCELL)&&(operation==ClientThirdPartyAppOperation.UPDATE || operation==ClientThirdPartyAppOperation.VIEW)) {
            LayoutUtils.addRow(productInfoPanel, new JComponent[]{new JLabel(ControlpanelStringBank.App_Key.getI18n()), appKey}, true);

        }

        if((appType== ThirdPartyAppType.SAML) && (operation==ClientThirdPartyAppOperation.VIEW ||  operation==ClientThirdPartyAppOperation.UPDATE)) {
            // The link is the webAppTypeVal property followed by /initiateSaml.do?samlAppKey= and
            // the Base64 of the key's bytes; for a key "abc" and base value "base" it is
            // base/initiateSaml.do?samlAppKey=YWJj. If the property is missing, the link starts
            // with the path.
            String url = getPropValue(clientAuthApp.getProps().getNameValues(), "webAppTypeVal")+"/initiateSaml.do?samlAppKey="+Base64.getEncoder().encodeToString(clientAuthApp.getAppKey().getBytes());
            displayUrl.setText(url);
            LayoutUtils.addRow(productInfoPanel, new JComponent[]{new JLabel(ControlpanelStringBank.SP_INITIATED_LINK.getI18n()), displayUrl}, true);

        }
        LayoutUtils.addRow(productInfoPanel,new JComponent[]{new JLabel(ControlpanelStringBank.Is_Enaled.getI18n()),isEnabled},true);
        if( appType== ThirdPartyAppType.MULTICOMMCELL) {
            // Replaces the panel from initFields, so the register panel added below belongs to the
            // instance used by fillDetails, isUserInputValid and getProperties.
            multicommcellPanel = new MultiCommcellPanel(getContext(), clientAuthApp, operation);
            LayoutUtils.addRow(generalPanel,multicommcellPanel.getRegisterIDPPanel(),true);
        }
        LayoutUtils.addRow(generalPanel,productInfoPanel,true);
        LayoutUtils.addRow(generalPanel,descriptionPanel,true);
        LayoutUtils.fillRemaining(generalPanel);

        return generalPanel;
    }

    /**
     * Returns the value of the first entry whose name equals str, or an empty string when no entry
     * matches.
     */
    private String getPropValue(List<NameValueMap> props,String str){
        String value ="";
        for(NameValueMap prop : props){
             if(prop.getName().equals(str)){
                 value =  prop.getValue();
                 break;
             }
        }
        return value;
    }

    private void enableDisableTabs()
    {

    }



    /**
     * Function to fill values in panel in case of edit/view
     */
    private void fillDetails()
    {
        // For a new app only the description is copied from the passed record.
        if(operation==ClientThirdPartyAppOperation.ADD){
            descriptionPanel.setDescription(clientAuthApp.getAppDescription());
        }
        if(operation==ClientThirdPartyAppOperation.UPDATE || operation==ClientThirdPartyAppOperation.VIEW)
        {
            ClientThirdPartyAppProp clientAuthApp  = this.clientAuthApp;
            // Registers this dialog on the record a second time for update and view; the first
            // registration is in initFields.
            clientAuthApp.addPropertyChangeListener(this);

            // Type specific filling follows the type stored in the record, not the dialog's
            // appType, so the two are expected to match; the SAML branch needs the samlPanel made
            // in generatePanels.
            if(clientAuthApp.getAppType() !=null){
                if(clientAuthApp.getAppType() instanceof ThirdPartyAppType){
                    if(clientAuthApp.getAppType()==ThirdPartyAppType.SAML){
                        samlPanel.fillDetails(clientAuthApp);
                    }else if(clientAuthApp.getAppType()==ThirdPartyAppType.REGULAR){
                        thirdPartyPanel.fillDetails(clientAuthApp);
                    }else if (clientAuthApp.getAppType()==ThirdPartyAppType.MULTICOMMCELL){
                        multicommcellPanel.fillDetails(clientAuthApp);
                    }
                }
            }
            // Each field is set only when the record has a value, so blank fields keep their
            // initial text.
            if(clientAuthApp.getAppKey()!=null)
                appKey.setText(clientAuthApp.getAppKey());
            if(clientAuthApp.getAppName()!=null)
                appName.setText(clientAuthApp.getAppName());
            if(clientAuthApp.getAppDisplayName(false)!=null)
                appDisplayNameTF.setText(clientAuthApp.getAppDisplayName());
            if(clientAuthApp.getAppDescription()!=null)
                descriptionPanel.setDescription(clientAuthApp.getAppDescription());
            // Both branches read the same record, since the local variable refers to the field.
            if(!(operation==ClientThirdPartyAppOperation.VIEW))
                isEnabled.setSelected(this.clientAuthApp.getIsEnabled());
            else
                isEnabled.setSelected(clientAuthApp.getIsEnabled());


        }
    }

    /**
     * Action Performed Method
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == appType)
        {
            enableDisableFields();
            enableDisableTabs();
        }

        // Every event is always passed on to PDialog after this check.
        super.actionPerformed(e);
    }

    /**
     * method overridden for validation before closing the dialog
     * @param e
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e)
    {
        if(isUserInputValid())
        {
            // Because of the short circuit, view mode closes the dialog without calling the
            // server; in add and update, a failed request keeps it open.
            if(operation == ClientThirdPartyAppOperation.VIEW ||sendRequest())
            {
                // Request succeeded or the user is only viewing data
                super.okButtonActionPerformed(e);
            }
        }
    }

    /**
     * Function to validate user inputs
     * @return
     **/
    private boolean isUserInputValid()
    {
        // Checks run in a fixed order and stop at the first failure, which selects the tab holding
        // the bad input.
        if(appType== ThirdPartyAppType.MULTICOMMCELL)
        {
            if(!multicommcellPanel.isUserInputValid())
            {
                super.goToTab(StringBank.GENERAL.getI18n());
                return false;
            }

            if(appDisplayNameTF.getText().length() == 0)
            {
                Utilities.showErrorMessage(ControlpanelStringBank.Display_Name_Missing.getI18n());
                super.goToTab(StringBank.GENERAL.getI18n());
                return false;
            }

            if(!(operation == ClientThirdPartyAppOperation.VIEW))
            {
                // An empty association list is allowed only when the user answers the confirm
                // prompt with the first option (return 0); any other answer sends them to the
                // Association tab.
                if(eaAssociationPanel.getSelectedAssociations().size()<=0 && Utilities.showConfirmMessage(ControlpanelStringBank.GROUP_ASSOCIATION_MSG.getI18n(), StringBank.CONFIRM.getI18n(),3,0) !=0)
                {
                    super.goToTab(StringBank.Association.getI18n());
                    return false;
                }

                if(!userSelection.isUserInputValid())
                {
                    super.goToTab(ControlpanelStringBank.User_Mappings.getI18n());
                    return false;
                }
            }

        }
        else {
            if (appName.getText().length() == 0) {
                Utilities.showErrorMessage(ControlpanelStringBank.Application_Name_Missing.getI18n());
                super.goToTab(StringBank.GENERAL.getI18n());
                return false;
            }

            if (appType== ThirdPartyAppType.SAML) {
                if (!samlPanel.isUserInputValid()) {
                    super.goToTab(ControlpanelStringBank.SAML.getI18n());
                    return false;
                }
                if (!(operation == ClientThirdPartyAppOperation.VIEW)) {
                    // For SAML the empty association prompt only appears when the panel's redirect
                    // URL box is ticked.
                    if (samlPanel.getRedirectUrlCB().isSelected() && eaAssociationPanel.getSelectedAssociations().size() <= 0 && Utilities.showConfirmMessage(ControlpanelStringBank.GROUP_ASSOCIATION_MSG.getI18n(), StringBank.CONFIRM.getI18n(), 3, 0) != 0) {
                        super.goToTab(StringBank.Association.getI18n());
                        return false;
                    }

                }
            }
            if(appType== ThirdPartyAppType.REGULAR){
                // thirdPartyPanel is null when adding, so REGULAR apps are only checked by this
                // panel in update and view.
                if(!(thirdPartyPanel==null) && !thirdPartyPanel.isUserInputValid()){
                      return  false;
                }
            }
        }

        return true;
    }

    /**
     * Function to Send Request to perform Add/Update successfully
     * @return
     */
    private boolean sendRequest()
    {
        // A new object is built, so fields of the original record that are not copied here are not
        // sent.
        ClientThirdPartyAppProp request = new ClientThirdPartyAppProp();
        // For REGULAR, getProperties(1) returns null, so no props are set.
        request.setProps((NameValueMaps) getProperties(1));

        request.setAppName((String) getProperties(2));
        request.setIsEnabled(isEnabled.isSelected());
        request.setAppDescription(descriptionPanel.getDescription());
        request.setAppType(appType);
        request.setAppKey(appKey.getText());
        request.setFlags(computeFlags());
        // The cloud flag is not editable and is copied from the original record.
        request.setIsCloudApp(clientAuthApp.getIsCloudApp());
        if(appType== ThirdPartyAppType.MULTICOMMCELL || appType== ThirdPartyAppType.SAML) {
            if(eaAssociationPanel!=null)
                eaAssociationPanel.fillDetails(request);
        }

        // Every request carries a mapping list; it is empty unless the type is MULTICOMMCELL and
        // user mappings exist.
        request.setUserMappings(new MultiCommcellUserMappings());
        if(appType== ThirdPartyAppType.MULTICOMMCELL) {
            request.setAppDisplayName(appDisplayNameTF.getText());
            if (userSelection != null) {
                request.setUserMappings(userSelection.getUserMappings());
            }
        }
        List<ClientThirdPartyAppProp> reqList = new ArrayList<>();
        reqList.add(request);
        if(samlPanel!=null){
            generator = samlPanel.getMetadataGenerator();
        }

        // The single request is sent as a one-element list, and the boolean result decides whether
        // okButtonActionPerformed closes the dialog.
        return CPServerInteractionProtocol.setThirdPartyApps(getContext(), operation, reqList);
    }

    public boolean isOkButtonClicked()
    {
        // True only when the action command stored by PDialog equals OK, so callers can tell a
        // confirmed close from a cancel.
        return OK.equals(actionCommand);
    }

    /**
     * Function to fill Name-Value pair which is unique for each application type
     * @param type
     * @return
     */
    private Object getProperties(int type)
    {
        // Type 1 returns the NameValueMaps for SAML or MULTICOMMCELL and null for REGULAR; type 2
        // returns the app name; any other type returns null.
        Object prop = null;
        switch (type )
        {
            case 1:
                if(appType== ThirdPartyAppType.SAML){
                    return samlPanel.getProps();
                }
                if(appType== ThirdPartyAppType.MULTICOMMCELL){
                    return multicommcellPanel.getProps();
                }
                break;
            case 2:
                // When a MULTICOMMCELL app is added, its name is the multicommcell panel's GUID,
                // not the disabled name field.
                if(operation==ClientThirdPartyAppOperation.ADD &&    appType== ThirdPartyAppType.MULTICOMMCELL)
                    return multicommcellPanel.getGUID();
                return  appName.getText();
            default:
                break;
        }

        return prop;
    }


    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        // Display name changes on the record are copied into the read-only display name field;
        // null values are ignored.
        if(evt.getPropertyName().equals("appDisplayName"))
            if(evt.getNewValue()!=null)
                appDisplayNameTF.setText(evt.getNewValue().toString());
        // Only the first props entry is read, and only when its name is RedirectUrl is its value
        // copied into the multicommcell redirect URL field.
        if(evt.getPropertyName().equals("props"))
            if(evt.getNewValue()!=null)
                if(((NameValueMaps)evt.getNewValue()).getNameValues().get(0).getName().equals("RedirectUrl"))
                    multicommcellPanel.getRedirectUrlTF().setText(((NameValueMaps)evt.getNewValue()).getNameValues().get(0).getValue());


    }

    /** Each application type and operation has fields of its own, so each keeps a size of its own. */
    @Override
    public String getDialogClassName() {
        // Adds the type and operation names after the base name, joined by dots.
        return super.getDialogClassName() + "." + appType + "." + operation;
    }

    /**
     * Combines the SAML panel's auto redirection and auto create user flags with bitwise OR; for
     * example 1 and 2 give 3. Without a SAML panel, the stored flags value is returned unchanged,
     * 0 by default.
     */
    private int computeFlags(){
        if(samlPanel!=null) {
            flags = samlPanel.getAutoRedirectionFlag() | samlPanel.getAutoCreateUserFlag();
        }
        return  flags;
    }
}
