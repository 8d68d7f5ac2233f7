/*
 * Shows a modal dialog that adds or edits one SNMPv3 host entry and saves it to the server. The
 * constructors store the entry and the list of existing entries, then build an inner binding panel
 * whose fields edit the entry through buffered models driven by a shared Trigger. On OK the
 * trigger commits the buffered edits, the panel validates them, and a fresh SNMPV3Info is copied
 * from the bound bean and sent as an ADD or MODIFY request; the dialog closes only if the server
 * reports no error code. On Cancel the trigger flushes the buffers instead, so the edits do not
 * reach the bound beans.
 */
package telnerex.controlpanel;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.Trigger;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.BufferedPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialogEx;
import telnerex.features.FeatureStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.EncryptionAlgorithm;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.PrivacyAlgorithm;
import telnerex.msgs.App.SNMPV3Info;
import telnerex.msgs.App.SetSNMPV3ConfigReq;
import telnerex.msgs.App.SetSNMPV3ConfigResp;
import telnerex.msgs.Common.OperationType;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog whose constructor builds and shows itself, so each instance is used once and read for its
 * last action after it closes.
 */
public class Snmpv3InfoDialog extends PropertyDialogEx {

    /**
     * Passed to XMLServerObject.getInstance when saving; the constructors that take no context set
     * it to null.
     */
    private IContext context;

    private Snmpv3InfoPanel snmpv3InfoPanel = null;
    /**
     * Eight-character placeholder shown in place of a password the client does not hold; because
     * it is exactly 8 bytes it passes the minimum-length check in isUserInputValid.
     */
    private final byte[] defaultPassword = "********".getBytes();
    /**
     * Entry that initializes the panel; the panel's bound bean and its user-account model are
     * built from it.
     */
    private SNMPV3Info infoToBeEdited;
    /**
     * Entries already configured, searched by isDuplicateHostName; may be null or empty, in which
     * case no duplicate is ever found.
     */
    private List<SNMPV3Info> existingConfiguration;
    /**
     * When true, loadData also fills the password fields, with stored values or the placeholder;
     * when false they start empty.
     */
    private boolean isEdit = false;
    /**
     * Shared by the dialog and every buffered model in the panel: triggerCommit writes pending
     * field values into the beans, triggerFlush discards them.
     */
    private Trigger trigger = new Trigger();

    /**
     * Creates a new dialog to add a new SNMPv3 entry.
     *
     * @param title Dialog title.
     */
    public Snmpv3InfoDialog(String title, Vector<SNMPV3Info> vecSNMPV3Entry) {
        this(title, vecSNMPV3Entry, false);
    }

    /**
     * Creates a new dialog to add editable SNMPv3 entry.
     *
     * @param title                  Dialog title.
     * @param vecSNMPV3Entry         Vector of SNMPV3 information whose first element is used to initialize the dialog.
     * @param isRepairAuthentication Not used.
     */
    public Snmpv3InfoDialog(String title, Vector<SNMPV3Info> vecSNMPV3Entry, boolean isRepairAuthentication) {
        // No context is passed here
        this(null, title, new ArrayList<>(), vecSNMPV3Entry != null ? vecSNMPV3Entry.get(0) : new SNMPV3Info());
    }

    /**
     * Creates a new dialog to add editable SNMPv3 entry.
     *
     * @param title                Dialog title.
     * @param existingConfiguration List of existing SNMPV3 configuration used to validate the information entered.
     *                             in the dialog.
     */
    public Snmpv3InfoDialog(IContext context, String title, List<SNMPV3Info> existingConfiguration, SNMPV3Info infoToBeEdited) {
        this(context, title, existingConfiguration, infoToBeEdited, false);
    }

