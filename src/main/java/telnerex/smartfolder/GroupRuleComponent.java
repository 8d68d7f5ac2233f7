/*
 * Builds a Swing editor for a tree of smart-folder filter conditions, then walks that same
 * component tree to check the user's inputs and to produce a SmartFolderRuleGroup message. The
 * createFor... factories turn a SmartFolderModel condition into group panels. Each group panel has
 * an ALL/ANY title row plus one entry for each rule or nested group. Every factory calls create()
 * first, which puts the content pane at child 0, so rule boxes sit at child 1 and after. addRule
 * and removeRule keep ruleCount, the title row and the rules' remove buttons in step. Validation
 * and extraction find groups and rules by exact class through skipContainers and read each
 * RuleComponent by child position: identifier combo at 0, filter combo at 1, value editor at 2.
 */
package telnerex.smartfolder;

import telnerex.bizdata.appgroup.AppGroupHierarchy;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.VerticalLayout;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.msgs.App.AdvanceKeyInfo;
import telnerex.msgs.App.SmartFolderFilterLabel;
import telnerex.msgs.App.SmartFolderOperation;
import telnerex.msgs.App.SmartFolderPropType;
import telnerex.msgs.App.SmartFolderRuleGroup;
import telnerex.msgs.App.SmartFolderRuleWraper;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.TMMsg.AppGroupSelection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class represents the Rule Group in the Filter control.
 * A filter is made up of rules group which is made up of rules.
 * <p>
 * Nested Rule group is supported.
 */
public class GroupRuleComponent extends JPanel {

    /**
     * getTopLevelSCPanel casts this value to SmartFolderPanel, so it must be one for any group
     * reached first on that parent walk.
     */
    public JComponent getContainer() {
        return container;
    }

    /**
     * Either the SmartFolderPanel that owns this group or, for nested groups from the indexed
     * createForCondition, the parent group; create() hides the delete button unless it is a
     * SmartFolderPanel.
     */
    private JComponent container;

    /**
     * Represents group index if group is child of other rule group.
     * Exp. Rule1, Super group , group1
     * then group's index = 1. Rule1's index = 0 etc.
     */
    private int groupIndex;
    public static int group_index = 0;

    /**
     * Throws ClassCastException when condition is not a GroupCondition, so create() only works for
     * group conditions.
     */
    private SmartFolderModel.GroupCondition getGroupCondition() {
        return (SmartFolderModel.GroupCondition) condition;
    }

    /**
     * The model node this panel edits; listeners reach the query model through its scgModel field.
     */
    private SmartFolderModel.Condition condition;

    /**
     * Counts only the entries added through addRule minus those removed through removeRule;
     * entries added with a plain add() are not counted.
     */
    private int ruleCount = 0;
    /**
     * Width in pixels of the spacer that getCurrentIndent returns for every group, whatever its
     * depth.
     */
    public static final int INDENT_VALUE = 10;

    /**
     * Shared by all instances; maps a rule component, by identity since Component does not
     * override equals, to its 1-based slot in its group, e.g. the third condition maps to 3,
     * because child 0 holds the content pane.
     */
    static final Map<JComponent, Integer> INDEXES = new HashMap<JComponent, Integer>();

    /**
     * Only this constructor sets groupIndex; the others leave it 0, which getTopLevelGroup reads
     * as top level.
     */
    public GroupRuleComponent(SmartFolderModel.Condition condition, JComponent container, int index) {
        this.condition = condition;
        this.container = container;
        this.groupIndex = index;
        setLayout(new VerticalLayout(5));

    }

    public GroupRuleComponent(SmartFolderModel.Condition condition, JComponent container) {
        this.condition = condition;
        this.container = container;
        setLayout(new VerticalLayout(5));

    }

    /**
     * Leaves container null, so create() hides the delete button because null is not a
     * SmartFolderPanel.
     */
    public GroupRuleComponent(SmartFolderModel.Condition condition) {
        this.condition = condition;
        setLayout(new VerticalLayout(5));

    }


    /**
     * Rules are boxed and inserted at child i+1, which matches their place in the condition list
     * while children 1..i are already filled. Nested groups are appended unboxed and are not
     * counted in ruleCount.
     */
    public static GroupRuleComponent createForCondition(SmartFolderModel.GroupCondition condition, JComponent container, int groupIndex) {

        GroupRuleComponent groupcomponent = null;
        groupcomponent = new GroupRuleComponent(condition, container, groupIndex).create();
        for (int i = 0; i < condition.getConditions().size(); i++) {

            SmartFolderModel.Condition cond = condition.getConditions().get(i);
            if (cond instanceof SmartFolderModel.GroupCondition) {
                // The nested group gets i as its groupIndex and this group as its container, so
                // create() hides its delete button.
                groupcomponent.add(createForCondition((SmartFolderModel.GroupCondition) cond, groupcomponent, i));

            } else {
                RuleComponent rule = createRule(groupcomponent, cond);

                // Records the 1-based slot, e.g. the first condition (i = 0) goes to slot 1, just
                // after the content pane.
                INDEXES.put(rule, i + 1);

                // Container.add with an index beyond the current child count throws
                // IllegalArgumentException, so this relies on the children before slot i+1 already
                // being present.
                groupcomponent.add(getIndentedBox(getCurrentIndent(groupcomponent), rule), i + 1);

            }

        }


        return groupcomponent;
    }

