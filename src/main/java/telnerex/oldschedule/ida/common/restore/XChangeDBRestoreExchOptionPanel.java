/*
 * Builds the option panel for restoring to a different location. A checkbox heads a TogglePanel
 * that holds three mutually exclusive radio choices and a destination-folder row with a Browse
 * button. The panel loads its state from a RestoreOptionsArgument when built, and writes it back
 * through updateUserInput. updateUserInput does no checking, so isUserInputValid is the check to
 * run before it. Browse opens a ClientBrowseDialog on the argument's destination client, and that
 * dialog reports the chosen folder back through setSrcPath, which this panel implements from
 * BrowseString.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.util.Logger;
import telnerex.ida.common.CommonStringBank;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class XChangeDBRestoreExchOptionPanel extends JPanel implements
		ActionListener, ItemListener, BrowseString {

	/**
	 * The three radio buttons are put in one ButtonGroup in initUI, so at most one is selected at
	 * a time. The user cannot clear a choice once one has been made.
	 */
	private JRadioButton restoreLogsSeperatelyCB = new JRadioButton(CommonStringBank.Restore_logs_to_separate_location.getI18n());
	
	private JRadioButton restoreLogsInCycleCB = new JRadioButton(CommonStringBank.Restore_all_the_logs_in_cycle.getI18n());
	
	private JRadioButton restoreDBAndLogsSeperatelyCB = new JRadioButton(CommonStringBank.Restore_Databases_and_Logs_in_separate_location.getI18n());
	
	private FSTextField txtDestPath;
	
	private JButton btnBrowse = new JButton(StringBank.BROWSE.getI18n());

	private JCheckBox restoreDesCB = new JCheckBox(CommonStringBank.ida_common_restore_XChangeDBRestoreExchOptionPanel_key4.getI18n());
    /**
     * This TogglePanel is built around restoreDesCB and holds the option rows and the destination
     * row.
     */
    TogglePanel mainPanel = new TogglePanel (restoreDesCB);

	JSLabel destinationPathLB;

	/**
	 * The argument is shared state: initUI reads it, updateUserInput writes it, and
	 * actionPerformed takes the destination client from it.
	 */
	private RestoreOptionsArgument arg;

	public XChangeDBRestoreExchOptionPanel(RestoreOptionsArgument argument) {
		
		arg = argument;
		
		initUI();
		LayoutUtils.fillRemaining(this);
	}

	private void initUI() {
		setLayout(new GridBagLayout());

		mainPanel.setLayout(new GridBagLayout());
		
		destinationPathLB = new JSLabel(CommonStringBank.Destination_folder7.getI18n());
		destinationPathLB.setDisplayedMnemonic('F');
		// The path field is created from the argument's app type id, so arg must be set before
		// initUI runs.
		txtDestPath = FSTextField.getTextField(arg.getAppTypeId());		
		destinationPathLB.setLabelFor(txtDestPath);
		txtDestPath.setColumns(18);
		txtDestPath.setPreferredSize(new Dimension(180,23));
		
		btnBrowse.setMnemonic('B');
		btnBrowse.addActionListener(this);
		ButtonGroup bg = new ButtonGroup();
		
		bg.add(restoreLogsSeperatelyCB);
		bg.add(restoreLogsInCycleCB);
		bg.add(restoreDBAndLogsSeperatelyCB);
		
		// The listeners are registered before setExchangeTaskOptions runs, so the setSelected
		// calls made while loading also pass through itemStateChanged.
		restoreDesCB.addItemListener(this);
		restoreLogsSeperatelyCB.addItemListener(this);
		restoreLogsInCycleCB.addItemListener(this);
		restoreDBAndLogsSeperatelyCB.addItemListener(this);
		
		// Set GUI options from argument
		setExchangeTaskOptions(arg);
		
		LayoutUtils.addRow(mainPanel,restoreLogsSeperatelyCB);
		
		LayoutUtils.addRow(mainPanel,restoreLogsInCycleCB);
		
		LayoutUtils.addRow(mainPanel,restoreDBAndLogsSeperatelyCB);
			
		LayoutUtils.addRow(mainPanel,new JComponent[] {destinationPathLB,txtDestPath,btnBrowse},20);
        
        LayoutUtils.addRow(this,mainPanel);
	
	}
	
	/**
	 * Copies the three flags and the path from the argument. If any flag is set, it also ticks the
	 * checkbox and enables the destination row. If no flag is set, the checkbox keeps its default
	 * unticked state.
	 */
	private void setExchangeTaskOptions(RestoreOptionsArgument args) {
		restoreLogsSeperatelyCB.setSelected(args.isRestoringLogsSeperately());
		restoreLogsInCycleCB.setSelected(args.isRestoringLogsInCycle());
		restoreDBAndLogsSeperatelyCB.setSelected(args.isRestoringDBsAndLogs());

		txtDestPath.setText(args.getDestinationPath());
		
		if (isOutOfPlaceRestoreOptionSelected()) {
			restoreDesCB.setSelected(true);
			EnableOrDisableDestFolder(true);
		}
	}

	/**
	 * Checks input only while the checkbox is ticked. Then one radio must be selected and the path
	 * must not be blank after trimming, so "   " is rejected. The first failure shows an error
	 * dialog and returns false.
	 */
	public boolean isUserInputValid() {
		if (restoreDesCB.isSelected() == true) {
			if (!isOutOfPlaceRestoreOptionSelected()) {
				Utilities.showErrorMessage(CommonStringBank.Please_select_restore_destination_options.getI18n());
				return false;
			}
			if (txtDestPath.getText().trim().length() == 0) {
				Utilities.showErrorMessage(CommonStringBank.Please_enter_destination_folder_path.getI18n());
				return false;
			}
		}
		return true; 
	}

	/**
	 * Each flag is ANDed with the checkbox, so unticking it stores all three as false even while a
	 * radio stays selected in the group. The path is written only when the box is ticked and the
	 * text is non-empty, with no trim; otherwise arg keeps its earlier path.
	 */
	public void updateUserInput() {
		arg.setRestoringLogsSeperately(restoreDesCB.isSelected() && restoreLogsSeperatelyCB.isSelected());
		arg.setRestoringLogsInCycle(restoreDesCB.isSelected() && restoreLogsInCycleCB.isSelected());
		arg.setRestoringDBsAndLogs(restoreDesCB.isSelected() && restoreDBAndLogsSeperatelyCB.isSelected());
		if (restoreDesCB.isSelected() && txtDestPath.getText().length() > 0)
			arg.setDestinationPath(txtDestPath.getPath().getPath());
	}

	/**
	 * Only btnBrowse has this listener, so every action here is a Browse click. The cast of the
	 * window ancestor means the panel must be hosted inside a JDialog. The argument's destination
	 * client must also be set.
	 */
	public void actionPerformed(ActionEvent e) {

		ClientNode destinationClient = arg.getM_destinationClient();
		int id = destinationClient.getRestoreAppTypeId();
		Logger.instance().println(new Object[] { "Browse Id=" + id });
		String title = MessageFormat.format(CommonStringBank.Browsing_for_destination_folder_on_10012.getI18n(), new Object[] { destinationClient
				.toString() });
		ClientBrowseDialog cbd = new ClientBrowseDialog(false, this,
				destinationClient, 0, 1025, 0, 0, title, true,
				id, false, (JDialog) SwingUtilities.getWindowAncestor(this));

		// Write mode is switched on before the dialog is shown.
		cbd.enableWriteMode();
		cbd.setVisible(true);
	}

	/**
	 * This is the callback from the browse dialog. The value passed in must be a StringPath, or
	 * the cast fails.
	 */
	public void setSrcPath(Object pathStr) {
		txtDestPath.setText( ((StringPath) pathStr).getPath());
	}

	/**
	 * Ticking the checkbox enables the destination row only if a radio is already selected;
	 * unticking it always disables the row. A radio change can only enable the row, and only when
	 * the row is disabled. For example, ticking the box with no radio leaves the row disabled, and
	 * picking a radio afterwards enables it.
	 */
	public void itemStateChanged(ItemEvent e) {
		boolean enableDestFolder = isOutOfPlaceRestoreOptionSelected();
		if (e.getSource() == restoreDesCB) {
			
			EnableOrDisableDestFolder(restoreDesCB.isSelected() && enableDestFolder);
		}
		else if ((e.getSource() == restoreLogsSeperatelyCB) || (e.getSource() == restoreLogsInCycleCB) || (e.getSource() == restoreDBAndLogsSeperatelyCB)){
			
			if (!txtDestPath.isEnabled()) {
				EnableOrDisableDestFolder(enableDestFolder);
			}
		}
	}

	private boolean isOutOfPlaceRestoreOptionSelected() {
		return restoreLogsInCycleCB.isSelected() || restoreLogsSeperatelyCB.isSelected() || restoreDBAndLogsSeperatelyCB.isSelected();
	}  

	/**
	 * The label, text field and Browse button are always switched on or off together.
	 */
	private void EnableOrDisableDestFolder(boolean enable) {
		
			destinationPathLB.setEnabled(enable);
			txtDestPath.setEnabled(enable);
			btnBrowse.setEnabled(enable);
	}
}
