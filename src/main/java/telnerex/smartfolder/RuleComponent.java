/*
 * Builds one editable row of a smart-folder rule: a subject combo of the condition's identifiers,
 * a filter combo whose choices depend on the subject's type, a value area whose editor is rebuilt
 * for that type and filter, and buttons to remove the row or add a sibling. Enum choices are
 * fetched from the server on demand and cached per enum name in enumMap, which the value editors
 * and the id lookup read. Every edit ends in condition.scgModel.updateQuery on the top-level
 * panel, so the query follows the row. init must run after construction, since it creates the
 * buttons and the first editor.
 */
package telnerex.smartfolder;

import telnerex.bizdata.appgroup.AppGroupContext;
import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.AdvanceKeyInfo;
import telnerex.msgs.App.EnumValueLabel;
import telnerex.msgs.App.SmartFolderFilterLabel;
import telnerex.msgs.App.SmartFolderGetEnumValuesReq;
import telnerex.msgs.App.SmartFolderGetEnumValuesResp;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.AppGroupSelection;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.smartfolder.SmartFolderModel.Condition;
import telnerex.smartfolder.SmartFolderModel.ConditionType;
import telnerex.smartfolder.SmartFolderModel.Filter;
import telnerex.smartfolder.SmartFolderModel.GroupCondition;
import telnerex.smartfolder.SmartFolderModel.Identifier;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RuleComponent extends JPanel {
    /**
     * The condition this row edits; a subject change resets its value and secValue to empty
     * strings.
     */
    protected SmartFolderModel.Condition condition;
    /**
     * Group that owns this row; add and remove go through it, and its rule count decides whether
     * remove starts enabled.
     */
    protected GroupRuleComponent mainParent;
    protected int groupIndex;

    public RuleComponent(LayoutManager layoutManager, Condition condition, GroupRuleComponent mainParent, int groupIndex) {
        super(layoutManager);
        this.condition = condition;
        this.mainParent = mainParent;
        this.groupIndex = groupIndex;
    }

    /**
     * Cache of enum choices keyed by enum name. Only populateEnumMap writes entries, each time
     * replacing the whole list, and a failed fetch leaves the key absent, so readers must allow
     * for null.
     */
    private final Map<String, List<EnumValueLabelWrapper>> enumMap = new HashMap<String, List<EnumValueLabelWrapper>>();

    /**
     * One enum choice shown in a combo box. Equality and hash use the owning RuleComponent and the
     * numeric value only, so two wrappers of the same row with the same value but different labels
     * are equal.
     */
    class EnumValueLabelWrapper implements Comparable {
        protected Integer value = null;
        protected String label = null;
        protected String enumValue = null;

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getEnumValue() {
            return enumValue;
        }

        public void setEnumValue(String enumValue) {
            this.enumValue = enumValue;
        }

        /**
         * Shown text swaps underscores for spaces, e.g. a label Linux_Server shows as Linux
         * Server; the label must be set before the wrapper is displayed.
         */
        public String toString() {
            return label.replaceAll("_", " ");
        }

        /**
         * Natural order is by label and case-sensitive; populateEnumMap sorts with its own
         * case-insensitive comparator instead.
         */
        public int compareTo(Object other) {
            return label.compareTo(((EnumValueLabelWrapper) other).getLabel());
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            EnumValueLabelWrapper other = (EnumValueLabelWrapper) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (value == null) {
                if (other.value != null)
                    return false;
            } else if (!value.equals(other.value))
                return false;
            return true;
        }

        /**
         * Gives equals access to the enclosing row of another wrapper.
         */
        private RuleComponent getOuterType() {
            return RuleComponent.this;
        }
    }

    /**
     * Asks the server synchronously for the choices of enumValue, scoped by the model's entity
     * type, and caches them through populateEnumMap. Only a SmartFolderGetEnumValuesResp is
     * cached; a RemoteException is logged and leaves any earlier cache entry as it was.
     */
    private void getEnumValues(String enumValue) {
        SmartFolderGetEnumValuesReq getEnumValuesReq = new SmartFolderGetEnumValuesReq();
        getEnumValuesReq.setEnumName(enumValue);
        getEnumValuesReq.getFolder().setFolderType(condition.scgModel.getEntityType());
        Object resp = null;
        try {
            resp = XMLServerObject.getInstance(condition.getSCGModel().getContext()).requestServer(getEnumValuesReq);
            if (resp != null && resp instanceof SmartFolderGetEnumValuesResp) {
                populateEnumMap(enumValue, (SmartFolderGetEnumValuesResp) resp);
            }
        } catch (RemoteException e) {
            Logger.instance().println(e.getMessage());
        }
    }

    /**
     * Wraps each returned choice with its enum name, label and value, then stores the list under
     * enumValue, replacing any earlier list.
     */
    private void populateEnumMap(String enumValue, SmartFolderGetEnumValuesResp resp) {
        List<EnumValueLabel> respEnumValues = resp.getEnumValues();
        List<EnumValueLabelWrapper> smartFolderEnumValues = new ArrayList<EnumValueLabelWrapper>();
        Iterator<EnumValueLabel> itr = respEnumValues.iterator();
        // Id of the rule being edited at the top level, used below to drop that group from its own
        // CLIENT_GROUP choices.
        int currentRuleId = GroupRuleComponent.getTopLevelSCPanel(mainParent).getRuleId();
        while (itr.hasNext()) {
            EnumValueLabel respItem = itr.next();
            EnumValueLabelWrapper item = new EnumValueLabelWrapper();
            if (enumValue.equals("CLIENT_GROUP")) {
                if (currentRuleId == respItem.getValue()) // if it is same group, just ignore
                {
                    continue;
                }

            }
            item.setEnumValue(enumValue);
            item.setLabel(respItem.getLabel());
            item.setValue(respItem.getValue());
            smartFolderEnumValues.add(item);
        }
        // Client versions keep the server's order; every other enum is sorted by label ignoring
        // case, e.g. beta, Alpha, gamma become Alpha, beta, gamma.
        if (!enumValue.equals("CLIENT_VERSION")) {
            Collections.sort(smartFolderEnumValues, new Comparator<EnumValueLabelWrapper>() {
                public int compare(EnumValueLabelWrapper wrapper1, EnumValueLabelWrapper wrapper2) {
                    return wrapper1.getLabel().compareToIgnoreCase(wrapper2.getLabel());
                }
            });
        }
        enumMap.put(enumValue, smartFolderEnumValues);
    }

    /**
     * Linear search of the cached list for the wrapper whose value equals id, returning null when
     * none matches. The cache must hold enumName, since a missing entry throws
     * NullPointerException here; resolve0 checks this before calling.
     */
    private EnumValueLabelWrapper getEnumWrapperById(String enumName, int id) {
        Iterator<EnumValueLabelWrapper> wrapperItr = enumMap.get(enumName).iterator();
        while (wrapperItr.hasNext()) {
            EnumValueLabelWrapper valueWrapper = wrapperItr.next();
            // The Integer value is unboxed, so this compares numbers rather than references.
            if (valueWrapper.getValue() == id) {
                return valueWrapper;
            }
        }
        return null;
    }

    /**
     * Created in init; calling enableRemove before init throws NullPointerException.
     */
    JButton remove = null;

    public void enableRemove(boolean enable) {
        remove.setEnabled(enable);
    }

    /**
     * Builds the row from the condition's stored identifier and filter indexes, shows the matching
     * value editor, then wires the listeners and lays out the components, returning this for
     * chaining.
     */
    public RuleComponent init() {
        final JComboBox subject = new JComboBox(condition.getIdentifiers());
        subject.setPreferredSize(new Dimension(165, 20));
        final JComboBox rule = new JComboBox();
        rule.setPreferredSize(new Dimension(125, 20));
        // just an empty place holder, which will be replaced later.
        final JPanel value = new JPanel(new GridBagLayout());
        value.setSize(new Dimension(340, 20));
        remove = new JButton(Utilities.getIcon("minus.gif"));
        remove.setPreferredSize(new Dimension(22, 24));
        // A rule created while its group reports no rules yet starts with remove disabled.
        if (mainParent.getRuleCount() == 0) {
            remove.setEnabled(false);
        }
        final JButton add = new JButton(Utilities.getIcon("plus.gif"));
        add.setPreferredSize(new Dimension(22, 24));
        JButton more = new JButton(Utilities.getIcon("more.gif"));
        more.setPreferredSize(new Dimension(22, 24));

        JLabel blank = new JLabel();
        // The filter model for the stored identifier's type must be set before the filter index is
        // selected, or that index could be out of range for the combo and throw.
        ConditionType type = condition.getIdentifiers()[condition.getIdIndex()].getType();
        rule.setModel(new DefaultComboBoxModel(condition.getSCGModel().SCG_FILTERS.get(type)));
        subject.setSelectedIndex(condition.getIdIndex());
        rule.setSelectedIndex(condition.getFilterIndex());
        Filter filter = (Filter) rule.getSelectedItem();
        ConditionType idType = ((Identifier) subject.getSelectedItem()).getType();
        // resolve0 is called directly here because resolveValueComponent returns early until the
        // row is added at the end of init.
        resolve0(condition, value, filter, idType, ((Identifier) subject.getSelectedItem()).getEnumName());

        // Listeners are attached only after the initial selections, so setting up the row does not
        // clear the stored values.
        subject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Identifier id = (Identifier) subject.getSelectedItem();
                condition.setValue("");
                condition.setSecValue("");
                if (id != null) {
                    ConditionType type = id.getType();
                    // APP_TYPE choices are not refetched here; resolve0 fetches them only when the
                    // cache lacks them. Every other enum is refetched on each subject change.
                    if (type == ConditionType.ENUM && !id.getEnumName().equals("APP_TYPE"))  {
                        getEnumValues(((Identifier) subject.getSelectedItem()).getEnumName());
                    }
                    // The new model selects its first filter, and resolveValueComponent builds the
                    // editor for it.
                    rule.setModel(new DefaultComboBoxModel(condition.getSCGModel().SCG_FILTERS.get(type)));
                    resolveValueComponent(rule, subject, condition, value, id.getEnumName());
                }
            }
        });
        rule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Runs after the current event has been handled, so the check reads the settled
                // selection.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // between and not in take two values, the other filters one: the value
                        // editor is replaced when the filter chosen needs the other number
                        Filter chosen = (Filter) rule.getSelectedItem();
                        boolean two = chosen != null && (chosen.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN
                                || chosen.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN);
                        // The two-value editors are built inside a Box, so a Box as the first
                        // child of value marks the current editor as two-value; the editor is
                        // rebuilt only when that differs from what the filter needs. Example: an
                        // integer rule moving from a one-value filter to BETWEEN is rebuilt, while
                        // moving between two one-value filters keeps the typed text.
                        if (two != (value.getComponentCount() > 0 && value.getComponent(0) instanceof Box)) {
                            resolveValueComponent(rule, subject, condition, value, ((Identifier) subject.getSelectedItem()).getEnumName());
                        }
                    }

                });
            }
        });
        // Removes this row from its group, revalidates, and recomputes the query; the group's
        // container must be a SmartFolderPanel or the cast fails.
        remove.addActionListener(new ActionListener() {
            @SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e) {
                RuleComponent thiss = RuleComponent.this;
                mainParent.removeRule(thiss);
                SmartFolderPanel._validateNow(mainParent);
                condition.scgModel.updateQuery((SmartFolderPanel) mainParent.getContainer());
            }
        });
        add.addActionListener(new ActionListener() {
            @SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e) {
                // New rows start from the model's default condition, not from this row's
                // condition.
                RuleComponent created = GroupRuleComponent.createRule(mainParent, condition.scgModel.getDefaultCondition()); 
                mainParent.addRule(created);
                SmartFolderPanel._validateNow(mainParent);
                condition.scgModel.updateQuery((SmartFolderPanel) mainParent.getContainer());
            }
        });

        more.addActionListener(new ActionListener() {
            @SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e) {
                GroupCondition condition1 = condition.getSCGModel().getDefaultGroupCondition();
                if (GroupRuleComponent.INDEXES.containsKey(RuleComponent.this)) {
                    int index = GroupRuleComponent.INDEXES.get(RuleComponent.this);
                    GroupRuleComponent scg = GroupRuleComponent.createForCondition(condition1, mainParent, index);
                    int indent = GroupRuleComponent.getCurrentIndent(mainParent) + 10;
                    mainParent.add(GroupRuleComponent.getIndentedBox(indent, scg), index + 1);
                    SmartFolderPanel._validateNow(RuleComponent.this);
                    condition.scgModel.updateQuery(GroupRuleComponent.getTopLevelGroup(RuleComponent.this));
                } else {
                    throw new IllegalArgumentException("Couldn't find index");
                }
            }
        });

        // The row is added last; only from here on does resolveValueComponent stop returning
        // early.
        LayoutUtils.addRow(this, new JComponent[] { subject, rule, value, remove, add, blank }, 0, true, 2);
        return this;
    } // init()

    private void getEnumValsFromCombo(String string) {

    }

    /**
     * Rebuilds the value editor for the selected filter and identifier type, with string as the
     * enum name. It does nothing while this panel has fewer than two children, which holds until
     * init has added its row.
     */
    private void resolveValueComponent(JComboBox filter, JComboBox ids, final Condition condition, final Container place,
            String string) {
        final Filter filterVal = (Filter) filter.getSelectedItem();
        ConditionType type = ((Identifier) ids.getSelectedItem()).getType();
        if (getComponentCount() < 2) {
            return;
        }

        resolve0(condition, place, filterVal, type, string);
    }

    /**
     * Swaps the contents of place for an editor that fits type and filter, then updates the query.
     * Each editor updates the query on every key release, item change or date change. Stored
     * values are parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private void resolve0(final Condition condition, final Container place, Filter filterVal, ConditionType type,
            String ids) {
        // One key listener shared by the text editors below; each key release recomputes the query
        // from the top-level panel that holds place.
        KeyAdapter keyAdapter = new KeyAdapter() {
            @SuppressWarnings("synthetic-access")
            public void keyReleased(KeyEvent e) {
                condition.scgModel.updateQuery(GroupRuleComponent.getTopLevelSCPanel(place));
            }
        };
        if (type == ConditionType.STRING) {
            final JTextField edit = new JTextField();
            edit.addKeyListener(keyAdapter);
            edit.setPreferredSize(new Dimension(150, 24));
            if (condition.getValue() != null) {
                edit.setText(condition.getValue());
            }
            place.removeAll();
            LayoutUtils.addRow(place, new JComponent[] { edit }, 0, -4);
        } else if (type == ConditionType.BOOLEAN) {
            // Boolean conditions get no value editor; a blank label of editor width holds the
            // space.
            place.removeAll();
            JLabel blank = new JLabel();
            blank.setPreferredSize(new Dimension(150, 24));
            LayoutUtils.addRow(place, new JComponent[] { blank }, 0, -4);
        } else if (type == ConditionType.INTEGER) {
            // BETWEEN and NOT_IN need a from and a to number, kept in value and secValue; the pair
            // sits in a Box, which the filter listener tests for.
            if (filterVal.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN
                || filterVal.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                Box horizontalBox = Box.createHorizontalBox();
                // Fields accept the full int range and start at 0; a null or empty stored value
                // leaves 0 shown.
                final JNumericTextField edit = new JNumericTextField("0", new NumericDocument(Integer.MIN_VALUE, Integer.MAX_VALUE));
                if (condition.getValue() != null && !"".equals(condition.getValue())) {
                    edit.setInt(Integer.parseInt(condition.getValue()));
                }
                edit.setPreferredSize(new Dimension(155, 24));
                JLabel lbl = new JLabel(" " + SmartFolderModel.TO_TEXT + " ");
                lbl.setPreferredSize(new Dimension(30, 24));
                final JNumericTextField edit1 = new JNumericTextField("0", new NumericDocument(Integer.MIN_VALUE, Integer.MAX_VALUE));
                edit1.setPreferredSize(new Dimension(155, 24));
                if (condition.getSecValue() != null && !"".equals(condition.getSecValue())) {
                    edit1.setInt(Integer.parseInt(condition.getSecValue()));
                }
                place.removeAll();
                edit.getTextField().addKeyListener(keyAdapter);
                edit1.getTextField().addKeyListener(keyAdapter);
                horizontalBox.add(edit);
                horizontalBox.add(lbl);
                horizontalBox.add(edit1);
                LayoutUtils.addRow(place, new JComponent[] { horizontalBox }, 0, -4);
            } else {
                final JNumericTextField edit = new JNumericTextField("0", new NumericDocument(Integer.MIN_VALUE, Integer.MAX_VALUE));
                edit.getTextField().addKeyListener(keyAdapter);
                edit.setPreferredSize(new Dimension(150, 24));
                if (condition.getValue() != null && !"".equals(condition.getValue())) {
                    edit.setInt(Integer.parseInt(condition.getValue()));
                }
                place.removeAll();
                LayoutUtils.addRow(place, new JComponent[] { edit }, 0, -4);
            }
        } else if (type == ConditionType.ENUM) {
            // Outside doLayout this combo reports a width of at least 180, so anything sized from
            // getSize, such as the popup list, can be wider than the box, while during layout the
            // real size is kept so the box's own parts still fit. With the preferred width of 150
            // set below, the reported width is 180.
            final JComboBox comboBox = new JComboBox() {
                private boolean layingOut = false;

                public void doLayout() {
                    try {
                        layingOut = true;
                        super.doLayout();
                    } finally {
                        layingOut = false;
                    }
                }

                public Dimension getSize() {
                    Dimension dim = super.getSize();
                    if (!layingOut) {
                        dim.width = Math.max(180, getPreferredSize().width);
                    }
                    return dim;
                }
            };

            comboBox.setPreferredSize(new Dimension(150, 24));
            // Fetch only when the cache lacks this enum; if the fetch fails the combo starts with
            // no choices.
            if (enumMap.get(ids) == null) {
                getEnumValues(ids);
            }
            Object[] vals = new String[0];
            if (enumMap != null && enumMap.get(ids) != null) {
                vals = enumMap.get(ids).toArray();
            }

            comboBox.setModel(new DefaultComboBoxModel(vals));
            // A stored value is an enum id and selects the cached wrapper with that id, or null
            // when no cached choice has it.
            if (condition.getValue() != null && !"".equals(condition.getValue()) && enumMap.get(ids) != null) {
                comboBox.setSelectedItem(getEnumWrapperById(ids, Integer.parseInt(condition.getValue())));
            }
            // A selection change fires one item event for the deselected item and one for the
            // selected item, so the query is recomputed twice.
            comboBox.addItemListener(new ItemListener() {

                @SuppressWarnings("synthetic-access")
                public void itemStateChanged(ItemEvent itemEvent) {
                    condition.scgModel.updateQuery(GroupRuleComponent.getTopLevelSCPanel(place));
                }
            });
            place.removeAll();
            LayoutUtils.addRow(place, new JComponent[] { comboBox }, 0, -4);
        } else if (type == ConditionType.SELECTION) {
            if (ids != null && ids.equals("PACKAGE_INSTALLED")) {
                // The package list is always fetched again. If the fetch fails and the cache has
                // no entry, the chooser starts with no packages.
                getEnumValues(ids);
                List<EnumValueLabelWrapper> packages = enumMap.get(ids);
                if (packages == null)
                    packages = new ArrayList<EnumValueLabelWrapper>();
                MultiSelectionCombobox packageInstalledChooser = new MultiSelectionCombobox(packages);
                packageInstalledChooser.setPreferredSize(new Dimension(150, 24));
                if (condition.getValue() != null && !"".equals(condition.getValue())) {
                    try {
                        // The stored value is XML for an AdvanceKeyInfo whose packages are
                        // preselected; a decode failure prints the trace and leaves nothing
                        // selected.
                        AdvanceKeyInfo key = (AdvanceKeyInfo) XMLDecoder.decode(condition.getValue());
                        packageInstalledChooser.setSelectedIds(key.getPackages());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                place.removeAll();
                LayoutUtils.addRow(place, new JComponent[] { packageInstalledChooser }, 0, -4);
            } else {
                // The group context for the agent-type chooser comes from a default task info
                // created for a new GenericEntity in the model's context.
                IContext context = condition.getSCGModel().getContext();
                GenericEntity adminEntity = new GenericEntity();
                TaskInfo defaultAppTaskInfo = CommonTaskUtil.createTaskInfo(context, adminEntity);
                IGroupContext groupContext = AppGroupContext.createContext(context, adminEntity,
                        defaultAppTaskInfo.getAppGroup(), false);
                // The task info must have at least one subtask, or get(0) throws.
                CVTask defaultAppGroupTask = new CVTask(context, defaultAppTaskInfo, groupContext, defaultAppTaskInfo
                        .getSubTasks().get(0));
                AppGroupContext.createContext(condition.getSCGModel().getContext(), new GenericEntity(),
                		defaultAppGroupTask.getTaskInfo().getAppGroup(), false);
                AgentTypeComboBox c = new AgentTypeComboBox(groupContext);
                c.setPreferredSize(new Dimension(150, 24));
                if (condition.getValue() != null && !"".equals(condition.getValue())) {
                    try {
                        // The stored value is XML for an AppGroupSelection; it is marked in the
                        // chooser's hierarchy and then copied to the tree selection. A decode
                        // failure prints the trace and keeps the chooser's default selection.
                        AppGroupSelection appGroupSelection = (AppGroupSelection) XMLDecoder.decode(condition
                                .getValue());
                        AgentTypeComboBox.selectionAppGroups(c.getAppGroupHierarchy(), appGroupSelection);
                        c.setTreeSelection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                place.removeAll();
                LayoutUtils.addRow(place, new JComponent[] { c }, 0, -4);
            }
        } else if (type == ConditionType.DATE) {
            // The date choosers start at the stored Unix times (written with a leading space), or
            // at today when none is stored, and update the query on every change.
            ActionListener dateListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    condition.scgModel.updateQuery(GroupRuleComponent.getTopLevelSCPanel(place));
                }
            };
            if (filterVal.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN
                    || filterVal.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) {
                // As with integers, the from and to choosers sit in a Box so the filter listener
                // can recognise a two-value editor.
                Box horizontalBox = Box.createHorizontalBox();
                TimeChooser edit = new TimeChooser(2);
                edit.setPreferredSize(new Dimension(120, 24));
                edit.showHours(false);
                if (condition.getValue() != null && !"".equals(condition.getValue().trim())) {
                    edit.setTime(Integer.parseInt(condition.getValue().trim()));
                }
                JLabel lbl = new JLabel(" " + SmartFolderModel.TO_TEXT + " ");
                lbl.setPreferredSize(new Dimension(30, 24));
                TimeChooser edit1 = new TimeChooser(2);
                edit1.setPreferredSize(new Dimension(120, 24));
                edit1.showHours(false);
                if (condition.getSecValue() != null && !"".equals(condition.getSecValue().trim())) {
                    edit1.setTime(Integer.parseInt(condition.getSecValue().trim()));
                }
                edit.addActionListener(dateListener);
                edit1.addActionListener(dateListener);
                place.removeAll();
                horizontalBox.add(edit);
                horizontalBox.add(lbl);
                horizontalBox.add(edit1);
                LayoutUtils.addRow(place, new JComponent[] { horizontalBox }, 0, -4);
            } else {
                TimeChooser edit = new TimeChooser(2);
                edit.setPreferredSize(new Dimension(120, 24));
                edit.showHours(false);
                if (condition.getValue() != null && !"".equals(condition.getValue().trim())) {
                    edit.setTime(Integer.parseInt(condition.getValue().trim()));
                }
                edit.addActionListener(dateListener);
                place.removeAll();
                LayoutUtils.addRow(place, new JComponent[] { edit }, 0, -4);
            }

        }
        // After any branch, revalidate this row and recompute the query; the update is skipped
        // when no top-level group is found.
        SmartFolderPanel._validateNow(this);
        GroupRuleComponent topLevelSCPanel = GroupRuleComponent.getTopLevelGroup(RuleComponent.this);
        if (topLevelSCPanel != null) {
            condition.scgModel.updateQuery(topLevelSCPanel);
        }
    }
}
