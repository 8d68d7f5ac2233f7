/*
 * Builds a Swing panel that lets the user choose between the local system account and
 * impersonating a named user, and writes the chosen credentials back into a UserAuthentication
 * object. A constructor stores the object and its Level, getAuthenticationPanel builds and wires
 * the widgets, the validate methods check the input, and saveChanges copies the user name and
 * password into the object's user account. At Level.CS the choices are shown directly; at every
 * other level they sit inside a toggle panel driven by an override check box. Listeners on that
 * check box and on the impersonate radio button keep the credential fields' enabled state in step
 * with the selections.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SQL61Prop;
import telnerex.msgs.App.UserAuthentication;
import telnerex.msgs.Common.UserPassword;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class UserAuthenticationPanel extends BindingPanel implements UserAuthentication.Fields
{
    private JRadioButton useLocalSystemAccountRb;
    private JRadioButton useImpersonateUserRb;
    private JPanel userNamePasswordPanel;
    private JPanel overRideSelectionPanel;
    private JCheckBox overrideCb;
    private SQL61Prop sql61Prop;
    private UserAuthentication userAuthentication;
    TogglePanel impersonateUserTogglePanel;
    UserPasswordPanel userPasswordPanel;
    TogglePanel overrideHigherLevelSettingsTogglePanel;
    /**
     * Placeholder password; saveChanges treats a saved password equal to this text as unchanged
     * and stores null instead.
     */
    public static final String dummyPassword = "dummyPassword";
    Level level;

    /**
     * Only CS is checked by name; every other value, and a null level, gets the override check box
     * layout.
     */
    public static enum Level {CS, CLIENT_GROUP, SQL_IDA, SQL_INSTANCE};
    private boolean isUnixOs = false;

    /**
     * Leaves level null, so getAuthenticationPanel takes the non-CS branch with the override check
     * box.
     */
    public UserAuthenticationPanel(UserAuthentication userAuthentication)
    {
        super(userAuthentication);
        this.userAuthentication = userAuthentication;
    }

    public UserAuthenticationPanel(Level level, UserAuthentication userAuthentication, boolean isUnixOs)  {
        this(userAuthentication);
        this.level = level;
        this.isUnixOs = isUnixOs;
    }

    public UserAuthenticationPanel(Level level, UserAuthentication userAuthentication) {
        this(level, userAuthentication, false);
    }

    /**
     * Uses the widgets built by getAuthenticationPanel, so call that first. For clients older than
     * 8.0 it forces override on and impersonation selected, and locks out the local system account
     * choice.
     */
    public void setOptionsFor70OrLowerClients(int clientId, IContext context) {
        ClientsUtil clientsUtil = ClientsUtil.getInstance(context);
        if (!clientsUtil.is80OrMoreRecentClient(clientId)) {
            overrideCb.setEnabled(false);
            overrideCb.setSelected(true);
            useLocalSystemAccountRb.setEnabled(false);
            useImpersonateUserRb.setSelected(true);
        }
    }

    public JPanel getAuthenticationPanel()
    {
        overRideSelectionPanel = new JPanel(new GridBagLayout());
        useLocalSystemAccountRb = createRadioButton("useLocalSystemAccount", true);
        useLocalSystemAccountRb.setMnemonic('L');
        useLocalSystemAccountRb.setEnabled(false);
        userPasswordPanel = new telnerex.controlpanel.UserPasswordPanel(userAuthentication.getUserAccount());
        userPasswordPanel.setEnabled(false);
        useImpersonateUserRb = createRadioButton("useLocalSystemAccount", false);        
        useImpersonateUserRb.setMnemonic('I');
        impersonateUserTogglePanel = new TogglePanel(useImpersonateUserRb, userPasswordPanel.generateUserPasswordPanel());
        
        // On Unix the local system account row is left out, so only impersonation is offered.
        if ( ! isUnixOs)
            LayoutUtils.addRow(overRideSelectionPanel, new JComponent[]{useLocalSystemAccountRb}, 25);
        
        LayoutUtils.addRow(overRideSelectionPanel,impersonateUserTogglePanel, true);
        LayoutUtils.addRow(overRideSelectionPanel, new JPanel(), true);
        // At CS there is nothing higher to override, so no check box is made and overrideCb stays
        // null.
        if (level == Level.CS)
        {
            // Do not allow overriding.
                if (! useLocalSystemAccountRb.isSelected()) {
                    useImpersonateUserRb.setSelected(true);
                    userPasswordPanel.setEnabled(true);
                }
                LayoutUtils.addRowNoFillLeftAligned(this, null, overRideSelectionPanel);                
        }
        else
        {
            overrideCb = createCheckBox("overrideGlobalAuthentication");
            overrideCb.setMnemonic('O');
            
            // Unchecking override disables the whole selection area and all four credential
            // widgets. Checking it again re-enables the credentials only while impersonation is
            // selected.
            overrideCb.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.DESELECTED) {
                        impersonateUserTogglePanel.setEnable(false);
                        useLocalSystemAccountRb.setEnabled(false);
                        userPasswordPanel.userJLabel.setEnabled(false);
                        userPasswordPanel.passJLabel.setEnabled(false);
                        userPasswordPanel.userNameTF.setEnabled(false);
                        userPasswordPanel.passwordTF.setEnabled(false);
                    } 
                    if (e.getStateChange() == ItemEvent.SELECTED)
                    {
                        if (useImpersonateUserRb.isSelected()) {
                            userPasswordPanel.userJLabel.setEnabled(true);
                            userPasswordPanel.passJLabel.setEnabled(true);
                            userPasswordPanel.userNameTF.setEnabled(true);
                            userPasswordPanel.passwordTF.setEnabled(true);
                        }
                    }                    
                }
            });
            
            // Sets the starting state by the same rule the listeners keep: credentials are
            // editable only when both impersonate and override are selected. For example, with
            // override unchecked all four widgets start disabled.
            userPasswordPanel.userNameTF.setEnabled(useImpersonateUserRb.isSelected() && overrideCb.isSelected());
            userPasswordPanel.passwordTF.setEnabled(useImpersonateUserRb.isSelected() && overrideCb.isSelected());
            userPasswordPanel.userJLabel.setEnabled(useImpersonateUserRb.isSelected() && overrideCb.isSelected());
            userPasswordPanel.passJLabel.setEnabled(useImpersonateUserRb.isSelected() && overrideCb.isSelected());
            
            overrideHigherLevelSettingsTogglePanel = new TogglePanel(overrideCb, overRideSelectionPanel);
            overrideHigherLevelSettingsTogglePanel.setPreferredSize(new Dimension(400, 220));
            LayoutUtils.addRowNoFillLeftAligned(this, null, overrideHigherLevelSettingsTogglePanel);            
            // Follows the impersonate radio button alone: selecting it enables the name and
            // password widgets, and deselecting it disables them.
            useImpersonateUserRb.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {

                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        userPasswordPanel.userJLabel.setEnabled(true);
                        userPasswordPanel.passJLabel.setEnabled(true);
                        userPasswordPanel.userNameTF.setEnabled(true);
                        userPasswordPanel.passwordTF.setEnabled(true);
                    }
                    if (e.getStateChange() == ItemEvent.DESELECTED) {
                        userPasswordPanel.userJLabel.setEnabled(false);
                        userPasswordPanel.passJLabel.setEnabled(false);
                        userPasswordPanel.userNameTF.setEnabled(false);
                        userPasswordPanel.passwordTF.setEnabled(false);
                    }
                }
            });
        }
        // Pads the rest of the layout. The method returns this panel, so the caller embeds it
        // directly.
        LayoutUtils.fillRemaining(this);
        return this;
    }
    
    /**
     * Checks the name only when credentials are in force: override is absent (CS) or checked, and
     * local system account is not selected. A blank or whitespace-only name returns a localized
     * message; otherwise it returns null.
     */
    public String validateUserName() {
        if ( (overrideCb == null || overrideCb.isSelected()) && (!useLocalSystemAccountRb.isSelected())) {
            if (userPasswordPanel.getUserName().getText().trim().equals("")) {
                return ControlpanelStringBank.Please_enter_a_User_Name6.getI18n();
            }
        }
        return null;
    }
    
    /**
     * Uses the same gate as validateUserName. A null password passes, a whitespace-only one
     * returns a localized message, and null means valid.
     */
    public String validatePassword() {
        if ((overrideCb == null || overrideCb.isSelected()) && !useLocalSystemAccountRb.isSelected())
        {
            if (userPasswordPanel.getPassword() != null)
            {
                String tempStrPass = new String(new String(userPasswordPanel.getPassword()));
                if(tempStrPass.trim().equals("")) {
                    return ControlpanelStringBank.Please_enter_a_Password6.getI18n();
                }
            }
        }
        return null;
    }
    /**
     * Does nothing if getAuthenticationPanel never built the password panel.
     */
    public void saveChanges()
    {
        if (userPasswordPanel != null)
        {        
            // Prefers the bound bean's password. If the bean holds none, it falls back to the raw
            // field contents.
            UserPassword up = userPasswordPanel.getBeanObject();        
            userAuthentication.getUserAccount().setUserName(up.getUserName()); //User Name
            if (up.getPassword() != null)
            {
                userAuthentication.getUserAccount().setPassword(up.getPassword());
                //If password is not changed then password should not be touched.
                if (new String(userAuthentication.getUserAccount().getPassword()).equals(UserAuthenticationPanel.dummyPassword)) {
                    userAuthentication.getUserAccount().setPassword(null);
                }                
            }
            else 
            {
                if(userPasswordPanel.getPassword() != null && userPasswordPanel.getPassword().length > 0) {
                    // Saves the field only when it is non-empty. getBytes() with no argument
                    // encodes the text with the platform default charset.
                    userAuthentication.getUserAccount().setPassword(new String(userPasswordPanel.getPassword()).getBytes());
                }
            } 
        }       
    }
}
