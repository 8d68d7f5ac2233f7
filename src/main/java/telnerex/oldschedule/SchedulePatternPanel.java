/*
 * Edits the timing of one schedule: five radio buttons pick one time, daily, weekly, monthly or
 * yearly, a card layout swaps in that pattern's day options, and a collapsible section holds the
 * repeat count, within-day repeat, range of recurrence and time zone. Each constructor builds the
 * controls, then populateGUI copies a ScheduleViewItem's type and values array into them and
 * clicks the matching radio button so actionPerformed sets visibility and units. populate writes
 * the controls back into the same item, and validateSchedule checks those written values, so it
 * must follow populate. Each inner chooser pairs a fill-from-item method with a write-to-item
 * method.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.ScheduleAdvancedOptions;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.HourMinComponent;
import telnerex.cte.component.CheckBoxPanel;
import telnerex.cte.component.CollapsibleButton;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.calender.ChangeTimeZoneInterface;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.events.CTEAction;
import telnerex.features.finmonths.CalendarCache;
import telnerex.features.finmonths.CustomCalendarComboWrapper;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.reports.ReportTaskItem;
import telnerex.schedule.ScheduleStringBank;
import telnerex.wizard.MediaExportTaskItem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import org.jdesktop.swingx.JXCollapsiblePane;

/*
 * This panel shows the options for the selected schedule pattern and checks that the
 * options required by the selected schedule type are set.
 *
 * The schedule item values are filled from the GUI in populate() and the GUI from the
 * item in populateGUI(). A flag passed to the constructor selects the EZ schedule layout.
 */


public class SchedulePatternPanel extends JPanel implements ActionListener,ChangeTimeZoneInterface{


    private static final String _UNTIL_ = " " + ScheduleStringBank.until.getI18n() + " ";
    private static final String RANGE_OF_RECURRENCE = ScheduleStringBank.Range_of_recurrence.getI18n();
    private static final String __OF_MONTH = "  " + ScheduleStringBank.of_month.getI18n() + " ";
    private static final String ON_THESE_DAYS = ScheduleStringBank.On_these_days.getI18n();
    private static final String OPTIONS_SELECTED = ScheduleStringBank.Hide_Options.getI18n();
    private static final String OPTIONS_DESELECTED = ScheduleStringBank.Show_Options.getI18n();
    private static final String SELECT_DATE_AND_TIME_OF_ONE_TIME_JOB = ScheduleStringBank.Select_date_and_time_of_one_time_job.getI18n();
    private static final String _TIME_S_ = " " + ScheduleStringBank.time3s4.getI18n();
    private static final String START_TIME = StringBank.START_TIME.getI18n();
    private static final String START_DATE = StringBank.START_1.getI18n();
    // pattern names, also used as the cards of the varying option panel
    private static final String YEARLY = ScheduleStringBank.Yearly.getI18n();
    private static final String MONTHLY = StringBank.MONTHLY_1.getI18n();
    private static final String WEEKLY = StringBank.WEEKLY_1.getI18n();
    private static final String DAILY = StringBank.DAILY_1.getI18n();
    private static final String ONE_TIME = ScheduleStringBank.One_Time.getI18n();
    
    // repeat units, indexed like schedulePatterns (one time has none)
    private String [] units = {StringBank.NA.getI18n(), 
                                                                    ScheduleStringBank.Day3s4.getI18n(), 
                                                                    ScheduleStringBank.Week3s4.getI18n(), 
                                                                    ScheduleStringBank.Month3s4.getI18n(), 
                                                                    ScheduleStringBank.Year3s4.getI18n()
                                                                    };
    /**
     * Array position is the item's basic type minus one (0 one time, 1 daily, 2 weekly, 3 monthly,
     * 4 yearly), as populateGUI and populate map them, and the units array above is indexed the
     * same way, with the not-applicable text at 0 because a one-time job has no repeat count.
     * Every button reports to actionPerformed through its CTEAction, built from the same strings
     * createVaryingPanel uses as card names.
     */
    private JRadioButton [] schedulePatterns = {new JRadioButton(new CTEAction(ONE_TIME,this)),
                                               new JRadioButton(new CTEAction(DAILY,this)),
                                               new JRadioButton(new CTEAction(WEEKLY,this)),
                                               new JRadioButton(new CTEAction(MONTHLY,this)),
                                               new JRadioButton(new CTEAction(YEARLY,this)),
                                                                
                                               };

    private CollapsibleButton advOption;             // To show and hide pattern options
    private JPanel varyingOptionPanel = new JPanel(new CardLayout()); // gui which displays the type options
    private JCheckBox repeatTime = new JCheckBox(ScheduleStringBank.Repeat_every.getI18n()); // sub day repeat pattern checkbox
    /**
     * Holds N in "every N days/weeks/months"; the document limits input to 1 through
     * Integer.MAX_VALUE, and populate stores -1 in values[0] when getInt throws, which
     * validateSchedule then rejects for daily and weekly patterns.
     */
    private JNumericTextField repeatChooser = new JNumericTextField("01",new NumericDocument(1L,Integer.MAX_VALUE),
            ScheduleStringBank.Days3s4.getI18n());    	                             // occurs every n.. option for day weeks months years
    private JComponent everyLabel = new JSLabel(StringBank.EVERY.getI18n());	                                 // .. every option for day weeks months years
    private JSLabel startDateTimeLabel = new JSLabel(SELECT_DATE_AND_TIME_OF_ONE_TIME_JOB);           // indicates if start time for once or start time for others
    /**
     * onceStartDate holds the full date and time of a one-time job, while startTimeChooser holds
     * only the time of day for recurring patterns; actionPerformed shows exactly one of the two.
     */
    private TimeChooser onceStartDate = new TimeChooser(1);                                          // once start time
    /**
     * Interval stored in values[6] by populate; a 0 there means within-day repeat is off.
     */
    private HourMinComponent repeatTimeHourMinChooser = new HourMinComponent(0);                     // interval at which repeat patter should occur
    /**
     * Time after which within-day repeats stop, stored by populate in values[9] as seconds after
     * midnight.
     */
    private HourChooser endTimeHourChooser = new HourChooser();                                      // repeat end hour
    private HourChooser startTimeChooser = new HourChooser();                                        // other types start time
    private TimeZonePanel tz = new TimeZonePanel(false);                                             // time zone panel
    private WeeklyChooser weeklyChooser = new WeeklyChooser();                                       //weekly options
    /**
     * Supplies the default calendar id used whenever the item carries calendar id -1.
     */
    private CalendarCache calendarCache = CalendarCache.getInstance(CommCellAware.OLD_SCHEDULE);     // calendar cache
    /**
     * Built in initCustomCalendarControls, not here, and must exist before initGUI adds it as a
     * card.
     */
    private CalendarBasedChooser monthlyChooser;                                                     // monthly chooser
    private CalendarBasedChooser yearlyChooser;                                                      // yearly chooser
    private ReoccuranceRangePanel reccurenceRangePanel = new ReoccuranceRangePanel();                // range of recurrence panel
    private CheckBoxPanel repeatPanel;
    private JButton advancedButton = new JButton(new CTEAction(StringBank.ADVANCED.getI18n(),this)); // advaced button to display adv options dialog
    private ScheduleAdvancedOptions advancedOptions = null;                                          // holder for options value
    /**
     * Custom calendar id that populate writes to weekly items; it is passed to the advanced
     * options dialog and replaced by the dialog's selection afterwards.
     */
    private int weeklyCalendarId = 1;                                                                //the selected custom cal id for this panel.
    /**
     * Set only by the two-argument constructor; the boolean constructor leaves it null, and each
     * CalendarBasedChooser reads it while being constructed.
     */
    private JFrame ownerFrame ;
    /**
     * When true only the daily and weekly buttons are shown and the collapsible options section is
     * never added to this panel.
     */
    private boolean isEZSchedule = false;
    /**
     * Created in createAdvancedPatternOptionPanel; actionPerformed toggles it, so no pattern click
     * may happen before initGUI has run.
     */
    private JPanel repeat;

