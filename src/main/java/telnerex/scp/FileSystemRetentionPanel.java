/*
 * Builds and drives a Swing retention settings panel for a file-system subclient template: a
 * master check box gates a retention-mode combo box, and the chosen mode decides which of three
 * inner panels (archive, deleted-item, file-version) are laid out beneath it. Construction reads
 * the template in initData, builds widgets in preInit and lays them out in createV2Components, in
 * that order, because each step uses fields set by the one before. A mode change rebuilds the
 * inner panels from template values, while initFromFields writes widget state back into a template
 * after isUserInputValid has run its error checks and typed-confirmation dialogs. The snap-option
 * flag is shared by the outer class and all inner panels; switching it on forces object-based mode
 * and saves the earlier choices so that switching it off can restore them.
 */
package telnerex.scp;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.components.CVTabbedPane;
import telnerex.components.Period;
import telnerex.components.PeriodPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.Dialog2StringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.subclient.control.SparseRetentionPanel;
import telnerex.ida.fsdm.FsdmStringBank;
import telnerex.msgs.App.OlderFileVersionsMode;
import telnerex.msgs.Ida.RetentionType;
import telnerex.treenode.TreenodeStringBank;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Extends RetentionPanel, whose subclientTemplate and context fields are read throughout. The
 * inner panel classes are non-static, so they read the outer template, master check box and snap
 * flag directly.
 */
public class FileSystemRetentionPanel extends RetentionPanel {

	private static final long serialVersionUID = 1906844651697677360L;
	/**
	 * Master check box. Its selection gates the rest of the panel and is saved both as the
	 * extend-retention flag (1 or 0) and as the onepass flag.
	 */
	private JCheckBox extendStoragePolicyRetentionChk;
	private ArchivePanel archivePanel;
	private BackupPanel backupPanel;
	private FileVersionPanel olderFileVersionPanel;
	private CVTabbedPane tabbedPane;
	/**
	 * The template's onepass value at load. It is compared with the check box to detect that an
	 * existing policy had it on and the user turned it off.
	 */
	private boolean defaultExtendStoragePolicyRetentionValue;

	private JPanel retentionParentPanel;
	private SComboBox  retentionModeCombobx;
	private JSLabel  retentionModeLb;
	/**
	 * Mode derived from the template at load, or null when no mode applies. It decides the initial
	 * combo selection and which inner panels are laid out.
	 */
	private RetentionType defaultRetentionType;
	private JPanel modeSelectionPanel;
	private JSLabel jobBasedRetentionRecommendationNoteLb;
	private JSLabel jobBasedRetentionSyntheticFullNoteLb;
	private JSLabel jobBasedRetentionBackupOnlyArchiveCandidatesNoteLb;
	/**
	 * Last mode seen by retentionModeChanged, starting at the loaded mode.
	 */
	private RetentionType previousSelectedRetentionType;
	/**
	 * This field and the next two hold state from before the snap option forced object-based mode,
	 * for setArchivePanelState to restore when the option is switched off.
	 */
	private RetentionType retentionPriorToIntellisnap;
	private Boolean archiveRetentionPriorToIntellisnap;
	/**
	 * Archive day count saved when the snap option was switched on, or -1 for indefinitely. It is
	 * set back to null once applied, so it is used only once.
	 */
	private Integer extendRetentionForNDaysPriorToIntellisnap;
	private boolean isSnapOptionCurrentlyEnabled;
	/**
	 * True when the loaded template already used job-based retention or the user confirmed it.
	 * This keeps isUserInputValid from asking again.
	 */
	private boolean jobBasedRetentionSelectionChangeAccepted;
	

	/**
	 * Only passes the arguments up. All widgets are created in constructUI, so every other method
	 * here needs constructUI to have run first.
	 */
	public FileSystemRetentionPanel(IContext context,
			ISubclientTemplate subclientTemplate, FileSystemType sourceType,
			ISubclientPolicy.SubClientType subClientType) {
		super(context, subclientTemplate, sourceType, subClientType);
	}

	@Override
	public void constructUI() {
		// Order matters. preInit builds the inner panels from the defaultRetentionType that
		// initData sets, and createV2Components lays out widgets made in preInit.
		initData();
		preInit();
		createV2Components();
	}

	/**
	 * initData will be used to ready all the data requird and to be displyed on controls.
	 */
	private void initData(){
		isSnapOptionCurrentlyEnabled = subclientTemplate.isSnapOptionEnabled();
		defaultExtendStoragePolicyRetentionValue = subclientTemplate.getEnableOnepass(); 
		// Object-based when onepass is on and source-disk retain item is 1. Days-based when
		// onepass is on, retain item is 0 and archive retention mode is 1. Otherwise null; for
		// example, onepass off always gives null and leaves the combo empty.
		defaultRetentionType = defaultExtendStoragePolicyRetentionValue && subclientTemplate.getSourceDiskRetainItem()==1 ? RetentionType.OBJECT_BASED_RETENTION:
					                                              defaultExtendStoragePolicyRetentionValue && subclientTemplate.getSourceDiskRetainItem()==0 && 
					                                              subclientTemplate.getArchiveRetentionMode()== 1 ? RetentionType.DAYS_BASED_RETENTION:null;
		this.previousSelectedRetentionType = defaultRetentionType;
		// Seeds the mode that setArchivePanelState restores if the snap option is switched off
		// without first being switched on.
		this.retentionPriorToIntellisnap = previousSelectedRetentionType;
		// Seeds the archive check-box value that setArchivePanelState restores for object-based
		// mode.
		archiveRetentionPriorToIntellisnap = new Boolean(subclientTemplate.getArchiveRetentionMode()==1);
		// Same condition as the days-based branch above, so a template already saved as days-based
		// skips the job-based confirmation.
		jobBasedRetentionSelectionChangeAccepted =  defaultExtendStoragePolicyRetentionValue && subclientTemplate.getArchiveRetentionMode()==1 && subclientTemplate.getSourceDiskRetainItem()==0;
	}

	/**
	 * Creates the widgets only. Nothing is laid out until createV2Components runs.
	 */
	private void preInit(){
		extendStoragePolicyRetentionChk = new JCheckBox(StringBank.ExtendStoragePolicyRetention.getI18n());
		retentionModeLb  = new JSLabel(StringBank.Retention_Mode.getI18n());
		retentionModeCombobx = new SComboBox(getRetentionModesComboModel());
		modeSelectionPanel = new JPanel(new GridBagLayout());
		jobBasedRetentionRecommendationNoteLb = new JSLabel(StringBank.Job_Based_Retention_Recommendation.getI18n());
		jobBasedRetentionSyntheticFullNoteLb = new JSLabel(FsdmStringBank.Job_Based_No_Synthetic_Full_Support_Note.getI18n());
		jobBasedRetentionBackupOnlyArchiveCandidatesNoteLb = new JSLabel(FsdmStringBank.Job_Based_Backup_Only_Archiving_Candidates_Note.getI18n());
		// Built for the loaded mode. A null mode makes each inner panel fall back to days-based in
		// its constructor, although none of them is laid out in that case.
		archivePanel = new ArchivePanel(defaultRetentionType);
		backupPanel = new BackupPanel(defaultRetentionType);
		olderFileVersionPanel = new FileVersionPanel(defaultRetentionType);
	}

