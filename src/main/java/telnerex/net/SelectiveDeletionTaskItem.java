/*
 * Wraps a selective-deletion message as a schedulable task with the fixed type 7302. Client id,
 * application type and paths are stored in the MsgSelectiveDeletion instance, so their setters and
 * getters delegate to it. The client and application type names are kept only in this class and
 * are used for display. Submitting copies the task's alert id into the message and sends it, and
 * getDisplayComponent lays out a read-only summary of name, client, data agent and paths.
 */
package telnerex.net;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.oldschedule.TaskItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;

import javax.swing.JPanel;

public final class SelectiveDeletionTaskItem extends TaskItem {

    private static final int SELECTIVE_DELETION_TASK_ID = 7302;

    /**
     * Created on every constructor path, because the three-argument constructor first calls
     * this(). Every delegating accessor depends on it being non-null.
     */
    private MsgSelectiveDeletion msgSelectiveDeletion;

    private String m_ClientName;
    private String m_AppTypeName;

    public SelectiveDeletionTaskItem() {
        super(SELECTIVE_DELETION_TASK_ID);

        setName(StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n());
        // Built after super and setName, using whatever getContext() returns once the base
        // constructor has run.
        msgSelectiveDeletion = new MsgSelectiveDeletion(getContext());
    }

    public SelectiveDeletionTaskItem(int clientId, int appTypeId, String[] pathsToDelete) {
        this();
        setClientId(clientId);
        setAppTypeId(appTypeId);
        setPathsToDelete(pathsToDelete);
    }
    
    public void setClientId(int clientId) {
    	msgSelectiveDeletion.setClientId(clientId);
    }
    public int getClientId() {
    	return msgSelectiveDeletion.getClientId();
    }

    public int getTaskType() {
        return SELECTIVE_DELETION_TASK_ID;
    }

    public int getNumberOfElements() {
        return msgSelectiveDeletion.getNumberOfElements();
    }

    public void writeToStream(UTFOuputStream osStream) throws IOException {
        msgSelectiveDeletion.writeToStream(osStream);
    }

    public boolean submit() {
        try {
        	// The alert id is read at submit time, so a change made before submit is carried into
        	// the message. A SelectiveDeletionFailedException is printed and reported as a false
        	// return.
        	msgSelectiveDeletion.setAlertId(getAlertId());
            msgSelectiveDeletion.send();
        } catch (MsgSelectiveDeletion.SelectiveDeletionFailedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Performs the same steps as submit, but the failure exception reaches the caller instead of
     * becoming a false return.
     */
    public void selectiveDeletesubmit() throws MsgSelectiveDeletion.SelectiveDeletionFailedException {
        try {
        	msgSelectiveDeletion.setAlertId(getAlertId());
            msgSelectiveDeletion.send();
        } catch (MsgSelectiveDeletion.SelectiveDeletionFailedException e) {
            throw e;
        }
    }

    public String toString() {
        String str = NetStringBank.Admin7.getI18n();
        str += " " + getName();
        return str;
    }

    public int getAppTypeId() {
        return msgSelectiveDeletion.getAppTypeId();
    }

    public String[] getPathsToDelete() {
        return msgSelectiveDeletion.getPathsToDelete();
    }

    public void setAppTypeId(int i) {
        msgSelectiveDeletion.setAppTypeId(i);
    }

    public void setPathsToDelete(String[] strs) {
        msgSelectiveDeletion.setPathsToDelete(strs);
    }

    public String getClientName() {
        return m_ClientName;
    }

    public void setClientName(String name) {
        m_ClientName = name;
    }

    public String getAppTypeName() {
        return m_AppTypeName;
    }

    public void setAppTypeName(String typeName) {
        m_AppTypeName = typeName;
    }

    public JPanel getDisplayComponent() {
        JPanel displayComponent = new JPanel();
        //add labels
        JSLabel taskNameLabel = new JSLabel(NetStringBank.Task_Name7.getI18n());
        JSLabel clientNameLabel = new JSLabel(StringBank.CLIENT2.getI18n());
        JSLabel applicationLabel = new JSLabel(NetStringBank.Data_Agent7.getI18n());
        JSLabel pathLabel = new JSLabel(NetStringBank.Paths7.getI18n());

        JSLabel nameLabel = new JSLabel(getName());
        JSLabel clientName = new JSLabel(getClientName());
        JSLabel applicationName = new JSLabel(getAppTypeName());
        // Reads the path array back from the message; the list shows five rows before it scrolls.
        SList pathList = new SList(getPathsToDelete());
        pathList.setVisibleRowCount(5);
        //Set Layout to grid bag
        displayComponent.setLayout(new GridBagLayout());
        // Labels go in column 0 and values in column 1. Because gridy is left relative, each label
        // and the value added after it share a row, giving four rows. Only the value column has
        // weightx 1 and horizontal fill, so it takes any extra width. The outer insets are 15,
        // against 5 between the columns.
        GridBagConstraints leftConstraints = new GridBagConstraints();
        leftConstraints.gridx = 0;
        leftConstraints.anchor = GridBagConstraints.NORTHWEST;
        leftConstraints.insets.left = 15;
        leftConstraints.insets.right = 5;
        leftConstraints.insets.top = 5;
        GridBagConstraints rightConstraints = new GridBagConstraints();
        rightConstraints.gridx = 1;
        rightConstraints.anchor = GridBagConstraints.NORTHWEST;
        rightConstraints.fill = GridBagConstraints.HORIZONTAL;
        rightConstraints.weightx = 1;
        rightConstraints.insets.left = 5;
        rightConstraints.insets.right = 15;
        rightConstraints.insets.top = 5;

        displayComponent.add(taskNameLabel, leftConstraints);
        displayComponent.add(nameLabel, rightConstraints);

        displayComponent.add(clientNameLabel, leftConstraints);
        displayComponent.add(clientName, rightConstraints);

        displayComponent.add(applicationLabel, leftConstraints);
        displayComponent.add(applicationName, rightConstraints);

        displayComponent.add(pathLabel, leftConstraints);
        displayComponent.add(pathList, rightConstraints);
        return displayComponent;
    }
    /**
     * Returns a fixed help topic id for the job summary tab.
     */
    public String getHelpIdForJobSummaryTab() {
    	return "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforEraseData";
	}
}
