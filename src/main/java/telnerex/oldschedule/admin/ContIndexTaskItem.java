/*
 * Holds a content-indexing task for the old scheduler: the storage policy item ci, the copy, the
 * stream count and the media-export settings. It turns them into a details panel, a plain-text
 * summary and a GenericEntity. As an ObserverEx it also reads reply messages and shows an error
 * when a reply item reports failure. A copy id of 0 stands for all copies and a stream count of 0
 * for the maximum allowed; both the panel and the text summary apply these rules.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TaskItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ContIndexTaskItem extends TaskItem implements ObserverEx {

    /**
     * Only the two-argument constructor sets these. Otherwise both stay 0.
     */
    long jobId;
    int taskId;
    /**
     * Starts as id 0 with an empty name, which the display methods show as all copies until
     * setCopyId is called.
     */
    IdNameItem copyId = new IdNameItem(0, "");
    IdNameItem ci = new IdNameItem();
    /**
     * The default is one stream. A value of 0 means the maximum allowed, as getStreamString and
     * isMaxStream read it.
     */
    int m_streamCount = 1;

    public ContIndexTaskItem() {
    }

    public GenericEntity getAppIdItem() {
        // The last three arguments are always 0. Example: a ci id of 5 and a copy id of 0 give
        // CvEntity(context, 5, 0, 0, 0, 0).
        return new CvEntity(this.getContext(), ci.getId(), copyId.getId(), 0, 0, 0);
    }

    public ContIndexTaskItem(IdNameItem ci) {
        this.ci = ci;
    }

    public ContIndexTaskItem(long jobId, int taskId) {
        this.jobId = jobId;
        this.taskId = taskId;
    }

    public void setContenetIndex(IdNameItem ci) {
        this.ci = ci;
    }

    public IdNameItem getContenetIndex() {
        return ci;
    }

    public void setCopyId(IdNameItem copyId) {
        this.copyId = copyId;
    }

    public IdNameItem getCopyId() {
        return copyId;
    }

    public void setNumberOfStreams(int maxStreams) {
        this.m_streamCount = maxStreams;
    }

    public int getNumberOfStreams() {
        return m_streamCount;
    }

    private static final Insets nameInsets = new Insets(5, 10, 5, 0);
    private static final Insets valueInsets = new Insets(5, 40, 5, 10);

    private void addRow(JPanel pnl, GridBagConstraints gbc, JSLabel nameLbl, JSLabel valueLabel) {
        // Each call adds one row. The gridy of RELATIVE puts the name in the next free cell of
        // column 0, and the value in column 1, where it spans the rest of the row and takes all
        // the horizontal weight.
        pnl.add(nameLbl, Utilities.getConstraints(gbc, 0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, nameInsets));
        pnl.add(valueLabel, Utilities.getConstraints(gbc, 1, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, valueInsets));
    }

    @Override
    public JPanel getDisplayComponent() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        panel.setBorder(BorderFactory.createTitledBorder(StringBank.TASK_DETAILS.getI18n()));
        JSLabel jobTypeLbl = new JSLabel(StringBank.JOB_TYPE.getI18n());
        JSLabel storagePolicyLbl = new JSLabel(StringBank.STORAGE_POLICY2.getI18n());
        JSLabel optionLbl = new JSLabel(OldscheduleStringBank.Option7.getI18n());
        JSLabel copyNameLbl = new JSLabel(OldscheduleStringBank.Copy_Name7.getI18n());
        JSLabel strmLbl = new JSLabel(OldscheduleStringBank.Number_Of_Streams7.getI18n());
        JSLabel jobTypeVLbl = new JSLabel();
        JSLabel storagePolicyVLbl = new JSLabel();
        JSLabel optionVLbl = new JSLabel();
        JSLabel copyNameVLbl = new JSLabel();

        JSLabel strmVLbl = new JSLabel();
        addRow(panel, gbc, jobTypeLbl, jobTypeVLbl);
        addRow(panel, gbc, storagePolicyLbl, storagePolicyVLbl);
        addRow(panel, gbc, optionLbl, optionVLbl);
        addRow(panel, gbc, copyNameLbl, copyNameVLbl);
        addRow(panel, gbc, strmLbl, strmVLbl);
        // A blank label that spans the remaining cells with weights of 1.0 takes up the spare
        // space, so the rows stay packed at the top left.
        panel.add(new JSLabel(""), Utilities.getConstraints(gbc, 0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE));
        jobTypeVLbl.setText(StringBank.CONTENT_INDEXING_1.getI18n());
        storagePolicyVLbl.setText(ci.getName());
        // Example: a copy id of 0 shows the all-copies text, and any other id shows that copy's
        // name.
        if (copyId.getId() == 0)
            copyNameVLbl.setText(StringBank.ALL_COPIES_1.getI18n());
        else
            copyNameVLbl.setText(copyId.getName());
        strmVLbl.setText(getStreamString());

        return panel;
    }

    @Override
    public String getJobDetails() {
        // The extra spaces before each colon line the labels up in the multi-line text. The copy
        // and stream rules match getDisplayComponent.
        StringBuffer buffer = new StringBuffer(StringBank.JOB_TYPE_1.getI18n() + "       : " + StringBank.CONTENT_INDEXING_1.getI18n());
        buffer.append("\n" + StringBank.STORAGE_POLICY.getI18n() + " : ");
        buffer.append(ci.getName());
        buffer.append("\n" + StringBank.COPY_NAME_1.getI18n() + "      : ");
        if (copyId.getId() == 0)
            buffer.append(StringBank.ALL_COPIES_1.getI18n());
        else
            buffer.append(copyId.getName());
        buffer.append("\n" + OldscheduleStringBank.Number_Of_Streams.getI18n() + "          :" + getStreamString());
        return buffer.toString();

    }

    /**
     * Example: a count of 0 gives the Max_Allowed text and a count of 4 gives "4".
     */
    public String getStreamString() {
        String streamString = UTF8String.emptyString;
        if (m_streamCount == 0)
            streamString = OldscheduleStringBank.Max_Allowed.getI18n();
        else
            streamString = Integer.toString(m_streamCount);
        return streamString;
    }

    public boolean isMaxStream() {
        if (m_streamCount == 0)
            return true;
        return false;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast assumes the observable always passes a GUIMessageIterator. Any other argument
        // type throws ClassCastException.
        GUIMessageIterator gmi = (GUIMessageIterator) arg;
        switch (gmi.getType()) {
            // Only message type 9 is handled; every other type falls out of the switch with no
            // action.
            case 9:
                try {
                    int iCount = gmi.getNoOfItems();
                    Logger.instance().println("Number of Items = " + iCount);
                    while (gmi.next()) {
                        int iType = gmi.getItemType();
                        int iSize = gmi.getItemSize();
                        Logger.instance().println("Type = " + iType + " Size = " + iSize);
                        switch (iType) {
                            // An IdNameItem with id 0 marks failure: its name is shown with the
                            // save-error string. Any other id is only logged.
                            case 2051:
                                IdNameItem idNameItem = gmi.getIdNameItem();
                                 if (idNameItem.getId() == 0) {
                                    Utilities.showErrorMessage(idNameItem.getName(), StringBank.SAVE_ERROR_1.getI18n());
                                } else {
                                     Logger.instance().println("Received success for  ContentIndexingTaskItem");
                                }
                                break;
                            default:
                                Logger.instance().println("Unrecognized type = ", iType);
                                // Item types other than 2051 are logged and then discarded before
                                // the next call to next().
                                gmi.discard();

                        }
                    }
                } catch (IOException ioe) {
                    // An IOException while reading ends the item loop and only prints its stack
                    // trace.
                    ioe.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getTaskType() {
        return 7352;
    }

    @Override
    public String toString() {
        return OldscheduleStringBank.Admin7_Content_Indexing.getI18n();
    }

    /**
     * Plain holders with no checks. Both locations stay null until set, recent fulls start at 0
     * and the media status at 386.
     */
    private int m_recentFulls = 0;
    private boolean m_exportMediaAfterJob;
    private IdIdNameItem m_exportLocation;
    private IdIdNameItem m_inTransitLocation;
    private boolean m_useVms;
    private int m_mediaStatus = 386;

    public void setExportMediaAfterJob(boolean flag) {
        m_exportMediaAfterJob = flag;
    }

    public boolean exportMediaAfterJob() {
        return m_exportMediaAfterJob;
    }

    public void setExportLocation(IdIdNameItem idIdNameItem) {
        m_exportLocation = idIdNameItem;
    }

    public IdIdNameItem getExportLocation() {
        return m_exportLocation;
    }

    public void setInTransitLocation(IdIdNameItem idIdNameItem) {
        m_inTransitLocation = idIdNameItem;
    }

    public IdIdNameItem getInTransitLocation() {
        return m_inTransitLocation;
    }

    public void setUseVirtualMailSlots(boolean flag) {
        m_useVms = flag;
    }

    public boolean useVirtualMailSlots() {
        return m_useVms;
    }

    public void setMediaStatus(int status) {
        m_mediaStatus = status;
    }

    public int getMediaStatus() {
        return m_mediaStatus;
    }

    public void setRecentFulls(int recentFulls) {
        m_recentFulls = recentFulls;
    }

    public int getRecentFulls() {
        return m_recentFulls;
    }

    @Override
    public String getHelpIdForJobSummaryTab() {
        return "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforDataVerification";
    }

}
