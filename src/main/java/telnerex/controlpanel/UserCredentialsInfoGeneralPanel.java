/*
 * A Swing form that creates or edits one credential record held in
 * credentialsData.credentialRecordInfo, laying all rows out on an inner panel inside a scroll
 * pane. The account type combo decides which rows appear: rows registered through addRow carry a
 * per-type rule table that populateControls applies. For a cloud account, a vendor combo and, for
 * Amazon or Azure vendors, an authentication combo narrow it to the concrete credential type. The
 * owner ("create as") user or group is kept in createAsAccountInfo and its label, and updateData
 * copies it into the record. populateGUI loads the record into the controls, isDataValid checks
 * the input, and updateData writes the controls back; updateData expects an account type to be
 * selected, which isDataValid checks.
 */
package telnerex.controlpanel;

import com.jidesoft.combobox.ListExComboBox;
import com.jidesoft.combobox.ListExComboBoxSearchable;

import telnerex.clientgroup.smartgroup.CreateAsDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.idas.IdasStringBank;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.AzureCredentialInfo;
import telnerex.msgs.App.CreateAsAccountInfo;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.CvEntities.Credentials;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * General panel for creating or editing a credential record.
 */
public class UserCredentialsInfoGeneralPanel extends JPanel{

    /**
     * The record and its add-new options that the form reads in populateGUI and
     * populateAccountTypes and writes in updateData; it must be set before initUI runs, because
     * building the combos reads it.
     */
    private UserCredentialsManagerServiceProvider.CredentialsData credentialsData;
    private IContext context;

    private JTextField credentialNameTf;
    private JTextField userNameTf;
    private JTextField databaseNameTf;
    private JTextField connectStringTF;
    private JTextField roleARNTF;
    private JSLabel pwLabel = new JSLabel(StringBank.PASSWORD.getI18n());
    private JSLabel databaseLabel = new JSLabel(StringBank.DATABASE_NAME_1.getI18n());
    private JSLabel connectStringLabel = new JSLabel(StringBank.CONNECT_STRING_1.getI18n());
    private  JLabel createAsUserLabel = new JLabel();
    private JSLabel roleARMLabel = new JSLabel(CvmmInstStringBank.ARN_ROLE.getI18n());
    private JSLabel userNameLabel = new JSLabel(StringBank.USER_NAME.getI18n());
    private JSLabel cloudVendorTypeLabel = new JSLabel(MediamanagementStringBank.Cloud_Vendor_Type.getI18n());
    private JSLabel authenticationLabel = new JSLabel(CvmmInstStringBank.Authentication.getI18n());
    private JSLabel accountTypeLabel = new JSLabel(StringBank.AccountType.getI18n());
    private JPasswordField pwField;
    private DescriptionPanel descriptionPanel;
    private ListExComboBox accountTypeCombo;
    private ListExComboBox cloudVendorTypeCombo;
    private ListExComboBox authenticationTypeCombo;
    /**
     * True when an existing record is loaded: populateGUI fills and locks the type combos, and the
     * constructor skips the early owner copy.
     */
    private boolean isEditing;

    /**
     * The owner picked in the Create As dialog, or the default master group; its property changes
     * update createAsUserLabel, and addOwner copies it into the record.
     */
    private CreateAsAccountInfo createAsAccountInfo = new CreateAsAccountInfo();
    /**
     * Rows added through addRow, each with its per-type visibility table; populateControls walks
     * this list whenever the account type changes.
     */
    private List<ComponentParms> paneList = new ArrayList<ComponentParms>();
    private JPanel generalPanel = new JPanel();
    private JScrollPane sPanel = new JScrollPane(generalPanel);
    private CredentialManagerAzureCredentialPanel azureAppAccountPanel;

    /**
     * Sent as the password for an AMAZON_STS_IAM_ROLE record in updateData.
     */
    private String dummyString = "Dummy";

    public UserCredentialsInfoGeneralPanel(IContext context, UserCredentialsManagerServiceProvider.CredentialsData credentialsData, boolean isEditing) {
        this.context = context;
        this.credentialsData = credentialsData;
        this.isEditing = isEditing;
        // For a new record, any owner already held in createAsAccountInfo is copied into the
        // record before the UI is built; the default group set later by addOwnerPanel reaches the
        // record only when updateData calls addOwner again.
        if (!isEditing) {
            addOwner(credentialsData.credentialRecordInfo);
        }
        initUI();
    }

    private void initUI() {
        setLayout(new GridBagLayout());
        generalPanel.setLayout(new GridBagLayout());
        addControls();
        // Gives the scroll pane the rest of this panel's space, so the inner form scrolls instead
        // of being clipped.
        LayoutUtils.fillRemaining(this, sPanel);
    }

