package telnerex.ida.common;

import javax.swing.JPanel;

/**
 * Base of the subclient control panels: built by init, finished by postInitialize once shown,
 * checked by isUserInputValid and written back by updateCVTask.
 */
public abstract class GenericPanel extends JPanel {

	protected final ICContext context;

	private final String title;

	protected GenericPanel(ICContext context, String title) {
		this.context = context;
		this.title = title;
	}

	public ICContext getICContext() {
		return context;
	}

	public String getTitle() {
		return title;
	}

	/** Lays out the panel and fills it from the context's data. */
	public abstract void init();

	/** Work that needs the panel shown, such as focusing the first field. */
	public void postInitialize() {
		// Focuses only the first child; an empty panel is left as it is.
		if (getComponentCount() > 0) {
			getComponent(0).requestFocusInWindow();
		}
	}

	/**
	 * Accepts any input by default; panels with fields to check override this.
	 */
	public boolean isUserInputValid() {
		return true;
	}

	/** Copies what the user entered into the composite data. */
	public abstract void updateCVTask();

	public telnerex.ida.common.subclient.ICommonCompositeData getCompositeData() {
		return context.getCompositeData();
	}
}
