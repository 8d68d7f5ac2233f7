/*
 * Builds the wizard page where a custom query's alert notification templates are edited, in an
 * HTML tab with a subject field and a plain text tab. When the inner panel is built, it fetches
 * the escalation level 1 default templates from the server. It then fills the editors either from
 * the query's saved templates or from those defaults, depending on the wizard mode. Stored
 * templates use placeholder tokens for new lines, tabs and a long separator line: loading swaps
 * the tokens for editor text and saving swaps them back. Validation writes both edited templates
 * into the query's additional details, and the HTML one carries its subject between the subject
 * begin and end markers.
 */
package telnerex.controlpanel.customquery;

import telnerex.components.StringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.htmleditor.shef.HTMLEditorPane;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.GetDefaultAlertTemplateForCustomQuery;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CVGui.AlertMsgsForLocaleResp;
import telnerex.msgs.CVGui.AlertNotifMsg;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Notification type page on Custom Query wizard.
 *
 *
 */
public class QueryNotifSelectionPage extends AbstractQueryWizardPage {

    /**
     * Set by setDefaultMsg to the server message with escalation level 1 and notification type 1.
     * While it is null, setDefaultMessage(1) changes nothing, and a later fetch without such a
     * message leaves an earlier value in place.
     */
    AlertNotifMsg alertHtmlMsg; // holds the alert notification message for HTML message
    /**
     * Same as alertHtmlMsg but for notification type 4, the plain text template used by
     * setDefaultMessage(4).
     */
    AlertNotifMsg alertTextMsg; // holds the alert notification message for TEXT message
    
    QueryAlertNotifPanel queryNotifSelectionPanel;
    QueryDetail queryDetail;
    
    JPanel emailPanel = null;
    JPanel eventViewerPanel = null;
    JTabbedPane tabbedPane = new JTabbedPane();
    
    /**
     * Localized markers that wrap the subject inside a stored HTML template; setSubject splits on
     * them and getNotifMsgHtml writes them back.
     */
    String SUBJECT_BEGIN = CteStringBank.SUBJECT_BEGIN.getI18n();
    String SUBJECT_END = CteStringBank.SUBJECT_END.getI18n();
    
    /**
     * Same text as USE_DEFAULT_MESSAGE but a distinct String object. actionPerformed compares
     * commands with ==, so this identity is what tells the text tab's default button from the HTML
     * one.
     */
    private final String USE_DEFAULT_MESSAGE1 = new String(CteStringBank.Use_default_message.getI18n());
    
    private final String USE_DEFAULT_MESSAGE = CteStringBank.Use_default_message.getI18n();
    JTextArea msgTextArea = new JTextArea(3, 30);
    HTMLEditorPane htmlTextArea = new HTMLEditorPane();
    JTextField subjectHtmlField = new JTextField();
    /**
     * Tab titles for the two editors, used by QueryAlertNotifPanel.init when it adds the tabs.
     */
    String html = "HTML";
    
    String text = "TEXT";
    
    public QueryNotifSelectionPage(WizardDialog wd, QueryDetail queryDetail) {
        super(wd,queryDetail);
        this.queryDetail = queryDetail;
    }

    @Override
    public void createWizardContentPage() {
        // The panel binds to the query template and, while constructing, contacts the server and
        // fills the shared tab pane.
        queryNotifSelectionPanel = new QueryAlertNotifPanel(getQueryTemplate());
        getWizardContentPanel().add(queryNotifSelectionPanel);

    }

    @Override
    protected String getTitleLabel() {
        return CteStringBank.Notification_Type3s4_Selection.getI18n();
    }

    @Override
    public boolean isUserInputValid() {
        // Always true once the panel has copied both editors into the model, so this call is also
        // what stores the edited templates.
        return  queryNotifSelectionPanel.isUserInputValid();
    }
    
    @Override
    protected void addComponentsPanel(){
        // Places the shared tab pane, whose two tabs are added in QueryAlertNotifPanel.init, so
        // that it fills the rest of the page.
        Utilities.fillRemaining(this, tabbedPane);
    }

