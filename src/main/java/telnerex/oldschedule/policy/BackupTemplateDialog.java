/*
 * A modal dialog for creating or editing a schedule policy held in a TemplateItem. The General tab
 * holds the name, type, app-type and description fields above a BackupTemplateActionsPanel that
 * lists the schedules. The Associations tab is built lazily, and an Alert tab is added unless the
 * type is 64. Item status decides the save path: status 1 sends a copy through addTemplate, and
 * any other status updates the item in place through updateTemplate. Both paths send a request
 * through TemplateMessanger, block on a ResponseItemObserver, and read a response id of 0 as
 * failure.
 */
package telnerex.oldschedule.policy;

import telnerex.alert.AlertJobPanel;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.commcell.CommCellAware;
import telnerex.components.SnapToTapeTemplateAction;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.ControlledDocument;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.CheckListListener;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.AuxCopyTemplateAction;
import telnerex.oldschedule.BackupTemplateActionsPanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TemplateAction;
import telnerex.oldschedule.TemplateAssociationPanel;
import telnerex.oldschedule.TemplateItem;
import telnerex.oldschedule.TemplateMessanger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The dialog listens for item events on the two combo boxes, which are registered only for new
 * templates. It is also the actions panel's CheckListListener, so schedule rows being added or
 * removed call back into checkList.
 */
public class BackupTemplateDialog extends PDialog implements ItemListener, CheckListListener
{
    /**
     * The item being shown. updateTemplate writes into it directly, while addTemplate works on a
     * copy of it.
     */
    TemplateItem templateItem;
    JPanel general = new JPanel();
    JSLabel nameLb1 = new JSLabel(StringBank.NAME_1.getI18n());
    /**
     * The editable name field. makeMin validates it, okButtonActionPerformed uses it as the new
     * name, and updateTemplate writes it back into templateItem.
     */
    NameTextField nameLb2 = new NameTextField(63D, "");
    JSLabel typeLb = new JSLabel(StringBank.TYPE_COLON_1.getI18n());
    SComboBox typeComboBox;
    JSLabel iDALb = new JSLabel(StringBank.IDATAAGENT2.getI18n());
    SComboBox iDAComboBox;
    JSLabel descLb = new JSLabel(StringBank.DESCRIPTION_2.getI18n());
    ControlledDocument doc = new ControlledDocument(256);
    JTextArea descTa;
    JSLabel scheduleLb;
    BackupTemplateActionsPanel actions;
    /**
     * Stays null until the tab selection first changes, so setAssociations and stateChanged must
     * both allow for null.
     */
    TemplateAssociationPanel associationPanel;
    AlertJobPanel alertJobPanel;
    JButton saveAsBt;
    private IContext context;

    /**
     * For a new template whose association panel is not yet dirty, selecting tab 1 pushes the
     * current app type (or SP_ROOT_IDNAME when none is chosen) and the type id into the panel. It
     * then locks both combos so the associations cannot go out of step with a later type change.
     */
    public void stateChanged(ChangeEvent event)
    {
        setFullBusyCursor();
        if(templateItem.status == 1 && associationPanel != null && !associationPanel.isDirty() && tabbedPane.getSelectedIndex() == 1)
        {
            associationPanel.setIDA(null, iDAComboBox.getSelectedItem() != null ? (IdNameItem)iDAComboBox.getSelectedItem() : SP_ROOT_IDNAME, ((IdNameItem)typeComboBox.getSelectedItem()).getId());
            iDAComboBox.setEnabled(false);
            typeComboBox.setEnabled(false);
        }
        super.stateChanged(event);
        resetFullBusyCursor();
    }

