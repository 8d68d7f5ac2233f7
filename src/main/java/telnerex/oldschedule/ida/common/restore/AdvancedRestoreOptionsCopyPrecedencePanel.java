/*
 * Panel for choosing restore copy precedence. A master checkbox enables a pair of radio buttons,
 * synchronous or selective, each with a numeric field. Both choices are packed into one int: 0
 * means off, 1 to 1000 is a synchronous precedence, and above 1000 is a selective precedence plus
 * 1000. The constructor unpacks the argument's copy ID through initPanel and setCopyPrecedence,
 * and updateUserInput packs the fields back into the argument. actionPerformed recomputes which
 * controls are enabled and is called directly after each state change.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.events.WRActionListener;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class AdvancedRestoreOptionsCopyPrecedencePanel extends JPanel implements ActionListener
{
	//restore from copy precedence panel
	JCheckBox restoreCopyPrecedenceOption = new JCheckBox(StringBank.RESTORE_COPY_PRECEDENCE_1.getI18n());
	JRadioButton restoreSyncCopyOption = new JRadioButton(StringBank.SYNCHRONOUS_COPY_PRECEDENCE_1.getI18n());
	JRadioButton restoreSparseCopyOption = new JRadioButton(StringBank.SELECTIVE_COPY_PRECEDENCE_1.getI18n());
	/**
	 * Both fields accept 1 to 2147483647 and start at "1". A synchronous value is still capped at
	 * 1000 by checkForValidValue.
	 */
	JNumericTextField syncCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 2147483647L), 2);
	JNumericTextField sparseCopyPrecedence = new JNumericTextField("1", new NumericDocument(1L, 2147483647L), 2);
	/**
	 * This is read by actionPerformed each time, so SetEnableSparceCopy takes effect on the next
	 * state refresh.
	 */
	boolean enableSparceCopy = true;
	JCheckBox autoCopyPrecedenceChkBox = new JCheckBox(CommonStringBank.ida_common_restore_AdvancedRestoreOptionsCopyPrecedencePanel_key1.getI18n());
	
	private SetCopyPrecedenceInterface parent;
	public RestoreOptionsArgument arg;
	private int apptype;

	public AdvancedRestoreOptionsCopyPrecedencePanel( RestoreOptionsArgument arg)
	{
		
		this.arg=arg;
		apptype = arg.getAppTypeId();
		// parent is the interface that updateUserInput later gives the chosen copy ID.
		parent = arg.getCopyPrecedenceInterface();
		initPanel(this.arg.getCopyID(), apptype);
	}

	/**
	 * @param copyID
	 * @param appTypeId
	 */
	public void initPanel(int copyID, int appTypeId)
	{
		JPanel copyPrecedencePanel = new JPanel(new GridBagLayout());
		WRActionListener listener = new WRActionListener(this);
		// The group makes the two radios exclusive, and synchronous is selected by default further
		// down.
		final ButtonGroup bg = new ButtonGroup();
		bg.add(restoreSyncCopyOption);
		bg.add(restoreSparseCopyOption);

		if (GUIMessage.isDMA(appTypeId))
			restoreCopyPrecedenceOption.setText(CommonStringBank.Recover_from_copy_precedence.getI18n());
		
		restoreCopyPrecedenceOption.addActionListener(listener);
		restoreCopyPrecedenceOption.setMnemonic('R');
		restoreSyncCopyOption.setMnemonic('S');
		restoreSparseCopyOption.setMnemonic('C');
		restoreSyncCopyOption.setSelected(true);
		restoreSyncCopyOption.addActionListener(listener);
		restoreSparseCopyOption.addActionListener(listener);
		String syncCopyOptionDesc = CommonStringBank.components_CopyPrecedencePanel_key14.getI18n();
		String  dmaSyncCopyOptionDesc = CommonStringBank.components_CopyPrecedencePanel_key15.getI18n();
			
		// The option pane serves only as a warning-styled description with no buttons, because the
		// options array is empty. Its preferred height is padded by 10.
		JOptionPane pane = new JOptionPane( GUIMessage.isDMA(appTypeId)? dmaSyncCopyOptionDesc:syncCopyOptionDesc, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new String[]{});
		Dimension dim = pane.getPreferredSize();
		dim.height += 10;
		pane.setPreferredSize(dim);
		
		Utils.addRowNoFillLeftAligned(copyPrecedencePanel,null,pane);
		
		TogglePanel togglePanel = new TogglePanel(restoreCopyPrecedenceOption);
		togglePanel.setLayout(new GridBagLayout());
		syncCopyPrecedence.setPreferredSize(new Dimension(60, 22));
		sparseCopyPrecedence.setPreferredSize(new Dimension(60, 22));
		Utils.addRowNoFillLeftAligned(togglePanel,restoreSyncCopyOption,syncCopyPrecedence);

		// The selective row is laid out only for app types that support it, though its radio and
		// field exist either way.
		if (Utilities.isSelectiveCopyOptionSupported(appTypeId))
			Utils.addRowNoFillLeftAligned(togglePanel,restoreSparseCopyOption,sparseCopyPrecedence);

		Utils.addRowNoFillLeftAligned(copyPrecedencePanel,null,togglePanel);
		
		// The stored copy ID is applied after the rows are built, and through actionPerformed this
		// also sets the initial enabled state.
		setCopyPrecedence(copyID);

		setLayout(new BorderLayout());
		add(copyPrecedencePanel, BorderLayout.NORTH);
	}

	//This function check whether the user give any wrong value or not
	public boolean checkForValidValue()
	{
		// A synchronous value above 1000 is rejected because the packed form would read it back as
		// selective. For example, 1005 would decode as selective 5.
		if (restoreSyncCopyOption.isSelected()) {
			if (syncCopyPrecedence.isInvalidValue())
			{
				Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1.getI18n());
				return false;
			} 
			else if (syncCopyPrecedence.getInt() > 1000) {
				Utilities.showErrorMessage(MessageFormat.format(CommonStringBank.components_CopyPrecedencePanel_key16.getI18n(), new Integer(1000)));
				return false;
			}
		}
		// The selective value is checked only for invalid input, with no 1000 cap, since
		// getCopyPrecedence adds 1000 to it.
		if (restoreSparseCopyOption.isSelected()) 
		{
			if (sparseCopyPrecedence.isInvalidValue()) 
			{
				Utilities.showErrorMessage(StringBank.PLEASE_GIVE_VALID_SELECTIVE_COPY_1.getI18n());
				return false;
			}
		}
		return true;
	}

	/**
	 * The event is ignored, which is why setCopyPrecedence and setApptypeId call this with null.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (restoreCopyPrecedenceOption.isSelected())
		{
			restoreSyncCopyOption.setEnabled(true);
			restoreSparseCopyOption.setEnabled(enableSparceCopy);
			if (restoreSyncCopyOption.isSelected()) 
			{
				syncCopyPrecedence.setEnabled(true);
				sparseCopyPrecedence.setEnabled(false);
			} 
			else 
			{
				syncCopyPrecedence.setEnabled(false);
				sparseCopyPrecedence.setEnabled(enableSparceCopy);
			}
			// The app type's sparse support check runs last, so it overrides enableSparceCopy and
			// the radio choice.
			if(!Utilities.isSparseCopySupported(apptype))
			{
				restoreSparseCopyOption.setEnabled(false);
				sparseCopyPrecedence.setEnabled(false);
			}
		} 
		else 
		{
			restoreSyncCopyOption.setEnabled(false);
			restoreSparseCopyOption.setEnabled(false);
			syncCopyPrecedence.setEnabled(false);
			sparseCopyPrecedence.setEnabled(false);
		}
	}

	//To set the values for the Retore From Copy Precedence while creating the GUI
	public void setCopyPrecedence(int copyPrecedence)
	{
		// Decoding examples: 0 unchecks the master box and leaves both fields as they are, 2
		// selects synchronous with 2, and 1003 selects selective with 3.
		if (copyPrecedence == 0)
			restoreCopyPrecedenceOption.setSelected(false);
		else
		{
			restoreCopyPrecedenceOption.setSelected(true);

			if (copyPrecedence > 1000) 
			{
				int temp = copyPrecedence - 1000;
				restoreSparseCopyOption.setSelected(true);
				sparseCopyPrecedence.setInt(temp);
			} 
			else 
			{
				restoreSyncCopyOption.setSelected(true);
				syncCopyPrecedence.setInt(copyPrecedence);
			}
		}
		actionPerformed(null); //to set the status of text fields and radio buttons
	}

	//The function to get the values before sending it to the iTree for advance options.
	public int getCopyPrecedence()
	{
		// Encoding examples: synchronous 2 gives 2 and selective 3 gives 1003. If the master box
		// is unchecked, the result is 0 whatever the fields hold.
		int copyIdToReturn = 0;

		if (restoreCopyPrecedenceOption.isSelected())
		{
			if (restoreSyncCopyOption.isSelected())
				copyIdToReturn = syncCopyPrecedence.getInt();
			else 		// if selected is sparse copy
				copyIdToReturn = 1000 + sparseCopyPrecedence.getInt();
		}
		return copyIdToReturn;
	}

	public void setFirstFocus()
	{
		restoreCopyPrecedenceOption.requestFocus();
	}

	// Updates the application type and refreshes the enabled state of the controls
	public void setApptypeId(int apptypeId)
	{
		// The new app type changes only the sparse-support check, so the enabled state is
		// recomputed at once.
		apptype = apptypeId;		
		actionPerformed(null);
	}

	/** This function will enabel/disable selective copy.
	 * @param enableValue
	 */
	public void SetEnableSparceCopy(boolean enableValue)
	{
		// This can only disable the selective controls. Re-enabling waits for the next
		// actionPerformed.
		enableSparceCopy = enableValue;

		// If Selective copy is not enabled then disable the Sparse copy.
		if (!enableSparceCopy)
		{
			sparseCopyPrecedence.setEnabled(false);
			restoreSparseCopyOption.setEnabled(false);
		}
	}
	public void collectGarbage()
	{
		// Reflection nulls each object field declared by this class, including parent and arg. The
		// primitive fields enableSparceCopy and apptype are left alone, and the first exception
		// ends the loop silently.
		System.out.println("Disposing .............................." + this.getClass());
		try
		{
			final Field[] fields = this.getClass().
				getDeclaredFields();
			for (int i = 0; i < fields.length; i++)
			{
				final Field field =
					fields[i];
				if (!field.getType().isPrimitive())
				{
					field.set(this, null);
				}
			}
		}
		catch (Exception ex)
		{
			/* Ignore */ }
	}
	
	public boolean isUserInputValid() 
	{
		return checkForValidValue();
	}
	
	public void updateUserInput() 
	{
		// The packed value is handed to parent, and then both parent and the value are stored on
		// the argument. Calling isUserInputValid first keeps the synchronous value within 1000.
		int user_copyPrecedencer = getCopyPrecedence();
		parent.setCopyId(user_copyPrecedencer);
		arg.setCopyPrecednceInterface(parent);
		arg.setCopyID(user_copyPrecedencer);
	}
}
