package telnerex.cte.component.wizard;

import telnerex.dialog.WizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A page of a wizard: a header, the page's components and a footer, built when the page is first
 * activated.
 */
public abstract class AbstractWizardPage extends JPanel {
	private static final long serialVersionUID = 1L;

	protected WizardDialog wizard;
	protected JPanel headerPanel = new JPanel();
	protected JPanel componentPanel = new JPanel();
	protected JPanel footerPanel = new JPanel();
	/**
	 * Whether activated has run before; only its setter changes it.
	 */
	private boolean activatedAlreadyCalled;
	private String title;

	public AbstractWizardPage(WizardDialog wizard) {
		this.wizard = wizard;
	}

	/** Shown as the page becomes the current one. */
	public abstract void activated();

	/** Told as the wizard leaves the page. */
	public void deactivated() {
	}

	/** @return Whether the page's input lets the wizard go on. */
	public boolean checkValid() {
		return true;
	}

	/** @return Whether Finish may skip the rest of the pages from here. */
	public boolean isFinishAllowed() {
		return false;
	}

	/** @return Whether the page may be passed without valid input. */
	public boolean canSkip() {
		return false;
	}

	public String getId() {
		// The class name: two pages of the same class share an id.
		return getClass().getName();
	}

	public boolean isActivatedAlreadyCalled() {
		return activatedAlreadyCalled;
	}

	public void setActivatedAlreadyCalled(boolean called) {
		activatedAlreadyCalled = called;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** @return The page's component (the page itself). */
	public JPanel getPanel() {
		return this;
	}

	public DefaultWizardController getWizardController() {
		// Null when the page has no wizard.
		return wizard == null ? null : wizard.getWizardController();
	}

	private GridBagConstraints row(double weighty) {
		// The first row switches the page to GridBagLayout, dropping any earlier layout.
		if (!(getLayout() instanceof GridBagLayout)) {
			setLayout(new GridBagLayout());
		}
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		// RELATIVE puts each panel below the last one added, so the order of the add calls is the
		// order on the page.
		c.gridy = GridBagConstraints.RELATIVE;
		c.weightx = 1;
		// Only the component row has weight 1, so it takes all extra height; header and footer
		// keep their preferred height.
		c.weighty = weighty;
		c.fill = GridBagConstraints.BOTH;
		// Each row gets 5 pixels above and below and 10 at each side.
		c.insets = new Insets(5, 10, 5, 10);
		return c;
	}

	/** Puts the header at the top of the page. */
	protected void addHeaderPanel() {
		add(headerPanel, row(0));
	}

	/** Puts the components under the header, taking the free room. */
	protected void addComponentsPanel() {
		add(componentPanel, row(1));
	}

	/** Puts the footer at the bottom. */
	protected void addFooterPanel() {
		add(footerPanel, row(0));
	}

	private final javax.swing.event.EventListenerList changeListeners = new javax.swing.event.EventListenerList();

	/** Told when the page's state changes (its input became valid or not...). */
	public void addChangeListener(javax.swing.event.ChangeListener l) {
		changeListeners.add(javax.swing.event.ChangeListener.class, l);
	}

	public void removeChangeListener(javax.swing.event.ChangeListener l) {
		changeListeners.remove(javax.swing.event.ChangeListener.class, l);
	}

	/** Tells the change listeners (the wizard, to update its buttons) that the page changed. */
	public void fireStateChanged() {
		// One event is shared by every listener.
		javax.swing.event.ChangeEvent e = new javax.swing.event.ChangeEvent(this);
		// getListeners gives a new array, so a listener may remove itself while being told.
		for (javax.swing.event.ChangeListener l : changeListeners.getListeners(javax.swing.event.ChangeListener.class)) {
			l.stateChanged(e);
		}
	}
}
