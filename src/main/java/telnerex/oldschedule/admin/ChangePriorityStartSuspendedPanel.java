/*
 * Builds a Swing panel that edits two start-up settings of an aux-copy, content-indexing or
 * snap-to-tape task: whether the job starts suspended, and whether it runs at the default priority
 * or at a priority the user types in. Each constructor stores the typed task, reads its current
 * priority choice and then calls initPanel. initPanel stacks a start-suspended row, a priority
 * group and a description panel. Edits stay in the widgets until updatePanelData copies them into
 * the shared AuxCopyDataHolder and into the task. collectGarbage nulls the panel's references, so
 * it has to be the last call made on the panel.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TaskItem;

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
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class ChangePriorityStartSuspendedPanel extends JPanel {
    private AuxCopyDataHolder arguments;
    private JSLabel defaultPrioLb;
    private JSLabel defaultPrioValueLb;
    private JSLabel newPrioLb;
    private JRadioButton useDefaultPrioRb;
    private JRadioButton changePrioRb;
    private JNumericTextField newPrioValNtf;
    /**
     * Static, so the title is looked up once when the class loads and is shared by every panel.
     */
    private static String changePriorityborderTitle = StringBank.CHANGE_PRIORITY_1.getI18n();
    private JCheckBox startSuspendedCb;
    private DescriptionPanel descriptionPanel = new DescriptionPanel();
    private int m_defaultPriority;
    private boolean m_useDefaultPriority;
    /**
     * Every constructor copies this value into m_defaultPriority. loadData also puts it into the
     * text field when the default priority is in use.
     */
    private int DEFAULT_PRIORITY_VALUE = 266;
    private int m_newPriority;
    private TaskItem task;
    /**
     * Only the reference that matches the constructor used is set, and the other two stay null.
     * updatePanelData picks the right one by testing task with instanceof.
     */
    private ContIndexTaskItem contask;
    private AuxCopyTaskItem auxtask;
    private SnapToTapeTaskItem snaptask;

    /**
     * The task is kept twice: as a TaskItem for its description, and as its own type for the
     * priority and start-suspended getters and setters.
     */
    public ChangePriorityStartSuspendedPanel(AuxCopyDataHolder arguments, AuxCopyTaskItem task) {
        this.arguments = arguments;
        this.task = task;
        auxtask = task;
        m_defaultPriority = DEFAULT_PRIORITY_VALUE;
        m_useDefaultPriority = auxtask.useDefaultPriority();
        m_newPriority = auxtask.getNewPriority();
        initPanel();
    }

    public ChangePriorityStartSuspendedPanel(AuxCopyDataHolder arguments, ContIndexTaskItem task) {
        this.arguments = arguments;
        this.task = task;
        contask = task;
        m_defaultPriority = DEFAULT_PRIORITY_VALUE;
        m_useDefaultPriority = contask.useDefaultPriority();
        m_newPriority = contask.getNewPriority();
        initPanel();
    }

    public ChangePriorityStartSuspendedPanel(AuxCopyDataHolder arguments, SnapToTapeTaskItem task) {
        this.arguments = arguments;
        this.task = task;
        snaptask = task;
        m_defaultPriority = DEFAULT_PRIORITY_VALUE;
        m_useDefaultPriority = snaptask.useDefaultPriority();
        m_newPriority = snaptask.getNewPriority();
        initPanel();
    }

    private void initPanel() {
        JPanel startSuspendedPnl = createStartSuspendedPanel();
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(20, 20, 20, 20));
        add(startSuspendedPnl, BorderLayout.NORTH);
        add(createChangePriorityPanel(), BorderLayout.CENTER);
        add(getDescriptionPanel(), BorderLayout.SOUTH);
    }

    private JPanel createStartSuspendedPanel() {
        startSuspendedCb = new JCheckBox(OldscheduleStringBank.Start_job_in_suspended_state.getI18n());
        // The checkbox takes its first state from the data holder, not from the task, while the
        // priority choice comes from the task.
        startSuspendedCb.setSelected(startJobInSuspendedState());
        JPanel panel = new JPanel();
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 5, 5);
        panel.setLayout(flowLayout);
        panel.add(startSuspendedCb);
        return panel;
    }

    public boolean startJobInSuspendedState() {
        return arguments.isStartSuspended();
    }

    private JPanel createChangePriorityPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(new CompoundBorder(new EmptyBorder(10, 10, 20, 10), new TitledBorder(changePriorityborderTitle)));
        useDefaultPrioRb = new JRadioButton();
        useDefaultPrioRb.setText(OldscheduleStringBank.Use_Default_Priority.getI18n());
        defaultPrioLb = new JSLabel();
        defaultPrioLb.setText(OldscheduleStringBank.Default_Priority7.getI18n());
        defaultPrioValueLb = new JSLabel();
        changePrioRb = new JRadioButton(StringBank.CHANGE_PRIORITY_1.getI18n());
        ButtonGroup group = new ButtonGroup();
        group.add(useDefaultPrioRb);
        group.add(changePrioRb);
        newPrioLb = new JSLabel();
        newPrioLb.setText(OldscheduleStringBank.New_Priority_Value7.getI18n());
        // The field starts at "0" with a NumericDocument bounded by 0 and 999. loadData overwrites
        // the value later.
        newPrioValNtf = new JNumericTextField("0", new NumericDocument(0L, 999L));
        newPrioValNtf.setPreferredSize(new Dimension(50, 24));
        newPrioValNtf.setMinimumSize(new Dimension(50, 24));
        // Called before the listener is added and before loadData, while changePrioRb is still
        // unselected, so the label and field start disabled. If loadData then selects
        // changePrioRb, its item event enables them. If loadData selects the default button
        // instead, changePrioRb never changes state and they stay disabled.
        setNewPriorityFields();
        // Item events fire on deselection as well. Picking the default button deselects
        // changePrioRb within the group, which disables the field again.
        changePrioRb.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                setNewPriorityFields();
            }
        });
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(8, 5, 2, 5);
        // c1 indents rows 35 pixels on the left so each value row sits under its radio button. The
        // radio rows use c, with the larger top gap.
        GridBagConstraints c1 = new GridBagConstraints();
        c1.gridwidth = GridBagConstraints.REMAINDER;
        c1.anchor = GridBagConstraints.WEST;
        c1.weightx = 1.0;
        c1.insets = new Insets(2, 35, 8, 5);

        Box defaultPrioBox = new Box(BoxLayout.X_AXIS);
        defaultPrioBox.add(defaultPrioLb);
        defaultPrioBox.add(Box.createHorizontalStrut(10));
        defaultPrioBox.add(defaultPrioValueLb);
        Box newPrioBox = new Box(BoxLayout.X_AXIS);
        newPrioBox.add(newPrioLb);
        newPrioBox.add(Box.createHorizontalStrut(10));
        newPrioBox.add(newPrioValNtf);

        panel.add(useDefaultPrioRb, c);
        if (m_defaultPriority >= 0) {

            panel.add(defaultPrioBox, c1);
        }

        panel.add(changePrioRb, c);
        panel.add(newPrioBox, c1);
        // GridBagLayout copies the constraints when a component is added, so these changes reach
        // only the filler panel. Its weighty of 1.0 and BOTH fill take up the spare height and
        // keep the rows at the top.
        c1.weighty = 1.0;
        c1.fill = GridBagConstraints.BOTH;
        c1.insets = new Insets(2, 2, 2, 2);
        JPanel aPanel = new JPanel();
        panel.add(aPanel, c1);
        // Has to run after every widget exists, because it sets the radio buttons, the value label
        // and the field.
        loadData();
        return panel;
    }

    private DescriptionPanel getDescriptionPanel() {
        descriptionPanel.setDescription(task.getDescription());
        return descriptionPanel;
    }

    /**
     * Example: if the task uses the default, the default button is selected, the label reads "266"
     * and the field holds 266. Otherwise the change button is selected, the label still reads
     * "266" and the field holds the task's stored new priority.
     */
    private void loadData() {
        if (m_useDefaultPriority) {
            useDefaultPrioRb.setSelected(true);
            if (m_defaultPriority >= 0)
                defaultPrioValueLb.setText(String.valueOf(m_defaultPriority));
            if (m_defaultPriority >= 0)
                newPrioValNtf.setInt(m_defaultPriority);
            else
                newPrioValNtf.setInt(DEFAULT_PRIORITY_VALUE);
        } else {
            changePrioRb.setSelected(true);
            if (m_defaultPriority >= 0)
                defaultPrioValueLb.setText(String.valueOf(m_defaultPriority));
            newPrioValNtf.setInt(m_newPriority);
        }
    }

    private void setNewPriorityFields() {
        boolean b = changePrioRb.isSelected();
        newPrioLb.setEnabled(b);
        newPrioValNtf.setEnabled(b);
    }

    /**
     * The default flag is the negation of changePrioRb. The new priority is read from the field in
     * both modes. In default mode the field is disabled and still holds what loadData put there
     * (266), unless it was edited while the change option was selected.
     */
    public void updatePanelData() {
        arguments.useDefaultPriority(!changePrioRb.isSelected());

        arguments.setnewPriority(newPrioValNtf.getInt());
        arguments.setStartSuspended(startSuspendedCb.isSelected());
        // The description is written back whatever the task's type, before the type-specific
        // copies below.
        task.setDescription(descriptionPanel.getDescription());
        if (task instanceof AuxCopyTaskItem) {
            auxtask.setUseDefaultPriority(!changePrioRb.isSelected());
            auxtask.setNewPriority(newPrioValNtf.getInt());
            auxtask.setStartJobInSuspendedState(startSuspendedCb.isSelected());
        } else if (task instanceof ContIndexTaskItem) {
            contask.setUseDefaultPriority(!changePrioRb.isSelected());
            contask.setNewPriority(newPrioValNtf.getInt());
            contask.setStartJobInSuspendedState(startSuspendedCb.isSelected());
        } else if (task instanceof SnapToTapeTaskItem) {
            snaptask.setUseDefaultPriority(!changePrioRb.isSelected());
            snaptask.setNewPriority(newPrioValNtf.getInt());
            snaptask.setStartJobInSuspendedState(startSuspendedCb.isSelected());
        }
    }

    // Releases the references held by this panel's object fields.
    public void collectGarbage() {
        try {
            Field[] field = this.getClass().getDeclaredFields();

            // Walks the fields declared by the runtime class and sets each one to null through
            // reflection. Any exception ends the loop and is ignored.
            for (int i = 0; i < field.length; i++) {
                Class clazz = field[i].getType();

                // Primitive fields cannot hold null. Static fields are skipped so the shared
                // border title stays available to later panels.
                if (clazz.isPrimitive() || Modifier.isStatic(field[i].getModifiers())) {
                } else {
                    field[i].set(this, null);
                }
            }
        } catch (Exception ex) {

        }
    }
}
