/*
 * Edits a job's run limits: an optional total running time in hours and minutes, an optional
 * number of retries, and whether the job is killed when the time runs out. Values travel in
 * JobDurationObject, where duration 0 means no time limit, a negative duration means kill at the
 * limit, and a negative retry count means no retry limit. The constructor lays out the rows, loads
 * the values, then adds listeners; getJobDurationObject packs the fields back into that encoding.
 * Each checkbox switches on the fields it governs.
 */
package telnerex.oldschedule;

import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.ida.common.Utils;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class JobDurationPanel extends JPanel
    implements ActionListener
{
	/**
	 * The no-argument form means no time limit, no retry limit and a visible retries row.
	 */
	public static class JobDurationObject
	{
		public JobDurationObject()
		{
			retryDurationMinutes = 0;
			retryNumber = -1;
			hideNumberOfRetry = false;
		}

		public JobDurationObject(int dur, int nums, boolean hideRetry)
		{
			setRetryDurationMinutes(dur);
			setRetryNumber(nums);
			setHideNumberOfRetryOption(hideRetry);
		}

		/**
		 * Leaves the hide flag at its default of false.
		 */
		public JobDurationObject(int d, int nums)
		{
			setRetryDurationMinutes(d);
			setRetryNumber(nums);
		}

		/**
		 * Copies duration and retry count only; the hide flag is left unchanged.
		 */
		public void init(JobDurationObject jbd)
		{
			retryDurationMinutes = jbd.getRetryDurationMinutes();
			retryNumber = jbd.getRetryNumber();
		}
		
		public boolean getHideNumberOfRetryOption(){return hideNumberOfRetry;}
		public void setHideNumberOfRetryOption(boolean hide){hideNumberOfRetry=hide;}	
				
		public int getRetryDurationMinutes(){return retryDurationMinutes;}
		public void setRetryDurationMinutes(int d){retryDurationMinutes = d;}

		public int getRetryNumber(){return retryNumber;}
		public void setRetryNumber(int n){retryNumber = n;}

		int retryDurationMinutes = 0;
		int retryNumber = -1;
		boolean hideNumberOfRetry = false;
	}

	/**
	 * The minutes field accepts 0 to 60 and the hours field 0 to 100, as set by their
	 * NumericDocument ranges.
	 */
	JNumericTextField m_retryDurationMinTf =
		new JNumericTextField(String.valueOf(0), 2,
				    new NumericDocument(0L, 60L));
	JNumericTextField m_retryDurationHrsTf =
		new JNumericTextField(String.valueOf(1), 4,
				    new NumericDocument(0L, 100L));
	
	JNumericTextField m_retryTimesTf = new JNumericTextField(
		String.valueOf(0), 6,
			new NumericDocument(0L, 2147483647L));
	JCheckBox m_retryDurationMinutesCb =
		new JCheckBox(OldscheduleStringBank.Total_Running_Time.getI18n());
	JCheckBox m_retryTimesCb =
		new JCheckBox(OldscheduleStringBank.Number_Of_Retries.getI18n());
	JCheckBox m_killJobCb =
	    new JCheckBox(OldscheduleStringBank.jobmanager_JobDurationPanel_key5.getI18n());
	
	/**
	 *  Constructor JobDurationPanel
	 *
	 *  @param jobDurationObj
	 */

	public JobDurationPanel(JobDurationObject jobDurationObj)
	{
		arrangeComponents(jobDurationObj);
		setComponentValues(jobDurationObj);
		
		// When hours are 0, minutes must be at least 1, so a checked time limit cannot encode 0
		// total minutes, which would read back as no limit.
		m_retryDurationHrsTf.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				if(m_retryDurationHrsTf.getInt() == 0)
					m_retryDurationMinTf.setMinValue(1);
				else
					m_retryDurationMinTf.setMinValue(0);
			}			
		});
	}
	
	/*
	 * Method to Arrange the Components in the panels
	 */
	private void arrangeComponents(JobDurationObject jobDurationObj)
	{
	    setLayout(new GridBagLayout());
            
	    Utils.addRow(this, new JComponent[]{
	                       m_retryDurationMinutesCb,
	                       m_retryDurationHrsTf,
	                       new JSLabel(OldscheduleStringBank.Hrs.getI18n()), 
			m_retryDurationMinTf,
			new JSLabel(OldscheduleStringBank.Mins.getI18n())}, true);
	    
	    // With the hide flag set, the retries row is left out, but its checkbox and field still
	    // exist and are still read by getJobDurationObject.
	    if(false == jobDurationObj.getHideNumberOfRetryOption()){
		    Utils.addRow(this, m_retryTimesCb, m_retryTimesTf);
	    }
	    Utils.addRow(this, null, m_killJobCb);
	    Utils.fillRemaining(this);
	}
	
	/*
	 * Method to set Initial values in to the Components
	 */
	private void setComponentValues(JobDurationObject jobDurationObj)
	{
	    if(jobDurationObj.getRetryDurationMinutes() == 0)
	    {
	        m_retryDurationMinutesCb.setSelected(false);
		m_retryDurationMinTf.setEnabled(false);
		m_retryDurationHrsTf.setEnabled(false);
	    }
	    else
	    {
	    	m_retryDurationMinutesCb.setSelected(true);
	        m_retryDurationMinTf.setEnabled(true);
			m_retryDurationHrsTf.setEnabled(true);
	        	// abs removes the kill sign before splitting: -135 gives 2 hours and 15 minutes,
	        	// and the kill box is checked below.
	        	int totalMins = Math.abs(jobDurationObj.getRetryDurationMinutes());
	        	int totalHrs = totalMins / 60;
	        	totalMins = totalMins % 60;
	        	m_retryDurationHrsTf.setInt(totalHrs);
	        	m_retryDurationMinTf.setInt (totalMins);
	    }

	    if(jobDurationObj.getRetryNumber()<0)
	    {
	        m_retryTimesCb.setSelected(false);
	        m_retryTimesTf.setEnabled(false);
	    }
	    else
	    {
	        m_retryTimesCb.setSelected(true);
	        m_retryTimesTf.setEnabled(true);
	        m_retryTimesTf.setInt(jobDurationObj.getRetryNumber());
	    }
	    
	    // a negative duration means the job is killed when the time is reached
	    m_killJobCb.setSelected((jobDurationObj.getRetryDurationMinutes() < 0)
	    		? true : false);
	    m_retryDurationMinutesCb.addActionListener(this);
	    m_retryTimesCb.addActionListener(this);
	    
	    // The kill option can only be changed while the time limit is checked.
	    m_killJobCb.setEnabled(m_retryDurationMinutesCb.isSelected());
	}
	
	/*
	 * Method to get JobDurationObject
	 */
	public JobDurationObject getJobDurationObject()
	{
		JobDurationObject obj = new JobDurationObject();
		int totalTime = 0;
		// Example: 2 hours and 15 minutes gives 135, or -135 if kill is checked; an unchecked time
		// limit gives 0 whatever the fields show.
		totalTime = (m_retryDurationMinutesCb.isSelected() == true) ? 
										((m_retryDurationHrsTf.getInt() * 60) + m_retryDurationMinTf.getInt())
										: 0;
		
		totalTime = m_killJobCb.isSelected() ? -(totalTime) : totalTime;
		obj.setRetryDurationMinutes(totalTime);
		obj.setRetryNumber(m_retryTimesCb.isSelected() ? m_retryTimesTf.getInt() : -1);

		return obj;
	}

	/**
	 *  Enables the fields according to the state of the check boxes.
	 *
	 *  @param arg0
	 */

	public void actionPerformed(ActionEvent arg0)
	{
		Object source = arg0.getSource();
		// Every enabled state is recomputed from both checkboxes, whichever one fired the event.
		m_retryDurationMinTf.setEnabled(m_retryDurationMinutesCb.isSelected());
		m_retryDurationHrsTf.setEnabled(m_retryDurationMinutesCb.isSelected());
		m_retryTimesTf.setEnabled(m_retryTimesCb.isSelected());
		m_killJobCb.setEnabled(m_retryDurationMinutesCb.isSelected());
		if(!m_retryDurationMinutesCb.isSelected())
		{
			// Kill is cleared with the time limit because the sign of a 0 duration cannot carry
			// it.
			m_killJobCb.setSelected(false);
		}
	}
}
