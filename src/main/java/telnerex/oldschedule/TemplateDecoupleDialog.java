/*
 * Asks the user to confirm detaching one task's object from a schedule policy, and sends the
 * decouple request on OK. The constructor picks the application entity out of a backup or aux-copy
 * task. It lays out a warning, the object path and the policy name, and setObjectLabels builds
 * that path as an indented stack of labels. On OK the dialog sends the request, waits for the
 * reply, and records the outcome in templateItem.saved. When the request succeeds, the policy's
 * cached template item is marked for a fresh detail load.
 */
package telnerex.oldschedule;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This is the Profiles & Templates?Schedule Policies?Confirm Decouple  Dialog. It is up when the
 * user request to Decouple the selected schedule from a given policy.
 */

public class TemplateDecoupleDialog extends PropertyDialog2
{
    /**
     * Static, so every dialog instance shares this one label and the fromLb label.
     */
    static final JLabel iconLb = new JLabel(DialogStringBank.Are_you_sure_you_want_to_decouple7.getI18n(),
            UIManager.getIcon("OptionPane.warningIcon"), JLabel.LEFT);
    JPanel objectPanel = new JPanel();
    static final JLabel fromLb = new JLabel(DialogStringBank.From_this_schedule_policy7.getI18n());
    JLabel templateLb = new JLabel(ImageManager.getInstance().getIcon("backupTemplateIcon24"));

    TemplateItem templateItem;
    /**
     * Set only for BackupTaskItem and AuxCopyTaskItem tasks; for any other task type it stays
     * null.
     */
    CvEntity appIdItem;
    TaskItem task;

     public TemplateDecoupleDialog(TaskItem task, TemplateItem templateItem) {
        super(CommCellAware.OLD_SCHEDULE);

        this.setTitle(DialogStringBank.Confirm_Decouple.getI18n());

        this.templateItem = templateItem;
        this.task= task;

        if(this.task instanceof BackupTaskItem)
            appIdItem= ((BackupTaskItem)this.task).getAppIdItem();
        else if( this.task instanceof AuxCopyTaskItem)
            appIdItem= ((AuxCopyTaskItem)this.task).getAppIdItem();

        JPanel panel = getCenterPanel();

        panel.setLayout(new GridBagLayout());
        GridBagConstraints  labelgc = new GridBagConstraints();
        // REMAINDER puts each added component on its own row: the warning, the object path and the
        // "from policy" line.
        labelgc.gridwidth= GridBagConstraints.REMAINDER;
        labelgc.weightx= 1;
    	labelgc.anchor= GridBagConstraints.CENTER;
    	labelgc.insets= new Insets(12,15,6,20);
    	panel.add(iconLb, labelgc);
    	labelgc.insets= new Insets(6,15,6,20);
    	panel.add(objectPanel, labelgc);

        Box  hzCenterBox= new Box(BoxLayout.X_AXIS);
    	labelgc.insets= new Insets(6,15,10,20);
    	panel.add(hzCenterBox, labelgc);

        hzCenterBox.add(fromLb);
    	hzCenterBox.add(Box.createHorizontalStrut(10));
    	hzCenterBox.add(templateLb);

        // Reset so that saved becomes true only after a confirmed decouple.
        templateItem.saved= false;
        setTemplateCb();
        setObjectLabels();

        this.createHelpBroker(Utilities.MAINHELPMODULE);
        this.setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-ConfirmDecouple");
        pack();

    }

    void setTemplateCb() {
        templateLb.setText(templateItem.toString());
    }


    /**
     * Constructs a panel with the object information to be decoupled
     * @return the number of levels displayed.
     */

