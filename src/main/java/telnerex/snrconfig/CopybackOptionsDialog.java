/*
 * Runs a modal-style property dialog where the user picks which volumes to copy back and sets a
 * destination volume for each. The constructors store the context and the caller's list, then
 * initDialog builds the widgets, lays them out, packs and sets the help topic. The table is backed
 * by CopybackOptionsTableModel over that same list, and the Select All, Deselect All and Set
 * Destination buttons all act on the model. On OK the dialog checks the selections, asks for
 * confirmation, and only then sets the flag that isOkClicked reports. The dialog passes itself as
 * listener to a SuspendJobAtStartAction and keeps the suspended-start choice in a field that
 * startJobInSuspendedState returns.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.dialog.PropertyDialog2;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class CopybackOptionsDialog
    extends PropertyDialog2
    implements SuspendJobAtStartListener, CommCellAware
{
    /**
     * Kept here so getContext can hand it to SuspendJobAtStartAction and to the
     * VolumeSelectionDialog opened by ChangeAction.
     */
    private IContext context;
    public IContext getContext( )
    {
        return context;
    }

    /**
     * The caller's list is handed straight to the table model, which changes the row objects in
     * place. The caller therefore sees the ticks and destinations once the dialog closes.
     */
    private List m_volList = null;
    /**
     * Set only after validation passes and the user answers yes. It stays false on cancel or on a
     * "no" answer.
     */
    private boolean m_isOkClicked = false;
    
    /**
     * m_volList must be assigned before initDialog, because initComponents builds the table model
     * from it. The JFrame constructor below repeats the same steps.
     */
    public CopybackOptionsDialog(IContext context, JDialog parent, String title, List volList)
    {
        super(context, parent, title, true);
        this.context = context;
        m_volList = volList;
        initDialog();

        //Set the location of the dialog
        setLocationRelativeTo(parent);
    }

    public CopybackOptionsDialog(IContext context, JFrame parent, String title, List volList)
    {
        super(context, parent, title, true);
        this.context = context;
        m_volList = volList;
        initDialog();

        //Set the location of the dialog
        setLocationRelativeTo(parent);
    }
    
    /**
     * Order matters: the components must exist before layoutDialog adds them, and pack runs after
     * layout so the size fits the finished contents. The help broker is created before
     * setCurrentID selects a topic in it.
     */
    private void initDialog()
    {
        initComponents();
        layoutDialog();
        pack();

        // set the help broker and help topic id
        int moduleId = 47;
        String bookTitle = Utilities.getHelpModuleTitle(moduleId);
        String moduleName = Utilities.getHelpModuleExtension(moduleId);
        createHelpBroker(bookTitle);
        // The topic id is the module extension set into a fixed pattern, so it changes with
        // whatever getHelpModuleExtension returns.
        String topicId = "english-en-us-"+moduleName+"-NO_TOCHEADINGS.txt-SelectvolumesforCopyback"; // NOI18N
        setCurrentID(topicId);
    }

    private void initComponents()
    {
        selectLb = new JSLabel();
        selectLb.setText(SnrconfigStringBank.Select_volumes_for_Copyback.getI18n());

        // The model wraps the caller's list without a copy of its own, so edits in the table land
        // in the caller's CopybackData objects.
        cpbkModel = new CopybackOptionsTableModel(m_volList);
        cpbkTable = new NTable(cpbkModel);
        // This must run after the table exists, because it reads the table's column model.
        setTableColumnSizes();
        // With auto-resize off, JTable keeps the preferred widths set just above and does not
        // spread the columns to fill the viewport.
        cpbkTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Single selection matches ChangeAction, which sets the destination for exactly one
        // selected row.
        cpbkTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        SelectAllAction selectAllAction = new SelectAllAction();
        selAllBt = new JButton(selectAllAction);

        DeselectAllAction deselectAllAction = new DeselectAllAction();
        deselAllBt = new JButton(deselectAllAction);

        ChangeAction changeAction = new ChangeAction();
        // The same ChangeAction instance is also registered as the selection listener, so Set
        // Destination starts disabled and becomes enabled only while a row is selected.
        changeBt = new JButton(changeAction);

        // enable and disable stuff based on what's selected
        cpbkTable.getSelectionModel().addListSelectionListener(changeAction);
    }
    
    /**
     * Sets a preferred width for each column by index: column 0 (the checkbox) gets 50, columns 1
     * and 2 (source and destination) get 250, and any further column gets 100. With the
     * three-column model the default case is not reached.
     */
    private void setTableColumnSizes()
    {
        TableColumnModel cm = cpbkTable.getTable().getColumnModel();
        int columns = cm.getColumnCount();

        for (int i = 0; i < columns; ++i)
        {
            TableColumn col = cm.getColumn(i);
            int width = 50;

            switch (i)
            {
            case 0:
                width = 50;
                break;
            case 1:
                width = 250;
                break;
            case 2:
                width = 250;
                break;
            default:
                width = 100;
                break;
            }

            col.setPreferredWidth(width);
        }
    }

    
    /**
     * Every component is added with gridwidth REMAINDER, so each one takes a row of its own,
     * stacked top to bottom. The single constraints object is reused, so weightx 1.0 and the WEST
     * anchor carry over to each later add unless they are changed.
     */
    private void layoutDialog()
    {
        JPanel panel = getCenterPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridwidth = GridBagConstraints.REMAINDER;; //end row
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(12, 15, 2, 20);
        panel.add(selectLb, gbc);
        
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2, 15, 6, 20);
        // A fixed preferred size of 500 by 150 keeps the table at that height, since the table's
        // row has no vertical weight.
        cpbkTable.setPreferredSize(new Dimension(500, 150));
        panel.add(cpbkTable, gbc);
        
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(6, 15, 6, 20);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(buttonPanel, gbc);

        // Make a blank portion of the dialog grab vertical space
        gbc.fill = GridBagConstraints.BOTH;
        // Only the filler panel has weighty 1.0, so all extra height goes to it and the label,
        // table and buttons stay packed at the top.
        gbc.weighty = 1.0;
        gbc.insets = new Insets(2, 2, 2, 2);
        panel.add(new JPanel(), gbc);

        // Rows is fixed at 1, so GridLayout works out the column count from the number of
        // components. The four buttons end up in one row of equal-width cells.
        JPanel buttonSubPanel = new JPanel(new GridLayout(1, 3, 4, 4));
        buttonPanel.add(buttonSubPanel);
        buttonSubPanel.add(selAllBt);
        buttonSubPanel.add(deselAllBt);
        buttonSubPanel.add(changeBt);

        // The dialog is both the parent and the SuspendJobAtStartListener for this action.
        SuspendJobAtStartAction suspendJobAction = new SuspendJobAtStartAction(getContext(),
                this,  SuspendJobAtStartAction.DEFAULT_TITLE, this);

        buttonSubPanel.add(new JButton(suspendJobAction));
        
    }

    /**
     * If validation fails or the user does not answer yes, the method returns before calling the
     * superclass, so the superclass OK handling does not run and the user can keep editing. The
     * flag is set before super.okButtonActionPerformed, so it is already true for anything that
     * call triggers.
     */
    public void okButtonActionPerformed(ActionEvent evt)
    {
        if (!isInputValid())
            return;

        int ret = Utilities.showYesNoMessage(this,
                SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key2.getI18n(),
                SnrconfigStringBank.Confirm_Copyback_Request_Submission.getI18n());

        if (ret != JOptionPane.YES_OPTION)
            return; // let user mess with settings

        m_isOkClicked = true;
        super.okButtonActionPerformed(evt);
    }


    /**
     * Callers read this after the dialog is dismissed to tell a confirmed submission from a
     * cancel.
     */
    public boolean isOkClicked()
    {
        return m_isOkClicked;
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own message. For
     * example, with three rows where two are ticked and one of those has no destination, the count
     * is 2 and passes, but doAllSelectionsHaveDestinations returns false and the key5 error is
     * shown.
     */
    private boolean isInputValid()
    {
        if (cpbkModel.getNumberOfSelections() == 0)
        {
            Utilities.showErrorMessage(this,
                SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key4.getI18n());
            return false;
        }

        // are all selected items mapped?
        if (cpbkModel.doAllSelectionsHaveDestinations() == false)
        {
            Utilities.showErrorMessage(this,
                SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key5.getI18n());
            return false;
        }

        return true;
    }

    /**
     * Ticks every row through the model, which then fires one data-changed event.
     */
    private class SelectAllAction extends AbstractAction
    {
        public SelectAllAction() 
        {
            super(StringBank.SELECT_ALL_1.getI18n());
            setEnabled(true);
        }

        public void actionPerformed(ActionEvent e)
        {
            cpbkModel.selectAll();
        }
    };


    /**
     * Clears every row's tick through the model. Destinations that were already set are kept.
     */
    private class DeselectAllAction extends AbstractAction
    {
        public DeselectAllAction() 
        {
            super(SnrconfigStringBank.Deselect_All.getI18n());
            setEnabled(true);
        }

        public void actionPerformed(ActionEvent e)
        {
            cpbkModel.deselectAll();
        }
    };


    /**
     * Serves both as the Set Destination button's action and as the table's selection listener
     * that enables or disables that button.
     */
    private class ChangeAction 
        extends AbstractAction
        implements ListSelectionListener 
    {
        public ChangeAction() 
        {
            super(SnrconfigStringBank.Set_Destination.getI18n());
            putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Set_Destination_Volume.getI18n());
            setEnabled(false);
        }

        /**
         * Opens a volume picker for the selected row, passing the current destination id (-1 if
         * none), the client id of the current source's first associated host (-1 if none), and the
         * capacity of the original source volume. The pick is rejected if it has the same volume
         * id as the current source, or if any row already uses it as a destination. Because that
         * scan includes this row, choosing the row's own current destination again is also
         * rejected.
         */
        public void actionPerformed(ActionEvent e)
        {
            int selRow = cpbkTable.getUnsortedSelectedRow();
            SNRVolume destVol = cpbkModel.getDestinationVolume(selRow);
            int destVolId = -1;

            if (destVol != null)
            {
                destVolId = destVol.getVolumeID();
            }

            SNRVolume currentVol = cpbkModel.getSourceVolume(selRow);
            
            // get the capacity of destination from the vol on the source host
            SNRVolume originalSourceVol = cpbkModel.getOriginalSourceVolume(selRow);
            // Capacity comes from the original source volume, not from the current source, which
            // may differ after a move.
            Capacity capacity = originalSourceVol.getCapacity();

            SNRHost currentHost = currentVol.getFirstAssociatedHost();
            int destHostId = -1;

            if (currentHost != null)
            {
                destHostId = currentHost.getClientID();
            }

            String dialogTitle = SnrconfigStringBank.Select_Destination_Volume_for_Copyback.getI18n();

            VolumeSelectionDialog dlg = new VolumeSelectionDialog(getContext(), CopybackOptionsDialog.this ,
                    dialogTitle, destVolId, destHostId, capacity);

            dlg.setCopybackDestinationVolumesView(true);
            dlg.refreshTable(false);

            // set help
            int moduleId = 47;
            // Same module id as the dialog's own help, with a different topic suffix for the
            // destination picker.
            String moduleName = Utilities.getHelpModuleExtension(moduleId);
            String topicId = "english-en-us-"+moduleName+"-NO_TOCHEADINGS.txt-SelectDestinationforCopyback"; // NOI18N
            dlg.setHelpLink(moduleId, topicId);

            dlg.setVisible(true);
            
            // The result is read right after setVisible. A cancelled pick leaves the row
            // unchanged.
            if (!dlg.isSelectClicked())
            {
                return;
            }

            SNRVolume vol = dlg.getSelectedVolume();
            
            if (vol.getVolumeID() == currentVol.getVolumeID())
            {
                String msg = SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key11.getI18n();
                Utilities.showErrorMessage(CopybackOptionsDialog.this, msg);
                return;
            }
            
            // check if already selected
            if (cpbkModel.isSelectedAsDestination(vol))
            {
                String msg = SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key12.getI18n();
                Utilities.showErrorMessage(CopybackOptionsDialog.this, msg);
                return;

            }
            
            // All checks passed. The model stores the volume in column 2 and fires a cell update
            // so the destination text refreshes.
            cpbkModel.setDestinationVolume(selRow, vol);
            
        }

        // called for selection change from table
        public void valueChanged(ListSelectionEvent e)
        {
            setEnabledState();
        }

        /**
         * Enabled exactly when the table has one or more selected rows. Clearing the selection
         * disables the button again.
         */
        private void setEnabledState()
        {
            boolean enabled = false;

            if (cpbkTable.getSelectedRowCount() > 0)
            {
                enabled = true;
            }

            setEnabled(enabled);
        }
    };


    /**
     * Defaults to false, so the job is not started suspended unless the suspend action reports
     * otherwise through the setter below.
     */
    private boolean startJobInSuspendedState = false;

    private JSLabel selectLb;
    private NTable cpbkTable;
    private CopybackOptionsTableModel cpbkModel;
    private JButton selAllBt;
    private JButton deselAllBt;
    private JButton changeBt;



    /**
     * Only stores the choice. Nothing in this dialog acts on it.
     */
    public void setStartJobInSuspendedState(boolean startJobInSuspended)
    {
        startJobInSuspendedState = startJobInSuspended;
    }

    public boolean startJobInSuspendedState()
    {
        return startJobInSuspendedState;
    }



}
