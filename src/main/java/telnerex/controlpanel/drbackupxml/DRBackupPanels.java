/*
 * Base for panels bound to a settings object. The constructor rejects null data, stores it, then
 * calls initComponents, constructUI and populateFields in that order. Subclasses write edits back
 * in updateData, and getData hands the same object to the controller.
 */
package telnerex.controlpanel.drbackupxml;

import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.dock.IContext;

abstract class DRBackupPanels extends BindingPanel {
	
	private static final long serialVersionUID = 1L;
	
	protected IContext context;
	private Object data;

	public DRBackupPanels(IContext context,Object data) {
		
		super(data);
		// The check runs after super(data), so BindingPanel has already received a null before
		// this throws.
		if(null == data) {
			throw new IllegalArgumentException("Binding Object cannot be null for Panel " + DRBackupPanels.class.getName());
		}
		this.context = context;	
		this.data=data;
		// These run from this constructor before subclass field initializers run, so the overrides
		// must not rely on their own initialized fields.
		initComponents();
		constructUI();
		populateFields();
	}
	
	protected abstract void initComponents();
	protected abstract void constructUI();
	protected abstract void populateFields();
	protected abstract void updateData();
	@Override
	public abstract boolean isUserInputValid();
	
	protected Object getData() {
		return data;
	}
	
	protected void releaseResources() {
		removeAll(); 
		data = null;
		context = null;
	}
	
	protected abstract String getPanelName();
	
}
