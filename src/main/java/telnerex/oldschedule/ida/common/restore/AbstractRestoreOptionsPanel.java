package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.wizard.RestoreTaskItem;

import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class AbstractRestoreOptionsPanel extends JPanel implements CommCellAware
{

    /**
     * Restore Option argument
     */
    public RestoreOptionsArgument arg;
    
    /**
     * Set only through the constructors and false when the one argument constructor is used.
     */
    protected boolean isEz=false;
    
    public AbstractRestoreOptionsPanel(RestoreOptionsArgument arg)
    {
		this(arg, false);    	
    }
    public AbstractRestoreOptionsPanel(RestoreOptionsArgument arg, boolean isEz)
    {
        this.arg = arg;
		this.isEz = isEz;
    }

    

    /**
     * All the Panel specific initialization takes place in this initPanel
     * method
     */
    protected void initPanel()
    {
    }

    /**
     * return true if data entered is valid else false
     */
    public abstract boolean isUserInputValid();

    /**
     * constructuct the argument bean which is sent to itree server.
     */
    public abstract void updateRestoreOptionsWithUserInput();
    
    /**
     * 
     * @return RestoreTaskItem
     */
    public RestoreTaskItem createRestoreTask()
    {
    	// Default returns null; subclasses that build a task override this.
    	return null;
    }

    /**
     * perform the restore after the user input
     *
     * @return the status of the restore.
     */
    public abstract boolean performAction();

    /**
     * Submit Immediate Job with the options defined
     *
     * @return the status of the operation.
     */
    public abstract boolean submitRunImmediatelyJob(JDialog dialog);

    /**
     * Submit Schedule Job with the options defined
     *
     * @return the status of the operation.
     */
    public abstract boolean submitScheduleJob(JDialog dialog);

    /**
     * Submit Save As Script Job with the options defined
     *
     * @return the status of the operation.
     */
    public abstract boolean submitSaveAsScriptJob(JDialog dialog);

    /**
     * Clears only fields declared on the runtime class, so a subclass calling this reaches its own
     * fields but not those of this class; errors are swallowed.
     */
    public void collectGarbage()
    {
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
        { /* Ignore */ }
    }

    public abstract String getOptionsSummmary(boolean isPdfSummary);

    /**
     * Shorthand with colspan 0, which leaves out the colspan attribute.
     */
    protected String buildTableRow(boolean isPdfSummary, String td, String... items)
    {
        return buildTableRow(isPdfSummary, td, 0, items);
    }

    /**
     * For PDF each item is wrapped in the given td string both before and after, inside one outer
     * cell; otherwise each item gets its own td cell. For example, two items in non PDF mode give
     * a row of two td cells.
     */
    protected String buildTableRow(boolean isPdfSummary, String td, int colspan, String... items)
    {
        StringBuilder tableRow = new StringBuilder("<tr>");
        if (isPdfSummary)
        {
            tableRow.append("<td").append((colspan > 0) ? " colspan='" + colspan + "'>" : ">");
        }
        String startTag = isPdfSummary ? td : "<td>";
        String endTag = isPdfSummary ? td : "</td>";
        for (String item : items)
        {
            tableRow.append(startTag).append(item).append(endTag);
        }
        if (isPdfSummary)
        {
            tableRow.append("</td>");
        }
        tableRow.append("</tr>");

        return tableRow.toString();
    }

    public IContext getContext(){
        return CommCellAware.DEFAULT;
    }
}
