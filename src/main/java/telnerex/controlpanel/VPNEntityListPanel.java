/*
 * Panel that shows a list of entities with a caption, Select All and Deselect All buttons, and
 * text filtering. The constructor keeps the given list as the full data set and copies it into the
 * JList model, selecting the first row. filterOn and resetFilter replace the shown model from that
 * full list, and the getters report what the JList currently shows or has selected. A selection
 * listener passed in is attached to the selection model, which setModel does not replace, so it
 * stays attached through filtering.
 */
package telnerex.controlpanel;

import com.jidesoft.swing.SearchableBar;

import telnerex.cte.component.JSLabel;
import telnerex.ida.filerepl.FilereplStringBank;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")

public class VPNEntityListPanel extends JPanel {
    
    private JList uiUserList;
    /**
     * The list passed to the constructor, kept without copying; filtering always starts from it,
     * so the original entries are never lost.
     */
    private List userList; 
    
    private void closeSearchBar(SearchableBar sbar)  {
        JComponent parent = this;
        parent.remove(sbar);
        parent.invalidate();
        parent.revalidate();
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public VPNEntityListPanel(List things, ListSelectionListener lsl, String labelInstructs ) {
        super();
        setLayout(new GridBagLayout());
        userList = things;

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(8,0,2,0);
        gbc.anchor = GridBagConstraints.WEST;
        // The caption and the button panel share grid cell 0,0, one anchored west and the other
        // east, so they sit on the same row.
        this.add(new JSLabel(labelInstructs), gbc);             
        
        JButton selectAllButton = new JButton(FilereplStringBank.Select_All.getI18n());
        JButton deselectAllButton = new JButton(FilereplStringBank.Deselect_All.getI18n());
        JPanel selectionPanel = new JPanel();
        selectionPanel.add(selectAllButton);
        selectionPanel.add(deselectAllButton);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(8,0,2,0);
        gbc.anchor = GridBagConstraints.EAST;
        this.add(selectionPanel, gbc);
        
        DefaultListModel listModel = new DefaultListModel();      
        Iterator tit = userList.iterator();
        Object ul;
        while (tit.hasNext()) {
            ul = tit.next(); 
            listModel.addElement(ul);
        }
        uiUserList = new JList(listModel);

        if (lsl != null) {
            uiUserList.getSelectionModel().addListSelectionListener(lsl);
        }
        uiUserList.setCellRenderer(new ListRenderer());
        // Single selection is the default. setSelectionMode can widen it; in this mode Select All
        // leaves only the last row selected, since the Swing model keeps only the second index.
        uiUserList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        uiUserList.setVisibleRowCount(-1);
        JScrollPane listScroller = new JScrollPane(uiUserList);
        listScroller.setMinimumSize(new Dimension(300,150));
        listScroller.setPreferredSize(new Dimension(300,150));

        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridx = 0;
        gbc2.gridy = 1;
        gbc2.anchor = GridBagConstraints.WEST;
        gbc2.weightx = 2.0d;
        gbc2.weighty = 2.0d;
        gbc2.fill = GridBagConstraints.BOTH;
        add(listScroller, gbc2);
        
        // The first row is selected only after the listener is attached, so the listener sees that
        // selection.
        if (uiUserList.getModel().getSize() > 0) {
              uiUserList.setSelectedIndex(0);
        }
        
        
        this.setPreferredSize(new Dimension(375, 340));
        
        selectAllButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                uiUserList.setSelectionInterval(0, uiUserList.getModel().getSize()-1);
            }
            
        });
        
        deselectAllButton.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                // Deselect all clears the whole selection.
                uiUserList.clearSelection();
            }
            
        });        
    }
   

    /**
     * Matching is a case-insensitive substring test on each entry's toString. Filter "ab" keeps an
     * entry shown as "Lab1". An empty filter keeps every entry.
     */
    public void filterOn(String filter) {
         List validEntries= new ArrayList();
         for (Object next: userList) {
           String entryText = next.toString().toLowerCase();
           if (entryText.indexOf(filter.toLowerCase()) > -1) {
              validEntries.add(next);
           }
         }         
         setModel(validEntries);
    }
      
    public void resetFilter() {
        setModel(userList);
    }    
    
    /**
     * Rebuilds a fresh model from the given list. JList clears the selection when its model is
     * set, so filtering or resetting loses the current selection.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setModel(List modelList) {
          DefaultListModel listModel = new DefaultListModel();
          Iterator tit = modelList.iterator();
          Object ul;
          while (tit.hasNext()) {
              ul = tit.next(); 
              listModel.addElement(ul);
          }
          uiUserList.setModel(listModel);         
    }
    
    public void setSelectionMode(int selectionMode) {
        uiUserList.setSelectionMode(selectionMode);
    }
   
    /**
     * Checks the model that is shown, so after a filter that matches nothing it returns true even
     * when the full list has entries.
     */
    public boolean isEmptyList(){
        return (uiUserList!=null && uiUserList.getModel().getSize()<=0);
    }
    
    public List getSelectedValues() {
        List selection = new ArrayList();
        Object[] objAry = uiUserList.getSelectedValues();
        if (objAry != null) {
                for (int x = 0; x < objAry.length; x++) {
                        selection.add(objAry[x]);
                }
        }

        return selection;
    }

    /**
     * Returns the entries that are shown, which after filterOn may be fewer than the constructor's
     * list.
     */
    public List getListData() {
        List dataList = new ArrayList();
        if (uiUserList != null && uiUserList.getModel() != null) {
                for (int x = 0; x < uiUserList.getModel().getSize(); x++) {
                        dataList.add(uiUserList.getModel().getElementAt(x));
                }
        }
        return dataList;
    }   
    
    public int getSelectedIndex() {
         return uiUserList.getSelectedIndex(); 
    }
    
      /**
       * Does nothing on an empty list; otherwise it selects the last shown row.
       */
      public void setLastElementSelected() {
         if (uiUserList.getModel().getSize() > 0) {
               uiUserList.setSelectedIndex(uiUserList.getModel().getSize()-1);
         }
    }
    
}