    /**
     * Same walk as the indexed version, but every group keeps groupIndex 0 and each boxed rule is
     * appended to the end instead of placed at i+1.
     */
    public static GroupRuleComponent createForCondition(SmartFolderModel.GroupCondition condition, JComponent container) {

        GroupRuleComponent groupcomponent = null;
        groupcomponent = new GroupRuleComponent(condition, container).create();
        for (int i = 0; i < condition.getConditions().size(); i++) {

            SmartFolderModel.Condition cond = condition.getConditions().get(i);
            if (cond instanceof SmartFolderModel.GroupCondition) {
                groupcomponent.add(createForCondition((SmartFolderModel.GroupCondition) cond, groupcomponent));

            } else {
                RuleComponent rule = createRule(groupcomponent, cond);

                INDEXES.put(rule, i + 1);

                groupcomponent.add(getIndentedBox(getCurrentIndent(groupcomponent), rule));

            }

        }


        return groupcomponent;
    }

    /**
     * Returns one top-level group per entry of the root condition, so the panel receives a flat
     * list instead of one enclosing group.
     */
    public static List<GroupRuleComponent> createForConditions(SmartFolderModel.GroupCondition condition, SmartFolderPanel container) {

        List<GroupRuleComponent> result = new ArrayList<GroupRuleComponent>();
        GroupRuleComponent groupcomponent = null;
        for (int i = 0; i < condition.getConditions().size(); i++) {

            SmartFolderModel.Condition cond = condition.getConditions().get(i);
            if (cond instanceof SmartFolderModel.GroupCondition) {
                SmartFolderModel.GroupCondition cnd = (SmartFolderModel.GroupCondition) cond;
                groupcomponent = new GroupRuleComponent(cnd, container).create();
                // create() hides the delete button while the panel has no groups yet; every group
                // after the first gets it back.
                if (i > 0)
                    groupcomponent.enableDeleteGroup(true);
                for (SmartFolderModel.Condition conditionRule : cnd.getConditions()) {

                    // Each child is passed to createRule and added through addRule, so nesting
                    // below this level becomes a flat list of rules, and ruleCount and the title
                    // row follow.
                    groupcomponent.addRule(createRule(groupcomponent, conditionRule));
                }


            } else {
                // A rule at the root is wrapped in its own group, which is built from the outer
                // root condition and not from the rule.
                groupcomponent = new GroupRuleComponent(condition, container).create();
                groupcomponent.addRule(createRule(groupcomponent, cond));


            }
            result.add(groupcomponent);

        }


        return result;
    }

    /**
     * Uses addRule for nested groups as well, so they count toward ruleCount and toggle the title
     * row like rules. At two entries, addRule switches on removal only when the first entry is a
     * RuleComponent.
     */
    public static GroupRuleComponent createForCondition(SmartFolderModel.GroupCondition condition) {

        GroupRuleComponent groupcomponent = null;
        groupcomponent = new GroupRuleComponent(condition).create();
        for (int i = 0; i < condition.getConditions().size(); i++) {

            SmartFolderModel.Condition cond = condition.getConditions().get(i);
            if (cond instanceof SmartFolderModel.GroupCondition) {
                groupcomponent.addRule(createForCondition((SmartFolderModel.GroupCondition) cond));

            } else {
                RuleComponent rule = createRule(groupcomponent, cond);

                INDEXES.put(rule, i + 1);

                groupcomponent.addRule(rule);

            }

        }


        return groupcomponent;
    }


    /**
     * Holds the delete button in a vertical box at its east edge.
     */
    private final JPanel closePanel = new JPanel(new BorderLayout());
    /**
     * Null until create() runs; addRule and removeRule toggle its visibility, so they need
     * create() first.
     */
    private JPanel titlePanel = null;
    private final JPanel contentPane = new JPanel();
    /**
     * Null until create(); enableDeleteGroup dereferences it.
     */
    private JButton deleteBtn = null;
    /**
     * Items are ALL then ANY, so opIndex 0 selects ALL; extractGroup maps ALL to SCGP_AND and
     * anything else to SCGP_OR.
     */
    private final JComboBox groupCombo = new JComboBox(new String[]{SmartFolderModel.ALL,
            SmartFolderModel.ANY});