    /**
     * Creates a new dialog to add editable SNMPv3 entry.
     *
     * @param title                  Dialog title.
     * @param existingConfiguration  List of existing SNMPV3 configuration
     * @param infoToBeEdited         Entity that are used to initialize the dialog.
     * @param isRepairAuthentication Edit Mode or repair authentication.
     *
     */
    public Snmpv3InfoDialog(IContext context, String title, List<SNMPV3Info> existingConfiguration, SNMPV3Info infoToBeEdited, boolean isRepairAuthentication) {
        // The dialog is owned by the main frame and opened as modal.
        super(BaseFrame.instance(), title, true);
        this.context = context;
        this.infoToBeEdited = infoToBeEdited;
        this.existingConfiguration = existingConfiguration;
        this.isEdit = isRepairAuthentication;
        // initUI ends with setVisible(true), which blocks on this modal dialog, so the constructor
        // returns only after the dialog has closed.
        initUI();
    }


    private void initUI() {
        snmpv3InfoPanel = new Snmpv3InfoPanel(existingConfiguration, trigger);
        getContentPane().add(snmpv3InfoPanel);

        // pack sizes the dialog to the rows laid out by the panel before it is shown.
        pack();
        setVisible(true);
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent event) {
        // Discards the buffered edits so that infoToBeEdited and its user account keep their
        // original values after a cancel.
        trigger.triggerFlush();
        super.cancelButtonActionPerformed(event);
    }

    @Override
    public void okButtonActionPerformed(ActionEvent event) {
        // Must run before validation, because isUserInputValid and getBeanObject read the
        // committed bean values, not the text fields alone.
        trigger.triggerCommit();
        if (snmpv3InfoPanel.isUserInputValid()) {
            // A new object is sent instead of the bound bean, so the placeholder passwords can be
            // replaced by null without changing the bean itself.
            SNMPV3Info info = new SNMPV3Info();
            info.setId(snmpv3InfoPanel.getBeanObject().getId());
            info.setEncryptAlgorithm(snmpv3InfoPanel.getBeanObject().getEncryptAlgorithm());
            info.setHostName(snmpv3InfoPanel.getBeanObject().getHostName());
            info.setUserAccount(snmpv3InfoPanel.getBeanObject().getUserAccount());

            if (Arrays.equals(snmpv3InfoPanel.getBeanObject().getUserAccount().getPassword(), defaultPassword)) {
                // User has not modified the password, don't send password in XML and rely on server so that we don't loose the password.
                info.getUserAccount().setPassword(null);
            } else {
                info.getUserAccount().setPassword(snmpv3InfoPanel.getBeanObject().getUserAccount().getPassword());
            }

            // Privacy data is sent only when privacy credentials are on; otherwise the algorithm
            // is forced to None and no privacy password is set at all.
            info.setPrivacyCredentials(snmpv3InfoPanel.isPrivacyCredentialsSelected());
            if (snmpv3InfoPanel.isPrivacyCredentialsSelected()) {
                info.setPrivacyAlgorithm(snmpv3InfoPanel.getBeanObject().getPrivacyAlgorithm());
                if (Arrays.equals(snmpv3InfoPanel.getBeanObject().getPrivacyPassword(), defaultPassword)) {
                    // User has not modified the password, don't send password in XML and rely on server so that we don't loose the password.
                    info.setPrivacyPassword(null);
                } else {
                    info.setPrivacyPassword(snmpv3InfoPanel.getBeanObject().getPrivacyPassword());
                }
            } else {
                info.setPrivacyAlgorithm(PrivacyAlgorithm.None);
            }
            // The dialog closes as OK only when the save succeeded; otherwise it stays open
            // after the errors have been shown.
            if (saveSNMPInfo(info)) {
                super.okButtonActionPerformed(event);
            }
        }
    }


