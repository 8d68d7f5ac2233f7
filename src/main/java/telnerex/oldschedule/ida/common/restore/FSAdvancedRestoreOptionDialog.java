/*
 * Builds a tabbed dialog of advanced restore options whose set of tabs depends on the restore's
 * app type, its source and destination clients, and the browse mode held in a
 * RestoreOptionsArgument. The caller constructs the dialog and then calls showAllTabs(enable): the
 * show* methods set the isShow* flags, some also writing the matching option into arg, and
 * initDialog then builds and adds one panel per set flag. On OK, checkAndUpdateUserInput validates
 * the created panels in a fixed order and has each one write its values into arg. The pre/post and
 * copy-precedence callbacks also write into that same arg object.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.TabNames;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.nas.NDMPCapabilities;
import telnerex.ida.nas.NasAdvancedRestoreOptionsPanel;
import telnerex.ida.nas.NasAdvancedRestoreOptionsPresenter;
import telnerex.net.GUIMessage;
import telnerex.net.GetDefaultTaskPriorityMsg;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.sys.LicenseType;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * The <code>
 * FSAdvancedRestoreOptionDialog
 * </code> is a dialog implementation for supplying options to restore data from the server. It warps the following panels: <li>
 * AdvancedRestoreOptionsGeneralPanel </li> <li> AdvancedRestoreOptionsStartupPanel </li> <li> AdvancedRestoreOptionsPrePostPanel
 * </li> <li> AdvancedRestoreOptionsCopyPrecedencePanel </li> <li> AdvancedRestoreOptionsMediaAgentPanel </li> <li>
 * AdvancedRestoreOptionsPathsFiltersPanel </li> <li> AdvancedRestoreOptionsDecryptionPanel </li> <li> AdvancedRestoreOptionsMapPanel
 * </li> <p> The <code>FSAdvancedRestoreOptionDialog</code>, just like other dialogs, is intended to be a data provider for some
 * job-issuing panels. </p> <p>Each app type has different requirements to show its options dialog. So the tabs are chosen
 * through showAllTabs(). </p>
 */