	private void createV2Components(){
		// TogglePanel driven by the master check box. On each toggle the base behaviour runs
		// first, then setChildComponetState is queued on the event thread so it runs after the
		// base enabling of children and can disable parts again.
		retentionParentPanel = new TogglePanel(extendStoragePolicyRetentionChk, 0) {
			private static final long serialVersionUID = -6137417073045377914L;
			@Override
			protected void setChildState(final Container container, final boolean b) {
				super.setChildState(container, b);
				SwingUtilities.invokeLater(() -> {
					setChildComponetState();
				});
			}
		};
		// The check box is locked when the template reports that disk cleanup was modified.
		extendStoragePolicyRetentionChk.setEnabled(!subclientTemplate.isDiskCleanupModified());
		extendStoragePolicyRetentionChk.setSelected(subclientTemplate.getEnableOnepass());
		// setSelectedItem finds the existing entry because RetentionModeData.equals compares
		// display names. A null mode leaves no selection.
		if(defaultRetentionType!=null) {
			retentionModeCombobx.setSelectedItem(new RetentionModeData(defaultRetentionType, EnumUtil.getI18n(defaultRetentionType)));
		}else {
			retentionModeCombobx.setSelectedIndex(-1);
		}
		retentionModeCombobx.setPreferredSize(new Dimension(200,21));
		// The mode row is added directly to the toggle panel, so it is enabled and disabled with
		// the master check box.
		LayoutUtils.addRow(retentionParentPanel, retentionModeLb, retentionModeCombobx, false);
		
		if(defaultRetentionType!=null) { //Add panel only in update mode of subclient/policy where retention type is already selected as days based or object base
			if(defaultRetentionType==RetentionType.OBJECT_BASED_RETENTION) {
				LayoutUtils.addRow(modeSelectionPanel, archivePanel);
				LayoutUtils.addRow(modeSelectionPanel, backupPanel);
				LayoutUtils.addRow(modeSelectionPanel, olderFileVersionPanel);
			}else if(defaultRetentionType==RetentionType.DAYS_BASED_RETENTION) {
				LayoutUtils.addRow(modeSelectionPanel, archivePanel);
				LayoutUtils.addRow(modeSelectionPanel, jobBasedRetentionSyntheticFullNoteLb);
				// A template id of 0 or less shows the archiving-candidates note; any other id
				// shows the recommendation note.
				LayoutUtils.addRow(modeSelectionPanel, (subclientTemplate.getId()<=0 ? jobBasedRetentionBackupOnlyArchiveCandidatesNoteLb:jobBasedRetentionRecommendationNoteLb));
			}
		}
		// The mode area is added even when empty, so stateChangeHanlderRetentionModeCombobx can
		// later fill it in place.
		LayoutUtils.addRow(retentionParentPanel, modeSelectionPanel);
		LayoutUtils.addRow(this, retentionParentPanel);
		// Loaded after layout so the period fields of whichever panels were built hold template
		// values.
		loadPeriodPanelData();
		LayoutUtils.fillRemaining(this);
	}
	private void loadPeriodPanelData() {
		// Negative day counts, including -1 for indefinitely, are clamped to 0 before becoming a
		// Period. The radio buttons, not the period, carry the indefinitely choice.
		Period period = Period.getPeriod(subclientTemplate.getRetentionForDelStubsInDays() <= 0? 0: subclientTemplate.getRetentionForDelStubsInDays());
		archivePanel.setPeriodValue(period);
		// Applies the archive values saved by setArchivePanelState once the snap option is off,
		// overriding the template value set above. It then clears them so that a later rebuild
		// uses template values again.
		if(this.extendRetentionForNDaysPriorToIntellisnap!=null && !isSnapOptionCurrentlyEnabled) {
			if(extendRetentionForNDaysPriorToIntellisnap.intValue()==-1) {
				archivePanel.setExtendRetentionIndefinitelyRb(true);
			}else {
				archivePanel.setExtendRetentionForRb(true);
				archivePanel.setPeriodValue(Period.getPeriod(extendRetentionForNDaysPriorToIntellisnap));
			}
			extendRetentionForNDaysPriorToIntellisnap = null;
		}
		if(isSnapOptionCurrentlyEnabled) {
			// With the snap option on, the whole archive panel is locked.
			archivePanel.setcomponentState(isSnapOptionCurrentlyEnabled);
		}
		Period period2 = Period.getPeriod(subclientTemplate.getPastExpiryDays() <= 0 ? 0 : subclientTemplate.getPastExpiryDays());
		backupPanel.setPeriodValue(period2);
		Period period3 = Period
				.getPeriod(subclientTemplate.getOlderVersion() <= 0 ? 0 : subclientTemplate.getOlderVersion());
		olderFileVersionPanel.setPeriodValue(period3);
		// Sparse day, week and month values are passed as stored, with no clamping.
		olderFileVersionPanel.setSparseRetentionPeriod(subclientTemplate.getRetainPerDayPeriod(),
				subclientTemplate.getRetainPerWeekPeriod(), subclientTemplate.getRetainPerMonthPeriod());
	}

	/**
	 * One entry per RetentionType constant, each labelled with its localised name.
	 */
	private SortedComboBoxModel getRetentionModesComboModel() {
		SortedComboBoxModel model = new SortedComboBoxModel();
		for (RetentionType retentionType : RetentionType.values()) {
			model.addElement(new RetentionModeData(retentionType, EnumUtil.getI18n(retentionType)));
		}
		return model;
	}


	/**
	 * Adds the listener rather than replacing one. A null listener is ignored, and calling this
	 * twice registers the listener twice.
	 */
	public void setListener(ActionListener buttonListener) {
		if (buttonListener != null) {
			extendStoragePolicyRetentionChk.addActionListener(buttonListener);
		}
	}
	public void setRetentionModeCombobxListener(ItemListener comboBoxListener) {
		if (comboBoxListener != null) {
			retentionModeCombobx.addItemListener(comboBoxListener);
		}
	}

