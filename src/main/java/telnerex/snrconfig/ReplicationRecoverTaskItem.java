/*
 * Builds and submits a recovery job for replicated volumes, where each path pairs a source volume
 * id with a destination volume id. submitTask runs a default flow, unless the scripts choice is
 * enabled; in that case a dialog first asks whether to recover by scripts, and that answer leads
 * to submitTaskWithScriptOption. Both flows take the destination host from the first destination
 * volume and stop at any volume already marked as a recovery volume. They confirm with a
 * YesNoMsgPanel, whose checkboxes set the suspended-start and writable-snapshot state, and then
 * pass this object to RecoverReplicaCommand.doRecovery.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.ida.common.Utils;
import telnerex.oem.OEMType;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.snrconfig.net.RecoverReplicaCommand;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ReplicationRecoverTaskItem extends TaskItem implements CommCellAware
{
    /**
     * FAILURE, SUCCESS, CANCEL and IN_USE are the values submitTask returns; IN_USE means a
     * destination volume is already a recovery volume, and nothing is submitted in that case.
     */
    public static final int FAILURE = 0;

    public static final int SUCCESS = 1;
    
    public static final int CANCEL = 2;
    
    public static final int IN_USE = 3;

    private ScheduleViewItem schedule = null;

    private int sourceClientId = -1;

    private int destClientId = -1;

    /**
     * Every loop casts the elements to IdIdNameItem; the first id is the source volume id and the
     * second id is the destination volume id.
     */
    private Vector paths = null;
    
    private int _replicationPolicyId = 0;
    /**
     * Only assigned here, so getOptions yields either 0 or 0 with bit 8 added.
     */
    private long _options = 0;
    /**
     * Starts at 1; setUseScriptsOption adds 0x80, and getQrRecoveryOptions sets or clears 0x100
     * and may add 8 to its return value.
     */
    private int _qrRecoveryOptions = 1;
    private int _qrAppId;
    private boolean _showRecoverByScriptsOption = false;
    
    /** Indicates if the created snapshot needs to be writable or not. */
    private boolean snapshotWritable; 
    /** Indicates if this is a vss snapshot recovery */
    private boolean isVSSSnapshot;
    
   

    public ReplicationRecoverTaskItem(int sourceClientId, Vector paths, int replicationPolicyId, int qrAppId, boolean showRecoverByScriptsOption)
    {
        super();

        this.sourceClientId = sourceClientId;
        this.paths = paths;
        // The destination client defaults to the source client until a submit flow resolves the
        // destination host.
        this.destClientId = sourceClientId;
        this._replicationPolicyId  = replicationPolicyId;
        this._qrAppId = qrAppId;
        _showRecoverByScriptsOption = showRecoverByScriptsOption;
    }
    
    public void setReplicationPolicyId(int replicationPolicyId)
    {
        this._replicationPolicyId  = replicationPolicyId;           
    }
    
    public int getReplicationPolicyId()
    {
        return this._replicationPolicyId ;      
    }
    
    public int getQRAppId()
    {
        return _qrAppId;
    }

    public void setSchedule(ScheduleViewItem schedule)
    {
        this.schedule = schedule;
    }

    public ScheduleViewItem getSchedule()
    {
        return this.schedule;
    }

    public void setSrcClientId(int clientId)
    {
        this.sourceClientId = clientId;
    }

    public int getSrcClientId()
    {
        return this.sourceClientId;
    }

    /**
     * Private, so the destination is set only by the submit flows, from the first path's
     * destination volume.
     */
    private void setDestClientId(int clientId)
    {
        this.destClientId = clientId;
    }

    public int getDestClientId()
    {
        return this.destClientId;
    }

    public void setPaths(Vector paths)
    {
        this.paths = paths;
    }

    public Vector getPaths()
    {
        return this.paths;
    }

    public int getTaskType()
    {
        return 2343;
    }
    
    /**
     * Sets the snapshot writable. 'writable' indicates if the created snapshot needs to be writable or not. 
     * @param writable - the writable
     */
    public void setSnapshotWritable(boolean writable) {
    	this.snapshotWritable = writable;
    }
    
    public long getOptions()
    {
    	long ret;
    	// Example: with keepDbInLoadingState true, 0 | 8 returns 8; otherwise 0 is returned.
    	if(keepDbInLoadingState())
    	{
    		// keep-database-in-loading-state flag
    		ret = (_options | 8L);
    	}
    	else
    	{
    		ret = _options;
    	}
        return ret;
    }
    
    public void setUseScriptsOption()
    {
        // recover using scripts
        _qrRecoveryOptions |= 0x80;
    }
    
    public int getQrRecoveryOptions()
    {
        // 0x100 is cleared again unless the snapshot is to be writable
        _qrRecoveryOptions |= 0x100;
        if (!snapshotWritable) {
        	_qrRecoveryOptions ^= 0x100;
        }
        if(keepDbInLoadingState())
        {
        	// Bit 8 is added only to the returned value and is never stored in the field.
        	return _qrRecoveryOptions | 8;
        }
        else
        {
        	return _qrRecoveryOptions;
        }
    }
    
    /**
     * Submits the task.
     * @return Returns an int indicating the result of task submission.
     */
    public int submitTask()
    {
    	// When the scripts question is not offered, the default flow runs directly.
    	int optionSelected = QUERY_RESULT_USE_FLIP;

    	if(_showRecoverByScriptsOption)
    		optionSelected = queryRecoverByScripts();
    	
        if(optionSelected == QUERY_RESULT_CANCEL)
        	return CANCEL;
        	
        if(optionSelected == QUERY_RESULT_USE_SCRIPTS)
        {
        	// submitTask returns SUCCESS after this call however the script flow ends.
        	submitTaskWithScriptOption();
        	return SUCCESS;
        }
        
        String title = SnrconfigStringBank.Confirm_Recovery666.getI18n();
        String message = SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key2.getI18n();
        

        // The source host is looked up once and shown in every line of the message.
        SNRHost sourceSnrHost = SNRHost.getInstance(getContext(), getSrcClientId());
        SNRHost destSnrHost = null;
        for (int i = 0; i < getPaths().size(); i++)
        {
            IdIdNameItem path = (IdIdNameItem) getPaths().elementAt(i);
            int sourceSnrVolId = path.getFirstId();
            int destSnrVolId = path.getSecondId();
            SNRVolume sourceSnrVolume = EnumSNRVolumes.getSNRVolume(getContext(), sourceSnrVolId);
            SNRVolume destSnrVolume = EnumSNRVolumes.getSNRVolume(getContext(), destSnrVolId);
            
            // Only the first path sets the destination host and destClientId; later paths reuse
            // that host in their message lines.
            if (destSnrHost == null)
            {
                List associatedHosts = destSnrVolume.getAssociatedHosts();
                if (associatedHosts != null && associatedHosts.size() > 0)
                {
                    destSnrHost = (SNRHost) associatedHosts.get(0);
                }
                else
                {
                    destSnrHost = sourceSnrHost;
                }
                setDestClientId(destSnrHost.getClientID());                
            }
            
            if (destSnrVolume.isRecoveryVolume())
            {
                // Returning here inside the loop means no confirmation dialog is shown and no
                // recovery is requested, even if earlier paths were valid.
                return IN_USE;
            }
            
            String sourceSnrVolDisplayString = sourceSnrVolume.getDisplayText2();
            String destVolDisplayString = destSnrVolume.getDisplayText2();

            String temp = MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key11.getI18n(),
                    sourceSnrVolDisplayString, sourceSnrHost.toString(), destVolDisplayString, destSnrHost.toString());

            // Each path adds one indented line built from the source volume, source host,
            // destination volume and destination host.
            message += "\n  " + temp;
        }

        String msg = message + StringBank.NEWLINE_DO_YOU_WANT_TO_PROCEED.getI18n();
        
        YesNoMsgPanel yesNoMsgPanel = new YesNoMsgPanel(msg, this.isVSSSnapshot);

        int option = JOptionPane.showConfirmDialog(Utilities.getActiveWindow(), yesNoMsgPanel, title,
                JOptionPane.YES_NO_OPTION);
        if (option != JOptionPane.YES_OPTION)
        {
            return CANCEL;
        }

        // The checkbox choices are copied onto this task before doRecovery receives it.
        this.setStartJobInSuspendedState(yesNoMsgPanel.isStartSuspended());
        this.setSnapshotWritable(yesNoMsgPanel.isSnapshotWritable()); 
        
        String commandRunning = SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key9.getI18n();
        String checkStatus = SnrconfigStringBank.Submitting_Recovery_Request666.getI18n();

        Utilities.showInfoMessage(commandRunning, checkStatus);

        // The boolean result of doRecovery is mapped to SUCCESS or FAILURE.
        if (RecoverReplicaCommand.doRecovery(this))
        {
            return SUCCESS;
        }
        else
        {
            return FAILURE;
        }
    }
    
    /**
     * Read by getOptions and getQrRecoveryOptions, which both add bit 8 when it is true.
     */
    private boolean m_keepDbInLoadingState = false;

    public void setKeepDbInLoadingState(boolean keepDbInLoadingState) {
		this.m_keepDbInLoadingState = keepDbInLoadingState;
	}

	public boolean keepDbInLoadingState() {
		return m_keepDbInLoadingState;
	}
	
    	
    /**
     * Internal answers from queryRecoverByScripts, separate from the public result codes.
     */
    private static final int QUERY_RESULT_USE_SCRIPTS = 0;
    private static final int QUERY_RESULT_USE_FLIP = 1;
    private static final int QUERY_RESULT_CANCEL = 2;
    /**
     * Show dialog to select the type of recovery, recover using flip or by using scripts.
     * @return - QUERY_RESULT_USE_SCRIPTS, QUERY_RESULT_USE_FLIP or QUERY_RESULT_CANCEL based on the option selected.
     */
    private int queryRecoverByScripts()
    {
        // Stays at the flip value unless OK is clicked with scripts selected; any other way of
        // closing gives QUERY_RESULT_CANCEL.
        int optionSelected = QUERY_RESULT_USE_FLIP;

        // Collects destination volume display texts to show in the selection dialog.
        List snapshots = new ArrayList();
        for (int i = 0; i < getPaths().size(); i++)
        {
            IdIdNameItem path = (IdIdNameItem) getPaths().elementAt(i);
            int destSnrVolId = path.getSecondId();
            SNRVolume destSnrVolume = EnumSNRVolumes.getSNRVolume(getContext(), destSnrVolId);
            snapshots.add(destSnrVolume.getDisplayText2());
        }
        String title = SnrconfigStringBank.Select_Recovery_Type.getI18n();
    	
    	GetRecoveryOptionForGenericSnapshotsDialog dlg = null;
    	
    	Window owner = Utilities.getActiveWindow();
    	
    	// The active window's type decides which dialog constructor is used; any owner that is not
    	// a JDialog is cast to JFrame.
    	if(owner instanceof JDialog)
    	{
    		dlg = new GetRecoveryOptionForGenericSnapshotsDialog(getContext(), (JDialog)owner, title, snapshots);
    	}
    	else
    	{
    		dlg = new GetRecoveryOptionForGenericSnapshotsDialog(getContext(), (JFrame)owner, title, snapshots);
    	}
    	
        
        dlg.setVisible(true);

        // The choice is read from dlg right after setVisible(true).
        if (dlg.isOkClicked())
        {
            if (dlg.isUseScriptsSelected())
            	optionSelected = QUERY_RESULT_USE_SCRIPTS;
        }
        else
        {
        	optionSelected = QUERY_RESULT_CANCEL;
        }
        return optionSelected;
    }
    
    /**
     * This shows a confirm dialog to the user describing the recovery of the snapshot using the scripts option.
     * After taking confirmation from the user regarding the recovery option, the recovery will be submitted.
     */
    private void submitTaskWithScriptOption()
    {
        setUseScriptsOption();
        
    	SNRHost sourceSnrHost = SNRHost.getInstance(getContext(), getSrcClientId());
    	SNRHost destSnrHost = null;
    	List snapshots = new ArrayList();
        
        // Resolves the destination the same way the default flow does, but it only reads the
        // second id of each path.
        for(int i = 0 ; i < getPaths().size(); i++)
        {
            IdIdNameItem path = (IdIdNameItem)getPaths().elementAt(i);
            int destSnrVolId = path.getSecondId();
            SNRVolume destSnrVolume = EnumSNRVolumes.getSNRVolume(getContext(), destSnrVolId);
            
            if(destSnrHost == null)
            {
                List associatedHosts = destSnrVolume.getAssociatedHosts();
                if (associatedHosts != null && associatedHosts.size() > 0)
                {
                    destSnrHost = (SNRHost) associatedHosts.get(0);
                }
                else
                {
                    destSnrHost = sourceSnrHost;
                }
                setDestClientId(destSnrHost.getClientID());

            }
            if(destSnrVolume.isRecoveryVolume())
            {
            	// Unlike the default flow, a recovery volume here produces an error message naming
            	// that volume, and the method returns before anything is confirmed or submitted.
            	String msg = SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key13.getI18n()+"\n";
            	msg += destSnrVolume.getDisplayText2();
            	Utilities.showErrorMessage(Utilities.getActiveWindow(), msg);
            	return;
            }
            snapshots.add(destSnrVolume.getDisplayText2());
        }        
        
        String msg = "";
        // The OEM check chooses the introductory text; the snapshot list and the closing text are
        // the same in both cases.
        if(OEMType.isHDSOem())
        	msg += SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key18.getI18n()+"\n ";
        else
        	msg += SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key14.getI18n()+"\n ";

        Iterator it = snapshots.iterator();
        while(it.hasNext())
        {
            // Each destination volume appears on its own tab-indented line.
            msg += "\t"+(String)it.next()+"\n";
        }
        
        msg += SnrconfigStringBank.snrconfig_ReplicationRecoverTaskItem_key15.getI18n();
        String title = StringBank.CONFIRMATION_1.getI18n();
        YesNoMsgPanel yesNoMsgPanel = new YesNoMsgPanel(msg, isVSSSnapshot);
        int retcode = JOptionPane.showConfirmDialog(Utilities.getActiveWindow(),
        		yesNoMsgPanel,
                title, JOptionPane.YES_NO_OPTION);  
        
        if(retcode == JOptionPane.YES_OPTION)
        {
        	// Suspended start and the writable flag come from the panel only when the user answers
        	// yes.
        	this.setStartJobInSuspendedState(yesNoMsgPanel.isStartSuspended());
        	this.setSnapshotWritable(yesNoMsgPanel.isSnapshotWritable());
        	
            RecoverReplicaCommand.doRecovery(this);
        }       
    }
    
    /**
     * Confirmation content: a read-only message area above a row holding the suspended-start and
     * writable-snapshot checkboxes.
     */
    private static class YesNoMsgPanel extends JPanel
    {
        private String message;
        private JCheckBox startSuspendedCb;
        private JCheckBox snapshotWritableCb;
        private boolean isVssSnapshot;
        
        public YesNoMsgPanel(String msg, boolean isVssSnapshot)
        {
            this.message = msg;
            this.isVssSnapshot = isVssSnapshot;
            initPanel();
        }

        private void initPanel()
        {
            LabelLikeTextArea msgArea = new LabelLikeTextArea(message);
            // Disabled text uses the look and feel's label foreground colour.
            msgArea.setDisabledTextColor(UIManager.getColor("Label.foreground"));
            msgArea.setLineWrap(false);
            
            startSuspendedCb = new JCheckBox(SnrconfigStringBank.Start_job_in_suspended_state.getI18n());
            snapshotWritableCb = new JCheckBox(SnrconfigStringBank.Make_Snapshot_Writable.getI18n());
            // The writable checkbox can only be ticked for a VSS snapshot, so otherwise
            // isSnapshotWritable returns false.
            snapshotWritableCb.setEnabled(isVssSnapshot);
            
            setLayout(new GridBagLayout());
            
            Utils.fillRemaining(this, msgArea);                           
            Utils.addRow(this, startSuspendedCb, snapshotWritableCb);
        }
        
        public boolean isStartSuspended()
        {
            return this.startSuspendedCb.isSelected();
        }
        
        public boolean isSnapshotWritable()
        {
            return this.snapshotWritableCb.isSelected();
        }
        
    }

	/**
	 * Must be called before submitTask, because the flag is passed into the confirmation panel
	 * there.
	 */
	public void setVSSSnapshot(boolean isVSSSnapshot) {
		this.isVSSSnapshot = isVSSSnapshot;
	}
	
	/**
	 * All host and volume lookups in this class use this context.
	 */
	public IContext getContext() {
		return OLD_SCHEDULE;
	}
}
