/*
 * Restore options panel for Active Directory. After the file-system panel initialises, it locks
 * overwrite and ACL restore on and shows read-only job details taken from a RestoreTaskItem built
 * from the argument. When the argument carries a remote browse, the inner OfflineRestoreOptions
 * builds an offline restore panel. The layout then adds that panel plus a destination section with
 * a client combo and port field. getAdOfflineRestoreOptionsData copies the offline panel's input
 * into its data object before returning it.
 */
package telnerex.oldschedule.ida.activeDirectory.restore;

import telnerex.components.StringBank;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.activeDirectory.ActiveDirectoryStringBank;
import telnerex.ida.activeDirectory.offline.ADOfflineRestoreOptionsData;
import telnerex.ida.activeDirectory.offline.ADOfflineRestoreOptionsPanel;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ActiveDirectoryRestoreOptionsPanel extends FileSystemRestoreOptionsPanel
{

    private JSLabel optionsLabel;
    private JScrollPane optionsScrollPane;
    /**
     * This is created in initPanel before layoutADPanel runs, because the layout asks it whether a
     * remote browse is present.
     */
    private OfflineRestoreOptions offlineRestoreOptions;

    public ActiveDirectoryRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog dialog)
    {
        super(arg, dialog);
    }

    @Override
    protected void initPanel()
    {
        // The base initPanel runs first, and the overwrite and ACL boxes are then forced selected
        // and disabled, so the user cannot turn either off.
        super.initPanel();

        overwriteCheckBox.setSelected(true);
        overwriteCheckBox.setEnabled(false);

        aclCheckBox.setSelected(true);
        aclCheckBox.setEnabled(false);
		
		// The task item is used here only for getJobDetails(). The source client ID fills both
		// client slots, names are left empty, and the trailing values are 0, "" and null.
		RestoreTaskItem restoreTask = new RestoreTaskItem(arg.getOption(), new IdNameItem(arg.getSrcClientID(), ""), 
			new IdNameItem(arg.getBackupSetId(),""), new IdNameItem(arg.getSrcClientID(),""), 
			arg.getRefTime(), arg.getFromTime(), new IdNameItem(arg.getAppTypeId(), ""), new IdNameItem(arg.getInstanceId(),""), 0, "", 
			arg.getSrcPaths(), arg.getFilterPaths(), null, null);

        optionsLabel = new JSLabel(ActiveDirectoryStringBank.Restore_Job_details7.getI18n());
        JTextArea optionsArea = new JTextArea(restoreTask.getJobDetails());
        // The text area is disabled so the job details cannot be edited.
        optionsArea.setEnabled(false);
        optionsScrollPane = new JScrollPane();
        optionsScrollPane.getViewport().add(optionsArea);
        optionsScrollPane.setPreferredSize(new Dimension(400,150));
        offlineRestoreOptions = new OfflineRestoreOptions(arg.getRemoteBrowse());
        layoutADPanel();
    }

    private void initDestHostName()
    {

        // This assigns a new combo to the inherited cmbDestClientList. Only SELECTED events call
        // destChanged, so the DESELECTED event for the old item is ignored and one change triggers
        // one call.
        cmbDestClientList = newSComboBox();

        cmbDestClientList.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        if (e.getStateChange() == ItemEvent.SELECTED)
                        {
                            destChanged();
                        }
                    }
                });
    }

    SComboBox newSComboBox()
	{
		// mode is a bit set: it becomes 1 when restoring from a job, and 4 is OR'd in for
		// search-and-retrieve. Both give 5 and neither gives 0. The result picks which restore
		// clients the combo lists for the app type.
		Integer mode = new Integer(0);
		if(arg.isRestoringFromJob())
			mode = new Integer(1);
		if(arg.isSearchAndRetrieve())
			mode |= 4;
		return new SComboBox(ClientsNode.instance(getContext()).getRestoreClients(arg.getAppTypeId(), mode));
	}

    private void layoutADPanel()
    {
        JPanel configParentPanel = new JPanel(new GridBagLayout());
        JPanel destinationPanel = new JPanel(new GridBagLayout());
        GridbagHelper.addLabelListAndButtons(configParentPanel, optionsLabel, optionsScrollPane, null);
        // The destination combo is created only here, so without a remote browse the panel holds
        // just the job details.
        if (offlineRestoreOptions.isRemoteBrowse())
        {
            initDestHostName();
            GridbagHelper.addPanel(configParentPanel, offlineRestoreOptions.getAdOfflineRestoreOptionsPanel());
            destinationPanel.setBorder(BorderFactory.createTitledBorder(StringBank.RESTORE_DESTINATION.getI18n()));
            GridbagHelper.addLabelTextField(destinationPanel, new JSLabel(StringBank.DESTINATION_COMPUTER_1.getI18n()), cmbDestClientList);
            // The port label and field belong to the offline restore panel. The field is placed in
            // a horizontal box with an empty JPanel beside it.
            GridbagHelper.addLabelTextField(destinationPanel, offlineRestoreOptions.adOfflineRestoreOptionsPanel.uiDestinationPortLb, GridbagHelper.createHorizontalBox(new JComponent[]
                    {
                        offlineRestoreOptions.adOfflineRestoreOptionsPanel.uiDestinationPortNtf, new JPanel()
                    }));
            GridbagHelper.addPanel(configParentPanel, destinationPanel);

        }
        GridbagHelper.addGapAtBottom(configParentPanel);
        // This BorderLayout replaces whatever layout the base initPanel set, and the whole AD
        // layout sits in the center.
        setLayout(new BorderLayout());
        this.add(configParentPanel, BorderLayout.CENTER);
    }

    @Override
    public void collectGarbage()
    {
        // The loop nulls each non-primitive field declared by this class, but not inherited ones,
        // and then runs the base cleanup. The try wraps the whole loop, so the first exception
        // stops the remaining fields. Afterwards offlineRestoreOptions is null, so this belongs at
        // the end of the panel's use.
        System.out.println("Disposing .............................." + this.getClass());
        try
        {
            final Field[] fields = this.getClass().
                    getDeclaredFields();
            for (int i = 0; i < fields.length; i++)
            {
                final Field field =
                        fields[i];
                if (!field.getType().isPrimitive())
                {
                    field.set(this, null);
                }
            }
        }
        catch (Exception ex)
        { /* Ignore */ }
        super.collectGarbage();
    }

    /**
     * Holds the remote browse and, only when one is present, the offline restore data and the
     * panel that edits it.
     */
    private class OfflineRestoreOptions
    {

        private RemoteBrowse remoteBrowse;
        private ADOfflineRestoreOptionsData adOfflineRestoreOptionsData;
        public ADOfflineRestoreOptionsPanel adOfflineRestoreOptionsPanel;

        OfflineRestoreOptions(RemoteBrowse remoteBrowse)
        {
            this.remoteBrowse = remoteBrowse;
            // Without a remote browse the data and panel stay null, and the getters return null.
            if (isRemoteBrowse())
            {
                initADOfflineRestoreOptionsPanel();
            }
        }

        private void initADOfflineRestoreOptionsPanel()
        {
            adOfflineRestoreOptionsData = new ADOfflineRestoreOptionsData();
            // The data starts with the remote browse's dump file as its dump path, and the panel
            // is built to edit that data in this panel's context and containing dialog.
            adOfflineRestoreOptionsData.setDumpPath(remoteBrowse.getDumpFile());
            adOfflineRestoreOptionsPanel = new ADOfflineRestoreOptionsPanel(getContext(), adOfflineRestoreOptionsData, getContainingDialog());
        }

        boolean isRemoteBrowse()
        {
            return remoteBrowse != null;
        }

        ADOfflineRestoreOptionsData getAdOfflineRestoreOptionsData()
        {
            return adOfflineRestoreOptionsData;
        }

        ADOfflineRestoreOptionsPanel getAdOfflineRestoreOptionsPanel()
        {
            return adOfflineRestoreOptionsPanel;
        }

        void updateData()
        {
            // The null check makes updateData do nothing when no offline panel was built.
            if (adOfflineRestoreOptionsPanel != null)
            {
                adOfflineRestoreOptionsPanel.updateDataFromPanel();
            }
        }
    }

    @Override
    protected ADOfflineRestoreOptionsData getAdOfflineRestoreOptionsData()
    {
        // The panel's input is copied into the data first, so the caller gets current values.
        // Without a remote browse this returns null.
        offlineRestoreOptions.updateData();
        return offlineRestoreOptions.getAdOfflineRestoreOptionsData();
    }
}
