/*
 * Displays a combo box whose popup lists one checkbox per enum entry, and whose single model item
 * is the labels of the ticked boxes joined by ";". Ticking a checkbox rebuilds that text at once
 * through setDateText. dateText holds the current text and prevDateText the last confirmed one.
 * restoreCheckBoxes turns a text back into ticks by matching labels. getSelectedIds and
 * setSelectedIds translate between ticked boxes and the enum values that key them. A Select link
 * in the popup header returns focus to the editor and closes the popup.
 */
package telnerex.smartfolder;

import telnerex.components.StringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.JComponentComboBox;
import telnerex.cte.component.events.CTEAction;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXHyperlink;

public class MultiSelectionCombobox extends JComponentComboBox
{
    /**
     * Separator between labels in the combo text. restoreCheckBoxes splits on it, so a label that
     * itself contains ";" is not matched back.
     */
    private static final String DELIM = ";";

    private JPanel panel;
    /**
     * Keyed by enum value in a HashMap, so the label order in the text and in getSelectedIds
     * follows the map's iteration order rather than the order of enumList.
     */
    private Map<Integer, JCheckBox> checkBoxes;
    private DefaultComboBoxModel model;
    /**
     * Current text, rebuilt whenever a box is ticked or unticked.
     */
    private StringBuilder dateText = new StringBuilder();
    /**
     * Last confirmed text, which Cancel restores; setSelectedIds with null sets it to null.
     */
    private StringBuilder prevDateText = new StringBuilder();
    List<RuleComponent.EnumValueLabelWrapper> enumList;
    JScrollPane scrollPane;

    public MultiSelectionCombobox(List<RuleComponent.EnumValueLabelWrapper> enumList)
    {
        this.enumList = enumList;
        initComponent();
        try
        {
            setPopupComponent(this.scrollPane);
        }
        catch (Exception e)
        {
            // Any exception from installing the popup is rethrown unchecked, so construction fails
            // outright.
            throw new RuntimeException(e);
        }
    }

