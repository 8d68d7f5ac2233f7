/*
 * Base for advanced restore option dialogs built on PDialog. It holds the parent dialog, the
 * restore argument and a static ready-to-dispose flag shared by all instances, while subclasses
 * supply tab building, visibility of all tabs, and panel cleanup.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;

import javax.swing.JDialog;

public abstract class AdvancedRestoreOptionDialog extends PDialog
{

    public PDialog parentDialog;
	public RestoreOptionsArgument arg;

	public static boolean isReadyToDispose = false;
    public AdvancedRestoreOptionDialog(IContext ictx, JDialog dialog, String title)
    {
        super(ictx, dialog, title, true);
    }

    public abstract void collectGarbageFromAllPanels();
	public abstract void showAllTabs(boolean showValue);
	public abstract void initDialog();
}