    class QueryAlertNotifPanel extends BindingPanel implements QueryDetail.Fields, ActionListener {
        JTextArea queryDescription = new JTextArea(3, 30);
        
        /**
         * class constructor QueryAlertNotifPanel
         * @param model
         */
        public QueryAlertNotifPanel(QueryDetail model) {
            super(model);
            init();
        }

        /**
         * Form the layout
         */
        private void init() {
            // Fetches the default templates first, so alertHtmlMsg and alertTextMsg are ready when
            // setDefaultMessage runs at the end of this method.
            setDefaultMsg();
            QueryNotifSelectionPage.this.componentPanel = new JPanel();
            QueryNotifSelectionPage.this.componentPanel.setLayout(new BorderLayout());
            
            /* ======================================
             * HTML Panel
             * ====================================== */
            //creates the layout for the tabbed message pane.
            JPanel htmlButtonPanel = new JPanel(new GridBagLayout());
            JPanel htmlSubjectPanel = new JPanel(new GridBagLayout());
            JPanel htmlPanel = new JPanel(new BorderLayout(0,5));
            JPanel htmlNorthPanel = new JPanel(new BorderLayout(0,1));

            htmlPanel.add(htmlNorthPanel, BorderLayout.NORTH);
            
            // Both default buttons use this panel as listener. The label String instance is what
            // actionPerformed expects as the command.
            JButton htmlDefaultButton = new JButton(new CTEAction(USE_DEFAULT_MESSAGE, this));
            
            htmlNorthPanel.add(htmlSubjectPanel, BorderLayout.CENTER);

            // Only the HTML tab gets a subject row, so the text template is saved without subject
            // markers.
            LayoutUtils.addRow(htmlSubjectPanel,     new JLabel(StringBank.SUBJECT_1.getI18n() + " : "), subjectHtmlField, true);
            
            htmlNorthPanel.add(htmlButtonPanel, BorderLayout.EAST);
            LayoutUtils.addRow(htmlButtonPanel, htmlDefaultButton, false);

            htmlTextArea.setBorder(BorderFactory.createEtchedBorder());
            JPanel htmlEditorPanel = new JPanel(new BorderLayout(0,5));
            htmlEditorPanel.add(htmlTextArea,BorderLayout.CENTER);
            htmlPanel.add(htmlEditorPanel, BorderLayout.CENTER);
            tabbedPane.addTab(html, htmlPanel);

            /* ======================================
             * Text Panel
             * ====================================== */
            JPanel textButtonPanel = new JPanel(new GridBagLayout());
            JPanel textSubjectPanel = new JPanel(new GridBagLayout());
            JPanel textPanel = new JPanel(new BorderLayout(0,5));
            JPanel textNorthPanel = new JPanel(new BorderLayout(0,1));

            textPanel.add(textNorthPanel, BorderLayout.NORTH);
            
            JButton textDefaultButton = new JButton(new CTEAction(USE_DEFAULT_MESSAGE1, this));
            
            textNorthPanel.add(textSubjectPanel,BorderLayout.CENTER);
            
           
            textNorthPanel.add(textButtonPanel, BorderLayout.EAST);

            LayoutUtils.addRow(textButtonPanel, textDefaultButton, false);
            
            // The plain text editor is wrapped in a scroll pane; the HTML editor is added
            // directly.
            JScrollPane scrollText = new JScrollPane(msgTextArea);
            msgTextArea.setBorder(BorderFactory.createEtchedBorder());
            JPanel textEditorPanel = new JPanel(new BorderLayout(0,2));
            textEditorPanel.add(scrollText,BorderLayout.CENTER);
            textPanel.add(textEditorPanel, BorderLayout.CENTER);
            tabbedPane.addTab(text, textPanel);
            
            // mode 2 loads the saved templates, mode 1 loads the default ones (1 = HTML, 4 = text)
            if (queryDetail != null && getWizardController().getMode() == 2) {
                // Saved templates still hold their tokens and, for HTML, the subject markers, so
                // updateMessage converts them. A null saved template leaves that editor as is. In
                // any other mode, or in mode 2 without a query, both editors start empty.
                updateMessage(getQueryDetails().getAdditionalQueryDetails().getDefaultHtmlTemplate(), 1);
                updateMessage(getQueryDetails().getAdditionalQueryDetails().getDefaultTextTemplate(), 4);                
            } else if (getWizardController().getMode() == 1) {
                setDefaultMessage(1);
                setDefaultMessage(4);
            }
        }

