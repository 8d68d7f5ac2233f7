/*
 * Collects a starting month and year, one or more job types and a set of clients, then opens a
 * ScheduleViewerDialog with them when Show is pressed. The constructor lays out the panels and
 * fills the exclude list with every client name from the clients node. It then disables the client
 * controls until the data protection checkbox is ticked. Clients move between the two sorted lists
 * by buttons or by drag and drop, and each move, drop or selection change ends in checkListSize,
 * which recomputes the move buttons. Each viewer that is opened is recorded, so closing this
 * dialog hides all of them.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterDnDList;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.calender.CalendarChooserPanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class ScheduleFilterDialog extends PropertyDialog implements ActionListener,
		ListSelectionListener, CVFilterDnDList.DnDPerformedListener,
		CVFilterDnDList.DnDActionListener
{
	/**
	 * Shows month and year only; okButtonActionPerformed reads its time and passes that Calendar
	 * to the viewer.
	 */
	CalendarChooserPanel	calendarComboBox		= new CalendarChooserPanel();
	JCheckBox				backupRestoreJobCheckBox= new JCheckBox(
														OldscheduleStringBank.Data_Protection_and_Recovery_Jobs
																.getI18n());
	JCheckBox				adminJobCheckBox		= new JCheckBox(
														StringBank.ADMINISTRATIVE_JOBS_1.getI18n());
	JCheckBox				includeAllCheckBox		= new JCheckBox(
														OldscheduleStringBank.Include_All_Clients.getI18n());
	/**
	 * Code that moves names casts getActualModel() to SortedListModel for both lists, so it relies
	 * on this model class.
	 */
	CVFilterDnDList			includeList				= new CVFilterDnDList(new SortedListModel(),
																	true);
	CVFilterDnDList			excludeList				= new CVFilterDnDList(new SortedListModel(),
																	true);
	JButton					excludeAllButton		= new JButton(
														OldscheduleStringBank._2424Exclude_All
																.getI18n());
	JButton					includeAllButton		= new JButton(
														OldscheduleStringBank.Include_All2525
																.getI18n());
	JButton					excludeButton			= new JButton(
														StringBank.EXCLUDE_2.getI18n());
	JButton					includeButton			= new JButton(
														StringBank.INCLUDE_LT_1.getI18n());
	/**
	 * getContext() returns a constant, so calling it from a field initializer works. The same node
	 * supplies the names for the lists and maps them back to items on Show.
	 */
	ClientsNode				clientsNode				= ClientsNode.instance(getContext());
    /**
     * Show appends each viewer it opens, and the windowClosed handler walks this vector.
     */
    Vector                  scheduleViewerDialogs   = new Vector();

	public ScheduleFilterDialog()
	{
		super(CommCellAware.OLD_SCHEDULE, BaseFrame.instance(),
				OldscheduleStringBank.Schedule_Filter_Dialog.getI18n(), false);

		/*
		 * Top Panel
		 */

		contentPane.removeAll();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Used as both minimum and preferred size so that GridBagLayout keeps the calendar at 200
		// by 24.
		Dimension preferredSize = new Dimension(200, 24);

		JPanel topPanel = new JPanel(new GridBagLayout());
		topPanel.setBorder(new TitledBorder(
				OldscheduleStringBank.Schedules_Starting_From7.getI18n()));

		calendarComboBox.setView(CalendarChooserPanel.MONTH_YEAR);
		calendarComboBox.setMinimumSize(preferredSize);
		calendarComboBox.setPreferredSize(preferredSize);

		topPanel.add(calendarComboBox, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 10, 0, 15)));
		topPanel.add(new JSLabel("  "+OldscheduleStringBank.CommServe_Time_Zone7.getI18n() +" " +Application.commServerTimeZone.getID()
			), Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(7, 10, 0, 15)));

		contentPane.add(topPanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 7, 0, 7)));
		

		/*
		 * Middle Panel
		 */

		JPanel middlePanel = new JPanel(new GridBagLayout());
		middlePanel.setBorder(new TitledBorder(StringBank.JOB_TYPE.getI18n()));

		backupRestoreJobCheckBox.addActionListener(this);
		adminJobCheckBox.addActionListener(this);

		// Administrative jobs start ticked and data protection starts unticked, so an unchanged
		// Show gives job type 4 with a null client list.
		adminJobCheckBox.setSelected(true);

		LayoutUtils.addRow(middlePanel, backupRestoreJobCheckBox, adminJobCheckBox, true);

		LayoutUtils.addRow(contentPane, null, middlePanel, true);

		/*
		 * Bottom Panel
		 */

		JPanel bottomPanel = new JPanel(new GridBagLayout());
		bottomPanel.setBorder(new TitledBorder(OldscheduleStringBank.Clients7.getI18n()));

		excludeButton.setMnemonic('I');
		includeButton.setMnemonic('E');
		excludeAllButton.setMnemonic('N');
		includeAllButton.setMnemonic('X');

		includeButton.addActionListener(this);
		excludeButton.addActionListener(this);
		includeAllButton.addActionListener(this);
		excludeAllButton.addActionListener(this);

		JPanel buttonPanel = new JPanel(new GridLayout(4, 1, 0, 10));

		buttonPanel.add(excludeButton);
		buttonPanel.add(excludeAllButton);
		buttonPanel.add(includeButton);
		buttonPanel.add(includeAllButton);

		includeList.addDnDActionListener(this);
		JPanel includePanel = new JPanel(new BorderLayout(0, 5));
		includeList.setPrototypeCellValue("ABC DEF GHI JKL MNO PQR STV VWX YZA");
		excludeList.setPrototypeCellValue("ABC DEF GHI JKL MNO PQR STV VWX YZA");
		JPanel excludePanel = new JPanel(new BorderLayout(0, 5));
		// excludePanel holds includeList under the include label and is placed last (NORTHEAST),
		// while includePanel holds excludeList under the exclude label on the left.
		excludePanel.add(new JSLabel(StringBank.INCLUDE_1.getI18n()), "North");
		excludePanel.add(new JScrollPane(includeList.getCenterPanel()), "Center");
		includePanel.add(new JSLabel(StringBank.EXCLUDE_1.getI18n()), "North");
		includePanel.add(new JScrollPane(excludeList.getCenterPanel()), "Center");

		includeAllCheckBox.addActionListener(this);

		includeAllCheckBox.setMnemonic('A');
		bottomPanel.add(includeAllCheckBox, Utilities.getConstraints(gridBagConstraints, -1, -1, 0,
				1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0,
						5)), 0);

		bottomPanel.add(includePanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 1, 1,
				1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(5, 10, 10, 5)));
		// The move buttons sit between the two list panels and take no extra width (weightx 0.0).
		bottomPanel.add(buttonPanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 1, 1,
				0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(30, 5, 10, 5)));
		bottomPanel.add(excludePanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1,
				1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(5, 5, 10,
						10)));

		includeList.addListSelectionListener(this);
		excludeList.addListSelectionListener(this);
		// Each list names the other as both drop target and drag source, so a drag can only carry
		// names between these two lists; dndPerformed then refreshes the buttons.
		includeList.setDropTargetList(excludeList);
		excludeList.setDropTargetList(includeList);
		includeList.setDragSourceList(excludeList);
		excludeList.setDragSourceList(includeList);
		includeList.addDnDPerformedListener(this);
		excludeList.addDnDPerformedListener(this);

		contentPane.add(bottomPanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1,
				1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 7, 0, 7)));

		// The lists are filled before backupRestoreJobSelected(false) runs, so buttons that
		// checkListSize enables inside populateList are switched off again straight away.
		populateList();

		backupRestoreJobSelected(false);

		/*
		 * Button Panel
		 */

		JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));

		buttonsPanel.add(m_gridBtPanel);
		// The OK button is relabelled Show; its press is handled by okButtonActionPerformed.
		okButton.setText(OldscheduleStringBank.Show.getI18n());
		m_gridBtPanel.add(okButton);
		m_gridBtPanel.add(cancelButton);
		m_gridBtPanel.add(helpButton);

		contentPane.add(buttonsPanel, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 0,
				1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 5, 5, 5)));

		okButton.setDefaultOn(true);
		createHelpBroker(Utilities.MAINHELPMODULE);
		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleFilterDialog");
        // Closing this dialog hides every viewer it has opened that is still visible.
        this.addWindowListener(new WindowAdapter()
        {
           public void windowClosed(WindowEvent e)
           {
        	   if(scheduleViewerDialogs != null)
        	   {
	   	       	    // Hidden viewers stay in the vector and are only skipped by the visibility
	   	       	    // test.
	   	       	    for(int i=0; i<scheduleViewerDialogs.size(); i++)
	   	       	    {
	   	       	        ScheduleViewerDialog dialog = (ScheduleViewerDialog) scheduleViewerDialogs.elementAt(i);
	   	       	        if(dialog != null && dialog.isVisible())
	   	       	        	dialog.setVisible(false);        
	   	       	    }
        	   }
           }
        });
		// pack runs after all panels are added, so the dialog is sized to the full layout before
		// it is centred on the main frame.
		pack();
		setLocationRelativeTo(BaseFrame.instance());

	}

	/**
	 * Reloads the clients node and replaces the whole exclude model with the string form of each
	 * logical child; the include model is not touched here.
	 */
	protected void populateList()
	{
		clientsNode.populate();
		int clientCount = clientsNode.getLogicalChildCount();
		SortedListModel lm = (SortedListModel) excludeList.getActualModel();
		lm.removeAllElements();
		for (int i = 0; i < clientCount; i++)
		{
			lm.addElement(clientsNode.getLogicalChildAt(i).toString());

		}
		checkListSize();
	}

	/**
	 * Implementing Action Listener
	 */

	public void actionPerformed(ActionEvent evt)
	{
		// A button with no explicit command uses its label as its action command, so the buttons
		// are matched by their localized label strings. The checkboxes are matched by source
		// instead.
		String cmd = evt.getActionCommand();
		Object source = evt.getSource();

		if (cmd.equals(StringBank.INCLUDE_LT_1.getI18n()))
		{
			// The selection is copied into an array first, so the later removals from the source
			// model do not affect the loops. A null selection returns with nothing changed.
			Object[] items = excludeList.getSelectedValues();
			if (items == null)
			{
				return;
			}
			SortedListModel dlm = (SortedListModel) includeList.getActualModel();
			for (int i = items.length - 1; i >= 0; --i)
			{
				dlm.addElement(items[i]);
			}
			SortedListModel slm = (SortedListModel) excludeList.getActualModel();
			for (int i = items.length - 1; i >= 0; --i)
			{
				slm.removeElement(items[i]);
			}
			checkListSize();
		}
		else if (cmd.equals(OldscheduleStringBank.Include_All2525.getI18n()))
		{
			SortedListModel dlm = (SortedListModel) includeList.getActualModel();
			SortedListModel slm = (SortedListModel) excludeList.getActualModel();

			// Every exclude element is copied into the include model, then the exclude model is
			// cleared in one call. For example, three excluded names end as three included names
			// and none excluded.
			for (int i = slm.getSize() - 1; i >= 0; --i)
			{
				dlm.addElement(slm.getElementAt(i));
			}
			slm.removeAllElements();
			checkListSize();
		}
		else if (cmd.equals(StringBank.EXCLUDE_2.getI18n()))
		{
			Object[] items = includeList.getSelectedValues();
			if (items == null)
			{
				return;
			}
			SortedListModel dlm = (SortedListModel) excludeList.getActualModel();
			for (int i = items.length - 1; i >= 0; --i)
			{
				dlm.addElement(items[i]);
			}
			SortedListModel slm = (SortedListModel) includeList.getActualModel();
			for (int i = items.length - 1; i >= 0; --i)
			{
				slm.removeElement(items[i]);
			}
			checkListSize();
		}
		else if (cmd.equals(OldscheduleStringBank._2424Exclude_All.getI18n()))
		{
			// This mirrors Include All in the other direction: every included name moves to the
			// exclude model.
			SortedListModel slm = (SortedListModel) includeList.getActualModel();
			SortedListModel dlm = (SortedListModel) excludeList.getActualModel();
			for (int i = slm.getSize() - 1; i >= 0; --i)
			{
				dlm.addElement(slm.getElementAt(i));
			}
			slm.removeAllElements();
			checkListSize();
		}
		else if (source.equals(includeAllCheckBox))
		{
			includeAllClients(includeAllCheckBox.isSelected());
		}
		else if (source.equals(backupRestoreJobCheckBox))
		{
			backupRestoreJobSelected(backupRestoreJobCheckBox.isSelected());
		}
		else
		{
			// Any other command, such as Cancel or Help, is left to PropertyDialog.
			super.actionPerformed(evt);
		}

	}

	/**
	 * When enabling, the client controls follow the include-all checkbox through
	 * includeAllClients. When disabling, the checkbox, both lists and all four move buttons are
	 * turned off whatever the checkbox state.
	 */
	public void backupRestoreJobSelected(boolean enable)
	{
		if (enable)
		{
			includeAllCheckBox.setEnabled(true);
			includeAllClients(includeAllCheckBox.isSelected());
		}
		else
		{
			includeAllCheckBox.setEnabled(false);
			includeList.setEnabled(false);
			excludeList.setEnabled(false);
			includeAllButton.setEnabled(false);
			excludeAllButton.setEnabled(false);
			includeButton.setEnabled(false);
			excludeButton.setEnabled(false);
		}
	}

	/**
	 * When true, the lists and all move buttons are disabled, since Show then sends no client
	 * list. When false, the lists are enabled and checkListSize decides each button.
	 */
	public void includeAllClients(boolean enable)
	{
		if (enable)
		{
			includeList.setEnabled(false);
			excludeList.setEnabled(false);
			includeAllButton.setEnabled(false);
			excludeAllButton.setEnabled(false);
			includeButton.setEnabled(false);
			excludeButton.setEnabled(false);
		}
		else
		{
			includeList.setEnabled(true);
			excludeList.setEnabled(true);
			checkListSize();
		}

	}

	/**
	 * Every drag is allowed; no item is checked.
	 */
	public boolean canPerformDnD(Object source)
	{
		return true;
	}

	/**
	 * Called after a drop moves names, so the buttons reflect the new sizes.
	 */
	public void dndPerformed(Object source)
	{
		checkListSize();
	}

	/**
	 * Implementing ListSelectionListener
	 */

	public void valueChanged(ListSelectionEvent e)
	{
		checkListSize();
	}

	/**
	 * Exclude needs a non-empty include list with a selected value, while Exclude All needs only a
	 * non-empty include list. Include and Include All follow the same rules on the exclude list.
	 * For example, with three included names and none selected, Exclude is off and Exclude All is
	 * on.
	 */
	protected void checkListSize()
	{
		SortedListModel dlm = (SortedListModel) includeList.getActualModel();
		int IncludeCount;
		// The count is assigned in the first operand, which always runs, so it is set for the
		// Exclude All line below even when the test short-circuits.
		if (((IncludeCount = dlm.getSize()) == 0) || (includeList.getSelectedValue() == null))
		{
			excludeButton.setEnabled(false);
		}
		else
		{
			excludeButton.setEnabled(true);
		}
		excludeAllButton.setEnabled(!(IncludeCount == 0));

		SortedListModel slm = (SortedListModel) excludeList.getActualModel();
		int ExcludeCount;
		if (((ExcludeCount = slm.getSize()) == 0) || (excludeList.getSelectedValue() == null))
		{
			includeButton.setEnabled(false);
		}
		else
		{
			includeButton.setEnabled(true);
		}
		includeAllButton.setEnabled(!(ExcludeCount == 0));

	}

	/**
	 * Overriding the Ok button of the dialog
	 */

	public void okButtonActionPerformed(ActionEvent evt)
	{
		// Stays null unless data protection is ticked and include-all is not; null is passed on as
		// the client argument.
		Vector clients = null;
		int jobType = 0;

		// Data protection sets bits 1 and 2, giving 3.
		if (backupRestoreJobCheckBox.isSelected())
		{
			if (backupRestoreJobCheckBox.isSelected())
			{
				// backup and restore job type bits
				jobType = jobType | 1
						| 2;
			}

			// With include-all off, an empty include list shows an error, and the method returns
			// without opening a viewer.
			if (!includeAllCheckBox.isSelected())
			{
				if (includeList.getActualModel().getSize() == 0)
				{
					Utilities.showErrorMessage(ScheduleFilterDialog.this,
							OldscheduleStringBank.Select_at_least_one_client.getI18n(),
							StringBank.ERROR.getI18n());
					return;
				}
				clients = new Vector();

				// Each included name is looked up in the clients node; names that are not found
				// are skipped, so the vector can be shorter than the list.
				for (int i = 0; i < includeList.getActualModel().getSize(); i++)
				{
					CommNetTreeNode cNode = clientsNode
							.getChildOfName((String) includeList.getActualModel().getElementAt(i));
					if (cNode != null)
						clients.add(cNode.getIdNameItem());
				}

			}

		}

		if (adminJobCheckBox.isSelected())
		{
			// administrative job type bit
			jobType = jobType | 4;
		}

		// Bits 1 and 2 stand for data protection and bit 4 for administrative jobs. Both ticked
		// gives 7, only admin gives 4, and neither gives 0, which is rejected here.
		if (jobType == 0)
		{
			Utilities.showErrorMessage(ScheduleFilterDialog.this,
					OldscheduleStringBank.Select_Job_Type.getI18n(), StringBank.ERROR.getI18n());
			return;
		}

		// Calendar.MONTH is zero-based, so January is logged as Month = 0.
		Calendar calendar = calendarComboBox.getTime();
		Object arr[] =
		{ "Month = " + calendar.get(Calendar.MONTH) };
		Logger.instance().println(arr);
		Object arr1[] =
		{ "Year = " + calendar.get(Calendar.YEAR) };
		Logger.instance().println(arr1);
        // Each Show opens a new viewer owned by this dialog and records it, and this dialog stays
        // open.
        ScheduleViewerDialog dialog = new ScheduleViewerDialog(
				ScheduleFilterDialog.this, calendar, jobType, clients);
		dialog.setVisible(true);
        scheduleViewerDialogs.addElement(dialog);
	}

	/**
	 * Returns the default context with no use of instance state, which the clientsNode field
	 * initializer depends on.
	 */
	public IContext getContext()
	{
		return CommCellAware.DEFAULT;
	}

}
