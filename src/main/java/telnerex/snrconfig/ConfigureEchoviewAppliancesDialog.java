/*
 * Shows a modal dialog that lists Echoview appliances and lets the user add one, delete the
 * selected one, or change the appliance tied to the given client. Every part reads and writes the
 * one Vector passed in. The list model returns its elements directly, add and delete clear it and
 * let EnumEchoviewAppliances refill it in place, and the change dialog receives it too. After each
 * successful add or delete, refresh clears the selection and reports the whole list as changed, so
 * the Delete action disables itself until a new row is chosen. OK is removed, leaving Close as the
 * way out.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.AddApplianceMsg;
import telnerex.snrconfig.net.DeconfigureApplianceMsg;
import telnerex.snrconfig.net.DeleteApplianceMsg;
import telnerex.snrconfig.net.EnumEchoviewAppliances;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ConfigureEchoviewAppliancesDialog extends PropertyDialog2
{
    /**
     * Shared backing store for the list model. Its contents are replaced in place rather than the
     * field being reassigned, so the model and the change dialog keep seeing the same object.
     */
    private Vector m_applList;
    private IdNameItem m_clientId;
    private IContext context;

    // Components on the dialog
    private JSLabel echoApplLb;
    private SList echoApplList;
    private JButton addBt, deleteBt, changeBt;

    // List models
    private MyListModel echoApplModel;

    /*
     * Creates new form ConfigureEchoviewAppliancesDialog
     */
    public ConfigureEchoviewAppliancesDialog(JFrame owner, String title, Vector applList, IdNameItem clientId, IContext context)
    {
        super(context, owner, title, true);
        this.context = context;
        m_applList = applList;
        m_clientId = clientId;
        this.context = context;
        initDialog();
        setLocationRelativeTo(owner);
    }

    /**
     * Same setup as the frame-owned constructor, for a dialog owner.
     */
    public ConfigureEchoviewAppliancesDialog(JDialog owner, String title, Vector applList, IdNameItem clientId, IContext context)
    {
        super(context, owner, title, true);
        this.context = context;
        m_applList = applList;
        m_clientId = clientId;
        this.context = context;
        initDialog();
        setLocationRelativeTo(owner);
    }

    private void initDialog()
    {
        // Components must exist before layoutDialog places them; pack then sizes the dialog to the
        // laid-out result.
        initComponents();
        layoutDialog();
        loadData();
        pack();
    }

    private void initComponents()
    {
        echoApplLb = new JSLabel();
        echoApplLb.setText(SnrconfigStringBank.Echoview_Appliances7.getI18n());

        // Initialise the list model
        echoApplModel = new MyListModel();

        echoApplList = new SList(echoApplModel);
        // The prototype string fixes the cell width and, with five visible rows, the list's
        // preferred size, whatever names are loaded.
        echoApplList.setPrototypeCellValue("ABC Long Echoview Appliance ABC"); //Set prototype for size
        echoApplList.setVisibleRowCount(5);
        echoApplList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        AddAction addAction = new AddAction();
        addBt = new JButton(addAction);

        DeleteAction deleteAction = new DeleteAction();
        // Delete follows list selection, while Change follows model data events.
        echoApplList.addListSelectionListener(deleteAction);
        deleteBt = new JButton(deleteAction);

        DeconfigureAction deconfigAction = new DeconfigureAction(getContext());
        echoApplModel.addListDataListener(deconfigAction);
        changeBt = new JButton(deconfigAction);
    }

    private void layoutDialog()
    {
        JPanel p = getCenterPanel();
        p.setLayout(new GridBagLayout());

        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        // Row 0 holds the label across both columns; the list then spans column 0 for rows 1 to 4,
        // beside the buttons in column 1.
        gc.gridwidth = 2;
        gc.gridheight = 1;
        gc.weightx = 1.0;
        gc.weighty = 0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(12, 15, 2, 10);
        p.add(echoApplLb, gc);

        gc.gridy = 1;
        gc.gridwidth = 1;
        gc.gridheight = 4;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(2, 15, 6, 10);
        p.add(new JScrollPane(echoApplList), gc);

        GridBagConstraints gc2 = new GridBagConstraints();
        gc2.gridx = 1;
        gc2.gridy = 1;
        gc2.fill = GridBagConstraints.HORIZONTAL;
        gc2.insets = new Insets(5, 5, 5, 20);

        p.add(addBt, gc2);
        gc2.gridy++;
        p.add(deleteBt, gc2);
        gc2.gridy++;
        p.add(changeBt, gc2);
        gc2.gridy++;

        // A blank panel fills the rest of column 1 below the three buttons.
        gc2.fill = GridBagConstraints.BOTH;
        p.add(new JPanel(), gc2);

        gc = new GridBagConstraints();
        gc.gridx = 0;
        // This final filler row takes all the vertical weight, since the list row has none, so
        // extra height goes below the list rather than stretching it.
        gc.gridy = 5;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(2, 2, 2, 2);
        p.add(new JPanel(), gc);

        // Modify buttons
        m_buttonPanel.remove(okButton);
        cancelButton.setText(StringBank.CLOSE.getI18n());
        getRootPane().setDefaultButton(cancelButton);
    }

    private void loadData() 
    {
    }
    
    //////////////////////////////////////////////////////////////////
    // ACTIONS
    //////////////////////////////////////////////////////////////////
    private class AddAction extends AbstractAction 
    {
        public AddAction()
        {
            super(StringBank.ADD.getI18n());
            setEnabled(true);
        }

        public void actionPerformed(ActionEvent e)
        {
            String message = SnrconfigStringBank.snrconfig_ConfigureEchoviewAppliancesDialog_key4.getI18n();
            String newApplName = JOptionPane.showInputDialog(ConfigureEchoviewAppliancesDialog.this, message);
            // On success the shared vector is emptied and refilled by EnumEchoviewAppliances under
            // a wait cursor, and the model is refreshed. On failure only a log line is written and
            // the list stays as it was.
            if(AddApplianceMsg.addAppliance(newApplName, context))
            {
                // Force reloading of data
                m_applList.removeAllElements();
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                EnumEchoviewAppliances.getAppliances(context, m_applList);
                setCursor(Cursor.getDefaultCursor());

                // Refresh the list models
                echoApplModel.refresh();
            } else
            {
                Object[] args = { "Error: Could not add appliance " + newApplName };
                Logger.instance().println(args);
            }
        }
    }

    private class DeleteAction extends AbstractAction implements ListSelectionListener
    {
        public DeleteAction()
        {
            super(StringBank.DELETE.getI18n());
            // Starts disabled; valueChanged enables it only while a row is selected, so
            // actionPerformed runs with a selected row.
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e)
        {
            int selIndex = echoApplList.getSelectedIndex();
            IdNameItem echoAppl = (IdNameItem)echoApplModel.getElementAt(selIndex);
            // The selected item is the {0} argument of the confirmation text; only a Yes answer
            // leads to the delete request.
            String message = MessageFormat.format(SnrconfigStringBank.snrconfig_ConfigureEchoviewAppliancesDialog_key6.getI18n(), new Object[] { echoAppl });
            int response = JOptionPane.showConfirmDialog(ConfigureEchoviewAppliancesDialog.this, message,
                    StringBank.CONFIRMATION_1.getI18n(), JOptionPane.YES_NO_OPTION);

            if(response == JOptionPane.YES_OPTION)
            {
                // A failed delete is only logged. A successful one rebuilds the vector and
                // refreshes the model, whose cleared selection then disables this action.
                if(!DeleteApplianceMsg.deleteAppliance(echoAppl, context))
                {
                    Object[] args = { "Error: unable to delete appliance " + echoAppl };
                    Logger.instance().println(args);
                } else
                {
                    // Force reloading of data
                    m_applList.removeAllElements();
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    EnumEchoviewAppliances.getAppliances(context, m_applList);
                    setCursor(Cursor.getDefaultCursor());

                    // Refresh the list models
                    echoApplModel.refresh();
                }
            }
        }

        public void valueChanged(ListSelectionEvent e)
        {
            // Intermediate events during a drag are skipped, so the enabled state follows only the
            // settled selection.
            if(e.getValueIsAdjusting()) return;
            
            SList list = (SList)e.getSource();

            if(list.getSelectedIndex() != -1) setEnabled(true);
            else setEnabled(false);
        }
    }

    private class DeconfigureAction extends AbstractAction implements ListDataListener, CommCellAware
    {
    	private	IContext	context;
    	@Override
	    public IContext getContext() {
	    	return context;
	    }
     	
        public DeconfigureAction(IContext context)
        {
            super(StringBank.CHANGE.getI18n());
            this.context = context;
            putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Change_Echoview_appliance_associated_with_client.getI18n());
            setEnabledState();
        }

        public void actionPerformed(ActionEvent e)
        {
            // The change dialog gets the client and the shared appliance list; a null input means
            // the user backed out, and no request is sent.
            ChangeEchoviewApplianceDialog dlg = new ChangeEchoviewApplianceDialog(getContext(), 
            		ConfigureEchoviewAppliancesDialog.this, SnrconfigStringBank.Change_Echoview_Appliance.getI18n(), m_clientId, m_applList);
            dlg.setVisible(true);
            ChangeEchoviewApplianceDialog.ApplianceInputData user_input= dlg.getInputData();
            if (user_input == null)
                return;
            
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Sends the client id with the current and new appliance names under a wait cursor.
            DeconfigureApplianceMsg.deconfigureAppliance(context, m_clientId.getId(),
                    user_input.currentApplName, user_input.newApplName);
            setCursor(Cursor.getDefaultCursor());
        }

        /**
         * Each kind of model change re-runs setEnabledState.
         */
        public void contentsChanged(ListDataEvent e)
        {
            setEnabledState();
        }

        public void intervalAdded(ListDataEvent e)
        {
            setEnabledState();
        }

        public void intervalRemoved(ListDataEvent e)
        {
            setEnabledState();
        }

        private void setEnabledState()
        {
            // Always enables the whole action; it does not check
            // that a client is actually selected.
            setEnabled(true);
        }
    }

    //////////////////////////////////////////////////////////////////
    // LIST MODELS
    //////////////////////////////////////////////////////////////////

    private class MyListModel extends AbstractListModel
    {
        MyListModel()
        {
        }
        
        /**
         * Reads straight from the shared vector, so the model holds no copy and shows whatever was
         * last loaded into it.
         */
        public Object getElementAt(int index) 
        {
            return m_applList.elementAt(index);    
        }
        
        public int getSize() 
        {
            return m_applList.size();
        }
      
        /**
         * The index is taken before adding, so it is the new last position: with three elements
         * the event reports index 3.
         */
        public void addElement(Object a)
        {
            // Simple method of adding elements to the end of a listModel
            int index = m_applList.size();
            m_applList.add(a);
            fireIntervalAdded(this, index, index);
        }
        
        public void removeElementAt(int index)
        {
            // Removal shifts later rows up, but the event reports only the removed index.
            m_applList.remove(index);
            fireIntervalRemoved(this, index, index);
        }
        
        public void refresh()
        {
            // The rows were cleared and refilled in place, so the old selection names no row:
            // it is cleared (which disables Delete), and the whole range is reported as changed.
            // With an empty list the range is 0 to -1.
            echoApplList.clearSelection();
            fireContentsChanged(this, 0, m_applList.size() - 1);
        }
    }
}