    // schedule name, not shown for report tasks
    protected JSLabel nameLb = new JSLabel(ScheduleStringBank.Schedule_Name.getI18n());
    protected JTextField nameTf = new JTextField();
    
    /**
     * Set for media export, report, aux copy and snap-to-tape task items; when true the name row
     * is not built and populate and populateGUI skip the name.
     */
    private boolean isReportTask = false;
   
    
    /**
     * Creates a new instance of SchedulePatternPanel for use with schedule
     */
    public SchedulePatternPanel(ScheduleViewItem item){
        // Uses the application's base frame as owner; on this path neither the EZ layout nor
        // report-task handling applies.
        this(item,BaseFrame.instance());
    }
    public SchedulePatternPanel(ScheduleViewItem item, JFrame ownerFrame ){
        super(new BorderLayout());
        // Assigned before initCustomCalendarControls because the monthly and yearly choosers hand
        // this frame to their calendar combo wrappers while they are constructed.
        this.ownerFrame = ownerFrame;
        // initCustomCalendarControls must run first so the monthly and yearly choosers exist when
        // initGUI adds them as cards (Container.add throws on a null component); populateGUI runs
        // last because its button click touches panels that initGUI creates.
        initCustomCalendarControls(item);
        initGUI();
        populateGUI(item);
        Utils.setMnemonic(this);
    }
    
    /**
     * Creates a new instance of SchedulePatternPanel for use with task schedule
     */
    public SchedulePatternPanel(ScheduleViewItem item, boolean isEZSchedule ){
        super(new BorderLayout());
        this.isEZSchedule = isEZSchedule;
        // Only the task item's class decides report mode; any other task item, or a null one,
        // keeps the name row.
        if ( (item.getTaskItem() instanceof MediaExportTaskItem) 
        		|| (item.getTaskItem() instanceof ReportTaskItem) 
                || (item.getTaskItem() instanceof AuxCopyTaskItem)
                || (item.getTaskItem() instanceof SnapToTapeTaskItem)) {
            isReportTask = true;
        } 
        initCustomCalendarControls(item);
        initGUI();
        populateGUI(item);
        Utils.setMnemonic(this);
    }
    
