/*
 * Builds a modal dialog that shows one OpenID Connect third-party application record and, when the
 * operation is not VIEW, lets the user edit it and send it to the server. The constructor sets the
 * operation first, then builds the fields, lays out the General and Association tabs, copies the
 * record's values in, and locks some controls for VIEW. Client id, secret, endpoint URL and web
 * console URLs travel in the record's name-value list under fixed keys, and the same keys are read
 * on load and written on save. On OK, the input is validated and a new record is built from the
 * controls and passed to CPServerInteractionProtocol.setThirdPartyApps. The inner panel keeps the
 * web console URLs as WebAppUrlInfo entries in a sorted list model.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.SAML.MetadataGenerator;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.subclient.ContentListModel;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.NameValueMaps;
import telnerex.msgs.App.ThirdPartyAppType;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The dialog reads the record passed in but never changes it; saving always builds a fresh record
 * from the controls.
 */
public class ExternalApplicationOpenIdConectDialog extends PDialog {

    AssociatedWebConsoles aWebConsole;
    private JTextField clientIdTF;
    private JTextField clientSectTF;
    private JTextField endPointUrl;
    private JTextField appDisplayNameTF;
    private JCheckBox isEnabled;
    private DescriptionPanel descriptionPanel;
    private ClientThirdPartyAppProp clientAuthApp;
    /**
     * The ADD default is replaced in the constructor before any control reads it.
     */
    private ClientThirdPartyAppOperation operation = ClientThirdPartyAppOperation.ADD;
    private ExternalApplicationAssociationPanel eaAssociationPanle;
    /**
     * Fixed to OPENID_CONNECT; it goes into the window title and into the type of the record that
     * is sent.
     */
    ThirdPartyAppType appType = ThirdPartyAppType.OPENID_CONNECT;

    
    MetadataGenerator generator = null;
    /**
     * The operation must be assigned before initFields, because AssociatedWebConsoles reads it to
     * enable its buttons. initFields must run before init, which lays out the controls it creates.
     * fillDetails then fills those controls. cltAuthApp must be non-null, since init and
     * fillDetails dereference it.
     */
    public ExternalApplicationOpenIdConectDialog(IContext context,ClientThirdPartyAppProp cltAuthApp,ClientThirdPartyAppOperation operation) {
        super(context, BaseFrame.instance(), true);
        this.clientAuthApp = cltAuthApp;
        this.operation  = operation;
        // The title pattern is filled with the localized operation and app type, in that order.
        this.setTitle(MessageFormat.format(ControlpanelStringBank.App_Info_title.getI18n(), EnumUtil.getI18n(operation),EnumUtil.getI18n(appType)));
        initFields();
        init();
        fillDetails();
        enableDisableFields();
        pack();
        this.setLocationRelativeTo(null);
    }

    private void initFields(){
        appDisplayNameTF  =    new JTextField(32);
        clientIdTF        =    new JTextField(32);
        clientSectTF      =    new JTextField(32);
        endPointUrl       =    new JTextField(32);
        isEnabled         =    new JCheckBox();
        // This default only lasts until fillDetails sets it from the record's enabled flag.
        isEnabled.setSelected(true);
        descriptionPanel = new DescriptionPanel();
        aWebConsole = new AssociatedWebConsoles(operation);
    }

    
    /**
     * Only the enabled checkbox and the description are locked here; the web console buttons are
     * disabled separately by AssociatedWebConsoles for VIEW.
     */
    private void enableDisableFields() {

        if (operation == ClientThirdPartyAppOperation.VIEW) {
            isEnabled.setEnabled(false);
            descriptionPanel.setEditable(false);
            descriptionPanel.getTextArea().setEnabled(false);
        }
    }

