/*
 * Builds a user name and password form whose fields are bound to a UserPassword bean through the
 * binding model. If the bound user name is non-empty, the password field is filled with
 * dummyPassword, and getPassword returns null while that text is unchanged, so callers can tell an
 * untouched password from a newly typed one. generateUserPasswordPanel creates both fields and
 * must run before the getters are used.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.Common.UserPassword;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

//panel providing a GUI to set the user name and password.
class UserPasswordPanel extends BindingPanel implements UserPassword.Fields {

    JTextField userNameTF;
    JPasswordField passwordTF;
    JLabel userJLabel = new JLabel(StringBank.USER_NAME_1.getI18n());
    JLabel passJLabel = new JLabel(StringBank.PASSWORD2.getI18n());

    /**
     * Put in the password field when a user name already exists; getPassword treats this exact
     * text as no change.
     */
    public static final String dummyPassword = "dummyPassword";

    public UserPasswordPanel(UserPassword obj) {
        super(obj);
    }

    public JTextField getUserName() {
        return userNameTF;
    }

    public char[] getPassword() {
        // Returns null while the field still holds dummyPassword, e.g. an untouched field for an
        // existing user; otherwise returns the typed characters.
        return (new String(passwordTF.getPassword()).equals(dummyPassword)) ? null : passwordTF.getPassword();
    }

    public JPanel generateUserPasswordPanel() {
        return generateUserPasswordPanel(true);
    }

    public JPanel generateUserPasswordPanel(boolean withLabels) {
        JPanel userPasswordPanel = new JPanel(new GridBagLayout());
        // The fields are created here and not in the constructor, so getUserName returns null and
        // getPassword fails until this method has run.
        userNameTF = UIFactory.createTextField(model.getModel("userName"));
        passwordTF = UIFactory.createCVPasswordField(model.getModel("password"));
        if (!(userNameTF.getText()).equals("")) {
            passwordTF.setText(dummyPassword);
        }

        if (withLabels) {
            LayoutUtils.addRow(userPasswordPanel, userJLabel);
            LayoutUtils.addRow(userPasswordPanel, userNameTF);

            LayoutUtils.addRow(userPasswordPanel, passJLabel);
            LayoutUtils.addRow(userPasswordPanel, passwordTF);
        } else {
            // Without stacked labels, each label shares a row with its field.
            LayoutUtils.addRow(userPasswordPanel, userJLabel, userNameTF, true);
            LayoutUtils.addRow(userPasswordPanel, passJLabel, passwordTF, true);
        }
        return userPasswordPanel;
    }

    public UserPassword getBeanObject() {
        return (UserPassword) model.getBean();
    }

}
