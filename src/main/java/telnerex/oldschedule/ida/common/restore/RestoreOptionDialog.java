/*
 * Base for the restore option dialogs: subclasses supply the options panel, the job initiation
 * panel and showAdvancedDialog. This class sends clicks on the Advanced button to a background job
 * from the shared pool, and when OK is pressed it copies the alert id into the restore argument.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.ScheduleSelectionListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRActionListener;
import telnerex.dialog.PDialog;
import telnerex.sys.ThreadPoolManager;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Dialog for Restore Options
 */
@SuppressWarnings("serial")
public abstract class RestoreOptionDialog extends PDialog implements ScheduleSelectionListener {

	public final static boolean DEBUG_OPTION = true ;

	public static boolean isReadyToDispose=true;
	protected RestoreOptionsArgument arg;

	public AbstractRestoreOptionsPanel restorePanel;

	protected JobInitiationPanel jobInitPanel;

	public final Utilities.DefaultCapableButton advancedButton = new Utilities.DefaultCapableButton(StringBank.ADVANCED.getI18n()) ;

	protected WRActionListener advancedActionListener = new WRActionListener(this);
	
	/**
	 * Constructor for the RestoreOptionDialog object
	 *
	 * @param context
	 */
	public RestoreOptionDialog(IContext context) {

		// The dialog's parent is the Frame that holds the current focus owner. If nothing has
		// focus, or the focus owner has no Frame ancestor, the parent is null.
		super(
			context,
			(Frame) SwingUtilities.getAncestorOfClass(
					Frame.class,
					FocusManager.getCurrentManager().getFocusOwner()
		));
		this.advancedButton.setMnemonic('A') ;
	}

	public void selectionChanged(int scheduleIndex) {
	}

	@Override
	public void dispose()
	{
		// release references held by the concrete dialog's own fields
		try {
			// Only fields declared on the runtime subclass are seen, not inherited ones. Each
			// non-primitive field is set to null, and any exception silently ends the loop so that
			// super.dispose still runs.
			Field fields[] = this.getClass().getDeclaredFields();
			for( int i=0;  i<fields.length; i++){
				if( !fields[i].getType().isPrimitive()){
					fields[i].set( this, null);
				}
			}
		} catch (Exception e) {
		}
		super.dispose();
	}

	public void actionPerformed(ActionEvent e) {

	    // This runs before the Advanced check, so on OK the alert id is stored first and the event
	    // then goes on to super.actionPerformed.
	    if(e.getActionCommand()==OK)
        {
            arg.setAlertId(jobInitPanel.getAlertId());
        }

		if (e.getSource().equals(advancedButton))
		{
			Runnable job = new Runnable ()
			{
				public void run ()
				{
					showAdvancedDialog();
					advancedButton.setEnabled(true);
				}
			};
			// The button is disabled before the job is queued and enabled again only after
			// showAdvancedDialog returns, so a second advanced dialog cannot be opened meanwhile.
			advancedButton.setEnabled(false);
			ThreadPoolManager.runJobInSharedInstance(job);
		}
	    else {
		    super.actionPerformed(e) ;
	    }

	}
	
	public abstract void showAdvancedDialog();
	protected AdvancedRestoreOptionDialog advdialog;

    public AdvancedRestoreOptionDialog getAdvancedDialog()
    {
        return advdialog;
    }
	
	public JButton getAdvancedButton() {
		return  advancedButton;
	}
}