    private void initComponent()
    {
        this.panel = new JPanel();
        JPanel tmpPanel = new JPanel();
        List<JPanel> panels = new ArrayList<JPanel>();
        panels.add(tmpPanel);

        this.checkBoxes = new HashMap<Integer, JCheckBox>();

        tmpPanel.setLayout(new BoxLayout(tmpPanel, 0));
        for (int i = 0; i < this.enumList.size(); i++)
        {
            RuleComponent.EnumValueLabelWrapper enumValue = this.enumList.get(i);
            String element = enumValue.getLabel();
            // A new row starts whenever the current row already holds a checkbox, so every row
            // carries one checkbox. Three entries give three rows; with no entries a single empty
            // row remains.
            if (tmpPanel.getComponentCount() == 1)
            {
                tmpPanel = new JPanel();
                tmpPanel.setLayout(new BoxLayout(tmpPanel, 0));
                panels.add(tmpPanel);
            }
            JCheckBox jcheckbox = new JCheckBox(element);
            jcheckbox.setAlignmentX(0.0F);
            // Checkbox clicks reach this class's own actionPerformed, which rebuilds the text.
            jcheckbox.addActionListener(this);
            this.checkBoxes.put(enumValue.getValue(), jcheckbox);
            tmpPanel.add(jcheckbox);
        }
        this.panel.setLayout(new BoxLayout(this.panel, 1));
        for (JPanel eachPanel : panels)
        {
            eachPanel.setAlignmentX(0.0F);
            this.panel.add(eachPanel);
        }
        JPanel buttonPanel = new JPanel(new FlowLayout());

        JButton okButton = new JButton(StringBank.OK.getI18n());
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                StringBuilder actionCmd = MultiSelectionCombobox.this.getSelectedText();

                if (!actionCmd.equals(prevDateText))
                {
                    model.removeAllElements();
                    model.addElement(actionCmd);
                    setSelectedItem(actionCmd);

                    // After OK, the new text becomes both current and confirmed, so a later Cancel
                    // goes back to it.
                    dateText = actionCmd;
                    prevDateText = dateText;
                }
                hidePopup();
            }
        });
        JButton cancelButton = new JButton(StringBank.CANCEL.getI18n());
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel shows the last confirmed text again and resets the checkboxes to match it.
                restoreCheckBoxes(prevDateText);
                dateText = prevDateText;
                model.removeAllElements();
                model.addElement(dateText);
                setSelectedItem(dateText);
                hidePopup();
            }
        });
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.setAlignmentX(0.0F);

        this.scrollPane = new JScrollPane(this.panel)
        {
            // Caps the height at 500 and keeps the width at least as wide as the combo. A 120x800
            // panel in a 200-wide combo gives 200x500, while a 300-wide panel keeps its own width.
            public Dimension getPreferredSize()
            {

                Dimension d = MultiSelectionCombobox.this.panel.getPreferredSize();
                if (d.height > 500)
                {
                    d.height = 500;
                }
                if (d.getWidth() > MultiSelectionCombobox.this.getSize().width)
                {
                    return d;
                }
                d.width = MultiSelectionCombobox.this.getSize().width;
                return d;
            }
        };

        this.scrollPane.setVerticalScrollBarPolicy(20);

        JPanel linkPanel = new JPanel(new FlowLayout(2, 5, 1));
        this.panel.setOpaque(false);

        // The Select link changes neither the checkboxes nor the text; it only refocuses the
        // editor and closes the popup.
        final JXHyperlink linkLabel = new JXHyperlink(new CTEAction(CteStringBank.Select.getI18n(),
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        ((JComponent) MultiSelectionCombobox.this.getEditor().getEditorComponent()).grabFocus();
                        MultiSelectionCombobox.this.hidePopup();
                    }
                }));

        linkPanel.setBorder(BorderFactory.createEtchedBorder());
        linkPanel.add(linkLabel);
        // As the column header, the link stays visible above the rows while they scroll.
        this.scrollPane.setColumnHeaderView(linkPanel);

        // The model only ever holds the one joined text, which is removed and re-added on each
        // update.
        this.model = new DefaultComboBoxModel();
        setModel(this.model);
    }

    /**
     * Ticks a box only when its trimmed label is one of the ";"-separated pieces; a null or empty
     * text unticks every box. For example, "Mon;Wed" ticks the Mon and Wed boxes and unticks the
     * rest.
     */
    private void restoreCheckBoxes(StringBuilder text)
    {
        List<String> labels = new ArrayList<String>();
        if (text != null && text.length() > 0)
        {
            labels = Arrays.asList(text.toString().split(DELIM));
        }
        for (JCheckBox checkBox : checkBoxes.values())
        {
            checkBox.setSelected(labels.contains(checkBox.getText().trim()));
        }
    }

    /**
     * Joins the trimmed labels of ticked boxes, putting a separator before every label except the
     * first. Ticked A and C give "A;C"; with nothing ticked the builder stays empty.
     */
    private StringBuilder getSelectedText()
    {
        StringBuilder actionCmd = new StringBuilder();
        boolean addDelimNextTime = false;

        for (JCheckBox checkBox : checkBoxes.values())
        {
            if (checkBox.isSelected())
            {
                if (addDelimNextTime)
                {
                    actionCmd.append(DELIM);
                }
                addDelimNextTime = true;
                actionCmd.append(checkBox.getText().trim());
            }
        }
        return actionCmd;
    }

    	/**
    	 * Updates only the current text and not prevDateText, so the change stays unconfirmed
    	 * until setSelectedIds or OK records it.
    	 */
    	protected void setDateText()
    	{
        StringBuilder actionCmd = getSelectedText();
        model.removeAllElements();
        model.addElement(actionCmd);
        setSelectedItem(actionCmd);
        dateText = actionCmd;
    }

    public JComponent getPopupComponent()
    {
        return this.scrollPane;
    }

    /**
     * Collects the enum value of each ticked box, in the map's key order.
     */
    public List<Integer> getSelectedIds()
    {
        List<Integer> selectedIds = new ArrayList<Integer>();
        for (Integer enumValue : checkBoxes.keySet())
        {
            if (checkBoxes.get(enumValue).isSelected())
            {
                selectedIds.add(enumValue);
            }
        }
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> idsAlloted)
    {
        // A non-null list ticks each listed id in addition to any boxes already ticked, then
        // confirms the resulting text. A null list unticks everything and clears both texts and
        // the selected item.
        if (idsAlloted != null)
        {
            for (Integer integer : idsAlloted)
            {
                checkBoxes.get(integer).setSelected(true);
            }
            setDateText();
            // prevDateText now refers to the same builder as dateText, marking the text as
            // confirmed.
            prevDateText = dateText;
        }

        else
        {
            for (JCheckBox jCheckBox : checkBoxes.values())
            {
                jCheckBox.setSelected(false);
            }
            setSelectedItem(null);
            dateText = null;
            prevDateText = null;
        }
    }

    public void hidePopup()
    {
        super.hidePopup();
    }

    public void showPopup()
    {
        super.showPopup();
    }

    protected void fireItemStateChanged(ItemEvent item)
    {
        super.fireItemStateChanged(item);

    }

    @Override
	protected void fireActionEvent()
    {
        super.fireActionEvent();
    }

    public static void main(String[] args)
    {
        // Opens a frame holding a combo that has no entries.
        JFrame f = new JFrame();
        f.getContentPane().add(new MultiSelectionCombobox(new ArrayList<RuleComponent.EnumValueLabelWrapper>()));
        f.setDefaultCloseOperation(2);
        f.pack();
        f.setVisible(true);
    }

    // focus events are ignored
    protected void processFocusEvent(FocusEvent e)
    {
    }

	@Override
	public void actionPerformed(ActionEvent e) {
        // Checkbox clicks rebuild the text immediately; all other action events go to the
        // superclass.
        if (e.getSource() instanceof JCheckBox)
        {
            setDateText();
        }
        else
		super.actionPerformed(e);
	}
}
