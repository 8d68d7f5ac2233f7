/*
 * Attaches a dropdown of suggestions to a Swing text component and swaps in an AutoDocument that
 * completes typed text with the first list entry starting with it, case-insensitively, selecting
 * the added tail. Subclasses supply updateListData, which refills the list and reports success,
 * and acceptedListItem, which receives the chosen value. Key bindings and a single-click list
 * listener move text between the list, AutoDocument's enteredText and the component. The fill,
 * accept and click paths set the two instance flags and the shared static flag, then move focus
 * onward. showPopup shows or hides the popup and binds Enter and Right only while it is up.
 */
package telnerex.client;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public abstract class AutoCompleter {

    /**
     * Candidate values; AutoDocument.getMatch scans this list's model in order, and subclasses
     * refill it in updateListData.
     */
    protected JList list = new JList();

    private JPopupMenu popup = new JPopupMenu();

    /**
     * Each AutoCompleter keeps its own text component; the actions below work on this field.
     */
    JTextComponent textComp;
    
    /**
     * To know whether the cell is in editing 
     * state or not
     */
    boolean isEditing = false;
    
    /**
     * Key under which the text component stores its completer, so actions, which only get the
     * component as event source, can find it.
     */
    private static final String AUTOCOMPLETER = "AUTOCOMPLETER";
    
    /**
     * Set true when a value is filled, accepted or clicked; nothing here clears it, so callers
     * reset it through setActionRequired.
     */
    private boolean isActionRequired = false;
    
    private boolean isFocusRequiredForValueTextField = false;
    
    /**
     * Static, so one value is shared by every AutoCompleter; set true on fill, accept and click
     * and never cleared in this class.
     */
    public static boolean isVFEnabled = false;
    
    /**
     * Set false while showAction and upAction run and restored afterwards; it is not read here,
     * but being protected it is visible to updateListData in subclasses.
     */
    protected boolean isUpdateData = true;
    
    private boolean isFromFillAction = false;

    public AutoCompleter(JTextComponent comp, String[] data) {

        textComp = comp;
        textComp.putClientProperty(AUTOCOMPLETER, this);
        // The document is replaced before the document listener is attached below, so the listener
        // observes the AutoDocument rather than the old document.
        textComp.setDocument(new AutoDocument());
        JScrollPane scroler = new JScrollPane(list);
        scroler.setBorder(null);
        list.setListData(data);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        
        // The list and both scroll bars refuse focus so keyboard focus stays in the text
        // component; every binding here is WHEN_FOCUSED and fires only while it has focus.
        list.setFocusable(false);
        scroler.getVerticalScrollBar().setFocusable(false);
        scroler.getHorizontalScrollBar().setFocusable(false);
        scroler.setOpaque(true);
        list.setOpaque(true);      
        
        popup.setBorder(null);
        popup.add(scroler);
        popup.setOpaque(true);

        // Text fields open the popup with Down and refresh it on every edit; other components open
        // it with Ctrl+Space and only get the document listener inside showPopup.
        if (textComp instanceof JTextField) {
            textComp.registerKeyboardAction(showAction, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_FOCUSED);
            textComp.getDocument().addDocumentListener(documentListener);
        } else {
            textComp.registerKeyboardAction(showAction, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
        }

        textComp.registerKeyboardAction(upAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_FOCUSED);
        textComp.registerKeyboardAction(hidePopupAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        textComp.registerKeyboardAction(fillAction, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), JComponent.WHEN_FOCUSED);
        textComp.registerKeyboardAction(moveAction, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), JComponent.WHEN_FOCUSED);
        // Focus traversal keys are switched off so Tab reaches tabAction instead of moving focus
        // directly.
        textComp.setFocusTraversalKeysEnabled(false);
        textComp.registerKeyboardAction(tabAction, KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), JComponent.WHEN_FOCUSED);        
        textComp.registerKeyboardAction(pasteAction, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED); 
        
        MouseAdapter mouselistenter = new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                // locationToIndex gives -1 only for an empty list; a click below the last row maps
                // to the nearest row.
                if (event.getClickCount() == 1) {
                    int index = list.locationToIndex(event.getPoint());
                    // Looked up through the text component, so the popup hidden below belongs to
                    // the completer that owns it.
                    AutoCompleter autoCompler = (AutoCompleter) textComp.getClientProperty(AUTOCOMPLETER);
                    if(index >= 0) {                        
                        list.setSelectedIndex(index);
                        if(list.getSelectedValue() != null) {
                            String selecteditem = (String)autoCompler.list.getSelectedValue();
                            ((AutoDocument) textComp.getDocument()).setEnteredText(selecteditem);
                            setText(selecteditem);
                            isActionRequired = true;
                            isFocusRequiredForValueTextField = true;
                            isVFEnabled = true;
                            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                        }
                    }
                    if (autoCompler != null) {                        
                        autoCompler.popup.setVisible(false);
                    }
                }
            }
        };

        list.addMouseListener(mouselistenter);
        list.setRequestFocusEnabled(false);
    }
    /**
     * Bound to Enter by showPopup. If a row is selected, its value goes to acceptedListItem and
     * focus moves on; otherwise the typed enteredText is passed and focus stays.
     */
    Action acceptAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            AutoCompleter autoCompleter = (AutoCompleter) ((JComponent) ae.getSource()).getClientProperty(AUTOCOMPLETER);            
            if (autoCompleter != null) {                
                autoCompleter.popup.setVisible(false);
                if(autoCompleter.list.getSelectedValue() != null || isFromFillAction){
                    isActionRequired = true;
                    isFocusRequiredForValueTextField = true;
                    isVFEnabled = true;
                    ((AutoDocument) textComp.getDocument()).setAutoCompleteRequired(false);
                    autoCompleter.acceptedListItem((String)autoCompleter.list.getSelectedValue());
                    ((AutoDocument) textComp.getDocument()).setAutoCompleteRequired(true);
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                    isFromFillAction = false;
                } else {
                   ((AutoDocument)textComp.getDocument()).setAutoCompleteRequired(false);
                   autoCompleter.acceptedListItem(((AutoDocument) textComp.getDocument()).getEnteredText());                    
                   ((AutoDocument)textComp.getDocument()).setAutoCompleteRequired(true);
                }
                autoCompleter.popup.setVisible(false);
            }
        }
    };


    /**
     * Each insert or remove reruns showPopup, so the list is refreshed and the popup shown or
     * hidden after every edit, including the setText calls made by AutoDocument.remove.
     */
    DocumentListener documentListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {            
            showPopup();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            showPopup();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {            
            // ignore
        }
    };
    
    /**
     * Shows the popup only if the component is enabled, updateListData returns true, the list is
     * not empty and the component has focus; the short circuit skips updateListData when disabled.
     */
    private void showPopup() {
        // if data is updated successfully
        if (textComp.isEnabled() && updateListData() && list.getModel().getSize() != 0 && textComp.hasFocus()) {
            // Non-text-field components get the listener here on their first successful show.
            // addDocumentListener does not check for duplicates, so any earlier copy is removed
            // first.
            if (!(textComp instanceof JTextField)) {
                // Non-text-field components get the listener here on their first successful show.
                // addDocumentListener does not check for duplicates, so any earlier copy is
                // removed first.
                textComp.getDocument().removeDocumentListener(documentListener);
                textComp.getDocument().addDocumentListener(documentListener);
            }
            textComp.registerKeyboardAction(acceptAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
            textComp.registerKeyboardAction(fillAction, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), JComponent.WHEN_FOCUSED);
            
            int listSize = list.getModel().getSize();
            popup.revalidate();
            // Visible rows are capped at 10 and popup height at 9 component heights: 4 entries in
            // a 20px field give 80px, 15 entries give 180px.
            list.setVisibleRowCount(listSize < 10 ? listSize : 10);
            // show popup just below comp with no border
            popup.setPopupSize(textComp.getWidth(), (listSize < 9 ? listSize : 9) * textComp.getHeight());
            popup.show(textComp, 0, textComp.getHeight());
        } else {            
            popup.setVisible(false);
            // Once hidden, Right and Enter no longer reach fillAction and acceptAction.
            textComp.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
            textComp.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        }
        // Focus is pulled back every time so typing continues in the component after the popup
        // opens.
        textComp.requestFocus();
    }
    /**
     * With the popup open it steps the selection forward and writes that value into enteredText
     * and the component; otherwise it tries to open the popup.
     */
    Action showAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            isUpdateData = false;
            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            if (source.isEnabled()) {
                if (autoCompleter != null && autoCompleter.popup.isVisible()) {
                    selectNextPossibleValue();
                    ((AutoDocument) textComp.getDocument()).setEnteredText(list.getSelectedValue().toString());
                    setText(((AutoDocument) textComp.getDocument()).getEnteredText());
                    
                } else {
                    showPopup();
                }
            }
            isUpdateData = true;
        }
    };

    /**
     * Steps the selection back and rewrites the text from enteredText, then reruns showPopup to
     * refresh the list and popup.
     */
    Action upAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            isUpdateData = false;
            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            if (source.isEnabled() && autoCompleter.popup.isVisible()) {
                selectPreviousPossibleValue();
                if(list.getSelectedValue() != null){
                    ((AutoDocument) textComp.getDocument()).setEnteredText(list.getSelectedValue().toString());
                }
                setText(((AutoDocument) textComp.getDocument()).getEnteredText());
                showPopup();
            }
            isUpdateData = true;
        }
    };

    Action hidePopupAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            if (autoCompleter != null && source.isEnabled()) {
                autoCompleter.popup.setVisible(false);
            }
        }
    };

    /**
     * Uses the first list entry, not the selected one, or the current text when the list is empty;
     * e.g. typed "ab" with list ["abc", "abd"] gives "abc". Empty text is left alone.
     */
    Action fillAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            autoCompleter.popup.setVisible(false);
            if (source.isEnabled() && textComp.getText().length() >= 1) {
                String value = "";
                if(list.getModel().getSize() > 0){
                    value = list.getModel().getElementAt(0).toString();
                } else {
                    value = textComp.getText();
                }
                ((AutoDocument) textComp.getDocument()).setEnteredText(value);
                setText(value);
                isActionRequired = true;
                isFocusRequiredForValueTextField = true;
                isVFEnabled = true;
                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            }
            autoCompleter.popup.setVisible(false);
        }
    };
    
    /**
     * When the popup shows and text is not empty, enteredText becomes the first entry (or the
     * text) but the component keeps its current text, written with autocomplete off; focus moves
     * on in every case.
     */
    Action tabAction = new AbstractAction() {

        @Override
        public void actionPerformed(ActionEvent ae) {

            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            if (autoCompleter.popup.isShowing()) {
                if(source.isEnabled() && textComp.getText().length() >= 1){
                    
                    isActionRequired = true;
                    isFocusRequiredForValueTextField = true;
                    String fillValue = list.getModel().getSize() > 0 ? list.getModel().getElementAt(0).toString() : textComp.getText();                        
                    ((AutoDocument) textComp.getDocument()).setEnteredText(fillValue);
                    ((AutoDocument) textComp.getDocument()).setAutoCompleteRequired(false);
                    setText(textComp.getText());
                    ((AutoDocument) textComp.getDocument()).setAutoCompleteRequired(true);
                }
                autoCompleter.popup.setVisible(false);
            }
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
        }
    };

    /**
     * Replaces the default Ctrl+V: a clipboard string is trimmed, stored as enteredText and set as
     * the text; without a string flavor nothing happens.
     */
    Action pasteAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent ae) {

            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Clipboard clipboard = toolkit.getSystemClipboard();

            DataFlavor flavor = DataFlavor.stringFlavor;
            if (clipboard.isDataFlavorAvailable(flavor)) {
                try {
                    Object o = clipboard.getData(flavor);
                    ((AutoDocument) textComp.getDocument()).setEnteredText(o.toString().trim());

                    setText(o.toString().trim());
                } catch (UnsupportedFlavorException | IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    
    /**
     * Null values are ignored; the text is trimmed before it is set.
     */
    private void setText(String value){
        if(value != null && textComp != null) {
            textComp.setText(value.trim());
        }
    }

    /**
     * With a selection, usually the completed tail, the selection grows one character left to the
     * end: "abc" with "c" selected becomes "bc". Otherwise the caret moves left, stopping at 0.
     */
    Action moveAction = new AbstractAction() {

        @Override
        public void actionPerformed(ActionEvent ae) {

            JComponent source = (JComponent) ae.getSource();
            AutoCompleter autoCompleter = (AutoCompleter) source.getClientProperty(AUTOCOMPLETER);
            if (textComp.getSelectedText() != null) {
                autoCompleter.popup.setVisible(false);
                if (source.isEnabled() && textComp.getText().length() >= 1) {
                    textComp.setSelectionStart(textComp.getSelectionStart() - 1);
                    textComp.setSelectionEnd(textComp.getText().length());
                }
            } else {
                if (textComp.getCaretPosition() > 0) {
                    textComp.setCaretPosition(textComp.getCaretPosition() - 1);
                }
            }
        }
    };

    /**
     * With no selection (-1) this selects row 0; at the last row nothing changes.
     */
    protected void selectNextPossibleValue() {
        int si = list.getSelectedIndex();
        if (si < list.getModel().getSize() - 1) {
            list.setSelectedIndex(si + 1);
            list.ensureIndexIsVisible(si + 1);
        }
    }
    
    public boolean isActionRequired() {
        return isActionRequired;
    }

    public void setActionRequired(boolean isActionRequired) {
        this.isActionRequired = isActionRequired;
    }
    public boolean isFocusRequiredForValueTextField() {
        return isFocusRequiredForValueTextField;
    }

    public void setFocusRequiredForValueTextField(boolean isFocusRequiredForValueTextField) {
        this.isFocusRequiredForValueTextField = isFocusRequiredForValueTextField;
    }
    
    public boolean isPopupShowing(){
        return this.popup.isShowing();
    }
    
    public void hidePopup(){
        this.popup.setVisible(false);
    }
    
    /**
     * Stops at row 0; with no selection (-1) nothing changes.
     */
    protected void selectPreviousPossibleValue() {
        int si = list.getSelectedIndex();
        if (si > 0) {
            list.setSelectedIndex(si - 1);
            list.ensureIndexIsVisible(si - 1);
        }
    }

    /**
     * enteredText holds only the characters the user typed, while the document also holds the
     * completed tail taken from the matched list entry.
     */
    public class AutoDocument extends PlainDocument {

        private boolean isStrict = false;
        private String enteredText = "";
        
        private boolean isAutocompleteRequired = true;

        /**
         * setText and replacing a selection arrive here; super.remove skips this class's remove
         * override, so enteredText is kept, and an empty replacement stops after removal.
         */
        @Override
        public synchronized void replace(int offs, int length, String str, AttributeSet a) throws BadLocationException {            
            super.remove(offs, length);   
            if(str.equalsIgnoreCase(""))return;
            insertString(offs, str, a);
        }

        @Override
        public synchronized void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // With autocomplete off the text goes in plainly and enteredText is not touched.
            if(!isAutocompleteRequired){
                super.insertString(offs, str, a);
                return;
            }
            
            // Callers store a value in enteredText before setText, so it lands on this path and is
            // not completed again.
            if(offs == 0 && str.equals(enteredText)){
                super.insertString(offs, str, a);
                return;
            }            
                                   
            // enteredText is updated after the null check below, at the insert offset.
                        
            if (str == null || "".equals(str)) {
                return;
            }            
            // The offset is clamped because the document can be longer than enteredText. Example:
            // enteredText "ab", document "abc" with "c" selected, typing "d" removes "c" and
            // inserts at 2, giving "abd".
            int enteredOffs = Math.min(offs, enteredText.length());
            enteredText = enteredText.substring(0, enteredOffs) + str + enteredText.substring(enteredOffs);
            //get match for the whole entered text
            String header = getText(0, offs);
            String match = getMatch(enteredText);
            int selectSt = offs + str.length() - 1;
            // Only in strict mode does a missing match fall back to matching the text before the
            // offset, with the selection starting one character earlier.
            if (isStrict && match == null) {
                match = getMatch(header);
                selectSt--;
            } else if (!isStrict && match == null) {
                super.insertString(offs, str, a);
                return;
            }

            // The typed part keeps the user's case and only the tail comes from the entry:
            // enteredText "AB" with match "abcd" gives "ABcd".
            match = enteredText + match.substring(enteredText.length());

            // super calls bypass the overrides so this rewrite neither recurses nor changes
            // enteredText.
            super.remove(0, getLength());
            super.insertString(0, match, a);

            // selectSt is the last inserted character, so the selection covers just the tail:
            // "abd" matching "abdx" selects "x", and the next keystroke replaces it.
            textComp.setSelectionStart(selectSt + 1);
            textComp.setSelectionEnd(getLength());
        }

        /**
         * Backspace and Delete arrive here. enteredText becomes the text minus the removed range,
         * e.g. "abcd" remove(1, 2) gives "ad"; a removal reaching the end keeps the prefix.
         */
        @Override
        public synchronized void remove(int offset, int length) throws BadLocationException {
            if((offset + length) < getLength()){
                String beforeText = getText(0, offset);
                String currentText = getText(offset + length, getLength() - (offset + length));
                enteredText = beforeText + currentText;                
            } else {
                enteredText = getText(0, offset);
            }
                        
            // setText goes through replace to insertString with offset 0 and the same string as
            // enteredText, so the shortened text is not completed again.
            textComp.setText(enteredText);
            textComp.setCaretPosition(offset);
        }
        
        /**
         * Returns the first entry in list order whose lower-case form starts with the lower-cased
         * header, or null; an empty header matches the first entry.
         */
        private synchronized String getMatch(String header) {                  
            for (int i = 0; list.getModel() != null && i < list.getModel().getSize(); i++) {
                String match = list.getModel().getElementAt(i).toString();
                if (match != null && match.toLowerCase().startsWith(header.toLowerCase())) {                        
                    return match;
                }
            }
            return null;

        }    
        
        public synchronized String getEnteredText() {
            return enteredText;
        }

        public synchronized void setEnteredText(String enteredText) {
            this.enteredText = enteredText;
        }

        public synchronized void setAutoCompleteRequired(boolean isAutocompleteRequired) {
            this.isAutocompleteRequired = isAutocompleteRequired;
        }
    }

    /**
     * Called on each showPopup; returning false or leaving the list empty hides the popup.
     */
    protected abstract boolean updateListData();

    /**
     * Receives the selected row's value, or the typed enteredText when nothing is selected, with
     * autocomplete off.
     */
    protected abstract void acceptedListItem(String item);
    
    public void setEditing(boolean editing) {
        this.isEditing = editing;
    }

    public boolean isEditing() {
        return isEditing;
    }

}