    private void initCustomCalendarControls(ScheduleViewItem item) {
        
        // Id -1 means the item has no custom calendar, so the cache's default id is used;
        // populateGUI repeats the same rule for weekly items.
        if (item.getCustomCalendar().getId() == -1) {
            setWeeklyCalendarId(calendarCache.getDefaultCalendarId());
        } else {
            setWeeklyCalendarId(item.getCustomCalendar().getId());
        }
        // false builds the monthly chooser without month combos; true builds the yearly one with
        // them.
        monthlyChooser= new CalendarBasedChooser(false);
        yearlyChooser= new  CalendarBasedChooser (true);
    }
    
    
    // initilise inner gui components
    private void initGUI(){
       
        
        //initilise gui components
        setLayout(new GridBagLayout());
       
        // Every row is placed through the Utils GridBag helpers on the GridBagLayout set just
        // above, which replaces the BorderLayout passed to super.
        JSeparator separator = new JSeparator();
        
        //create task schedule components
        if (!isReportTask) {
            // The schedule name row is added only for non-report tasks, matching the name handling
            // in populate and populateGUI.
            Utils.addRow(this, nameLb, nameTf, true);
        }
        //create components
        //NOTE: Only the advaned option panel is in its own panel!

            Utils.addRow(this,createSPButtonsPanel(),createTimePatternPanel(), true);

            // The row above evaluates its arguments left to right, so createSPButtonsPanel selects
            // a default button before createTimePatternPanel runs, and both run before
            // createAdvancedPatternOptionPanel below reads that selection.
            Utils.addRow(this, null, separator, true);

        //adv options panel needs to be in its own panel.

        JPanel panel = createAdvancedPatternOptionPanel();
        // The button fires the "toggle" action that JXCollapsiblePane registers in its action map,
        // which opens and closes the options section.
        advOption = new CollapsibleButton(OPTIONS_SELECTED,OPTIONS_DESELECTED, panel.getActionMap().get("toggle"));
        advOption.collapse();

        // In the EZ layout the options section is built and filled but never added, so the range,
        // repeat and time zone panels are not shown.
        if (!isEZSchedule) {
            JPanel centerPanel = new JPanel(new GridBagLayout());


            Utils.addRowLeftAlign(centerPanel, null, advOption, GridBagConstraints.WEST, false, 0, 5);
            Utils.addRowLeftAlign(centerPanel, null, panel, GridBagConstraints.WEST, true, 0, 10);
            Utils.fillRemaining(centerPanel);

            // The options section scrolls vertically only; a horizontal scroll bar is never shown.
            JScrollPane scroll = new JScrollPane(centerPanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            Utils.fillRemaining(this, scroll);

        }
        
    }

    /**
     * Shows or hides only the expand and collapse button, not the options section it controls.
     */
    public void setAdvancedOptionsVisible(boolean visible) {
        advOption.setVisible(visible);
    }
  
    // create the adv options panle to be placed in the parent panel
    private JPanel createAdvancedPatternOptionPanel(){
        
        JXCollapsiblePane collapsible = new JXCollapsiblePane();
        collapsible.setLayout(new GridBagLayout());
        
        
        //create components
        JPanel repeatFrequency = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // The row reads "every N <unit>" followed by the Advanced button; actionPerformed hides
        // the first two for one time and yearly and shows the button only for weekly.
        repeatFrequency.add(everyLabel);
        repeatFrequency.add(repeatChooser);
        
        repeatFrequency.add(advancedButton);
        Utils.addRow(collapsible,null,repeatFrequency,GridBagConstraints.WEST,true,5,5);
        
        // SelectionPanel ties the repeat checkbox to the interval, the "until" label and the end
        // hour so their state follows the checkbox.
        repeatPanel = new SelectionPanel(repeatTime,
                new JComponent [] {
            	repeatTimeHourMinChooser,
            	new JSLabel(_UNTIL_),
            	endTimeHourChooser});
        // Default interval of 8*60*60 = 28800, in the same unit that populateRepeat reads from
        // values[6]; populateGUI replaces it only when values[6] > 0.
        repeatTimeHourMinChooser.setTime(8 * 60 * 60);
        repeat = new JPanel(new VerticalFlowLayout()); // next panel
        repeat.setBorder(BorderFactory.createTitledBorder(ScheduleStringBank.Repeat.getI18n()));
        repeat.add(repeatFrequency);
        repeat.add(repeatPanel);
        
        Utils.addRow(collapsible,reccurenceRangePanel,true);
        Utils.addRow(collapsible,null,repeat,true);
        Utils.addRow(collapsible,null,tz,true);
        
        // Initial hiding for the one-time default; later changes come from actionPerformed. In the
        // EZ layout button 0 is never selected here, so both panels stay visible.
        if (schedulePatterns[0].isSelected()) {
            reccurenceRangePanel.setVisible(false);
            repeat.setVisible(false);
        }
        
        Utils.fillRemaining(collapsible);
        return collapsible;
    }
    
    
   
    
    /**
     * Created lazily so callers always get a non-null object even if the Advanced dialog was never
     * opened; populateGUI may replace it with the item's own options for weekly schedules.
     */
    public ScheduleAdvancedOptions getAdvancedOptions() {
        if (advancedOptions == null) {
            advancedOptions = new ScheduleAdvancedOptions();
        }
            
            return advancedOptions;
    }
    
    //create the radio buttons panel
    private JPanel createSPButtonsPanel(){
        // Buttons are stacked vertically in one column; the ButtonGroup keeps at most one pattern
        // selected, which the if/else chains in populate and actionPerformed rely on.
        JPanel panel = new JPanel(new VerticalFlowLayout(0,2,2,true,false));
        ButtonGroup bg = new ButtonGroup();
        //ez Schedule offers only daily and weekly patterns
        if(isEZSchedule){
            
            panel.add(schedulePatterns[1]);
            bg.add(schedulePatterns[1]);
            
            panel.add(schedulePatterns[2]);
            bg.add(schedulePatterns[2]);
            
            // Daily is the starting selection in the EZ layout, one time otherwise; populateGUI
            // later clicks the item's own pattern.
            schedulePatterns[1].setSelected(true);
        }else{
            
            for(JRadioButton jrb : schedulePatterns){
                panel.add(jrb);
                bg.add(jrb);
            }
            schedulePatterns[0].setSelected(true);
        }
        return panel;
    }
    
    // create main option panel
    private JPanel createTimePatternPanel() {
        
        JPanel panel = new JPanel(new GridBagLayout());
        // Hidden until a recurring pattern is chosen; actionPerformed swaps it with onceStartDate.
        startTimeChooser.setVisible(false);
                
        GridBagConstraints gbc = Utils.getLeftConstraints();
        // Doubles the left inset for the header label only.
        gbc.insets.left += gbc.insets.left;
        panel.add(startDateTimeLabel,gbc);
        
        Utils.addRow(panel, null, onceStartDate, true);
        
        // The blank label reserves width beside the start time chooser so the row keeps its shape
        // while the chooser is hidden.
        JSLabel labelBlankLabel = new JSLabel("                     ");
        startTimeChooser.setPreferredSize(new Dimension( 120, 20));
        startTimeChooser.setMinimumSize(new Dimension( 120, 20));
        labelBlankLabel.setPreferredSize(new Dimension( 20, 20));
                
        Utils.addRow(panel, startTimeChooser, labelBlankLabel, true);
        Utils.fillRemaining(panel, createVaryingPanel());
        Utils.addRow(panel,null,advOption,GridBagConstraints.NORTHEAST);
        Utils.addRow(panel,null,new JSLabel());
        // A vertical separator on the west edge divides the options from the radio buttons to
        // their left.
        JPanel patternPanel = new JPanel(new BorderLayout());
        patternPanel.add(new JSeparator(SwingConstants.VERTICAL), BorderLayout.WEST);
        patternPanel.add(panel);
        
        return patternPanel;
    }
    private JPanel createVaryingPanel(){
        // One time and daily need no extra day options, so their cards are empty panels.
        varyingOptionPanel.add(new JPanel(),ONE_TIME);
        varyingOptionPanel.add(new JPanel(),DAILY);
        varyingOptionPanel.add(weeklyChooser,WEEKLY);
        varyingOptionPanel.add(monthlyChooser,MONTHLY);
        varyingOptionPanel.add(yearlyChooser,YEARLY);
        return varyingOptionPanel;
    }

   

    /**
     * Handles both the Advanced button and the five pattern buttons; for a pattern button it shows
     * the matching card, sets which controls apply and updates the repeat unit.
     */
    public void actionPerformed (ActionEvent ae) {
        Object source = ae.getSource();
        
        if (source == advancedButton) {
            // Passes the current options object and calendar id, then reads the dialog's selected
            // calendar id once setVisible returns; only the calendar id is read back here.
            ScheduleAdvancedOptionsDialog dialog = new ScheduleAdvancedOptionsDialog( getAdvancedOptions(), getWeeklyCalendarId() );
            dialog.setVisible(true);
            setWeeklyCalendarId( dialog.getSelectedCustomCalendarId() );
        } else {

            String command = ae.getActionCommand();
            // CardLayout.show does nothing for a name that has no card, so the command must equal
            // one of the names added in createVaryingPanel.
            CardLayout cl = (CardLayout)(varyingOptionPanel.getLayout());
            cl.show(varyingOptionPanel, command);

            // One time hides the repeat box, the range and the within-day repeat; one time and
            // yearly hide the "every N" count and its label; only weekly shows the Advanced
            // button.
            repeat.setVisible(!schedulePatterns[0].isSelected());
            repeatChooser.setVisible(!schedulePatterns[0].isSelected() && !schedulePatterns[4].isSelected());
            everyLabel.setVisible(!schedulePatterns[0].isSelected() && !schedulePatterns[4].isSelected() );
            advancedButton.setVisible(schedulePatterns[2].isSelected());

            reccurenceRangePanel.setVisible(!schedulePatterns[0].isSelected());
            repeatPanel.setVisible(!schedulePatterns[0].isSelected());

            // One time uses the full date-time chooser; every other pattern uses the time-of-day
            // chooser and relabels the header as start time.
            if (schedulePatterns[0].isSelected()) {
                startDateTimeLabel.setText(SELECT_DATE_AND_TIME_OF_ONE_TIME_JOB);
                onceStartDate.setVisible(true);
                startTimeChooser.setVisible(false);
                // Focus moves to the selected button, also when the click comes from populateGUI.
                schedulePatterns[0].requestFocus();
            } else {
                if (schedulePatterns[1].isSelected()) {
                    schedulePatterns[1].requestFocus();
                } else if (schedulePatterns[2].isSelected()) {
                    schedulePatterns[2].requestFocus();
                } else if (schedulePatterns[3].isSelected()) {
                    schedulePatterns[3].requestFocus();
                } else {
                    schedulePatterns[4].requestFocus();
                }

                onceStartDate.setVisible(false);
                startDateTimeLabel.setText(START_TIME);
                startTimeChooser.setVisible(true);
            }

            // keeps the correct units displayed in repeat chooser
            for( int i = 0 ; i < schedulePatterns.length ; i++ ) {
                // Only a pattern button matches the source; position i picks units[i], e.g.
                // clicking schedulePatterns[2] sets the week text as the unit.
                if (schedulePatterns[i] == source ) {
                    repeatChooser.setUnit(units[i]);
                }
            }
        }
    }
    
    private void setWeeklyCalendarId(int customCalendarId) {
        this.weeklyCalendarId = customCalendarId;
    }
    
    private int getWeeklyCalendarId()  {
        return this.weeklyCalendarId;
    }

    /**
     * Fills every control from the item, then clicks the button for its basic type 1 to 5; any
     * other type clicks nothing and leaves the default selection and layout.
     */
    public void populateGUI(ScheduleViewItem svi) {
        // Both this panel and the item are registered as zone listeners, and the item's zone is
        // then set from the panel's selected zone so both agree.
        tz.addTimZoneListener(this);
        tz.addTimZoneListener(svi);
        tz.setChanged(svi.getTimeZoneItem());
        
        if (!isReportTask) {
            // A task's own name takes precedence over the stored schedule name.
            if (svi.getTaskItem() != null) {
                nameTf.setText(svi.getTaskItem().getName());
            } else {
                nameTf.setText(svi.getSchedueName());
            }
        }
        reccurenceRangePanel.populateReoccurance(svi);
        populateRepeat(svi);
        JRadioButton button = null;
        svi.setTimeZone (tz.getSelectedTimeZone());
        // values[0] is the repeat count for recurring types but the start time in seconds for one
        // time, so it feeds the count chooser only when the type is not 1.
        if (svi.getBasicType() != 1) {
            populateRepeatOccurance(svi.values[0]);
            startTimeChooser.setTime((GregorianCalendar)ScheduleViewItem.getCalendarTime
                    (new GregorianCalendar(),svi.values[5]));
        }
        if (svi.getBasicType() == 1) {
            button = schedulePatterns[0];
            // A value of 0 or less keeps the chooser's own starting date.
            if (svi.values[0] > 0) {
                GregorianCalendar calendar = (GregorianCalendar) ScheduleViewItem.getCalendarTime(svi.values[0]);
                // The calendar is moved into the selected zone before it is shown.
                calendar.setTimeZone(tz.getSelectedTimeZone());
                onceStartDate.setTime(calendar);
            }
        }else if(svi.getBasicType() == 2){
            button = schedulePatterns[1];
        }else if(svi.getBasicType() == 3){
            button = schedulePatterns[2];
            // For weekly items values[1] is the day bit mask decoded by WeeklyChooser.
            weeklyChooser.populateDaysOfWeekSelected(svi.values[1]);
            advancedOptions = svi.getAdvancedOptions();
            if (svi.getCustomCalendar().getId() == -1) {
                setWeeklyCalendarId(calendarCache.getDefaultCalendarId());
            } else {
                setWeeklyCalendarId(svi.getCustomCalendar().getId());
            }
        }else if(svi.getBasicType() == 4){
            button = schedulePatterns[3];
            // Monthly and yearly choosers read values[1] through values[4] and the item's custom
            // calendar id.
            monthlyChooser.populateChooser(svi);
        }else if(svi.getBasicType() == 5){
            button = schedulePatterns[4];
            yearlyChooser.populateChooser(svi);
        }
        
        // do a click if possible to correctly display radio buttons
        if (button != null) {
            // doClick fires actionPerformed, which switches the card, sets the visibility of the
            // repeat and range panels and sets the repeat unit. It also runs when the button is
            // already selected, so a pattern that matches the initial selection gets the same
            // layout.
            button.doClick();
        }
    }
    
    // set the gui to display the correct number of this repeat pattern
    private void populateRepeatOccurance(int repeatPatern) {
        repeatChooser.setInt(repeatPatern);
    }
    
    // populate the repeat panel on the gui
    private void populateRepeat(ScheduleViewItem svi) {
        // A positive values[6] both ticks the repeat checkbox and restores the interval; 0 leaves
        // the default 28800. values[5] is the start time and values[9] the repeat end time.
        repeatTime.setSelected((svi.values[6]) > 0);
        startTimeChooser.setTime((GregorianCalendar)ScheduleViewItem.getCalendarTime
                (new GregorianCalendar(),svi.values[5]));
        endTimeHourChooser.setTime((GregorianCalendar)ScheduleViewItem.getCalendarTime
                (new GregorianCalendar(),svi.values[9]));            
        if ((svi.values[6]) > 0) {
            repeatTimeHourMinChooser.setTime(svi.values[6]);            
        }
    }
    
    // extracts the times for the repeat option
    private void populateRepeatWithinDayChooser(ScheduleViewItem svi) {
        // The start time is written in both branches; only the interval and end time depend on the
        // checkbox, and both become 0 when it is clear, which makes validateSchedule skip its
        // end-after-start check.
        Calendar calendar = startTimeChooser.getTime();
        if (repeatTime.isSelected()) {
            // Hour and minute are converted separately by ScheduleViewItem.getSeconds and added;
            // the chooser's seconds field is not read.
            svi.values[5] = ScheduleViewItem.getSeconds(calendar.get(Calendar.HOUR_OF_DAY),20) +
                ScheduleViewItem.getSeconds(calendar.get(Calendar.MINUTE),21);

            svi.values[6] = repeatTimeHourMinChooser.getTime();
            svi.values[9] = endTimeHourChooser.getSecondsAfterMidnight (); 
        } else {
            svi.values[5] = ScheduleViewItem.getSeconds(calendar.get(Calendar.HOUR_OF_DAY),20) +
                ScheduleViewItem.getSeconds(calendar.get(Calendar.MINUTE),21);
            svi.values[6] = 0;
            svi.values[9] = 0;
        }
    }
    
    
    /**
     * Writes the controls into the item in a fixed order: name, repeat count, within-day times,
     * recurrence range, then the pattern's own values, so the pattern branches can overwrite what
     * the earlier steps stored.
     */
    public void populate(ScheduleViewItem svi) {
        if (!isReportTask) {
            if (svi.getTaskItem() != null) {
                svi.getTaskItem().setName(nameTf.getText());
            } 
            svi.setSchedueName(nameTf.getText());
        }
        // For one time values[0] is left alone here because the one-time branch below stores the
        // start date and time in it.
        if (!schedulePatterns[0].isSelected()) { // not a one time job
			try {
				svi.values[0] = repeatChooser.getInt();
			} catch (Exception ex) {
				// -1 marks an unreadable count; e.g. if getInt throws, values[0] = -1 and
				// validateSchedule's daily or weekly check values[0] <= 0 rejects the item.
				svi.values[0] = -1;// text invalid
			}
		}
        populateRepeatWithinDayChooser(svi);
        reccurenceRangePanel.getReccurance(svi);
        
        // The one-time branch zeroes values[1] through values[8], replacing the start time,
        // interval and range written above.
        if (schedulePatterns[0].isSelected()) {
            svi.setType(1);
            // values[0] now carries the one-time date and time in seconds, which populateGUI reads
            // back for type 1.
            svi.values[0] = ScheduleViewItem.getSeconds(onceStartDate.getTime());
            svi.values[1] = 0;
            svi.values[2] = 0;
            svi.values[3] = 0;
            svi.values[4] = 0;
            svi.values[5] = 0;
            svi.values[6] = 0;
            svi.values[7] = 0;
            svi.values[8] = 0;
        } else if(schedulePatterns[1].isSelected()) {
            svi.setBasicType(2);
            // Daily has no day mask, so values[1] is cleared.
            svi.values[1] = 0;
        } else if(schedulePatterns[2].isSelected()) {
            svi.setBasicType(3);
            svi.values[1] = weeklyChooser.getDaysOfWeekSelected();
            // Only weekly stores the advanced options and this panel's calendar id; monthly and
            // yearly take the id from their own calendar combo.
            svi.setAdvancedOptions(getAdvancedOptions());
            svi.setCustomCalendar(new IdNameItem(getWeeklyCalendarId(), ""));
        } else if (schedulePatterns[3].isSelected()) {
            svi.setBasicType(4);
            monthlyChooser.populate(svi);
        } else if (schedulePatterns[4].isSelected()) {
            svi.setBasicType(5);
            yearlyChooser.populate(svi);
        }    
    }
 
    /**
     * Checks the values populate wrote into svi, so populate must run first; it shows an error and
     * returns false at the first failing rule, while the monthly day warning is shown without
     * failing.
     */
    public boolean validateSchedule(ScheduleViewItem svi) {
        // if non one time job...
        if (svi.getBasicType() != 1) {
            // repeat end time must be after the start time
            if (svi.values[6] > 0 && (svi.values[9] != 0) &&
            (svi.values[9]
             <= svi.values[5])){
                // Applies only when repeat is on and an end time is set: e.g. values[5] = 32400
                // and values[9] = 28800 gives 28800 <= 32400, so the item is rejected; an end
                // equal to the start is rejected too.
                Utilities.showErrorMessage(this,ScheduleStringBank.wizard_SCDayTimeChooserWP_key12.getI18n());
                return false;
            }
        }
        
        // monthly job on a day after the 28th
        if (svi.getBasicType() == 4) {
            // Only warns: days 29 to 31 do not exist in every month, but the item still passes.
            if (svi.values[2] > 28) {
            Utilities.showMessage(this, StringBank.ON_MONTHS_1.getI18n(),
            StringBank.WARNING.getI18n(), JOptionPane.WARNING_MESSAGE);
            }
        }
        
        // if daily jon then check days
        if (svi.getBasicType() == 2){
            // Catches both 0 and the -1 that populate stores for an unreadable count.
            if (svi.values[0] <= 0) {
                Utilities.showErrorMessage(this,ScheduleStringBank.Please_enter_the_number_of_days_for_this_schedule.getI18n(),StringBank.WARNING.getI18n());
                return false;
            }
        }
        
        // if weekly jon then check days
        if (svi.getBasicType() == 3){
            if (svi.values[0] <= 0) {
                Utilities.showErrorMessage(this,ScheduleStringBank.dialog_ScheduleDetailDialog_key12.getI18n(),StringBank.WARNING.getI18n());
                return false;
            }
            
            // A mask of 0 means no day checkbox is ticked.
            if (svi.values[1] <= 0) {
                Utilities.showErrorMessage(this,ScheduleStringBank.Please_select_the_days_for_this_schedule.getI18n());
                return false;
            }
        }
        
        // start date after end date
        if (svi.isEndDateType()) {
            // Applies only to an end-by date: values[8] (start) later than values[7] (end) fails,
            // while equal values pass.
            if (svi.values[8] > svi.values[7]) {
                Utilities.showErrorMessage(this, ScheduleStringBank.dialog_ScheduleDetailDialog_key14.getI18n(),
                                    StringBank.WARNING.getI18n());
                return false;
            }
        }
        // Reads the interval control and checkbox directly rather than values[6], so it runs for
        // every pattern, including one time, whose values[6] populate has zeroed.
        if ((repeatTimeHourMinChooser.getTime() <= 0) && (repeatTime.isSelected())) {
            Utilities.showErrorMessage(this,ScheduleStringBank.Repeat_interval_cannot_be_06.getI18n(),StringBank.WARNING.getI18n());
            return false;
        }
        


        return true;
    }
    
    /*
     * Weekly options
     */
    class WeeklyChooser extends JPanel {
        
        /**
         * Index 0 is Monday through index 6 Sunday; the bit values in the two methods below use a
         * different order with Sunday as the lowest bit.
         */
        private JCheckBox [] weekOption = { new JCheckBox(StringBank.MONDAY_1.getI18n()),
                                            new JCheckBox(StringBank.TUESDAY_1.getI18n()),
                                            new JCheckBox(StringBank.WEDNESDAY_1.getI18n()),
                                            new JCheckBox(StringBank.THURSDAY_1.getI18n()),
                                            new JCheckBox(StringBank.FRIDAY_1.getI18n()),
                                            new JCheckBox(StringBank.SATURDAY_1.getI18n()),
                                            new JCheckBox(StringBank.SUNDAY_1.getI18n()),
        };
        
        public WeeklyChooser() {
            super(new GridBagLayout());
            //Create and init panel
            JPanel daysOfWeek = new JPanel(new GridLayout(3,3));
            // Seven boxes in the 3 x 3 grid fill seven cells and leave the last two empty.
            for(JCheckBox jcb : weekOption){
                daysOfWeek.add(jcb);
            }
            
            //add to self
            Utils.addRow(this,new JSLabel(ON_THESE_DAYS),daysOfWeek,true);
        }
        // day bit mask: 0x01 is Sunday, 0x02 Monday up to 0x40 Saturday
        private void populateDaysOfWeekSelected(int daysOfWeek) {
            
            // Only turns boxes on, so the result is the union with any boxes already ticked; e.g.
            // 0x22 ticks Monday (0x02) and Friday (0x20).
            if ((daysOfWeek & 0x01) == 0x01) {
                weekOption[6].setSelected(true);
            }
            if ((daysOfWeek & 0x02) == 0x02) {
                weekOption[0].setSelected(true);
            }
            if ((daysOfWeek & 0x04) == 0x04) {
                weekOption[1].setSelected(true);
            }
            if ((daysOfWeek & 0x08) == 0x08) {
                weekOption[2].setSelected(true);
            }
            if ((daysOfWeek & 0x10) == 0x10) {
                weekOption[3].setSelected(true);
            }
            if ((daysOfWeek & 0x20) == 0x20) {
                weekOption[4].setSelected(true);
            }
            if ((daysOfWeek & 0x40) == 0x40) {
                weekOption[5].setSelected(true);
            }
                                            
        }
        
        public int getDaysOfWeekSelected() {
            // Each bit is added at most once, so the sum equals a bitwise OR; e.g. Monday and
            // Sunday give 0x02 + 0x01 = 0x03, and nothing ticked gives 0.
            int retVal = 0;
            if (weekOption[0].isSelected()) {
                retVal = retVal + 0x02;
            }if (weekOption[1].isSelected()) {
                retVal = retVal + 0x04;
            }if (weekOption[2].isSelected()) {
                retVal = retVal + 0x08;
            }if (weekOption[3].isSelected()) {
                retVal = retVal + 0x10;
            }if (weekOption[4].isSelected()) {
                retVal = retVal + 0x20;
            }if (weekOption[5].isSelected()) {
                retVal = retVal + 0x40;
            }if (weekOption[6].isSelected()) {
                retVal = retVal + 0x01;
            }            
                
            return retVal;
        }
        
    }
    
    /**
     * Edits the start date (values[8]) and the end rule (values[7]) together with the item's
     * end-type flag.
     */
    class ReoccuranceRangePanel extends JPanel {
        private TimeChooser startDateChooser = new TimeChooser(3); 
                      
        /**
         * Never End starts selected; the ButtonGroup in the constructor keeps the three choices
         * exclusive.
         */
        private JToggleButton [ ] endDateOption = {    new JRadioButton(ScheduleStringBank.Never_End.getI18n(),true),
                                            new JRadioButton(ScheduleStringBank.End_After.getI18n()),
                                            new JRadioButton(ScheduleStringBank.End_By.getI18n()),
                                            };
        /**
         * Occurrence count limited to 1..366; "05" matches the fallback of 5 that getReccurance
         * uses when parsing fails.
         */
        private JNumericTextField durationEndTimesField = new JNumericTextField("05",new NumericDocument(1L,366L));
        private TimeChooser endDateChooser = new TimeChooser(0);
        
        public ReoccuranceRangePanel(){
            super(new GridBagLayout());
            setBorder(BorderFactory.createTitledBorder(RANGE_OF_RECURRENCE));
            ButtonGroup bg = new ButtonGroup();
            
            for(JToggleButton i: endDateOption)
                bg.add(i);
            
            durationEndTimesField.setPreferredSize(new Dimension(45,20));
            
            //Create panels for second and third rows - their shape depends on state
            SelectionPanel endAfter = new SelectionPanel(endDateOption[1],new JComponent [] {durationEndTimesField,
                                            new JSLabel(_TIME_S_)});
                                            
            // End By and End After each get a SelectionPanel so their fields follow the radio
            // button's state; they are stacked End By first, unlike their array order.
            SelectionPanel endBy = new SelectionPanel(endDateOption[2],new JComponent [] {endDateChooser});
            Dimension dim = endDateChooser.getPreferredSize();
            // Widens the end date chooser by 30 pixels beyond its own preferred width.
            dim.width += 30;
            endDateChooser.setPreferredSize(dim);
                                            
            JPanel fullEndDate = new JPanel(new VerticalFlowLayout(0,0,0,true,false));
                        
            Utils.addRow(this,new JSLabel(START_DATE),startDateChooser,true);
            
            fullEndDate.add(endDateOption[0]);
            fullEndDate.add(endBy);
            fullEndDate.add(endAfter);
            
            Utils.addRowLeftAlign(this, null, fullEndDate, GridBagConstraints.WEST, false, 0, 5);
                                            
        }
        private void populateReoccurance(ScheduleViewItem svi) {
            // A start date of 0 or less keeps the chooser's initial date.
            if (svi.values[8] > 0) {
                startDateChooser.setTime(svi.values[8]);
            }
            // -1 is tested before the count type because a never-ending range is saved as a count
            // type with -1, as getReccurance shows, and would otherwise appear as End After; if no
            // test matches, the radio buttons keep their current choice.
            if (svi.isEndDateType()) {
                endDateOption[2].setSelected(true);
                GregorianCalendar c = (GregorianCalendar)ScheduleViewItem.getCalendarTime(svi.values[7]);
                endDateChooser.setTime(c);
            } else if (svi.values[7] == -1) {
                endDateOption[0].setSelected(true);
            } else if (svi.isEndCountType()) {
                endDateOption[1].setSelected(true);
                durationEndTimesField.setText(String.valueOf(svi.values[7]));
            }
        }
        
        // NOTE: need to make sure that the stuff is populated inorder : start date, end date type
        // number of occurances(if needed) and end date (if needed)
        public void getReccurance(ScheduleViewItem svi) {
            // Start date first, then the type flag, then values[7], the order the note above
            // requires.
            svi.values[8] = startDateChooser.getOnlyDateTime();
            if (endDateOption[1].isSelected()) {
                svi.setEndCountType();
                try {
                    svi.values[7] = Integer.parseInt(durationEndTimesField.getText());
                } catch (Exception e) {
                    // Falls back to the field's initial count of 5 when the text is not a number.
                    svi.values[7] = 5;
                }
            } else if (endDateOption[2].isSelected()) {
                svi.setEndDateType();
                svi.values[7] = ScheduleViewItem.getSeconds (endDateChooser.getTime());
            } else if (endDateOption[0].isSelected()) {
                svi.setEndCountType();
                svi.values[7] = -1; // never ends
            }
        }

        /**
         * Called from the outer setTimeZone so the start and end dates follow the zone panel.
         */
        public void setTimeZone(TimeZone tz) {
            startDateChooser.setTimeZone(tz);
            endDateChooser.setTimeZone(tz);
        }
    }
    
        class SelectionPanel extends CheckBoxPanel{
            
            public SelectionPanel (JToggleButton button, JComponent [] components ) {
                super(button);
                setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
                add(button);
                for (JComponent component : components) {
                    add(component);    
                }
                // Calls the button's first registered change listener once so the added components
                // start in the state that matches the button; this needs a change listener already
                // on the button, since an empty array would throw ArrayIndexOutOfBoundsException.
                button.getChangeListeners()[0].stateChanged(new ChangeEvent(button));
            }
                        
        }
    
    /**
     * Serves both monthly and yearly patterns: a day number or an ordinal week and day, a month
     * combo shown only for yearly, and a custom calendar combo.
     */
    class CalendarBasedChooser extends JPanel implements ActionListener{
        
        private CustomCalendarComboWrapper customCalendarComboWrapper= new CustomCalendarComboWrapper(CommCellAware.OLD_SCHEDULE, SchedulePatternPanel.this.ownerFrame);
        /**
         * Combo indices are stored as they are: WEEK_NAMES index 0..4 into values[3] and
         * DAYS_NAMES index 0..9 into values[4], where 7..9 are weekday, day and weekend day.
         */
        private final String  [] WEEK_NAMES= {StringBank.FIRST_2.getI18n(),
                                StringBank.SECOND_1.getI18n(),
                                StringBank.THIRD_1.getI18n(),
                                StringBank.FOURTH_1.getI18n(),
                                StringBank.LAST_2.getI18n()
                                };
        private final String  [] DAYS_NAMES= {StringBank.MONDAY_1.getI18n(),
                                StringBank.TUESDAY_1.getI18n(),
                                StringBank.WEDNESDAY_1.getI18n(),
                                StringBank.THURSDAY_1.getI18n(),
                                StringBank.FRIDAY_1.getI18n(),
                                StringBank.SATURDAY_1.getI18n(),
                                StringBank.SUNDAY_1.getI18n(),
                                StringBank.WEEKDAY_1.getI18n(),
                                StringBank.DAY_1.getI18n(),
                                StringBank.WEEKEND_DAY_1.getI18n(),
                                };
        /**
         * Twelve entries, so combo index 0..11 lines up with translateMonthIndex.
         */
        private final String  [] MONTH_NAMES= {StringBank.JANUARY_1.getI18n(),
                                StringBank.FEBRUARY_1.getI18n(),
                                StringBank.MARCH_1.getI18n(),
                                StringBank.APRIL_1.getI18n(),
                                StringBank.MAY_1.getI18n(),
                                StringBank.JUNE_1.getI18n(),
                                StringBank.JULY_1.getI18n(),
                                StringBank.AUGUST_1.getI18n(),
                                StringBank.SEPTEMBER_1.getI18n(),
                                StringBank.OCTOBER_1.getI18n(),
                                StringBank.NOVEMBER_1.getI18n(),
                                StringBank.DECEMBER_1.getI18n()
                                };
        
        private SComboBox   weeksChooser = new SComboBox(WEEK_NAMES,false),
                                              daysChooser = new SComboBox(DAYS_NAMES,false);
        private JRadioButton [] daysTypeRadio = {new JRadioButton(ScheduleStringBank.On_day.getI18n(),true),
                                                  new JRadioButton(ScheduleStringBank.On_the.getI18n())};
        private SComboBox monthsChooser_1 = new SComboBox(MONTH_NAMES,false);
        private SComboBox monthsChooser_2 = new SComboBox(MONTH_NAMES,false);
        /**
         * Day number, 1..31 at first; its maximum is reset by the calendar listener and by
         * actionPerformed below.
         */
        private JNumericTextField daysOffsetChooser = new JNumericTextField("10",new NumericDocument(1L,31L));
        
        private boolean yearly = false;
        
        public CalendarBasedChooser(boolean year){
            super(new GridBagLayout());
            this.yearly = year; 
            //panels
            JSLabel of_months_1 = new JSLabel(__OF_MONTH);
            JSLabel of_months_2 = new JSLabel(__OF_MONTH);
            // Only the first month combo limits the day number; changing monthsChooser_2 does not.
            monthsChooser_1.addActionListener(this);
            
            // Month combos and their "of month" labels exist in both modes but are visible only
            // for yearly.
            of_months_1.setVisible(yearly);
            of_months_2.setVisible(yearly);
            monthsChooser_1.setVisible(yearly);
            monthsChooser_2.setVisible(yearly);
            
            SelectionPanel numbredDays = new SelectionPanel(daysTypeRadio[0],new JComponent [] {daysOffsetChooser,of_months_1,monthsChooser_1});
            ButtonGroup bg = new ButtonGroup();
            // On day is selected at start, so day-number mode is the default.
            bg.add(daysTypeRadio[0]);
            bg.add(daysTypeRadio[1]);
            SelectionPanel dayDecription = new SelectionPanel(daysTypeRadio[1],new JComponent[] {weeksChooser,daysChooser,of_months_2,monthsChooser_2});
            
            Box customCalendarChooserBox = new Box(BoxLayout.X_AXIS);
            customCalendarChooserBox.add(customCalendarComboWrapper.getCalendarLabel());
            customCalendarChooserBox.add(Box.createHorizontalStrut(10));
            customCalendarChooserBox.add(customCalendarComboWrapper.getCalendarCombo());
            // Switching between standard and custom calendars changes the allowed day number.
            customCalendarComboWrapper.getCalendarCombo().addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    setMaxDaysInDaysOffsetChooser();
                }
            });
            
            
            setMaxDaysInDaysOffsetChooser();
            //add
            Utils.addRow(this,null,numbredDays,true);
            Utils.addRow(this,null,dayDecription,true);
            // The calendar row is added only when the wrapper reports it is needed; populate still
            // reads the combo's selection otherwise.
            if (customCalendarComboWrapper.needToShowCalendarCombo()) {
                Utils.addRow(this,null,customCalendarChooserBox);    
            }
        }
        
        private void setMaxDaysInDaysOffsetChooser() {
            // 31 for the standard calendar and 99 for a custom one; whichever of this method and
            // actionPerformed ran last sets the current limit.
            if (customCalendarComboWrapper.isStandardCalendarSelected()){
                daysOffsetChooser.setMaxValue(31);
            } else {
                daysOffsetChooser.setMaxValue(99);
            }
            
        }
        
        /**
         * Writes only the active mode's fields and zeroes the other mode's, so populateChooser can
         * tell the modes apart by values[2] > 0.
         */
        public void populate(ScheduleViewItem svi) {
            if (daysTypeRadio[0].isSelected()) {
                try {
                    svi.values[2] = Integer.parseInt(daysOffsetChooser.getText());
                } catch (Exception e) {
                    // 10 matches the field's initial text.
                    svi.values[2] = 10;
                }
                if (yearly) {
                    // values[1] is written only for yearly; monthly items keep their existing
                    // values[1].
                    svi.values[1] = translateMonthIndex(monthsChooser_1.getSelectedIndex());
                }
                svi.values[3] = 0;
                svi.values[4] = 0;
            } else {
                svi.values[3] = weeksChooser.getSelectedIndex();                
                svi.values[4] = daysChooser.getSelectedIndex();
                if (yearly) {
                    svi.values[1] = translateMonthIndex(monthsChooser_2.getSelectedIndex());
                }
                svi.values[2] = 0;
            }
            // This combo's selected calendar, not the panel's weekly calendar id, is stored for
            // monthly and yearly.
            svi.setCustomCalendar(new IdNameItem(customCalendarComboWrapper.getSelectedCalendar(), ""));
            
        }

        // limits the day offset to the length of the selected month
        public void actionPerformed(ActionEvent e) {
            // Caps the day number by month length for monthsChooser_1: February (1) allows 29,
            // April, June, September and November (3, 5, 8, 10) allow 30, and all others,
            // including -1 for no selection, reach the default branch and allow 31.
            switch (monthsChooser_1.getSelectedIndex()) {
                case 0:
                case 2:
                case 4:
                case 6:
                case 7:
                case 9:
                case 11:
                default:
                    daysOffsetChooser.setMaxValue(31);
                    break;
                
                case 1:
                    daysOffsetChooser.setMaxValue(29);
                    break;
                
                case 3:
                case 5:
                case 8:
                case 10:
                    daysOffsetChooser.setMaxValue(30);
                    break;
                
            }
        }

        private void populateChooser(ScheduleViewItem svi) {
            // A positive day number selects On day mode; otherwise the week and day indices are
            // restored.
            if (svi.values[2] > 0) {
                daysOffsetChooser.setText(String.valueOf(svi.values[2]));
                daysTypeRadio[0].setSelected(true);
                if (yearly) {
                    monthsChooser_1.setSelectedIndex(getMonthIndex(svi.values[1]));
                }
            } else {
                weeksChooser.setSelectedIndex(svi.values[3]);
                daysChooser.setSelectedIndex(svi.values[4]);
                daysTypeRadio[1].setSelected(true);
                if (yearly) {
                    monthsChooser_2.setSelectedIndex(getMonthIndex(svi.values[1]));
                }
            }
            // Restores the item's calendar id in this chooser's calendar combo.
            customCalendarComboWrapper.setSelectedCalendar(svi.getCustomCalendar().getId());
        }
        
        // month bit mask to combo index; 0x0FFF (all months) maps to 12
        private int getMonthIndex(int months) {
            // Returns the index of the lowest month bit set, or 12 when all twelve bits are set;
            // e.g. 0x0030 returns 4 because 0x0010 is tested first, and a mask with no bits set
            // also returns 0, the same as January.
            int index = 0;
            if ((months & 0x0FFF) == 0x0FFF) {
                index = 12;
            } else if ((months & 0x0001) == 0x0001) {
                index = 0;
            } else if ((months & 0x0002) == 0x0002) {
                index = 1;
            } else if ((months & 0x0004) == 0x0004) {
                index = 2;
            } else if ((months & 0x0008) == 0x0008) {
                index = 3;
            } else if ((months & 0x0010) == 0x0010) {
                index = 4;
            } else if ((months & 0x0020) == 0x0020) {
                index = 5;
            } else if ((months & 0x0040) == 0x0040) {
                index = 6;
            } else if ((months & 0x0080) == 0x0080) {
                index = 7;
            } else if ((months & 0x0100) == 0x0100) {
                index = 8;
            } else if ((months & 0x0200) == 0x0200) {
                index = 9;
            } else if ((months & 0x0400) == 0x0400) {
                index = 10;
            } else if ((months & 0x0800) == 0x0800) {
                index = 11;
            }
            return index;
        }
           // combo index to month bit mask
           public int translateMonthIndex(int index) {
            // Inverse of getMonthIndex for single months: index i gives 1 << i for 0..11, e.g. 3
            // gives 0x0008; 12 gives 0x0FFF, and any other index, such as -1 for no selection,
            // gives 0.
            int months = 0;
            switch (index) {
                case 0:
                    months = 0x0001;
                    break;
                case 1:
                    months = 0x0002;
                    break;
                case 2:
                    months = 0x0004;
                    break;
                case 3:
                    months = 0x0008;
                    break;
                case 4:
                    months = 0x0010;
                    break;
                case 5:
                    months = 0x0020;
                    break;
                case 6:
                    months = 0x0040;
                    break;
                case 7:
                    months = 0x0080;
                    break;
                case 8:
                    months = 0x0100;
                    break;
                case 9:
                    months = 0x0200;
                    break;
                case 10:
                    months = 0x0400;
                    break;
                case 11:
                    months = 0x0800;
                    break;
                case 12:
                    months = 0x0FFF;
                    break;
            }
            return months;
        }

    }

	/**
	 * Passes a zone to the range dates, the one-time date, the start time and the repeat end hour;
	 * the repeat interval chooser is not updated.
	 */
	public void setTimeZone(TimeZone tz) {
		reccurenceRangePanel.setTimeZone(tz);
		onceStartDate.setTimeZone(tz);
		startTimeChooser.setTimeZone(tz);
		endTimeHourChooser.setTimeZone(tz);
	}

	public void setDescription(String description) {}

	public String getDescription() {return "temp"; }

}