    int setObjectLabels() {
        // Every label is inserted at index 0, so the label added last ends up first. The outermost
        // level is added last, which puts it at the top and leaves the deepest object at the
        // bottom.
        Vector boxLabelVect= new Vector();
        JLabel boxLabel;

        if(task instanceof BackupTaskItem) {
            IdNameItem clientGroup = ((BackupTaskItem) task).getClientGroup();
            // A group id of 0 or less, or a null group, adds no group label. Because the group
            // label is inserted first, later inserts push it to the end of the list.
            if (clientGroup != null && clientGroup.getId() > 0) {
                JLabel groupLabel;
                groupLabel = new JLabel(clientGroup.getName(),
                        ImageManager.getInstance().getIcon("clientComputerGroupsIcon"),
                        JLabel.LEFT);
                boxLabelVect.insertElementAt(groupLabel, 0);
            }

            // Application id 0 means the whole client. It is shown as the client followed by "All
            // Agents", but only if a ClientNode with that id is found in the clients tree.
            if( appIdItem.getApplicationId()==0 ) {
                CommNetTreeNode tn= ClientsNode.instance(getContext()).getChildOfId(appIdItem.getClientId());

                if( tn != null && tn instanceof ClientNode ) {
                    boxLabelVect.insertElementAt(new JLabel(DialogStringBank.All_Agents.getI18n(),
                            ImageManager.getInstance().getIcon("appTypeNodeIcon"),JLabel.LEFT),0);
                    boxLabelVect.insertElementAt(new JLabel(tn.toString(),tn.getTreeIcon(),JLabel.LEFT),0);
                }
            }
            else {
                // A client id of 0 with a nonzero application adds no labels beyond the group
                // label.
                if(appIdItem.getClientId() == 0) {}
                else {

                    // Example: subclient, backup set, instance, app type and client are inserted
                    // in that order. The final list is client, app type, instance, backup set,
                    // subclient, and the loop below indents them 0, 25, 50, 75 and 100 pixels.
                    if( appIdItem.getSubclientId()!=0 )
                        boxLabelVect.insertElementAt(new JLabel(appIdItem.getSubclientIdNameItem().getName(),JLabel.LEFT),0);

                    if( Utilities.isBackupsetSupported(appIdItem.getApplicationId()) && appIdItem.getBackupsetId() !=0 )
                        boxLabelVect.insertElementAt(new JLabel(appIdItem.getBackupSetIdNameItem().getName(),
                                ImageManager.getInstance().getIcon("backupSetNodeIcon"),JLabel.LEFT),0);

                    if( Utilities.isInstanceSupported(getContext(), appIdItem.getApplicationId()) && appIdItem.getInstanceId() != 0)
                        boxLabelVect.insertElementAt(new JLabel(appIdItem.getInstanceIdNameItem().getName(),
                                ImageManager.getInstance().getIcon("sqlInstanceIcon"),JLabel.LEFT),0);

                    //choosing the icon based on the application id
                    boxLabelVect.insertElementAt(new JLabel(appIdItem.getAppTypeIdNameItem().getName(),
                            (GUIMessage.isDMA(appIdItem.getApplicationId())) ? ImageManager.getInstance().getIcon("DMappTypeNodeIcon") : ImageManager.getInstance().getIcon("appTypeNodeIcon"),JLabel.LEFT),0);

                    boxLabelVect.insertElementAt(new JLabel(appIdItem.getClientIdNameItem().getName(),
                            ImageManager.getInstance().getIcon("clientsNodeIcon"),JLabel.LEFT),0);
                }
            }
        }else{
            // For non-backup tasks, the path is read from the devices tree. The walk goes up from
            // the entity's node and stops at the DevicesNode ancestor, which is not shown; every
            // node passed on the way is prepended.
            CommNetTreeNode tn= DevicesNode.instance(task.getContext()).getTreeNodeOfAppIdItem(appIdItem);
            while(!(tn instanceof DevicesNode)){
                boxLabelVect.insertElementAt( new JLabel(tn.toString(),tn.getTreeIcon(),JLabel.LEFT),0);
                tn= (CommNetTreeNode)tn.getParent();
            }
        }

        objectPanel.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        for(int i= 0; i < boxLabelVect.size(); i++) {
            boxLabel= (JLabel)boxLabelVect.elementAt(i);
            // The left inset grows by 25 pixels per row, so the rows form a staircase like a tree.
            objectPanel.add(boxLabel, Utilities.getConstraints(gc, 0,i,1,1,0.0,0.0,
                    GridBagConstraints.WEST,GridBagConstraints.NONE, new
                    Insets(2, i * 25,2, 2)));
            }

        // Packs again because the object panel's height depends on how many levels were added.
        pack();
        return boxLabelVect.size();
    }
    public void okButtonActionPerformed(ActionEvent e) {
        IdNameItem errorCodeIdNameItem= new IdNameItem();
        ResponseItemObserver responseItemObserver= new ResponseItemObserver(appIdItem.getContext(), errorCodeIdNameItem);
        TemplateMessanger.instance().decoupleTemplate(appIdItem, templateItem, task, responseItemObserver);
        // The error item is read only after the wait, so the reply must have filled it by then.
        Utils.waitFor(responseItemObserver);

        // An id of 0 takes the error branch: the item's name is shown as the message and saved
        // stays false.
        if(errorCodeIdNameItem.getId() ==0) {
            Utilities.showErrorMessage(TemplateDecoupleDialog.this,errorCodeIdNameItem.getName());
            templateItem.saved= false;
        }
        else {
            templateItem.saved= true;
            // On success, the matching policy node's cached template is marked isVirgin, so its
            // next getDetail call fetches fresh data. Any exception from the lookup or the cast is
            // printed and ignored, and the dialog still closes.
            try{
                ((SchedulePolicyNode)
                        (SchedulePoliciesNode.instance(appIdItem.getContext())).getChildOfId(
                                templateItem.templateIdName.getId())).getTemplateItem().isVirgin= true;
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }
        super.okButtonActionPerformed(e);
    }

    /**
     * Returns DEFAULT, although the constructor passes OLD_SCHEDULE to the base class;
     * setObjectLabels uses this value for the clients-tree lookup.
     */
    public IContext getContext() {
        return CommCellAware.DEFAULT;
    }

}
