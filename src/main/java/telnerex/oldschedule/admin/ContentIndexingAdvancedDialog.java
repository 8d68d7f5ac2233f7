/*
 * Shows a tabbed dialog of advanced options for a content-indexing task, with a start-up tab
 * (ChangePriorityStartSuspendedPanel) and a job retry tab (JobDurationPanel). Each tab is built
 * only when its hook method returns true. OK copies the tabs' values into the data holder and the
 * task, while Cancel only hides the dialog and writes nothing. With a parent dialog, OK just hides
 * this one. Without a parent, OK nulls the panel's and the dialog's own references and then runs
 * the base OK handling.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.mediamanagement.dialog.ContentIndexingOptionsDialog;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.OldscheduleStringBank;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.WindowConstants;

public class ContentIndexingAdvancedDialog extends PDialog {
    private AuxCopyDataHolder arguments;
    private ContentIndexingOptionsDialog parentDialog;
    private ChangePriorityStartSuspendedPanel changePriorityPanel;
    private JobDurationPanel jobRetryOptionsPanel;
    private ContIndexTaskItem task;

    public ContentIndexingAdvancedDialog(AuxCopyDataHolder arguments, ContIndexTaskItem gtci, ContentIndexingOptionsDialog parentDialog) {
        super(gtci.getContext());
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.parentDialog = parentDialog;
        this.task = gtci;
        // The start-up panel reads and writes arguments, so a null one is rejected before any tab
        // is built.
        if (arguments == null)
            throw new IllegalArgumentException();
        this.arguments = arguments;
        setTitle(OldscheduleStringBank.Advanced_Content_Indexing_Dialog.getI18n());
        initDialog();
        pack();
        setLocationRelativeTo(parentDialog);
    }

    public boolean showPriorityTab() {
        return true;
    }

    protected boolean showJobRetryOptionTab() {
        return true;
    }

    protected void initDialog() {
        // i counts only the tabs actually added, so each help id matches its tab's real index even
        // when a hook skips a tab.
        int i = 0;
        createHelpBroker(Utilities.MAINHELPMODULE);

        if (showPriorityTab()) {
            changePriorityPanel = new ChangePriorityStartSuspendedPanel(arguments, task);
            tabbedPane.addTab(StringBank.STARTUP_1.getI18n(), changePriorityPanel);
            addIDForTab(i++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-Startup");
        }
        if (showJobRetryOptionTab()) {
            jobRetryOptionsPanel = new JobDurationPanel(task.getJobRetryOptions());
            tabbedPane.add(StringBank.JOB_RETRY_1.getI18n(), jobRetryOptionsPanel);
            addIDForTab(i++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobRetry");
        }
        enableHelpKey(0);
    }

    @Override
    public void okButtonActionPerformed(ActionEvent evt) {
        // This has to run before collectGarbage further down, which nulls the panel's fields.
        if (changePriorityPanel != null)
            changePriorityPanel.updatePanelData();
        if (jobRetryOptionsPanel != null) {
            task.setJobRetryOptions(jobRetryOptionsPanel.getJobDurationObject());
        }
        // With a parent the dialog is only hidden, so its fields stay intact and it can be shown
        // again.
        if (parentDialog != null)
            setVisible(false);
        else {
            if (changePriorityPanel != null)
                changePriorityPanel.collectGarbage();
            collectGarbage();
            super.okButtonActionPerformed(evt);
        }
    }

    // Releases the references held by this dialog's object fields.
    private void collectGarbage() {
        try {
            Field[] field = this.getClass().getDeclaredFields();

            for (int i = 0; i < field.length; i++) {
                Class clazz = field[i].getType();

                // Unlike the panel's version, this does not skip static fields, so every
                // non-primitive field is nulled, including parentDialog and task. Any exception
                // ends the loop and is ignored.
                if (clazz.isPrimitive()) {
                } else {
                    field[i].set(this, null);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent evt) {
        // Hides the dialog without calling updatePanelData, so nothing typed in the tabs reaches
        // the holder or the task.
        setVisible(false);
    }

}