    public BackupTemplateDialog(IContext context, TemplateItem templateItem, boolean isEditable)
    {
        // Status 3 gets the details title; every other status gets the new-policy title.
        super(context, BaseFrame.instance(), templateItem.status == 3 ? OldscheduleStringBank.Schedule_Policy_Details.getI18n() : OldscheduleStringBank.New_Schedule_Policy.getI18n(), true);
        typeComboBox = new SComboBox(new Vector(TemplateItem.TYPE_LIST), false);
        iDAComboBox = new SComboBox();
        descTa = new JTextArea(doc, "", 3, 31);
        scheduleLb = new JSLabel(OldscheduleStringBank.Data_Protection_Schedules7.getI18n());
        alertJobPanel = new AlertJobPanel(context, 3);
        saveAsBt = new Utilities.NonDefaultButton(StringBank.SAVE_AS.getI18n());
        this.templateItem = templateItem;
        this.context = context;
        nameLb2.setText(this.templateItem.toString());
        descTa.setLineWrap(true);
        descTa.setWrapStyleWord(true);
        descTa.setText(this.templateItem.description);
        // Maps the stored type to a combo index: bit 2 set gives 0, exactly 4 gives 1, 16 gives 2,
        // 64 gives 3, an SRM DC type gives 4, and anything else selects nothing. A bit test is
        // used for index 0, so a type of 10 (2 with the 8 bit that addTemplate may add) still
        // lands on index 0.
        if((this.templateItem.getType() & 2) == 2)
        {
            typeComboBox.setSelectedIndex(0);
            if(this.templateItem.appTypeIdName != null)
            {
                // The app types are sorted and the stored app is matched by id only. If no id
                // matches, the loop itself selects nothing.
                Vector vector = new Vector(TemplateMessanger.instance().getAvailableTypes());
                Utilities.sort(vector);
                iDAComboBox.setModel(new SortedComboBoxModel(vector));
                int cmb_appId = this.templateItem.appTypeIdName.getId();
                for(int i = 0; i < iDAComboBox.getItemCount(); i++)
                    if(((IdNameItem)iDAComboBox.getItemAt(i)).getId() == cmb_appId)
                    {
                        iDAComboBox.setSelectedIndex(i);
                        break;
                    }

            } else
            {
                iDAComboBox.setSelectedIndex(0);
            }
        } else
        if(this.templateItem.getType() == 4)
        {
            typeComboBox.setSelectedIndex(1);
            iDAComboBox.setSelectedIndex(-1);
        } else
        if(this.templateItem.getType() == 16)
        {
            typeComboBox.setSelectedIndex(2);
            iDAComboBox.setSelectedIndex(-1);
        } else
        if(this.templateItem.getType() == 64)
        {
            typeComboBox.setSelectedIndex(3);
            iDAComboBox.setSelectedIndex(-1);
        } else
        if(TemplateItem.isSrmDCTemplate(this.templateItem.getType()))
        {
            typeComboBox.setSelectedIndex(4);
            if(this.templateItem.appTypeIdName != null)
            {
                Vector vector = new Vector(TemplateMessanger.instance().getAvailableSrmAppTypes());
                iDAComboBox.setModel(new SortedComboBoxModel(vector));
                int cmb_appId = this.templateItem.appTypeIdName.getId();
                for(int i = 0; i < iDAComboBox.getItemCount(); i++)
                    if(((IdNameItem)iDAComboBox.getItemAt(i)).getId() == cmb_appId)
                    {
                        iDAComboBox.setSelectedIndex(i);
                        break;
                    }

            } else
            {
                iDAComboBox.setSelectedIndex(0);
            }
        } else
        {
            typeComboBox.setSelectedIndex(-1);
            iDAComboBox.setSelectedIndex(-1);
        }
        // For an existing template, type and app are fixed. getDetail is called before the actions
        // panel below is constructed from the same item.
        if(this.templateItem.status != 1)
        {
            iDAComboBox.setEnabled(false);
            typeComboBox.setEnabled(false);
            this.templateItem.getDetail();
        }
        actions = new BackupTemplateActionsPanel(this.templateItem);
        actions.setCheckListListener(this);
        // Sets the schedule label text and the alert type to match the type read from the item.
        setType(this.templateItem.getType());
        general.setLayout(new GridBagLayout());
        // Labels go in column 0 and fields in column 1, with rows stepping by 2. The description
        // pane has weighty 1 and the actions list weighty 2, so most extra height goes to the
        // schedules. The values 17 and 10 match GridBagConstraints.WEST and CENTER, and fill
        // values 0, 2, 1 match NONE, HORIZONTAL, BOTH.
        GridBagConstraints constraints = new GridBagConstraints();
        general.add(nameLb1, Utilities.getConstraints(constraints, 0, 0, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(5, 20, 5, 5)));
        general.add(nameLb2, Utilities.getConstraints(constraints, 1, 0, 2, 2, 1.0D, 0.0D, 17, 2, new Insets(5, 5, 5, 20)));
        nameLb1.setDisplayedMnemonic('N');
        nameLb1.setLabelFor(nameLb2);
        general.add(typeLb, Utilities.getConstraints(constraints, 0, 2, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(5, 20, 5, 5)));
        general.add(typeComboBox, Utilities.getConstraints(constraints, 1, 2, 2, 2, 1.0D, 0.0D, 17, 2, new Insets(5, 5, 5, 20)));
        typeLb.setDisplayedMnemonic('T');
        typeLb.setLabelFor(typeComboBox);
        general.add(iDALb, Utilities.getConstraints(constraints, 0, 4, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(5, 20, 5, 5)));
        general.add(iDAComboBox, Utilities.getConstraints(constraints, 1, 4, 2, 2, 1.0D, 0.0D, 17, 2, new Insets(5, 5, 5, 20)));
        iDALb.setDisplayedMnemonic('I');
        iDALb.setLabelFor(iDAComboBox);
        general.add(descLb, Utilities.getConstraints(constraints, 0, 6, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(5, 20, 5, 5)));
        JScrollPane pane = new JScrollPane(descTa);
        general.add(pane, Utilities.getConstraints(constraints, 1, 6, 2, 3, 1.0D, 1.0D, 17, 1, new Insets(5, 5, 5, 20)));
        descLb.setDisplayedMnemonic('S');
        descLb.setLabelFor(descTa);
        general.add(scheduleLb, Utilities.getConstraints(constraints, 0, 9, 0, 2, 0.0D, 0.0D, 17, 0, new Insets(5, 20, 5, 5)));
        general.add(actions, Utilities.getConstraints(constraints, 0, 11, 3, 6, 1.0D, 2D, 10, 1, new Insets(5, 20, 5, 20)));
        tabbedPane.add(StringBank.GENERAL.getI18n(), general);
        // Runs once now that the actions panel exists, so the combo enabling reflects any rows
        // already present.
        checkList();
        createHelpBroker(Utilities.MAINHELPMODULE);
        // Help ids differ for tabs 0 and 1 between new and existing policies. Tab 2 always gets
        // the alert help id.
        if(this.templateItem.status == 1)
        {
            addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-NewSchedulePolicy(General)");
            addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-NewSchedulePolicy(Associations)");
        } else
        {
            addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-SchedulePolicyDetails(General)");
            addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-SchedulePolicyDetails(Associations)");
        }
        addIDForTab(2, "english-en-us-main-nt-NO_TOCHEADINGS.txt-Alert");
        // Only existing templates compute an app type here: types 4 and 64 use SP_ROOT_IDNAME, and
        // the others use the selected app, falling back to SP_ROOT_IDNAME. For a new template, the
        // lazy panel receives null and 0, and stateChanged supplies the real values once tab 1 is
        // chosen.
        IdNameItem appIdName = null;
        int type = 0;
        if(this.templateItem.status != 1)
        {
            type = ((IdNameItem)typeComboBox.getSelectedItem()).getId();
            if(type == 4 || type == 64)
                appIdName = SP_ROOT_IDNAME;
            else
                appIdName = (IdNameItem)iDAComboBox.getSelectedItem() == null ? SP_ROOT_IDNAME : (IdNameItem)iDAComboBox.getSelectedItem();
            actions.setAppTypeIdName(appIdName);
        }
        // A placeholder that the change listener swaps for the real association panel, found by
        // its title.
        tabbedPane.add(ASSOCIATION_TAB, new JPanel());
        final IdNameItem selectedApp = appIdName;
        final int selectedType = type;
        // The association panel is built lazily, the first time the tab selection changes
        tabbedPane.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent event)
            {
                // The null check makes the panel get built only once, on the first selection
                // change. The panel takes isEditable from the constructor argument.
                if(associationPanel == null)
                {
                    BaseFrame.instance().setBusyCursor();
                     associationPanel = new TemplateAssociationPanel(templateItem.associations, templateItem.getClientGroupAssociations(), selectedApp, selectedType);
                    associationPanel.setEditable(isEditable);
                    int index = tabbedPane.indexOfTab(ASSOCIATION_TAB);
                    tabbedPane.setComponentAt(index, associationPanel);
                    BaseFrame.instance().resetCursor();
                }
            }
       });
        // type is still 0 for new templates, so a new policy always gets the alert tab at index 2.
        // An existing policy of type 64 gets no alert tab.
        if(type != 64)
        {
            if(this.templateItem.getAlert() != null)
                alertJobPanel.setAlert(this.templateItem.getAlert().getId(), this.templateItem.getAlert().getName());
            tabbedPane.addTab(StringBank.ALERT_1.getI18n(), alertJobPanel);
        }
        // Clearing both selections before adding the listeners means these two clears fire no
        // itemStateChanged calls. The add button and tabs 1 and 2 stay disabled until the user
        // picks a type or app.
        if(this.templateItem.status == 1)
        {
            iDAComboBox.setSelectedIndex(-1);
            typeComboBox.setSelectedIndex(-1);
            iDAComboBox.addItemListener(this);
            typeComboBox.addItemListener(this);
            actions.addBt.setEnabled(false);
            tabbedPane.setEnabledAt(1, false);
            tabbedPane.setEnabledAt(2, false);
        }
        // Read-only mode disables the description and actions panel before handing the rest to
        // PDialog.setEditable.
        if(!isEditable)
        {
            descTa.setEnabled(false);
            actions.setEnabled(false);
            setEditable(false);
        }
        pack();
        setLocationRelativeTo(BaseFrame.instance());
    }

    /**
     * An app with id 0 forces type index 0 and locks the type combo; any other app unlocks it.
     * This assumes an app is selected, and both callers check that first.
     */
    public void initForGenericBackupTypeSchedule()
    {
        if(((IdNameItem)iDAComboBox.getSelectedItem()).getId() == 0)
        {
            typeComboBox.setSelectedIndex(0);
            typeComboBox.setEnabled(false);
        } else
        {
            typeComboBox.setEnabled(true);
        }
    }

    /**
     * A state change of 1 is ItemEvent.SELECTED, so deselection events are ignored. Choosing an
     * app after a type enables tab 1 and passes the app to the actions panel. Choosing an app with
     * no type only applies the id-0 rule.
     */
    public void itemStateChanged(ItemEvent event)
    {
        if(event.getStateChange() == 1)
            if(event.getSource() == iDAComboBox)
            {
                if(iDAComboBox.getSelectedItem() != null && typeComboBox.getSelectedItem() != null)
                {
                    actions.setAppTypeIdName((IdNameItem)iDAComboBox.getSelectedItem());
                    initForGenericBackupTypeSchedule();
                    checkList();
                    tabbedPane.setEnabledAt(1, true);
                } else
                if(iDAComboBox.getSelectedItem() != null && typeComboBox.getSelectedItem() == null)
                    initForGenericBackupTypeSchedule();
            } else
            if(event.getSource() == typeComboBox && typeComboBox.getSelectedItem() != null)
            {
                int type = ((IdNameItem)typeComboBox.getSelectedItem()).getId();
                // Types 4 and 16 empty the app list, and type 64 only disables and clears it. All
                // three hand SP_ROOT_IDNAME to the actions panel.
                if(type == 4)
                {
                    iDAComboBox.setModel(new SortedComboBoxModel(new Object[0]));
                    actions.setAppTypeIdName(SP_ROOT_IDNAME);
                    iDAComboBox.setEnabled(false);
                    iDAComboBox.setSelectedIndex(-1);
                    tabbedPane.setEnabledAt(1, true);
                    checkList();
                } else
                if(type == 64)
                {
                    actions.setAppTypeIdName(SP_ROOT_IDNAME);
                    iDAComboBox.setEnabled(false);
                    iDAComboBox.setSelectedIndex(-1);
                    tabbedPane.setEnabledAt(1, true);
                    checkList();
                } else
                if(type == 16)
                {
                    iDAComboBox.setModel(new SortedComboBoxModel(new Object[0]));
                    actions.setAppTypeIdName(SP_ROOT_IDNAME);
                    iDAComboBox.setEnabled(false);
                    iDAComboBox.setSelectedIndex(-1);
                    tabbedPane.setEnabledAt(1, true);
                    checkList();
                } else
                if(TemplateItem.isSrmDCTemplate(type))
                {
                    // SRM and type 2 refill the app list from TemplateMessanger, select the first
                    // entry, and pass it on as the app type.
                    iDAComboBox.setModel(new SortedComboBoxModel(new Vector(TemplateMessanger.instance().getAvailableSrmAppTypes())));
                    iDAComboBox.setEnabled(true);
                    iDAComboBox.setSelectedIndex(0);
                    actions.setAppTypeIdName((IdNameItem)iDAComboBox.getSelectedItem());
                    checkList();
                    tabbedPane.setEnabledAt(1, true);
                } else
                if(type == 2)
                {
                    iDAComboBox.setModel(new SortedComboBoxModel(new Vector(TemplateMessanger.instance().getAvailableTypes())));
                    iDAComboBox.setEnabled(true);
                    iDAComboBox.setSelectedIndex(0);
                    actions.setAppTypeIdName((IdNameItem)iDAComboBox.getSelectedItem());
                    checkList();
                    tabbedPane.setEnabledAt(1, true);
                }
                // The alert tab is disabled for type 64 and enabled for every other type. setType
                // runs last, so the label and alert type follow the final selection.
                if(type == 64)
                    tabbedPane.setEnabledAt(2, false);
                else
                    tabbedPane.setEnabledAt(2, true);
                setType(type);
            }
    }

    /**
     * The label checks run in order: exactly 4, then bit 2, then bit 0x40. A type of 10 therefore
     * gets the data protection label. Alert types are matched exactly, so 10 falls through to
     * alert type 3.
     */
    private void setType(int type)
    {
        actions.setType(type);
        if(type == 4)
            scheduleLb.setText(OldscheduleStringBank.Auxiliary_Copy_Schedule7.getI18n());
        else
        if((type & 2) == 2)
            scheduleLb.setText(OldscheduleStringBank.Data_Protection_Schedules7.getI18n());
        else
        if((type & 0x40) == 64)
            scheduleLb.setText(OldscheduleStringBank.Snap_to_Tape_Schedules.getI18n());
        else
            scheduleLb.setText(OldscheduleStringBank.Schedule_Policy_Schedules7.getI18n());
        if(type == 4)
            alertJobPanel.setAlertType(2);
        else
        if(type == 64)
            alertJobPanel.setAlertType(30);
        else
        if(type == 16)
            alertJobPanel.setAlertType(52);
        else
        if(type == 32)
            alertJobPanel.setAlertType(51);
        else
            alertJobPanel.setAlertType(3);
    }

    /**
     * Only new templates change combo enabling here. Once any schedule row exists, both combos
     * lock so type and app cannot change under existing rows. With no rows and a type chosen, the
     * app combo is enabled only for types 2 and 32. With no type chosen, the app combo is enabled
     * and the id-0 rule applies.
     */
    public void checkList()
    {
        actions.checkList();
        if(templateItem.status == 1)
            if(actions.getRowCount() == 0)
            {
                if(typeComboBox.getSelectedItem() != null)
                {
                    int type = ((IdNameItem)typeComboBox.getSelectedItem()).getId();
                    iDAComboBox.setEnabled(type == 2 || type == 32);
                } else
                {
                    iDAComboBox.setEnabled(true);
                    IdNameItem appIdItem = (IdNameItem)iDAComboBox.getSelectedItem();
                    if(appIdItem != null && appIdItem.getId() == 0)
                    {
                        typeComboBox.setSelectedIndex(0);
                        typeComboBox.setEnabled(false);
                    } else
                    {
                        typeComboBox.setEnabled(true);
                    }
                }
            } else
            {
                iDAComboBox.setEnabled(false);
                typeComboBox.setEnabled(false);
            }
    }

    /**
     * Save As has its own path. Every other action, OK included, goes through PDialog.
     */
    public void actionPerformed(ActionEvent event)
    {
        if(event.getSource() == saveAsBt)
            saveAsAction(event);
        else
            super.actionPerformed(event);
    }

    /**
     * Names match by exact, case-sensitive string equality against the cached template list, and a
     * null list means no conflict. For status 3, the template's own entry (same id) is skipped so
     * keeping its name is allowed. The error message is shown here, so callers only redirect
     * focus.
     */
    private boolean nameConflict(String name)
    {
        Vector allTemplates = TemplateMessanger.instance().allTemplates;
        if(allTemplates != null)
        {
            for(int i = 0; i < allTemplates.size(); i++)
            {
                TemplateItem item = (TemplateItem)allTemplates.elementAt(i);
                if((templateItem.status != 3 || item.templateIdName.getId() != templateItem.templateIdName.getId()) && item.templateIdName.toString().equals(name))
                {
                    Utilities.showErrorMessage(OldscheduleStringBank.The_name_specified_already_exist6.getI18n());
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure: a blank name, then a duplicate name
     * (checked only for status 1 or 3), then an empty schedule list. Each failure moves to tab 0
     * and focuses the field to fix.
     */
    boolean makeMin()
    {
        if(nameLb2.getText().trim().length() == 0)
        {
            super.goToTab(0);
            Utilities.showErrorMessage(OldscheduleStringBank.Please_enter_a_name_for_this_schedule_policy6.getI18n());
            nameLb2.requestFocus();
            return false;
        }
        if(templateItem.status == 1 || templateItem.status == 3)
            if(nameConflict(nameLb2.getText().trim()))
            {
                super.goToTab(0);
                nameLb2.requestFocus();
                return false;
            }
        if(actions.getRowCount() == 0)
        {
            Utilities.showErrorMessage(OldscheduleStringBank.dialog_BackupTemplateDialog_key9.getI18n());
            super.goToTab(0);
            actions.addBt.requestFocus();
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Validates the current form, then prompts for a new name; cancel (null) ends quietly. A
     * trimmed name over 24 characters shows a usage message and prompts again, and so does an
     * empty or conflicting name. For example, "  Weekly  " trims to "Weekly" (6 characters) and is
     * accepted. Each retry recurses and runs makeMin again.
     */
    void saveAsAction(ActionEvent event)
    {
        if(!makeMin())
            return;
        String name = Utilities.showInputDialog(getContext(), this, OldscheduleStringBank.Schedule_Policy_Name7.getI18n(), StringBank.SAVE_AS.getI18n(), -1, 0);
        if(name == null)
            return;
        name = name.trim();
        if(name.length() > 24)
        {
            Utilities.showInfoMessage(OldscheduleStringBank.dialog_BackupTemplateDialog_key12.getI18n(), OldscheduleStringBank.Usage.getI18n());
            saveAsAction(event);
            return;
        }
        if(name.length() == 0)
        {
            saveAsAction(event);
            return;
        }
        if(nameConflict(name))
        {
            saveAsAction(event);
            return;
        }
        // Id -1 is passed for the copy under the new name; on success, the dialog closes through
        // PDialog's OK handling.
        if(!addTemplate(new IdNameItem(-1, name)))
            return;
        templateItem.saved = true;
        templateItem.setAssociationsChanged(associationsChanged);
        super.okButtonActionPerformed(event);
    }

    public void okButtonActionPerformed(ActionEvent event)
    {
        if(!makeMin())
            return;
        // When the panel still shows the template's current alert id, the alert is set to null
        // instead. For example, stored id 7 with the panel at 7 gives null, and the panel at 9
        // gives IdNameItem(9, "").
        boolean same_alert = false;
        if(templateItem.getAlert() != null && alertJobPanel.getAlertId() == templateItem.getAlert().getId())
            same_alert = true;
        templateItem.setAlert(new IdNameItem((int)alertJobPanel.getAlertId(), ""));
        if(same_alert)
            templateItem.setAlert(null);
        // Status 1 creates the template from the name field, and every other status updates it. A
        // failed request keeps the dialog open.
        if(templateItem.status == 1)
        {
            if(!addTemplate(new IdNameItem(-1, nameLb2.getText())))
                return;
        } else
        if(!updateTemplate())
            return;
        templateItem.saved = true;
        templateItem.setAssociationsChanged(associationsChanged);
        super.okButtonActionPerformed(event);
    }

    /**
     * The name, description and associations are written into templateItem before the request is
     * sent, so they stay changed even when the request fails. Utils.waitFor blocks on the
     * observer. A response id of 0 means failure, and its name holds the message to show.
     */
    boolean updateTemplate()
    {
        templateItem.templateIdName.setName(nameLb2.getText());
        templateItem.description = descTa.getText();
        setAssociations(templateItem);
        IdNameItem response = new IdNameItem();
        ResponseItemObserver observer = new ResponseItemObserver(CommCellAware.OLD_SCHEDULE, response);
        TemplateMessanger.instance().setTemplate(templateItem, observer);
        Utils.waitFor(observer);
        if(response.getId() == 0)
        {
            Utilities.showErrorMessage(this, response.getName());
            return false;
        }
        return true;
    }

    /**
     * Builds a copy with the given id and name. For example, type 2 with an app id of 0 becomes 2
     * | 8 = 10. The copy is marked status 1 and each schedule's mode is set to 1.
     */
    boolean addTemplate(IdNameItem templateIdItem)
    {
        TemplateItem newItem = templateItem.copyItem();
        newItem.templateIdName = templateIdItem;
        int type = ((IdNameItem)typeComboBox.getSelectedItem()).getId();
        newItem.appTypeIdName = (IdNameItem)iDAComboBox.getSelectedItem();
        if(newItem.appTypeIdName != null && newItem.appTypeIdName.getId() == 0)
            type |= 8;
        newItem.setType(type);
        newItem.description = descTa.getText();
        setAssociations(newItem);
        newItem.status = 1;
        // The cast for each action follows the type bits in order: bit 2 or an SRM DC type casts
        // to TemplateAction, bit 0x40 to SnapToTapeTemplateAction, and anything else to
        // AuxCopyTemplateAction.
        for(int i = 0; i < newItem.actions.size(); i++)
            if((newItem.getType() & 2) == 2)
                ((TemplateAction)newItem.actions.elementAt(i)).scheduleItem.setMode(1);
            else
            if((newItem.getType() & 0x40) == 64)
                ((SnapToTapeTemplateAction)newItem.actions.elementAt(i)).scheduleItem.setMode(1);
            else
            if(TemplateItem.isSrmDCTemplate(newItem.getType()))
                ((TemplateAction)newItem.actions.elementAt(i)).scheduleItem.setMode(1);
            else
                ((AuxCopyTemplateAction)newItem.actions.elementAt(i)).scheduleItem.setMode(1);

        IdNameItem response = new IdNameItem();
        ResponseItemObserver observer = new ResponseItemObserver(CommCellAware.OLD_SCHEDULE, response);
        TemplateMessanger.instance().addTemplate(newItem, observer);
        Utils.waitFor(observer);
        if(response.getId() == 0)
        {
            Utilities.showErrorMessage(this, response.getName());
            return false;
        }
        return true;
    }

    /**
     * With the panel built, its lists replace the item's and the flag records whether they differ.
     * If the tab was never opened, the item keeps its current associations, gets an empty vector
     * if it had none, and the flag is set to true.
     */
    private void setAssociations(TemplateItem item)
    {
        if(associationPanel != null)
        {
            Vector assoc = associationPanel.getAssociations();
            IdNameItem clientAssociations[] = associationPanel.getClientGroupAssociations();
            Vector oldAssoc = item.associations;
            IdNameItem oldClientAssociations[] = item.getClientGroupAssociations();
            associationsChanged = !equalAssoc(assoc, oldAssoc) || !equalGroupAssoc(clientAssociations, oldClientAssociations);
            item.associations = assoc;
            item.setClientGroupAssociations(clientAssociations);
        } else
        {
            associationsChanged = true;
            if(item.associations == null)
                item.associations = new Vector();
        }
    }

    /**
     * Both null counts as equal and one null as different. Otherwise ids are compared as sets, so
     * order and duplicates are ignored; for example, [3, 5, 5] equals [5, 3].
     */
    private boolean equalGroupAssoc(IdNameItem items[], IdNameItem oldItems[])
    {
        if(items == null && oldItems == null)
            return true;
        if(items == null && oldItems != null || oldItems == null && items != null)
            return false;
        else
            return convertToIdSet(items).equals(convertToIdSet(oldItems));
    }

    private Set convertToIdSet(IdNameItem items[])
    {
        Set out = new HashSet();
        for(int i = 0; i < items.length; i++)
            out.add(new Integer(items[i].getId()));

        return out;
    }

    /**
     * Equal sizes plus every new entry having a match in the old list counts as equal. Duplicates
     * are not counted against matches, so [A, A] against [A, B] gives a count of 2 and compares
     * equal.
     */
    private boolean equalAssoc(List assoc, List oldAssoc)
    {
        if(assoc.size() != oldAssoc.size())
            return false;
        else
            return countContainedAssoc(assoc, oldAssoc) == assoc.size();
    }

    private int countContainedAssoc(List assoc, List oldAssoc)
    {
        int count = 0;
        for(int i = 0; i < assoc.size(); i++)
        {
            Object item = assoc.get(i);
            for(int j = 0; j < oldAssoc.size(); j++)
                if(equalAppIdItem(item, oldAssoc.get(j)))
                {
                    count++;
                    break;
                }

        }

        return count;
    }

    /**
     * Only CvEntity pairs can match, using CvEntity.compare returning 0. Any other object never
     * matches, even against itself.
     */
    private boolean equalAppIdItem(Object o1, Object o2)
    {
        if((o1 instanceof CvEntity) && (o2 instanceof CvEntity))
            return 0 == CvEntity.compare((CvEntity)o1, (CvEntity)o2);
        else
            return false;
    }

    /**
     * Set by setAssociations during a save and copied onto templateItem once the save succeeds.
     */
    private boolean associationsChanged = false;
    /**
     * The item passed as the app type whenever no real app applies, such as types 4, 16 and 64 or
     * no selection.
     */
    public static final IdNameItem SP_ROOT_IDNAME;
    /**
     * Serves both as the tab title and as the key that indexOfTab uses to find the placeholder.
     */
    private static final String ASSOCIATION_TAB;

    public IContext getContext()
    {
        return context;
    }

    /**
     * Runs when the class loads, so the DevicesNode lookup and string resolution happen before any
     * dialog is built.
     */
    static
    {
        SP_ROOT_IDNAME = DevicesNode.instance(CommCellAware.OLD_SCHEDULE).getIdNameItem();
        ASSOCIATION_TAB = OldscheduleStringBank.Associations.getI18n();
    }


}
