/*
 * Builds a restore-options tab that edits the job's priority, whether the job starts suspended,
 * and a description, all held in a shared RestoreOptionsArgument. The constructor copies the
 * priority values out of the argument, and initPanel then lays out the suspend checkbox, the
 * priority section (left out for Sybase app types) and the description panel. The widgets reflect
 * the argument only at build time, so updateUserInput must be called to write the user's choices
 * back. After collectGarbage nulls the object fields, the panel cannot be used again.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ChangePriorityInterface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class AdvancedRestoreOptionsStartupPanel extends JPanel implements ChangePriorityInterface,
        SuspendJobAtStartListener
{

    public AdvancedRestoreOptionsStartupPanel(RestoreOptionsArgument argument, boolean isshowStartSuspended)
    {
        // The zero is overwritten a few lines below by the argument's default priority.
        m_defaultPriority = 0;
        // Fallback value for the new-priority field when the argument's default priority is
        // negative (see loadData).
        DEFAULT_PRIORITY_VALUE = 166;
        arg = argument;
        this.isshowStartSuspended = isshowStartSuspended;
        // These copies must be taken before initPanel, because createChangePriorityPanel and
        // loadData read them while building the widgets.
        m_useDefaultPriority = arg.isM_useDefaultPriority();
        m_defaultPriority = arg.getM_defaultPriority();
        m_newPriority = arg.getM_newPriority();
        initPanel();
    }

    protected void initPanel()
    {
        JPanel startSuspendPanel = createStartSuspendedPanel();
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(20, 20, 20, 20));
        add(startSuspendPanel, BorderLayout.NORTH);
        // For Sybase app types the priority widgets are never created and stay null, so
        // updateUserInput checks the same condition before reading them.
        if (!GUIMessage.isSybaseAppType(arg.getAppTypeId()))
            add(createChangePriorityPanel(), BorderLayout.CENTER);
        add(createDescriptionPanel(), BorderLayout.SOUTH);
    }

    private JPanel createChangePriorityPanel()
    {
        JPanel changePriorityPanel = new JPanel();
        changePriorityPanel.setLayout(new GridBagLayout());
        changePriorityPanel.setBorder(new CompoundBorder(new EmptyBorder(10, 10, 20, 10), new TitledBorder(
                changePriorityborderTitle)));
        useDefaultPrioRb = new JRadioButton();
        useDefaultPrioRb.setText(CommonStringBank.Use_Default_Priority.getI18n());
        defaultPrioLb = new JSLabel();
        defaultPrioLb.setText(CommonStringBank.Default_Priority7.getI18n());
        defaultPrioValueLb = new JSLabel();
        changePrioRb = new JRadioButton(StringBank.CHANGE_PRIORITY_1.getI18n());
        ButtonGroup bg = new ButtonGroup();
        bg.add(useDefaultPrioRb);
        bg.add(changePrioRb);
        newPrioLb = new JSLabel();
        newPrioLb.setText(CommonStringBank.New_Priority_Value7.getI18n());
        // NumericDocument limits the typed value to the range 0 to 999.
        newPrioValNtf = new JNumericTextField("0", new NumericDocument(0L, 999L));
        newPrioValNtf.setPreferredSize(new Dimension(50, 24));
        newPrioValNtf.setMinimumSize(new Dimension(50, 24));
        // Neither radio button is selected yet, so this first call disables the new-priority label
        // and field. If loadData later selects useDefaultPrioRb, no item event fires on
        // changePrioRb and they stay disabled.
        setNewPriorityFields();
        // Only changePrioRb has a listener. Because both buttons share one ButtonGroup, choosing
        // the other button deselects this one and also fires this event.
        changePrioRb.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent event)
            {
                setNewPriorityFields();
            }

        });
        GridBagConstraints gbc = new GridBagConstraints();
        // gridwidth 0 is GridBagConstraints.REMAINDER, so each component ends its row, and anchor
        // 17 is WEST.
        gbc.gridwidth = 0;
        gbc.weightx = 1.0D;
        gbc.anchor = 17;
        gbc.insets = new Insets(8, 5, 2, 5);
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridwidth = 0;
        gbc2.anchor = 17;
        gbc2.weightx = 1.0D;
        // The extra left inset of 35 indents the value rows under their radio buttons.
        gbc2.insets = new Insets(2, 35, 8, 5);
        // Box(0) lays its children along the X axis, so each label sits beside its value.
        Box defaultPriorityBox = new Box(0);
        defaultPriorityBox.add(defaultPrioLb);
        defaultPriorityBox.add(Box.createHorizontalStrut(10));
        defaultPriorityBox.add(defaultPrioValueLb);
        Box newPriorityBox = new Box(0);
        newPriorityBox.add(newPrioLb);
        newPriorityBox.add(Box.createHorizontalStrut(10));
        newPriorityBox.add(newPrioValNtf);
        changePriorityPanel.add(useDefaultPrioRb, gbc);
        // The default-priority row is added only when the default is zero or more, which matches
        // the label text set in loadData.
        if (m_defaultPriority >= 0)
            changePriorityPanel.add(defaultPriorityBox, gbc2);
        changePriorityPanel.add(changePrioRb, gbc);
        changePriorityPanel.add(newPriorityBox, gbc2);
        // GridBagLayout copies constraints when a component is added, so changing gbc2 here
        // affects only the filler. With weighty 1 and fill BOTH, the filler takes the spare height
        // and pushes the rows to the top.
        gbc2.weighty = 1.0D;
        gbc2.fill = 1;
        gbc2.insets = new Insets(2, 2, 2, 2);
        changePriorityPanel.add(new JPanel(), gbc2);
        // This runs after the listener is attached, so selecting changePrioRb here enables the
        // new-priority field.
        loadData();
        return changePriorityPanel;
    }

    private DescriptionPanel createDescriptionPanel()
    {
        descriptionPanel = new DescriptionPanel(arg.getDescription());
        return descriptionPanel;
    }

    /**
     * Example: with use-default on and a default of -1, the value label stays empty and the field
     * shows 166. With a default of 5, both show 5. With use-default off, the field shows the
     * stored new priority.
     */
    private void loadData()
    {
        if (m_useDefaultPriority)
        {
            useDefaultPrioRb.setSelected(true);
            if (m_defaultPriority >= 0)
                defaultPrioValueLb.setText(String.valueOf(m_defaultPriority));
            if (m_defaultPriority >= 0)
                newPrioValNtf.setInt(m_defaultPriority);
            else
                newPrioValNtf.setInt(DEFAULT_PRIORITY_VALUE);
        } else
        {
            changePrioRb.setSelected(true);
            if (m_defaultPriority >= 0)
                defaultPrioValueLb.setText(String.valueOf(m_defaultPriority));
            newPrioValNtf.setInt(m_newPriority);
        }
    }

    private void setNewPriorityFields()
    {
        boolean selected = changePrioRb.isSelected();
        newPrioLb.setEnabled(selected);
        newPrioValNtf.setEnabled(selected);
    }

    /**
     * Returns true whenever changePrioRb is unselected, including the case where neither button is
     * selected.
     */
    @Override
	public boolean useDefaultPriority()
    {
        return !changePrioRb.isSelected();
    }

    @Override
	public int getNewPriority()
    {
        return newPrioValNtf.getInt();
    }

    /**
     * Writes straight to the argument, not to the text field, so the field shown on screen is not
     * updated.
     */
    @Override
    public void setNewPriority(int newPriority)
    {
        arg.setM_newPriority(newPriority);
    }

    /**
     * Always returns true, because every input here is bounded by its widget.
     */
    public boolean isUserInputValid()
    {
        return true;
    }

    /**
     * Each step runs only if its widgets were built: the priority values only for non-Sybase
     * types, and the suspend flag only when the checkbox exists. The description is always
     * written.
     */
    public void updateUserInput()
    {
        if (!GUIMessage.isSybaseAppType(arg.getAppTypeId()))
        {
            arg.setM_useDefaultPriority(useDefaultPriority());
            arg.setM_newPriority(getNewPriority());
        }
        if (isshowStartSuspended)
            setStartJobInSuspendedState(startSuspendedCb.isSelected());
        arg.setDescription(descriptionPanel.getDescription());
    }

    /**
     * Like setNewPriority, this writes only to the argument and leaves the radio buttons as they
     * are.
     */
    @Override
	public void setUseDefaultPriority(boolean useDeafultPriority)
    {
        arg.setM_useDefaultPriority(useDeafultPriority);
    }

    private JPanel createStartSuspendedPanel()
    {
        JPanel startSuspendPanel = null;
        // When the option is hidden, an empty panel fills the NORTH slot and startSuspendedCb
        // stays null.
        if (!isshowStartSuspended)
        {
            startSuspendPanel = new JPanel();
            return startSuspendPanel;
        }
        startSuspendedCb = new JCheckBox(CommonStringBank.Start_job_in_suspended_state.getI18n());
        // The initial state comes from this panel's own startSuspended flag, not from the
        // argument.
        startSuspendedCb.setSelected(startJobInSuspendedState());
        startSuspendPanel = new JPanel();
        // Alignment 0 is FlowLayout.LEFT.
        startSuspendPanel.setLayout(new FlowLayout(0, 5, 5));
        startSuspendPanel.add(startSuspendedCb);
        return startSuspendPanel;
    }

    /**
     * Keeps the local flag and the argument in step.
     */
    public void setStartJobInSuspendedState(boolean start_suspended)
    {
        startSuspended = start_suspended;
        arg.setStartJobInSuspendedState(startSuspended);
    }

    public boolean startJobInSuspendedState()
    {
        return startSuspended;
    }

    /**
     * Clears every non-primitive instance field declared in this class, but not the static border title,
     * to drop references when the panel is disposed. After this the panel must not be used again.
     */
    public void collectGarbage()
    {
        System.out.println("Disposing .............................." + getClass());
        try
        {
            Field fs[] = getClass().getDeclaredFields();
            for (int i = 0; i < fs.length; i++)
                if (!fs[i].getType().isPrimitive() && !Modifier.isStatic(fs[i].getModifiers()))
                    fs[i].set(this, null);

        }
        catch (Exception e)
        {
            // clearing is best effort; remaining fields are left as they are
        }
    }

    /**
     * Shared with the caller. It is read at construction and written by updateUserInput and the
     * priority setters.
     */
    private RestoreOptionsArgument arg;
    private boolean m_useDefaultPriority;
    private int m_defaultPriority;
    private int m_newPriority;
    private int DEFAULT_PRIORITY_VALUE;
    private JSLabel defaultPrioLb;
    private JSLabel defaultPrioValueLb;
    private JSLabel newPrioLb;
    private JRadioButton useDefaultPrioRb;
    private JRadioButton changePrioRb;
    private JNumericTextField newPrioValNtf;
    /**
     * Static, so the title is looked up once for the class and collectGarbage does not clear it.
     */
    private static String changePriorityborderTitle = StringBank.CHANGE_PRIORITY_1.getI18n();
    /**
     * Decides whether startSuspendedCb is created and whether updateUserInput reads it.
     */
    private boolean isshowStartSuspended;
    private boolean startSuspended;
    private JCheckBox startSuspendedCb;
    private DescriptionPanel descriptionPanel;
}