    private void init(){

        tabbedPane.add(StringBank.GENERAL.getI18n(), getGeneralPanel());

        // The association panel is editable for every operation except VIEW.
        boolean isOperationAdd = true;
        if (operation == ClientThirdPartyAppOperation.VIEW) {
            isOperationAdd = false;
        }

       eaAssociationPanle = new ExternalApplicationAssociationPanel(getContext(),clientAuthApp.getAssocTree(),isOperationAdd);
       // Sets a fixed preferred height of 400 for the association tab.
       eaAssociationPanle.setPreferredSize(new Dimension(10,400));
       eaAssociationPanle.setBorder(BorderFactory.createEmptyBorder(20, 5, 2, 2));
       tabbedPane.add(StringBank.Association, eaAssociationPanle);

    }

    private JPanel getGeneralPanel(){

        JPanel genPanel = new JPanel(new GridBagLayout());

        JPanel appinfoPanel = new JPanel();
        appinfoPanel.setLayout(new GridBagLayout());
        appinfoPanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.App_Info.getI18n()));

        // Each LayoutUtils.addRow call adds a label and field pair as a new row in the titled
        // application info box.
        LayoutUtils.addRow(appinfoPanel, new JComponent[] { new JLabel(ControlpanelStringBank.clientId.getI18n()), clientIdTF }, true);
        LayoutUtils.addRow(appinfoPanel, new JComponent[] { new JLabel(ControlpanelStringBank.client_Secret.getI18n()), clientSectTF }, true);
         LayoutUtils.addRow(appinfoPanel, new JComponent[] { new JLabel(ControlpanelStringBank.endpointUrl.getI18n()), endPointUrl }, true);

        LayoutUtils.addRow(appinfoPanel,new JComponent[] { new JLabel(ControlpanelStringBank.display_name.getI18n()),appDisplayNameTF }, true);
        LayoutUtils.addRow(appinfoPanel,new JComponent[] { new JLabel(ControlpanelStringBank.Is_Enaled.getI18n()),isEnabled }, true);

        LayoutUtils.addRow(genPanel, appinfoPanel, true);
        LayoutUtils.addRow(genPanel, aWebConsole, true);
        LayoutUtils.addRow(genPanel, descriptionPanel, true);
        LayoutUtils.fillRemaining(genPanel);

        return genPanel;

    }

    /**
     * Scalar properties are looked up by key, and missing keys show as empty text. Only the first
     * entry named webConsoleUrls is used, and its list of values fills the console list.
     */
    private void fillDetails() {

        ClientThirdPartyAppProp cltAuthApp = clientAuthApp;
        isEnabled.setSelected(cltAuthApp.getIsEnabled());
        appDisplayNameTF.setText(cltAuthApp.getAppName());
        descriptionPanel.setDescription(cltAuthApp.getAppDescription());

        NameValueMaps bigMap = cltAuthApp.getProps();

      clientIdTF.setText(getPropValue(bigMap, "clientId"));
      clientSectTF.setText(getPropValue(bigMap, "clientSecret"));
      endPointUrl.setText(getPropValue(bigMap, "endPointUrl"));

       for (NameValueMap prop : bigMap.getNameValues()) {
            if (prop.getName().equals("webConsoleUrls")) {
                aWebConsole.setWebConsoleUrls(prop.getValues());
                break;
            }
        }
    }

    /**
     * Scans in order and returns the single value of the first entry whose name matches exactly.
     * It returns "" when nothing matches. For example, with entries clientId=a and then
     * clientId=b, the result is "a".
     */
    private String getPropValue(NameValueMaps bigMap, String propToGet) {
        String rValue = "";
        for (NameValueMap prop : bigMap.getNameValues()) {
            if (prop.getName().equals(propToGet)) {
                rValue = prop.getValue();
                break;
            }
        }
        return rValue;
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == appType) {
            enableDisableFields();
        }
        super.actionPerformed(ae);
    }

    /**
     * The dialog closes only if validation passes and, for any operation but VIEW, the server call
     * reports success; otherwise it stays open with the user's input intact.
     */
    public void okButtonActionPerformed(ActionEvent ae) {
        if (isUserInputValid()) {
            if (operation == ClientThirdPartyAppOperation.VIEW || sendRequest()) {
                super.okButtonActionPerformed(ae);
            }
        }
    }


    /**
     * The checks run in field order, and the first failure shows its message and stops. VIEW skips
     * every check after showing an info message.
     */
    private boolean isUserInputValid() {

        if (operation == ClientThirdPartyAppOperation.VIEW) {
            Utilities.showInfoMessage(ControlpanelStringBank.view_mgs.getI18n());
            return true;
        }

        if(clientIdTF.getText().isEmpty()) {
            Utilities.showErrorMessage(ControlpanelStringBank.clientId_Msg.getI18n());
            return false;
        }

        if(clientSectTF.getText().isEmpty()){
            Utilities.showErrorMessage(ControlpanelStringBank.client_Secret_Msg.getI18n());
            return false;
        }

         if(endPointUrl.getText().isEmpty()){
            Utilities.showErrorMessage(ControlpanelStringBank.endpointUrlMsg.getI18n());
            return false;
        }

        if(appDisplayNameTF.getText().isEmpty()){
            Utilities.showErrorMessage(ControlpanelStringBank.Display_Name_Missing.getI18n());
            return false;
        }

        // AssociatedWebConsoles shows its own error when its list is empty, so nothing more is
        // shown here.
        if (!aWebConsole.isUserInputValid()) {
            return false;
        }


            // With no group selected, the user is asked to confirm. Any reply other than 0
            // switches to the Association tab and keeps the dialog open.
            if (operation != ClientThirdPartyAppOperation.VIEW && eaAssociationPanle.getSelectedAssociations().size() <= 0) {

                int retVal = Utilities.showConfirmMessage(ControlpanelStringBank.GROUP_ASSOCIATION_MSG.getI18n(), StringBank.CONFIRM.getI18n(), 3,
                        0);

                if (retVal != 0) {
                    super.goToTab(StringBank.Association.getI18n());
                    return false;
                }
            }

       return true;
   }

    /**
     * Builds the outgoing record only from the current control values. The original app key is
     * copied across so the server can match the record. It returns whatever setThirdPartyApps
     * reports.
     */
    private boolean sendRequest() {

         ClientThirdPartyAppProp newClientAuthApp = new ClientThirdPartyAppProp();
         NameValueMaps nvBigMap = new NameValueMaps();

        List<NameValueMap> nameValuesList= new ArrayList<>();

        NameValueMap clientId = new NameValueMap();
        clientId.setName("clientId");
        clientId.setValue(clientIdTF.getText());
        nameValuesList.add(clientId);

        NameValueMap clientSecret=new NameValueMap();
        clientSecret.setName("clientSecret");
        clientSecret.setValue(clientSectTF.getText());
        nameValuesList.add(clientSecret);

        NameValueMap endPointUrlList =new NameValueMap();

        endPointUrlList.setName("endPointUrl");
        endPointUrlList.setValue(endPointUrl.getText());
        nameValuesList.add(endPointUrlList);

        NameValueMap WebConsoleList = new NameValueMap();
        WebConsoleList.setName("webConsoleUrls");
        // The list of values comes from getWebConsoleUrls, so it is in reverse display order.
        WebConsoleList.setValues(aWebConsole.getWebConsoleUrls());
        nameValuesList.add(WebConsoleList);

        nvBigMap.setNameValues(nameValuesList);
        newClientAuthApp.setAppKey(clientAuthApp.getAppKey());
        newClientAuthApp.setProps(nvBigMap);
        newClientAuthApp.setIsEnabled(isEnabled.isSelected());
        newClientAuthApp.setAppDescription(descriptionPanel.getDescription());
        newClientAuthApp.setAppType(appType);
        newClientAuthApp.setAppDisplayName(appDisplayNameTF.getText());
        // The display name text fills both the app name and the display name; fillDetails reads
        // the app name back into the same field.
        newClientAuthApp.setAppName(appDisplayNameTF.getText());
        newClientAuthApp.setAssocTree(eaAssociationPanle.getSelectedAssociations());

        // The server call takes a list, and this dialog always sends exactly one record.
        List<ClientThirdPartyAppProp> thirdPartyApps = new ArrayList<>();
        thirdPartyApps.add(newClientAuthApp);

        return CPServerInteractionProtocol.setThirdPartyApps(getContext(), operation, thirdPartyApps);

    }

    /**
     * True only when the inherited action command equals OK.
     */
    public boolean isOkButtonClicked() {
       return OK.equals(actionCommand);
     }

    /**
     * Panel that manages the web console URL list and its Add, Browse and Delete buttons. It keeps
     * its own copy of the operation, passed in by the outer dialog.
     */
    class AssociatedWebConsoles extends JPanel implements ActionListener{

        private JButton addWebConsoleBt;
        private JButton browseWebConsoleBt;
        private JButton deleteWebConsoleBt;
        private ClientThirdPartyAppOperation operation = ClientThirdPartyAppOperation.ADD;
        private SList appList;
        private SortedListModel appListMdl;


        public AssociatedWebConsoles(ClientThirdPartyAppOperation operation) {
        setLayout(new BorderLayout());
        this.operation = operation;

        JPanel main = new JPanel();
        main.setLayout(new GridBagLayout());


        // The anonymous TitledBorder fixes its insets at 20 top, 5 left, 10 bottom and 5 right,
        // whatever the title's size.
        main.setBorder(new TitledBorder(ControlpanelStringBank.Associated_Web_Consoles.getI18n()) {
            @Override
            public Insets getBorderInsets(Component c) {
                return new Insets(20, 5, 10, 5);
            }
        });

        appListMdl = new ContentListModel();
        appList = new SList(appListMdl);

        // WebAppUrlInfo entries are shown by their URL; any other value is rendered as it is.
        appList.setCellRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, (value instanceof WebAppUrlInfo)?((WebAppUrlInfo)value).getUrl():value, index, isSelected, cellHasFocus);
            }
        });

        // On each click, Delete is enabled only when a row is selected and the operation is not
        // VIEW.
        appList.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent me) {

                if (me.getSource() == appList) {

                    if (appList.getSelectedIndex() != -1 && operation != ClientThirdPartyAppOperation.VIEW)
                        deleteWebConsoleBt.setEnabled(true);
                    else
                        deleteWebConsoleBt.setEnabled(false);
                }
            }

        });


        addWebConsoleBt  = new JButton(StringBank.ADD.getI18n());
        addWebConsoleBt.addActionListener(this);

        browseWebConsoleBt = new JButton(StringBank.BROWSE.getI18n());
        browseWebConsoleBt.addActionListener(this);

        deleteWebConsoleBt = new JButton(StringBank.DELETE.getI18n());
        deleteWebConsoleBt.addActionListener(this);
        deleteWebConsoleBt.setEnabled(false);

        ListWithButtons lsButtons = new ListWithButtons("", appList, new JButton[] { addWebConsoleBt, browseWebConsoleBt, deleteWebConsoleBt });

        lsButtons.setScrollPaneSize(new Dimension(300, 120));

        LayoutUtils.addRow(main , lsButtons, true);
        add(main, BorderLayout.CENTER);

        // Enables all three buttons unless the operation is VIEW, in which case all are disabled.
        updateButtons();
    }


    private void updateButtons() {

        boolean enable = true;

        if (operation == ClientThirdPartyAppOperation.VIEW) {
            enable = false;
        }

        addWebConsoleBt.setEnabled(enable);
        browseWebConsoleBt.setEnabled(enable);
        deleteWebConsoleBt.setEnabled(enable);
    }

    /**
     * Requires at least one URL in the list; an empty list shows the web console message and
     * fails.
     */
    private boolean isUserInputValid() {

        if (appList.getModel().getSize() <= 0) {
            Utilities.showErrorMessage(ControlpanelStringBank.WEBCONSOLE_MSG.getI18n());
            return false;
        }

       return true;

    }

    /**
     * Walks the model from the last index down to 0, so the order is reversed. For example,
     * entries a, b and c yield [c, b, a]. Elements that are not WebAppUrlInfo are skipped.
     */
    public List<String> getWebConsoleUrls() {
        List<String> webConsoleUrls = new ArrayList<>();

        SList urlLst = appList;

        for(int ii = urlLst.getModel().getSize() - 1; ii >= 0; ii--) {
            Object list = urlLst.getModel().getElementAt(ii);

            if (list instanceof WebAppUrlInfo) {
                webConsoleUrls.add(((WebAppUrlInfo) list).getUrl());
                }
            }
        return webConsoleUrls;
    }

    /**
     * Each string is wrapped as a WEBCONSOLE entry, and all entries are added in one call. Entries
     * already in the model stay, and no duplicate check is made here, unlike Add and Browse.
     */
    public void setWebConsoleUrls(List<String> webConsoleUrls) {

         List<WebAppUrlInfo> lst = new ArrayList<>();

         for (String urls : webConsoleUrls) {

             WebAppUrlInfo appUrlInfo = new WebAppUrlInfo();
             appUrlInfo.setUrl(urls);
             appUrlInfo.setWebAppType(WebAppType.WEBCONSOLE);
             lst.add(appUrlInfo);
         }
         appListMdl.addAll(lst.toArray());
     }

     public void actionPerformed(ActionEvent ae) {
            Object source = ae.getSource();

            if (source == browseWebConsoleBt) {
                // Items from the browse dialog are added only if its OK was clicked, and each one
                // only if its URL is not already listed.
                OAuthAppSettingsBrowseDialog bd = new OAuthAppSettingsBrowseDialog(getContext());
                bd.setVisible(true);

                if(bd.isOkButtonClicked()) {
                    for (Object obj : bd.getApps()) {
                        if (appDoesNotExistsInList(obj)) {
                            appListMdl.addElement(obj);
                        }
                    }
                }
            } else if(source == deleteWebConsoleBt) {

                // The null check guards against getSelectedValues returning null; each selected
                // value is then removed from the model.
                Object[] selObject = appList.getSelectedValues();

                if(selObject == null) {
                    return;
                }

                for (int ii = 0; ii < selObject.length; ii++) {
                    appListMdl.removeElement(selObject[ii]);
                }

                // Once the list is empty, nothing is left to delete, so the button is disabled
                // until a click selects a row again.
                if(appListMdl.size() < 1) {
                    deleteWebConsoleBt.setEnabled(false);
                }
            } else if (source == addWebConsoleBt) {

                // Lines from the add dialog go through the same duplicate check as browse results
                // before they are added.
                OAuthAppSettingsAddWebConsoleDialog wd = new OAuthAppSettingsAddWebConsoleDialog(getContext());
                wd.setVisible(true);

                if(wd.isOkButtonClicked()) {
                    for (Object obj : wd.getLines()) {
                        if (appDoesNotExistsInList(obj)) {
                            appListMdl.addElement(obj);
                        }
                    }
                }
            }
        }

        private boolean appDoesNotExistsInList(Object obj) {
            SList urlLst = appList;

            for(int ii = urlLst.getModel().getSize() - 1; ii >= 0; ii--) {
                Object list = urlLst.getModel().getElementAt(ii);

                if (((WebAppUrlInfo)list).getUrl().equalsIgnoreCase(((WebAppUrlInfo)obj).getUrl())) {
                        return false;
                }
            }
            return true;
        }

    }

}