	/**
	 * The mode is read now, but the rebuild runs later on the event thread. All three inner panels
	 * are replaced with new ones built for that mode, their values are reloaded, and rows are
	 * added as in createV2Components. A null mode leaves the area empty.
	 */
	public void stateChangeHanlderRetentionModeCombobx() {
		RetentionType selectedRetentionMode = getRetentionModeSelected();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (modeSelectionPanel != null) {
					// The old panels are dropped along with their listeners and edits. The new
					// panels start from template values, not from what the user had typed, and
					// initFromFields reads the new ones.
					modeSelectionPanel.removeAll();
					archivePanel = null;
					archivePanel = new ArchivePanel(selectedRetentionMode);
					backupPanel = null;
					backupPanel = new BackupPanel(selectedRetentionMode);
					olderFileVersionPanel = null;
					olderFileVersionPanel = new FileVersionPanel(selectedRetentionMode);    
					loadPeriodPanelData();
					if(selectedRetentionMode!=null) {
						if(selectedRetentionMode==RetentionType.OBJECT_BASED_RETENTION) {
							LayoutUtils.addRow(modeSelectionPanel, archivePanel);
							LayoutUtils.addRow(modeSelectionPanel, backupPanel);
							LayoutUtils.addRow(modeSelectionPanel, olderFileVersionPanel);
						}else if(selectedRetentionMode==RetentionType.DAYS_BASED_RETENTION) {
							LayoutUtils.addRow(modeSelectionPanel, archivePanel);
							LayoutUtils.addRow(modeSelectionPanel, jobBasedRetentionSyntheticFullNoteLb);
							LayoutUtils.addRow(modeSelectionPanel, subclientTemplate.getId()<=0 ? jobBasedRetentionBackupOnlyArchiveCandidatesNoteLb:jobBasedRetentionRecommendationNoteLb);
						}
					}
				}
				// Needed because rows changed after the panel was already displayed.
				retentionParentPanel.revalidate();
				retentionParentPanel.repaint();
			}
		});
	}

	/**
	 * The archive panel and combo follow the master check box but stay disabled while the snap
	 * option is on.
	 */
	public void stateChangeHanlderESPCheckBox() {
		archivePanel.setEnabled(extendStoragePolicyRetentionChk.isSelected() && !isSnapOptionCurrentlyEnabled);
		retentionModeCombobx.setEnabled(extendStoragePolicyRetentionChk.isSelected() && !isSnapOptionCurrentlyEnabled);
	}

	/**
	 * Returns false when a previous mode exists and the combo is either empty or still shows that
	 * mode. Otherwise it records the current mode (or null) and returns true. Example: with
	 * previous null and object-based selected, it returns true and stores object-based, and a
	 * second call returns false.
	 */
	public boolean retentionModeChanged() {
		if (previousSelectedRetentionType != null && 
				(retentionModeCombobx.getSelectedIndex() == -1 || 
				previousSelectedRetentionType==((RetentionModeData)retentionModeCombobx.getSelectedItem()).id)) {
			return false;
		}

		// An empty combo records null, so with no previous mode every call returns true.
		previousSelectedRetentionType = retentionModeCombobx.getSelectedIndex() != -1 ? ((RetentionModeData)retentionModeCombobx.getSelectedItem()).id : null; 
		return true;
	}

	/**
	 * Returns null when nothing is selected, never a default mode.
	 */
	public RetentionType getRetentionModeSelected() {
		return retentionModeCombobx.getSelectedIndex() != -1 ? ((RetentionModeData)retentionModeCombobx.getSelectedItem()).id : null;
	}
	/**
	 * The archive and deleted-item panels receive the inverted check-box value, where true means
	 * lock.
	 */
	private void setChildComponetState() {
		//Basic component state based on the status of parent based on selection of extend storage policy checkbox.
		archivePanel.setComponentStateFromParent(!extendStoragePolicyRetentionChk.isSelected());
		backupPanel.setComponentStateFromParent(!extendStoragePolicyRetentionChk.isSelected());
		// The file-version panel receives the value as is, because its method treats true as
		// enable.
		olderFileVersionPanel.setComponentStateFromParent(extendStoragePolicyRetentionChk.isSelected());
		if(isSnapOptionCurrentlyEnabled) {
			archivePanel.setcomponentState(isSnapOptionCurrentlyEnabled);
		}
	}
	/**
	 * Archive retention controls: a check box plus a for-period / indefinitely radio pair with a
	 * period field. Object-based mode wraps them in a TogglePanel driven by the check box.
	 * Days-based mode uses a titled plain panel and never adds the check box, although the check
	 * box still holds a value that loadData sets.
	 */
	private class ArchivePanel extends JPanel{
		private static final long serialVersionUID = -1872110639294065237L;
		private JCheckBox archiveCb;
		private JRadioButton extendRetentionForRb;
		private JRadioButton extendRetentionIndefinitelyRb;
		private JPanel dateYearMonthPanel;
		private JPanel archivePanel;
		private PeriodPanel archivePeriodPanel;
		private boolean defaultArchiveValue;
		private RetentionType retentionMode;
		
		/**
		 * Attached to both radios. It passes the inverse of the for-period radio to the period
		 * field, the same pattern used for every period field in this file.
		 */
		ItemListener itemListener = event -> {
			//archive panel state based on the status of Extend Retention For radio button        				
			archivePeriodPanel.setComponentState(!extendRetentionForRb.isSelected());
		};

		public ArchivePanel(RetentionType retModeSelected) {
			// A null mode falls back to days-based.
			this.retentionMode = retModeSelected!=null ? retModeSelected : RetentionType.DAYS_BASED_RETENTION;
			// initComponents picks the container that constructUI fills. loadData comes last so
			// that the listeners already added react to the initial radio selections.
			initComponents();
			constructUI();
			addListeners();
			loadData();
		}

		private void initComponents() {
			archiveCb = new JCheckBox(StringBank.Minimum_Retention_Based_On_File_Modification_Time.getI18n());
			// Checked when archive retention mode is 1. loadData may override this.
			archiveCb.setSelected(subclientTemplate.getArchiveRetentionMode() == 1);
			dateYearMonthPanel = new JPanel();
			extendRetentionForRb = new JRadioButton();
			archivePeriodPanel = new PeriodPanel();
			extendRetentionIndefinitelyRb = new JRadioButton();
			ButtonGroup grpButton = new ButtonGroup();
			grpButton.add(extendRetentionForRb);
			grpButton.add(extendRetentionIndefinitelyRb);
			if (retentionMode == RetentionType.OBJECT_BASED_RETENTION) {
				this.archivePanel =  new TogglePanel(archiveCb) {
					private static final long serialVersionUID = 7740679529102206800L;
					@Override
					protected void setChildState(final Container c, boolean isParentSelected) {
						super.setChildState(c, isParentSelected);
						if (archivePeriodPanel != null && extendRetentionForRb!=null) {
							if (extendRetentionForRb.isSelected() && archiveCb.isSelected()){
								archivePeriodPanel.setComponentState(false);
							} else {
								archivePeriodPanel.setComponentState(true);
							}
						}
					}
				};
				extendRetentionForRb.setText(StringBank.Retain_Objects_For.getI18n());
				extendRetentionIndefinitelyRb.setText(StringBank.Retain_Objects_Indefinitely.getI18n());    	
			}else if (retentionMode == RetentionType.DAYS_BASED_RETENTION) {
				this.archivePanel =  new JPanel(new GridBagLayout());            		
				archivePanel.setBorder(new TitledBorder(StringBank.Job_Based_Retention.getI18n()));
				extendRetentionForRb.setText(StringBank.Job_Based_Retain_Jobs_For.getI18n());
				extendRetentionIndefinitelyRb.setText(StringBank.Job_Based_Retain_Jobs_Indefinitely.getI18n());
			}
		}

		private void constructUI() {
			this.setLayout(new BorderLayout(0, 0));
			dateYearMonthPanel.setLayout(new BoxLayout(dateYearMonthPanel, BoxLayout.X_AXIS));
			dateYearMonthPanel.add(extendRetentionForRb);
			dateYearMonthPanel.add(archivePeriodPanel);
			LayoutUtils.addRow(archivePanel, new JComponent[] { new JLabel(), dateYearMonthPanel }, 0, true);
			LayoutUtils.addRow(archivePanel, new JComponent[] { new JLabel(), extendRetentionIndefinitelyRb }, 0, true);
			this.add(archivePanel);
		}
		private void addListeners() {
			// Reacts only while the master check box is clear; in that case it locks the radios
			// and period field.
			archiveCb.addItemListener(event -> {
				if(!extendStoragePolicyRetentionChk.isSelected()) {
					setChildComponentState();
				}
			});
			setListener(true);
		}

		private void loadData() {
			defaultArchiveValue = subclientTemplate.getArchiveRetentionMode() == 1;
			// Days-based mode forces the check box on. Object-based mode with the snap option on
			// forces it off.
			if (retentionMode == RetentionType.DAYS_BASED_RETENTION) {
				setArchiveRetention(true);
			}else if(retentionMode == RetentionType.OBJECT_BASED_RETENTION && isSnapOptionCurrentlyEnabled) {
				setArchiveRetention(false);
			}	
			// The panel is locked when the snap option is on or the master check box is clear.
			setcomponentState(isSnapOptionCurrentlyEnabled || !extendStoragePolicyRetentionChk.isSelected());
			// For days-based mode with the snap option on, this clears the check box that the
			// branch above had just set.
			if(isArchiveRetentionSelected()) {
				setArchiveRetention(!isSnapOptionCurrentlyEnabled);
			}
			if(!archiveCb.isSelected()) {
				setChildComponentState();
			}
			// -1 is the stored marker for indefinitely. Any other count, including 0, selects the
			// for-period radio.
			if (subclientTemplate.getRetentionForDelStubsInDays() == -1) {
				extendRetentionIndefinitelyRb.setSelected(true);
			} else {
				extendRetentionForRb.setSelected(true);
			}
		}

		public void setPeriodValue(Period period) {
			archivePeriodPanel.setData(period);
		}

		/**
		 * true attaches the shared listener to both radios and false detaches it. Each true call
		 * adds it again.
		 */
		public void setListener(boolean tostart) {
			if (tostart) {										 
				extendRetentionIndefinitelyRb.addItemListener(itemListener); 
				extendRetentionForRb.addItemListener(itemListener);
			}else {
				extendRetentionIndefinitelyRb.removeItemListener(itemListener); 
				extendRetentionForRb.removeItemListener(itemListener);
			}
		}

		/**
		 * Returns the period field's value, which the callers here treat as a day count.
		 */
		public int getPeriodValue() {
			return archivePeriodPanel.getData();
		}
		public boolean isArchiveRetentionSelected() {
			return archiveCb.isSelected();
		}
		public void setArchiveRetention(boolean selected) {
			archiveCb.setSelected(selected);
		}
		public void setExtendRetentionIndefinitelyRb(boolean selected) {
			extendRetentionIndefinitelyRb.setSelected(selected);
		}
		public void setExtendRetentionForRb(boolean selected) {
			extendRetentionForRb.setSelected(selected);
		}
		public boolean isExtendRetentionForRbSelected() {
			return extendRetentionForRb.isSelected();
		}
		public boolean isExtendRetentionIndefinitely() {
			return extendRetentionIndefinitelyRb.isSelected();
		}

		/**
		 * Applies the flag to this panel and its children through the utility. Callers pass true
		 * whenever the panel should be locked.
		 */
		public void setcomponentState(boolean truefalse) {
			Utilities.disableComponent(this, truefalse);
		}

		/**
		 * Locks the period field and both radios, leaving the check box as it is.
		 */
		public void setChildComponentState() {
			Utilities.disableComponent(archivePeriodPanel, true);
			extendRetentionForRb.setEnabled(false);
			extendRetentionIndefinitelyRb.setEnabled(false);
		}

		/**
		 * true locks everything and returns. Otherwise the period field gets false when the
		 * for-period radio is on and, in object-based mode, the check box is also on. The snap
		 * option then locks the panel again.
		 */
		private void setComponentStateFromParent(boolean truefalse) {
			if (truefalse) {
				Utilities.disableComponent(this, true);
				return;
			}
			if(!isArchiveRetentionSelected()) {
				setArchiveRetention(false);
			}
			if (extendRetentionForRb.isSelected() && (retentionMode!=RetentionType.OBJECT_BASED_RETENTION || archiveCb.isSelected())){
				archivePeriodPanel.setComponentState(false);
			} else {
				archivePeriodPanel.setComponentState(true);
			}
			if(isSnapOptionCurrentlyEnabled) {
				setcomponentState(isSnapOptionCurrentlyEnabled);
			}
		}
		/**
		 * Prompts only for an existing policy whose archive check box was on at load and is now
		 * off. The message names the days-based or object-based section. Returns false only if the
		 * user cancels the typed-word dialog.
		 */
		public boolean isArchiveSelectionChangeAccepted() {
			if (!subclientTemplate.isNewPolicy() && defaultArchiveValue && defaultArchiveValue != archiveCb.isSelected()) {
				selectTab();
				String wordToType = new String(StringBank.IacceptTherisk.getI18n());
				Object[] messageArguments = {retentionMode == RetentionType.DAYS_BASED_RETENTION? 
						StringBank.Job_Based_Retention.getI18n() : StringBank.Minimum_Retention_Based_On_File_Modification_Time.getI18n(), wordToType};
				String messageToDisplay = MessageFormat.format(StringBank.ArchiveSelectionChangeConfirmMessage.getI18n(), messageArguments);
				if (!showConfirmationMsg(messageToDisplay, wordToType, context)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Deleted-item retention: for-period / indefinitely radios with a period field in one titled
	 * panel. It is built for every mode but laid out only for object-based mode.
	 */
	private class BackupPanel extends JPanel {
		private static final long serialVersionUID = 3683731465167178212L;
		private JPanel backupPanel;
		private JPanel dateYearMonthPanel;
		private JRadioButton afterDeleteKeepItemsForRb;
		private PeriodPanel backupPeriodPanel;
		
		/**
		 * Attached to both radios. The period field follows the for-period radio.
		 */
		ItemListener itemListener = event -> {            			
			backupPeriodPanel.setComponentState(!afterDeleteKeepItemsForRb.isSelected());            			
		};

		private JRadioButton afterDeleteKeepItemsIndefinitelyRb;

		private boolean defaultRetainItemsValue;
		private RetentionType retentionMode;

		public BackupPanel(RetentionType retModeSelected) {
			this.retentionMode = retModeSelected!=null ? retModeSelected : RetentionType.DAYS_BASED_RETENTION;
			initComponents();
			constructUI();
			addListeners();
			loadData();
		}

		private void initComponents() {
			backupPanel = new JPanel(new GridBagLayout());      		
			backupPanel.setBorder(new TitledBorder(StringBank.Deleted_Item_Retention.getI18n()));
			dateYearMonthPanel = new JPanel();
			afterDeleteKeepItemsForRb = new JRadioButton(StringBank.Retain_Objects_For.getI18n());
			backupPeriodPanel = new PeriodPanel();
			afterDeleteKeepItemsIndefinitelyRb = new JRadioButton(StringBank.Retain_Objects_Indefinitely.getI18n());
			ButtonGroup grpButton = new ButtonGroup();
			grpButton.add(afterDeleteKeepItemsForRb);
			grpButton.add(afterDeleteKeepItemsIndefinitelyRb);
		}

		private void constructUI() {
			this.setLayout(new BorderLayout(0, 0));
			dateYearMonthPanel.setLayout(new BoxLayout(dateYearMonthPanel, BoxLayout.X_AXIS));
			dateYearMonthPanel.add(afterDeleteKeepItemsForRb);
			dateYearMonthPanel.add(backupPeriodPanel);
			LayoutUtils.addRow(backupPanel, new JComponent[] { new JLabel(), dateYearMonthPanel }, 0, true);
			LayoutUtils.addRow(backupPanel, new JComponent[] { new JLabel(), afterDeleteKeepItemsIndefinitelyRb }, 0, true);
			this.add(backupPanel);
		}

		private void addListeners() {
			setListener(true);
		}

		private void loadData() {
			// Recorded for isRetainItemsSelectionChangeAccepted.
			defaultRetainItemsValue = subclientTemplate.getSourceDiskRetainItem() == 1;
			// -1 stored past-expiry days means indefinitely.
			if (subclientTemplate.getPastExpiryDays() == -1) {
				afterDeleteKeepItemsIndefinitelyRb.setSelected(true);
			} else {
				afterDeleteKeepItemsForRb.setSelected(true);
			}
			// Locked while the master check box is clear.
			setComponentStateFromParent(!extendStoragePolicyRetentionChk.isSelected());
		}
		public void setListener(boolean tostart) {
			if (tostart) {										 
				afterDeleteKeepItemsIndefinitelyRb.addItemListener(itemListener); 
				afterDeleteKeepItemsForRb.addItemListener(itemListener);
			}else {
				afterDeleteKeepItemsIndefinitelyRb.removeItemListener(itemListener); 
				afterDeleteKeepItemsForRb.removeItemListener(itemListener);
			}
		}

		/**
		 * true locks the panel and returns. Otherwise only the period field is updated, following
		 * the for-period radio; the radios themselves are not re-enabled here.
		 */
		private void setComponentStateFromParent(boolean truefalse) {
			if (truefalse) {
				Utilities.disableComponent(this, true);
				return;
			}
			if (backupPeriodPanel != null && afterDeleteKeepItemsForRb!=null) {
				if (afterDeleteKeepItemsForRb.isSelected()){
					backupPeriodPanel.setComponentState(false);
				} else {
					backupPeriodPanel.setComponentState(true);
				}
			}
		}

		public void setPeriodValue(Period period) {
			backupPeriodPanel.setData(period);
		}

		public int getPeriodValue() {
			return backupPeriodPanel.getData();
		}

		public boolean isAfterDeleteKeepItemsForSelected() {
			return afterDeleteKeepItemsForRb.isSelected();
		}

		public void setAfterDeleteKeepItemsIndefinitely(boolean selected) {
			afterDeleteKeepItemsIndefinitelyRb.setSelected(selected);
		}

		public void setAfterDeleteKeepItemsFor(boolean selected) {
			afterDeleteKeepItemsForRb.setSelected(selected);
		}

		public boolean isAfterDeleteKeepItemsIndefinitelySelected() {
			return afterDeleteKeepItemsIndefinitelyRb.isSelected();
		}

		/**
		 * Methods will check for the status of Retain items field based on user selection Archieve stoble or Indefinitely.
		 * In case of Existing policy if old and new values differ, Dialog will appear for selection change confirmation.
		 */

		public boolean isRetainItemsSelectionChangeAccepted() {
			// Triggers when an existing policy had retain item 1 at load and this panel's mode is
			// not object-based, such as after switching to days-based.
			if (!subclientTemplate.isNewPolicy() && defaultRetainItemsValue && defaultRetainItemsValue != (retentionMode ==RetentionType.OBJECT_BASED_RETENTION)) {
				selectTab();
				String wordToType = new String(StringBank.IacceptTherisk.getI18n());
				Object[] messageArgs = {wordToType};
				String messageToDisplay = MessageFormat.format(StringBank.RetainItemsSelectionChangeConfirmMessage.getI18n(), messageArgs);
				if (!showConfirmationMsg(messageToDisplay, wordToType, context)) {
					return false;
				}
			}
			return true;
		}
		public boolean isDeletdItemRetentionValid() {
			// Asks for a typed word only when object-based mode keeps deleted items for a set
			// period below the threshold. Indefinitely, days-based mode, or a longer period
			// returns true at once. Example: 365 days prompts, 730 does not.
			if(afterDeleteKeepItemsForRb!=null && 
					  afterDeleteKeepItemsForRb.isSelected() &&
					  retentionMode == RetentionType.OBJECT_BASED_RETENTION &&
					  getPeriodValue()< 730) { //Check for retention period less than 2 years (730 days)  
				  String wordToType = new String(Dialog2StringBank.lowerValue.getI18n());
				  Object[] messageArgs = {wordToType};
				  String messageToDisplay = MessageFormat.format(Dialog2StringBank.DeletdItemRetentionValidationConfirmMessage.getI18n(), messageArgs);
				  if (!showConfirmationMsg(messageToDisplay, wordToType, context)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Older-file-version controls: keep for a period, keep a count of versions, or keep versions
	 * by sparse day/week/month rules, with all three radios in one group. Rows are added only in
	 * object-based mode, so in days-based mode the panel is an empty titled box.
	 */
	private class FileVersionPanel extends JPanel{		
		private static final long serialVersionUID = -7986179015319977854L;
		private JPanel dateYearMonthPanel;

		private JRadioButton keepOlderVersionsRb;
		private PeriodPanel fileVersionsPeriodPanel;
		private JRadioButton keepRb;

		private SparseRetentionPanel sparseRetentionPanel;
		private JPanel sparseRetentionHolderPanel;
		private JRadioButton keepSparseRetentionRb;
		private JNumericTextField numberOfSynthFullVersion;
		private RetentionType retentionMode;

		public FileVersionPanel(RetentionType retModeSelected) {
			this.retentionMode = retModeSelected!=null ? retModeSelected : RetentionType.DAYS_BASED_RETENTION;
			initComponents();
			constructUI();
			addListeners();
			loadData();
		}
		/**
		 * Declared after the constructor, but Java runs field initialisers before the constructor
		 * body, so addListeners sees this listener as non-null.
		 */
		ItemListener itemListener = event -> {            			
			setComponentState();            			
		};
		private void initComponents() {
			dateYearMonthPanel = new JPanel();
			keepOlderVersionsRb = new JRadioButton(StringBank.Retain_Objects_For.getI18n());
			fileVersionsPeriodPanel = new PeriodPanel();
			keepRb = new JRadioButton(StringBank.RETAIN.getI18n());
			ButtonGroup grpButton = new ButtonGroup();
			grpButton.add(keepOlderVersionsRb);
			grpButton.add(keepRb);
			// The numeric document is given 0 and 2147483647, the largest int, so getIntValue fits
			// in an int. The field starts at 0 with the localised versions suffix.
			numberOfSynthFullVersion = new JNumericTextField("0", new NumericDocument(0L, 2147483647L),"  "+StringBank.Versions.getI18n());
			
			keepSparseRetentionRb = new JRadioButton(
					CommonStringBank.RETAIN_VERSIONS_WITH_RULES.getI18n());
			this.sparseRetentionPanel = new SparseRetentionPanel();
			// The sparse rules sit in a TogglePanel driven by the third radio.
			this.sparseRetentionHolderPanel = new TogglePanel(this.keepSparseRetentionRb);
			grpButton.add(keepSparseRetentionRb);
			
		}

		private void constructUI() {
			this.setLayout(new GridBagLayout());
			this.setBorder(BorderFactory.createTitledBorder(StringBank.File_Versions.getI18n()));
			dateYearMonthPanel.setLayout(new BoxLayout(dateYearMonthPanel, BoxLayout.X_AXIS));
			dateYearMonthPanel.add(keepOlderVersionsRb);
			dateYearMonthPanel.add(fileVersionsPeriodPanel);
			numberOfSynthFullVersion.setPreferredSize(new Dimension(180, 20));
			if (retentionMode == RetentionType.OBJECT_BASED_RETENTION) { //show only in case of object base retention mode
				LayoutUtils.addRow(this, new JComponent[] { new JLabel(), dateYearMonthPanel }, 0, true);
				LayoutUtils.addRow(this, new JComponent[] { new JLabel(), keepRb, numberOfSynthFullVersion}, 0, false);
				keepSparseRetentionRb.setText(
						CommonStringBank.RETAIN_VERSIONS_WITH_RULES.getI18n());
				LayoutUtils.addRow(sparseRetentionHolderPanel, new JComponent[] { this.sparseRetentionPanel}, 15, true, 1);
				
				LayoutUtils.addRow(this, new JComponent[] {
						this.sparseRetentionHolderPanel }, 5, true);
			}
		}

		private void addListeners() {
			setListener(true);			
		}

		public void setListener(boolean tostart) {
			if (tostart) {				
				keepOlderVersionsRb.addItemListener(itemListener);
				keepRb.addItemListener(itemListener);
				keepSparseRetentionRb.addItemListener(itemListener);
			}else {
				keepOlderVersionsRb.removeItemListener(itemListener);
				keepRb.removeItemListener(itemListener);
				keepSparseRetentionRb.removeItemListener(itemListener);
			}			    	
		}

		private void loadData() {
			// Mode 1 selects keep-for-period. Any other mode first selects keep-count; the sparse
			// mode value then moves the selection to the sparse radio through the button group.
			if (subclientTemplate.getOlderFileVersionMode() == 1) {
				keepOlderVersionsRb.setSelected(true);
			}else {
				keepRb.setSelected(true);
			}
			if(subclientTemplate.isNewPolicy()) {
				// New policies turn a missing count (0 or less) into 10, and existing ones into 0.
				// Example: a stored -1 gives 10 for a new policy and 0 for an existing one.
				numberOfSynthFullVersion.setIntValue(subclientTemplate.getNumberOfSynFullVesrion() <= 0 ? 10L:subclientTemplate.getNumberOfSynFullVesrion());
			}else {
				numberOfSynthFullVersion.setIntValue(subclientTemplate.getNumberOfSynFullVesrion() <= 0 ? 0L:subclientTemplate.getNumberOfSynFullVesrion());
			}
			// Set directly as well as through the listener, so the state is right even if a
			// selection did not change.
			fileVersionsPeriodPanel.setComponentState(!keepOlderVersionsRb.isSelected());
			numberOfSynthFullVersion.setEnabled(keepRb.isSelected());
			keepSparseRetentionRb.setSelected(
			subclientTemplate.getOlderFileVersionMode() == OlderFileVersionsMode.KEEP_SPARSE_VERSIONS
					.getEnumValue());
			// The master check box is passed as is, because here true means enable.
			setComponentStateFromParent(
					extendStoragePolicyRetentionChk.isSelected());
		}

		/**
		 * Runs on every radio change: the period field follows keep-for-period, the count field
		 * follows keep-count, and the sparse rules follow the sparse radio.
		 */
		private void setComponentState() {
			if (fileVersionsPeriodPanel != null) {
				fileVersionsPeriodPanel.setComponentState(!keepOlderVersionsRb.isSelected());
			}
			numberOfSynthFullVersion.setEnabled(keepRb.isSelected());
			setSparseRetentionPanelState();
		}
		/**
		 * The sparse panel is passed the inverse of its radio, matching the period-field pattern.
		 */
		private void setSparseRetentionPanelState() {
			this.sparseRetentionPanel.setComponentState(
					!keepSparseRetentionRb.isSelected());
		}

		public void setPeriodValue(Period period) {
			fileVersionsPeriodPanel.setData(period);
		}

		public int getPeriodValue() {
			return fileVersionsPeriodPanel.getData();
		}
		public boolean isKeepVersionSelected() {
			return keepRb.isSelected();
		}
		/**
		 * The count as an int, read by initFromFields only in the keep-count case.
		 */
		public int getNumberOfSynthFullVersion() {
			return numberOfSynthFullVersion.getIntValue();
		}

		/**
		 * Unlike the sibling panels, true means enable. false locks the panel and its children,
		 * reapplies the sparse state from its radio, and returns; true sets the period field,
		 * sparse panel and count field from their radios.
		 */
		private void setComponentStateFromParent(boolean truefalse) {
			if (fileVersionsPeriodPanel != null) {
				if (!truefalse) {
					Utilities.disableComponent(this, true);
					setSparseRetentionPanelState();
					return;
				}
				fileVersionsPeriodPanel.setComponentState(!keepOlderVersionsRb.isSelected());
				setSparseRetentionPanelState();
			}
			numberOfSynthFullVersion.setEnabled(keepRb.isSelected() && truefalse);        		
		}

		public void setSparseRetentionPeriod(int day, int week, int month) {
			this.sparseRetentionPanel.setData(day, week, month);
		}

		public SparseRetentionPanel getSparseRetentionPanel() {
			return this.sparseRetentionPanel;
		}
	}

	@Override
	public void initFromFields(ISubclientTemplate subclientTemplate) {
		if (subclientTemplate == null)
			return;
		subclientTemplate.setExtendStoragePolicyRetention(extendStoragePolicyRetentionChk.isSelected() ? 1 : 0);
		subclientTemplate.setEnableOnepass(extendStoragePolicyRetentionChk.isSelected());
		if (retentionModeCombobx.getSelectedIndex() != -1) {
			switch (((RetentionModeData)retentionModeCombobx.getSelectedItem()).id) {
			case OBJECT_BASED_RETENTION:   
				//ARCHIVING SETTINGS      				
				subclientTemplate.setArchiveRetentionMode(archivePanel.isArchiveRetentionSelected() ? 1 : 0);
				subclientTemplate.setArchiveKeepItem(archivePanel.isArchiveRetentionSelected() ? 1 : 0);
				// Retain item 1 marks object-based mode, matching the test in initData.
				subclientTemplate.setSourceDiskRetainItem(1);
				// A day count is stored only when archiving is on with the for-period radio,
				// otherwise -1. Example: archive on, for-period, 90 days gives 90; archive off
				// gives -1.
				if(archivePanel.isArchiveRetentionSelected() && archivePanel.isExtendRetentionForRbSelected()) {
					subclientTemplate.setRetentionForDelStubsInDays(archivePanel.getPeriodValue());
				}else {
					subclientTemplate.setRetentionForDelStubsInDays(-1);
				}

				//ITEMS RETENTION
				if(backupPanel.isAfterDeleteKeepItemsForSelected()) {
					subclientTemplate.setPastExpiryDays(backupPanel.getPeriodValue());
				}else {
					subclientTemplate.setPastExpiryDays(-1);	
				}
				//FILE VERSIONS RETENTION
				subclientTemplate.setOlderFileVersionMode(olderFileVersionPanel.isKeepVersionSelected() ? 2 : 1);
				if (olderFileVersionPanel.isKeepVersionSelected()) {
					subclientTemplate.setNumberOfSynFullVesrion(olderFileVersionPanel.getNumberOfSynthFullVersion());
					// Each branch clears the fields of the other two choices: -1 for older-version
					// days, and 0 for the count and for the sparse periods.
					subclientTemplate.setOlderVersion(-1);
					subclientTemplate.setRetainPerDayPeriod(0);
					subclientTemplate.setRetainPerWeekPeriod(0);
					subclientTemplate.setRetainPerMonthPeriod(0);
				}else if(olderFileVersionPanel.keepSparseRetentionRb.isSelected()) {
					subclientTemplate.setNumberOfSynFullVesrion(0);
					subclientTemplate.setOlderVersion(-1);
					subclientTemplate.setRetainPerDayPeriod(
							olderFileVersionPanel.getSparseRetentionPanel().getRetainPerDayPeriod());
					subclientTemplate.setRetainPerWeekPeriod(
							olderFileVersionPanel.getSparseRetentionPanel().getRetainPerWeekPeriod());
					subclientTemplate.setRetainPerMonthPeriod(
							olderFileVersionPanel.getSparseRetentionPanel().getRetainPerMonthPeriod());
					subclientTemplate.setOlderFileVersionMode(
							OlderFileVersionsMode.KEEP_SPARSE_VERSIONS.getEnumValue());
				}else {
					subclientTemplate.setOlderVersion(olderFileVersionPanel.getPeriodValue());
					subclientTemplate.setNumberOfSynFullVesrion(0);
					subclientTemplate.setRetainPerDayPeriod(0);
					subclientTemplate.setRetainPerWeekPeriod(0);
					subclientTemplate.setRetainPerMonthPeriod(0);
				}
				break;
			case DAYS_BASED_RETENTION:
				//ARCHIVING SETTINGS      				
				subclientTemplate.setArchiveRetentionMode(1);
				subclientTemplate.setArchiveKeepItem(1);
				// These three values reproduce the days-based condition in initData, so reopening
				// the template shows days-based mode.
				subclientTemplate.setSourceDiskRetainItem(0);
				if(archivePanel.isExtendRetentionForRbSelected()) {
					subclientTemplate.setRetentionForDelStubsInDays(archivePanel.getPeriodValue());
				}else {
					subclientTemplate.setRetentionForDelStubsInDays(-1);
				}
				break;
			// Other enum values write nothing beyond the master flags.
			default:
				break;
			}
		}
	}

	@Override
	public boolean isUserInputValid() {
		if(!isExtendStoragePolicyRetentionValueSelectionChangeAccepted()) {
			return false;
		}
		if (extendStoragePolicyRetentionChk.isSelected()) {        			
		      if(retentionModeCombobx.getSelectedIndex() == -1) { //Checking Retention Mode selection
			       selectTab();
			       Utilities.showErrorMessage(StringBank.Select_Retention_Mode_Error.getI18n());
			       return false;
			 }
		     if(archivePanel!=null) {
		    	 // && binds tighter than ||, so this reads: (days-based chosen or archive checked)
		    	 // and for-period selected and period <= 0.
		    	 if((retentionModeCombobx.getSelectedIndex()!=-1 &&  ((RetentionModeData)retentionModeCombobx.getSelectedItem()).id == RetentionType.DAYS_BASED_RETENTION || archivePanel.isArchiveRetentionSelected() ) && 
		    	   archivePanel.isExtendRetentionForRbSelected() && 
		    	   archivePanel.getPeriodValue() <= 0) {
		    		 selectTab();
	        		 // The message names the for-period label and the section that match the
	        		 // chosen mode.
	        		 Utilities.showErrorMessage(MessageFormat.format(StringBank.ExtendRetentionValidationMessage.getI18n(), 
	        				 (((RetentionModeData)retentionModeCombobx.getSelectedItem()).id == RetentionType.DAYS_BASED_RETENTION? 
	        						 StringBank.Job_Based_Retain_Jobs_For.getI18n() : StringBank.Retain_Objects_For.getI18n()),
	        				 (((RetentionModeData)retentionModeCombobx.getSelectedItem()).id == RetentionType.DAYS_BASED_RETENTION? StringBank.Job_Based_Retention.getI18n() : StringBank.Minimum_Retention_Based_On_File_Modification_Time.getI18n())));
	        		 return false;
		    	}
		    	 if (!archivePanel.isArchiveSelectionChangeAccepted()) {
		    		 return false;
		    	 }
		    	
		     }
		     if(backupPanel != null && !backupPanel.isRetainItemsSelectionChangeAccepted()) {
		    	return false;
		     }
		     if (backupPanel != null && !backupPanel.isDeletdItemRetentionValid()) {
		    	return false;
		     }
		     // Asked once. Confirming sets the flag so later validations skip the dialog, and
		     // cancelling leaves it false.
		     if (isJobBasedRetentionModeSelected() && !jobBasedRetentionSelectionChangeAccepted) {
		    	 String messageToDisplay = (archivePanel !=null && archivePanel.isExtendRetentionForRbSelected() ? 
		    			 FsdmStringBank.Job_Based_Number_Of_Days_Retention_Message.getI18n() : 
		    				 FsdmStringBank.Job_Based_Indefinite_Retention_Message.getI18n());
		    	 String wordToType = StringBank.CONFIRM.getI18n();
		    	 // Indefinite retention formats zeros. Otherwise Period splits the day count, and
		    	 // the arguments are years, months, days, then the word to type.
		    	 int noOfYears = 0, noOfMonths = 0, noOfDays = 0;
		    	 if (archivePanel !=null && archivePanel.isExtendRetentionForRbSelected()) {
		    		 Period selectedPeriod = Period.getPeriod(archivePanel.getPeriodValue());
		    		 noOfYears = selectedPeriod.years;
		    		 noOfMonths = selectedPeriod.months;
		    		 noOfDays  = selectedPeriod.days;
		    	 }
		    	 messageToDisplay = MessageFormat.format(messageToDisplay, noOfYears, noOfMonths, noOfDays, wordToType);
		    	 if (!showConfirmationMsg(messageToDisplay, wordToType, context)) {  
		    		 jobBasedRetentionSelectionChangeAccepted = false;
		    		 return false;
		    	 }
		    	 jobBasedRetentionSelectionChangeAccepted = true;
		     }
			
		}
		return true;
	}
	
	/**
	 * Brings the retention tab forward before a dialog, if setTab supplied a tabbed pane and it
	 * has a tab with that title.
	 */
	private void selectTab() {
		if (tabbedPane != null) {
			int index = tabbedPane.indexOfTab(FsdmStringBank.Retention.getI18n());
			if (index != -1) {
				tabbedPane.setSelectedIndex(index);
			}
		}
	}
	/**
	 * Optional. Without it, selectTab does nothing.
	 */
	public void setTab(CVTabbedPane mainTab) {
		tabbedPane = mainTab;		
	}
	
	public boolean isExtendStoragePolicyRetentionValueSelectionChangeAccepted() {
		// Prompts only for an existing policy whose onepass was on at load and whose master check
		// box is now clear.
		if (!subclientTemplate.isNewPolicy() && defaultExtendStoragePolicyRetentionValue && defaultExtendStoragePolicyRetentionValue != extendStoragePolicyRetentionChk.isSelected()) {
			selectTab();
			String wordToType = new String(StringBank.IacceptTherisk.getI18n());
			Object[] messageArgs = {wordToType};
			String messageToDisplay = MessageFormat.format(StringBank.ExtendStoragePolicyRetentionConfirmMessage.getI18n(), messageArgs);
			if (!showConfirmationMsg(messageToDisplay, wordToType, context)) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Switching the snap option on saves the current mode, the archive check box (object-based
	 * only) and the archive day count (-1 for indefinitely), then clears archiving and forces
	 * object-based mode. Switching it off restores the saved mode, or empties the combo when none
	 * was saved. For object-based mode it also restores and clears the saved archive values. Each
	 * combo selection change notifies listeners added through setRetentionModeCombobxListener.
	 */
	public void setArchivePanelState(boolean isSnapOptionEnabled) {
		this.isSnapOptionCurrentlyEnabled = isSnapOptionEnabled;
		if(this.isSnapOptionCurrentlyEnabled) {
			retentionPriorToIntellisnap  = previousSelectedRetentionType;
			if(retentionPriorToIntellisnap == RetentionType.OBJECT_BASED_RETENTION) {
				archiveRetentionPriorToIntellisnap = new Boolean(archivePanel.isArchiveRetentionSelected());
			}
			if(archivePanel.isExtendRetentionForRbSelected()) {
				this.extendRetentionForNDaysPriorToIntellisnap = new Integer(archivePanel.getPeriodValue());
			}else {
				this.extendRetentionForNDaysPriorToIntellisnap = new Integer(-1);
			}
			archivePanel.setArchiveRetention(false);
			// Matches the existing entry by display name; see RetentionModeData.equals.
			retentionModeCombobx.setSelectedItem(new RetentionModeData(RetentionType.OBJECT_BASED_RETENTION, EnumUtil.getI18n(RetentionType.OBJECT_BASED_RETENTION)));
		}else {
			//Enabling retention mode and other options if snap options disabled
			if(retentionPriorToIntellisnap==null) {
				// Assigns null, so retentionModeChanged then reports a change for any selection.
				previousSelectedRetentionType = retentionPriorToIntellisnap;
				retentionModeCombobx.setSelectedIndex(-1);
			}else {
				retentionModeCombobx.setSelectedItem(new RetentionModeData(retentionPriorToIntellisnap, EnumUtil.getI18n(retentionPriorToIntellisnap)));
				if(retentionPriorToIntellisnap==RetentionType.OBJECT_BASED_RETENTION) {
					if(archiveRetentionPriorToIntellisnap!=null) {
						archivePanel.setArchiveRetention(archiveRetentionPriorToIntellisnap);
						archiveRetentionPriorToIntellisnap = null;					
					}
					if(extendRetentionForNDaysPriorToIntellisnap!=null) {
						if(extendRetentionForNDaysPriorToIntellisnap.intValue()==-1) {
							archivePanel.setExtendRetentionIndefinitelyRb(true);
						}else {
							archivePanel.setExtendRetentionForRb(true);
							archivePanel.setPeriodValue(Period.getPeriod(extendRetentionForNDaysPriorToIntellisnap));
						}
						extendRetentionForNDaysPriorToIntellisnap = null;
					}				
				}
			}		
		}
		// Runs only with the master box on. After locking, the period field follows the archive
		// check box and the for-period radio.
		if(extendStoragePolicyRetentionChk.isSelected()) {
			archivePanel.setcomponentState(isSnapOptionCurrentlyEnabled);//Disabling as Intellisnap on page
			retentionModeCombobx.setEnabled(!isSnapOptionCurrentlyEnabled);//Disabling retention mode selection as Intellisnap selected
			if(!archivePanel.isArchiveRetentionSelected()) {
				archivePanel.setChildComponentState();
			}else if(archivePanel.isExtendRetentionForRbSelected()) {
				archivePanel.archivePeriodPanel.setComponentState(false);
			}else {
				archivePanel.archivePeriodPanel.setComponentState(true);
			}
		}
	}
	
	/**
	 * Reads the master check box directly.
	 */
	public boolean istExtendStoragePolicyRetentionSelected() {
		return extendStoragePolicyRetentionChk.isSelected();
	}
	
	public boolean isJobBasedRetentionModeSelected() {
		// True only when the master box is on and days-based mode is chosen.
		return retentionModeCombobx.getSelectedIndex()!=-1 && 
				(((RetentionModeData)retentionModeCombobx.getSelectedItem()).id) == RetentionType.DAYS_BASED_RETENTION &&
				extendStoragePolicyRetentionChk.isSelected();
	}
	
	/**
	 * Loops until the user types the confirmation text, ignoring case and surrounding spaces.
	 * Wrong or empty input shows an error and asks again, and a null result (cancel) returns
	 * false. Example: with confirmText "X", " x " is accepted but "xy" is not.
	 */
	private boolean showConfirmationMsg(final String message, String confirmText, IContext context) {
		String userInput = UTF8String.emptyString;
		while(userInput.length() == 0) {
			userInput = Utilities.showInputDialog(context, BaseFrame.instance(),
					message, StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), 
					2,0);

			if(userInput == null) {
				return false;
			} 

			if(userInput.length() == 0 || userInput.trim().equalsIgnoreCase(confirmText) == false) {
				Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
				userInput = UTF8String.emptyString;
			}
		}
		return true;
	} 
	
	/**
	 * Combo entry that pairs a RetentionType with its display name. equals uses only the display
	 * text, with a null name counted as an empty string, so a fresh instance with the same label
	 * selects the existing combo entry.
	 */
	private static class RetentionModeData {
		public RetentionType id;
		public String name;
		public RetentionModeData(RetentionType id, String text) {
			this.id = id;
			this.name = text;
		}
		
		@Override
		public String toString() {
			return (name == null) ? "" : name;
		}
		
		@Override
		public int hashCode() {
			if (toString() != null && !toString().isEmpty()) {
				return toString().hashCode();
			}
			return super.hashCode();
		}
		
		@Override
		public boolean equals(Object obj) {
			// A null or foreign object is never equal.
			if (!(obj instanceof RetentionModeData)) {
				return false;
			}
			
			RetentionModeData rData = (RetentionModeData)obj;
			return toString().equals(rData.toString());
		}
	}
}