    /**
     * Must follow create(), since deleteBtn is assigned there.
     */
    public void enableDeleteGroup(boolean yes) {
        this.deleteBtn.setVisible(yes);
    }

    /**
     * Must run before any addRule call, because it creates titlePanel and adds contentPane as
     * child 0, which the index arithmetic elsewhere assumes. The container must be a
     * SmartFolderPanel for the casts in the listeners; otherwise the delete button is hidden.
     */
    public GroupRuleComponent create() {

        // Setting the selection before the listener is attached keeps setup from calling
        // updateQuery.
        groupCombo.setSelectedIndex(getGroupCondition().getOpIndex());
        final JPanel rulePanel = new JPanel();

        groupCombo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each ALL/ANY change rebuilds the query; the cast needs container to be a
                // SmartFolderPanel.
                condition.scgModel.updateQuery((SmartFolderPanel) container);
            }
        });


        final JLabel h31 = new JLabel(SmartFolderModel.MATCH);
        final JLabel h3 = new JLabel(SmartFolderModel.RULE_TEXT);

        getCurrentIndent(this);

        titlePanel = new JPanel(new GridBagLayout());
        JComponent[] cmps = new JComponent[]{h31, groupCombo, h3};

        deleteBtn = new JButton(Utilities.getIcon("jgraphx/close.png"));
        deleteBtn.setPreferredSize(new Dimension(16, 16));
        // Removes this group from the panel, validates the panel at once, and then rebuilds the
        // query so the removed group no longer takes part.
        deleteBtn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                ((SmartFolderPanel) container).removeRuleGroup(GroupRuleComponent.this);
                SmartFolderPanel._validateNow(container);
                condition.scgModel.updateQuery((SmartFolderPanel) container);

            }
        });

        contentPane.setLayout(new BorderLayout());

        LayoutUtils.addRow(titlePanel, cmps, 10, true);

        Box b = Box.createVerticalBox();
        b.add(deleteBtn);
        b.add(Box.createVerticalGlue());
        closePanel.add(b, BorderLayout.EAST);

        contentPane.add(titlePanel, BorderLayout.NORTH);
        // Stays hidden until addRule brings ruleCount to 2, so a single-rule group shows no
        // ALL/ANY choice.
        titlePanel.setVisible(false);
        // Makes contentPane child 0; addRule, removeRule and the i+1 slots in createForCondition
        // all assume this offset.
        this.add(contentPane);
        contentPane.setBorder(BorderFactory.createEmptyBorder());

        //hide delete btn for one level
        if (!(container instanceof SmartFolderPanel) || ((SmartFolderPanel) container).getGroupCount() == 0)
            this.enableDeleteGroup(false);

        // The default rule uses the group's own condition as its model and takes slot 1.
        if (getGroupCondition().isCreateDefaultRule()) {
            RuleComponent cmp = createRule(this, condition);
            INDEXES.put(cmp, 1);
            addRule(cmp);
        }

        this.setBorder(BorderFactory.createEtchedBorder());
        // Replaces the etched border, so the titled border is the one shown.
        this.setBorder(BorderFactory.createTitledBorder(SmartFolderModel.RULE_GROUP));
        return this;
    }

    /**
     * Ignores its argument and returns INDENT_VALUE, so nested groups are indented no further than
     * their parents.
     */
    public static int getCurrentIndent(GroupRuleComponent component) {
        return GroupRuleComponent.INDENT_VALUE;
    }

    /**
     * Compares by identity and returns the first matching child position, or -1 when child is not
     * a direct child of parent.
     */
    public static int getIndex(JComponent parent, JComponent child) {

        for (int i = 0; i < parent.getComponents().length; i++) {
            if (parent.getComponents()[i] == child)
                return i;

        }

        return -1;
    }

    /**
     * Puts a spacer as child 0, followed by the given components in order, so a single wrapped
     * component always sits at child 1 of the Box.
     */
    public static JComponent getIndentedBox(int indent, JComponent... borders) {
        Box b1 = Box.createHorizontalBox();

        // The spacer is indent pixels wide and 20 pixels tall, which also sets a minimum row
        // height.
        b1.add(Box.createRigidArea(new Dimension(indent, 20)));
        for (JComponent border : borders) {
            b1.add(border);
        }

        return b1;
    }

    /**
     * The rule takes the group's groupIndex, and init() runs before the rule is returned, so
     * callers always get a built component.
     */
    public static RuleComponent createRule(GroupRuleComponent container, final SmartFolderModel.Condition condition) {
        RuleComponent rule = new RuleComponent(new GridBagLayout(), condition, container, container.groupIndex);
        rule.init();
        return rule;
    }

    /**
     * Returns the nearest enclosing component, or the component itself, that is a
     * GroupRuleComponent with groupIndex 0. Groups built without an index also have 0, so an
     * unindexed nested group can be returned. Returns null when no such ancestor exists.
     */
    public static GroupRuleComponent getTopLevelGroup(Container component) {
        Container temp = component;
        while (temp != null) {
            if (temp instanceof GroupRuleComponent) {
                if (((GroupRuleComponent) temp).groupIndex == 0)
                    return (GroupRuleComponent) temp;
            }
            temp = temp.getParent();
        }

        return null;
    }

    /**
     * Stops at the nearest GroupRuleComponent, even a nested one, and casts its container; returns
     * null when none is found.
     */
    public static SmartFolderPanel getTopLevelSCPanel(Container component) {
        Container temp = component;
        while (temp != null) {
            if (temp instanceof GroupRuleComponent) {
                return (SmartFolderPanel) ((GroupRuleComponent) temp).getContainer();
            }
            temp = temp.getParent();
        }

        return null;
    }

    // Skip toolkit's container
    private static Container skipContainers(Container component, Class className) {
        // Matches the exact class only, so subclasses are not found. Checks the component itself,
        // then only its direct children, and returns the first match or null. For a Box from
        // getIndentedBox, this yields the RuleComponent at child 1; an unboxed nested group
        // matches itself.
        if (component.getClass() == className)
            return component;
        for (Component com : component.getComponents()) {
            if (com.getClass() == className)
                return (Container) com;
        }
        return null;
    }

    /**
     * Returns the first non-empty error message in panel order, or an empty string when every
     * entry passes.
     */
    public static String ruleValidation(SmartFolderPanel component) {

        final Component[] comps = component.getGroupList();
        for (int i = 0; i < comps.length; i++) {

            Component comp = comps[i];

            // Both lookups run on each entry; the group result wins when both are found.
            Container group = skipContainers((Container) comp, GroupRuleComponent.class);
            Container rule = skipContainers((Container) comp, RuleComponent.class);

            String msg = "";

            if (group != null) {
                // group has the static type Container, so this calls the private Container
                // overload, which recurses through nested groups.
                msg = ruleValidation(group);
            } else if (rule != null) {
                msg = ruleValidation((RuleComponent) rule);


            }
            // Stops at the first failure, so the user sees one message at a time.
            if (msg.length() != 0)
                return msg;

        }

        return "";
    }

    /**
     * Reads the rule by child position: identifier combo at 0, filter combo at 1, and value
     * container at 2, whose child 0 is the editor. BOOLEAN and ENUM rules always pass.
     */
    private static String ruleValidation(RuleComponent component) {
        JComboBox entityCombo = ((JComboBox) component.getComponent(0));
        SmartFolderModel.Identifier ident = ((SmartFolderModel.Identifier) (entityCombo).getSelectedItem());
        SmartFolderModel.Filter fil = ((SmartFolderModel.Filter) ((JComboBox) component.getComponent(1)).getSelectedItem());

        Container cmp = (Container) component.getComponent(2);
        switch (ident.getType()) {

            case STRING:
                final JTextField field = (JTextField) cmp.getComponent(0);
                String msg = "";
                // Trimming makes input made only of spaces count as blank; the message is
                // formatted with the identifier's name.
                if (field.getText().trim().length() == 0) {
                    msg = ClientgroupStringBank.Input_value_should_not_be_blank.getI18n();
                    return MessageFormat.format(msg, ident.getName());
                }
                break;
            case INTEGER:
                // For BETWEEN and NOT_IN, the two bounds are children 0 and 2 of the box. Equal
                // bounds pass, e.g. 5 and 5, but 10 and 5 fail.
                if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                    Box b = (Box) cmp.getComponent(0);
                    JNumericTextField tf1 = (JNumericTextField) b.getComponent(0);
                    JNumericTextField tf2 = (JNumericTextField) b.getComponent(2);
                    if (tf1.getInt() > tf2.getInt())
                        return MessageFormat.format(ClientgroupStringBank.Between_values_error.getI18n(), ident.getName());
                }
                break;
            case SELECTION:
                // Multi-select needs at least one id, and a null list counts as empty. The
                // app-group picker passes when either groups or types are chosen.
                if (cmp.getComponent(0) instanceof MultiSelectionCombobox) {
                    List<Integer> list = ((MultiSelectionCombobox) cmp.getComponent(0)).getSelectedIds();
                    if (list == null || list.size() == 0)
                        return MessageFormat.format(ClientgroupStringBank.Input_value_should_not_be_blank.getI18n(), ident.getName());

                } else {
                    if (((AgentTypeComboBox) cmp.getComponent(0)).getAppGroupHierarchy().getSelectedAppGroups().size() == 0 && (((AgentTypeComboBox) cmp.getComponent(0)).getAppGroupHierarchy().getSelectedAppTypes()).size() == 0)
                        return MessageFormat.format(ClientgroupStringBank.Input_value_should_not_be_blank.getI18n(), ident.getName());

                }
                break;


            // Compares the two times with the same rule as INTEGER, the first not later than the
            // second. The case then falls into default, which only breaks.
            case DATE:
                if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                    Box b = (Box) cmp.getComponent(0);
                    TimeChooser tf1 = (TimeChooser) b.getComponent(0);
                    TimeChooser tf2 = (TimeChooser) b.getComponent(2);
                    if (tf1.getUnixTime() > tf2.getUnixTime())
                        return MessageFormat.format(ClientgroupStringBank.Between_values_error.getI18n(), ident.getName());
                }

            default:
                break;


        }


        return "";
    }

    /**
     * Same walk as the panel overload, but over all direct children of a group. The content pane
     * matches neither class, so it is skipped.
     */
    private static String ruleValidation(Container component) {

        final Component[] comps = component.getComponents();
        for (int i = 0; i < comps.length; i++) {

            Component comp = comps[i];

            Container group = skipContainers((Container) comp, GroupRuleComponent.class);
            Container rule = skipContainers((Container) comp, RuleComponent.class);

            String msg = "";

            if (group != null) {
                msg = ruleValidation(group);
            } else if (rule != null) {
                msg = ruleValidation((RuleComponent) rule);


            }
            if (msg.length() != 0)
                return msg;

        }

        return "";
    }

    /**
     * Turns the panel's entries into one SmartFolderRuleGroup whose op comes from the panel's
     * ALL/ANY choice. Nested groups are wrapped as sub-groups, and each rule becomes a leaf group
     * carrying propID, filterID, value, secValue and propType.
     */
    public static SmartFolderRuleGroup extractGroup(SmartFolderPanel container) {
        SmartFolderRuleGroup group = new SmartFolderRuleGroup();

        List<SmartFolderRuleWraper> wrps = new ArrayList<SmartFolderRuleWraper>();
        SmartFolderOperation op = null;
        String opName = container.getGroupOp();
        // Any name other than ALL, including null, gives SCGP_OR.
        if (SmartFolderModel.ALL.equals(opName))
            op = SmartFolderOperation.SCGP_AND;
        else
            op = SmartFolderOperation.SCGP_OR;
        group.setOp(op);

        final Component[] comps = container.getGroupList();

        for (int i = 0; i < comps.length; i++) {
            Component comp = comps[i];


            Container group_ = skipContainers((Container) comp, GroupRuleComponent.class);
            Container rule = skipContainers((Container) comp, RuleComponent.class);

            if (group_ != null) {
                SmartFolderRuleWraper wrp = new SmartFolderRuleWraper();
                // group_ has the static type Container, so this calls the Container overload,
                // which reads the op from that group's own combo.
                wrp.setRule(extractGroup(group_));
                wrps.add(wrp);


            } else if (rule != null) {
                RuleComponent ruleCom = (RuleComponent) rule;
                SmartFolderRuleGroup gp = new SmartFolderRuleGroup();
                SmartFolderModel.Identifier ident = ((SmartFolderModel.Identifier) ((JComboBox) ruleCom.getComponent(0)).getSelectedItem());
                SmartFolderModel.Filter fil = ((SmartFolderModel.Filter) ((JComboBox) ruleCom.getComponent(1)).getSelectedItem());


                // Same child layout as in ruleValidation; the editor is child 0 of this container.
                Container cmp = (Container) ruleCom.getComponent(2);
                gp.setPropID(ident.getId());
                gp.setFilterID(fil.getSmartFolderFilter().getFilterID());

                switch (ident.getType()) {

                    case STRING:
                        final JTextField field = (JTextField) cmp.getComponent(0);

                        // Sends the raw text; trimming is only used to test for blank input during
                        // validation.
                        gp.setValue(field.getText());
                        gp.setPropType(SmartFolderPropType.SCGP_STRING);
                        break;


                    // Ranges send the lower bound as value and the upper bound as secValue, both
                    // as decimal strings; other filters send one value.
                    case INTEGER:
                        if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                            Box b = (Box) cmp.getComponent(0);
                            JNumericTextField tf1 = (JNumericTextField) b.getComponent(0);
                            gp.setValue("" + tf1.getInt());
                            JNumericTextField tf2 = (JNumericTextField) b.getComponent(2);
                            gp.setSecValue("" + tf2.getInt());
                        } else {
                            JNumericTextField field_ = (JNumericTextField) cmp.getComponent(0);
                            gp.setValue("" + field_.getInt());
                        }

                        gp.setPropType(SmartFolderPropType.SCGP_INT);
                        break;
                    // Only the type is set; no value is read for a boolean rule.
                    case BOOLEAN:
                        gp.setPropType(SmartFolderPropType.SCGP_BOOL);

                        break;

                    // MULTI SELECTION
                    case SELECTION:
                        // The selected ids are sent as XML-encoded AdvanceKeyInfo packages. If
                        // encoding throws, the stack trace is printed and value stays unset.
                        if (cmp.getComponent(0) instanceof MultiSelectionCombobox) {
                            List<Integer> list = ((MultiSelectionCombobox) cmp.getComponent(0)).getSelectedIds();
                            AdvanceKeyInfo info = new AdvanceKeyInfo();
                            info.setPackages(list);
                            try {
                                String value = XMLEncoder.encode(info);
                                gp.setValue("" + value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            AgentTypeComboBox box = (AgentTypeComboBox) cmp
                                    .getComponent(0);

                            // only encode a selection when an app type is chosen
                            if (box.getDataProtectionCombo().getSelectedItem() != null) {
                                AppGroupHierarchy treeData = box
                                        .getAppGroupHierarchy();
                                // With neither groups nor types chosen, value and secValue stay
                                // unset but the rule is still sent.
                                if (treeData.getSelectedAppGroups().size() != 0
                                        || treeData.getSelectedAppTypes().size() != 0) {
                                    Set<AppGroupDef> selectedAppGroups = treeData
                                            .getSelectedAppGroups();
                                    List<IDAGroupEntity> appGroups = new ArrayList<IDAGroupEntity>();
                                    // Only the app-group id of each selected AppGroupDef is
                                    // carried over.
                                    for (AppGroupDef appGroupDef : selectedAppGroups) {
                                        IDAGroupEntity entity = new IDAGroupEntity();
                                        entity.setAppGroupId(appGroupDef.getAppGroup());
                                        appGroups.add(entity);
                                    }

                                    List<Integer> applist = treeData
                                            .getSelectedAppTypes();

                                    List<AgentTypeEntity> appTypes = new ArrayList<AgentTypeEntity>();
                                    for (Integer appType : applist) {
                                        AgentTypeEntity entity = new AgentTypeEntity();
                                        entity.setAppTypeId(appType);
                                        appTypes.add(entity);
                                    }

                                    AppGroupSelection selection = new AppGroupSelection();
                                    selection.setAppGroups(appGroups);
                                    selection.setAppTypes(appTypes);

                                    try {
                                        // secValue is set only after encoding succeeds, so an
                                        // encoding failure leaves both fields unset.
                                        String xml = XMLEncoder.encode(selection);
                                        gp.setSecValue(((AgentTypeComboBox) cmp.getComponent(0)).getTreeSelection());
                                        gp.setValue("" + xml);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        // This overload tags every SELECTION rule as SCGP_ENUM.
                        gp.setPropType(SmartFolderPropType.SCGP_ENUM);

                        break;
                    case ENUM:
                        // Without a selected item, only the type is set; the item is cast to
                        // EnumValueLabelWrapper, with its label sent as secValue and its value as
                        // value.
                        if (cmp.getComponent(0) instanceof JComboBox && ((JComboBox) cmp.getComponent(0)).getSelectedItem() != null) {
                            gp.setSecValue("" + ((RuleComponent.EnumValueLabelWrapper) ((JComboBox) cmp.getComponent(0)).getSelectedItem()).getLabel());
                            gp.setValue("" + ((RuleComponent.EnumValueLabelWrapper) ((JComboBox) cmp.getComponent(0)).getSelectedItem()).getValue());
                        }
                        gp.setPropType(SmartFolderPropType.SCGP_ENUM);
                        break;


                    case DATE:
                        if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                            Box b = (Box) cmp.getComponent(0);
                            TimeChooser tc1 = (TimeChooser) b.getComponent(0);
                            // Times are sent as a single space followed by the number, e.g. 1000
                            // becomes " 1000", typed as SCGP_INT.
                            gp.setValue(" " + tc1.getUnixTime());
                            TimeChooser tc2 = (TimeChooser) b.getComponent(2);
                            gp.setSecValue(" " + tc2.getUnixTime());
                        } else {
                            TimeChooser t = (TimeChooser) cmp.getComponent(0);
                            gp.setValue(" " + t.getUnixTime());
                        }

                        gp.setPropType(SmartFolderPropType.SCGP_INT);
                        break;

                    // Rules of other types still produce a leaf that has only propID and filterID.
                    default:
                        break;


                }


                // Every rule is wrapped, so the order of rules in the message follows the panel's
                // child order.
                SmartFolderRuleWraper wrap = new SmartFolderRuleWraper();
                wrap.setRule(gp);
                wrps.add(wrap);


            }
        }


        group.setRules(wrps);

        return group;
    }

    /**
     * toString of the selected item, ALL or ANY, which extractGroup compares with
     * SmartFolderModel.ALL.
     */
    public String getInterFieldOp() {
        return groupCombo.getSelectedItem().toString();
    }


    /**
     * Needs container to be a GroupRuleComponent because of the cast below. Builds the same leaf
     * structure as the panel overload, reading the op from this group's own combo.
     */
    public static SmartFolderRuleGroup extractGroup(Container container) {
        SmartFolderRuleGroup group = new SmartFolderRuleGroup();

        List<SmartFolderRuleWraper> wrps = new ArrayList<SmartFolderRuleWraper>();
        SmartFolderOperation op = null;
        String opName = ((GroupRuleComponent) container).getInterFieldOp();
        if (SmartFolderModel.ALL.equals(opName))
            op = SmartFolderOperation.SCGP_AND;
        else
            op = SmartFolderOperation.SCGP_OR;
        group.setOp(op);

        // Includes child 0, the content pane, which matches neither class and adds nothing.
        final Component[] comps = container.getComponents();

        for (int i = 0; i < comps.length; i++) {
            Component comp = comps[i];


            Container group_ = skipContainers((Container) comp, GroupRuleComponent.class);
            Container rule = skipContainers((Container) comp, RuleComponent.class);

            if (group_ != null) {
                SmartFolderRuleWraper wrp = new SmartFolderRuleWraper();
                wrp.setRule(extractGroup(group_));
                wrps.add(wrp);


            } else if (rule != null) {
                RuleComponent ruleCom = (RuleComponent) rule;
                SmartFolderRuleGroup gp = new SmartFolderRuleGroup();
                SmartFolderModel.Identifier ident = ((SmartFolderModel.Identifier) ((JComboBox) ruleCom.getComponent(0)).getSelectedItem());
                SmartFolderModel.Filter fil = ((SmartFolderModel.Filter) ((JComboBox) ruleCom.getComponent(1)).getSelectedItem());


                Container cmp = (Container) ruleCom.getComponent(2);
                gp.setPropID(ident.getId());
                gp.setFilterID(fil.getSmartFolderFilter().getFilterID());

                switch (ident.getType()) {

                    case STRING:
                        final JTextField field = (JTextField) cmp.getComponent(0);

                        gp.setValue(field.getText());
                        gp.setPropType(SmartFolderPropType.SCGP_STRING);
                        break;


                    case INTEGER:
                        if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                            Box b = (Box) cmp.getComponent(0);
                            JNumericTextField tf1 = (JNumericTextField) b.getComponent(0);
                            gp.setValue("" + tf1.getInt());
                            JNumericTextField tf2 = (JNumericTextField) b.getComponent(2);
                            gp.setSecValue("" + tf2.getInt());
                        } else {
                            JNumericTextField field_ = (JNumericTextField) cmp.getComponent(0);
                            gp.setValue("" + field_.getInt());
                        }

                        gp.setPropType(SmartFolderPropType.SCGP_INT);
                        break;
                    case BOOLEAN:
                        gp.setPropType(SmartFolderPropType.SCGP_BOOL);

                        break;

                    // MULTI SELECTION
                    case SELECTION:
                        if (cmp.getComponent(0) instanceof MultiSelectionCombobox) {
                            List<Integer> list = ((MultiSelectionCombobox) cmp.getComponent(0)).getSelectedIds();
                            AdvanceKeyInfo info = new AdvanceKeyInfo();
                            info.setPackages(list);
                            try {
                                String value = XMLEncoder.encode(info);
                                gp.setValue("" + value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            AgentTypeComboBox box = (AgentTypeComboBox) cmp
                                    .getComponent(0);

                            // only encode a selection when an app type is chosen
                            if (box.getDataProtectionCombo().getSelectedItem() != null) {
                                AppGroupHierarchy treeData = box
                                        .getAppGroupHierarchy();
                                if (treeData.getSelectedAppGroups().size() != 0
                                        || treeData.getSelectedAppTypes().size() != 0) {
                                    Set<AppGroupDef> selectedAppGroups = treeData
                                            .getSelectedAppGroups();
                                    List<IDAGroupEntity> appGroups = new ArrayList<IDAGroupEntity>();
                                    for (AppGroupDef appGroupDef : selectedAppGroups) {
                                        IDAGroupEntity entity = new IDAGroupEntity();
                                        entity.setAppGroupId(appGroupDef.getAppGroup());
                                        appGroups.add(entity);
                                    }

                                    List<Integer> applist = treeData
                                            .getSelectedAppTypes();

                                    List<AgentTypeEntity> appTypes = new ArrayList<AgentTypeEntity>();
                                    for (Integer appType : applist) {
                                        AgentTypeEntity entity = new AgentTypeEntity();
                                        entity.setAppTypeId(appType);
                                        appTypes.add(entity);
                                    }

                                    AppGroupSelection selection = new AppGroupSelection();
                                    selection.setAppGroups(appGroups);
                                    selection.setAppTypes(appTypes);

                                    try {
                                        String xml = XMLEncoder.encode(selection);
                                        gp.setSecValue(((AgentTypeComboBox) cmp.getComponent(0)).getTreeSelection());
                                        gp.setValue("" + xml);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                        // In this overload, SELECTION rules are tagged SCGP_SELECTION.
                        gp.setPropType(SmartFolderPropType.SCGP_SELECTION);

                        break;
                    case ENUM:
                        if (cmp.getComponent(0) instanceof JComboBox && ((JComboBox) cmp.getComponent(0)).getSelectedItem() != null) {
                            gp.setSecValue("" + ((RuleComponent.EnumValueLabelWrapper) ((JComboBox) cmp.getComponent(0)).getSelectedItem()).getLabel());
                            gp.setValue("" + ((RuleComponent.EnumValueLabelWrapper) ((JComboBox) cmp.getComponent(0)).getSelectedItem()).getValue());

                        }
                        gp.setPropType(SmartFolderPropType.SCGP_ENUM);
                        break;


                    case DATE:
                        if (fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN || fil.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                            Box b = (Box) cmp.getComponent(0);
                            TimeChooser tc1 = (TimeChooser) b.getComponent(0);
                            // Same leading-space number format as in the panel overload.
                            gp.setValue(" " + tc1.getUnixTime());
                            TimeChooser tc2 = (TimeChooser) b.getComponent(2);
                            gp.setSecValue(" " + tc2.getUnixTime());
                        } else {
                            TimeChooser t = (TimeChooser) cmp.getComponent(0);
                            gp.setValue(" " + t.getUnixTime());
                        }

                        gp.setPropType(SmartFolderPropType.SCGP_INT);
                        break;

                    default:
                        break;


                }


                // Nested groups and rules go into one list in child order, so the receiver sees
                // the original interleaving.
                SmartFolderRuleWraper wrap = new SmartFolderRuleWraper();
                wrap.setRule(gp);
                wrps.add(wrap);


            }
        }


        group.setRules(wrps);

        return group;
    }


    /**
     * Wraps the component in an indented box and appends it. Because contentPane is child 0, the
     * first added entry lands at child 1.
     */
    public void addRule(JComponent component) {


        add(getIndentedBox(getCurrentIndent(this), component));
        ruleCount++;


        // Runs only on the change from 1 to 2 entries: it shows the title row and enables removal
        // on the first entry. A third entry changes nothing here.
        if (ruleCount == 2) {
            titlePanel.setVisible(true);

            // Child 1 is the first added box; its child 1 is the wrapped entry, after the spacer.
            // A nested group placed there is left unchanged.
            Component first = ((Box) getComponent(1)).getComponent(1);
            if (first instanceof RuleComponent)
                ((RuleComponent) first).enableRemove(true);

        }

    }

    /**
     * Removes the entry's box, the ancestor of component that is a direct child of this group.
     */
    public void removeRule(Component component) {
        // A group always keeps at least one entry, so removing the last one does nothing.
        if (ruleCount == 1)
            return;
        ruleCount--;
        Component tmp = component;
        // Walks up from the given component until its parent is this group; a component deep
        // inside a rule still removes the whole box.
        while (tmp.getParent() != null) {
            if (tmp.getParent() == this) {
                remove(tmp);
                break;
            }

            tmp = tmp.getParent();
        }
        // Back to one entry: hides the title row and disables removal on the remaining entry,
        // which must be a boxed RuleComponent at child 1.
        if (ruleCount == 1) {
            titlePanel.setVisible(false);

            ((RuleComponent) ((Box) getComponent(1)).getComponent(1)).enableRemove(false);

        }

    }

    /**
     * Reflects only the entries added through addRule, not the direct add() calls made by the
     * indexed and container-only createForCondition.
     */
    public int getRuleCount() {
        return ruleCount;
    }

    /**
     * Leaves condition null, and create() dereferences it, so this instance cannot be passed to
     * create().
     */
    public GroupRuleComponent() {
    }

}
