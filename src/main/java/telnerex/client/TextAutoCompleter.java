/*
 * An autocompleter over a fixed array of strings. On each update it rebuilds the suggestion list
 * from the text typed into the document, placing case-sensitive prefix matches first and
 * case-insensitive ones after, each group in sorted order with no duplicates. isUpdateData,
 * textComp, list and setActionRequired are inherited from AutoCompleter, and accepting an item
 * replaces the field's text.
 */
package telnerex.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.text.JTextComponent;

public class TextAutoCompleter extends AutoCompleter {
    /**
     * fullData is the option array exactly as given; filteredData holds the suggestions currently
     * shown.
     */
    String[] fullData = null;
    String[] filteredData = null;


    public TextAutoCompleter(JTextComponent textComp, String[] bankOptions) {
        super(textComp, bankOptions);
        this.fullData = bankOptions;
    }


    /**
     * Trims the List based on the text entered in the given text component.
     *
     * @return true
     */
    protected synchronized boolean updateListData() {
        // When updates are switched off, the list is left as it is.
        if (!isUpdateData) {
            return true;
        }

        // gets the entered text
        List<String> newlist = new ArrayList<String>();
        String cpText = ((AutoDocument) (textComp.getDocument())).getEnteredText();
        // Empty input shows the full array as given, unsorted and with any duplicates kept.
        if (cpText.length() == 0) {
            this.filteredData = this.fullData;
            this.list.setListData(this.filteredData);
            this.list.revalidate();
            return true;
        }

        // TreeSet is used to delete unwanted entries
        TreeSet<String> set = new TreeSet<String>(Arrays.asList(this.fullData));
        // Case-sensitive prefix matches come first
        Iterator<String> it = set.iterator();

        while (it.hasNext()) {
            String s = it.next();
            if (s.startsWith(cpText)) {
                newlist.add(s);
                it.remove(); // remove included elements
            }
        }

        // then the remaining case-insensitive prefix matches
        it = set.iterator();
        while (it.hasNext()) {
            String s = it.next();
            if (s.toLowerCase().startsWith(cpText.toLowerCase())) {
                newlist.add(s);
                it.remove(); // remove included elements
            }
        }

        this.filteredData = new String[newlist.size()];
        this.filteredData = newlist.toArray(this.filteredData);

        // filteredData cannot be null here, so this only catches an empty match list and clears
        // the suggestions.
        if ((filteredData == null) || newlist.size() == 0) {
            this.list.setListData(new String[0]);
            this.list.revalidate();
            return true;
        }

        //Special scene: when auto completed
        if (filteredData.length >= 1) {
            // If the top suggestion equals the input ignoring case, as with "ABC" typed against
            // "abc", the list is emptied and setActionRequired(true) is called instead of showing
            // suggestions.
            if (filteredData[0].equalsIgnoreCase(cpText)) {
                this.list.setListData(new String[0]);
                setActionRequired(true);
            } else {
                this.list.setListData(filteredData);
                this.list.revalidate();
            }
        }

        return true;
    }


    /**
     * @see AutoCompleter#acceptedListItem(String)
     */
    protected void acceptedListItem(String sel) {
        if (sel == null) {
            return;
        }
        try {
            // setText replaces the whole text with the chosen item, not only the typed prefix.
            this.textComp.setText(sel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
