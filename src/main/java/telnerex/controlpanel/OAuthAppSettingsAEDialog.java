/*
 * Add or update dialog for an OAuth application: key, provider, creator e-mail, enabled flag,
 * secret and a list of associated web console URLs. For UPDATE, init loads the stored application
 * from the server and locks the secret field behind an edit button; for ADD the fields start empty
 * and enabled is ticked. The URL list is filled through the browse and add-URL dialogs and trimmed
 * with delete, and URLs already present are skipped. On OK the fields are validated, then one
 * OAuthApplication is sent through CPServerInteractionProtocol, and the base OK handling runs only
 * if that call succeeds.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.subclient.ContentListModel;
import telnerex.msgs.App.CCAccountType;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.CloudApplicationType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.OAuthApplication;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class OAuthAppSettingsAEDialog extends PropertyDialog2 implements
        MouseListener {

    private JTextField appKeyTf;
    private JTextField userMailTf;
    private JTextField appSecretTf;

    private SComboBox providerCb;
    private SortedComboBoxModel providerCbMdl;

    private OAuthApplication clientAuthApp;
    private ClientThirdPartyAppOperation operationType;
    private JCheckBox isEnabledCb;

    private SortedListModel appListMdl;
    private SList appList;
    private JButton changePwdBt, addWebConsoleBt, browseWebConsoleBt, deleteWebConsoleBt;

    /**
     * Server id of the application, filled by fillDetails; it stays 0 for ADD and is sent as is.
     */
    private int id = 0;

    /**
     * Mask value; sendRequest treats the secret as unchanged while this still equals the mask, so
     * an update sends no secret unless the edit button stored a new one.
     */
    private String newPasswd = "********";
    
    public OAuthAppSettingsAEDialog(IContext context, OAuthApplication clientAuthApp,
            ClientThirdPartyAppOperation operationType) {
        super(context, BaseFrame.instance(),
                EnumUtil.getI18n(operationType) + " " + ControlpanelStringBank.App_Info.getI18n(), true);
        this.clientAuthApp = clientAuthApp;
        this.operationType = operationType;
        init();
        setSize (new Dimension (520, 540));
        setLocationRelativeTo(null);
    }

    protected void init() {
        JPanel panel = getCenterPanel();
        panel.setLayout(new GridBagLayout());
        appListMdl = new ContentListModel();
        appList = new SList(appListMdl);
        // List entries are WebAppUrlInfo objects; the renderer shows their URL text and passes any
        // other value through unchanged.
        appList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {

                return super.getListCellRendererComponent(list,
                        value instanceof WebAppUrlInfo ? ((WebAppUrlInfo) value).getUrl() : value,
                        index, isSelected, cellHasFocus);
            }
        });
        appList.addMouseListener(this);
        appKeyTf = new JTextField();
        userMailTf = new JTextField();
        appSecretTf = new JTextField();
        isEnabledCb = new JCheckBox();
        addWebConsoleBt = new JButton(StringBank.ADD.getI18n());
        addWebConsoleBt.addActionListener(this);
        browseWebConsoleBt = new JButton(StringBank.BROWSE.getI18n());
        browseWebConsoleBt.addActionListener(this);
        deleteWebConsoleBt = new JButton(StringBank.DELETE.getI18n());
        deleteWebConsoleBt.addActionListener(this);
        deleteWebConsoleBt.setEnabled(false);
        // Offers every CCAccountType value; the renderer below casts each item to CCAccountType to
        // show its localized name.
        providerCbMdl = new SortedComboBoxModel(CCAccountType.values());
        providerCb = new SComboBox(providerCbMdl);
        providerCb.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {

                return super.getListCellRendererComponent(list, EnumUtil
                        .getI18n((CCAccountType) value), index, isSelected,
                        cellHasFocus);
            }
        });
        JPanel appPanel = new JPanel();
        appPanel.setLayout(new GridBagLayout());
        // The fixed insets replace the title border's own: 20 pixels on top for the title, 5 on
        // each side and 10 below.
        appPanel.setBorder(new TitledBorder(ControlpanelStringBank.App_Info.getI18n()) {

            @Override
            public Insets getBorderInsets(Component c) {
                return new Insets (20, 5, 10, 5);
            }
        });

        LayoutUtils.addRow(appPanel,
                new JComponent[] { new JLabel(ControlpanelStringBank.App_Key.getI18n()), appKeyTf }, true);
        LayoutUtils
                .addRow(
                        appPanel,
                        new JComponent[] {
                                new JLabel(ControlpanelStringBank.Provider.getI18n()), providerCb }, true);
        LayoutUtils.addRow(appPanel, new JComponent[] {
                new JLabel(StringBank.EMAILS.getI18n()), userMailTf }, true);
        LayoutUtils.addRow(appPanel, new JComponent[] {
                new JLabel(ControlpanelStringBank.Is_Enaled.getI18n()),
                isEnabledCb }, true);
        LayoutUtils.addRow(appPanel, new JComponent[] {
                new JLabel(ControlpanelStringBank.App_Secret.getI18n()), appSecretTf }, true);
        // UPDATE disables the secret field, adds a button for entering a new secret and loads the
        // stored values. ADD ticks enabled by default. Any other operation leaves the fields blank
        // and the box unticked.
        if (operationType == ClientThirdPartyAppOperation.UPDATE) {
            changePwdBt = new JButton(StringBank.EDIT.getI18n() + " "
                    + ControlpanelStringBank.App_Secret.getI18n());
            appSecretTf.setEnabled(false);
            changePwdBt.addActionListener(this);
            LayoutUtils.addRowRightAlign(appPanel, new JLabel(), changePwdBt, false);
            fillDetails();
        } else if (operationType == ClientThirdPartyAppOperation.ADD) {
            isEnabledCb.setSelected(true);
        }
        LayoutUtils.addRow(panel, appPanel, true);
        
        JPanel webConsolesPanel = new JPanel ();
        webConsolesPanel.setLayout (new GridBagLayout());
        webConsolesPanel.setBorder(new TitledBorder(ControlpanelStringBank.Associated_Web_Consoles.getI18n()) {

            @Override
            public Insets getBorderInsets(Component c) {
                return new Insets (20, 5, 10, 5);
            }
        });
        appList.addMouseListener(this);
        // Wraps the list with the add, browse and delete buttons; delete starts disabled and
        // mouseClicked enables it once a row is selected.
        ListWithButtons ltb = new ListWithButtons("", appList, new JButton[] {addWebConsoleBt, browseWebConsoleBt, deleteWebConsoleBt});
        ltb.setScrollPaneSize(new Dimension(300,120));
        LayoutUtils.addRow(webConsolesPanel, ltb, true);
        LayoutUtils.addRow(panel, webConsolesPanel, true);
        LayoutUtils.fillRemaining(panel);
    }

    private void fillDetails() {
        // Asks the server for the application passed in, with all properties. Only the first
        // result is used, and a null or empty result leaves every field blank.
        List<OAuthApplication> appList = CPServerInteractionProtocol.getOAuthApps(getContext(), clientAuthApp, ListPropertyLevels.AllProperties,null);
        
        if (appList != null && !appList.isEmpty()) {
            
            OAuthApplication oAuthApplication = appList.get(0);
            
            List<WebAppUrlInfo> webAppUrls = new ArrayList<WebAppUrlInfo>();
            
            WebAppUrlInfo urlInfo;
            
            // Stored redirect URLs are plain strings; wrapping each in WebAppUrlInfo keeps the
            // model the same type as what the browse and add dialogs return, which
            // appDoesNotExistsInList casts to.
            for (String url : oAuthApplication.getRedirectWebconsole()) {
                
                urlInfo = new WebAppUrlInfo();
                urlInfo.setUrl(url);
                
                webAppUrls.add(urlInfo);
            }
            
            this.appListMdl.addAll (webAppUrls.toArray());
            
            appKeyTf.setText(oAuthApplication.getAppId());
            
            userMailTf.setText(oAuthApplication.getCreatorEmail());
            
            // The enabled flag comes from the object given to the constructor, not from the server
            // result.
            boolean enabled = clientAuthApp != null ? clientAuthApp
                    .getIsEnabled() : false;
            isEnabledCb.setSelected(enabled);
            
            appSecretTf.setText("********");
            providerCb.setSelectedItem(oAuthApplication.getProviderId());
            // Kept for sendRequest, which sends it back with the request.
            id = oAuthApplication.getId();
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        if (s == browseWebConsoleBt) {
            
            OAuthAppSettingsBrowseDialog browseDialog = new OAuthAppSettingsBrowseDialog(getContext());           
            browseDialog.setVisible(true);
            
            // Selections are added only after OK, and each is skipped if its URL is already
            // listed.
            if (browseDialog.isOkButtonClicked()) {
                
                for (Object eachApp : browseDialog.getApps()) {

                    if (appDoesNotExistsInList(eachApp)) {
                        appListMdl.addElement(eachApp);
                    }
                }
            }
            
        } else if (s == deleteWebConsoleBt) {
            
            // Removes every selected row. The delete button is turned off once the list is empty;
            // otherwise it stays on until the next click updates it.
            Object[] deletedApps = appList.getSelectedValues();
            
            if (deletedApps == null)
                return;
            
            for (int i = 0; i < deletedApps.length; i++) {
                appListMdl.removeElement(deletedApps[i]);
            }

            if (appListMdl.size() < 1) {
                deleteWebConsoleBt.setEnabled(false);
            }

        } else if (s == addWebConsoleBt) {

            // Yields one WebAppUrlInfo per non-empty line the user typed; as in the browse branch,
            // entries whose URL is already listed are dropped.
            OAuthAppSettingsAddWebConsoleDialog newDlg = new OAuthAppSettingsAddWebConsoleDialog(getContext());
            
            newDlg.setVisible(true);
            
            if (newDlg.isOkButtonClicked()) {
                
                for (Object eachApp : newDlg.getLines()) {
                  
                    if (appDoesNotExistsInList(eachApp)) {
                        appListMdl.addElement(eachApp);
                    }
                }
            }
            
        } else if (s == changePwdBt) {
            ReTypeConfirmationDialog changePwdDlg = new ReTypeConfirmationDialog(
                    getContext(), "", ControlpanelStringBank.App_Secret.getI18n());
            // Whatever text comes back replaces newPasswd; any value other than the mask is then
            // sent as the new secret.
            String newPwd = changePwdDlg.getText();

            this.newPasswd = newPwd;
        }
        // Runs after whichever branch was taken, and also for sources none of the branches match.
        super.actionPerformed(e);
    }
    
    /**
     * Returns false when a listed entry has the same URL ignoring case, so "/Console" and
     * "/console" count as equal. Every model element and the argument must be WebAppUrlInfo, since
     * both are cast.
     */
    private boolean appDoesNotExistsInList (Object app) {

        SList appList = this.appList;
        
        for (int i = appList.getModel().getSize() - 1; i >= 0; i--) {
            
            if (((WebAppUrlInfo)appList.getModel().getElementAt(i)).getUrl().equalsIgnoreCase(((WebAppUrlInfo)app).getUrl())) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {

        // Validation comes before the server call, and the base OK handling runs only when both
        // pass, so a failed check or request skips it.
        if (!isUserInputValid()) {
            return;
        }

        if (!sendRequest()) {
            return;
        }

        super.okButtonActionPerformed(e);
    }

    private boolean isUserInputValid() {
        // Checks run in order: key, e-mail, secret, then web consoles; the first failure shows its
        // message and stops.
        if (appKeyTf.getText().length() < 1) {
            Utilities
                    .showErrorMessage(MessageFormat.format(
                            ControlpanelStringBank.PLEASE_ENTER.getI18n(),
                            ControlpanelStringBank.App_Key.getI18n()));
            return false;
        }
        // The whole field must hold one address: a local part, @, one or more dot-separated domain
        // labels and a final suffix of at least two letters. A value with no dot after the @, or
        // several addresses separated by commas, fails.
        Pattern MY_PATTERN = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher m = MY_PATTERN.matcher(userMailTf.getText());

        if (!m.matches()) {
            Utilities.showErrorMessage(MessageFormat.format(
                    ControlpanelStringBank.Invalid.getI18n(), StringBank.EMAILS
                            .getI18n()));
            return false;
        }

        // On UPDATE, once fillDetails has found the application, the disabled field holds the
        // eight-character mask, so this check passes there.
        if (appSecretTf.getText().toString().length() < 1) {
            Utilities
                    .showErrorMessage(MessageFormat.format(
                            ControlpanelStringBank.PLEASE_ENTER.getI18n(),
                            ControlpanelStringBank.App_Secret.getI18n()));
            return false;
        }
        if (appListMdl.size() < 1) {
            Utilities.showErrorMessage(MessageFormat.format(
                            ControlpanelStringBank.PLEASE_ENTER.getI18n(),
                            ControlpanelStringBank.Associated_Web_Consoles.getI18n()));

            return false;
        }
        return true;
    }

    private boolean sendRequest() {
        OAuthApplication oAuthApp = new OAuthApplication();
        oAuthApp.setAppId(appKeyTf.getText());
        oAuthApp.setProviderId((CCAccountType) providerCb.getSelectedItem());
        oAuthApp.setAppType(CloudApplicationType.OAUTH);
        // ADD sends the typed secret; UPDATE sends newPasswd only if it differs from the mask and
        // sends null otherwise. Bytes use the platform default charset.
        byte[] pass = null;
        if (operationType == ClientThirdPartyAppOperation.ADD) {
            pass = appSecretTf.getText().getBytes();
        } else if (!newPasswd.equals("********")) {
            pass = newPasswd.getBytes();
        }
        oAuthApp.setAppSecret(pass);
        oAuthApp.setId(id);
        oAuthApp.setCreatorEmail(userMailTf.getText());
        oAuthApp.setIsEnabled(isEnabledCb.isSelected());
        List<OAuthApplication> oAuthAppList = new ArrayList<OAuthApplication>();
        oAuthAppList.add(oAuthApp);

        List<String> redirectURL = new ArrayList<String>();

        SList appList = this.appList;
        
        // Walks the model from last to first, so redirect URLs are sent in reverse list order;
        // entries that are not WebAppUrlInfo are skipped.
        for (int i = appList.getModel().getSize() - 1; i >= 0; i--) {
            
            Object urlObj = appList.getModel().getElementAt(i);
            
            if (urlObj instanceof WebAppUrlInfo) {
                
                redirectURL.add(((WebAppUrlInfo)urlObj).getUrl());
            }
        }
        
        oAuthApp.setRedirectWebconsole(redirectURL);

        // The result of the server call, made with the dialog's operation type, decides whether OK
        // proceeds.
        if (CPServerInteractionProtocol.setOAuthApps(getContext(), operationType, oAuthAppList)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        // Enables delete exactly when a row is selected after the click.
        if (e.getSource() == appList) {

            if (appList.getSelectedIndex() == -1) {
                deleteWebConsoleBt.setEnabled(false);
            } else {
                deleteWebConsoleBt.setEnabled(true);
            }
        }

    }

    /**
     * The remaining MouseListener methods have no behavior.
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
