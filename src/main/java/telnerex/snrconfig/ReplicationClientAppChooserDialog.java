/*
 * Shows a chooser dialog with one sorted combo box of application entries plus OK and Cancel, and
 * hands back the entry the user picked. The constructor builds the combo, lays it out in init(),
 * then fills it and clears the selection. getApp() shows the dialog and returns whatever
 * okButtonActionPerformed stored in retApp. retApp therefore stays null on Cancel, or when OK is
 * pressed with nothing selected.
 */
package telnerex.snrconfig;

import telnerex.components.AutoFocusHelper;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JPanel;

public class ReplicationClientAppChooserDialog extends PropertyDialog
{
    // Member variables
    SComboBox       appCombo;
    SortedComboBoxModel    comboModel;

    /**
     * Only written by okButtonActionPerformed; stays null if the dialog is cancelled.
     */
    ReplicationAppVolumes   retApp = null;

    public ReplicationClientAppChooserDialog(IContext context, String title, List apps)
    {
        super(context, BaseFrame.instance(), title, true);

        comboModel = new SortedComboBoxModel();
        // The combo must exist before init(), which adds it to the layout and attaches its focus
        // listener.
        appCombo = new SComboBox(comboModel);
        
        init();

        // With a null list the combo stays empty, so OK can only yield null.
        if (apps==null)
            return;
        
        for (int iApp=0;iApp<apps.size();iApp++)
            comboModel.addElement(apps.get(iApp));

        // Index -1 clears the selection so no application is preselected; getSelectedItem()
        // returns null until the user picks one.
        appCombo.setSelectedIndex(-1);
    }

    private void init()
    {
        contentPane.setLayout( new GridBagLayout() );
        GridBagConstraints constraints = new GridBagConstraints();

        JSLabel appLabel;
        JPanel btnPanel;
        
        Dimension dim = new Dimension(200, 23);
        
        //
        //  Name Combo
        //

        appCombo.addFocusListener(AutoFocusHelper.getInstance());
        appCombo.setMinimumSize( dim );
        appCombo.setPreferredSize( dim );
        contentPane.add( appLabel = new JSLabel(SnrconfigStringBank.Select_an_application7.getI18n()), 
                Utilities.getConstraints(constraints, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10)));
        contentPane.add( appCombo, 
                Utilities.getConstraints(constraints, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(8, 30, 0, 20)));

        // With setLabelFor, the label's mnemonic moves focus to the combo.
        appLabel.setDisplayedMnemonic('S');
        appLabel.setLabelFor(appCombo);

        //  Button Panel
        btnPanel = new JPanel( new FlowLayout(FlowLayout.CENTER, 5, 5) );
        btnPanel.add( m_gridBtPanel );
        m_gridBtPanel.add( okButton );
        m_gridBtPanel.add( cancelButton );
        // The inherited help button is taken off this dialog, so only OK and Cancel are shown.
        getContentPane().remove(helpButton);
        contentPane.add( btnPanel,
                Utilities.getConstraints(constraints, 0,
                GridBagConstraints.RELATIVE, 0, 0, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 5, 5, 5)));

        okButton.setDefaultOn(true);

        this.pack();
        this.setLocationRelativeTo( BaseFrame.instance() );
    }

    // For user ...
    public ReplicationAppVolumes getApp()
    {
        // retApp is read right after setVisible returns, so the result only reflects the user's
        // choice if showing the dialog blocks until it closes.
        setVisible(true);

        return retApp;
    }

    

    // ====================================================================
    public void setFirstFocus()
    {
        appCombo.requestFocus();
    }

    // Called from base class when Ok is pressed
    public void okButtonActionPerformed(ActionEvent e)
    {
        // Stored before the base handler runs, so the value is in place when getApp() returns; the
        // cast yields null when nothing is selected.
        retApp = (ReplicationAppVolumes)appCombo.getSelectedItem();

        super.okButtonActionPerformed(e);
    }    
}
