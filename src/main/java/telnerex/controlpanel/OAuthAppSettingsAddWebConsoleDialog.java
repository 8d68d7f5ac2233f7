/*
 * Collects custom web console URLs typed one per line and checks, when OK is pressed, that each
 * line parses as a java.net.URL. The caller then reads them through getLines as WebAppUrlInfo
 * objects of type WEBCONSOLE.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OAuthAppSettingsAddWebConsoleDialog extends PropertyDialog2 {
    
    private JTextArea usergroupta;
    IContext context;

    public OAuthAppSettingsAddWebConsoleDialog(IContext context) {
        super(context, BaseFrame.instance(),
                StringBank.Add_Multiple_Custom_WebConsoles.getI18n(), true);

        this.context = context;
        init();
        setSize(new Dimension(350, 350));
        setLocationRelativeTo(null);
    }

    protected void init() {

        JPanel newViewPanel = new JPanel();

        newViewPanel.setLayout(new GridBagLayout());

        usergroupta = new JTextArea();

        LayoutUtils.addRow(newViewPanel,
                new JLabel(StringBank.Multiple_Url_Separator.getI18n()), true);
        JScrollPane scrollPane = new JScrollPane(usergroupta);

        LayoutUtils.fillRemaining(newViewPanel, scrollPane);

        add(newViewPanel);

        usergroupta.setForeground(Color.GRAY);
    }

    /**
     * Splits on newline only. StringTokenizer skips empty tokens, so "a\n\nb" gives two entries,
     * and lines are not trimmed, so spaces or a trailing carriage return stay in the URL.
     */
    protected List<Object> getLines() {
        List<Object> list = new ArrayList<Object>();
        List<WebAppUrlInfo> urlList = new ArrayList<WebAppUrlInfo>();
        StringTokenizer tk = new StringTokenizer(usergroupta.getText(), "\n");
        while (tk.hasMoreTokens()) {
            String nextToken = tk.nextToken();
            WebAppUrlInfo webAppUrlInfo = new WebAppUrlInfo();
            webAppUrlInfo.setUrl(nextToken);
            webAppUrlInfo.setWebAppType(WebAppType.WEBCONSOLE);
            urlList.add(webAppUrlInfo);
        }
        list.addAll(urlList);
        return list;
    }

    @Override
    public boolean acceptChanges(Component component) {

        // When asked to accept changes for the OK button, this clicks it in code, which goes
        // through actionPerformed and the URL check; the method returns true either way.
        if (component == okButton) {
            okButton.doClick();
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Only OK is gated; a failed check returns before super, so the base OK handling does not
        // run.
        if (ae.getSource() == okButton) {
            if (!checkNames()) {

                return;
            }
        }
        super.actionPerformed(ae);
    }

    private boolean checkNames() {

        // Empty text is rejected. Text made only of newlines passes this test and yields no
        // tokens, so the check returns true with nothing to add.
        if (usergroupta.getText().length() == 0) {
            Utilities.showErrorMessage(this, StringBank.INVALID_PATH.getI18n());
            return false;
        }
        StringTokenizer tk = new StringTokenizer(usergroupta.getText(), "\n");
        while (tk.hasMoreTokens()) {
            String nextToken = tk.nextToken();
            URL url = null;
            try {
                // Only parsing matters here and the URL object goes unused. java.net.URL needs a
                // known protocol, so a line without a scheme such as host/path fails.
                url = new URL(nextToken);
            } catch (MalformedURLException e) {
                // The first bad line is logged and reported with its text, and the check stops
                // there; later lines are not examined.
                Object[] pr = new Object[] { e };
                Logger.instance().println(pr);
                Utilities.showErrorMessage("Malformed Url: " + nextToken);
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }
}