public class FSAdvancedRestoreOptionDialog extends AdvancedRestoreOptionDialog
                                           implements SetCopyPrecedenceInterface, SetPrePostInterface {

    /** General Restore Options to set/enable/disalbe options.
     */
    private AdvancedRestoreOptionsGeneralPanel generalPanel;
    /** The Pre/Post Process Panel
     */
    private AdvancedRestoreOptionsPrePostPanel prePostPanel;
    /** The Startup Panel
     */
    private AdvancedRestoreOptionsStartupPanel startupPanel;
    /** The Copy Precedence Panel
     */
    private AdvancedRestoreOptionsCopyPrecedencePanel copyPrecedencePanel;
    /** The Media Agent Panel
     */
    private AdvancedRestoreOptionsMediaAgentPanel mediaAgentPanel;
    /** The Path/File Filter Panel
     */
    private AdvancedRestoreOptionsPathsFiltersPanel pathsFiltersPanel;
    /** The Encryption Panel
     */
    private AdvancedRestoreOptionsDecryptionPanel decryptionPanel;
    /** The Mapping Panel
     */
    private AdvancedRestoreOptionsMapPanel mapFilePanel;
    /**
     * Replaced by each call to getJobRetryOptionPanel; when it is non-null on OK, its job duration
     * object is copied into arg without any validation.
     */
    private JobDurationPanel jobRetryOptionPanel;

    /**
     * Panel and presenter are created together in addNasOptionsPanel; the presenter holds arg's
     * NAS options and is only asked to update them when the NAS tab was actually added.
     */
    private NasAdvancedRestoreOptionsPanel nasOptionsPanel;
    private NasAdvancedRestoreOptionsPresenter nasOptionsPresenter;

    /**
     * Created only for expert restores in initDialog; it stays null otherwise, so validation skips
     * it.
     */
    private AdvancedRestoreOptionsTimeRangePanel timeRangePanel;
    /**
     * Stays null unless addXchangeOptionsPanel's client and app-type checks pass; a null value
     * makes checkAndUpdateUserInput skip the Exchange step.
     */
    private XChangeDBRestoreExchOptionPanel ExchangeOptionPanel;
    /**
     * The isShow* flags are set by the show* methods and read by initDialog and
     * createGeneralPanel, so every show* call must happen before initDialog; several of them never
     * become tabs of their own and are only handed to the General panel.
     */
    private boolean isShowGeneralTab;
    private boolean isShowPrePostTab;
    private boolean isShowMediaAgentTab;
    private boolean isShowCopyPrecedenceTab;
    private boolean isShowStartUpTab;
    private boolean isShowPathsFiltersTab;
    private boolean isShowRenamePanel;
    private boolean isShowDecryptionTab;
    private boolean isShowMapTab;
    private boolean isShowJobRetryTab;
    private boolean isShowAutoDetect;
    private boolean isShowStartSuspended;
    private boolean isShowImpersonateUserIDPanel;
    private boolean isShowExactIndexPanel;
    private boolean isShowRestoreDeviceFilesasRegularFilesPanel;
    private boolean isShowNasOptionsTab;
    private boolean isShowXchangeOptionsTab;
    private boolean isShowAppleEncodingPanel;
    private boolean isShowEnforceLabelCheckingOnTrustedSolarisPanel;

    /**
     * These getters return the flags as last computed; before showAllTabs runs they all hold
     * Java's default false.
     */
    public boolean getisShowGeneralTab(){
    	return this.isShowGeneralTab;
    }
    public boolean getisShowPrePostTab(){
    	return this.isShowPrePostTab;
    }
    public boolean getisShowMediaAgentTab(){
    	return this.isShowMediaAgentTab;
    }
    public boolean getisShowCopyPrecedenceTab(){
    	return this.isShowCopyPrecedenceTab;
    }
    public boolean getisShowStartUpTab(){
    	return this.isShowStartUpTab;
    }
    public boolean getisShowPathsFiltersTab(){
    	return this.isShowPathsFiltersTab;
    }
    public boolean getisShowRenamePanel(){
    	return this.isShowRenamePanel;
    }
    public boolean getisShowDecryptionTab(){
    	return this.isShowDecryptionTab;
    }
    public boolean getisShowMapTab(){
    	return this.isShowMapTab;
    }
    public boolean getisShowJobRetryTab(){
    	return this.isShowJobRetryTab;
    }
    public boolean getisShowAutoDetect(){
    	return this.isShowAutoDetect;
    }
    public boolean getisShowStartSuspended(){
    	return this.isShowStartSuspended;
    }
    public boolean getisShowExactIndexPanel(){
    	return this.isShowExactIndexPanel;
    }
    public boolean getisShowRestoreDeviceFilesasRegularFilesPanel(){
    	return this.isShowRestoreDeviceFilesasRegularFilesPanel;
    }

    /**
     * Only stores the parent and the argument, then sizes and centres the dialog; no tabs exist
     * until showAllTabs is called.
     */
    public FSAdvancedRestoreOptionDialog(PDialog parentDialog, String title, RestoreOptionsArgument arg) {
        super(parentDialog.getContext(), parentDialog, title);
        this.parentDialog = parentDialog;
        this.arg = arg;
        pack();
        setLocationRelativeTo(this.parentDialog);
    }


    /**
     * Every flag is computed first and initDialog runs last, because panel creation
     * (createGeneralPanel, createMapPanel, createStartupPanel) reads the flags already set.
     */
    @Override
    public void showAllTabs(boolean enable) {
        showGeneralTab();
        showPrePostTab(enable);
        showMediaAgentTab(enable);
        showCopyPrecedenceTab(enable);
        showStartUpTab(enable);
        showPathsFiltersTab(enable);
        showRenamePanel(enable);
        showDecryptionTab(enable);

        // For NAS app types, hide Map tab
        showMapTab(GUIMessage.isNasAppType(arg.getAppTypeId()) ? false : enable);
        showAutoDetect(enable);
        showStartSuspended(enable);
        showImpersonateUserIDPanel(enable);
        showExactIndexPanel(enable);
        showAppleEncodingPanel(enable);
        showEnforceLabelCheckingOnTrustedSolarisPanel(enable);
        showJobRetryTab(enable);
        showRestoreDeviceFilesasRegularFilesPanel(enable);

        // Builds the tabs from the flags just computed and packs the dialog again.
        initDialog();
    }

    /**
     * Tabs are added in call order: General, Startup, Pre/Post, Copy Precedence, Data Path,
     * Paths/Filters, Encryption, Job Retry, Map, then NAS options, Time Range and Exchange
     * Options; a create* method that returns null leaves its field null and adds no tab.
     */
    @Override
	public void initDialog() {
        if (isShowGeneralTab) {
        	this.generalPanel = this.createGeneralPanel();
        	if (this.generalPanel != null) {
        		this.addPanel(StringBank.GENERAL.getI18n(), this.generalPanel);
        	}
        }

        if (isShowStartUpTab) {
            this.startupPanel = this.createStartupPanel();
            if (this.startupPanel != null) {
            	this.addPanel(StringBank.STARTUP_1.getI18n(), this.startupPanel);
            }
        }

        if (isShowPrePostTab) {
            this.prePostPanel = this.createPrePostPanel();
            if (this.prePostPanel != null) {
                this.addPanel(TabNames.PRE_SLASH_POST, this.prePostPanel);
            }
        }

        if (isShowCopyPrecedenceTab) {
            this.copyPrecedencePanel = this.createCopyPrecedencePanel();
            if (this.copyPrecedencePanel != null) {
                this.addPanel(StringBank.COPY_PRECEDENCE_1.getI18n(),
                                    this.copyPrecedencePanel);
            }
        }

        if (isShowMediaAgentTab) {
            this.mediaAgentPanel = this.createMediaAgentPanel();
            if (this.mediaAgentPanel != null) {
            	// The media agent panel is placed in the centre of a BorderLayout wrapper, so the
            	// tab's component is the wrapper rather than the panel itself.
            	JPanel panel = new JPanel(new BorderLayout());
            	panel.add(this.mediaAgentPanel, BorderLayout.CENTER);
                this.addPanel(TabNames.DATA_PATH, panel);
            }
        }

        if (isShowPathsFiltersTab) {
            this.pathsFiltersPanel = this.createPathsFiltersPanel();
            if (this.pathsFiltersPanel != null) {
                this.addPanel(TabNames.PATHS_SLASH_FILTERS,
                                    this.pathsFiltersPanel);
            }
        }

        if (isShowDecryptionTab) {
            this.decryptionPanel = this.createDecryptionPanel();
            if (this.decryptionPanel != null) {
                this.addPanel(StringBank.ENCRYPTION_1.getI18n(),
                                    this.decryptionPanel);
            }
        }

        // No null check is needed because getJobRetryOptionPanel always constructs and returns a
        // new panel.
        if (isShowJobRetryTab) {
            this.addPanel(StringBank.JOB_RETRY_1.getI18n(),
                                getJobRetryOptionPanel());
        }

        // One Map panel serves both the map and the rename options; it receives both flags and may
        // be null when no destination client is set.
        if (isShowMapTab || isShowRenamePanel) {
            this.mapFilePanel = this.createMapPanel();
            if (this.mapFilePanel != null) {
                this.addPanel(TabNames.MAP, this.mapFilePanel);
            }
        }
        // This runs after every earlier tab is added and looks the Encryption tab up by its title,
        // so the title must match the one passed to addPanel above.
        if (isShowDecryptionTab) {
            // Enable the Encryption tab only if the source client's RSA public key
            // is present in the DB
            tabbedPane.setEnabledAt(getTabIndex(StringBank.ENCRYPTION_1.getI18n()),
                                    ClientsNode.instance(getContext()).isRSAPublicKeyPresentInDBForClientWithID(arg.getSrcClientID()));
        }

        if (GUIMessage.isNasAppType(arg.getAppTypeId())) {
            addNasOptionsPanel();
        }

        if (arg.isExpertRestor()) {
            initTimeRangePanel();
            addPanel(StringBank.TIMERANGE.getI18n(), timeRangePanel);
        }
        addXchangeOptionsPanel();

        // Packing again lets the dialog resize to fit the tabs just added.
        pack();
        setLocationRelativeTo(this.parentDialog);
    }
    private void initTimeRangePanel() {
        timeRangePanel = new AdvancedRestoreOptionsTimeRangePanel(arg);
    }
    /**
     * A null destination is treated as NAS and falls back to the recursive restore capabilities; a
     * non-NAS destination also uses those capabilities and first resets arg's NAS options for a
     * Windows-style restore. Example: a destination whose OS type is not NAS gives isDestNAS
     * false, so the recursive capabilities are used and initRestoreToWindows is called.
     */
    private void addNasOptionsPanel() {
        ClientNode dest = arg.getM_destinationClient();
        boolean isDestNAS = true;
        if (dest != null) {
            isDestNAS = GUIMessage.isNasOS(dest.getOSType());
        }
        nasOptionsPanel = new NasAdvancedRestoreOptionsPanel();
        NDMPCapabilities cap = null;
        // If isDestNAS is true while dest is null, the recursive restore capabilities are used.
        if (isDestNAS) {
            cap = dest != null ? dest.getNDMPCapabilities() : NDMPCapabilities.getRestoreRecursiveCapabilities();
        } else {
            // The destination is not NDMP, use the same option enable/disable
            // list as NDMP (but this doesn't mean it's NDMP)
            cap = NDMPCapabilities.getRestoreRecursiveCapabilities();
            arg.getErNasOptions().initRestoreToWindows();
        }
        nasOptionsPresenter =
                new NasAdvancedRestoreOptionsPresenter(nasOptionsPanel, arg.getErNasOptions(), cap);
        // The tab is added only for NAS app types whose presenter shows at least one option; the
        // flag is set after the presenter exists, so a true flag guarantees a presenter for the
        // update on OK.
        if (!GUIMessage.isNasAppType(arg.getAppTypeId()) || nasOptionsPresenter.isViewEmpty()) {
            isShowNasOptionsTab = false;
        } else {
            isShowNasOptionsTab = true;
        }
        if (isShowNasOptionsTab) {
            addPanel(TabNames.NAS_OPTIONS, nasOptionsPanel);
        }
    }

    /**
     * App types 13 and 88 always turn this off; otherwise the flag follows enable, and the General
     * panel receives it as ENABLE_RESTORE_DEVICE.
     */
    public void showRestoreDeviceFilesasRegularFilesPanel(boolean enable){

        if(arg.getAppTypeId() == 13 || arg.getAppTypeId() == 88) {
            enable = false;
        }

        this.isShowRestoreDeviceFilesasRegularFilesPanel = enable;
    }

    /**
     * Writes the exact-index choice into arg and then reads the flag back from arg, so the two
     * always agree; app types 13 and 88 and Netware/OES file systems are forced off whatever
     * enable is.
     */
    public void showExactIndexPanel(boolean enable) {

        if(arg.getAppTypeId() == 13 || arg.getAppTypeId() == 88 || GUIMessage.isNetwareOrLinuxOesFileSystem(arg.getAppTypeId())) {
            arg.setUseExactIndex(false);
        } else {
            arg.setUseExactIndex(enable);
        }
        this.isShowExactIndexPanel = arg.useExactIndex();
    }

    /**
     * Label checking is on only when the source client id is positive, a destination with a
     * positive id exists, the source passes isSolarisClient, the destination passes
     * isSolaris10OrAbove, and enable is true. Example: a source id of 0 skips the client lookups
     * and stores false in both arg and the flag.
     */
    public void showEnforceLabelCheckingOnTrustedSolarisPanel(boolean enable) {
        boolean enforceLabelChecking = false;
        if (arg.getSrcClientID() > 0 &&
            arg.getM_destinationClient() != null &&
            arg.getM_destinationClient().getId() > 0) {
            enforceLabelChecking =
                    ClientsUtil.getInstance(getContext()).isSolarisClient(arg.getSrcClientID()) &&
                    ClientsUtil.getInstance(getContext()).isSolaris10OrAbove(arg.getM_destinationClient().getId());
        }
        enforceLabelChecking = enforceLabelChecking && enable;
        this.arg.setEnforceLabelCheckingOnTrustedSolaris(enforceLabelChecking);
        isShowEnforceLabelCheckingOnTrustedSolarisPanel = enforceLabelChecking;
    }

    /**
     * Returns CommCellAware.DEFAULT instead of the parent's context, and every ClientsUtil,
     * LicenseType, ClientsNode and priority lookup in this class goes through this method.
     */
    @Override
    public IContext getContext() {
        return CommCellAware.DEFAULT;
    }


    public void showAppleEncodingPanel(boolean enable) {
        // Apple encoding is only offered for Unix file systems
        if(!GUIMessage.isUnixFileSystem(arg.getAppTypeId())) {
            arg.setUseAppleEncoding(false);
        } else {
            arg.setUseAppleEncoding(enable);
        }
        // The flag is read back from arg, so it stays false for every non-Unix app type.
        this.isShowAppleEncodingPanel = arg.useAppleEncoding();
    }

    /**
     * Should the Impersonate user Panel be enabled in File System IDA
     *
     * @param enable Enable User Impersonation Panel
     */
    public void showImpersonateUserIDPanel(boolean enable) {
        if (!enable) {
            this.isShowImpersonateUserIDPanel = enable;
            return;
        }
        // With enable true, only app type 13 turns the impersonation option off.
        if (arg.getAppTypeId() == 13) {
            enable = false;
        }
        this.isShowImpersonateUserIDPanel = enable;
    }

    /**
     * Handed to the startup panel's constructor in createStartupPanel.
     */
    public void showStartSuspended(boolean enable) {
        this.isShowStartSuspended = enable;
    }

    /**
     * When enable is false only the flag is cleared and arg's wildcard setting is left as it was;
     * otherwise arg is set from the app type and the flag mirrors it.
     */
    public void showAutoDetect(boolean enable) {
        if (!enable) {
            this.isShowAutoDetect = enable;
            return;
        }
        // Auto detect is disabled for image-based browses and the listed app types
        if (GUIMessage.isImageIDA(arg.getAppTypeId()) ||
            arg.getAppTypeId() == 76 ||
            arg.getAppTypeId() == 87 ||
            arg.getAppTypeId() == 10 ||
            arg.getAppTypeId() == 13 ||
            arg.getAppTypeId() == 88 ||
            arg.getAppTypeId() == 1000) {
            arg.seEnabletAutoDetectWildCard(false);
        } else {
            arg.seEnabletAutoDetectWildCard(true);
        }
        this.isShowAutoDetect = arg.isAutoDetectWildCardEnabled();
    }

    /**
     * With enable true, the tab needs a Windows file system, Unix file system or app type 13 or
     * 88, and a source client that passes is59OrMoreRecentClient. Example: a Unix file-system app
     * whose source client fails that check gives false.
     */
    public void showMapTab(boolean enable) {

        if (!enable) {
            this.isShowMapTab = enable;
            return;
        }
        if ((GUIMessage.isWindowsFileSystemIDA(arg.getAppTypeId()) ||
             GUIMessage.isUnixFileSystem(arg.getAppTypeId()) ||
             arg.getAppTypeId() == 13 || arg.getAppTypeId() == 88)&&
            ClientsUtil.getInstance(getContext()).is59OrMoreRecentClient(arg.getSrcClientID())){
            this.isShowMapTab = true;
        }else{
            this.isShowMapTab = false;
        }
    }

    /**
     * With enable false the tab is hidden at once, without a license lookup.
     */
    public void showDecryptionTab(boolean enable) {
        if (!enable) {
            this.isShowDecryptionTab = enable;
            return;
        }
        if (LicenseType.instance(getContext()).isEncryptionLicensed()) {
            this.isShowDecryptionTab = true;
        }
        // The value set here is the final one: false for app types 24 and 48, otherwise the passed
        // enable, which is true at this point.
        if (arg.getAppTypeId() != 24 &&
            arg.getAppTypeId() != 48) {
                this.isShowDecryptionTab = enable;
            } else
                this.isShowDecryptionTab = false;
    }

    /**
     * For eligible file-system app types arg's rename option is switched on; in the other branch
     * arg is not written, and the flag reflects whatever rename setting arg already holds.
     */
    public void showRenamePanel(boolean enable) {
        if (!enable) {
            this.isShowRenamePanel = enable;
            return;
        }
        if (!GUIMessage.isFileSystemIDA(arg.getAppTypeId()) || arg.getAppTypeId() == 12 || GUIMessage.isNetwareOrLinuxOesFileSystem(arg.getAppTypeId())) {
            enable = false;
        } else {
            enable = true;
            arg.setRenameEnabled(enable);
        }
        this.isShowRenamePanel = arg.isRenameEnabled();
    }

    /**
     * Restoring from a job or from search results, app types 13 and 88, and image-level-like app
     * types all hide this tab.
     */
    public void showPathsFiltersTab(boolean enable) {
        if (!enable) {
            this.isShowPathsFiltersTab = enable;
            return;
        }
        if (arg.isRestoringFromJob() || arg.isSearchAndRetrieve()) {
            // No paths/filters when restoring from a job or from search results
            enable = false;
        }

        if (arg.getAppTypeId() == 13 ||
            arg.getAppTypeId() == 88 ||
            GUIMessage.isImageLevelLikeIDA(arg.getAppTypeId())){
            enable = false;
        }
        this.isShowPathsFiltersTab = enable;
    }

    /**
     * With enable true, the tab is still hidden for the LittleQ OEM build and for quick remote
     * workstation restores.
     */
    public void showStartUpTab(boolean enable) {
        if (!enable) {
            this.isShowStartUpTab = enable;
            return;
        }
        if (OEMType.isLittleQOem()) {
            // This is for LittleQ.
            this.isShowStartUpTab = false;
        } else if (arg.isWorkstationRemoteBrowse()) {
            //On Quick remote Restore Dialog don't show this tab
            this.isShowStartUpTab = false;
        } else {
            this.isShowStartUpTab = enable;
        }
    }

    /**
     * Needs no early return: a remote workstation browse forces false, and every other case copies
     * enable.
     */
    public void showCopyPrecedenceTab(boolean enable) {
        if (arg.isWorkstationRemoteBrowse()) {
            //On Quick remote Restore Dialog don't show this tab
            this.isShowCopyPrecedenceTab = false;
        } else {
            this.isShowCopyPrecedenceTab = enable;
        }
    }

    public void showMediaAgentTab(boolean enable) {
        if (arg.isWorkstationRemoteBrowse()) {
            //On Quick remote Restore Dialog don't show this tab
            this.isShowMediaAgentTab = false;
        } else {
            this.isShowMediaAgentTab = enable;
        }
    }

    /**
     * With enable true, the tab depends only on whether the app type supports restore pre/post
     * processes.
     */
    public void showPrePostTab(boolean enable) {
        if (!enable) {
            this.isShowPrePostTab = enable;
            return;
        }
        if (GUIMessage.isRestorePrePostSupported(arg.getAppTypeId())){
            this.isShowPrePostTab = true;
        } else {
            this.isShowPrePostTab = false;
        }
    }

    /**
     * Hidden for quick remote workstation restores, otherwise follows enable.
     */
    public void showJobRetryTab(boolean enable) {
        if (arg.isWorkstationRemoteBrowse()) {
            //On Quick remote Restore Dialog don't show this tab
            this.isShowJobRetryTab = false;
        } else {
            this.isShowJobRetryTab = enable;
        }
    }

    /**
     * GeneralPanel Tab is always shown
     */
    public void showGeneralTab() {
        this.isShowGeneralTab = true;
    }


    /**
     * The string keys form the contract with AdvancedRestoreOptionsGeneralPanel. The method
     * returns null when none of the listed flags is set and the app type is not Notes DB,
     * file-system-like, Exchange DB or 81, so no General tab appears even though isShowGeneralTab
     * is true.
     */
    protected AdvancedRestoreOptionsGeneralPanel createGeneralPanel() {
        Hashtable<String, Object> h = new Hashtable<String, Object>();
        h.put("RESTORE_OPTION_ARG", arg);
        h.put("ENABLE_AUTO_DETECT", isShowAutoDetect);
        h.put("ENABLE_RESTORE_DEVICE", isShowRestoreDeviceFilesasRegularFilesPanel);
        h.put("ENABLE_EXACT_INDEX", isShowExactIndexPanel);
        h.put("APPLE_ENCODING", isShowAppleEncodingPanel);
        h.put("isShowEnforceLabelCheckingOnTrustedSolarisPanel", isShowEnforceLabelCheckingOnTrustedSolarisPanel);
        h.put("ENABLE_IMPERSONATE_USER", isShowImpersonateUserIDPanel);
        if (isShowAutoDetect || isShowRestoreDeviceFilesasRegularFilesPanel ||
                isShowExactIndexPanel || isShowImpersonateUserIDPanel ||
                GUIMessage.isNotesDb(arg.getAppTypeId()) ||
                GUIMessage.isFileSystemLikeIDA(arg.getAppTypeId()) ||
                GUIMessage.isXchangeDBAppType(arg.getAppTypeId()) ||
                arg.getAppTypeId() == 81) {
            return new AdvancedRestoreOptionsGeneralPanel(h);
        } else {
            return null;
        }
    }

    /**
     * The default task priority for the source client and app type is stored in arg before the
     * panel is built, so the panel can read it from arg.
     */
    protected AdvancedRestoreOptionsStartupPanel createStartupPanel() {
        arg.setM_defaultPriority(GetDefaultTaskPriorityMsg.getDefaultTaskPriority(getContext(), arg.getSrcClientID(), arg.getAppTypeId(), 5));
        return new AdvancedRestoreOptionsStartupPanel(arg, isShowStartSuspended);
    }

    /**
     * Registers this dialog as the pre/post callback, so the panel's selections reach arg through
     * setPreItem, setPostItem and the related setters.
     */
    protected AdvancedRestoreOptionsPrePostPanel createPrePostPanel() {
        arg.setPrPostInterface(this);
        return new AdvancedRestoreOptionsPrePostPanel(arg);
    }

    /**
     * Registers this dialog so that the copy the panel selects reaches arg through setCopyId.
     */
    protected AdvancedRestoreOptionsCopyPrecedencePanel createCopyPrecedencePanel() {
        arg.setCopyPrecednceInterface(this);
        return new AdvancedRestoreOptionsCopyPrecedencePanel(arg);
    }

    /**
     * Library and drive-pool display is switched on in arg before construction, then the panel is
     * seeded with arg's current library, media agent and drive pool.
     */
    protected AdvancedRestoreOptionsMediaAgentPanel createMediaAgentPanel() {
        arg.enableShowLibsAndDrivePools(true);
        AdvancedRestoreOptionsMediaAgentPanel mediaAmgtPanel = new AdvancedRestoreOptionsMediaAgentPanel(arg);
        mediaAmgtPanel.setLibrary(getLibrary());
        mediaAmgtPanel.setMediaAgent(getMediaAgent());
        mediaAmgtPanel.setDrivePool(getDrivePool());
        return mediaAmgtPanel;
    }

    /**
     * The panel also receives this dialog.
     */
    protected AdvancedRestoreOptionsPathsFiltersPanel createPathsFiltersPanel() {
        return new AdvancedRestoreOptionsPathsFiltersPanel(arg, this);
    }

    protected AdvancedRestoreOptionsDecryptionPanel createDecryptionPanel() {
        return new AdvancedRestoreOptionsDecryptionPanel(arg);
    }

    /**
     * Without a destination client the user sees an error, the cancel button is clicked
     * programmatically, and null is returned, so initDialog adds no Map tab but carries on
     * building the other tabs.
     */
    protected AdvancedRestoreOptionsMapPanel createMapPanel() {
        // Verify if the destination client is OK.
        if (arg.getM_destinationClient() == null) {
            Utilities.showErrorMessage(this, CommonStringBank.Please_select_a_destination_computer6.getI18n());
            cancelButton.doClick();
            return null;
        }
        return new AdvancedRestoreOptionsMapPanel(this, arg, isShowRenamePanel, isShowMapTab);
    }
    /**
     * Creates a new panel on each call and replaces the field; for NAS app types the retry-count
     * option is hidden.
     */
    protected JobDurationPanel getJobRetryOptionPanel() {
        jobRetryOptionPanel = new JobDurationPanel(arg.getJobRetryOptions());
        if (GUIMessage.isNasAppType(arg.getAppTypeId())) {
            jobRetryOptionPanel.getJobDurationObject().setHideNumberOfRetryOption(true);
        }
        return jobRetryOptionPanel;

    }

    /**
     * The dialog closes only when every panel validates; without a parent the panels are released
     * and the dialog disposed, while with a parent it is only hidden and arg keeps the collected
     * values.
     */
    @Override
	public void okButtonActionPerformed(ActionEvent evt) {
        if (checkAndUpdateUserInput()) {
            if (this.parentDialog == null) {
                this.collectGarbageFromAllPanels();
            } else {
                setVisible(false);
            }
        }
    }

    /**
     * Checks each contained panel for user input validation
     */
    public boolean checkAndUpdateUserInput() {
        // Panels are checked in order, and the first invalid one is selected and ends the check
        // with false; panels checked earlier have already written their input into arg, so a
        // failed OK can leave arg partly updated.
        if (generalPanel != null) {
            if (!generalPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(generalPanel);
                return false;
            }
            generalPanel.updateUserInput();
        }
        if (this.prePostPanel != null) {
            if (!this.prePostPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.prePostPanel);
                return false;
        }
        this.prePostPanel.updateUserInput();
        }
        // A non-null startupPanel means its tab was added, so the title lookup finds a valid
        // index; input is read only while that tab is enabled.
        if (this.startupPanel != null && tabbedPane.isEnabledAt(getTabIndex(StringBank.STARTUP_1.getI18n()))) {
            if (!this.startupPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.startupPanel);
                return false;
        }
        this.startupPanel.updateUserInput();
        }
        if (this.copyPrecedencePanel != null) {
            if (!this.copyPrecedencePanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.copyPrecedencePanel);
                return false;
        }
        this.copyPrecedencePanel.updateUserInput();
        }
        if (this.mediaAgentPanel != null) {
            if (!this.mediaAgentPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.mediaAgentPanel);
                return false;
        }
        this.mediaAgentPanel.updateUserInput();
        }

        if (this.pathsFiltersPanel != null) {
            if (!this.pathsFiltersPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.pathsFiltersPanel);
                return false;
        }
        this.pathsFiltersPanel.updateUserInput();
        }
        if (this.decryptionPanel != null) {
            if (!this.decryptionPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.decryptionPanel);
                return false;
        }
        this.decryptionPanel.updateUserInput();
        }
        if (this.mapFilePanel != null) {
            if (!this.mapFilePanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(this.mapFilePanel);
                return false;
            }
            this.mapFilePanel.updateUserInput();
        }

        if (timeRangePanel != null) {
            if (!timeRangePanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(timeRangePanel);
                return false;
            }
            timeRangePanel.updateUserInput();
        }

        // Job retry input has no validation step and is copied into arg as is.
        if(jobRetryOptionPanel != null) {
            arg.setJobRetryOptions(jobRetryOptionPanel.getJobDurationObject());
        }

        // Guarded by the flag, not by a null check, because addNasOptionsPanel creates the
        // presenter even when the tab is not shown.
        if (isShowNasOptionsTab) {
            nasOptionsPresenter.updateOptions();
        }
        // The Exchange panel is checked last, after the job retry and NAS values are already in
        // arg.
        if (ExchangeOptionPanel != null) {
            if (!ExchangeOptionPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(ExchangeOptionPanel);
                return false;
            }
            ExchangeOptionPanel.updateUserInput();
        }
        return true;
    }

    /**
     * Without a parent the panels are released, which also disposes the dialog; in every case the
     * dialog is then hidden.
     */
    @Override
	public void cancelButtonActionPerformed(ActionEvent evt) {
        if (this.parentDialog == null) {
            this.collectGarbageFromAllPanels();
    }
        setVisible(false);
    }

    /**
     * Release all member objects so it can be taken care by GC
     */
    @Override
    public void collectGarbageFromAllPanels() {
        // Releases the eight panels created in initDialog, then hides and disposes through super,
        // which calls the parent's dispose rather than the override below.
        if (generalPanel != null) {
            generalPanel.collectGarbage();
        }
        if (this.prePostPanel != null) {
            this.prePostPanel.collectGarbage();
    }
        if (this.startupPanel != null) {
            this.startupPanel.collectGarbage();
    }
        if (this.copyPrecedencePanel != null) {
            this.copyPrecedencePanel.collectGarbage();
    }
        if (this.mediaAgentPanel != null) {
            this.mediaAgentPanel.collectGarbage();
    }
        if (this.pathsFiltersPanel != null) {
            this.pathsFiltersPanel.collectGarbage();
    }
        if (this.decryptionPanel != null) {
            this.decryptionPanel.collectGarbage();
    }
        if (this.mapFilePanel != null) {
            this.mapFilePanel.collectGarbage();
        }

        super.setVisible(false);
        super.dispose();
    }


    /**
     * When the inherited isReadyToDispose flag is false, the dialog is only hidden. Otherwise
     * every non-primitive field declared by the runtime class is set to null before the parent's
     * dispose runs, so for a subclass instance only the subclass's fields are visited.
     */
    @Override
    public void dispose() {
        if (!isReadyToDispose) {
            setVisible(false);
        } else {
    	  try {
    		// Null out all non-primitive fields so they can be garbage collected
    		Field[] fields = getClass().getDeclaredFields();
            // A failure on any field ends the loop; the exception is dropped and super.dispose()
            // still runs.
            for(int i =0 ; i <fields.length; i++) {
                if (!fields[i].getType().isPrimitive()) {
        	      fields[i].set(this, null);
                }
    	      }
            }
            catch (Exception e) {
            }
            super.dispose();
        }
    }


    // =========================================================================
    //  Implements SetPrePostInterface
    // =========================================================================
    @Override
    public void setPostItem(IdNameItem selectedPostProcess) {
        arg.setPostItem(selectedPostProcess);
    }
    @Override
    public void setPreItem(IdNameItem selectedPreProcess) {
        arg.setPreItem(selectedPreProcess);
    }
    /**
     * Both client ids come from the destination client, with -99 returned when no destination is
     * set.
     */
    @Override
    public int getPrimaryClientId() {
        return arg.getM_destinationClient() == null ? -99 : arg.getM_destinationClient().getId();
    }
    public int getSecondaryClientId() {
        return arg.getM_destinationClient() == null ? -99 : arg.getM_destinationClient().getId();
    }

    public boolean runPostWhenFail = false;
    /**
     * Reads and writes arg, not the public runPostWhenFail field declared above.
     */
    @Override
    public boolean getRunPostWhenFail() {
        return arg.isRunPostWhenFail();
    }
    @Override
    public void setRunPostWhenFail(boolean runPostWhenFail) {
        arg.setRunPostWhenFail(runPostWhenFail);
    }
    @Override
    public void setPrePostUser(IdNameItem prepostUserID) {
        arg.setM_prepostUser(prepostUserID);
    }
    @Override
    public void setPrePostPassword(String prepostPassword) {
        arg.setM_prepostPassword(prepostPassword);
    }

    // =========================================================================
    //  Implements SetCopyPrecedenceInterface
    // =========================================================================
    /**
     * Called by the <code>AdvancedRestoreOptionsCopyPrecedencePanel</code> to set the current copy to be browsed
     *
     * @param copyID the current copy to be browsed
     */
    @Override
    public void setCopyId(int copyID) {
        arg.setCopyID(copyID);
    }

    public int getAppTypeID() {
        return arg.getAppTypeId();
    }

    /**
     * These accessors are read by createMediaAgentPanel to seed the Data Path tab, and their
     * setters write straight into arg.
     */
    public int getDrivePool() {
        return arg.getDrivePoolID();
    }
    public void setDrivePool(int drivePoolID) {
        arg.setDrivePoolID(drivePoolID);
    }
    public void setMediaAgent(int mediaAgentID) {
        arg.setMediaAgent(mediaAgentID);
    }
    public int getMediaAgent() {
        return arg.getMediaAgent();
    }
    public int getLibrary() {
        return arg.getLibraryID();
    }
    public void setLibrary(int libraryID) {
        arg.setLibraryID(libraryID);
    }
    /**
     * Returns the first tab whose title matches without regard to case, or -1 when none does.
     */
    public int getTabIndex(String title) {
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            if (tabbedPane.getTitleAt(i).equalsIgnoreCase(title)) {
                return i;
            }
        }
        return -1;
    }
    public boolean isRenamePanelEnabled(){
        return this.isShowRenamePanel;
    }
    public boolean isMapTabEnabled(){
        return this.isShowMapTab;
    }

    public boolean isShowAutoDetectEnabled(){
        return this.isShowAutoDetect;
    }
    public boolean isRestDevFileasRegularFileEnabled(){
        return this.isShowRestoreDeviceFilesasRegularFilesPanel;
    }
    public boolean isShowExactIndexEnabled(){
        return this.isShowExactIndexPanel;
    }
    public boolean isShowStartSuspendedEnabled(){
       return this.isShowStartSuspended;
    }

    /**
     * isShowGeneralTab is always true after showAllTabs, so in practice this only reports whether
     * createGeneralPanel built a panel.
     */
    public boolean isGeneralTabShown() {
      return isShowGeneralTab && this.generalPanel != null;
    }

    /**
     * Unix file-system app types report a fixed dialog class name; all others keep the parent's
     * name.
     */
    @Override
    public String getDialogClassName() {
        String className = super.getDialogClassName();
        if (GUIMessage.isUnixFileSystem(arg.getAppTypeId())) {
            className = "UnixFSAdvancedRestoreOptionDialog";
        }
        return className;
    }
    /**
     * The Exchange tab is built only for app types 53 and 15 whose source client passes
     * is80OrMoreRecentClient; nothing here sets the flag back to false.
     */
    private void addXchangeOptionsPanel() {
        if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(arg.getSrcClientID()) &&
            (arg.getAppTypeId() == 53 || arg.getAppTypeId() == 15)) {
            isShowXchangeOptionsTab = true;
            ExchangeOptionPanel = new XChangeDBRestoreExchOptionPanel(arg);
        }
        // Example: a destination whose id equals the source client id leaves the tab enabled,
        // while a different destination disables it.
        if (isShowXchangeOptionsTab) {
            addPanel(CommonStringBank.Exchange_Options.getI18n(), ExchangeOptionPanel);
            // The tab can be changed only when restoring to the source client; with no destination
            // client it stays disabled.
            tabbedPane.setEnabledAt(tabbedPane.indexOfTab(CommonStringBank.Exchange_Options.getI18n()),
                                    (arg.getM_destinationClient() != null &&
                                     arg.getSrcClientID() == arg.getM_destinationClient().getId()));
        }
    }
}
