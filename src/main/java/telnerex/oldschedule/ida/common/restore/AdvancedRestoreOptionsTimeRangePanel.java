/*
 * Edits time-range restore settings: an image-browsing flag kept as bit 16 of the argument's
 * option word, plus a time zone and optional "browse before" and "exclude before" times grouped in
 * nested toggle panels. The widgets are filled from the RestoreOptionsArgument when the panel is
 * built. isUserInputValid checks the choices and shows an error dialog, and updateUserInput then
 * writes the image flag and the selected times back.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.ida.common.CommonStringBank;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class AdvancedRestoreOptionsTimeRangePanel extends JPanel
{

    public AdvancedRestoreOptionsTimeRangePanel(RestoreOptionsArgument rArg)
    {
        arg = null;
        imageBrowsingChk = null;
        fromTime = null;
        toTime = null;
        timeZonePanel = null;
        // The three checkboxes are created before initUI, because the TogglePanels built there
        // wrap them.
        specifyTimesCb = new JCheckBox(CommonStringBank.Specify_Restore_Time.getI18n());
        excludeDataCb = new JCheckBox(CommonStringBank.Exclude_Data_Before.getI18n());
        browseDataCb = new JCheckBox(CommonStringBank.Browse_Data_Before.getI18n());
        arg = rArg;
        initUI();
        LayoutUtils.fillRemaining(this);
    }

    private void initUI()
    {
        setLayout(new GridBagLayout());
        timeZonePanel = new TimeZonePanel(true);
        fromTime = new TimeChooser();
        toTime = new TimeChooser();
        imageBrowsingChk = new JCheckBox(CommonStringBank.Image_Browsing.getI18n());
        timeZonePanel.setSelectedTimeZone(arg.getTimeZone());
        fromTime.setTime(arg.getFromTime());
        toTime.setTime(arg.getRefTime());
        // A set bit 16 means image browsing is off, so the checkbox shows the inverse. Example: an
        // option of 19 has 19 & 16 = 16, so the box starts unchecked.
        if (16L == (arg.getOption() & 16L))
            imageBrowsingChk.setSelected(false);
        else
            imageBrowsingChk.setSelected(true);
        TogglePanel specifyPanel = new TogglePanel(specifyTimesCb);
        specifyPanel.setLayout(new GridBagLayout());
        TogglePanel browsePanel = new TogglePanel(browseDataCb);
        browsePanel.setLayout(new GridBagLayout());
        TogglePanel excludePanel = new TogglePanel(excludeDataCb);
        excludePanel.setLayout(new GridBagLayout());
        // The exclude and browse panels are nested inside specifyPanel below the time zone. toTime
        // is filled from the reference time and belongs to the browse panel, while fromTime
        // belongs to the exclude panel.
        LayoutUtils.addRow(specifyPanel, timeZonePanel);
        LayoutUtils.addRow(browsePanel, toTime, false);
        LayoutUtils.addRow(excludePanel, fromTime, false);
        LayoutUtils.addRow(specifyPanel, excludePanel, false);
        LayoutUtils.addRow(specifyPanel, browsePanel, false);
        LayoutUtils.addRow(this, imageBrowsingChk);
        LayoutUtils.addRow(this, specifyPanel);
    }

    public boolean isUserInputValid()
    {
        // Checks run only when specific times are requested. At least one range must be chosen,
        // and when both are chosen the from-time must not be later than the to-time. A to-time of
        // -1 skips that comparison. Example: from 200, to 100 gives the error.
        if (specifyTimesCb.isSelected())
            if (!excludeDataCb.isSelected() && !browseDataCb.isSelected())
            {
                Utilities.showErrorMessage(CommonStringBank.You_should_select_at_least_one_time_range6.getI18n());
                return false;
            } else
            if (excludeDataCb.isSelected() && browseDataCb.isSelected() && toTime.getUnixTime() != -1 &&
                    fromTime.getUnixTime() > toTime.getUnixTime())
            {
                Utilities.showErrorMessage(StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME
                        .getI18n());
                return false;
            }
        return true;
    }

    public void updateUserInput()
    {
        long option = arg.getOption();
        // Setting bit 16 and then toggling it when checked leaves the bit set only when browsing
        // is unchecked, with the other bits unchanged. Example: option 3 checked gives 19 then 3;
        // unchecked gives 19.
        option |= 16L;
        if (imageBrowsingChk.isSelected())
            option ^= 16L;
        arg.setOption(option);
        // A time is written only when its own box is also checked, so unchecked ranges keep
        // whatever value the restore item already held.
        if (specifyTimesCb.isSelected())
        {
            if (excludeDataCb.isSelected())
                arg.getRestoreOptionsItem().fromTime = fromTime.getUnixTime();
            if (browseDataCb.isSelected())
                arg.getRestoreOptionsItem().refTime = toTime.getUnixTime();
        }
    }

    private RestoreOptionsArgument arg;
    private JCheckBox imageBrowsingChk;
    private TimeChooser fromTime;
    private TimeChooser toTime;
    private TimeZonePanel timeZonePanel;
    private JCheckBox specifyTimesCb;
    private JCheckBox excludeDataCb;
    private JCheckBox browseDataCb;
}