    private void addControls() {

        credentialNameTf = new JTextField();
        userNameTf = new JTextField();
        databaseNameTf = new JTextField();
        roleARNTF = new JTextField();
        connectStringTF = new JTextField();
        pwField = new JPasswordField();
        // The Azure panel is given the Azure part of the record's additional information, which it
        // fills in populate and writes back in its own updateData.
        AzureCredentialInfo azureCredInfo = credentialsData.credentialRecordInfo.getAdditionalInformation().getAzureCredInfo();
        azureAppAccountPanel = new CredentialManagerAzureCredentialPanel(context, azureCredInfo);

        // These three combo rows and the credential name row are added directly, so
        // populateControls never hides them; their visibility is handled by the combo listeners
        // and changeUserPasswordLabels instead.
        LayoutUtils.addRow(generalPanel, accountTypeLabel, getAccountTypeCombo(), true);
        LayoutUtils.addRow(generalPanel, cloudVendorTypeLabel, getCloudVendorTypeCombo(), true);
        LayoutUtils.addRow(generalPanel, authenticationLabel, getAuthenticationTypeCombo(), true);
        LayoutUtils.addRow(generalPanel, new JSLabel(StringBank.CredentialName.getI18n()), credentialNameTf, true);
        // Each state row is {type, flags...}: the row's controls are shown when the type matches
        // the chosen account type, and the Boolean flags are passed to setEnabled.
        addRow(new JComponent[] { userNameLabel, userNameTf }, new Object[][] { {CredentialType.ORACLEACCOUNT,true,true}, {CredentialType.WINDOWSACCOUNT, true, true}, {CredentialType.LINUXACCOUNT, true, true},{CredentialType.SSHACCOUNT, true, true},{CredentialType.STORAGE_ARRAY_ACCOUNT, true, true},{CredentialType.CLOUD_ACCOUNT, true, true}});
        addRow(new JComponent[]{ pwLabel, pwField }, new Object[][]{{ CredentialType.WINDOWSACCOUNT, true, true }, { CredentialType.LINUXACCOUNT, true, true }, { CredentialType.SSHACCOUNT, true, true }, { CredentialType.ORACLEACCOUNT, true, true },{CredentialType.STORAGE_ARRAY_ACCOUNT, true, true},{CredentialType.CLOUD_ACCOUNT, true, true}});
        // The role ARN row is not in paneList; hideRoleArmControls shows it only for
        // AMAZON_STS_IAM_ROLE.
        LayoutUtils.addRow(generalPanel, roleARMLabel, roleARNTF, true);
        addRow((new JComponent[] {connectStringLabel, connectStringTF}), new Object[][] { { CredentialType.ORACLEACCOUNT, true, true }});
        addRow((new JComponent[] {databaseLabel, databaseNameTf}), new Object[][] { { CredentialType.ORACLEACCOUNT, true, true }});

        // Vendor, authentication and role ARN controls start hidden; populateControls, the vendor
        // listener and changeUserPasswordLabels reveal them once a matching type is chosen.
        cloudVendorTypeLabel.setVisible(false);
        cloudVendorTypeCombo.setVisible(false);
        authenticationLabel.setVisible(false);
        authenticationTypeCombo.setVisible(false);
        roleARMLabel.setVisible(false);
        roleARNTF.setVisible(false);
        LayoutUtils.addRow(generalPanel, new JComponent[]{azureAppAccountPanel}, 15, true);

        // Must come after the type rows, and it registers the owner listener before any default
        // owner is set, so the label shows that default.
        addOwnerPanel();

        descriptionPanel = new DescriptionPanel();
        LayoutUtils.addRow(generalPanel, descriptionPanel, true, true);

        LayoutUtils.fillRemaining(generalPanel);
        LayoutUtils.addRow(this, sPanel, true, true);
    }

