/*
 * A modal dialog that lists the volumes held in a ReplicationClientVolumes object and lets the
 * user multi-select them for replication content. The Advanced button is enabled only while
 * exactly one volume is selected. It loads that volume's snap parameters for the policy and opens
 * an AddReplicationContentDialog for it. OK walks every selected volume: it fetches its
 * parameters, sets bit 1 of the operation flag, and re-registers the volume through
 * addVolumeWithModifiedParams. It also appends a new item to the caller's volumeItemsList, and
 * only then passes control to the base dialog's OK handling. Both actions run their work through
 * ActionInNewThread subclasses and show a busy cursor while it runs.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AddReplicationContentDialog3 extends PropertyDialog2 
{
	/**
	 * The caller's volume collection; parameter lookups and re-registration in both actions go
	 * through it.
	 */
	private ReplicationClientVolumes volumes;
	/**
	 * The caller's list, which OK appends to in place, one item per selected volume, so the caller
	 * sees the additions after the dialog closes.
	 */
	private List<ReplicationSubClientVolumeItem> volumeItemsList;	
	/**
	 * Policy id used with each volume id to look up that volume's snap parameters.
	 */
	private int replicationPolicyId = 0;
	
	private JSLabel uiSelectVolumesLb;
	private JList uiVolumesLst;
	private JScrollPane uiVolumesScrl;
	private JButton uiAdvancedBt;
	
	public AddReplicationContentDialog3(String title, ReplicationClientVolumes volumes, List<ReplicationSubClientVolumeItem> volumeItemsList, int policyId)
	{
		// volumes must be non-null, because its context is read here before any field is set.
		super(volumes.getContext(), BaseFrame.instance(), title, true);
		this.volumes = volumes;
		this.volumeItemsList = volumeItemsList;
		replicationPolicyId = policyId;
		
		// The order matters: components must exist before layout, data and listeners use them.
		// setStateOfAdvancedButton then runs while nothing is selected, so Advanced starts
		// disabled.
		initComponents();
		layoutDialog();
		loadData();
		addListeners();
		setStateOfAdvancedButton();
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	private void initComponents()
	{
		String uiSelectVolumesStrs = SnrconfigStringBank.Select_multiple_volumes_by_holding_down_Ctrl_key6.getI18n();
		uiSelectVolumesLb = new JSLabel(uiSelectVolumesStrs);
		
		uiVolumesLst = new JList();
		uiVolumesLst.setPrototypeCellValue("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");	//Just for optimization. Tells Java the requisite size of the list.
		uiVolumesScrl = new JScrollPane(uiVolumesLst);
		
		uiAdvancedBt = new JButton(StringBank.ADVANCED.getI18n());
	}

	private void layoutDialog()
	{
		JPanel centerPanel = getCenterPanel();
		centerPanel.setLayout(new GridBagLayout());
		
		JComponent components[] = new JComponent[1];
		components[0] = uiAdvancedBt;
		// Places the label, the scrolling list and the single-button column on the GridBagLayout
		// panel.
		GridbagHelper.addLabelListAndButtons(centerPanel, uiSelectVolumesLb, uiVolumesScrl, components);
		
		GridbagHelper.addGapAtBottom(centerPanel);		
	}
	
	private void loadData()
	{
		// Every entry of volumes becomes a list row; the actions later cast selected rows back to
		// SNRVolume.
		Object[] list = volumes.toArray();
		uiVolumesLst.setListData(list);
	}
	
	private void addListeners()
	{
		uiVolumesLst.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent ev)
			{
				// Skips the intermediate events of a drag or shift-click, so the button state is
				// updated once the selection settles.
				if(ev.getValueIsAdjusting()) return;
				setStateOfAdvancedButton();				
			}
		});
		
		uiAdvancedBt.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// A fresh action is created on each click, carrying this dialog's context.
				AdvancedAction act = new AdvancedAction(getContext());
				act.actionPerformed(null);
			}
		});
	}
	
	private void setStateOfAdvancedButton()
	{
		int selectedIndices[] = uiVolumesLst.getSelectedIndices();
		boolean state;
		// Exactly one selected row enables Advanced; with none or with two or more it is disabled,
		// because the action edits a single volume.
		if(selectedIndices.length == 1)	{state = true;}
		else							{state = false;}
		uiAdvancedBt.setEnabled(state);		
	}
	
	private class AdvancedAction extends ActionInNewThread implements CommCellAware {
        private IContext context = null;
        
        public AdvancedAction(IContext context) {
            this.context = context;
        }
        
        public IContext getContext() {
            return (this.context);
        }
		public void actionPerformedInNewThread(ActionEvent event) {
			// The busy cursor stays on the outer dialog for the whole detail step, including while
			// the detail dialog is shown.
			Utilities.setBusyCursor(AddReplicationContentDialog3.this);
			actualAction();
			Utilities.resetBusyCursor(AddReplicationContentDialog3.this);
		}
		
		private void actualAction()
		{
			ReplicationSubClientVolumeItem item = new ReplicationSubClientVolumeItem(getContext());
			// getSelectedValue returns the first selected row, or null if the selection was
			// cleared before this ran; in that case nothing is opened.
			SNRVolume snrVolume = (SNRVolume) uiVolumesLst.getSelectedValue();			
			if(snrVolume == null) { return; }
			
			item.volume = snrVolume.getIdNameItem();
			item.setCapacity(snrVolume.getCapacity());
			// Load the snap parameters of the selected volume before showing its details.
			setParamsDetails(snrVolume);			
			new AddReplicationContentDialog(getTitle(), volumes, item, replicationPolicyId).setVisible(true);
		}
		
		private void setParamsDetails(SNRVolume v)
		{
			// The returned parameters are discarded; the call is made only for its effect on
			// volumes before the detail dialog reads from it.
			volumes.getParams(v.getIdNameItem(), replicationPolicyId);			
		}
	};

		
	/**
	 * Overrides the base OK handler so the per-volume work runs first; the base handler is reached
	 * from OkAction afterwards.
	 */
	public void okButtonActionPerformed(ActionEvent event) {
	    OkAction act = new OkAction(getContext());
	    act.actionPerformed(event);
	}
	
    private class OkAction extends ActionInNewThread implements CommCellAware {
        private IContext context = null;
        
        public OkAction(IContext context) {
            this.context = context;
        }
        
        public IContext getContext() {
            return (this.context);
        }
        
        public void actionPerformedInNewThread(ActionEvent ae) {
            Utilities.setBusyCursor(AddReplicationContentDialog3.this);
            actualAction();
            Utilities.resetBusyCursor(AddReplicationContentDialog3.this);
            // Runs after the busy cursor is reset, so the base OK handling starts only once every
            // selected volume has been processed.
            AddReplicationContentDialog3.super.okButtonActionPerformed(null);            
        }
        
        private void actualAction()
        {
			// Every selected row is handled, in list order; with no selection the loop does
			// nothing and OK just closes.
			Object selObjs[] = uiVolumesLst.getSelectedValues();
			for(int i=0; i < selObjs.length; ++i)
			{
				SNRVolume snrVolume = (SNRVolume) selObjs[i];

				RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Updating_snap_parameters.getI18n()+": "+snrVolume.getDisplayText2());
				
				//Get the SNRVolume with current details.
				SNRVolume correctSnrVolume = volumes.getSNRVolume(snrVolume.getIdNameItem());
				
				
				// The parameter object is changed in place, so the change is visible through
				// volumes without being stored back.
				VolumeSnapParams vsp = volumes.getParams(snrVolume.getIdNameItem(), replicationPolicyId);
				// Sets the lowest bit and keeps every other bit; for example, a flag of 4 becomes
				// 5, and a flag of 1 stays 1.
				int operationFlag = vsp.getOperationFlag() | 1;
				vsp.setOperationFlag(operationFlag);				
				
				volumes.addVolumeWithModifiedParams(correctSnrVolume);

				
				ReplicationSubClientVolumeItem item = new ReplicationSubClientVolumeItem(getContext());
				item.volume = snrVolume.getIdNameItem();
				item.setCapacity(snrVolume.getCapacity());
				// A new item is added on each pass even if the list already holds that volume, so
				// choosing the same volume twice adds it twice.
				volumeItemsList.add(item);
				// Clears the per-volume progress message set at the top of the loop.
				RuntimeContext.instance().getStatusBar().setStatusMessage("");
			}
         }        
    };
}