        public boolean isUserInputValid() {
            updatePolicy();
            return true;
        }
        
        /**
         * Overwrites both stored templates on every call, whether or not the user edited them.
         */
        public void updatePolicy() {
            ((QueryDetail)QueryNotifSelectionPage.this.getModel()).getAdditionalQueryDetails().setDefaultHtmlTemplate(getNotifMsgHtml(1));
            ((QueryDetail)QueryNotifSelectionPage.this.getModel()).getAdditionalQueryDetails().setDefaultTextTemplate(getNotifMsgText(4));
        }
        

        public void actionPerformed(ActionEvent ae)
        {
            // Reference comparison: the two button labels hold equal text but are different
            // objects, so the HTML branch fires for USE_DEFAULT_MESSAGE and the text branch for
            // USE_DEFAULT_MESSAGE1.
            if (ae.getActionCommand()==  USE_DEFAULT_MESSAGE)
            {  
                // Refetches the defaults from the server on every click before resetting the
                // chosen editor; the other tab is not touched.
                setDefaultMsg();
                setDefaultMessage(1);
            }
            else if(ae.getActionCommand()==USE_DEFAULT_MESSAGE1)
            {
                setDefaultMsg();
                setDefaultMessage(4);
            }
           
        }

        private QueryDetail getQueryDetails() {
            // The query comes from the wizard controller's data, not from the page's queryDetail
            // field.
            return ((QueryDetail)getWizardController().getData());
        }
                
        /**
         * Updates Default Message in Subject and Message for either Html or Text Message
         * @param msgType Notification type
         */
        protected void setDefaultMessage(int msgType)
        {
            // msgType 1 means HTML and 4 means text, matching the notification types filtered in
            // setDefaultMsg. Any other value, or a missing default, changes nothing.
            if (alertHtmlMsg != null && msgType == 1) {
                // Order matters. Tokens are expanded first, then the MsgTokSep blocks are cut out,
                // then the subject is split off into subjectHtmlField.
                String defaultHtmlMsg = getDefaultMessageText(replaceNewLine(alertHtmlMsg.getNotifMessageHtml(),true),true);
                defaultHtmlMsg=setSubject(defaultHtmlMsg);
                htmlTextArea.setText(defaultHtmlMsg);
                subjectHtmlField.setCaretPosition(0);
            } else if (alertTextMsg != null && msgType == 4) {
                String setText= getDefaultMessageText(replaceNewLine(alertTextMsg.getNotifMessage(),false),false);
                msgTextArea.setText(setText);
                msgTextArea.setCaretPosition(0);
            }
            
        }
        
        protected void updateMessage(String message, int msgType)
        {
            // Unlike setDefaultMessage, saved templates are not passed through
            // getDefaultMessageText, so any MsgTokSep block stays in the editor.
            if (message != null && msgType == 1) {
                
                message=setSubject(replaceNewLine(message,true));
                htmlTextArea.setText(message);
                subjectHtmlField.setCaretPosition(0);
            }
            else if(message != null && msgType == 4)
            {
                message=replaceNewLine(message, false);
                msgTextArea.setText(message);
                msgTextArea.setCaretPosition(0);
            }
        }
        
