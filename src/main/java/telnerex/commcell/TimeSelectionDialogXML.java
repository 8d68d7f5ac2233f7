/*
 * Asks the user for a future date, time and time zone and, on OK, stores the result as UTC in
 * cvDate; the caller then reads isOk, cvDate and cvTimeZone. initComponents must run before the
 * dialog is shown. It builds the TimeSelectionPanelXML that actionPerformed and
 * getEnableAfterDelay read, and it fills that panel from the shared ActivityControlOptions.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.CvEntities.CVDate;
import telnerex.msgs.CvEntities.CVTimeZone;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TimeSelectionDialogXML extends PropertyDialog2
{
	ActivityControlOptions activityControlOptions;
	public boolean isOk = false;
	TimeSelectionPanelXML tsp;
	public CVTimeZone cvTimeZone;
	public CVDate cvDate = new CVDate();
	private IContext	m_oContext;
	public TimeSelectionDialogXML(String title,ActivityControlOptions activityControlOptions)
	{
		super(null, BaseFrame.instance());
		super.setTitle(title);
		this.activityControlOptions = activityControlOptions;
	}
	
	public TimeSelectionDialogXML(IContext context,String title,ActivityControlOptions activityControlOptions)
	{
		super(context, BaseFrame.instance());
		super.setTitle(title);
		this.activityControlOptions = activityControlOptions;
	}
	public void initComponents(Point sp)
	{
		tsp = new TimeSelectionPanelXML(activityControlOptions, sp);
		JPanel getCenterPanel =  getCenterPanel();
		getCenterPanel.add(tsp.initComponents());
		getCenterPanel.setBorder(BorderFactory.createEmptyBorder(15, 10, 1, 1));
		pack();
		
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		// Reset first, so every path except an accepted OK leaves isOk false, including a date
		// rejected as already past.
		isOk = false;
		if(event.getActionCommand()==PropertyDialog2.OK)
		{
			if (getEnableAfterDelay())
			{
				cvTimeZone = tsp.getTimeZone();
				// This is the current time in the chosen zone's local seconds: the zone offset in
				// ms plus epoch ms, divided by 1000. With a 3,600,000 ms offset and
				// 1,000,000,000,000 ms now, it is 1,000,003,600, the same scale as the local value
				// from tsp.getDate().
				int currentDate = (int) ((Application.instance().getTimzone( cvTimeZone.getTimeZoneID()).getOffset(System.currentTimeMillis()) + System.currentTimeMillis()) / 1000);
				int date = tsp.getDate();
				if (date <= currentDate)
				{
					Utilities.showErrorMessage(StringBank.EnableActivitywarningMessage.getI18n());
					return;
				}
				cvDate.setTimeValue(null);
				cvDate.setTime((int) Utilities.getLocaltoUTCTime(tsp.getDate(), tsp.getTimeZone().getTimeZoneID()));
				cvDate.setTimeZoneID(tsp.getTimeZone().getTimeZoneID());
			}
			isOk = true;
			setVisible(false);
			dispose();
		}
		else if(event.getActionCommand()==PropertyDialog2.CANCEL)
		{
			setVisible(false);
			dispose();
		}
				
		else super.actionPerformed(event);
		

	}
	
	/**
	 * Reads the panel's checkbox, so tsp must already exist; initComponents creates it.
	 */
	public boolean getEnableAfterDelay() {
		return tsp.enableAfterDelay.isSelected();
	}
}
