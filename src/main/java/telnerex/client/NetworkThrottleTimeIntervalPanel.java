package telnerex.client;

import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.operationwindow.DaysOfWeekPanel;
import telnerex.components.Utilities;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * NetworkThrottleTimeIntervalPanel contains the options for selecting days of week, the time period 
 * and the send and recieve rate.
 */
public class NetworkThrottleTimeIntervalPanel extends JPanel {

    JPanel daysOfWeekPanel = null; //Panel to hold the days of week.
    NetworkThrottleTimeZonePanel multipleTimeIntervalDialog = null;
    NetworkThrottleRatePanel networkThrottleRatePanel = null;
    
    
    /* Holder object for the rule that holds the data being used */
    NetworkThrottleWindowRuleData ruleData = null;
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    
    /* Constructor, intitializes each of the panels held by this panel */
    public NetworkThrottleTimeIntervalPanel(NetworkThrottleWindowRuleData ruleData) {
        this.ruleData = ruleData;
        initDaysOfWeekPanel();
        initMultipleTimeIntervalPanel();
        initThrottleRatePanel();
        initContentPanel();
    }
    
    /* When user makes either a new selection or modifies a pre-existing one, this method saves current
       data represented by the elements in this panel back into the ruleData object */
    public void saveUserSelection() {
        ruleData.startTime = multipleTimeIntervalDialog.getStartTime();
        ruleData.endTime = multipleTimeIntervalDialog.getEndTime();
        // The days are kept as the value returned by DaysOfWeekPanel, where 0 means no day
        // selected.
        ruleData.daysOfWeek = ((DaysOfWeekPanel)daysOfWeekPanel).getSelectedDaysOfWeek();
        ruleData.sendRate = networkThrottleRatePanel.getSendRate().longValue();
        ruleData.recvRate = networkThrottleRatePanel.getRecvRate().longValue();
        ruleData.isAbsolute = networkThrottleRatePanel.getAbsolute();
        ruleData.sendRatePer = networkThrottleRatePanel.getSendRatePer().intValue();
        ruleData.recvRatePer = networkThrottleRatePanel.getRecvRatePer().intValue();
    }
 
    /* Determines if an edit of Network Throttling options was made.
       Compares current data in sub elements of this object to data in ruleData
       and returns true if there is a difference.*/
    public boolean isModified() {
        if(ruleData.daysOfWeek != ((DaysOfWeekPanel)daysOfWeekPanel).getSelectedDaysOfWeek())
            return true;
        if(isStartAndEndTimeModified())
            return true;
        // Any change in the absolute rates counts as modified; only when both match are the
        // absolute flag and the percentages compared.
        if(ruleData.sendRate == networkThrottleRatePanel.getSendRate().longValue()
                && ruleData.recvRate == networkThrottleRatePanel.getRecvRate().longValue()) {
            if(ruleData.isAbsolute != networkThrottleRatePanel.getAbsolute()) 
                return true;
            if (ruleData.sendRatePer == networkThrottleRatePanel.getSendRatePer().longValue()
                    && ruleData.recvRatePer == networkThrottleRatePanel.getRecvRatePer().longValue())
                return false;
            return true;
        } else
            return true;
    }
    
    private boolean isStartAndEndTimeModified() {
        if(ruleData.startTime != multipleTimeIntervalDialog.getStartTime())
            return true;
        if(ruleData.endTime != multipleTimeIntervalDialog.getEndTime())
            return true;
        return false;
    }
    
    /**
     * Checks the time range first, then requires at least one weekday, showing one error and
     * stopping at the first failure.
     */
    public boolean makeMin() {
        if(!multipleTimeIntervalDialog.validateTimeRange()) {
            Utilities.showErrorMessage(CommcellStringBank.Start_Time_should_be_always_less_than_end_time.getI18n());
            return false;
        }
        if(((DaysOfWeekPanel)daysOfWeekPanel).getSelectedDaysOfWeek() == 0) {
            Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_at_least_one_week_day.getI18n());
            return false;
        }
        return true;
    }
    
    public boolean validateRates() {
        if(!networkThrottleRatePanel.areThrottleRateValid())
            return false;
        return true;
    }

    /* Initializing methods */
    
    public void initDaysOfWeekPanel() {
        // Each sub-panel is seeded from ruleData, so ruleData must be set before these init
        // methods run.
        daysOfWeekPanel = new DaysOfWeekPanel(ruleData.daysOfWeek);
    }
    
    public void initMultipleTimeIntervalPanel() {
        multipleTimeIntervalDialog = new NetworkThrottleTimeZonePanel(ruleData.startTime,ruleData.endTime);
    }
    
    public void initThrottleRatePanel() {
        networkThrottleRatePanel = new NetworkThrottleRatePanel(ruleData.sendRate,ruleData.recvRate,ruleData.isAbsolute,ruleData.sendRatePer,ruleData.recvRatePer);
    }

    /**
     * Initializes the content panel elements
     */
    private void initContentPanel() {

        setBorder(new EmptyBorder(10, 10, 10, 10));
        setLayout(new GridBagLayout());

        /*    Settings for Section 1     */
        //Add Panel for days of week
        add(daysOfWeekPanel,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                1,1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(10,10,0,10)));

        /*    Settings for Section 2     */
        //Add panel for From..To.. fields
        add(multipleTimeIntervalDialog,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                0,1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(10,10,10,10)));

        /*    Settings for Section 3     */
        add(networkThrottleRatePanel,Utilities.getConstraints(gridBagConstraints,
                GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                0,1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(10,10,10,10)));
    }
}