    /**
     * Creates the combo only once; addControls calls this, and later code reads the field
     * directly, so it must not run before addControls.
     */
    private ListExComboBox getAccountTypeCombo() {
        if (accountTypeCombo == null) {
            accountTypeCombo = new ListExComboBox(getAccountTypesComboModel());
            new ListExComboBoxSearchable(accountTypeCombo);
            accountTypeCombo.setPreferredSize(new Dimension(250,21));

            accountTypeCombo.setEditable(false);
            accountTypeCombo.setMaximumRowCount(5);

            accountTypeCombo.addActionListener(e -> {
                // The selection is read now, before deferring, so the runnable uses the item
                // chosen when this event fired.
                final AccountTypeData selectedAccountTypeData = (AccountTypeData) accountTypeCombo.getSelectedItem();

                // populateControls runs on a later event-dispatch turn, after the combo has
                // finished handling its own selection change.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        populateControls(selectedAccountTypeData);
                    }
                });
            });

        }

        return accountTypeCombo;
    }
    /**
     * Creates the vendor combo once; its listener shows the authentication combo only for the
     * Amazon and Azure vendors and rebuilds that combo's two choices.
     */
    private ListExComboBox getCloudVendorTypeCombo() {
        if (cloudVendorTypeCombo == null) {
            cloudVendorTypeCombo = new ListExComboBox(getCloudVendorTypesComboModel());
            new ListExComboBoxSearchable(cloudVendorTypeCombo);
            cloudVendorTypeCombo.setPreferredSize(new Dimension(250,21));

            cloudVendorTypeCombo.setEditable(false);
            cloudVendorTypeCombo.setMaximumRowCount(5);

            cloudVendorTypeCombo.addActionListener(e -> {

                SwingUtilities.invokeLater( () -> {
                    // Read inside the deferred runnable, so it sees the vendor selected when the
                    // runnable runs, not when the event fired.
                    final AccountTypeData selectedAccountTypeData = (AccountTypeData) cloudVendorTypeCombo.getSelectedItem();
                    boolean cloudVendor = selectedAccountTypeData.id == CredentialType.MICROSOFT_AZURE_TYPE || selectedAccountTypeData.id == CredentialType.AMAZON;
                    authenticationLabel.setVisible(cloudVendor);
                    authenticationTypeCombo.setVisible(cloudVendor);

                    if(cloudVendor) {
                        // A fresh model each time, because populateAuthenticationTypes builds its
                        // choices from the vendor just selected.
                        authenticationTypeCombo.setModel(getAuthenticationTypesComboModel());
                    }

                    // When the record already has a concrete Amazon or Azure type, that type is
                    // forced into the authentication combo and locked. Example: an
                    // AMAZON_STS_IAM_ROLE record shows vendor AMAZON, the model holds AMAZON_S3
                    // and AMAZON_STS_IAM_ROLE, and the role entry is selected by display-name
                    // equality and disabled.
                    AccountTypeData realType = selectedAccountTypeData;
                    CredentialType accountType = credentialsData.credentialRecordInfo.getRecordType();
                    if (isAmazonCloudType(accountType) || isAzureCloudType(accountType)) {
                        realType = new AccountTypeData(accountType, EnumUtil.getI18n(accountType));
                        authenticationTypeCombo.setSelectedItem(realType);
                        authenticationTypeCombo.setEnabled(false);
                    }

                    changeUserPasswordLabels(realType);
                });
            });

        }

        return cloudVendorTypeCombo;
    }
    /**
     * Starts with an empty model; the vendor listener fills it. Unlike the other combos, its
     * listener updates labels straight away rather than through invokeLater.
     */
    private ListExComboBox getAuthenticationTypeCombo() {
        if (authenticationTypeCombo == null) {
            authenticationTypeCombo = new ListExComboBox(new SortedComboBoxModel());
            new ListExComboBoxSearchable(authenticationTypeCombo);
            authenticationTypeCombo.setPreferredSize(new Dimension(250,21));

            authenticationTypeCombo.setEditable(false);
            authenticationTypeCombo.setMaximumRowCount(5);

            authenticationTypeCombo.addActionListener(e -> {

                final AccountTypeData selectedAccountTypeData = (AccountTypeData) authenticationTypeCombo.getSelectedItem();

                changeUserPasswordLabels(selectedAccountTypeData);

            });
        }
        return authenticationTypeCombo;
    }

    private SortedComboBoxModel getAccountTypesComboModel() {
        SortedComboBoxModel accountTypeModel = new SortedComboBoxModel();
        populateAccountTypes(accountTypeModel);

        return accountTypeModel;
    }

    private SortedComboBoxModel getCloudVendorTypesComboModel() {
        SortedComboBoxModel cloudVendorTypeModel = new SortedComboBoxModel();
        populateCloudVendorTypes(cloudVendorTypeModel);

        return cloudVendorTypeModel;
    }
    private SortedComboBoxModel getAuthenticationTypesComboModel() {
        SortedComboBoxModel authenticationTypeModel = new SortedComboBoxModel();
        populateAuthenticationTypes(authenticationTypeModel);

        return authenticationTypeModel;
    }

    /**
     * Runs while accountTypeCombo is still being constructed, so the field is null here. With
     * add-new and a non-empty supported list, only the listed types are added. Otherwise every
     * type is added except the vendor-specific cloud types and the listed exclusions; the cloud
     * types are reached through the cloud account entry and the vendor combo.
     */
    private void populateAccountTypes(SortedComboBoxModel model) {

        CredentialType[] types = CredentialType.values();

        for (CredentialType type : types) {
            if (credentialsData != null && credentialsData.isFromAddNew && credentialsData.addNewSupportedType != null && credentialsData.addNewSupportedType.length > 0) {
                for (CredentialType supportedType : credentialsData.addNewSupportedType) {
                    if(type == supportedType) {
                        model.addElement(new AccountTypeData(type, EnumUtil.getI18n(type)));
                        break;
                    }
                }
                if (credentialsData.defaultSupportedType != null) {
                    // Deferred because accountTypeCombo is assigned only after this model is
                    // built; the null check covers the case where it still does not exist. A
                    // runnable is queued for each enum constant in the loop, and each one selects
                    // the same default item.
                    SwingUtilities.invokeLater(() -> {

                        AccountTypeData data = new AccountTypeData(credentialsData.defaultSupportedType, EnumUtil.getI18n(credentialsData.defaultSupportedType));

                        if (accountTypeCombo != null) {
                            accountTypeCombo.setSelectedItem(data);
                        }
                    });
                }

            } else if (!isCloudCredentialType(type) && type != CredentialType.SSHACCOUNT && type != CredentialType.ORACLEACCOUNT && type != CredentialType.AZURE_STORAGE_ACCOUNT &&
                    type != CredentialType.VMWAREACCOUNT && type != CredentialType.HYPERVACCOUNT && type != CredentialType.SALESFORCE_CONNECTED_APP && type != CredentialType.AMAZON_IAM_ROLE &&
                    type != CredentialType.AMAZON_STS && type != CredentialType.MICROSOFT_AZURE_VM_ROLE ) {
                model.addElement(new AccountTypeData(type, EnumUtil.getI18n(type)));
            }
        }
    }
    /**
     * True for vendor entries and for the four concrete Amazon and Azure types; populateGUI uses
     * it to choose the cloud account path.
     */
    private boolean isCloudCredentialType(CredentialType credentialType) {
        return (isCloudVendor(credentialType) || isAmazonCloudType(credentialType) || isAzureCloudType(credentialType));
    }

    private void populateCloudVendorTypes(SortedComboBoxModel model) {

        CredentialType[] types = CredentialType.values();

        for (CredentialType type : types) {
            if(isCloudVendor(type)) {
                model.addElement(new AccountTypeData(type, EnumUtil.getI18n(type)));
            }
        }
    }
    /**
     * Reads the vendor combo's current selection, so it may only run after that combo exists and
     * something is selected. Amazon gives S3 and STS IAM role, Azure gives Microsoft Azure and
     * Azure account, and any other vendor leaves the model empty.
     */
    private void populateAuthenticationTypes(SortedComboBoxModel model) {

        AccountTypeData selectedCloudAccountType = (AccountTypeData) cloudVendorTypeCombo.getSelectedItem();
        if(selectedCloudAccountType.id == CredentialType.AMAZON) {
            model.addElement(new AccountTypeData(CredentialType.AMAZON_S3, EnumUtil.getI18n(CredentialType.AMAZON_S3)));
            model.addElement(new AccountTypeData(CredentialType.AMAZON_STS_IAM_ROLE, EnumUtil.getI18n(CredentialType.AMAZON_STS_IAM_ROLE)));

        } else if(selectedCloudAccountType.id == CredentialType.MICROSOFT_AZURE_TYPE) {
            model.addElement(new AccountTypeData(CredentialType.MICROSOFT_AZURE, EnumUtil.getI18n(CredentialType.MICROSOFT_AZURE)));
            model.addElement(new AccountTypeData(CredentialType.AZUREACCOUNT, EnumUtil.getI18n(CredentialType.AZUREACCOUNT)));

        }

    }

    private void addOwnerPanel() {
        JLabel createAsLabel = new JLabel();
        createAsLabel.setText(CommonStringBank.Create_As.getI18n());
        JButton changeButton = new JButton(StringBank.CHANGE.getI18n());
        // The dialog's result is read right after setVisible returns. Choosing a user or a group
        // clears the other, so createAsAccountInfo holds only one owner; each setter fires the
        // property change that updates the label.
        changeButton.addActionListener(e -> {
            CreateAsDialog createAsDialog = new CreateAsDialog(context, CommonStringBank.Create_As);
            createAsDialog.setVisible(true);
            if (createAsDialog.getActionCommand() != null && createAsDialog.getActionCommand() == CreateAsDialog.OK) {
                GenericEntity entity = createAsDialog.getSelectedItem();
                // Any entity that is not a USER_ENTITY is treated as a user group.
                if (entity.get_type_() == EntityType.USER_ENTITY) {
                    Credentials cred = new Credentials();
                    UserEntity user = new UserEntity();
                    // A new UserEntity that copies only the id and name, together with the type
                    // tag, is stored instead of the dialog's entity.
                    user.set_type_(EntityType.USER_ENTITY);
                    user.setUserId(entity.getUserId());
                    user.setUserName(entity.getUserName());
                    cred.setUser(user);
                    try {
                        if (createAsDialog.getPassword() != null) {
                            // The dialog password is stored as UTF-8 bytes; if the dialog returns
                            // none, the credential keeps no password.
                            cred.setPassword(createAsDialog.getPassword().getBytes("UTF-8"));
                        }
                    } catch (UnsupportedEncodingException ue) {
                        ue.printStackTrace();
                    }
                    createAsAccountInfo.setUser(cred);
                    createAsAccountInfo.setUserGroup(null);
                } else {
                    UserGroupEntity userGroup = new UserGroupEntity();
                    userGroup.set_type_(EntityType.USERGROUP_ENTITY);
                    userGroup.setUserGroupId(entity.getUserGroupId());
                    userGroup.setUserGroupName(entity.getUserGroupName());
                    createAsAccountInfo.setUserGroup(userGroup);
                    createAsAccountInfo.setUser(null);
                }

            }
            // Disposed whether the dialog was confirmed or not.
            createAsDialog.dispose();
        });

        JPanel controlPanel = new JPanel(new BorderLayout());
        Box box = Box.createHorizontalBox();
        box.add(changeButton);

        JPanel topPanel = new JPanel(new GridBagLayout());
        topPanel.setBorder(BorderFactory.createTitledBorder(""));

        controlPanel.add(box, BorderLayout.EAST);

        createAsAccountInfo.addPropertyChangeListener(this::propertyChange);

        // Default owner for a new record: the master user group is set only when the runtime
        // context requests it and no user or group has been chosen yet.
        if( (!isEditing) && CommCellRuntimeContext.instance(context).isCreateAsMasterUserGroup()
                && (null == createAsAccountInfo.getUser(false))
                && (null == createAsAccountInfo.getUserGroup(false))){

            UserGroupEntity userGroup = SecurityUtils.getMasterGroup(context);
            userGroup.set_type_(EntityType.USERGROUP_ENTITY);
            createAsAccountInfo.setUserGroup(userGroup);
        }

        LayoutUtils.addRow(topPanel, new JComponent[]{createAsLabel, createAsUserLabel, controlPanel}, 10, true);
        LayoutUtils.addRow(generalPanel, new JComponent[]{topPanel}, 15, true);
    }

    /**
     * Handles the "user" and "userGroup" changes from createAsAccountInfo; null new values are
     * ignored, so clearing one side while setting the other leaves the label showing the side that
     * was set.
     */
    private void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("user") && evt.getNewValue() != null) {
            createAsUserLabel.setText(((Credentials)evt.getNewValue()).getUser().getUserName());
            createAsUserLabel.setIcon(ImageManager.getInstance().getIcon("usersNodeIcon"));
        }
        else if (evt.getPropertyName().equals("userGroup") && evt.getNewValue() != null) {
            createAsUserLabel.setText(((UserGroupEntity)evt.getNewValue()).getUserGroupName());
            createAsUserLabel.setIcon(ImageManager.getInstance().getIcon("userGroupsNodeIcon"));
        }
    }

    /**
     * Loads the record's owner into the label, replacing it with a fresh entity that carries only
     * the id, name and type, and clears the other owner kind. When editing, it then fills the
     * fields and selects the combos, which fire their listeners. For a new record it starts the
     * combos on a blank entry.
     */
    public void populateGUI() {
        CredentialType credentialType = credentialsData.credentialRecordInfo.getRecordType();
        CreateAsAccountInfo createAs = credentialsData.credentialRecordInfo.getCreateAs();
        UserEntity userEntity = new UserEntity();
        UserEntity user = null;

        UserGroupEntity userGroupEntity = new UserGroupEntity();

        Credentials credential = createAs.getUser(false);

        if (credential != null) {
            user = credential.getUser(false);
        }

        if (user != null) {
            createAsUserLabel.setText(user.getUserName());
            createAsUserLabel.setIcon(ImageManager.getInstance().getIcon("usersNodeIcon"));

            userEntity.setUserId(user.getUserId());
            userEntity.setUserName(user.getUserName());
            userEntity.set_type_(EntityType.USER_ENTITY);

            // The stored user is swapped for the copy built above, and the group is cleared so
            // that only the user remains as owner.
            credential.setUser(userEntity);
            createAs.setUserGroup(null);
        } else {
            UserGroupEntity userGroup = createAs.getUserGroup(false);
            if (userGroup != null) {
                createAsUserLabel.setText(userGroup.getUserGroupName());
                createAsUserLabel.setIcon(ImageManager.getInstance().getIcon("userGroupsNodeIcon"));

                userGroupEntity.setUserGroupId(userGroup.getUserGroupId());
                userGroupEntity.setUserGroupName(userGroup.getUserGroupName());
                userGroupEntity.set_type_(EntityType.USERGROUP_ENTITY);

                createAs.setUserGroup(userGroupEntity);
                createAs.setUser(null);
            }
        }

        if (isEditing) {
            descriptionPanel.setDescription(credentialsData.credentialRecordInfo.getDescription());
            credentialNameTf.setText(credentialsData.credentialRecordInfo.getCredentialRecord().getCredentialName());
            userNameTf .setText(credentialsData.credentialRecordInfo.getRecord().getUserName());
            // The role ARN field is filled from the user name because updateData saves the ARN
            // there for AMAZON_STS_IAM_ROLE records.
            roleARNTF.setText(credentialsData.credentialRecordInfo.getRecord().getUserName());

            // A concrete cloud type is shown as cloud account plus a vendor. Example: a
            // MICROSOFT_AZURE record selects cloud account and MICROSOFT_AZURE_TYPE, and the
            // vendor listener then selects MICROSOFT_AZURE in the authentication combo and locks
            // it. A type that is neither Amazon nor Azure is selected directly as the vendor.
            if (isCloudCredentialType(credentialType)) {

                AccountTypeData selectedAccountTypeData = new AccountTypeData(CredentialType.CLOUD_ACCOUNT, EnumUtil.getI18n(CredentialType.CLOUD_ACCOUNT));
                AccountTypeData selectedCloudAccountType = new AccountTypeData(credentialType, EnumUtil.getI18n(credentialType));

                if(isAmazonCloudType(credentialType)) {
                    selectedCloudAccountType = new AccountTypeData(CredentialType.AMAZON, EnumUtil.getI18n(CredentialType.AMAZON));
                } else if(isAzureCloudType(credentialType)) {
                    selectedCloudAccountType = new AccountTypeData(CredentialType.MICROSOFT_AZURE_TYPE, EnumUtil.getI18n(CredentialType.MICROSOFT_AZURE_TYPE));
                }

                accountTypeCombo.setSelectedItem(selectedAccountTypeData);
                cloudVendorTypeCombo.setSelectedItem(selectedCloudAccountType);

                if(credentialType == CredentialType.AZUREACCOUNT) {
                    // Only an AZUREACCOUNT record loads the Azure application panel's fields.
                    azureAppAccountPanel.populate();
                }

            } else {
                AccountTypeData selectedAccountTypeData = new AccountTypeData(credentialType, EnumUtil.getI18n(credentialType));
                accountTypeCombo.setSelectedItem(selectedAccountTypeData);
            }

            databaseNameTf.setText(credentialsData.credentialRecordInfo.getAdditionalInformation().getDbName());
            connectStringTF.setText(credentialsData.credentialRecordInfo.getAdditionalInformation().getConnectString());

            // When editing, the type cannot be changed, so both combos are locked once they are
            // selected.
            accountTypeCombo.setEnabled(false);
            cloudVendorTypeCombo.setEnabled(false);
        } else {
            // A blank entry (null id, empty name) is put first and selected, so nothing is chosen
            // and isDataValid reports a missing account type until the user picks one.
            AccountTypeData accountTypeData = new AccountTypeData();
            accountTypeCombo.insertItemAt(accountTypeData, 0);
            accountTypeCombo.setSelectedItem(accountTypeData);
            cloudVendorTypeCombo.insertItemAt(accountTypeData, 0);
            cloudVendorTypeCombo.setSelectedItem(accountTypeData);

            // Set when the add-new request already fixed a record type, so the later lock check
            // does not run a second time.
            boolean seturity = false;
            if (credentialType != null && credentialsData.isFromAddNew) {

                if (isCloudCredentialType(credentialType)) {

                    AccountTypeData selectedAccountTypeData = new AccountTypeData(CredentialType.CLOUD_ACCOUNT, EnumUtil.getI18n(CredentialType.CLOUD_ACCOUNT));

                    accountTypeCombo.setSelectedItem(selectedAccountTypeData);

                    AccountTypeData selectedCloudAccountType = new AccountTypeData(credentialType, EnumUtil.getI18n(credentialType));

                    if(isAmazonCloudType(credentialType)) {
                        selectedCloudAccountType = new AccountTypeData(CredentialType.AMAZON, EnumUtil.getI18n(CredentialType.AMAZON));
                    } else if(isAzureCloudType(credentialType)) {
                        selectedCloudAccountType = new AccountTypeData(CredentialType.MICROSOFT_AZURE_TYPE, EnumUtil.getI18n(CredentialType.MICROSOFT_AZURE_TYPE));
                    }

                    cloudVendorTypeCombo.setSelectedItem(selectedCloudAccountType);
                    cloudVendorTypeCombo.setEnabled(false);

                } else {
                    AccountTypeData accountTypeModel = new AccountTypeData(credentialType, EnumUtil.getI18n(credentialType));
                    accountTypeCombo.setSelectedItem(accountTypeModel);
                }

                seturity = true;
                // With no supported list, the preset type is locked; with a list, the selection is
                // cleared so the user chooses from the restricted list.
                if (credentialsData.addNewSupportedType == null || credentialsData.addNewSupportedType.length == 0) {
                    accountTypeCombo.setEnabled(false);
                } else {
                    accountTypeCombo.setSelectedIndex(-1);
                }
            }
            // Opened from add-new without a preset type or a supported list: the combo stays on
            // the blank entry and is locked.
            if (!seturity && credentialsData.isFromAddNew && (credentialsData.addNewSupportedType == null || credentialsData.addNewSupportedType.length == 0)) {
                accountTypeCombo.setEnabled(false);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a message and returns false.
     * The owner check reads the label text, which is set only once an owner has been chosen or
     * loaded.
     */
    public boolean isDataValid() {
        String credentialName = credentialNameTf.getText();
        if (credentialName == null || credentialName.trim().length() == 0) {
            credentialNameTf.requestFocus();
            Utilities.showErrorMessage(this, StringBank.CredentialNameValidationMessage.getI18n());
            return false;
        }

        AccountTypeData accountTypeData = (AccountTypeData) accountTypeCombo.getSelectedItem();
        if (accountTypeData == null || accountTypeData.id == null) {
            Utilities.showErrorMessage(this, StringBank.AccountTypeValidationMessage.getI18n());
            return false;
        }

        if (createAsUserLabel.getText() == null || createAsUserLabel.getText().trim().length() == 0) {
            Utilities.showErrorMessage(this, StringBank.OwnerValidationMessage.getI18n());
            return false;
        }

        // An empty password passes here, but a non-empty one made only of spaces is rejected.
        // Example: "   " fails, while "" passes unless the type is a storage array account.
        String passwordText = new String(pwField.getPassword());
        if (passwordText.length() > 0) {
            if (passwordText.trim().length() == 0) {
                Utilities.showErrorMessage(this, SecurityStringBank.Please_enter_a_valid_Password6.getI18n());
                return false;
            }
        }

        if (accountTypeData.id == CredentialType.STORAGE_ARRAY_ACCOUNT) {
            if (userNameTf.getText().length() == 0) {
                Utilities.showErrorMessage(this, IdasStringBank.Please_enter_user_name.getI18n());
                return false;
            } else if (passwordText.length() == 0) {
                Utilities.showErrorMessage(this, IdasStringBank.Password_cannot_be_empty.getI18n());
                return false;
            }
        }

        if(accountTypeData.id == CredentialType.CLOUD_ACCOUNT) {

            // This is the authentication choice when an Amazon or Azure vendor has one selected,
            // otherwise the vendor itself; the blank vendor entry has a null id and fails here.
            AccountTypeData cloudVendorTypeData = getCloudVendorTypeData();

            if (cloudVendorTypeData == null || cloudVendorTypeData.id == null) {
                Utilities.showErrorMessage(this, ControlpanelStringBank.CloudVendorTypeValidationMessage.getI18n());
                return false;
            }
            // The user name is required only when its field is shown and the resolved type is not
            // AZUREACCOUNT. The message uses the current label text without its last character.
            if (userNameTf.isVisible() && (getCredentialType(accountTypeData) != CredentialType.AZUREACCOUNT)) {
                if (userNameTf.getText().length() == 0) {
                    String displayName = userNameLabel.getText();
                    Utilities.showErrorMessage(MessageFormat.format(StringBank.Please_Enter.getI18n(), displayName.substring(0, displayName.length() - 1)));
                    return false;
                }
            }

            if ((isRoleArmApplicable(getCredentialType(accountTypeData)) && roleARNTF.getText().trim().length() == 0)) {
                Utilities.showErrorMessage(CvmmInstStringBank.Enter_Role_ARN.getI18n());
                roleARNTF.requestFocus();
                return false;
            }

        }

        // Reached for Azure account through the cloud path; the Azure panel's own validation
        // decides the result.
        if (getCredentialType(accountTypeData) == CredentialType.AZUREACCOUNT) {
            return azureAppAccountPanel.isDataValid();
        }
        return true;
    }

    /**
     * Writes the controls into the record. The stored type is the resolved one, so cloud account
     * with vendor AMAZON and authentication AMAZON_STS_IAM_ROLE is saved as AMAZON_STS_IAM_ROLE,
     * with the role ARN as user name and dummyString as password.
     */
    public void updateData() {
        AccountTypeData accountTypeData = (AccountTypeData)accountTypeCombo.getSelectedItem();
        CredentialType credentialType = getCredentialType(accountTypeData);
        credentialsData.credentialRecordInfo.setRecordType(credentialType);
        credentialsData.credentialRecordInfo.setDescription(descriptionPanel.getDescription());
        credentialsData.credentialRecordInfo.getAdditionalInformation().setDbName(databaseNameTf.getText());
        credentialsData.credentialRecordInfo.getAdditionalInformation().setConnectString(connectStringTF.getText());
        credentialsData.credentialRecordInfo.getCredentialRecord().setCredentialName(credentialNameTf.getText());

        // Both values are trimmed before saving.
        String password = new String(pwField.getPassword()).trim();
        String loginName = userNameTf.getText().trim();

        if(credentialType == CredentialType.AZUREACCOUNT) {
            // The Azure panel writes its own data first, and then its secret and application id
            // take the place of the password and user name.
            azureAppAccountPanel.updateData();
            password = azureAppAccountPanel.getSecret().trim();
            loginName = azureAppAccountPanel.getAzureCredentialsData().getApplicationId().trim();
        } else if(credentialType == CredentialType.AMAZON_STS_IAM_ROLE) {
            password = dummyString; //Placeholder password; the role ARN is sent as the user name
            loginName = roleARNTF.getText().trim();
        }


        try {
            // The stored password changes only when a non-empty one is given, so editing a record
            // without retyping the password keeps the stored one.
            if(password.length()>0) {
                credentialsData.credentialRecordInfo.getRecord().setPassword(password.getBytes("UTF-8"));
            }

            credentialsData.credentialRecordInfo.getRecord().setUserName(loginName);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Copies the current owner into the record again, which also picks up a default group set
        // after the constructor ran.
        addOwner(credentialsData.credentialRecordInfo);
        credentialsData.account = credentialNameTf.getText();
        // The type summary is the account combo's display name, so a cloud record shows the cloud
        // account name rather than the vendor.
        credentialsData.type = accountTypeData.name;
        credentialsData.description = descriptionPanel.getDescription();

    }

    /**
     * Copies the owner held in createAsAccountInfo into the createAs of the record in
     * credentialsData. A user takes precedence over a group, and if neither is set the record's
     * owner is left as it was.
     */
    private void addOwner(CredentialRecordInfo credInfo) {

        Credentials credentials = createAsAccountInfo.getUser(false);
        UserEntity user = null;
        if (credentials != null) {
            user = createAsAccountInfo.getUser().getUser(false);
        }

        UserGroupEntity userGroup = createAsAccountInfo.getUserGroup(false);
        if (user != null) {
            CreateAsAccountInfo createAs = credentialsData.credentialRecordInfo.getCreateAs();
            createAs.getUser().setUser(user);
            createAs.setUserGroup(null);
        } else if ( userGroup != null) {
            CreateAsAccountInfo createAs = credentialsData.credentialRecordInfo.getCreateAs();
            createAs.setUserGroup(userGroup);
            createAs.setUser(null);
        }
    }

    /**
     * Adds the components as one row and registers them with their state table; the checks require
     * at least one component and a non-null table.
     */
    private void addRow(JComponent [] components, Object[][] componentState) {
        if (components == null || components.length == 0 || componentState == null) {
            throw new IllegalArgumentException("Null parameter not supported");
        }

        LayoutUtils.addRow(generalPanel, components, true);

        ComponentParms parm = new ComponentParms(components, componentState);
        paneList.add(parm);
    }

    private void populateControls(AccountTypeData accountTypeData) {
        // A null item is ignored. For a new record, the blank entry's null id is treated as
        // WINDOWSACCOUNT, so the Windows rows appear by default.
        if (accountTypeData == null) return;
        CredentialType id = accountTypeData.id;
        if (!isEditing && id == null) {
            id = CredentialType.WINDOWSACCOUNT;
        }

        // Each registered row is hidden and enabled first, then shown if any state row's type
        // equals id. The Boolean flags from every state row are applied in turn, whether or not
        // the type matches, so the last row's flags are the ones that remain; every table here
        // uses true.
        for (ComponentParms parm : paneList) {
            if (parm.components != null) {
                for (JComponent component : parm.components) {
                    component.setVisible(false);
                    component.setEnabled(true);
                }
            }

            if (parm.componentState == null) continue;

            for (int i = 0; i < parm.componentState.length; ++i) {
                for (int y = 0; y < parm.componentState[i].length; ++y) {
                    for (JComponent component : parm.components) {
                        if (y == 0) {
                            // Compared by identity, which is correct for enum constants. Example:
                            // ORACLEACCOUNT shows the user, password, connect string and database
                            // rows, and LINUXACCOUNT shows only user and password.
                            if (parm.componentState[i][y] == id) {
                                component.setVisible(true);
                            }
                        } else {
                            component.setEnabled((Boolean) parm.componentState[i][y]);
                        }
                    }
                }
            }
        }


        boolean isCloudVendor = id == CredentialType.CLOUD_ACCOUNT;

        cloudVendorTypeLabel.setVisible(isCloudVendor);
        cloudVendorTypeCombo.setVisible(isCloudVendor);

        if(isCloudVendor) {
            // For cloud account the labels follow the vendor or authentication choice, not the
            // cloud account entry itself.
            accountTypeData = getCloudVendorTypeData();

        }

        changeUserPasswordLabels(accountTypeData);

        // Needed because the visibility changes above alter the layout.
        revalidate();
        repaint();
    }

    /**
     * A null item or the blank entry only hides the Azure panel. Otherwise, the user and password
     * controls are shown for every type except AMAZON_STS_IAM_ROLE and AZUREACCOUNT, even where
     * the paneList table hid them, and the role ARN row is shown only for STS.
     */
    private void changeUserPasswordLabels(AccountTypeData selectedAccountTypeData) {

        if(selectedAccountTypeData == null || selectedAccountTypeData.id == null) {
            enableDisableAzureAppPanel(false);
            return;

        }

        CredentialType credentialType = selectedAccountTypeData.id;


        enableDisableAzureAppPanel(selectedAccountTypeData.id == CredentialType.AZUREACCOUNT);
        if (selectedAccountTypeData.id == CredentialType.AMAZON_STS_IAM_ROLE || selectedAccountTypeData.id == CredentialType.AZUREACCOUNT) {
            hideUserNameAndPassswordControl(false);
        } else {
            hideUserNameAndPassswordControl(true);
        }
        hideRoleArmControls(isRoleArmApplicable(selectedAccountTypeData.id));

        // Picks label texts by vendor family; any type not listed, including the non-cloud account
        // types, gets the plain user name and password labels.
        switch (credentialType) {
            case AMAZON_S3:
            case GOOGLE_CLOUD:
            case ALICLOUD_OSS:
            case AMAZON:
            case HUAWEI_OSS:
            case INSPUR_CLOUD:
            case KINGSOFT_KS3:
            case IRON_MOUNTAIN_CLOUD:
            case S3_COMPATIBLE:
            case VERIZON_CLOUD:
            case AMPLIDATA:
            case CMCC_ONEST:
            case TELEFONICA_OPEN_CLOUD_OBJECT_STORAGE:
            case AMAZON_GLACIER:
            case CEPH_OBJECT_GATEWAY_S3:
            case CLOUDIAN_HYPERSTORE:
            case DELL_EMC_ECS_S3:
            case FUJITSU_STORAGE_ETERNUS:
            case HITACHI_VANTARA_HCP_S3:
            case IBM_CLOUD_S3:
            case NETAPP_STORAGEGRID:
            case REVERA_VAULT:
            case SCALITY_RING:
            case WASABI_HOT_CLOUD_STORAGE:
            case NUTANIX_BUCKETS:
            userNameLabel.setText(CvmmInstStringBank.AmazonUser.getI18n());
            pwLabel.setText(CvmmInstStringBank.AmazonPassword.getI18n());
            break;
            case MICROSOFT_AZURE:
            case MICROSOFT_AZURE_TYPE:
                userNameLabel.setText(CvmmInstStringBank.MicrosoftUser.getI18n());
                pwLabel.setText(CvmmInstStringBank.MicrosoftPassword.getI18n());
                break;
            case ATT_SYNAPTIC:
                userNameLabel.setText(CvmmInstStringBank.EMC_ATMOSUser.getI18n());
                pwLabel.setText(CvmmInstStringBank.EMC_ATMOSPassword.getI18n());
                break;
            case IBM_CLOUD:
            case RACKSPACE_CLOUD_FILES:
            case OPENSTACK:
                userNameLabel.setText(CvmmInstStringBank.Username.getI18n());
                pwLabel.setText(CvmmInstStringBank.RACKSPACE_Password.getI18n());
                break;
            case EMC_ATMOS:
                userNameLabel.setText(CvmmInstStringBank.EMC_ATMOSUser.getI18n());
                pwLabel.setText(CvmmInstStringBank.EMC_ATMOSPassword.getI18n());
                break;
            default:
                userNameLabel.setText(StringBank.USER_NAME.getI18n());
                pwLabel.setText(StringBank.PASSWORD.getI18n());
                break;

            }

        CredentialType accountType = credentialsData.credentialRecordInfo.getRecordType();

        //When adding a new Amazon or Azure credential, hide the type selectors
        if(credentialsData.isFromAddNew && (isAmazonCloudType(accountType) || isAzureCloudType(accountType))) {
            accountTypeLabel.setVisible(false);
            accountTypeCombo.setVisible(false);
            cloudVendorTypeLabel.setVisible(false);
            cloudVendorTypeCombo.setVisible(false);
            authenticationLabel.setVisible(false);
            authenticationTypeCombo.setVisible(false);
            credentialNameTf.requestFocus();
        }

    }

    private void enableDisableAzureAppPanel(boolean enable) {
        azureAppAccountPanel.setVisible(enable);
    }
    /**
     * The parameter is the visibility to set, so true shows the controls despite the method name;
     * the same holds for hideRoleArmControls.
     */
    private void hideUserNameAndPassswordControl(boolean visible) {
        pwLabel.setVisible(visible);
        pwField.setVisible(visible);
        userNameLabel.setVisible(visible);
        userNameTf.setVisible(visible);
    }
    private void hideRoleArmControls(boolean visible) {
        roleARMLabel.setVisible(visible);
        roleARNTF.setVisible(visible);
    }

    /**
     * True for MICROSOFT_AZURE_TYPE, for AMAZON, and for any type whose enum value lies in the
     * inclusive range RACKSPACE_CLOUD_FILES to NUTANIX_BUCKETS. The check depends on the numeric
     * order of the values, so a vendor outside that range is not listed.
     */
    private boolean isCloudVendor(CredentialType type) {
        return !(type.getEnumValue() != CredentialType.MICROSOFT_AZURE_TYPE.getEnumValue() && type.getEnumValue() != CredentialType.AMAZON.getEnumValue() &&
                (type.getEnumValue() < CredentialType.RACKSPACE_CLOUD_FILES.getEnumValue() || type.getEnumValue() > CredentialType.NUTANIX_BUCKETS.getEnumValue()));
    }

    /**
     * Resolves the concrete type; the argument must not be null, and for cloud account the result
     * comes from getCloudVendorTypeData.
     */
    private CredentialType getCredentialType(AccountTypeData accountTypeData) {

        if(accountTypeData.id == CredentialType.CLOUD_ACCOUNT) {
            return getCloudVendorTypeData().id;

        } else {
            return accountTypeData.id;
        }

    }

    /**
     * Returns the authentication choice when the vendor is Amazon or Azure and one is selected,
     * otherwise the vendor. Example: vendor AMAZON with AMAZON_S3 chosen gives AMAZON_S3, and
     * vendor AMAZON with nothing chosen gives AMAZON.
     */
    private AccountTypeData getCloudVendorTypeData() {
        AccountTypeData cloudVendorTypeData = (AccountTypeData) cloudVendorTypeCombo.getSelectedItem();

        if((cloudVendorTypeData != null && authenticationTypeCombo.getSelectedItem() != null) &&
                (cloudVendorTypeData.id == CredentialType.MICROSOFT_AZURE_TYPE || cloudVendorTypeData.id == CredentialType.AMAZON)) {

            cloudVendorTypeData = (AccountTypeData) authenticationTypeCombo.getSelectedItem();

        }

        return cloudVendorTypeData;
    }
    /**
     * True only for AMAZON_S3 and AMAZON_STS_IAM_ROLE; the AMAZON vendor entry itself gives false.
     */
    private boolean isAmazonCloudType(CredentialType credentialType) {
        return !(credentialType != CredentialType.AMAZON_S3 && credentialType != CredentialType.AMAZON_STS_IAM_ROLE);
    }
    /**
     * True only for MICROSOFT_AZURE and AZUREACCOUNT; MICROSOFT_AZURE_TYPE gives false.
     */
    private boolean isAzureCloudType(CredentialType credentialType) {
        return !(credentialType != CredentialType.MICROSOFT_AZURE && credentialType != CredentialType.AZUREACCOUNT);
    }

    private boolean isRoleArmApplicable(CredentialType credentialType) {
        return (credentialType == CredentialType.AMAZON_STS_IAM_ROLE);
    }

    /**
     * Pairs a row's components with its state table, in which element 0 of each row is a
     * CredentialType and the remaining elements are Booleans.
     */
    class ComponentParms {
        public JComponent[] components;
        public Object[][] componentState;

        public ComponentParms(JComponent[] components, Object[][] componentState) {
            this.components = components;
            this.componentState = componentState;
        }
    }

    /**
     * A combo entry pairing a type with its localized name; a null id marks the blank entry that
     * populateGUI inserts.
     */
    private static class AccountTypeData {
        public CredentialType id;
        public String name;

        public AccountTypeData() {

        }

        public AccountTypeData(CredentialType id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name == null ? "" : name;
        }

        @Override
        public int hashCode() {
            // Hashes the display name; an empty name falls back to the identity hash.
            return toString() == null || toString().isEmpty() ? super.hashCode() : toString().hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AccountTypeData == false) {
                return false;
            }

            AccountTypeData oAccountTypeData = (AccountTypeData) obj;
            return (toString().equals(oAccountTypeData.toString()));
        }
    }
}
