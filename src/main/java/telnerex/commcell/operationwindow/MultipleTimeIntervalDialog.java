/*
 * Shows a modal dialog where the user sets a time range and, when rule data is given, the days of
 * the week and optionally a weekly or monthly recurrence, then adds or edits a row of a table
 * model passed in as the container. Operation 1 starts a new row at 28800 to 64800 seconds.
 * Operation 3 loads the row at the given index, disables Add and writes changes back into that
 * row's items. Add and OK both validate through makeMin and build a row vector. They skip the
 * change when isPresentInTable finds an equal row or checkForOverLappingIntervals finds a clash.
 * Row columns depend on isMonthlyAndWeeklyEnabled: start, end, days; or start, end, week of month,
 * days, recurrence flag; the time-only constructor uses only start and end.
 */
package telnerex.commcell.operationwindow;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.schedule.ScheduleStringBank;
import telnerex.table.NTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class MultipleTimeIntervalDialog extends PDialog implements ActionListener {

    JButton m_addButton = new JButton(StringBank.ADD.getI18n());

    /**
     * Table model the dialog reads the edited row from and adds or rewrites rows in; it is held as
     * Object and cast to NTableModel at each use.
     */
    Object m_addContainer = null;

    /**
     * 1 means add: default times are set and rows are appended. 3 means edit: the selected row is
     * loaded, Add is disabled and OK rewrites that row in place.
     */
    int m_operation = 1;

    /**
     * Row being edited; checkForOverLappingIntervals skips this index so an edited row is not
     * compared with its old self, while -1 matches no row.
     */
    int m_selectedIndex = -1;

    OperationWindowTimeZonePanel m_timeRangePanel;

    
    boolean fromAlerts=false;
    private JPanel m_daysOfWeekPanel = null;
    private JPanel m_daysOfWeekPanelMonthly = null;
    private OperationWindowRuleData ruleData;
    /**
     * Day and week values of the row as loaded for editing, and 0 when adding; the Add and OK
     * paths compare the current choices with them to set changed and weekChanged.
     */
    int currentDaysOfWeek = 0;
    int currentWeekOfMonth = 0;
    private WeekOfTheMonthPanel weekOfTheMonthPanel;
    private JPanel contentPanel;
    private JPanel weeklyMainPanel = new JPanel();
    private JPanel monthlyMainPanel = new JPanel();
    private JRadioButton weeklyRb;
    private JRadioButton monthlyRb;
    /**
     * Starting recurrence when editing: it becomes false only when the loaded row's week column is
     * above 0, and it picks which radio button is selected after construction.
     */
    private boolean isWeekly = true;
    private JPanel weekPanelParent = new JPanel();
	private JPanel weekPanel = new JPanel();
	private JLabel onLabel=new JLabel(ScheduleStringBank.On_the.getI18n());
	private JLabel forAllLabel=new JLabel(CommcellStringBank.ForAllMonths.getI18n());
	private JLabel ontheseDays=new JLabel(ScheduleStringBank.On_these_days.getI18n());
	
	/**
	 * Builds the day-aware dialog. ruleData must not be null, since its flag is read at once and
	 * decides between the plain day row and the weekly/monthly recurrence layout. The constructor
	 * shows the dialog itself at its end.
	 */
	public MultipleTimeIntervalDialog(IContext context, Object container, int operation, int index, boolean inAlerts, OperationWindowRuleData _ruleData) {
		super(context,BaseFrame.instance(),CommcellStringBank.Do_not_run_time_interval.getI18n(),true);
		ruleData = _ruleData;
		fromAlerts = inAlerts;
		m_timeRangePanel = new OperationWindowTimeZonePanel(inAlerts);
		m_addContainer = container;
		m_operation = operation;
		m_selectedIndex = index;
		// The week-of-month panel and both radio buttons exist only with recurrence enabled;
		// elsewhere the null checks on monthlyRb and weekOfTheMonthPanel stand for that mode.
		if (ruleData.isMonthlyAndWeeklyEnabled) {
			weekOfTheMonthPanel = new WeekOfTheMonthPanel(context);
			weeklyRb = new JRadioButton(StringBank.WEEKLY_1.getI18n());
			monthlyRb = new JRadioButton(StringBank.MONTHLY_1.getI18n());
		} 
		if( m_operation == 3)
        {
			if (m_addContainer != null && m_addContainer instanceof NTableModel &&
                    m_selectedIndex != -1)
            {
				Vector v = ((NTableModel) m_addContainer).getRowDataAt(m_selectedIndex);
				// Days sit in column 3 when the row carries a week column at 2, otherwise in
				// column 2.
				IdNameItem dOfWeekId = (IdNameItem)v.get(ruleData.isMonthlyAndWeeklyEnabled ? 3 : 2);
                currentDaysOfWeek = dOfWeekId.getId();
                if(ruleData.isMonthlyAndWeeklyEnabled) {
                	IdNameItem temp = (IdNameItem)v.get(2);
                	// A weekly row stores -1 in the week column, so only a positive value marks a
                	// monthly row.
                	if(temp.getId() > 0) {
                		currentWeekOfMonth = temp.getId();
                		weekOfTheMonthPanel.populateGUI(currentWeekOfMonth);
                		isWeekly = false;
                	} else  {
                		isWeekly = true; 
                	}
                	 // Only the panel of the row's own recurrence gets the day value and the other
                	 // starts at 0, so the first moveData after the radio is selected has nothing
                	 // to copy over the loaded days. Example: a monthly row with days D gives the
                	 // monthly panel D and the weekly panel 0.
                	 m_daysOfWeekPanelMonthly = new DaysOfWeekPanel(isWeekly ? 0 : dOfWeekId.getId());
                	 m_daysOfWeekPanel = new DaysOfWeekPanel(isWeekly ? dOfWeekId.getId() : 0);
                } else {
                	 m_daysOfWeekPanel = new DaysOfWeekPanel(dOfWeekId.getId());
                }
            }
		} else {
			// Adding starts with no days picked in either panel.
			m_daysOfWeekPanel = new DaysOfWeekPanel(0);
			if (ruleData.isMonthlyAndWeeklyEnabled) {
				m_daysOfWeekPanelMonthly = new DaysOfWeekPanel(0);
			}
		}

		// The base dialog's content and button holder are cleared so the layout built below
		// replaces them.
		this.getContentPane().removeAll();
		btnHolder.removeAll();
		contentPanel = new JPanel();
		// Recurrence layout: a titled box holds a Weekly row (radio, label, days panel) above a
		// Monthly row (radio, label, week panel, its own days panel, label), with the time panel
		// beneath.
		if(ruleData.isMonthlyAndWeeklyEnabled) {

			contentPanel.setLayout(new GridBagLayout());
			BoxLayout layout2 = new BoxLayout(weekPanelParent, BoxLayout.Y_AXIS);
			weekPanelParent.setLayout(layout2);
			
			BoxLayout weeklyLayout = new BoxLayout(weeklyMainPanel, BoxLayout.X_AXIS);
			weeklyMainPanel.setLayout(weeklyLayout);
			weeklyMainPanel.add(Box.createHorizontalStrut(5)); 
			weeklyMainPanel.add(weeklyRb);
			weeklyMainPanel.add(Box.createHorizontalStrut(5)); 
			weeklyMainPanel.add(ontheseDays);
			weeklyMainPanel.add(m_daysOfWeekPanel);
			
			BoxLayout monthlyLayout = new BoxLayout(monthlyMainPanel, BoxLayout.X_AXIS);
			monthlyMainPanel.setLayout(monthlyLayout);
			monthlyMainPanel.add(Box.createHorizontalStrut(5)); 
			monthlyMainPanel.add(monthlyRb);
			monthlyMainPanel.add(Box.createHorizontalStrut(3));
			monthlyMainPanel.add(onLabel);
			monthlyMainPanel.add(Box.createHorizontalStrut(37));
			monthlyMainPanel.add(weekOfTheMonthPanel);
			monthlyMainPanel.add(m_daysOfWeekPanelMonthly);
			monthlyMainPanel.add(forAllLabel);
			weekPanelParent.add(weeklyMainPanel);
			weekPanelParent.add(monthlyMainPanel);
			JPanel borderPanel = new JPanel(new BorderLayout(0, 0));
			borderPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Recurrence.getI18n()));
			borderPanel.add(weekPanelParent);
			// This runs before either radio button is selected, so weeklyRb.isSelected() is false
			// and the monthly row starts out active until the deferred selection below calls it
			// again.
			addComponents();	
			LayoutUtils.addRow(contentPanel, new JComponent[]{borderPanel}, 8, false, 1);
			LayoutUtils.addRow(contentPanel, new JComponent[]{m_timeRangePanel}, 8, true, 4);
			ButtonGroup bg = new ButtonGroup();
			bg.add(weeklyRb);
			bg.add(monthlyRb);
			// Selecting one button of the group deselects the other, so the listener fires twice
			// per switch; each call is deferred, so both run after the two buttons hold their
			// final state.
			ItemListener listener = e -> {
				SwingUtilities.invokeLater(() -> {
					addComponents();
					moveData();
				});
			};
			weeklyRb.addItemListener(listener);
			monthlyRb.addItemListener(listener);
			LayoutUtils.fillRemaining(contentPanel);

			// The selection is queued on the event queue, which keeps running while setVisible at
			// the end of this constructor shows the modal dialog; the listener then activates the
			// matching row and moves days between panels.
			if(m_operation == 1) {
				SwingUtilities.invokeLater(() -> {
					weeklyRb.setSelected(true);
				});
			}
			else if(m_operation == 3) {
				SwingUtilities.invokeLater(() -> {
					if(isWeekly) {
						weeklyRb.setSelected(true);
					} else {
						monthlyRb.setSelected(true);
					}
				});
			}
			
			contentPanel.setBorder(BorderFactory.createTitledBorder(""));
			
		} else {
			// Without recurrence choices, one row holds the days label and panel, and the time
			// panel sits below it.
			contentPanel = new JPanel();
			
			contentPanel.setLayout(new GridBagLayout());
			
			BoxLayout layout2 = new BoxLayout(weekPanel, BoxLayout.X_AXIS);
			weekPanel.setLayout(layout2);
			weekPanel.removeAll();
			JPanel ppp = new JPanel();
			ppp.setLayout(new BoxLayout(ppp, BoxLayout.Y_AXIS));
			ppp.add(ontheseDays);
			weekPanel.add(Box.createHorizontalStrut(2));
			weekPanel.add(ontheseDays);
			weekPanel.add(m_daysOfWeekPanel);
			weekPanel.add(Box.createHorizontalStrut(220));
			
			JLabel label = new JLabel("");
			weekPanel.add(label);
			contentPanel.revalidate();
			contentPanel.repaint();
			LayoutUtils.addRow(contentPanel, new JComponent[]{weekPanel}, 8, true, 1);
			LayoutUtils.addRow(contentPanel, new JComponent[]{m_timeRangePanel}, 8, true, 4);
			LayoutUtils.fillRemaining(contentPanel);
		}
		btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
		btnHolder.setBorder(new EmptyBorder(5, 5, 5, 5));
        buttonPane.removeAll();
		// Add sits between OK and the cancel button, which is relabelled Close; Add appends rows
		// without calling the base OK handler, while OK applies the change and then passes on to
		// it.
		buttonPane.add(this.okButton);
		buttonPane.add(m_addButton);
		buttonPane.add(this.cancelButton);
		cancelButton.setText(StringBank.CLOSE.getI18n());
		buttonPane.add(this.helpButton);
		btnHolder.add(buttonPane);
		
		if(m_operation == 3)
        {
			// Editing must go through OK, which rewrites the selected row, since Add would append
			// a new one instead.
			m_addButton.setEnabled(false);
			if (m_addContainer != null && m_addContainer instanceof NTableModel)
            {
				Vector v = ((NTableModel) m_addContainer).getRowDataAt(m_selectedIndex);
				IdNameItem tempStart = (IdNameItem)v.get(0);
				IdNameItem tempEnd = (IdNameItem)v.get(1);
				this.m_timeRangePanel.setStartTime(tempStart.getId());
				// The table stores a full-day end as 86400 while the time panel uses 0, so 86400
				// is mapped back: a row of 0..86400 loads as start 0 and end 0.
				this.m_timeRangePanel.setEndTime((tempEnd.getId() == 86400) ? 0 : tempEnd.getId());
            }
		} 
		else if(m_operation == 1) {
			// New intervals default to 28800 through 64800 seconds, that is 8:00 to 18:00 on the
			// 86400-second day used here.
			this.m_timeRangePanel.setStartTime(28800);
			this.m_timeRangePanel.setEndTime(64800);
		}
		m_addButton.addActionListener(this);
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		getContentPane().add(btnHolder, BorderLayout.SOUTH);
		// The days panel gets a 210 by 30 preferred size in both layouts.
		this.m_daysOfWeekPanel.setPreferredSize(new Dimension(
				ruleData.isMonthlyAndWeeklyEnabled?210:210, 
						ruleData.isMonthlyAndWeeklyEnabled?30:30));
		this.m_daysOfWeekPanel.setPreferredSize(new Dimension( 
				ruleData.isMonthlyAndWeeklyEnabled?210:210,				
						ruleData.isMonthlyAndWeeklyEnabled?30:30));
		if (ruleData.isMonthlyAndWeeklyEnabled) {
			String text = forAllLabel.getText();
			// The width grows by the pixel widths of the two translated labels on the monthly row:
			// with labels of 60 and 90 pixels the dialog is set to 760 by 290.
			int widthText = forAllLabel.getFontMetrics( forAllLabel.getFont() ).stringWidth( text );
			text = onLabel.getText();
			widthText = widthText + onLabel.getFontMetrics( onLabel.getFont() ).stringWidth( text );
			this.setSize(610 +  widthText, 290);
			setMinimumResizableSize(this, 610 +  widthText, 290);
		} else {
			setMinimumResizableSize(this, 550, 290);
		}
		
		pack();
		
		
		int m_iProductType = 0;
		//to set the corresponding help
		String softwareFile = Utilities.getHelpModuleTitle(m_iProductType);
		String softwareCode = Utilities.getHelpModuleExtension(m_iProductType);
		this.createHelpBroker(softwareFile);
		// The help topic id joins the module extension for product type 0 with a fixed topic name.
		this.setCurrentID("english-en-us-"+softwareCode+"-NO_TOCHEADINGS.txt-TimeIntervals");
		
		setVisible(true);
	}
	
	/**
	 * Builds the time-only dialog with no rule data, day panels or radio buttons. Rows hold just
	 * start and end, makeMin checks only the time range, and Add and OK use the time-only
	 * duplicate check with -1 for days.
	 */
	public MultipleTimeIntervalDialog(IContext context, Object container, int operation, int index, boolean inAlerts)
    {
		super(context,BaseFrame.instance(),CommcellStringBank.Time_Intervals.getI18n(),true);
        fromAlerts=inAlerts;
        m_timeRangePanel =new OperationWindowTimeZonePanel(inAlerts);
        m_addContainer = container;
        m_operation = operation;
        m_selectedIndex = index;
        
        this.getContentPane().removeAll();
        btnHolder.removeAll();
        JPanel temp = new JPanel();
        temp.setBorder(new EmptyBorder(10, 10, 10, 10));
        temp.add(m_timeRangePanel);
        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
		btnHolder.setBorder(new EmptyBorder(5, 5, 5, 5));
        buttonPane.removeAll();
		buttonPane.add(this.okButton);
		buttonPane.add(m_addButton);
		buttonPane.add(this.cancelButton);
		cancelButton.setText(StringBank.CLOSE.getI18n());
		buttonPane.add(this.helpButton);
		btnHolder.add(buttonPane);
        // Loading follows the day-aware constructor but reads only columns 0 and 1.
        if(m_operation == 3)
        {
            m_addButton.setEnabled(false);
            if (m_addContainer != null && m_addContainer instanceof NTableModel)
            {
                Vector v = ((NTableModel) m_addContainer).getRowDataAt(m_selectedIndex);
                IdNameItem tempStart = (IdNameItem)v.get(0);
                IdNameItem tempEnd = (IdNameItem)v.get(1);
                this.m_timeRangePanel.setStartTime(tempStart.getId());
                this.m_timeRangePanel.setEndTime((tempEnd.getId() == 86400) ? 0 : tempEnd.getId());
            }
        } 
        else if(m_operation == 1) {
            this.m_timeRangePanel.setStartTime(28800);
            this.m_timeRangePanel.setEndTime(64800);
        }
        m_addButton.addActionListener(this);
        getContentPane().add(temp, BorderLayout.CENTER);
        getContentPane().add(btnHolder, BorderLayout.SOUTH);
        pack();		
		
		int m_iProductType = 0;
		//to set the corresponding help
		String softwareFile = Utilities.getHelpModuleTitle(m_iProductType);
		String softwareCode = Utilities.getHelpModuleExtension(m_iProductType);
		this.createHelpBroker(softwareFile);
		this.setCurrentID("english-en-us-"+softwareCode+"-NO_TOCHEADINGS.txt-TimeIntervals");
		
		setVisible(true);
    }
	
	/**
	 * Enables the row of the chosen recurrence and disables the other through disableComponent.
	 * The other row's radio button is then enabled again so the user can still switch back.
	 */
	private void addComponents() {
		if(weeklyRb.isSelected()) {
			Utilities.disableComponent(weeklyMainPanel, false);
			Utilities.disableComponent(monthlyMainPanel, true);
			monthlyRb.setEnabled(true);
		} else {
			Utilities.disableComponent(weeklyMainPanel, true);
			Utilities.disableComponent(monthlyMainPanel, false);
			weeklyRb.setEnabled(true);
		}
	}
	
	/**
	 * Carries the day choice across a recurrence switch. Days picked in the panel being left are
	 * copied into the panel now chosen, and the old panel is cleared; when nothing was picked
	 * there, both stay as they are. Example: three days under Weekly, then Monthly chosen, gives
	 * those three days under Monthly.
	 */
	private void moveData() {
		if (weeklyRb.isSelected()) {
			DaysOfWeekPanel dp = (DaysOfWeekPanel)m_daysOfWeekPanelMonthly;
			Object[] selected = dp.getCurrentSelected();
			if(selected != null && selected.length>0) {
				((DaysOfWeekPanel)(m_daysOfWeekPanel)).setCurrentSelected(selected);
				((DaysOfWeekPanel)(m_daysOfWeekPanelMonthly)).setCurrentSelected(null);
			}
		} else {
			DaysOfWeekPanel dp = (DaysOfWeekPanel)m_daysOfWeekPanel;
			Object[] selected = dp.getCurrentSelected();
			if(selected != null && selected.length>0) {
				((DaysOfWeekPanel)(m_daysOfWeekPanelMonthly)).setCurrentSelected(selected);
				((DaysOfWeekPanel)(m_daysOfWeekPanel)).setCurrentSelected(null);
			}
		}
	}
	
    /**
     * Only the Add button is handled here; any other source goes to the base dialog's handler.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource() == m_addButton)
            addTimeIntervalAction();
        else
            super.actionPerformed(ae);
    }
    
    /**
     * Validates in a fixed order and stops at the first failure, showing its message. Monthly
     * needs a valid week panel and at least one day; then validateTimeRange must pass; then the
     * plain layout or Weekly needs at least one weekday. Returns true when nothing failed.
     */
    public boolean makeMin() {
    	if(monthlyRb != null && monthlyRb.isSelected() 
    			&& ((weekOfTheMonthPanel != null && !weekOfTheMonthPanel.isDataValid()) 
    					|| 
    					(m_daysOfWeekPanelMonthly != null && 
    					((DaysOfWeekPanel)m_daysOfWeekPanelMonthly).getSelectedDaysOfWeek()==0))) {

    		Utilities.showErrorMessage(this, CommcellStringBank.MonthlySelectionValidationMessage.getI18n());
    		return false;

    	}

    	if(!this.m_timeRangePanel.validateTimeRange())
        {
            Utilities.showErrorMessage(this, CommcellStringBank.Start_Time_should_be_always_less_than_end_time.getI18n());
            return false;
        }
    	// check for weekly data
    	if (ruleData!= null && !ruleData.isMonthlyAndWeeklyEnabled) {
    		if(m_daysOfWeekPanel != null && ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek()==0) {
        		
        		Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_at_least_one_week_day.getI18n());
        		return false;
        	}
		} else if (weeklyRb != null && weeklyRb.isSelected()) {
			if(m_daysOfWeekPanel != null && ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek()==0) {
        		Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_at_least_one_week_day.getI18n());
        		return false;
			}
		}
    	return true;
    }
    
    /**
     * Adds a new row without closing the dialog: it validates, builds the row, and appends it only
     * when no equal row and no clash is found.
     */
    public void addTimeIntervalAction()
    {
        if(!makeMin()) {
        	return;
        }
        
        int st = this.m_timeRangePanel.getStartTime();
        int et = this.m_timeRangePanel.getEndTime();
        
        IdNameItem startItem, endItem;
        if(Utilities.userSpecific24HrTimeFormat()){
            startItem = new IdNameItem(st, Utilities.formatInHrsMins(st));
            // A time-panel end of 0 means the interval runs to the end of the day, so it is stored
            // as 86400 while the label is still formatted from 0.
            endItem = new IdNameItem((et == 0) ? 86400 : et, Utilities.formatInHrsMins(et));
        }
        else{
            startItem = new IdNameItem(st, Utilities.formatInHrsMinsAmPm(st));
            endItem = new IdNameItem((et == 0) ? 86400 : et, Utilities.formatInHrsMinsAmPm(et));
        }

        Vector v = new Vector();
        v.addElement(startItem);
        v.addElement(endItem);
        boolean changed = false;
        // Without recurrence choices weekChanged starts true and is never reassigned, so the
        // day-aware check below is always used; with them it is set from the week comparison.
        boolean weekChanged = (ruleData != null && ruleData.isMonthlyAndWeeklyEnabled ? false : true);
        // As on OK, a weekly row uses week of month 0 in comparisons, even when the month panel
        // still has data.
        int currentWeekOfMonthLocal = (weekOfTheMonthPanel == null) ? 0 : weeklyRb.isSelected() ? 0 : weekOfTheMonthPanel.getData();
        if(ruleData != null && m_daysOfWeekPanel != null) {
        	int dOfWeek = 0;
        	if(monthlyRb == null) {
        		dOfWeek = ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek();
        	} else {
        		dOfWeek = monthlyRb.isSelected() ? 
        				(((DaysOfWeekPanel)m_daysOfWeekPanelMonthly).getSelectedDaysOfWeek()) :
        					(((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek());
        	}
        	changed = (currentDaysOfWeek != dOfWeek);
        	if(!ruleData.isMonthlyAndWeeklyEnabled) {
        		// Plain layout: one day column holding the day value and its names from ruleData.
        		v.addElement(new IdNameItem(dOfWeek, ruleData.getDaysOfWeekString(dOfWeek)));
        	} else {
        		weekChanged = currentWeekOfMonth != currentWeekOfMonthLocal;
        		// Recurrence layout: week of month (-1 with an empty name for Weekly), then days,
        		// then a flag of 0 for Weekly and 1 for Monthly; for example Weekly with days D
        		// gives [start, end, (-1, ""), (D, names), (0, "")].
        		if(monthlyRb.isSelected()) {
        			v.addElement(new IdNameItem(currentWeekOfMonthLocal, ruleData.getWeekOfMonthsString(currentWeekOfMonthLocal)));
        		} else {
        			v.addElement(new IdNameItem(-1, ""));
        		}
        		v.addElement(new IdNameItem(dOfWeek, ruleData.getDaysOfWeekString(dOfWeek)));
        		v.addElement(new IdNameItem(weeklyRb.isSelected() ? 0: 1, ""));
        	}
        } 
        if(m_addContainer != null)
        {
            if(m_addContainer instanceof NTableModel)
            {
            	if(ruleData != null && m_daysOfWeekPanel != null) {
                	int dOfWeek = 0;
                	if(monthlyRb == null) {
                		dOfWeek = ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek();
                	} else {
                		dOfWeek = monthlyRb.isSelected() ? 
                				(((DaysOfWeekPanel)m_daysOfWeekPanelMonthly).getSelectedDaysOfWeek()) :
                					(((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek());
                	}
                	// When neither days nor week differ from the loaded values, rows are compared
                	// on times alone; otherwise days and week must also match for a row to count
                	// as present.
                	if(!changed && !weekChanged) {
                		if(!isPresentInTable(((NTableModel)m_addContainer), st, et) &&
                        		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, dOfWeek, currentWeekOfMonthLocal)) {
                            ((NTableModel)m_addContainer).addRowNFresh(v);
                        }
                		
                	} else {
                		if((!isPresentInTable(((NTableModel)m_addContainer), st, et, dOfWeek, currentWeekOfMonthLocal) &&
                        		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, dOfWeek, currentWeekOfMonthLocal))) {
                			((NTableModel)m_addContainer).addRowNFresh(v);
                        } 
                	}
                } else {
                	if(!isPresentInTable(((NTableModel)m_addContainer), st, et) &&
                    		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, -1, currentWeekOfMonthLocal)) {
                        ((NTableModel)m_addContainer).addRowNFresh(v);
                    }
                }
            }
            else
            {
            	if(!isPresentInTable(((NTableModel)m_addContainer), st, et) &&
                		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, -1, currentWeekOfMonthLocal)) {
                    ((NTableModel)m_addContainer).addRowNFresh(v);
                }
            }
        } 
    }
    
    /**
     * Finds a row whose start and end equal the given ones, ignoring any day columns. An end of 0
     * is read as 86400 to match how rows store a full-day end.
     */
    public boolean isPresentInTable(NTableModel table, int startSecs, int endSecs) {
        boolean result = false;
        int rowCount = table.getRowCount();
        Vector v2 = null;
        if(endSecs == 0)//24-hour time interval.
        	endSecs = 86400;
        
        for(int i=0; i<rowCount; i++) {
            v2 = table.getRowDataAt(i);
            int start = ((IdNameItem)v2.get(0)).getId();
            int end = ((IdNameItem)v2.get(1)).getId();
            int days = ((IdNameItem)v2.get(1)).getId();
            if(start == startSecs && end == endSecs) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Makes the same match, but days and, with recurrence, week of month must also be equal. It
     * does not skip the edited row, so OK on a row with unchanged times, days and week finds that
     * row and leaves the table as it is.
     */
    public boolean isPresentInTable(NTableModel table, int startSecs, int endSecs, int daysOfWeek, int weekOfMonth) {
        boolean result = false;
        int rowCount = table.getRowCount();
        Vector v2 = null;
        if(endSecs == 0)//24-hour time interval.
        	endSecs = 86400;
        
        for(int i=0; i<rowCount; i++) {
            v2 = table.getRowDataAt(i);
            if(ruleData.isMonthlyAndWeeklyEnabled) {
	            int start = ((IdNameItem)v2.get(0)).getId();
	            int end = ((IdNameItem)v2.get(1)).getId();
	            int weekOfMonthFromVec = ((IdNameItem)v2.get(2)).getId();
	            // Weekly rows store -1 while callers pass 0 for Weekly, so -1 is read as 0 to let
	            // a weekly row match.
	            if(weekOfMonthFromVec == -1) {
	            	weekOfMonthFromVec = 0;
	            }
	            int days = ((IdNameItem)v2.get(3)).getId();
	            if(start == startSecs && end == endSecs && daysOfWeek==days && weekOfMonth==weekOfMonthFromVec) {
	                result = true;
	                break;
	            }
            } else {
	            int start = ((IdNameItem)v2.get(0)).getId();
	            int end = ((IdNameItem)v2.get(1)).getId();
	            int days = ((IdNameItem)v2.get(2)).getId();
	            if(start == startSecs && end == endSecs && daysOfWeek==days) {
	                result = true;
	                break;
	            }
            }
        }
        return result;
    }
    
    /**
     * Reports whether any row's day value equals daysOfWeek exactly; day names are not compared.
     */
    public boolean iDaysInTable(NTableModel table, int daysOfWeek) {
        boolean result = false;
        int rowCount = table.getRowCount();
        Vector v2 = null;
        
        for(int i=0; i<rowCount; i++) {
            v2 = table.getRowDataAt(i);
            int days = ((IdNameItem)v2.get(ruleData.isMonthlyAndWeeklyEnabled ? 3 : 2)).getId();
            if(days == (daysOfWeek)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Returns true, and shows an error, when the new interval overlaps an existing row's
     * start..end range (both ends included), ignoring the edited row. Then, where day
     * information applies, a hit counts only if some day (and,
     * for monthly, some week) name matches the other row's.
     */
    public boolean checkForOverLappingIntervals(NTableModel table, int startSecs, int endSecs, int daysOfWeek, int weekOfMonth) {
        boolean result = false;
        boolean fallBetween = false;
        if (ruleData != null && ruleData.isMonthlyAndWeeklyEnabled) {
            // With recurrence, bit 5 (value 32) of the new week value sets fallBetween, which
            // replaces the week-and-day comparison below with a day-only one.
            if ((weekOfMonth & (1 << 5)) == (1 << 5)) {
                fallBetween = true;
            }
        }
        
        if(endSecs == 0)//24-hour time interval.
        	endSecs = 86400;
        
        int rowCount = table.getRowCount();
        Vector v2 = null;
        
        for(int i=0; i<rowCount; i++) {
        	if(i != m_selectedIndex) {
	            v2 = table.getRowDataAt(i);
	            if(ruleData != null && ruleData.isMonthlyAndWeeklyEnabled && !fallBetween) {
	            	int weekOfMonthTemp = ((IdNameItem)v2.get(2)).getId();
	            	// Only positive week values are tested, because weekly rows store -1, whose
	            	// bits include bit 5, and would otherwise set fallBetween. Once any other row
	            	// sets it, it stays set.
	            	if(weekOfMonthTemp > 0) {
	            		fallBetween = (weekOfMonthTemp & (1 << 5)) == (1 << 5);
	            	}
	            }
	            int start = ((IdNameItem)v2.get(0)).getId();
	            int end = ((IdNameItem)v2.get(1)).getId();
	            // Inclusive overlap test, so ranges touching at one point count: 28800..36000
	            // clashes with 36000..43200. This only marks that some row's times overlap; days
	            // are checked afterwards.
	            if(startSecs <= end && endSecs >= start) {
	                result = true;
	            }
        	}
        }
        // The week-and-day comparison applies only with Monthly chosen and no bit-5 value found.
        // Weekly, the plain layout and fallBetween use the day-only branch, and -1 days go
        // straight to the error on any time overlap.
        if(ruleData != null && ruleData.isMonthlyAndWeeklyEnabled && monthlyRb != null && monthlyRb.isSelected() && !fallBetween) {
        	if(result && daysOfWeek != -1) {
        		boolean same = false;
        		String daysString = ruleData.getDaysOfWeekString(daysOfWeek);
        		String weekString = ruleData.getWeekOfMonthsString(weekOfMonth);
				// Day and week names come back comma-separated and are split so each week and day
				// pair can be compared.
				String[] parts = daysString.split(",");
				String[] parts2 = weekString.split(",");
				
        		for(int i=0; i<rowCount; i++) {
                	if(i != m_selectedIndex && startSecs <= ((IdNameItem)table.getRowDataAt(i).get(1)).getId() && endSecs >= ((IdNameItem)table.getRowDataAt(i).get(0)).getId()) {
                		v2 = table.getRowDataAt(i);
	        			int days = ((IdNameItem)v2.get(ruleData.isMonthlyAndWeeklyEnabled ? 3 : 2)).getId();
	        			String daysString1 = ruleData.getDaysOfWeekString(days);
	        			String[] parts1 = daysString1.split(","); 
	        			int weekOfMonth1 = ((IdNameItem)v2.get(2)).getId();
	            		String weekString1 = ruleData.getWeekOfMonthsString(weekOfMonth1);
	    				String[] parts3 = weekString1.split(",");
		        		if(parts1 != null && parts != null && parts2 != null && parts3 != null) {
		        			for(String p2 : parts2) {
		        				if(p2!=null) {
		        					for(String p1 : parts) {
		        						if(p1!=null) {
		        							for(String p3 : parts3) {
							        			if(p3!=null) {
							        				for(String p4 : parts1) {
										        		if(p4 != null) {
											        		// A match needs the same week name joined with the
											        		// same day name on both rows, compared
											        		// case-insensitively after trimming: a new (W1, Mon)
											        		// meets an existing (W1, Mon) but not (W2, Mon).
											        		if(((p2.trim()+p1.trim()).trim()).equalsIgnoreCase((p3.trim()+p4.trim()).trim())) {
											        			same = true;
											        			break;
											        		}
										        		}
									        		}
							        				if(same) {
							        					break;
							        				}
							        			}
							        		}
		        							if(same) {
		        								break;
		        							}
		        						}
		        					}
		        					if(same) {
		    	        				break;
		    	        			}
		        				}
		        			}
		        			// Only rows whose times overlap are compared, and same stays true once one
		        			// of them matches, so any such row on the same week and day refuses it.
		        			result = same;
	                	}
                	}
                }
        		// The message is shown here, so callers only skip their add or update when this
        		// returns true.
        		if(result) {
        			Utilities.showErrorMessage(this, CommcellStringBank.dialog_MultipleTimeIntervalDialog_key3.getI18n());
        		}
        	} else {
        		if(result) {
        			Utilities.showErrorMessage(this, CommcellStringBank.dialog_MultipleTimeIntervalDialog_key3.getI18n());
        		}
        	}
        } else {
        	// Day-only comparison: an overlapping row clashes when any of its day names equals one
        	// of the new row's, whatever the week.
        	if(result && daysOfWeek != -1) {
        		boolean same = false;
				String[] parts = ruleData.getDaysOfWeekString(daysOfWeek).split(",");
				
        		for(int i=0; i<rowCount; i++) {
                	if(i != m_selectedIndex && startSecs <= ((IdNameItem)table.getRowDataAt(i).get(1)).getId() && endSecs >= ((IdNameItem)table.getRowDataAt(i).get(0)).getId()) {
            			int days = ((IdNameItem)table.getRowDataAt(i).get(ruleData.isMonthlyAndWeeklyEnabled ? 3 : 2)).getId();
            			String[] parts1 = ruleData.getDaysOfWeekString(days).split(",");
		        		if(parts1 != null && parts != null) {
		        			for(String p1 : parts) {
		        				if(p1!=null) {
		        					for(String p2 : parts1) {
		        						if(p2!=null) {
			        						if(p1.trim().equalsIgnoreCase(p2.trim())) {
			        							same = true;
			        							break;
			        						}
		        						}
			        				}
		        					if(same) {
		        						break;
		        					}
		        				}
		        			}
		                	// As in the monthly branch: any row whose times overlap on a shared day
		                	// refuses it.
		                	result = same;
	                	}
                	}
                }
        		if(result) {
        			Utilities.showErrorMessage(this, CommcellStringBank.dialog_MultipleTimeIntervalDialog_key3.getI18n());
        		}
        	} else {
        		if(result) {
        			Utilities.showErrorMessage(this, CommcellStringBank.dialog_MultipleTimeIntervalDialog_key3.getI18n());
        		}
        	}
        }
        
        return result;
    }
	
	/**
	 * Validates and rebuilds the row as the Add path does. When no equal row or clash is found, it
	 * appends the row (operation 1) or writes it into the selected row (operation 3). The base
	 * handler runs afterwards whether or not the table changed; only a failed makeMin returns
	 * before it.
	 */
	public void okButtonActionPerformed(ActionEvent e)
    {
        if(!makeMin())
            return;
        
        int st = this.m_timeRangePanel.getStartTime();
        int et = this.m_timeRangePanel.getEndTime();
        
        IdNameItem startItem, endItem;
        if(Utilities.userSpecific24HrTimeFormat()){
            startItem = new IdNameItem(st, Utilities.formatInHrsMins(st));
            endItem = new IdNameItem((et == 0) ? 86400 : et, Utilities.formatInHrsMins(et));
        }
        else{
            startItem = new IdNameItem(st, Utilities.formatInHrsMinsAmPm(st));
            endItem = new IdNameItem((et == 0) ? 86400 : et, Utilities.formatInHrsMinsAmPm(et));
        }

        Vector v = new Vector();
        
        boolean changed = false;
        boolean weekChanged = (ruleData != null && ruleData.isMonthlyAndWeeklyEnabled ? false : true);
        int weekOfMonthLocal = (weekOfTheMonthPanel == null) ? 0 : weeklyRb.isSelected() ? 0 : weekOfTheMonthPanel.getData();
        
        v.addElement(startItem);
        v.addElement(endItem);
        if(ruleData != null && m_daysOfWeekPanel != null) {
        	int daysOfWeek = 0;
        	if(monthlyRb == null) {
        		daysOfWeek = ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek();
        	} else {
        		daysOfWeek = monthlyRb.isSelected() ? 
        				(((DaysOfWeekPanel)m_daysOfWeekPanelMonthly).getSelectedDaysOfWeek()) :
        					(((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek());
        	}
        	if(!ruleData.isMonthlyAndWeeklyEnabled) {
	        	v.addElement(new IdNameItem(daysOfWeek, ruleData.getDaysOfWeekString(daysOfWeek)));
	        	changed = (currentDaysOfWeek != daysOfWeek);
        	} else {
        		weekChanged = currentWeekOfMonth != weekOfMonthLocal;
        		changed = (currentDaysOfWeek != daysOfWeek);
	        	if(monthlyRb.isSelected()) {
	        		v.addElement(new IdNameItem(weekOfMonthLocal, ruleData.getWeekOfMonthsString(weekOfMonthLocal)));
	        	} else {
	        		v.addElement(new IdNameItem(-1, ""));
	        	}
	        	v.addElement(new IdNameItem(daysOfWeek, ruleData.getDaysOfWeekString(daysOfWeek)));
	        	v.addElement(new IdNameItem(weeklyRb.isSelected() ? 0: 1, ""));
        	}
        } 
        
        if(m_addContainer != null)
        {
            if(m_addContainer instanceof NTableModel)
            {
            	if(ruleData != null && m_daysOfWeekPanel != null) {
            		int dOfWeek = 0;
                	if(monthlyRb == null) {
                		dOfWeek = ((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek();
                	} else {
                		dOfWeek = monthlyRb.isSelected() ? 
                				(((DaysOfWeekPanel)m_daysOfWeekPanelMonthly).getSelectedDaysOfWeek()) :
                					(((DaysOfWeekPanel)m_daysOfWeekPanel).getSelectedDaysOfWeek());
                	}
                	if(!changed && !weekChanged) {
                		if(!isPresentInTable(((NTableModel)m_addContainer), st, et, dOfWeek, weekOfMonthLocal) &&
                        		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, dOfWeek, weekOfMonthLocal)) {
                			updateTable(st, startItem, v, dOfWeek, et, endItem, weekOfMonthLocal);
                        }
                	} else {
                		if(!isPresentInTable(((NTableModel)m_addContainer), st, et, dOfWeek, weekOfMonthLocal) &&
                        		!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, dOfWeek, weekOfMonthLocal)) {
                			updateTable(st, startItem, v, dOfWeek, et, endItem, weekOfMonthLocal);
                        } 
                	}
                }
            	else
            	{
            		// Time-only rows: only start and end are checked and written, and -1 days
            		// makes the overlap check refuse any overlapping time.
            		if(!isPresentInTable(((NTableModel)m_addContainer), st, et) &&
            				!checkForOverLappingIntervals(((NTableModel)m_addContainer), st, et, -1, weekOfMonthLocal)) {
            			if(this.m_operation == 1){
            				((NTableModel)m_addContainer).addRowNFresh(v);
            			}
            			else if(this.m_operation == 3)
            			{
            				// Editing changes the selected row's existing items in place and then
            				// notifies the model's listeners, instead of replacing the row vector.
            				Vector v2 = ((NTableModel) m_addContainer).getRowDataAt(m_selectedIndex);
            				IdNameItem startItem2 = (IdNameItem)v2.get(0);
            				IdNameItem endItem2 = (IdNameItem)v2.get(1);

            				startItem2.setId(st);
            				startItem2.setName(startItem.getName());
            				// A full-day end of 0 is stored as 86400, as on the Add path.
            				endItem2.setId(endItem.getId());
            				endItem2.setName(endItem.getName());
            				((NTableModel) m_addContainer).fireTableDataChanged();
            			}
            		}
            	}
            }
        }
        super.okButtonActionPerformed(e);
    }
	
	/**
	 * Applies a checked row. In add mode it is appended; in edit mode the selected row's items are
	 * set one by one from the new values and the model fires a full data change.
	 */
	private void updateTable(int st, IdNameItem startItem, Vector v, int dOfWeek, int et, IdNameItem endItem, int weekOfMonthLocal) {
		if(this.m_operation == 1){
            ((NTableModel)m_addContainer).addRowNFresh(v);
        }
        else if(this.m_operation == 3)
        {
            Vector v2 = ((NTableModel) m_addContainer).getRowDataAt(m_selectedIndex);
            IdNameItem startItem2 = (IdNameItem)v2.get(0);
            IdNameItem endItem2 = (IdNameItem)v2.get(1);
            
            startItem2.setId(st);
            startItem2.setName(startItem.getName());
            // A full-day end of 0 is stored as 86400, as on the Add path.
            endItem2.setId(endItem.getId());
            endItem2.setName(endItem.getName());
            // With recurrence, column 2 takes the week value (or -1 and an empty name for Weekly),
            // column 3 the days and column 4 the 0/1 recurrence flag, mirroring the vector the
            // caller built.
            if(ruleData.isMonthlyAndWeeklyEnabled) {
            	IdNameItem dayId = (IdNameItem)v2.get(2);
            	if(monthlyRb.isSelected()) {
            		dayId.setId(weekOfMonthLocal);
            		dayId.setName(ruleData.getWeekOfMonthsString(weekOfMonthLocal));
	        	} else {
	        		dayId.setId(-1);
            		dayId.setName("");//do not pick from ruledata.
	        	}
            	dayId = (IdNameItem)v2.get(3);
            	dayId.setId(dOfWeek);
        		dayId.setName(ruleData.getDaysOfWeekString(dOfWeek));
        		((IdNameItem)v2.get(4)).setId(weeklyRb.isSelected() ? 0 : 1);
            } else {
            	IdNameItem dayId = (IdNameItem)v2.get(2);
            	dayId.setId(dOfWeek);
            	dayId.setName(ruleData.getDaysOfWeekString(dOfWeek));
            }
            ((NTableModel) m_addContainer).fireTableDataChanged();
        }
	}
	
	/**
	 * Always answers false; the constructors set the size themselves through setSize,
	 * setMinimumResizableSize and pack.
	 */
	public boolean isRetainDialogSizeEnabled() {
    	return false;
    }
}
