/*
 * Swing panel with a label, a numeric text field and a unit label for a day count, which it
 * exchanges with ScheduleViewItem.values: setUpdated copies values[0] into the field, and update
 * writes the field back to values[0] and clears values[1]. The field starts at "1" with a
 * NumericDocument given the bounds 1 and 99.
 */
package telnerex.oldschedule;

import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class SCDayChooserPanel extends JPanel
{
    /**
     * The fields declared at the bottom are initialised before this body runs, so they can already
     * be configured and added here.
     */
    public SCDayChooserPanel()
    {
        setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        setSize(288, 177);
        ButtonGroup bgGroup = new ButtonGroup();

        //---- everyDayIndicator ----
        everyDayIndicator.setText(StringBank.EVERY.getI18n());
        everyDayIndicator.setDisplayedMnemonic('E');
        
        this.add(everyDayIndicator);

        //---- daysCountField ----
        
        daysCountField.setPreferredSize(new Dimension(40, 20));
        this.add(daysCountField);

        // Ties the label to the field, so the label's mnemonic moves focus to the count field.
        everyDayIndicator.setLabelFor(daysCountField);

        //---- dayLabel ----
        dayLabel.setText(OldscheduleStringBank.Day3s4.getI18n());
        this.add(dayLabel);
    }

    @Override
    public void setEnabled(boolean status)
    {
        everyDayIndicator.setEnabled(status);
        daysCountField.setEnabled(status);
    }

    /**
     * Returns -1 instead of throwing when the text does not parse, for example when the field is
     * empty.
     */
    public int getNumberOfDWs()
    {
        try
        {
            return Integer.parseInt(daysCountField.getText());
        }
        catch(Exception e)
        {
            return -1;
        }
    }

    public void setNumberOfDWs(int number)
    {
        daysCountField.setText(String.valueOf(number));
    }

    public void setDaysSelected(int days)
    {
    }

    public int getDaysSelected()
    {
        return 0;
    }

    public void setUpdated(ScheduleViewItem svm)
    {
        // Only positive counts are copied, so 0, or the -1 from a failed parse, leaves the field
        // as it was.
        if (svm.values[0] > 0)
        {
            setNumberOfDWs(svm.values[0]);
        }
    }

    public void update(ScheduleViewItem svm)
    {
        svm.values[0] = getNumberOfDWs();
        svm.values[1] = 0;
    }

    JSLabel     everyDayIndicator = new JSLabel();
    JNumericTextField daysCountField = new JNumericTextField("1", new NumericDocument(1L, 99L));
    JSLabel     dayLabel = new JSLabel();
}
