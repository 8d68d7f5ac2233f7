/*
 * Builds a dialog that sets up a data verification task for one device node. The user picks all
 * copies or one active non-snapshot copy, a stream count, which jobs to verify, an alert and a
 * description. Copies load in the background into a sorted combo model, and each button event is
 * handled on its own new thread and dispatched by its source. Before the task is either run at
 * once through the GUI server or handed to the schedule detail dialog, makeMin checks that a copy
 * choice exists and updateTask copies the widget state into the task.
 */
package telnerex.oldschedule.admin;

import telnerex.alert.AlertJobPanel;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.ArchCheckByBarCodePanel;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.wizard.ArchCheckTaskItem;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * The fields below are shared between the constructor, the event handlers and updateTask, which
 * reads the widgets' state when the task is filled in.
 */
public class ArchCheckOptionDialog extends PropertyDialog implements
        ItemListener, CommCellAware {

    /**
     * allCopies and selectCopy share the field group, so only one of them can be selected at a
     * time.
     */
    JRadioButton allCopies = new JRadioButton(StringBank.ALL_COPIES_1
            .getI18n());
    JRadioButton selectCopy = new JRadioButton(StringBank.SELECT_COPY_1
            .getI18n());
    ButtonGroup group = new ButtonGroup();

    /**
     * Holds only the CopyNode children that populatePolicyCopies accepts, and policyCopy displays
     * them.
     */
    SortedComboBoxModel copyModel = new SortedComboBoxModel();
    SComboBox policyCopy = new SComboBox(copyModel);

    JButton scheBt = new JButton(StringBank.SCHEDULE.getI18n());

    /**
     * The stream radios become the task's stream count: allowMaxThread gives 0, numberOfThread
     * gives the value in m_streamCount.
     */
    JRadioButton allowMaxThread = new JRadioButton(StringBank.ALLOW_MAXIMUM
            .getI18n());
    JRadioButton numberOfThread = new JRadioButton(OldscheduleStringBank.Number_Of_Streams.getI18n());
    /**
     * The field starts at "1", and its document is built with the bounds 1 and 9999.
     */
    JNumericTextField m_streamCount = new JNumericTextField("1",
            new NumericDocument(1L, 9999L));

    JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());
    ArchCheckByBarCodePanel barCodePanel;
    /**
     * Cached after the first Advanced click; each change of copy choice resets it to null, so the
     * next click builds a fresh dialog.
     */
    ArchCheckAdvanceOptionDialog advanceDialog = null;
    DeviceNode devNode;
    ArchCheckTaskItem task;

    /**
     * The alert id read from this panel is stored on the task before it is scheduled or run.
     */
    AlertJobPanel alert = new AlertJobPanel(getContext(), 6);

    /**
     * Sent to the task as its verify-by-barcode flag; choosing selectCopy resets it to false.
     */
    boolean verifyContentByMedia = false;
    /**
     * Set by the allCopies handler; updateTask uses it to choose copy id 0 over the combo's
     * selection.
     */
    boolean allCopySelected = false;

    /**
     * True only after the two-argument constructor; it gates the copy check in makeMin's callers
     * and the copy, stream and job options in updateTask.
     */
    boolean newConstructor = false;
    JPanel btnHolder = new JPanel();
    JPanel buttonPane = new JPanel();

    /**
     * These three radios map to the archive check options: newly available 0, both 1, expired 3.
     */
    JRadioButton expiredJobsRB = new JRadioButton(OldscheduleStringBank.Verification_has_expired.getI18n());
    JRadioButton newlyAvailableJobsRB = new JRadioButton(OldscheduleStringBank.Newly_available.getI18n());
    JRadioButton bothNewAndExpiredRB = new JRadioButton(
    		OldscheduleStringBank.Both_Newly_available_and_Verification_expired.getI18n());

    DescriptionPanel descriptionPanel = new DescriptionPanel();


    /**
     * Sets up only the base dialog; task, devNode and barCodePanel stay null and newConstructor
     * stays false.
     */
    public ArchCheckOptionDialog() {
        super(CommCellAware.OLD_SCHEDULE);
    }

    /**
     * Links the barcode panel to the task, builds the layout, starts loading copies and selects
     * all copies by default.
     */
    public ArchCheckOptionDialog(ArchCheckTaskItem task, DeviceNode devNode) {
        super(CommCellAware.OLD_SCHEDULE);
        this.task = task;
        this.devNode = devNode;
        this.barCodePanel = new ArchCheckByBarCodePanel(devNode);
        this.task.setBarCodePanel(barCodePanel);
        this.newConstructor = true;
        // Populates the node when it has no primary copy yet, so that the chained call on the next
        // line has data to read.
        if(this.devNode.getPrimaryCopy() == null)
            this.devNode.populate();

        this.devNode.getPrimaryCopy().getCopyDrivePool().getId();

        setTitle(MessageFormat.format(OldscheduleStringBank.Data_Verification_for7__10012.getI18n(), task.getArchiveGroup().toString()));

        group.add(allCopies);
        group.add(selectCopy);
        allCopies.setMnemonic('A');
        selectCopy.setMnemonic('P');
        allCopies.addActionListener(this);
        selectCopy.addActionListener(this);

        policyCopy.addActionListener(this);
        numberOfThread.setSelected(true);
        numberOfThread.addActionListener(this);

        // This local group shadows the field group, so the two stream radios exclude each other
        // without affecting the copy radios.
        ButtonGroup group = new ButtonGroup();
        group.add(allowMaxThread);
        group.add(numberOfThread);

        // The default job choice maps to option 0 in updateTask.
        this.newlyAvailableJobsRB.setSelected(true);

        barCodePanel.setEditable(false);

        policyCopy.addItemListener(this);

        this.advancedBt.addActionListener(this);

        scheBt.setMnemonic('C');
        scheBt.addActionListener(this);
        GridBagConstraints c = new GridBagConstraints();
        getContentPane().setLayout(new GridBagLayout());

        JPanel p1 = new JPanel(new GridBagLayout());
        p1.setBorder(new EmptyBorder(20, 20, 20, 20));
        JPanel copies = new JPanel(new GridLayout(2, 2, 20, 0));
        copies.add(allCopies);
        copies.add(new JSLabel());
        copies.add(selectCopy);
        copies.add(policyCopy);
        copies.setBorder(new TitledBorder(OldscheduleStringBank.Copy_Selection
                .getI18n()));

        JPanel p2 = new JPanel(new GridLayout(2, 2, 20, 0));
        p2.add(numberOfThread);
        p2.add(m_streamCount);
        p2.add(allowMaxThread);
        p2.add(new JSLabel());
        p2.setBorder(new TitledBorder(OldscheduleStringBank.Number_of_streams_to_use_in_parallel.getI18n()));

        JPanel p3 = new JPanel(new GridLayout(2, 2, 20, 0));
        p3.add(this.newlyAvailableJobsRB);
        p3.add(this.expiredJobsRB);
        p3.add(this.bothNewAndExpiredRB);
        p3.setBorder(new TitledBorder(OldscheduleStringBank.Jobs_to_Verify.getI18n()));

        ButtonGroup group2 = new ButtonGroup();
        group2.add(this.newlyAvailableJobsRB);
        group2.add(this.expiredJobsRB);
        group2.add(this.bothNewAndExpiredRB);

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
        btnHolder.add(buttonPane);
        GridBagConstraints constraints = new GridBagConstraints();
        getContentPane().setLayout(new GridBagLayout());
        buttonPane.add(scheBt);
        buttonPane.add(okButton);
        buttonPane.add(cancelButton);
        buttonPane.add(helpButton);

        p1.add(copies,
               Utilities.getConstraints(constraints, -1, -1, 0,
                                        1, 1.0, 1.0,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 0, 0)));
        p1.add(p2,
               Utilities.getConstraints(constraints, -1, -1, 0,
                                        1, 1.0, 1.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 0, 0)));
        p1.add(p3,
               Utilities.getConstraints(constraints, -1, -1, 0,
                                        1, 1.0, 1.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 0, 0)));
        p1.add(alert,
               Utilities.getConstraints(constraints, -1, -1, 0,
                                        1, 1.0, 1.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(5, 0, 0, 0)));
        GridbagHelper.addPanel(p1, descriptionPanel);

        p1.add(advancedBt, Utilities.getConstraints(constraints,
                                                 -1, -1, 0,
                                                 1,
                                                 1.0, 1.0,
                                                 GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0)));
        p1.add(new JSLabel(), Utilities.getConstraints(constraints, -1, -1, 0,
                                                       1, 1.0, 1.0,
                                                       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                       new Insets(0, 0, 0, 0)));
        p1.add(btnHolder,
                             Utilities.getConstraints(constraints, -1, -1, 0,
                                                      1,
                                                      1.0, 1.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH,
                                                      new Insets(10, 0, 0, 0)));

        getContentPane().add(p1,
                             Utilities.getConstraints(constraints, -1, -1, 0,
                                                      1,
                                                      1.0, 1.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH,
                                                      new Insets(0, 0, 0, 0)));


        // Runs asynchronously, so the combo may still be empty when the following lines execute.
        populatePolicyCopies();

        policyCopy.setMaximumRowCount(2);
        // The click goes through actionPerformed on a new thread, whose allCopies branch sets
        // allCopySelected and disables and clears the combo.
        allCopies.doClick();

        pack();
        setLocationRelativeTo(BaseFrame.instance());


        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-DataVerification");
    }


    /**
     * Submits the loading job to the shared pool; synchronized covers only that submission, not
     * the job itself. The job re-populates the node, casts each logical child to CopyNode and adds
     * it only if it is active and not a snapshot copy.
     */
    private synchronized void populatePolicyCopies() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                setBusyCursor();

                devNode.populate();
                for (int i = 0; i < devNode.getRowCount(); i++) {
                	CopyNode node = (CopyNode) devNode.getLogicalChildAt(i);
                	if(node.isActive() && !node.isSnapCopy())
                		copyModel.addElement(devNode.getLogicalChildAt(i));
                }

                // If, for example, two copies are added, the selection is cleared so that nothing
                // is picked until the user chooses.
                if (copyModel.getSize() != 0) {
                    policyCopy.setSelectedItem(null);
                }

                // Restores the cursor set to busy at the start of the job.
                resetCursor();
            }
        });
    }

    /**
     * Each event starts a new thread, so several handlers can run at once, and the Swing calls in
     * them happen off the event dispatch thread.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        new Thread() {
            @Override
            public void run() {
                actionPerformedInNewThread(e);
            }
        }.start();
    }

    /**
     * Dispatches on the event source; any unmatched source, such as the policyCopy combo, goes to
     * super.actionPerformed.
     */
    public void actionPerformedInNewThread(ActionEvent e) {

        if (e.getSource() == scheBt) {
            scheduleAction();
        } else if (e.getSource() == advancedBt) {
            updateTask();
            // The first Advanced click creates the dialog from the current barcode panel and task;
            // later clicks only show it again.
            if (advanceDialog == null) {
                advanceDialog = new ArchCheckAdvanceOptionDialog(this, barCodePanel, task);
                advanceDialog.setVisible(true);
            } else {
                advanceDialog.setVisible(true);
            }
        } else if (e.getSource() == allCopies) {
            // Dropping the cached advanced dialog forces a rebuild that matches the new copy
            // choice.
            advanceDialog = null;
            barCodePanel.setEditable(false);
            if (allCopies.isSelected()) {
                allCopySelected = true;
                policyCopy.setEnabled(false);
                policyCopy.setSelectedItem(null);
            } else {
                allCopySelected = false;
                policyCopy.setEnabled(true);
                policyCopy.setSelectedItem(null);
            }
        } else if (e.getSource() == selectCopy) {
            allCopySelected = false;
            advanceDialog = null;
            this.setVerifyContentByMedia(false);
            barCodePanel.setEditable(false);
            // With no copies loaded, it shows a message and goes back to all copies through
            // doClick, which re-enters this method on another thread.
            if (copyModel.getSize() == 0) {
                Utilities.showInfoMessage(OldscheduleStringBank.dialog_ArchCheckOptionDialog_key5.getI18n(),
                                          StringBank.ARCHIVE_CHECK.getI18n());
                allCopies.doClick();
                allCopies.requestFocus();
            } else {
                policyCopy.setEnabled(true);
                policyCopy.setSelectedItem(null);
            }
        } else if (e.getSource() == numberOfThread) {
            // The count field is editable only while a fixed number of streams is chosen.
            if (numberOfThread.isSelected())
                m_streamCount.setEnabled(true);
            else
                m_streamCount.setEnabled(false);
        } else {
            super.actionPerformed(e);
        }
    }

    /**
     * Validates the copy choice when newConstructor is set, copies widget state and the alert id
     * into the task, opens the schedule dialog and then disposes this one.
     */
    public void scheduleAction() {
        if (newConstructor && !makeMin()) {
            Utilities
                    .showErrorMessage(OldscheduleStringBank.Please_Select_a_Copy
                            .getI18n());
            return;
        }
        updateTask();
        task.setAlertId(getAlertId());
        new ScheduleDetailDialog(task).setVisible(true);
        dispose();
    }

    /**
     * Returns true when all copies is selected or a copy is picked in the combo; the counter
     * reaches at most 1. For example, selectCopy with no item gives i = 0, so the result is false.
     */
    private boolean makeMin() {
        int i = 0;
        boolean result = true;
        if (allCopies.isSelected() || policyCopy.getSelectedItem() != null)
            i++;
        if (i != 1) {
            result = false;
        }
        return result;
    }

    /**
     * All copies sets copy id IdNameItem(0, ""). A picked copy sets its id and name, and with no
     * pick the task's copy id is left unchanged. Allow maximum gives 0 streams; otherwise a field
     * holding "4" gives 4.
     */
    void updateTask() {
        task.setVerifyContentByBarCode(isVerifyContentByMedia());

        task.setDescription(this.descriptionPanel.getDescription());

        if (this.newConstructor) {
            if (allCopySelected) {
                task.setCopyId(new IdNameItem(0, ""));
            } else {
                CopyNode cn = (CopyNode) policyCopy.getSelectedItem();
                if(null != cn)
                    task.setCopyId(new IdNameItem(cn.getId(), cn.toString()));
            }

            task.setNumberOfStreams((allowMaxThread.isSelected()) ? 0 : m_streamCount.getInt());
            // Both gives 1, newly available gives 0, and anything else, which here can only be
            // expired, gives 3.
            task.setArchiveCheckOptions((this.bothNewAndExpiredRB.isSelected()) ? 1 : 
            							 ((this.newlyAvailableJobsRB.isSelected())? 0: 3));
        }

    }

    /**
     * Runs the same check as scheduleAction but with a different message, then hands the barcode
     * panel and the task, passed twice, to the GUI server for an immediate run before disposing.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e) {

        if (this.newConstructor && !makeMin()) {
            Utilities
                    .showErrorMessage(StringBank.PLEASE_SELECT_COPY_ITEM_1
                            .getI18n());
            return;
        }
        updateTask();
        task.setAlertId(getAlertId());

        CommCellRuntimeContext.instance(getContext()).getGUIServer()
                .dumpArchCheckTaskNow(barCodePanel, task, task);

        dispose();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
    }

    public boolean isAllCopiesSelected() {
        return allCopies.isSelected();
    }

    public boolean isSelectCopySelected() {
        return selectCopy.isSelected();
    }

    /**
     * Returns the same field as isVerifyContentByMedia.
     */
    public boolean getVerifyContentByMedia() {
        return this.verifyContentByMedia;
    }

    public void setVerifyContentByMedia(boolean verifyContentByMedia) {
        this.verifyContentByMedia = verifyContentByMedia;
    }

    public boolean isVerifyContentByMedia() {
        return verifyContentByMedia;
    }

    public long getAlertId() {
        return alert.getAlertId();
    }

    /**
     * Returns a constant, so calling it from the alert field's initializer during construction is
     * well defined.
     */
    @Override
    public IContext getContext() {
        return CommCellAware.DEFAULT;
    }
}