    /**
     * Sends one set request and turns the reply into a yes or no for okButtonActionPerformed,
     * showing any messages along the way.
     */
    private boolean saveSNMPInfo(SNMPV3Info info) {

        SetSNMPV3ConfigReq request = new SetSNMPV3ConfigReq();
        // Example: an entry loaded from the server with id 7 is sent as MODIFY, while a fresh
        // SNMPV3Info with id 0 is sent as ADD.
        if (info.getId() == 0L) {//Entity id is expected to be zero for a new record; Non zero for a modification
            request.setSnmv3ConfigOperationType(OperationType.ADD);
        } else {
            request.setSnmv3ConfigOperationType(OperationType.MODIFY);
        }
        request.setSnmv3Info(info);
        try {
            XMLServerObject server = XMLServerObject.getInstance(context);
            // A synchronous round trip; the cast assumes the server answers a SetSNMPV3ConfigReq
            // with a SetSNMPV3ConfigResp.
            SetSNMPV3ConfigResp response = (SetSNMPV3ConfigResp) server.requestServer(request);

            // An empty response list means success; entries make the result false only when one
            // of them carries an error code, so a save answered with warnings alone succeeds.
            if (response.getResponse().isEmpty()) {
                return true;
            }

            List<GenericEntityResponse> responses = response.getResponse();

            // With a single entry only its error string is shown, and only when it is non-empty; a
            // warning on that lone entry is not displayed.
            if (responses.size() == 1) {
                if (responses.get(0).getErrorString().length() != 0) {
                    Utilities.showErrorMessage(Utilities.wrapStringInHtml(responses.get(0).getErrorString(), true), StringBank.ERROR_MESSAGE.getI18n());
                }
            } else {
                // With several entries every error string is joined with newlines and shown in one
                // error dialog, while each entry that has no error code but a warning code gets
                // its own warning dialog first.
                StringBuffer errorBuffer = new StringBuffer();
                for (GenericEntityResponse resp : responses) {
                    errorBuffer.append(resp.getErrorString());
                    errorBuffer.append("\n");
                    if (resp.getErrorCode() == 0 && resp.getWarningCode() != 0) {
                        Utilities.showWarningMessage(Utilities.wrapStringInHtml(resp.getWarningMessage(), true));
                    }
                }
                Utilities.showErrorMessage(Utilities.wrapStringInHtml(errorBuffer.toString(), true), StringBank.ERROR_MESSAGE.getI18n());
            }
            // The outcome depends only on error codes. Example: two entries with error codes 0 and
            // 0 and one warning return true, while codes 0 and 12 return false and keep the dialog
            // open.
            for (GenericEntityResponse resp : responses) {
                if (resp.getErrorCode() != 0)
                    return false;
            }
            return true;
        } catch (RemoteException ex) {
            // A transport failure is printed and shown to the user, and false keeps the dialog
            // open so the input is not lost.
            ex.printStackTrace();
            Utilities.showErrorMessage(Utilities.wrapStringInHtml(ex.toString(), true), StringBank.ERROR_MESSAGE.getI18n());
            return false;
        }
    }

    /**
     * Shows the snmp dialog and returns the name of the button that
     * was pressed to close it. The dialog is modal and will block the calling
     * thread.
     *
     * @param title       Dialog title.
     * @param vecSnmpInfo Vector of SNMPInfo used to initialize the editable fields on the panel.
     * @return the last action of the dialog.
     */
    public static String showInDialog(String title, Vector<SNMPV3Info> vecSnmpInfo) {
        return showInDialog(title, vecSnmpInfo, false);
    }


    /**
     * Shows the snmp dialog and returns the name of the button that
     * was pressed to close it. The dialog is modal and will block the calling
     * thread.
     *
     * @param title Dialog title.
     * @return the last action of the dialog.
     */
    public static String showInDialog(String title, Vector<SNMPV3Info> vecSnmpInfo, boolean isRepairAuthentication) {
        // The flag is handed to the three-argument constructor, which uses the first element of a
        // non-null vector, so such a vector must hold at least one entry.
        return new Snmpv3InfoDialog(title, vecSnmpInfo, isRepairAuthentication).getLastAction();
    }

