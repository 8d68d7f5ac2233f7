/*
 * Shows two editable path lists for a restore, the source paths and the filter (exclude) paths,
 * and writes them back to the RestoreOptionsArgument. init fills two SortedListModels from the
 * argument, createPanels builds the grid, and actionPerformed adds entries through a
 * StringPathInputDialog or deletes the selected entry. updateUserInput copies both models back
 * into the argument. When the argument reports a restore from a job, no lists are created or shown
 * and nothing is written back. collectGarbage nulls the object references of this class, so the
 * panel cannot be used after it.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.net.GUIMessage;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class AdvancedRestoreOptionsPathsFiltersPanel extends JPanel implements ActionListener
{
	/**
	 * Supplies the initial paths, the restore mode and the app type, and receives the edited lists
	 * in updateUserInput.
	 */
	private RestoreOptionsArgument arg;

	JPanel JPanel2 = new JPanel();
	JScrollPane JScrollPane2 = new JScrollPane();
    /**
     * Created in init only when not restoring from a job; otherwise it stays null, so createPanels
     * touches it only behind the same check.
     */
    SList SList1 = null;
	JSLabel JLabel1 = new JSLabel();
	JButton JButton3 = new Utilities.NonDefaultButton();
	JButton JButton2 = new Utilities.NonDefaultButton();
	JSLabel JLabel2 = new JSLabel();
	JScrollPane JScrollPane1 = new JScrollPane();

	/**
	 * model1 backs the source list and model2 the filter list; isPathUnique casts every element to
	 * StringPath, so anything added must be one.
	 */
	SortedListModel model1 = new SortedListModel();
	SortedListModel model2 = new SortedListModel();

    SList SList2 = null;
    JButton JButton1 =  new Utilities.NonDefaultButton();
    JButton JButton4 =  new Utilities.NonDefaultButton();
    /**
     * Owner window for the error shown when Delete is pressed with nothing selected.
     */
    JDialog  parentOwner ;
    
	/**
	 * init must run before createPanels, because createPanels puts SList1 and SList2 into scroll
	 * panes and sets their selection mode, which needs them to exist.
	 */
	public AdvancedRestoreOptionsPathsFiltersPanel(RestoreOptionsArgument arg , JDialog dialog) 
	{
		this.arg = arg;
		this.parentOwner = dialog ;
		init();
		createPanels();
	}

	private void createPanels() 
	{
        JPanel content = new JPanel();
        content.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(8,15,8,20);
        // The whole paths-and-filters section, with its lists and buttons, is built only when not
        // restoring from a job.
        if(!arg.isRestoringFromJob()){
            this.JPanel2.setBorder(BorderFactory.createTitledBorder(telnerex.ida.common.CommonStringBank.Modify_Paths26Filters.getI18n()));
            this.JPanel2.setLayout(new GridBagLayout());
            content.add(this.JPanel2,gbc);
            GridBagConstraints gbc1 = new GridBagConstraints();
            gbc1.gridx = 0;
            gbc1.gridy = 0;
            gbc1.weightx = 1;
            gbc1.anchor = GridBagConstraints.WEST;
            
            gbc1.insets = new Insets(8,5,2,5);
            this.JLabel1.setText(telnerex.ida.common.CommonStringBank.Source_Paths7.getI18n());
            this.JPanel2.add(this.JLabel1, gbc1);
           
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = 1;
            // Grid trace: the source list spans rows 1 to 3 in column 0; Add sits at row 1 and
            // Delete at row 2, and a filler panel at row 3 takes the rest so the buttons stay at
            // the top. The filter block repeats this at rows 4 to 7.
            gbc2.gridheight = 3;
            gbc2.weightx = 1;
            gbc2.weighty = 0.5;
            gbc2.anchor = GridBagConstraints.NORTHWEST;
            gbc2.fill = GridBagConstraints.BOTH;
            gbc2.insets = new Insets(2,5,2,5);
            this.JPanel2.add(this.JScrollPane2,gbc2);
            this.JScrollPane2.getViewport().add(SList1);
            this.SList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            this.SList1.setVisibleRowCount(4);

            GridBagConstraints gbc3 = new GridBagConstraints();
            gbc3.gridx = 1;
            gbc3.gridy = 1;
            gbc3.weighty = 0.5;
            gbc3.anchor = GridBagConstraints.NORTHEAST;
   
            gbc3.fill = GridBagConstraints.HORIZONTAL;
            gbc3.insets = new Insets(2,2,6,8);
            this.JButton3.setText(telnerex.components.StringBank.ADD.getI18n());
            this.JButton3.setMnemonic('A');
            this.JButton3.addActionListener(this);
            this.JPanel2.add(this.JButton3,gbc3);
            gbc3.gridy= 2;
            this.JButton2.setText(telnerex.components.StringBank.DELETE.getI18n());
            this.JButton2.setMnemonic('E');
            this.JButton2.addActionListener(this);

            this.JPanel2.add(this.JButton2,gbc3);

            gbc3.gridy = 3;
            gbc3.fill = GridBagConstraints.BOTH;
            JPanel tmp = new JPanel() ;
            this.JPanel2.add(tmp,gbc3);

            gbc3.fill = GridBagConstraints.HORIZONTAL;
            gbc1.gridx = 0;
            gbc1.gridy = 4;
            this.JLabel2.setText(telnerex.ida.common.CommonStringBank.Filter_Paths3exclude47.getI18n());
            this.JPanel2.add(this.JLabel2,gbc1);
            
            gbc2.gridx = 0;
            gbc2.gridy = 5;
            this.JPanel2.add(this.JScrollPane1,gbc2);
            this.JScrollPane1.getViewport().add(SList2);
            this.SList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            this.SList2.setVisibleRowCount(4);
            
            gbc3.gridx = 1;
            gbc3.gridy = 5;
            this.JButton1.setText(telnerex.components.StringBank.ADD.getI18n());
            this.JButton1.setMnemonic('D');
            this.JButton1.addActionListener(this);
            this.JPanel2.add(this.JButton1,gbc3);
            
            gbc3.gridx = 1;
            gbc3.gridy = 6;
            this.JButton4.setText(telnerex.components.StringBank.DELETE.getI18n());
            this.JButton4.setMnemonic('L');
            this.JButton4.addActionListener(this);
            this.JPanel2.add(this.JButton4,gbc3);
            gbc3.gridy = 7;
            gbc3.fill = GridBagConstraints.BOTH;
            this.JPanel2.add(new JPanel(),gbc3);
            gbc3.fill = GridBagConstraints.HORIZONTAL;
        }
        
        int old = gbc.insets.bottom;
        gbc.insets.bottom = 2;
        gbc.insets.bottom = old;
        // A last empty panel with weighty 1 takes the spare vertical space, so the section stays
        // at the top of the panel.
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        content.add(new JPanel(),gbc);
		// Hides or shows all four buttons; it runs even when the section was not built, since the
		// buttons are created with the fields.
		setPathEditable(arg.isPathEditable());
		// Hides the section for image IDA app types and for app type ids 76 and 87; init and
		// updateUserInput do not check this, so the lists are still loaded and written back.
		if(GUIMessage.isImageIDA(arg.getAppTypeId())||arg.getAppTypeId()==76||arg.getAppTypeId()==87)
			JPanel2.setVisible(false);
		this.setLayout(new BorderLayout());
        this.add(content,BorderLayout.CENTER);
	}

	/**
	 * Copies the argument's source and filter vectors into the models in order; a null vector
	 * leaves its model empty.
	 */
	private void init()
	{
		if(!arg.isRestoringFromJob()){
			this.SList1 = new SList(model1);
		    this.SList2 = new SList(model2);
	        
            Vector srcPaths = arg.getSrcPaths();
			if(srcPaths != null)
				for(int i = 0 ; i < srcPaths.size() ; i++ )
					model1.addElement(srcPaths.elementAt(i));
			Vector filters = arg.getFilterPaths();
			if(filters != null)
				for(int i = 0 ; i < filters.size() ; i++ )
					model2.addElement(filters.elementAt(i));
		}
	}

	/**
	 * Button3 and Button2 add to and delete from the source list; Button1 and Button4 do the same
	 * for the filter list.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource() == this.JButton3) {     		
			StringPathInputDialog browse = StringPathInputDialog.getDialog( CommCellAware.OLD_SCHEDULE , arg.getAppTypeId(), StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n() , e ) ;
            if (arg.getAppTypeId() == 91) {
                // For app type 91 the input dialog is given a fixed allowed pattern, and here also
                // a localized error text for input that breaks it.
                browse.setAllowedPattern("\\\\\\\\[-\\d\\w]+\\\\[a-zA-Z][:][\\\\]?.*");  
                browse.setAllowedPatternError( telnerex.ida.common.CommonStringBank.Path_should_follow_12929computername29drive291.getI18n() );
            }
            browse.setWildCardEnabled(true);
			StringPath pathItem = browse.getPath() ;
			// A null path leaves the model unchanged.
			if (pathItem == null){
			}
			else if (isPathUnique(pathItem.getPath(), this.model1)) {
                this.model1.addElement(pathItem);
            }
		}else if (e.getSource() == this.JButton2) {
			Object selectedItem = this.SList1.getSelectedValue() ;
			// With no selection an error is shown and the list is left as it is.
			if(selectedItem == null){
				Utilities.showErrorMessage(this.parentOwner,
							telnerex.ida.common.CommonStringBank.Please_select_a_file26folder_from_the_list6.getI18n()) ;
				return ;
			}
			this.model1.removeElement(selectedItem);
		}else if(e.getSource() == this.JButton1){
			StringPathInputDialog browse = StringPathInputDialog.getDialog(CommCellAware.OLD_SCHEDULE , arg.getAppTypeId(), StringBank.PLEASE_ENTER_FILE_FOLDER.getI18n(), e) ;
                        if (arg.getAppTypeId() == 91) {
                            browse.setAllowedPattern("\\\\\\\\[-\\d\\w]+\\\\[a-zA-Z][:][\\\\]?.*");
                        }
                        browse.setWildCardEnabled(true);
			StringPath pathItem = browse.getPath() ;
			if (pathItem == null){
			}
			else if (isPathUnique(pathItem.getPath(),this.model2))
			    this.model2.addElement(pathItem);
		}
		else if(e.getSource() == this.JButton4){
			Object selectedItem = this.SList2.getSelectedValue() ;
			if(selectedItem == null){
				Utilities.showErrorMessage(this.parentOwner,
							telnerex.ida.common.CommonStringBank.Please_select_a_file26folder_from_the_list6.getI18n()) ;
				return ;
			}
			this.model2.removeElement(selectedItem);
		}
	}    
	
	/**
	 * Scans every element and compares getPath strings with equals, so the match is exact and
	 * case-sensitive. For example, with "/data" in the list, adding "/data" shows the error and
	 * returns false, while "/Data" returns true. The error is shown once for each match.
	 */
	private boolean isPathUnique(String pathName, SortedListModel model) 
	{
    	boolean isUnique = true;
		Enumeration keys = model.elements();
		while (keys.hasMoreElements()) {
			String _pathName = ((StringPath)keys.nextElement() ).getPath();			
			if (_pathName.equals(pathName)) {
				Utilities.showErrorMessage(telnerex.ida.common.CommonStringBank.Path_already_exists6.getI18n());
				isUnique = false;
			}
		}
		return isUnique;
	}

	public void setPathEditable(boolean b)
	{
		this.JButton1.setVisible(b);
		this.JButton2.setVisible(b);
		this.JButton3.setVisible(b);
		this.JButton4.setVisible(b);
	}

	/**
	 * Performs no checks and always returns true.
	 */
	public boolean isUserInputValid()
	{
		return true ;
	}
	
	/**
	 * Skipped when restoring from a job, so the argument then keeps the paths it already had.
	 */
	public void updateUserInput()
	{
		if(!arg.isRestoringFromJob()){
			arg.setSrcPaths(getSrcPaths());
			arg.setFilterPaths(getFilterPaths());
		}
	}
    
    /**
     * Replaces the list contents in the vector's order with no duplicate check; v must not be
     * null.
     */
    public void setModel1(Vector v) {
        model1.removeAllElements();
        for (int i=0;i<v.size();i++)
            model1.addElement(v.get(i));
    }
    
    public void setModel2(Vector v) {
        model2.removeAllElements();
        for (int i=0;i<v.size();i++)
            model2.addElement(v.get(i));
    }
    
    /**
     * Returns a new Vector in the model's index order, so changing it does not change the list; it
     * is empty if the model was nulled by collectGarbage.
     */
    public Vector getSrcPaths()
	{
		Vector v = new Vector() ;
        if (model1 != null) {
            for (int i=0 ; i<model1.size() ; i++)
                    v.addElement(model1.getElementAt(i)) ;
        }
		return v ;
	}
    public Vector getFilterPaths()
	{
		Vector v = new Vector() ;
        if(model2 != null) {
            for (int i=0 ; i<model2.size() ; i++)
                    v.addElement(model2.getElementAt(i)) ;
        }
		return v ;
	}
    
    /**
     * Uses reflection to set every non-primitive field declared by the runtime class to null,
     * leaving primitives alone. Any exception ends the loop and is ignored.
     */
    public void collectGarbage(){
        System.out.println("Disposing .............................." + getClass());
        try {
            // get the fields for the object
            Field[] fields = getClass().getDeclaredFields();
            for(int i=0;i<fields.length;i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this,null);
            }
        }catch(Exception e){
        }
    }
}
