package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PDialog;
import telnerex.dialog.PropertyDialog2;
import telnerex.internalFrame.DataBrowser;
import telnerex.jobmanager.CXJob;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.table.TableStringBank;
import telnerex.treenode.CommNetTreeNode;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;

public class BrowseOptionDialogBeta
    extends PDialog
    implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {

    /**
     * PRIDICT_MEDIA and LIST_MEDIA hold the same text, so the PRIDICT_MEDIA branch in
     * actionPerformed always matches first and the LIST_MEDIA branch is reached only if the two
     * strings differ.
     */
    private static final String PRIDICT_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
    private static final String LIST_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
    private static final String INDEX_MEDIA_PREDICTION = DatabrowseStringBank.
        List_Media_containing_index_required_for_browse.getI18n();
    private static final String RAW_MEDIA_PREDICTION = DatabrowseStringBank.
        dialog_BrowseOptionDialog_key15.getI18n();

    protected DataBrowser dataBrowser;
    protected int applicationType = -1;

    private Long jobId = null;
    private CXJob backupJob = null;

    private IdNameItem commcellIdOfJob;

    // GUI components
    private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.
        Browse_the_Latest_Data.getI18n());
    private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.
        getI18n());
    private final JRadioButton selectBrowseTimeOption = new JRadioButton(
        DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());
    private JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

    /**
     * These flags are static, so every instance sees the values from the most recent setvalues
     * call.
     */
    private static boolean isbackuphistoryJobIncremental = false;
    private static boolean isbackuphistoryForLog = false;
    private static boolean isbackuphistoryJobDifferencial = false;
    private static boolean isExDbIncrementalDiffrentialJob = false;
    private static boolean isbackuphistoryJobSynthetic = false;
    private static boolean isDbBlockLevelJobBrowse = false;

    private static boolean isSnapshotBackupJob = false;

    private boolean isSQLRestoreOptionsApplicable = false;

    /**
     * Sets the shared static job flags from one job and always returns true; it is called inside
     * the this(...) argument list so the flags are set before the delegated constructor runs.
     */
    public static boolean setvalues(CXJob job) {
        // Backup levels are compared as localized display strings, so a level given in a different
        // locale will not match.
        isbackuphistoryJobIncremental = job.getBackupLevel().equals(StringBank.INCREMENTAL.getI18n());

        // Virtual server jobs can report an incremental level with an extra suffix; the combined
        // string is checked so those jobs also count as incremental.
        if (GUIMessage.isVirtualServerIDA(job.getAppType().getId())) {
            StringBuffer sbBuffer = new StringBuffer(StringBank.INCREMENTAL.getI18n());
            sbBuffer.append(TableStringBank._3Snap4.getI18n());
            if (sbBuffer.toString().equals(job.getBackupLevel())) {
                isbackuphistoryJobIncremental = true;
            }
        }

        isbackuphistoryForLog = job.getBackupLevel().equals(StringBank.TRANSACTION_LOG.getI18n()) ||
            job.getBackupLevel().equals(StringBank.TRANSACTION_LOG_NO_TRUNCATION.getI18n());

        isbackuphistoryJobDifferencial = job.getBackupLevel().equals(StringBank.DIFFERENTIAL.getI18n());

        // True only for Exchange database jobs whose level is incremental or differential,
        // including the virtual server suffix case above.
        isExDbIncrementalDiffrentialJob = (isbackuphistoryJobIncremental || isbackuphistoryJobDifferencial) &&
            GUIMessage.isExchangeDBAppType(job.getAppType().getId());

        isbackuphistoryJobSynthetic = job.getBackupLevel().equals(StringBank.SYNTHETIC_FULL.getI18n());

        // For these two application types a synthetic full also counts as block level, even when
        // the job itself is not block level.
        if (job.getAppType().getId() == 125 || job.getAppType().getId() == 104) {
            // show as Block Level in case of Regular BLR or Synthetic Backup
            isDbBlockLevelJobBrowse = job.isBlockLevel() || job.getBackupLevel().equals(StringBank.SYNTHETIC_FULL.getI18n()) ? true : false;
        } else {
            // For every other type, an incremental job is never shown as block level.
            isDbBlockLevelJobBrowse = job.isBlockLevel() && !isbackuphistoryJobIncremental;
        }

        // The snapshot flag depends only on the job type id, not on the backup level.
        isSnapshotBackupJob = job.getJobTypeName().getId() == 59;
        return true;
    }

    public BrowseOptionDialogBeta(CXJob job, int iOptId, CommNetTreeNode node,
                                  boolean isCopyPrecedenceNavigationEnabled,
                                  boolean isLogParsingEnabled,
                                  boolean showToTimeOptionInSQLRestore,
                                  boolean isFileSystemIDAView) {
        // Always asks for the advanced button; restore to disk is off, the dialog id is 0, and
        // there is no end user restore operation.
        this(node,
             true,
             true, // isShowAdvanceButton,
             setvalues(job),
             showToTimeOptionInSQLRestore,
             isFileSystemIDAView,
             job.getSubClient(),
             job,
             false,
             0,
             ClientNode.EndUserRestoreOperation.NONE);

        // The job fields are assigned after the delegated constructor returns, so code that runs
        // inside it sees them still null.
        this.jobId = new Long(job.getJobId());
        this.commcellIdOfJob = job.getCommcell();
        this.backupJob = job;

        Date start = job.getStartedTimeAsDate();
        Date end = job.getEndTimeAsDate();

        initForJobBrowse(start, end, iOptId, job.isAged());
    }

    public BrowseOptionDialogBeta(CXJob job,
                                  int iOptId,
                                  CommNetTreeNode node,
                                  boolean isCopyPrecedenceNavigationEnabled,
                                  boolean isLogParsingEnabled,
                                  boolean showToTimeOptionInSQLRestore,
                                  boolean isFileSystemIDAView,
                                  boolean isRestoreToDiskEnabled,
                                  int dialogId,
                                  ClientNode.EndUserRestoreOperation enumEndUserRestoreOperation) {

        this(node, true,
             true, // isShowAdvanceButton,
             setvalues(job),
             showToTimeOptionInSQLRestore,
             isFileSystemIDAView,
             job.getSubClient(), job, isRestoreToDiskEnabled, dialogId, enumEndUserRestoreOperation);
        // Unlike the constructor above, this one leaves backupJob null.
        this.jobId = new Long(job.getJobId());
        this.commcellIdOfJob = job.getCommcell();
        Date start = job.getStartedTimeAsDate();
        Date end = job.getEndTimeAsDate();
        initForJobBrowse(start, end, iOptId, job.isAged());
    }


    /**
     * Handle all the actions.
     *
     * @param ae ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        // Events from these controls are consumed here and never reach super.actionPerformed.
        if (source == browseLatestOption || source == browseTimeOption || source == selectBrowseTimeOption ||
            source == advancedBt) {
            // nothing to do for the browse option buttons
        } else if (ae.getActionCommand() == PRIDICT_MEDIA) {
            // Only file-system-like applications are offered the choice between raw media and
            // index media; all others go straight to raw media prediction.
            if (!GUIMessage.isFileSystemLikeIDA( applicationType)) {
                predictRawMedia();
            } else {
                final JRadioButton rawMedia = new JRadioButton(RAW_MEDIA_PREDICTION, true);
                final JRadioButton indexMedia = new JRadioButton(INDEX_MEDIA_PREDICTION);

                ButtonGroup btgrp = new ButtonGroup();
                btgrp.add(rawMedia);
                btgrp.add(indexMedia);

                final PropertyDialog2 menuBoxCont = new PropertyDialog2(
                    getContext(), this,
                    PRIDICT_MEDIA, true) {
                    /**
                     * Retrieves the name of the dialogue for help framework use.
                     *
                     * @return the name of the dialogue.
                     */
                    @Override
                    public String getDialogClassName() {
                        return "PredictMediaDialog";
                    }

                };

                Container quickListCont = menuBoxCont.getCenterPanel();
                quickListCont.setLayout(new GridBagLayout());

                LayoutUtils.addRow(quickListCont, null, rawMedia);
                LayoutUtils.addRow(quickListCont, null, indexMedia);
                LayoutUtils.fillRemaining(quickListCont);

                menuBoxCont.pack();
                // Prediction runs after setVisible returns and only if OK was clicked; this
                // depends on the dialog being modal, which the true argument is passed for.
                menuBoxCont.setVisible(true);
                if (menuBoxCont.isOkButtonClicked()) {
                    if (rawMedia.isSelected()) {
                        predictRawMedia();
                    } else {
                        predictIndexMedia();
                    }
                }
            }

        } else if (ae.getActionCommand() == LIST_MEDIA) {
            // Hides and disposes this dialog before raw media prediction runs.
            setVisible(false);
            dispose();
            predictRawMedia();
        } else {
            super.actionPerformed(ae);
        }
    }

    /**
     * dispose the dialog.
     */
    @Override
    public void dispose() {
        // Clears the browser reference so the disposed dialog no longer holds it.
        if (dataBrowser != null) {
            dataBrowser = null;
        }
        super.dispose();
    }

    /**
     * Uses false for the second argument of the two-argument overload.
     */
    protected void generateGraphics( int appType) {
        generateGraphics(appType, false);
    }

    /**
     * Gets the flag whether the SQL Restore options needs to be shown or not
     *
     * @return true if the SQL Restore options are applicable
     */
    public boolean isSQLRestoreOptionsApplicable() {
        return isSQLRestoreOptionsApplicable;
    }



}