    /**
     * Full-form entry point: the context is kept for the save request and currentSettings is used
     * for the duplicate host check.
     */
    public static String showDialog(IContext context, String title, List<SNMPV3Info> currentSettings, SNMPV3Info infoToBeAdded, boolean isRepairAuthentication) {
        Snmpv3InfoDialog dlg = new Snmpv3InfoDialog(context, title, currentSettings, infoToBeAdded, isRepairAuthentication);
        return dlg.getLastAction();
    }

    /**
     * Panel to collect the SNMPV3Info
     *
     * @see SNMPV3Info
     */
    class Snmpv3InfoPanel extends BindingPanel implements SNMPV3Info.Fields {
        /**
         * Host name, user name and the two password fields are bound to bean properties; both
         * confirmation fields are plain unbound fields that are compared only in validation.
         */
        private JTextField hostNameTF;
        private JTextField userNameTF;
        private JPasswordField passwordTF;
        private JPasswordField confirmPswdTF;
        private JPasswordField privacyPswdTF;
        private JPasswordField privacyConfirmPswdTF;
        /**
         * Authentication algorithm choice; changing it narrows the privacy algorithms listed in
         * privacyAlgCombo.
         */
        private JComboBox encryptAlgoCombo;
        private JComboBox privacyAlgCombo;
        private final List<SNMPV3Info> existingSNMPV3List;
        private Trigger trigger;

        /**
         * Creates a new snmpv3InfoPanel with no existing configuration.
         */
        public Snmpv3InfoPanel( Trigger trigger) {
            this(new ArrayList<SNMPV3Info>(), trigger);
        }


        public Snmpv3InfoPanel(List<SNMPV3Info> existingSNMPV3List, Trigger trigger) {
            // The bound bean is infoToBeEdited from the enclosing dialog, and its buffered values
            // follow the shared trigger.
            super( infoToBeEdited, trigger);
            this.existingSNMPV3List = existingSNMPV3List;
            this.trigger = trigger;
            initGUI();

        }


        private void initGUI() {

            // Bound to the hostName property of the panel's bean through the BindingPanel helper.
            hostNameTF = createTextField("hostName");
            hostNameTF.setColumns(30);

            // The user account is a nested object, so it gets its own buffered model tied to the
            // same trigger; its user name and password therefore commit and flush together with
            // the rest.
            BufferedPresentationModel model1 = new BufferedPresentationModel(infoToBeEdited.getUserAccount(), trigger);
            userNameTF = UIFactory.createTextField(model1.getBufferedModel("userName"));
            userNameTF.setColumns(30);

            passwordTF = UIFactory.createCVPasswordField(model1.getBufferedModel("password"));
            passwordTF.setColumns(30);

            // Bound through the panel's main model rather than a buffered user-account model,
            // since the privacy password is a property of the SNMPV3Info itself.
            privacyPswdTF = UIFactory.createCVPasswordField(model.getModel("privacyPassword"));
            privacyPswdTF.setColumns(30);

            // The confirmation fields start empty and are filled only by loadData in edit mode.
            confirmPswdTF = new JPasswordField();
            confirmPswdTF.setColumns(30);

            privacyConfirmPswdTF = new JPasswordField();
            privacyConfirmPswdTF.setColumns(30);

            LayoutUtils.addRow(this, new JSLabel(StringBank.HOST_NAME_1.getI18n()), hostNameTF, true);

            encryptAlgoCombo = UIFactory.createComboBox(new SelectionInList<EncryptionAlgorithm>(EncryptionAlgorithm.class.getEnumConstants(), model.getModel("encryptAlgorithm")),
                    UIFactory.getI18nListCellRenderer());


            LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.Authentication_Algorithm.getI18n()), encryptAlgoCombo, true);
            LayoutUtils.addRow(this, new JSLabel(StringBank.USER_NAME_1.getI18n()), userNameTF, true);
            LayoutUtils.addRow(this, new JSLabel(StringBank.PASSWORD2.getI18n()), passwordTF, true);
            LayoutUtils.addRow(this, new JSLabel(StringBank.CONFIRM_PASSWORD_2.getI18n()), confirmPswdTF, true);

