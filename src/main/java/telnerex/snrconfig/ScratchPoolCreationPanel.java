/*
 * Collects the settings for a new scratch pool: a pool name, two mutually exclusive "only" flags,
 * a multiple-destination-snapshots option and a snap engine choice. The caller checks
 * isInputValid, then calls saveInputData, which copies the name and flags into fields that the
 * getters return later. getSelectedSnapEngine reads those saved flags rather than the live check
 * boxes, so it reflects the flags only after saveInputData has run. When either flag was saved as
 * set, a NetworkAppliance volume engine takes precedence over the combo choice.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ScratchPoolCreationPanel extends JPanel implements CommCellAware
{
	/** Container */
	private IContext		context;

	/* (non-Javadoc)
	 * @see telnerex.commcell.CommCellAware#getContext()
	 */
	public IContext getContext()
	{
		return context;
	}
	
	/**
	 * Saved copies filled by saveInputData; they stay at these defaults until it runs.
	 */
	private String name = null;
	private boolean snapvaultOnly = false;
	private boolean snapmirrorOnly = false;
	
	// UI
	private JSLabel nameLb;
	private JTextField nameTf;
	private JCheckBox snapVaultCb;
	private JCheckBox snapMirrorCb;
	private JCheckBox enableMultipleSnapshotsCb;
	private JSLabel snapEngineLb;
	private SComboBox snapEngineCombo;

	// Constants
	private static final String ENABLE_MULTIPLE_DESTINATION_SNAPSHOTS =
		SnrconfigStringBank.Enable_Multiple_Destination_Snapshots.getI18n();
	private static final String SNAP_ENGINE = SnrconfigStringBank.Snap_Engine7.getI18n();
	private static final String ERR_MSG_SELECT_SNAP_ENGINE =
		SnrconfigStringBank.snrconfig_ScratchPoolCreationPanel_key5.getI18n();

	public ScratchPoolCreationPanel(IContext context)
	{
		super(new BorderLayout());
		this.context = context;
		initPanel();
	}
	
	private void initPanel()
	{
		// Initialize components
		nameLb = new JSLabel(OSSVMigrationUtil.getLabelForDestinationPoolName());
		nameTf = new JTextField(15);
		nameLb.setLabelFor(nameTf);
		nameLb.setDisplayedMnemonic('p');

		snapVaultCb = new JCheckBox(SnrconfigStringBank.Use_for_SnapVault_only.getI18n());
		snapVaultCb.setMnemonic('v');
		// Clearing the other box keeps the two "only" options mutually exclusive; the listener
		// reads snapMirrorCb when it fires, after it has been created below.
		snapVaultCb.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent ie)
			{
				if (snapVaultCb.isSelected())
				{
					snapMirrorCb.setSelected(false);
				}
			}
		});

		snapMirrorCb = new JCheckBox(SnrconfigStringBank.Use_for_SnapMirror_only.getI18n());
		snapMirrorCb.setMnemonic('m');
		snapMirrorCb.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent ie)
			{
				if (snapMirrorCb.isSelected())
				{
					snapVaultCb.setSelected(false);
				}
			}
		});
		
		
		enableMultipleSnapshotsCb = new JCheckBox(ENABLE_MULTIPLE_DESTINATION_SNAPSHOTS);
		snapEngineLb = new JSLabel(SNAP_ENGINE);
		snapEngineCombo = new SComboBox();

		// Packed into NORTH so the rows keep their preferred height instead of stretching over the
		// whole dialog.
		JPanel optionsPanel = new JPanel(new GridBagLayout());
		add(optionsPanel, BorderLayout.NORTH);

		// Add components
		GridBagConstraints gbc = new GridBagConstraints();
		// REMAINDER puts each component on its own row, and WEST with weightx 1.0 keeps every row
		// left-aligned.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(12, 15, 1, 20);
		optionsPanel.add(nameLb, gbc);
		// Only the text field and the combo fill horizontally; labels and check boxes keep their
		// natural width.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(1, 20, 6, 25);
		optionsPanel.add(nameTf, gbc);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(6, 15, 6, 20);
		gbc.anchor = GridBagConstraints.WEST;
		
		optionsPanel.add(snapVaultCb, gbc);
		optionsPanel.add(snapMirrorCb, gbc);
		optionsPanel.add(enableMultipleSnapshotsCb, gbc);
		optionsPanel.add(snapEngineLb, gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		optionsPanel.add(snapEngineCombo, gbc);

		loadData();
	}
	
	private void loadData()
	{
		// The list comes from SnapEngineMgr for this panel's context and is shown sorted.
		SortedComboBoxModel model = new SortedComboBoxModel(SnapEngineMgr.getNonSnapvaultSnapEngineList(getContext(), true));
		snapEngineCombo.setModel(model);
		// Starts with no engine selected, so the user must choose one; isInputValid rejects a null
		// choice when multiple snapshots are enabled.
		snapEngineCombo.setSelectedItem(null);
	}

	/**
	 * Check if input is valid.
	 * @return boolean - true if input is valid, false otherwise.
	 */
	public boolean isInputValid()
	{
		// The engine is required only with multiple snapshots; otherwise any input passes,
		// including an empty name.
		if (enableMultipleSnapshots())
		{
			if (getSelectedSnapEngine() == null)
			{
				Utilities.showErrorMessage(snapEngineCombo, ERR_MSG_SELECT_SNAP_ENGINE);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Save the data entered by the user.
	 */
	public void saveInputData()
	{
		name = nameTf.getText();
		snapvaultOnly = snapVaultCb.isSelected();
		snapmirrorOnly = snapMirrorCb.isSelected();		
	}
	
	public String getPoolName()
	{
		return name;
	}
	
	public boolean isSnapvaultOnly()
	{
		return snapvaultOnly;
	}

	public boolean isSnapmirrorOnly()
	{
		return snapmirrorOnly;
	}

	public boolean enableMultipleSnapshots()
	{
		return enableMultipleSnapshotsCb.isSelected();
	}
	
	public SnapEngine getSelectedSnapEngine()
	{
		// The combo choice is the default result and also the final fallback.
		SnapEngine snapEngine = (SnapEngine) snapEngineCombo.getSelectedItem();
		
		// grab 'NetworkApplianceVolumeEngine' snap engine in case 'use for snapvault only/snapmirror only' is checked
		if (snapvaultOnly ||
			snapmirrorOnly)
		{
			// Tries the generic volume engine first, then the Solaris variant; if both return
			// null, the combo selection is used after all.
			snapEngine = SnapEngineMgr.getNetworkApplianceVolumeSnapEngine(getContext());
			
			// solaris
			if (snapEngine == null)
			{
				snapEngine = SnapEngineMgr.getNetworkApplianceVolumeSnapEngineForSolaris(getContext());
				
				if (snapEngine == null)
				{
					snapEngine = (SnapEngine) snapEngineCombo.getSelectedItem();
				}					
			}			
		}		
		
		return snapEngine;
	}

	public void hideAndSelectUseForSnapVault()
	{
		// Selecting fires the listener, which also clears the mirror box; disabling keeps the user
		// from unchecking vault-only.
		snapVaultCb.setSelected(true);
		snapVaultCb.setEnabled(false);
		
		snapMirrorCb.setSelected(false);
		snapMirrorCb.setVisible(false);
	}
}
