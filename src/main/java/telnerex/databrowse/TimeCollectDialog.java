/*
 * Advanced browse dialog that asks for either the latest backup or a point in time, with a time
 * zone panel under the options, and reports the choice to the parent options dialog. The
 * constructor relabels the two radio buttons, lays out the time zone panel and links it to the
 * time field so a zone change reaches the field. OK sends the parent a from time, which is 0 for
 * "latest", plus the field's calendar time, then hides the dialog and disposes it only when
 * disposeOnClose is set.
 */
package telnerex.databrowse;

import telnerex.components.Utilities;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JPanel;

public class TimeCollectDialog extends BrowseOptionAdvancedDialog
{
	public TimeCollectDialog(IContext context,
        BrowseOptionInterface parentDialog)
    {
        super(context, parentDialog);
        
		setTitle(DatabrowseStringBank.Specify_Point15In15Time.getI18n());
		JRadioButton1.setText(DatabrowseStringBank.Browse_From_the_Latest_Backup.getI18n());
		JRadioButton2.setText(DatabrowseStringBank.Browse_to_Point15In15Time7.getI18n());
		JPanel optionPanel = getCenterPanel();
		GridBagConstraints gc = new GridBagConstraints();
		// REMAINDER puts the time zone panel on its own row across the full width, left-aligned.
		gc.gridwidth = GridBagConstraints.REMAINDER;
		gc.weightx=1;
		gc.anchor = GridBagConstraints.WEST;
        gc.insets = new  Insets(9,10,9,15);
		optionPanel.add(timeZonePanel,gc);
        // Registers the time field with the zone panel so a new zone selection is applied to the
        // entered time.
        timeZonePanel.addTimZoneListener(JTextField1);

		createHelpBroker(Utilities.ORACLEHELPMODULE);
		setCurrentID("english-en-us-Oracle-nt-NO_TOCHEADINGS.txt-Point-In-TimeRestoreOptionsDialog");
		pack();
    }

	
	public void okButtonActionPerformed(ActionEvent e)
	{
		// 0 stands for "browse from the latest backup"; a Unix time is read from the field only
		// when the point-in-time button is selected.
		int fromTime = 0;
        if(JRadioButton2.isSelected())
        {
            fromTime = JTextField1.getUnixTime();
        }
		// The field's calendar time is passed even when fromTime is 0, and the second argument is
		// always 0.
		parentDialog.setFromTime(fromTime, 0, JTextField1.getTime());
		setVisible(false);
		// When disposeOnClose is false the dialog is only hidden, so its owner can show it again
		// with its settings intact.
		if(disposeOnClose)
    	{
    		dispose();
   	 	}
	}

    public void setTimeZonePanel(TimeZonePanel timeZonePanel) {
    }

    public void setTimeZoneString(String timeZoneString) {
    }
    /**
     * Stores the zone on the panel, then calls the no-argument overload to apply it.
     */
    public void setTimeZone(TimeZone tz){
        timeZonePanel.setBrowseTimeZone(tz);
        timeZonePanel.setBrowseTimeZone();
    }
    public SimpleTimeZone getTimeZone(){
        return timeZonePanel.getSelectedTimeZone();
    }

    /**
     * The time zone panel is switched on and off together with the from-time controls.
     */
    protected void setFromDialogEnabled(boolean enable){
        super.setFromDialogEnabled(enable);
        this.timeZonePanel.setEnabled(enable);
    }
}
