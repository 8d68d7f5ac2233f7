/*
 * Lets the user choose where a browse starts: from the earliest point, which is the default, or
 * from a time picked in a TimeChooser. The two radio buttons share a ButtonGroup, and the chooser
 * and labels are enabled only while the second one is selected. On OK, a chosen time is checked
 * against any to-time set through setToTime and, if it passes, handed to the owning
 * BrowseOptionInterface before the base OK handling runs. The owner's app type picks the first
 * button's wording and the help topic.
 */
package telnerex.databrowse;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessage;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BrowseOptionAdvancedDialog extends PropertyDialog2 implements ActionListener {
    /**
     * Owner that supplies the app type and receives the chosen from-time; it must be non-null
     * because the constructor calls it.
     */
    BrowseOptionInterface parentDialog = null;
    TimeZonePanel timeZonePanel = new TimeZonePanel(true);
    /**
     * Upper bound for the from-time, on the same scale as TimeChooser.getUnixTime; -1 means none
     * was set, so no ordering check is done.
     */
    int toTime = -1;

    public BrowseOptionAdvancedDialog(IContext context, BrowseOptionInterface owner) {
        super(context,
                BaseFrame.instance(),
                DatabrowseStringBank.Advanced_Browse_Options_15_Specify_From_Time.getI18n(),
                true);
        parentDialog = owner;
        JPanel pain = this.getCenterPanel();
        pain.setLayout(new GridBagLayout());
        this.setVisible(false);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        // One constraints object is reused for every add; GridBagLayout copies constraints on add,
        // so later insets changes affect only components added afterwards.
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(9, 10, 9, 15);
        if(GUIMessage.isDMA(parentDialog.getAppType()))
        {
        	JRadioButton1.setText(DatabrowseStringBank.Browse_From_the_Earliest_New_Index_Job.getI18n());
        }
        else
        {
        	JRadioButton1.setText(DatabrowseStringBank.Browse_From_the_Earliest_Possible_Full_Backup.getI18n());
        }
        JRadioButton1.setMnemonic('B');
        JRadioButton1.setSelected(true);
        pain.add(JRadioButton1,gridBagConstraints2);JRadioButton1.addActionListener(this);
        JRadioButton2.setText(DatabrowseStringBank.Browse_From7.getI18n());
        JRadioButton2.setMnemonic('R');JRadioButton2.addActionListener(this);
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(JRadioButton1);
        buttonGroup1.add(JRadioButton2);
        gridBagConstraints2.insets = new Insets(4, 10, 2, 15);
        pain.add(JRadioButton2,gridBagConstraints2);
        // The larger left inset, 20 instead of 10, indents the time chooser under the second radio
        // button.
        gridBagConstraints2.insets = new Insets(2, 20, 5, 15);
        pain.add(JTextField1,gridBagConstraints2);

        // The chooser starts disabled because the first radio button is selected by default.
        this.setFromDialogEnabled(false);

        this.updateHelp();
        this.pack();
    }

    public void setTimeZonePanel(TimeZonePanel panel)
    {
        // Seeds the chooser with the panel's current zone, then registers it so it follows later
        // zone changes on the panel.
        JTextField1.setTimeZone(panel.getSelectedTimeZone());
        panel.addTimZoneListener(JTextField1);
        // These labels go on the content pane itself, not the center panel; JLabel2 stays blank
        // until setTimeZoneString fills it.
        getContentPane().add(JLabel1);
        JLabel1.setText(DatabrowseStringBank.TimeZone7.getI18n() + "  ");
        getContentPane().add(JLabel2);
        JLabel2.setText("");
    }

    public void setTimeZoneString(String str)
    {
        JLabel2.setText("  " + str);
        JLabel2.setToolTipText(str);
    }

    public void updateHelp() {
        String helpTitle = Utilities.getHelpModuleExtension(parentDialog.getAppType());
        this.createHelpBroker(Utilities.getHelpModuleTitle(parentDialog.getAppType()));
        // The help topic ID is built from the app type's help extension, so each application type
        // opens its own page.
        this.setCurrentID("english-en-us-"+helpTitle+"-NO_TOCHEADINGS.txt-SpecifyFromTimeDialog");
    }

    JRadioButton JRadioButton1 = new JRadioButton();
    JRadioButton JRadioButton2 = new JRadioButton();
    TimeChooser JTextField1 = new TimeChooser();
    JSLabel JLabel1 = new JSLabel();
    JSLabel JLabel2 = new JSLabel();
    JSLabel JLabel3 = new JSLabel();
    JSLabel JLabel4 = new JSLabel();
    JSLabel JLabel5 = new JSLabel();

    protected void setFromDialogEnabled(boolean value)
    {
        JTextField1.setEnabled(value);
        JLabel1.setEnabled(value);
        JLabel4.setEnabled(value);
        JLabel5.setEnabled(value);
        JLabel3.setEnabled(value);
        JLabel2.setEnabled(value);
    }

    public void setToTime(int toTime)
    {
        this.toTime = toTime;
    }
    /**
     * Invoked when the OK button is pressed.
     */
    public void okButtonActionPerformed(ActionEvent e)
    {
        // Only the second button yields a time; with the first selected, the dialog closes without
        // calling the owner.
        if (JRadioButton2.isSelected())
        {
            int fromTime = JTextField1.getUnixTime();
            if (toTime != -1)
            {
                // Equal times pass. For example, toTime 1000 and fromTime 1200 fails, shows the
                // error and returns before the base OK handling runs.
                if ((fromTime > toTime))
                {
                    Utilities.showErrorMessage(
                        StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME.getI18n());
                    return;
                }
            }

            // Hands the owner both the numeric time and the chooser's own time value; the middle
            // argument is always 0 here.
            parentDialog.setFromTime(fromTime, 0, JTextField1.getTime());
        }
        super.okButtonActionPerformed(e);
    }

    public void cancelButtonActionPerformed(ActionEvent e)
    {
        super.cancelButtonActionPerformed(e);
    }
 
    public void actionPerformed(ActionEvent e)
    {
        // A click on either radio button recomputes the enabled state from the second button, so
        // the chooser stays in step; events from other sources go to the superclass.
        if (e.getSource() == JRadioButton1)
        {
            this.setFromDialogEnabled(JRadioButton2.isSelected());
        }
        else if (e.getSource() == JRadioButton2)
        {
            this.setFromDialogEnabled(JRadioButton2.isSelected());
        }
        else
        {
            super.actionPerformed(e);
        }

    }


}
