/*
 * Wizard dialog that adds a save-as-script button beside finish and drives both buttons through
 * the same walk over the remaining pages. Button events are handled later on the Swing event
 * queue. Finish and save-as-script each advance while the controller reports more pages,
 * validating each page. They then check and deactivate the last page before calling their hook.
 * finishButtonActionPerfomed and saveAsScriptActionPerformed are the hooks QueryUtils overrides;
 * other buttons go to the base dialog. The save-as-script button follows the finish button's
 * enabled and visible state.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.CteStringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.WizardDialog;
import telnerex.features.FeatureStringBank;
import telnerex.sys.image.ImageManager;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class QueryWizardDialog extends WizardDialog{

    private IContext context;
    protected JButton saveAsScriptButton;
    /**
     * Recorded as the pressed button when the save-as-script walk starts, in place of the base
     * FINISH value.
     */
    public static final int SAVE_AS_SCRIPT_BUTTON = 32;
    
    public QueryWizardDialog(Frame parent, String title) {
        super(parent,title,false,650, 416, false);
    }
    
    public QueryWizardDialog(IContext context,Frame parent, String title) {
        this(parent,title);
        this.context=context;
    }
    /**
     * Clears the base button row and re-adds the same buttons with save-as-script between next and
     * finish.
     */
    protected void initWizardDialog(String title, boolean modal, int width, int height, boolean resizable) {
        super.initWizardDialog(title, modal, width, height, resizable);
        
        this.saveAsScriptButton = new JButton(FeatureStringBank.SAVE_AS_SCRIPT.getI18n());
        saveAsScriptButton.setIcon(ImageManager.getInstance().getIcon("saveAsScript"));
        saveAsScriptButton.addActionListener(this);
      
        this.buttonPanel.removeAll();
        Utilities.addRow(this.buttonPanel, 
                new JComponent[] {backButton, nextButton, saveAsScriptButton, finishButton, cancelButton,  
                        helpButton},false);
    }

    public void setEnableButton(int button, boolean enable) {
        super.setEnableButton(button, enable);
        
        // 4 = finish button; save as script follows its state
        if (button == 4)
            saveAsScriptButton.setEnabled(enable);
    }

    public void setEnableButtons(int flags) {
        super.setEnableButtons(flags);
        
        // Flag bit 4 marks finish, so a flag set that enables finish enables save-as-script too,
        // and one without it disables it.
        if ((flags & 4) != 0){
            saveAsScriptButton.setEnabled(true);
        } else {
            saveAsScriptButton.setEnabled(false);
        }
    }

    public void setVisibleButton(int button, boolean visible) {
        super.setVisibleButton(button, visible);
        
        if (button == 4)
            saveAsScriptButton.setVisible(visible);
    }
    public void actionPerformed(final ActionEvent evt) {
        // Defers handling until the current event has been dispatched, still on the event thread.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                queryActionPerformed(evt);
            }
        });
    }
    private void queryActionPerformed(ActionEvent evt) {
        // check if it is finished button pressed
        if (evt.getSource() == finishButton) {
            buttonPressed = FINISH;
            // Each pass tries to move one page forward; the loop ends when the controller reports
            // no further page.
            while (wizardController.hasNext()) {
                // if the current page is not valid and it does not confirms finish all allowed, alert user
                if (wizardController.getCurrentPage().checkValid()
                        || wizardController.getCurrentPage().isFinishAllowed()) {
                    // Unlike the save-as-script path, finish lets a page that can be skipped pass
                    // even when its input is invalid, as long as the controller moves past it.
                    if(wizardController.getCurrentPage() instanceof AbstractQueryWizardPage && !wizardController.getCurrentPage().canSkip() && !((AbstractQueryWizardPage)wizardController.getCurrentPage()).isUserInputValid())
                    {
                        return;
                    }
                    Object pageBefore = wizardController.getCurrentPage();
                    wizardController.nextPage();
                    // An unchanged current page means the controller refused to move, so the walk
                    // stops here instead of looping on the same page.
                    if (wizardController.getCurrentPage() == pageBefore) {
                        this.updateState();
                        return;
                    }
                    this.updateState();
                }
                else
                {
                    // A page that is neither valid nor allowed to finish stops the walk with a
                    // message; focus goes to next if more pages follow, otherwise to finish.
                    JOptionPane.showMessageDialog(this, EMPTY_FILLED_MSG);
                    if(nextButton.isEnabled() && wizardController.hasNext()) nextButton.requestFocus();
                    else if(finishButton.isEnabled() && !wizardController.hasNext()) finishButton.requestFocus();
                    return;
                }
                
            }
            // The final page must also pass the query input check and is deactivated before the
            // hook runs.
            if(wizardController.getCurrentPage() instanceof AbstractQueryWizardPage)
            {
                if(!((AbstractQueryWizardPage)wizardController.getCurrentPage()).isUserInputValid())
                    return;
                wizardController.getCurrentPage().deactivated();
            }
            this.updateState();
            // In QueryUtils this hook sends the create or edit request and closes the wizard only
            // when that succeeds.
            finishButtonActionPerfomed(evt);
        }
        else if (evt.getSource() == saveAsScriptButton)
        {
            buttonPressed = SAVE_AS_SCRIPT_BUTTON;
            while (wizardController.hasNext()) {
                // if the current page is not valid and it does not confirms finish all allowed, alert user
                if (wizardController.getCurrentPage().checkValid()
                        || wizardController.getCurrentPage().isFinishAllowed()) {
                  // Here every query page must have valid input, with no exception for pages that
                  // can be skipped.
                  if(wizardController.getCurrentPage() instanceof AbstractQueryWizardPage && !((AbstractQueryWizardPage)wizardController.getCurrentPage()).isUserInputValid())
                    {
                        return;
                    }

                    wizardController.nextPage();
                    this.updateState();
                }
                else
                {
                    JOptionPane.showMessageDialog(this, EMPTY_FILLED_MSG);
                    if(nextButton.isEnabled() && wizardController.hasNext()) nextButton.requestFocus();
                    else if(saveAsScriptButton.isEnabled() && !wizardController.hasNext()) saveAsScriptButton.requestFocus();
                    return;
                }
            }
            if(wizardController.getCurrentPage() instanceof AbstractQueryWizardPage)
            {
                if(!((AbstractQueryWizardPage)wizardController.getCurrentPage()).isUserInputValid())
                    return;
                wizardController.getCurrentPage().deactivated();
            }
            this.updateState();

            // The wizard is hidden before the hook so the script properties dialog stands alone;
            // QueryUtils then closes the wizard or shows it again.
            this.setVisible(false);
            saveAsScriptActionPerformed(this);

        }
        else {
            super.actionPerformed(evt);
        }
    }

    /**
     * Empty hook, so without an override save-as-script only hides the wizard.
     */
    protected void saveAsScriptActionPerformed(WizardDialog dialog) {

    }
    
    public IContext getContext()
    {
     return context;   
    }
    private static final String EMPTY_FILLED_MSG = CteStringBank.cte_component_wizard_WizardDialog_key1.getI18n();

    /**
     * Disposes the controller first, which disposes the provider's cached pages; the cast requires
     * the controller to be a QueryWizardController.
     */
    @Override
    public void dispose() {
        ((QueryWizardController)wizardController).dispose();
        super.dispose();
    }
}