        protected String getNotifMsgHtml(int msgType)
        {
            StringBuffer sb = new StringBuffer();
            String notifMsg ="";
            String notifMsgText = htmlTextArea.getText();
            String subject      = subjectHtmlField.getText();
            
            sb.append(notifMsg);
                // Result before tokenising is SUBJECT_BEGIN + subject + SUBJECT_END + editor text,
                // the shape that setSubject splits when the template is loaded again.
                sb.append(SUBJECT_BEGIN);
                sb.append(subject);
                sb.append(SUBJECT_END);
                sb.append(notifMsgText);
            return replaceBreakWithNewLine(sb.toString(),true);
            
        }
        protected String getNotifMsgText(int msgType)
        {
            StringBuffer sb = new StringBuffer();
            String notifMsg = "";
            
            // The separator line is replaced before new lines and tabs. For example, a tab between
            // a and b followed by a new line and c is stored as aMsgTab_bMsgNewLine_c.
            String notifMsgText = msgTextArea.getText().replaceAll("==============================================================================================================","MsgHrzSep").replaceAll("\n", "MsgNewLine_").replaceAll("\t", "MsgTab_");
            sb.append(notifMsgText);
            return sb.toString();
        }        
        /**
         * Reverses the tokenising done on save: MsgNewLine_ becomes a new line, or <br> for HTML;
         * MsgHrzSep becomes the separator line; MsgTab_ becomes a tab, or nothing for HTML.
         */
        private String replaceNewLine(String str,boolean isHTMLText)
       {
           String strNewLine = "\n";
           String strTabSpace = "\t";
           if (isHTMLText)  {
                strNewLine = "<br>";
                strTabSpace="";
           }
            return str.replaceAll("MsgNewLine_", strNewLine).replaceAll("MsgHrzSep", "==============================================================================================================").replaceAll("MsgTab_",strTabSpace);
       }

       /**
        * Get the message and replace new lines (or <br> for HTML), the
        * separator line and tabs with their special tokens.
        * 
        * @param str the message 
        * @param isHTMLText whether the message is HTML text
        * @return returns the updated message.
        */
       private String replaceBreakWithNewLine(String str,boolean isHTMLText)
       {
           String strNewLine = "\n";
           String strTabSpace = "\t";
           if (isHTMLText)  {
	            strNewLine = "<br>";
	            // Whitespace runs around a line break are collapsed to one space before
	            // tokenising, so "a \n  b" becomes "a b". In HTML only <br> tags become
	            // MsgNewLine_, while tabs are still matched as the tab character.
	            str = removeDuplicateWhitespace(str, "\\s+\n\\s*", " ");
           }
           return str.replaceAll(strNewLine, "MsgNewLine_").replaceAll("==============================================================================================================", "MsgHrzSep").replaceAll(strTabSpace, "MsgTab_");
       }

       /**
        * Puts the text between SUBJECT_BEGIN and SUBJECT_END into subjectHtmlField and returns
        * what follows SUBJECT_END. For example, SUBJECT_BEGIN + "Hi" + SUBJECT_END + "body" sets
        * the field to "Hi" and returns "body". Without the begin marker the message is returned
        * unchanged and the field keeps its old text. The end marker is searched from the start of
        * the message, so it has to come after the begin marker.
        */
       protected String setSubject(String msg)
       {
           String strSubStart = SUBJECT_BEGIN;
           String strSubEnd = SUBJECT_END;
           
           int subStartIndex = msg.indexOf(strSubStart);
           int subEndIndex=0;
           String subject="";
           String msgText=msg;
           if(subStartIndex>=0)
           {
               subEndIndex=msg.indexOf(strSubEnd);
               subject=msg.substring(subStartIndex+strSubStart.length(), subEndIndex);
               msgText=msg.substring(subEndIndex+strSubEnd.length());
               subjectHtmlField.setText(subject);
           }
           return msgText;
       }

