/*
 * Base for the custom query wizard pages. On first activation it clears the component panel, lays
 * out title, header, components and footer, then lets the subclass fill the inner pages panel; the
 * flag stops later activations from rebuilding. Leaving a page calls updateWithUserInput, a no-op
 * hook by default, and pages read the shared model as a QueryDetail.
 */
package telnerex.controlpanel.customquery;

import com.jgoodies.binding.beans.Model;

import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.wizard.AbstractWizardPage;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.QueryDetail;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

abstract class AbstractQueryWizardPage extends AbstractWizardPage {
	private Model						model;
	protected LabelLikeTextArea			titleLabelArea	= new LabelLikeTextArea();
	private JPanel						pagesPanel;
	private String						helpLink;

	public AbstractQueryWizardPage(WizardDialog wizard, Model model) {
		super(wizard);
		this.wizard = wizard;
		this.model = model;
	}

	public void activated() {
		if(!isActivatedAlreadyCalled()) {
			initComponents();
			addComponents();
			createWizardContentPage();
			setActivatedAlreadyCalled(true);
		}
	}

	protected void addComponents() {
		setLayout(new GridBagLayout());
		addTitle();
		addHeaderPanel();
		addComponentsPanel();
		addFooterPanel();
	}

	public void initComponents() {
		// Removes earlier content so the new pages panel is the only child; subclasses fill it
		// through getWizardContentPanel.
		componentPanel.removeAll();
		componentPanel.setLayout(new BorderLayout());
		pagesPanel = new JPanel(new BorderLayout());
		componentPanel.add(pagesPanel, BorderLayout.CENTER);
	}

	public abstract void createWizardContentPage();

	protected void addTitle() {
		titleLabelArea.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		headerPanel.setLayout(new BorderLayout());
		headerPanel.add(titleLabelArea, BorderLayout.CENTER);
		// The default title is null; subclasses supply text by overriding getTitleLabel.
		setTitleLabel(getTitleLabel());
	}

	protected String getTitleLabel() {
		return null;
	}

	private void setTitleLabel(String title) {
		titleLabelArea.setText(title);
	}

	public void deactivated() {
		updateWithUserInput();
	}

	protected void updateWithUserInput() {

	}

	protected IContext getContext() {
		// Requires the wizard to be a QueryWizardDialog, else the cast throws.
		return ((QueryWizardDialog)wizard).getContext();
	}

	public boolean checkValid() {
		return true;
	}

	public boolean isUserInputValid() {
		return true;
	}

	public String getId() {
		return getClass().getName();
	}

	protected Model getModel() {
		return model;
	}

	public boolean isLastPage() {
		return false;
	}

	public JPanel getWizardContentPanel() {
		return pagesPanel;
	}

	protected QueryDetail getQueryTemplate() {
		return (QueryDetail)getModel();
	}
	
	public abstract void dispose();

	public String getHelpLink() {
		// Built once from the subclass's simple name, then cached.
		if(helpLink == null) helpLink = "english-en-us-main-nt-NO_TOCHEADINGS.txt-CustomQuery(" +  getClass().getSimpleName() + ")";
		return helpLink;
	}
	
	public JPanel getComponentPanel() {
		return componentPanel;
	}
}
