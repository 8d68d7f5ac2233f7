/*
 * Lets the user choose a storage policy and then either all of its copies or one copy, and turns
 * that choice into an AuxCopyTaskItem. The constructor lays out the controls, selects all copies
 * and starts a background load of policies into the policy combo. Only after that does it register
 * itself as item listener on the four controls. Picking the select-copy option, or a new policy
 * while in that mode, calls populatePolicyCopies, which gathers copies on a pool thread and
 * applies them on the event thread. makeMin and getTaskItem read the current selections to check
 * and build the task.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.sys.ThreadPoolManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class WizardAuxCopyPanel extends JPanel implements ItemListener {
	GridBagConstraints gridBagConstraints = null;
	JRadioButton allCopies = new JRadioButton(StringBank.ALL_COPIES_1.getI18n());
	JRadioButton selectCopy = new JRadioButton(StringBank.SELECT_COPY_1.getI18n());
	ButtonGroup group = new ButtonGroup();
	ButtonGroup streamGroup = new ButtonGroup();
	SortedComboBoxModel copyModel = new SortedComboBoxModel();
	SortedComboBoxModel policyModel = new SortedComboBoxModel();
	SComboBox policyCopy = new SComboBox(copyModel);
	SComboBox policy = new SComboBox(policyModel);
	JSLabel label1 = new JSLabel(StringBank.SELECT_A_STORAGE_POLICY.getI18n());
	JSLabel label2 = new JSLabel(StringBank.SELECT_COPY_1.getI18n());
	/**
	 * Counts copy-load requests so that a late result can be recognised. For example, if loads 1
	 * and 2 are both pending, load 1's result arrives when the counter already reads 2, so it is
	 * dropped.
	 */
	private int copyLoadSeq = 0;
	
	public WizardAuxCopyPanel () {
		GridBagLayout gridbag = new GridBagLayout();
		allCopies.setPreferredSize(new Dimension(100,24));
		selectCopy.setPreferredSize(new Dimension(100,24));
		policyCopy.setPreferredSize(new Dimension(135,24));
		policy.setPreferredSize(new Dimension(135,24));
		allCopies.setMinimumSize(new Dimension(100,24));
		selectCopy.setMinimumSize(new Dimension(100,24));
		policyCopy.setMinimumSize(new Dimension(135,24));
		policy.setMinimumSize(new Dimension(135,24));
		group.add(allCopies);
		group.add(selectCopy);
		
		JPanel copyPanel = new JPanel (new GridLayout (1,1,0,0));
		copyPanel.add(label1);
		JPanel policyPanel = new JPanel (new GridLayout (1,1,0,0));
		policyPanel.add(policy);
		JPanel copyRadioPanel = new JPanel (new GridLayout (2,2,5,0));
		copyRadioPanel.add(allCopies);
		copyRadioPanel.add(new JSLabel());
		copyRadioPanel.add(selectCopy);
		copyRadioPanel.add(policyCopy);
		
		gridBagConstraints = new GridBagConstraints();
		setLayout(new GridBagLayout());
		add(copyPanel, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(  0, 0,0, 0)));
		add(policyPanel, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(  0, 5,0, 0)));
		add(copyRadioPanel, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 5, 0,0, 0)));
		add (new JSLabel(), Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(  0, 0,0, 0)));
		init ();
		getStoragePolicies();
		allCopies.addItemListener(this);
		selectCopy.addItemListener(this);
		policyCopy.addItemListener(this);
		policy.addItemListener(this);
	}
	
	/**
	 * Runs the device query on a shared pool thread, so the constructor returns before the policy
	 * combo is filled.
	 */
	private synchronized void getStoragePolicies () {
		BaseFrame.instance().setFullBusyCursor();
		
		ThreadPoolManager.runJobInSharedInstance(new Runnable () {
			public void run () {
				Vector allDevices = DevicesNode.instance(CommCellAware.OLD_SCHEDULE).getAllDevices();
	        for (int cnt = 0; cnt < allDevices.size(); ++cnt) {
	             policyModel.addElement(allDevices.elementAt(cnt));
	        }
	        if (policyModel.getSize() != 0)
	        	policy.setSelectedItem(null);
	        BaseFrame.instance().resetFullBusyCursor();
			}
		});
	}
	
	/**
	 * True only when a policy is chosen and either all copies is on or a specific copy is chosen.
	 */
	public boolean makeMin () {
		boolean min = true;
		
		if(policy.getSelectedItem() == null)
			min = false;
		else if(!allCopies.isSelected() && policyCopy.getSelectedItem() == null)
			min = false;
		return min;
	}
	/**
	 * initializes the panel
	 */
	private void init () {
		// Runs before the constructor registers this panel as listener, so itemStateChanged does
		// not run for this click.
		allCopies.doClick();
		policy.setMaximumRowCount(4);
		policyCopy.setMaximumRowCount(2);
	}

	public DeviceNode getSelectedStoragePolicy () {
		return (DeviceNode)policy.getSelectedItem();
	}

	/**
	 * Returns null when makeMin fails. When no copy is chosen, the copy is recorded as id 0 with
	 * an empty name.
	 */
	public TaskItem getTaskItem () {
		AuxCopyTaskItem aci = null;
		if(!makeMin())
			return null;
		DeviceNode node = (DeviceNode)policy.getSelectedItem();
		if(node != null) {
			aci = new AuxCopyTaskItem(new IdNameItem(node.getId(), node.getName()));
			CopyNode copyNode = (CopyNode)policyCopy.getSelectedItem();
			if(copyNode != null) {
				aci.setCopyId(
					new IdNameItem (copyNode.getId(), copyNode.toString())
				);
			} else { //if all copies is selected
				aci.setCopyId(
					new IdNameItem (0, "")
				);
				
			}
			
		}
		return aci;
	}
	public SComboBox getDeviceList() {return policy;}

	/**
	 * Adds the caller's listener next to this panel's own, so both receive every item event from
	 * the four controls.
	 */
	public void setItemListener(ItemListener listener) {
		this.allCopies.addItemListener(listener);
		this.selectCopy.addItemListener(listener);
		this.policyCopy.addItemListener(listener);
		this.policy.addItemListener(listener);
	}
	
	private synchronized void populatePolicyCopies(final DeviceNode devNode) {
		// Taken under the method's lock, so each request gets a distinct, increasing number.
		final int seq = ++copyLoadSeq;
		
		ThreadPoolManager.runJobInSharedInstance(new Runnable () {
			public void run () {
				BaseFrame.instance().setFullBusyCursor();
        // Copies are gathered here; the model itself is changed only on the event thread.
        devNode.populate();
        final Vector copies = new Vector();
        for(int cnt = 0; cnt < devNode.getRowCount(); cnt++) {
        	CopyNode cNode = ((CopyNode)devNode.getLogicalChildAt(cnt));
		// Only non-primary, active copies are offered as sources.
		if(!cNode.isPrimary()&& cNode.isActive())
			copies.addElement(devNode.getLogicalChildAt(cnt));
        }
        
        SwingUtilities.invokeLater(new Runnable () {
        	public void run () {
        		// Only the most recently requested load is applied; the model is cleared first so
        		// copies from a previously chosen policy never remain.
        		if (seq == copyLoadSeq) {
        			copyModel.removeAllElements();
        			for (int i = 0; i < copies.size(); i++) {
        				copyModel.addElement(copies.elementAt(i));
        			}
			// Nothing is enabled unless the user is still in select-copy mode. An empty list
			// reports the problem and clicks back to all copies, whose item event clears and
			// disables the copy combo.
			if(selectCopy.isSelected()) {
				if (copyModel.getSize() == 0) {
		               Utilities.showInfoMessage(OldscheduleStringBank.components_AuxCopyPanel_key8.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
		               allCopies.doClick();
		               allCopies.requestFocus();
		            } else {
		            	policyCopy.setSelectedItem(null);
		            	policyCopy.setEnabled(true);
		            }
			}
        		}
		// The busy cursor is reset even for a dropped stale result, matching the set made on the
		// pool thread.
		BaseFrame.instance().resetFullBusyCursor();
        	}
        });
			}
		});
	}
	public void itemStateChanged(ItemEvent e) {
		Object obj = e.getSource();
		// Deselection events are ignored. Each radio change also yields a SELECTED event for the
		// newly chosen button.
		if(e.getStateChange() == ItemEvent.SELECTED) {
			if(obj == allCopies) {
				policyCopy.setSelectedItem(null);
				policyCopy.setEnabled(false);
			} else if (obj == selectCopy) {
				DeviceNode node = (DeviceNode)policy.getSelectedItem();
				if(node != null ) {
					populatePolicyCopies (node);
				} else {
					Utilities.showInfoMessage(OldscheduleStringBank.Please_select_the_storage_policy.getI18n(), StringBank.AUXILIARY_COPY.getI18n());
					// Reverting to all copies fires its SELECTED event, which clears and disables
					// the copy combo.
					allCopies.setSelected(true);
					return;
				}
			} else if (obj == policy) {
				DeviceNode node = (DeviceNode)policy.getSelectedItem();
				if(!allCopies.isSelected()) {
					// Empties the copy list at once, so the previous policy's copies can't be
					// picked while the new load runs. In all-copies mode a policy change needs no
					// reload.
					copyModel.removeAllElements();
					if(node != null) {
						populatePolicyCopies (node);
					}
					policyCopy.setSelectedItem(null);
				}
			}
		}
	}
}