       /**
        * Removes each "<MsgTokSep name,... ... MsgTokSep>" block from a default template, leaving
        * the text around it. HTML templates arrive escaped, so &lt; and &gt; are matched there
        * instead.
        */
       protected String getDefaultMessageText(String msg, boolean isHtmlText) {
           String strTokSep = "<MsgTokSep";
           String strNewLine = "\n";

           if (isHtmlText)  {
               strTokSep = "&lt;MsgTokSep";
           }

           int tokSepIndex = 0;
           int tokBeginIndex = 0;
           int tokEndIndex = 0;
           String msgText = msg;

           // Each pass removes the first remaining block. The loop ends when there is no opening
           // marker, no two spaces after it, or no closing marker, and any unmatched rest of the
           // text is kept.
           while (true)  {
               // Find '<MsgTokSep'
               tokSepIndex = msgText.indexOf(strTokSep);
               if (tokSepIndex < 0)  {
                       break; // done
               }
               
               // Find ' ' after '<MsgTokSep'
               tokBeginIndex = msgText.indexOf(' ', tokSepIndex+1);
               if (tokBeginIndex < 0)  {
                       break; // done
               }
               
               // Find ' ' after MsgTokSep Begin token ' '
               tokEndIndex = msgText.indexOf(' ', tokBeginIndex+1);
               if (tokEndIndex < 0)  {
                       break; // done
               }
               
               // Get tokens
               String[] tokens = msgText.substring(tokBeginIndex+1, tokEndIndex).split(",");

               // Find the closing 'MsgTokSep>' marker
               strNewLine = "MsgTokSep>";
               int endLen = strNewLine.length();
               if (isHtmlText) {
                       strNewLine = "MsgTokSep&gt;";
                       // The HTML end marker is 13 characters. Subtracting 1 here and adding 1 at
                       // the cut means the cut lands just past "&gt;", the same place the plain
                       // case reaches, which also skips one extra character after "MsgTokSep>".
                       endLen = strNewLine.length()-1;
               }
               
               tokEndIndex = msgText.indexOf(strNewLine, tokBeginIndex);
               if (tokEndIndex < 0)  {
                       break; // done
               }

               // Worked example, plain text "A <MsgTokSep x,y body MsgTokSep> B": tokSepIndex is 2
               // and the closing marker is at 22, so the cut resumes at 22+10+1 = 33, leaving "A "
               // + "B" = "A B".
               msgText = msgText.substring(0, tokSepIndex) + msgText.substring(tokEndIndex+endLen+1);
           }


           // strip off emtpy bullets.
           if (isHtmlText) {
               // Empty list items left after removing blocks are dropped. An item holding only
               // equals signs and whitespace becomes the separator line instead.
               msgText = removeDuplicateWhitespace(msgText, "<li>\\s*</li>","");
               msgText = removeDuplicateWhitespace(msgText, "<li>\\s*\\=*\\s*</li>","==============================================================================================================");
           }
           
           return msgText;
       }

       public String removeDuplicateWhitespace(String text,String pattern,String replace){
           // Compiles the pattern on each call and replaces every match, so any regular expression
           // and replacement can be passed.
           Matcher m = Pattern.compile(pattern).matcher(text);
           return m.replaceAll(replace);
       }
       
       
       private void setDefaultMsg() {
        // request the default alert templates for the custom query.
        GetDefaultAlertTemplateForCustomQuery getAlertMsgForLocaleReq = new GetDefaultAlertTemplateForCustomQuery();
        
        // The request carries the query taken from the wizard controller.
        getAlertMsgForLocaleReq.setQueryDetail(getQueryDetails());
        // get the alert notification message for locale from server.
        AlertMsgsForLocaleResp alertMsgForLocaleResp = new AlertMsgsForLocaleResp();
        
        try {
            // Blocking server call. On RemoteException the stack trace is printed and the loop
            // below runs over the freshly constructed response instead.
            alertMsgForLocaleResp = (AlertMsgsForLocaleResp)XMLServerObject.getInstance(QueryNotifSelectionPage.this.getContext()).
                                        getUTF16MessageFromServer(getAlertMsgForLocaleReq);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        for (AlertNotifMsg alertMsg : alertMsgForLocaleResp.getMsgs()) {
            // Only escalation level 1 is used. If several messages match the same type, the last
            // one in the list wins.
            if (alertMsg != null && alertMsg.getEsclationLevel() == 1 && alertMsg.getNotifType() == 1) {
                alertHtmlMsg = alertMsg;
            } else if (alertMsg != null && alertMsg.getEsclationLevel() == 1 && alertMsg.getNotifType() == 4) {
                alertTextMsg = alertMsg;
            }
        }           
       
       }
    }
    
    
    @Override
    public void dispose(){
        // Passes disposal on to the inner binding panel.
        queryNotifSelectionPanel.dispose();
    }
}
