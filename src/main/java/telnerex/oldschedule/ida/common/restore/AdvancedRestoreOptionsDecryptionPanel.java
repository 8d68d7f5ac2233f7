/*
 * Swing panel that takes the decryption pass phrase for a restore and stores it in the shared
 * RestoreOptionsArgument. The constructor pre-fills both password fields from the argument,
 * isUserInputValid checks that they match, and updateUserInput writes the entered text back.
 * collectGarbage clears the panel's object fields, so no other method should be called after it.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.lang.reflect.Field;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class AdvancedRestoreOptionsDecryptionPanel extends JPanel implements CommCellAware
{
    private RestoreOptionsArgument arg;

    private JTextField passwordField          = new JPasswordField();
    private JTextField confirmPasswordField   = new JPasswordField();

    private JSLabel    passwordLabel          = new JSLabel(CommonStringBank.Pass_Phrase7.getI18n());
    private JSLabel    confirmPasswordLabel   = new JSLabel(CommonStringBank.Re15enter_Pass15Phrase7.getI18n());

    private LabelLikeTextArea textField       = new LabelLikeTextArea(CommonStringBank.dialog_PassPraseInputDialog_key3.getI18n());

    /**
     * Set only briefly in the constructor and again in updateUserInput; the argument object keeps
     * the real value.
     */
    private String passPhrase                 = null;

    public AdvancedRestoreOptionsDecryptionPanel(RestoreOptionsArgument arg) 
    {
        this.arg = arg;
        this.passPhrase = this.arg.getEncryptionPass();
        if(passPhrase != null)
        {
            this.arg.setEncryptionPass(passPhrase);
            passwordField.setText(passPhrase);
            confirmPasswordField.setText(passPhrase);
            // The phrase now lives in the two fields, so the local copy is dropped.
            passPhrase = null;
        }       
        
        passwordLabel.setDisplayedMnemonic('P');
        passwordLabel.setLabelFor(passwordField);
        confirmPasswordLabel.setDisplayedMnemonic('A');
        confirmPasswordLabel.setLabelFor(confirmPasswordField);
     
        JPanel panel          = new JPanel();
        panel.setLayout(new GridBagLayout());
      
        Utils.addRow(panel, null,                 textField, true);
        Utils.addRow(panel, passwordLabel,        passwordField, true);
        Utils.addRow(panel, confirmPasswordLabel, confirmPasswordField, true);
        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);
    }

    public boolean isUserInputValid()
    {
        // The two entries are compared only when the source client has an RSA public key recorded.
        // Otherwise any pair passes, even one that does not match.
        if (ClientsNode.instance(getContext()).isRSAPublicKeyPresentInDBForClientWithID(this.arg.getSrcClientID()))
        {   
            // Exact string comparison, so two empty fields count as a match.
            if(!passwordField.getText().equals(confirmPasswordField.getText()))
            {
                Utilities.showErrorMessage(this, CommonStringBank.Pass_Phrase_do_not_match6.getI18n());
                return false;
            }
        }
        return true;
    }
    
    public void updateUserInput()
    {
        // Only the first field is read. A mismatch with the confirm field is caught only if
        // isUserInputValid ran first.
        passPhrase = passwordField.getText();
        arg.setEncryptionPass(passPhrase);
    }

    public void collectGarbage()
    {
        System.out.println("Disposing .............................." + this.getClass()); //$NON-NLS-1$
        try
        {
            // Drop references held by all non-primitive fields of this panel
            Field[] f = this.getClass().getDeclaredFields();
            // If setting any field throws, the loop stops and later fields keep their values. The
            // exception is dropped without notice.
            for(int i = 0; i < f.length; i++)
            {
                if(f[i].getType().isPrimitive() == false)
                {
                    f[i].set(this, null);
                }
            }
        }
        catch(Exception ex)
        {   
        }
    }

    @Override
    public IContext getContext()
    {
        // This context is what isUserInputValid passes to ClientsNode.instance for the key lookup.
        return OLD_SCHEDULE;
    }
}
