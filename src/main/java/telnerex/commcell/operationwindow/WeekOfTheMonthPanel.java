/*
 * Lets the user pick weeks of the month in a check-box combo box, each week carrying one bit flag:
 * First 0x01, Second 0x02, Third 0x04, Fourth 0x08, Last 0x10, plus All as 0x20. getData ORs the
 * ids of the selected items into a mask, and populateGUI reverses this by checking each item whose
 * bits are all set in a stored mask. Inside the popup list, a selection listener unchecks every
 * other week once All is checked. A custom renderer greys the entries that conflict with the All
 * state. The editor's tooltip lists the selected names, and isDataValid only requires that
 * something is selected.
 */
package telnerex.commcell.operationwindow;

import com.jidesoft.combobox.CheckBoxListChooserPanel;
import com.jidesoft.combobox.CheckBoxListComboBox;
import com.jidesoft.combobox.MultiSelectListChooserPanel;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.swing.CheckBoxListCellRenderer;
import com.jidesoft.swing.CheckBoxListSelectionModel;
import com.jidesoft.swing.CheckBoxListWithSelectable;
import com.jidesoft.swing.DefaultSelectable;
import com.jidesoft.swing.Selectable;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class WeekOfTheMonthPanel extends JPanel
{
	
	private IContext context = null;
	
	private CheckBoxListComboBox weekOfTheMonthCbList;
	
	/**
	 * Order matters: All must stay at index 0, because the renderer decides greying by index and
	 * treats index 0 as All.
	 */
	private Vector<IdNameItem> vData = new Vector<IdNameItem>();
	
    public WeekOfTheMonthPanel(IContext context)
    {
        this.context = context;
        
        initUI();
    }
    private void initUI(){
    	
    	setLayout(new FlowLayout(FlowLayout.LEFT));
    	
    	IdNameItem itemAll = new IdNameItem( 0x20, StringBank.ALL.getI18n(), true);
    	vData.add(itemAll);
    	IdNameItem itemFirst = new IdNameItem( 0x01, StringBank.FIRST_1.getI18n());
    	vData.add(itemFirst);
    	IdNameItem itemSecond = new IdNameItem( 0x02, CommcellStringBank.Second.getI18n(), true);
    	vData.add(itemSecond);
    	IdNameItem itemThird = new IdNameItem( 0x04, CommcellStringBank.Third.getI18n(), true);
    	vData.add(itemThird);
    	IdNameItem itemFourth = new IdNameItem( 0x08, CommcellStringBank.Fourth.getI18n(), true);
    	vData.add(itemFourth);
    	IdNameItem itemLast = new IdNameItem( 0x10, StringBank.LAST_1.getI18n(), true);
    	vData.add(itemLast);
    	     	
        weekOfTheMonthCbList = new CheckBoxListComboBox(vData) {
        	
			// Overrides chooser-panel creation so the popup's list can be adjusted after the base
			// class sets it up.
			protected MultiSelectListChooserPanel createListChooserPanel(ComboBoxModel model, Class c, ConverterContext context) {

		        return new CheckBoxListChooserPanel(model, c, context, getDialogOKAction(), getDialogCancelAction()) {
		        	@Override
		        	public Component createButtonPanel(int options) {
		        		Component panel = super.createButtonPanel(options); 
		        		return panel;
		        	}
		            @Override
		            protected void setupList(final JList list) {    
		                super.setupList(list);
		                
		                ((CheckBoxList) list).setCellRenderer(null);
		                ((CheckBoxList) list).setClickInCheckBoxOnly(true);

		                // Snapshot of the mouse listeners installed by super.setupList, taken
		                // before the adapter below is added, so the array never contains the
		                // adapter.
		                final MouseListener[] mouseListeners = ((CheckBoxList)list).getMouseListeners();
		                
		                // Forward single clicks to the list's original mouse listeners; a double click detaches them
		                ((CheckBoxList)list).addMouseListener(new MouseAdapter() {
		                	public void mousePressed( final MouseEvent event )
		                	{
		                		if( event.getClickCount() == 2 )
		                		{
		                			for( MouseListener listener : mouseListeners)
		                			{
		                				( (CheckBoxList)list ).removeMouseListener(listener);
		                			}
		                		}
		                		else
		                		{
		                			// Each add is paired with a remove, so the registered set is
		                			// the same after the press as before it; the event reaches the
		                			// listener through a queued call that runs after the current
		                			// dispatch.
		                			for( MouseListener listener : mouseListeners)
			                		{
		                				( (CheckBoxList)list ).addMouseListener(listener);
		                				SwingUtilities.invokeLater(  new Runnable() {
				                			public void run()
				                			{
				                				listener.mousePressed( event );
				                			}
				                		}
				                		);
		                				( (CheckBoxList)list ).removeMouseListener(listener);
		                				
			                		}
		                		}
		                	}
		                	// Releases are forwarded the same way on every click, including after
		                	// a double click has detached the listeners.
		                	public void mouseReleased( final MouseEvent event )
		                	{
		                		for( MouseListener listener : mouseListeners)
		                		{
		                			( (CheckBoxList)list ).addMouseListener(listener);
		                			
		                			SwingUtilities.invokeLater(  new Runnable() {
		                				public void run()
		                				{
		                					listener.mouseReleased( event );
		                				}
		                			}
		                			);
		                			
		                			( (CheckBoxList)list ).removeMouseListener(listener);
		                		}
		                	}
		                });
		                if (list instanceof CheckBoxList) {
		                    // When 'All' is checked, uncheck every other week
		                    ((CheckBoxList) list).getCheckBoxListSelectionModel().addListSelectionListener(new ListSelectionListener() {
		                    	public void valueChanged(final ListSelectionEvent e) {
		                    		// Intermediate adjusting events are ignored, so the check runs
		                    		// once per settled selection change.
		                    		if (e.getValueIsAdjusting())
		                    			return;
		                    		// Deferred to run after the current event, so it reads the
		                    		// finished selection and changes the selection outside this
		                    		// listener callback.
		                    		SwingUtilities.invokeLater(
		                    					new Runnable()
		                    					{
		                    						public void run()
		                    						{
		                    							if( ((CheckBoxList)list).getCheckBoxListSelectedValues() != null && ((CheckBoxList)list).getCheckBoxListSelectedValues().length > 0) {
		    	                    	    			Object[] selectedItems = null;											
		    	                    					
		    	                    					boolean includeAll = false;
		    	                    					selectedItems = ((CheckBoxList)list).getCheckBoxListSelectedValues();
		    	                    					if( selectedItems != null && selectedItems.length > 0 ) {
		    	                    						for(int i = 0; i < selectedItems.length; ++i) {
		    	                    							// 0x20 is the id given to All in initUI.
		    	                    							if( ((IdNameItem)selectedItems[i]).getId() == 0x20) {
		    	                    								includeAll = true;
		    	                    								break;
		    	                    							}
		    	                    						}
		    	                    					}
		    	                    					// Each selected week other than All is unchecked,
		    	                    					// and the editor text is set to All. For example,
		    	                    					// checking Second while All is checked leaves only
		    	                    					// All selected.
		    	                    					if( includeAll == true ) {
		    	                    						IdNameItem itemToSelect = null;
		    	                    						for(int i = 0; i < selectedItems.length; ++i) {
		    	                    							IdNameItem selectedItem = (IdNameItem)selectedItems[i];
		    	                    							if( selectedItem.getId() == 0x20 ) {
		    	                    								itemToSelect = selectedItem;
		    	                    							} else {
		    	                    								weekOfTheMonthCbList.setSelectedItem(selectedItem, false);
		    	                    							}
		    	                    						}
		    	                    						if( itemToSelect != null ) {
		    	                    							weekOfTheMonthCbList.getEditor().setItem(itemToSelect);
		    	                    						}
		    	                    					}
		    	                    				}
		                    						}
		                    					}
		                    					);

		                    	}
		                    });
		                }
		            }
		        };
		    }
			};	
			// Replaces the combo's renderer with the greying renderer defined below.
			weekOfTheMonthCbList.setRenderer(new WeekOfTheMonthListCellRenderer());
		add(weekOfTheMonthCbList);
		
		weekOfTheMonthCbList.setPreferredSize(new Dimension( 200,20 ));
		
		// Each action event on the combo refreshes the editor tooltip from the current selection.
		weekOfTheMonthCbList.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				setToolTip();
			}
		});
    }
    
    private void setToolTip() {
    	// Assumes the combo's editor component is a JTextField.
    	JTextField tf = (JTextField)weekOfTheMonthCbList.getEditor().getEditorComponent();
		tf.setToolTipText(getSelectedString());
    }
        
    /**
     * ORs the ids of the selected items into the mask. For example, First and Third give 0x01|0x04
     * = 0x05, and All alone gives 0x20; nothing selected gives 0.
     */
    public int getData(){
    	Object[] selectedItems = weekOfTheMonthCbList.getSelectedObjects();
    	int dataValue = 0;
    	for(int i = 0; i < selectedItems.length; ++i) {
    		dataValue |= ((IdNameItem)selectedItems[i]).getId();
    	}
    	return dataValue;
    }
    
    /**
     * Joins the selected names with commas and no spaces, for example First,Third. It returns null
     * when nothing is selected, which turns the tooltip off.
     */
    private String getSelectedString(){
    	Object[] selectedItems = weekOfTheMonthCbList.getSelectedObjects();
    	if( selectedItems.length == 0 ) {
    		return null;
    	}

    	String stringBuff = new String();
    	for(int i = 0; i < selectedItems.length; ++i) {
    		IdNameItem idNameItem = (IdNameItem)selectedItems[i]; 
    		stringBuff = stringBuff + idNameItem.getName() + (i == selectedItems.length - 1 ? "" : ",");
    	}
    	return stringBuff;
    }
    
    public void populateGUI(long settingsData){
    	// A mask of zero or less returns immediately and leaves the current selection unchanged.
    	if( settingsData <= 0) {
    		return;
    	}
    	List<IdNameItem> tempItems = new ArrayList<IdNameItem>();
    	for (int i = 0; i < vData.size(); ++i) {
    		IdNameItem item = vData.get(i);
    		int itemId = item.getId();
    		// An item is picked only if all of its bits are set. For example, 0x05 picks First and
    		// Third, and 0x20 picks All.
    		if( ( settingsData & itemId ) == itemId) {
    			// Selects new IdNameItem instances built from just the id and name, not the items
    			// held in vData.
    			tempItems.add(new IdNameItem(item.getId(), item.getName()));
    		}
    	}
    	// A positive mask with none of the known bits, such as 0x40, selects nothing and keeps the
    	// previous selection and tooltip.
    	if( tempItems.size() > 0 ) {
            IdNameItem itemList[] = new IdNameItem[tempItems.size()];
            itemList = tempItems.toArray(itemList);
            weekOfTheMonthCbList.setSelectedObjects(itemList);
            setToolTip();
        }
    }
    
    public boolean isDataValid(){
    	Object[] selectedItems = weekOfTheMonthCbList.getSelectedObjects();
    	if( selectedItems == null || selectedItems.length <= 0 ){
    		return false;
    	}
    	return true;
    }
    
    /**
     * Follows the base renderer's check-box and colour handling, then applies the All-based
     * greying below. Its button field is used only as a source for the greyed background colour.
     */
    private class WeekOfTheMonthListCellRenderer extends CheckBoxListCellRenderer {

        private JButton button=new JButton();

        public WeekOfTheMonthListCellRenderer() {
            super();
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            applyComponentOrientation(list.getComponentOrientation());
            setLocale(list.getLocale());
            final Object node;
            if(list instanceof CheckBoxList){
                CheckBoxListSelectionModel sm = ((CheckBoxList)list).getCheckBoxListSelectionModel();
                if(sm != null){
                    boolean enabled = list.isEnabled() && ((CheckBoxList)list).isCheckBoxEnabled() && ((CheckBoxList)list).isCheckBoxEnabled(index);
                    if (!enabled && !isSelected && getBackground() != null) {
                        setForeground(getBackground().darker());
                    }
                    _checkBox.setEnabled(enabled);
                    _checkBox.setSelected(sm.isSelectedIndex(index));
                }
                node = value;
            }
            else if(list instanceof CheckBoxListWithSelectable){
                if(value instanceof Selectable){
                    _checkBox.setSelected(((Selectable)value).isSelected());
                    boolean enabled = list.isEnabled() && ((Selectable)value).isEnabled() && ((CheckBoxListWithSelectable)list).isCheckBoxEnabled();
                    if(!enabled && !isSelected){
                        setForeground(getBackground().darker());
                    }
                    _checkBox.setEnabled(enabled);
                }
                else{
                    boolean enabled = list.isEnabled();
                    if(!enabled && !isSelected){
                        setForeground(getBackground().darker());
                    }
                    _checkBox.setEnabled(enabled);
                }
                if(value instanceof DefaultSelectable){
                    node = ((DefaultSelectable)value).getObject();
                }
                else{
                    node = value;
                }
            }
            else{
                // Any list that is neither a CheckBoxList nor a CheckBoxListWithSelectable is
                // rejected.
                throw new IllegalArgumentException("CheckBoxListCellRenderer should only be used for CheckBoxList.");
            }

            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            
            remove(0);
            add(_label);
            
            customizeDefaultCellRenderer(node);
            setFont(list.getFont());
           
            // With 'All' checked the other weeks are shown greyed; otherwise 'All' itself is greyed
            Object[] selectedItems = ((CheckBoxList)list).getCheckBoxListSelectedValues();
        	if( selectedItems != null && selectedItems.length > 0 ) {
        		boolean includeAll = false;
				
				for(int i = 0; i < selectedItems.length; ++i) {
					if( ((IdNameItem)selectedItems[i]).getId() == 0x20) {
						includeAll = true;
						break;
					}
				}
				
				// When All is checked, every other row, meaning index above 0, is drawn greyed
				// with the brightened button background and a darkened selection foreground.
				if( includeAll == true && index > 0) {
					setBackground(button.getBackground().brighter());
					setForeground(list.getSelectionForeground().darker());
					return this;
				}
					
        		if( includeAll == false && index == 0) {
					// The All row is greyed only while it lacks focus; a focused All row is drawn
					// in the normal selection colours.
					if( cellHasFocus == true ) {
						setBackground(list.getSelectionBackground());
						setForeground(list.getSelectionForeground());
						return this;
					}
					setBackground(button.getBackground().brighter());
					setForeground(list.getSelectionForeground().darker());
					return this;
				}
        	}
            return this;
        }
    }
}
