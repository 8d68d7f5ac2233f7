/*
 * Represents one schedule policy (a TemplateItem) as a tree node: it fills the node's property
 * columns, builds a context menu that depends on the policy type and alert state, and routes each
 * menu choice to an action. Delete, enable/disable and clone first take a lock through isLocked
 * and release it with cancelLock(0) afterwards. Every server request goes through the
 * TemplateMessanger singleton with a ResponseItemObserver and blocks in Utils.waitFor. A returned
 * IdNameItem with id 0 means failure, and its name carries the error text. On success, reloadData
 * refreshes only this node, while gumRefresh reloads more widely.
 */
package telnerex.oldschedule;

import telnerex.alert.AlertUtils;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.alert.model.AlertListItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.EnterNameDialog;
import telnerex.dialog.RunSchedulePolicyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.policy.BackupTemplateDialog;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

public class SchedulePolicyNode
        extends CommNetTreeNode
        implements EnterNameDialog.ValidationListener {

    TemplateItem m_templateItem = null;
    private String[] m_popupStrings = {StringBank.EDIT.getI18n(), StringBank.DELETE.getI18n(),
        "", Utilities.CLONE_POLICY};
    String m_enableString = StringBank.ENABLE_1.getI18n();
    String m_disableString = StringBank.DISABLE_1.getI18n();
    String RUN_SCHEDULE_STRING = OldscheduleStringBank.Run_schedules.getI18n();
    /**
     * The three alert labels are matched in menuAction with == rather than equals, so the caller
     * must pass back the exact String instance that getPopupStrings put into the menu.
     */
    private static final String ADD_ALERT = StringBank.ADD_ALERT_1.getI18n();
    private static final String MODIFY_ALERT = StringBank.MODIFY_ALERT_1.getI18n();
    private static final String DELET_ALERT = StringBank.DELETE_ALERT.getI18n();

    /**
     * The template id becomes the node id and the template's toString the label, so item and its
     * templateIdName must be non-null; updateProperties then fills the columns for the first time.
     */
    public SchedulePolicyNode(TemplateItem item){
        super(CommCellAware.OLD_SCHEDULE, item.templateIdName.getId(),
              item.toString(), true);
        m_templateItem = item;
        updateProperties();
    }

    public TemplateItem getTemplateItem(){
        return m_templateItem;
    }

    /**
     * The type is a bit mask and each isXxx method tests a single bit, so several can be true at
     * once, e.g. type 0x42 makes both isBackupPolicy and isSnapBackupPolicy true.
     */
    public boolean isGenericPolicy(){
        return (m_templateItem.getType() & 8) == 8;
    }

    public boolean isAuxiliaryCopyPolicy(){
        return (m_templateItem.getType() & 4) == 4;
    }

    public boolean isBackupPolicy(){
        return (m_templateItem.getType() & 2) == 2;
    }

    public boolean isSrmReportPolicy(){
        return (m_templateItem.getType() & 0x10) == 0x10;
    }

    public boolean isSnapBackupPolicy() {
       return (m_templateItem.getType() & 0x40) == 0x40;
    }

    public boolean isSrmDataCollectionPolicy(){
        return (m_templateItem.getType() & 0x20) == 0x20;
    }

    /**
     * Rebuilds the seven column values in a fixed order: name, type text, application type,
     * description, enabled text, associated count and alert. The application type is left empty
     * for auxiliary copy, SRM report and snap policies.
     */
    public final void updateProperties(){
        properties.clear();
        properties.addElement(m_templateItem.templateIdName.getName());
        properties.addElement(m_templateItem.getTypeString());
        properties.addElement(!isAuxiliaryCopyPolicy()&&!isSrmReportPolicy()&&!isSnapBackupPolicy() ?
           m_templateItem.appTypeIdName.getName() : UTF8String.emptyString);
        properties.addElement(m_templateItem.description);
        properties.addElement(m_templateItem.isEnabledString());
        properties.addElement(new Integer(m_templateItem.getAssociatedCount()));
        properties.addElement(m_templateItem.getAlert());
    }

    /**
     * The enable/disable entry offers the opposite of the current state. Snap backup policies get
     * no alert entries. Others get Add Alert when there is no alert or its id is not positive,
     * otherwise Modify and Delete Alert. The run of entries opens with the All Tasks label
     * suffixed "->" and closes with "<-" before Properties.
     */
    public String[] getPopupStrings(){
        ArrayList list = new ArrayList();
        list.add(StringBank.ALL_TASKS.getI18n() + "->");
        list.add(StringBank.DELETE.getI18n());
        list.add(m_templateItem.isEnabled() ? m_disableString : m_enableString);
        list.add(Utilities.CLONE_POLICY);
        list.add(RUN_SCHEDULE_STRING);
        if(!isSnapBackupPolicy()){
            list.add((m_templateItem.getAlert() == null || m_templateItem.getAlert().getId() <= 0) ? ADD_ALERT : MODIFY_ALERT);
            if(m_templateItem.getAlert() != null && m_templateItem.getAlert().getId() > 0){
                list.add(DELET_ALERT);
            }
        }
        list.add("<-");
        list.add(StringBank.PROPERTIES.getI18n());
        String [] temp = new String[list.size()];
        list.toArray(temp);
        return temp;
    }

    @Override
    public String getDefaultString() {
        return StringBank.PROPERTIES.getI18n();
    }

    /**
     * Properties goes straight to editSchedulePolicyAction, which handles its own lock, and
     * running a schedule takes no lock. Delete passes null ids, which makes
     * deleteSchedulePolicyAction refresh the whole list. Enable and disable also check the current
     * state, so an entry that no longer matches is ignored.
     */
    public void menuAction(String param){
        if(param.equalsIgnoreCase(StringBank.PROPERTIES.getI18n()))
            editSchedulePolicyAction();
        else if(param.equalsIgnoreCase(StringBank.DELETE.getI18n())) {
            if(isLocked()){
                deleteSchedulePolicyAction(null);
                cancelLock(0);
            }
        } else if(param.equalsIgnoreCase(m_enableString) && !m_templateItem.isEnabled())  {
            if(isLocked()){
                enableSchedulePolicyAction();
                cancelLock(0);
            }
        } else if(param.equalsIgnoreCase(m_disableString) && m_templateItem.isEnabled()){
            if(isLocked()){
                disableSchedulePolicyAction(new int [] {m_templateItem.templateIdName.getId()});
                cancelLock(0);
            }
        } else if(param.equalsIgnoreCase(Utilities.CLONE_POLICY)){
            if(isLocked()){
                cloneSchedulePolicy();
                cancelLock(0);
            }
        } else if(param.equalsIgnoreCase(RUN_SCHEDULE_STRING)){
            runSchedulePolicy();
        } else if (param == ADD_ALERT) {
            addAlert();
        } else if(param == MODIFY_ALERT) {
            modifyAlert();
        } else if (param == DELET_ALERT) {
            deleteAlert(true);
        }
    }

    private void modifyAlert() {
          // The alert category is chosen by the first matching test in the order auxiliary copy,
          // snap, SRM report, SRM data collection, else 3; the order matters when several type
          // bits are set. Unlike addAlert, nothing is saved to the template here.
          AlertListItem alertListItem = AlertUtils.getInstance(getContext()).
                                        getAlertListItem(isAuxiliaryCopyPolicy() ? 2 :
                                        isSnapBackupPolicy() ? 30 :
                                        isSrmReportPolicy()  ? 52 :
                                        isSrmDataCollectionPolicy() ? 51
                                                             : 3);
          alertListItem.setAlertName(m_templateItem.getAlert());
          AlertUtils.getInstance(getContext()).createUpdateAlert(alertListItem, 2);
    }

    /**
     * Blocks until the server answers. An id of 0 shows the returned name as the error and yields
     * false; any other id yields true.
     */
    private boolean saveTemplateToServer(TemplateItem template) {
        IdNameItem retval = new IdNameItem();
        ResponseItemObserver obs = new ResponseItemObserver(getContext(), retval);
        TemplateMessanger.instance().setTemplate(template, obs);
        Utils.waitFor(obs);

        if(retval.getId() == 0){
            Utilities.showErrorMessage(retval.getName());
            return false;
        }

        return true;
    }

    private void addAlert() {
        m_templateItem.getType();
        // The current status is kept so it can be put back after the temporary alert-update flag
        // has been sent with the save.
        int status = m_templateItem.status;

        AlertListItem alertListItem = AlertUtils.getInstance(getContext()).
                               getAlertListItem(isAuxiliaryCopyPolicy() ? 2 :
                                                isSnapBackupPolicy() ? 30 : 
                                                isSrmReportPolicy()  ? 52 :
                                                isSrmDataCollectionPolicy() ? 51 :
                                                3);
        Alert alert = AlertUtils.getInstance(getContext()).createUpdateAlert(alertListItem, 1);
        // Returns with nothing saved when the alert dialog produced no alert or one without a
        // positive id.
        if (alert == null || alert.getAlertDetails().getAlertName().getId() <= 0) {
            return;
        }
        m_templateItem.setAlert(alert.getAlertDetails().getAlertName());
        // status flag marking an alert update
        m_templateItem.status = 16777216;
        saveTemplateToServer(m_templateItem);
        reloadData();
        m_templateItem.status = status;
    }

    /**
     * Mirrors addAlert with the deletion flag. The alert is cleared locally only after the save
     * request, and the status is restored after the reload.
     */
    private void deleteAlert(boolean showMessage) {
        int status = m_templateItem.status;
        // status flag marking an alert deletion
        m_templateItem.status = 8388608;
        saveTemplateToServer(m_templateItem);
        m_templateItem.setAlert(null);
        reloadData();
        m_templateItem.status = status;
    }

    public void runSchedulePolicy() {
        // The busy cursor is reset only once setVisible returns.
        BaseFrame.instance().setFullBusyCursor();
        RunSchedulePolicyDialog rspDlg = new RunSchedulePolicyDialog(getContext(), m_templateItem, true);
        rspDlg.setVisible(true);
        BaseFrame.instance().resetFullBusyCursor();
    }

    /**
     * Re-reads this template, rebuilds the columns from it and notifies every explorer with -1 so
     * views showing this node redraw.
     */
    private void reloadData(){
        m_templateItem.reload();
        updateProperties();
        notifyAllExplorers(-1);
    }

    /**
     * Despite the name, this tries to acquire the lock, using the same arguments as
     * editSchedulePolicyAction. Callers that get true must release it with cancelLock(0). On
     * false, the user holding the lock is shown.
     */
    private boolean isLocked(){
        if(getLock(2231, getId(), 0, 0, 0, 0)){
            return true;
        } else {
            Utilities.showErrorMessage(MessageFormat.format(OldscheduleStringBank.This_property_sheet_is_locked_by_user_11001216.getI18n(), getUserWhoLocked()));
            return false;
        }
    }

    public void editSchedulePolicyAction(){
        BaseFrame.instance().setFullBusyCursor();

        boolean lockRcvd = false;
        // When the lock is not available, the user may still choose OK and open the dialog with
        // lockRcvd false; Cancel leaves without opening it.
        if(getLock(2231, getId(), 0, 0, 0, 0)){
            lockRcvd = true;
        } else {
            if(Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(),
                                             1) == JOptionPane.CANCEL_OPTION){
                BaseFrame.instance().resetFullBusyCursor();
                return;
            }
        }
        
        // The dialog edits a copy, so closing without saving leaves m_templateItem untouched; the
        // saved flag on the copy decides whether anything is reloaded.
        TemplateItem item = m_templateItem.copyItem();
        BackupTemplateDialog dlg = new BackupTemplateDialog(getContext(), item, lockRcvd);
        dlg.setVisible(true);
        // The lock is released only when it was obtained above, and only after the dialog has
        // closed.
        if(lockRcvd){
            cancelLock(0);
        }

        // Every save reloads this node, whose item the next Properties copies; a save that changed
        // associations reloads the list too, after it (both read through the one TemplateMessanger).
        if(item.saved == true)
            reloadData();
        if(item.saved == true && item.isAssociationsChanged())
            gumRefresh();
        BaseFrame.instance().resetFullBusyCursor();
    }

    /**
     * Rejects a name that exactly equals (case-sensitively) the text of any loaded template; if no
     * template list is loaded yet, every name passes.
     */
    public boolean validate(String templateTitle) {
        Vector templates = TemplateMessanger.instance().allTemplates;
        if(templates != null) {
            for(int index = 0; index < templates.size(); index++){
                if(((TemplateItem)templates.elementAt(index)).templateIdName.toString().equals(templateTitle)){
                    Utilities.showErrorMessage(OldscheduleStringBank.The_name_specified_already_exist6.getI18n());
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * shows the clone dialog
     */
    private void cloneSchedulePolicy() {
        // acceptName accepts everything, so duplicate names are caught only by validate, since
        // this node is passed to the dialog as its ValidationListener.
        class CloneSchedulePolicyNameConsumer
            implements EnterNameDialog.NameConsumer {

                public void nameEntered(String s) {
                    // A null or empty name ends the clone silently.
                    if(s == null || s.equals("")) {
                        return;
                    } else {
                        IdNameItem item = new IdNameItem();
                        int oldId = m_templateItem.templateIdName.getId();
                        String tempStr2 = MessageFormat.format(
                            OldscheduleStringBank.treenode_SchedulePolicyNode_key2.getI18n(), s,
                            "" + m_templateItem.templateIdName.getName(),
                            "" + m_templateItem.templateIdName.getId());
                        Object[] logMessage = {tempStr2};
                        Logger.instance().println(logMessage);
                        ResponseItemObserver obs = new ResponseItemObserver(getContext(), item);
                        // Blocks for the server reply; an id of 0 shows the returned message,
                        // otherwise the whole list is reloaded so the new clone appears.
                        TemplateMessanger.instance().clonePolicy(oldId, s, obs);
                        Utils.waitFor(obs);
                        if (item.getId() == 0) {
                            Utilities.showErrorMessage(item.getName());
                        } else {
                            gumRefresh();
                        }
                    }
                }

                public boolean acceptName(String s) {
                    return true;
                }

                public String getMessage() {
                    return null;
                }
        };

        String strTmp = OldscheduleStringBank.Clone_Schedule_Policy_10012.getI18n();
        EnterNameDialog nameDlg = new EnterNameDialog(
            BaseFrame.instance(), MessageFormat.format(strTmp, toString()),
            new CloneSchedulePolicyNameConsumer(), this);
        nameDlg.setVisible(true);
    }

    /**
     * Sends the same server request as disable, with this policy's id only.
     */
    public void enableSchedulePolicyAction(){
        disableSchedulePolicyAction(new int [] {m_templateItem.templateIdName.getId()});
    }
    /**
     * disables policies
     * @param policyIds int array containing schedule policy ids
     */
    public void disableSchedulePolicyAction(int [] policyIds){
        IdNameItem item = new IdNameItem();
        ResponseItemObserver obs = new ResponseItemObserver(getContext(), item);
        TemplateMessanger.instance().disableTemplate(m_templateItem, policyIds, obs);
        Utils.waitFor(obs);
        if (item.getId() == 0) {
            Utilities.showErrorMessage(item.getName());
        } else {
            if(policyIds.length > 1){
                gumRefresh();
            } else {
                reloadData();
            }
        }
    }

    /**
     * The argument is ignored; any refresh reloads the whole list.
     */
    public void refresh(Object o) {
        gumRefresh();
    }

    public String toString(){
        return m_templateItem.toString();
    }

    public void deleteSchedulePolicyAction(int [] policyIds){
        String s = MessageFormat.format(
            OldscheduleStringBank.treenode_SchedulePolicyNode_key8.getI18n(), m_templateItem.toString());
        // Answering No stops before any server request is made.
        if(Utilities.showYesNoMessage(BaseFrame.instance(), s, StringBank.CONFIRM_DELETE.getI18n()) == JOptionPane.NO_OPTION){
            return;
        }
        IdNameItem item = new IdNameItem();
        ResponseItemObserver obs = new ResponseItemObserver(getContext(), item);
        // A copy of the template is sent, so the request cannot change this node's item.
        TemplateMessanger.instance().deleteTemplate(m_templateItem.copyItem(), policyIds, obs);
        Utils.waitFor(obs);
        if (item.getId() == 0) {
            Utilities.showErrorMessage(item.getName());
        } else {
            // Only a non-null array of at most one id reloads just this node. Null, as passed from
            // menuAction, or several ids reload the whole list.
            if(policyIds != null && policyIds.length <= 1){
                reloadData();
            } else {
                gumRefresh();
            }
        }
    }
}