            // Privacy algorithms allowed for each authentication algorithm: MD5 and SHA allow
            // four, SHA224 allows six by adding the AES192 modes, and SHA256, SHA384 and SHA512
            // allow all eight, including AES256.
            final HashMap<EncryptionAlgorithm, EnumSet<PrivacyAlgorithm>> allowedAlgorithms = new HashMap<>();
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC_MD5, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CBC_AES128));
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC_SHA, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CBC_AES128));
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC128_SHA224, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CFB128_AES192, PrivacyAlgorithm.CBC_AES128, PrivacyAlgorithm.CBC_AES192));
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC192_SHA256, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CFB128_AES192, PrivacyAlgorithm.CFB128_AES256, PrivacyAlgorithm.CBC_AES128, PrivacyAlgorithm.CBC_AES192, PrivacyAlgorithm.CBC_AES256));
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC256_SHA384, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CFB128_AES192, PrivacyAlgorithm.CFB128_AES256, PrivacyAlgorithm.CBC_AES128, PrivacyAlgorithm.CBC_AES192, PrivacyAlgorithm.CBC_AES256));
            allowedAlgorithms.put(EncryptionAlgorithm.HMAC384_SHA512, EnumSet.of(PrivacyAlgorithm.None, PrivacyAlgorithm.CBC_DES, PrivacyAlgorithm.CFB128_AES128, PrivacyAlgorithm.CFB128_AES192, PrivacyAlgorithm.CFB128_AES256, PrivacyAlgorithm.CBC_AES128, PrivacyAlgorithm.CBC_AES192, PrivacyAlgorithm.CBC_AES256));

            // Starts with the MD5 set and None selected; loadData may then switch both combos to
            // the stored algorithms.
            privacyAlgCombo = new SComboBox(allowedAlgorithms.get(EncryptionAlgorithm.HMAC_MD5).toArray());
            privacyAlgCombo.setRenderer(UIFactory.getI18nListCellRenderer());
            privacyAlgCombo.setSelectedItem(PrivacyAlgorithm.None);

            LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.Privacy_Algorithm.getI18n()), privacyAlgCombo, true);
            LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.Privacy_password.getI18n()), privacyPswdTF, true);
            LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.PRIVACY_CONFIRM_PASSWORD.getI18n()), privacyConfirmPswdTF, true);
            LayoutUtils.fillRemaining(this);

            encryptAlgoCombo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {

                    // Converts the selected item back through its string form, so it relies on the
                    // item's toString matching an enum constant name.
                    EncryptionAlgorithm encrypt = EncryptionAlgorithm.valueOf(encryptAlgoCombo.getSelectedItem().toString());

                    if (allowedAlgorithms.containsKey(encrypt)) {
                        // save current selection
                        PrivacyAlgorithm currentAlg = PrivacyAlgorithm.valueOf(privacyAlgCombo.getSelectedItem().toString());
                        // update the allowed privacy algorithms
                        privacyAlgCombo.removeAllItems();
                        // The privacy list is replaced with the set allowed for the new
                        // authentication algorithm; the earlier choice is restored only if still
                        // allowed, otherwise the new model's own initial selection stands.
                        privacyAlgCombo.setModel(new DefaultComboBoxModel(allowedAlgorithms.get(encrypt).toArray()));
                        if (allowedAlgorithms.get(encrypt).contains(currentAlg)) {
                            privacyAlgCombo.setSelectedItem(currentAlg);
                        }
                    }
                }
            });

            privacyAlgCombo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Privacy stays disabled unless a real algorithm other than None is selected;
                    // a null selection, such as while the items are being replaced, is treated as
                    // None.
                    boolean enable = false;
                    if (privacyAlgCombo.getSelectedItem() != null) {
                        PrivacyAlgorithm privacy = PrivacyAlgorithm.valueOf(privacyAlgCombo.getSelectedItem().toString());
                        enable = (privacy != PrivacyAlgorithm.None);
                        getBeanObject().setPrivacyAlgorithm(privacy);
                    } else {
                        getBeanObject().setPrivacyAlgorithm(PrivacyAlgorithm.None);
                    }
                    // Keeps the privacy-credentials flag in step with the combo, which decides
                    // whether validation and the save include the privacy password.
                    infoToBeEdited.setPrivacyCredentials(enable);
                    privacyPswdTF.setEnabled(enable);
                    privacyConfirmPswdTF.setEnabled(enable);
                }
            });

            // Runs after both listeners are attached, so setting the stored algorithms in loadData
            // also updates the privacy list and the enabled state of the password fields.
            loadData();
        }

        /**
         * Copies stored values into the bound bean; each field is copied only when its (false)
         * getter returns non-null, so unset fields keep the bean's current values.
         */
        private void loadData() {
            final SNMPV3Info snmpv3Info = infoToBeEdited;
            if (snmpv3Info != null) {

                if (snmpv3Info.getId(false) != null) {
                    getBeanObject().setId(snmpv3Info.getId());
                }

                if (snmpv3Info.getHostName(false) != null) {
                    getBeanObject().setHostName(snmpv3Info.getHostName());
                }

                if (snmpv3Info.getUserAccount().getUserName(false) != null) {
                    getBeanObject().getUserAccount().setUserName(snmpv3Info.getUserAccount().getUserName());
                }

                // In edit mode a stored password fills both the field and its confirmation so an
                // untouched entry validates; with no stored password the placeholder fills both,
                // and okButtonActionPerformed later sends null for it.
                if (isEdit) {
                    if (snmpv3Info.getUserAccount().getPassword(false) != null) {
                        getBeanObject().getUserAccount().setPassword(snmpv3Info.getUserAccount().getPassword());
                        confirmPswdTF.setText(new String(snmpv3Info.getUserAccount().getPassword()));
                    } else {
                        getBeanObject().getUserAccount().setPassword(defaultPassword);
                        confirmPswdTF.setText("********");
                    }

                    // With no privacy algorithm the privacy fields are cleared; otherwise the
                    // stored privacy password or the placeholder is used, as for the account
                    // password.
                    if (snmpv3Info.getPrivacyAlgorithm() == null || snmpv3Info.getPrivacyAlgorithm() == PrivacyAlgorithm.None) {
                        privacyConfirmPswdTF.setText("");
                        privacyPswdTF.setText("");
                    } else if (snmpv3Info.getPrivacyPassword(false) != null) {
                        privacyConfirmPswdTF.setText(new String(snmpv3Info.getPrivacyPassword()));
                        getBeanObject().setPrivacyPassword(snmpv3Info.getPrivacyPassword());
                    } else {
                        privacyConfirmPswdTF.setText("********");
                        getBeanObject().setPrivacyPassword(defaultPassword);
                    }
                }

                PrivacyAlgorithm privAlg = snmpv3Info.getPrivacyAlgorithm(false);

                // The authentication algorithm is selected before the privacy algorithm, because
                // selecting it replaces the privacy list; the other order would apply the privacy
                // choice to a list that is then thrown away.
                if (snmpv3Info.getEncryptAlgorithm(false) != null) {
                    encryptAlgoCombo.setSelectedItem(snmpv3Info.getEncryptAlgorithm());
                }
                if (privAlg != null) {
                    privacyAlgCombo.setSelectedItem(privAlg);
                }

                // Applied last so that the stored flag overrides the value the privacy listener
                // derived from the combo.
                if (snmpv3Info.getPrivacyCredentials(false) != null) {
                    getBeanObject().setPrivacyCredentials(snmpv3Info.getPrivacyCredentials());
                }
            }
        }

        /**
         * Validates the values entered by the user for correctness and sanity.
         *
         * @return true if the entered values are valid
         */
        @Override
        public boolean isUserInputValid() {

            // Checks run in a fixed order and stop at the first failure, which shows its message
            // and, for most checks, moves focus to the field at fault.
            if (getHostName().length() == 0) {
                Utilities.showErrorMessage(this, FeatureStringBank.HostName_cannot_be_empty.getI18n());

                hostNameTF.requestFocus();
                return false;
            }

            //check for duplicate host name
            if (isDuplicateHostName(getBeanObject())) {
                // The host name is inserted into the localized message through its first
                // placeholder.
                MessageFormat formatter = new MessageFormat(FeatureStringBank.Host_already_exists.getI18n());
                Utilities.showErrorMessage(this, formatter.format(new Object[]{getHostName()}));

                return false;
            }

            // The user name is read from the text field, while the host name is read from the
            // committed bean.
            if (userNameTF.getText() == null || userNameTF.getText().toString().length() == 0) {
                Utilities.showErrorMessage(this, FeatureStringBank.Enter_User_Name.getI18n());

                userNameTF.requestFocus();
                return false;
            }

            // Example: a seven-character password fails, while the unchanged eight-character
            // placeholder passes.
            if (passwordTF.getPassword() == null || (new String(passwordTF.getPassword())).length() < 8) {
                Utilities.showErrorMessage(this, FeatureStringBank.PasswordShouldContainAtleast8Characters.getI18n());

                passwordTF.requestFocus();
                return false;
            }
            // Compares the text now in the password field with the unbound confirmation field.
            if (!new String(passwordTF.getPassword()).equals(new String(confirmPswdTF.getPassword()))) {
                Utilities.showErrorMessage(this, IdasStringBank.Password_and_Confirm_password_do_not_match.getI18n());

                confirmPswdTF.requestFocus();
                return false;
            }

            // The privacy password is checked only when privacy credentials are on, and it is read
            // from the bean rather than from its text field, with the same 8-character minimum.
            if (getBeanObject().getPrivacyCredentials()) {
                if (getBeanObject().getPrivacyPassword(false) == null || (new String(getBeanObject().getPrivacyPassword())).length() < 8) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.PrivacyPasswordShouldContainAtleast8Characters.getI18n());
                    privacyPswdTF.requestFocus();
                    return false;
                }

                if (!new String(getBeanObject().getPrivacyPassword()).equals(new String(privacyConfirmPswdTF.getPassword()))) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.Privacy_password_and_confirm_password_do_not_match.getI18n());
                    privacyConfirmPswdTF.requestFocus();
                    return false;
                }
            }


            return true;
        }


        /**
         * Flags another existing entry with the same host name; an entry with the entry's own id
         * is skipped, so editing a record does not clash with itself. Example: existing host "a"
         * with id 3 does not clash with the edited entry 3 but does clash with a new entry of id
         * 0. Names are compared case-sensitively.
         */
        private boolean isDuplicateHostName(SNMPV3Info infoToBeValidated) {
            // Check is duplicate entry
            if (Snmpv3InfoDialog.this.existingConfiguration != null && !Snmpv3InfoDialog.this.existingConfiguration.isEmpty()) {
                for (SNMPV3Info snmpv3Info : Snmpv3InfoDialog.this.existingConfiguration) {
                    if (snmpv3Info.getHostName().equals(infoToBeValidated.getHostName()) && snmpv3Info.getId() != infoToBeValidated.getId()) {
                        //duplicate entry
                        return true;
                    }
                }
            }
            return false;
        }


        /**
         * Reads the committed bean, so it only reflects the text field after the trigger has
         * committed.
         */
        public String getHostName() {
            return getBeanObject().getHostName();
        }

        /**
         * Returns the flag stored on the bean, which okButtonActionPerformed uses to decide
         * whether privacy data is sent.
         */
        public boolean isPrivacyCredentialsSelected() {
            return getBeanObject().getPrivacyCredentials();
        }

        /**
         * The bean held by the panel's presentation model, which all bound fields read and write.
         */
        public SNMPV3Info getBeanObject() {
            return (SNMPV3Info) this.model.getBean();
        }
    }
}
