/*
 * Builds the Swing panel for editing a smart folder's rule groups, driven by a SmartFolderModel. A
 * new folder starts in init2 with a fresh model for an entity type, and an existing one starts in
 * loadSmartFolder2 from a saved definition. Both paths go through initWithModel, which prepares
 * the model and then calls bindModel. bindModel places one GroupRuleComponent per group condition
 * in a scrolling topPanel, under an ALL/ANY header, with Add and Preview buttons below. groupCount
 * is kept in step by addGroup and removeRuleGroup, which show or hide the header and the first
 * group's delete control when the count moves between one and two. The createGroup and
 * createFolder methods fetch the rules query from the model, mark its folder detail automatic,
 * then ask the model to save.
 */
package telnerex.smartfolder;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.components.VerticalLayout;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.sys.RuntimeContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/*
*  Panel holding the rule groups of a smart folder.
*/
public class SmartFolderPanel extends JPanel {

	/**
	 * Passed to the model when it is built and again on every save call.
	 */
	private final IContext context;
	
	private JTextField nameField;
	private DescriptionPanel descField;
	
	/**
	 * Set only by init2 or loadSmartFolder2; the createGroup and createFolder methods dereference
	 * it, so one of those must run first.
	 */
	private SmartFolderModel scgModel;
	
	public SmartFolderPanel(IContext context) {
		super(new VerticalLayout());
		this.context = context;
	}
	
    /**
     * Passed to saveClientDefinition by createGroup(boolean); loadSmartFolder2 sets it to the
     * folder's smart folder id, otherwise it stays 0 until setRuleId.
     */
    private int ruleId = 0;
    
    public int getRuleId(){
        return ruleId;
    }
    
    public void setRuleId(int ruleId){
        this.ruleId = ruleId;
    }

    /**
     * Like the other layoutGroup helpers, this casts to GroupCondition, so any other Condition
     * subtype raises ClassCastException.
     */
    private JPanel layoutGroup(int index, SmartFolderModel.Condition condition){
		return GroupRuleComponent.createForCondition((SmartFolderModel.GroupCondition )condition, this, index);		
    }
	
	private GroupRuleComponent layoutGroup(SmartFolderModel.Condition condition){
		return GroupRuleComponent.createForCondition((SmartFolderModel.GroupCondition )condition, this);		
	}
    
	/**
	 * Yields one component per child condition of the root group; bindModel uses it only when the
	 * root has at least one child.
	 */
	private List<GroupRuleComponent> layoutGroups(SmartFolderModel.Condition condition){
		return GroupRuleComponent.createForConditions((SmartFolderModel.GroupCondition )condition, this);		
	}

	/**
	 * Finds the RootPanel of this dialog window
	 * 
	 * @param c child component
	 */
	public static SmartFolderPanel getRootPanel(Component c){
		return getContainer(c, SmartFolderPanel.class);
	}
	/**
	 * Gets the component of the required type
	 *
	 * @param c child component
	 * @param requiredType class to find
	 */
    public static <T> T getContainer(Component c, Class<T> requiredType){
        // The walk starts at c itself, so c is returned when it already matches; it returns null
        // when no ancestor matches or c is null, and isAssignableFrom checks the cast beforehand.
        Component p = c;
        while(p != null){
            if(requiredType.isAssignableFrom(p.getClass()))
                return (T)p;
            p = p.getParent();
        }
        return null;
    }
	
    /**
     *	Forces the validation of the enclosing dialog
     *
     *	@param c Component
     */
    public static void _validateNow(Component c){
        JDialog dlg = getContainer(c, JDialog.class);
        // Does nothing when the component is not yet inside a dialog, such as before the panel is
        // shown.
        if(dlg == null){
            return;
        }
        // invalidate then validate forces a fresh layout after a group is added while the dialog
        // is open, and repaint makes the new group visible.
        dlg.invalidate();
        dlg.validate();
        dlg.repaint();
    }
    
	/**
	 * Counts groups added through addGroup minus those removed; it is never recomputed from
	 * topPanel's children.
	 */
	int groupCount = 0;
    JPanel topPanel = new JPanel();
    JPanel headPanel = new JPanel(new GridBagLayout());
    /**
     * The item order must match the model's op index, because bindModel selects by getOpIndex.
     */
    JComboBox groupCombo = new JComboBox(new String[] 
    	{SmartFolderModel.ALL, SmartFolderModel.ANY}
    );
    
    public void bindModel(final SmartFolderModel scgModel){
    	final VerticalLayout verticalLayout = new VerticalLayout(5 /* gap in-between components */);
    	this.topPanel.setLayout(verticalLayout);
    	groupCombo.setPreferredSize(new Dimension(50, 20));
    	// The selection is set before the listener is attached, so the initial value does not
    	// trigger updateQuery.
    	groupCombo.setSelectedIndex(scgModel.getGroupCondition().getOpIndex());
    	groupCombo.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			scgModel.updateQuery(SmartFolderPanel.this);
    		}
    	});
    	JLabel match = new JLabel(SmartFolderModel.MATCH);
    	JLabel grpText = new JLabel(SmartFolderModel.GROUPS_TEXT);
    	
    	LayoutUtils.addRow(headPanel, new JComponent[]{match, groupCombo, grpText}, 10, true);
    	LayoutUtils.addRow(this.topPanel, new JComponent[]{headPanel}, 10, true);
        
    	
    	// A root with children gets one component per child; an empty root is laid out as a single
    	// group of its own.
    	if(scgModel.getGroupCondition().getConditions().size() >= 1){
    		for(GroupRuleComponent g : layoutGroups(scgModel.getGroupCondition())){
    			addGroup(new SmartFolderDecorator(g, scgModel));
    		}
    	}else{
    		GroupRuleComponent gp = layoutGroup(scgModel.getGroupCondition());
    		addGroup(new SmartFolderDecorator(gp, scgModel));
    	}
    	// With only one group, the ALL/ANY choice has nothing to combine, so the header stays
    	// hidden until addGroup reaches two.
    	if(groupCount == 1){
    		headPanel.setVisible(false);
    	}
    	topPanel.setBorder(BorderFactory.createEmptyBorder());
    	
    	final JButton addRuleGp = new JButton(SmartFolderModel.SCG_ADD_RULE_GROUP);
    	final JButton previewGp = new JButton(ClientgroupStringBank.PREVIEW.getI18n()	/* Preview */);
    	addRuleGp.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// A new group starts from the model's default condition; relayout comes before
				// updateQuery, so the query is rebuilt with the new group already in topPanel.
				GroupRuleComponent newGp = GroupRuleComponent.createForCondition
						(scgModel.getDefaultGroupCondition(), SmartFolderPanel.this);
				addGroup(new SmartFolderDecorator(newGp, scgModel));
				_validateNow(topPanel);
				scgModel.updateQuery(SmartFolderPanel.this);
			}
    		
    	});
    	previewGp.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			// Preview needs the panel to be hosted in a SmartFolderPropertiesDialog, found by
    			// walking up the parents, and delegates to its save(true).
    			SmartFolderPropertiesDialog scgPropDig = getContainer(SmartFolderPanel.this, SmartFolderPropertiesDialog.class);
    			scgPropDig.save(true);
    		}
    	});
    	
    	JPanel btnPanel = new JPanel(new BorderLayout());
        Box box = Box.createHorizontalBox();
        box.add(addRuleGp);
        box.add(Box.createHorizontalStrut(10));
        box.add(previewGp);
        btnPanel.add(box, BorderLayout.EAST);
    	
    	JScrollPane jsp = new JScrollPane(this.topPanel);
        // The preferred width is 625 under the new protocol and 620 otherwise, with a height of
        // 350 either way.
        if(RuntimeContext.isNewProtocol()){
            jsp.setPreferredSize(new Dimension(625, 350 /* height */));
        }else{
            jsp.setPreferredSize(new Dimension(620, 350 /* height */));
        }
        jsp.setBorder(BorderFactory.createEmptyBorder());
    	// Added in this order to the vertical layout, so the buttons sit below the scrolled
    	// groups.
    	this.add(jsp);
    	this.add(btnPanel);
    }
    
    public void addGroup(GroupRuleComponent gp){
    	this.groupCount++;
    	topPanel.add(gp);
    	// This runs only on the step from one to two (e.g. count 1→2 enters, 2→3 does not); only
    	// the first GroupRuleComponent child found is changed, and later groups are left as they
    	// are.
    	if(groupCount == 2){ // need to enable the Delete Rule group
    		headPanel.setVisible(true); 
            final Component[] grouplist = topPanel.getComponents();
            GroupRuleComponent grp = null;
            for(int i=0; i< grouplist.length; i++){
                final Component c  = grouplist[i];
                if(c instanceof GroupRuleComponent){
                	grp = (GroupRuleComponent)c;
                	grp.enableDeleteGroup(true);
                	break;
                }
            }
    	}
    	
    }
    
    public void removeRuleGroup(Component c){
    	// The last group can never be removed; the count drops before remove, whether or not c is
    	// actually a child of topPanel.
    	if(groupCount == 1){
    		return;
    	}
    	this.groupCount--;
    	topPanel.remove(c);
    	// On falling back to one group, the header is hidden and delete is turned off on the first
    	// remaining GroupRuleComponent, mirroring addGroup.
    	if(groupCount == 1){ // lets disable the Delete Rule group
    		headPanel.setVisible(false);
            final Component[] grouplist = topPanel.getComponents();
            GroupRuleComponent grp = null;
            for(int i=0; i< grouplist.length; i++){
                final Component comp = grouplist[i];
                if(comp instanceof GroupRuleComponent){
                	grp = (GroupRuleComponent)comp;
                	grp.enableDeleteGroup(false);
                	break;
                }
            }
        }
    }
    
    public int getGroupCount(){
    	return groupCount;
    }
    
    /**
     * Adds an empty vertical spacer panel before the model's widgets, then builds a new model for
     * the given entity type.
     */
    public void init2(EntityType entityType){
    	final JPanel panel = new JPanel();
    	panel.setLayout(new VerticalLayout(5 /* gap in-between components */));
    	this.add(panel);
    	this.scgModel = new SmartFolderModel(context, entityType);
    	initWithModel(scgModel);
    }

    /**
     *	Displays the name and description fields, which createGroup reads (SmartFolderDialog's)
     */
    void initNameAndDesc(){
    	// nameField is created only here, and validateFields and createGroup(boolean) read it, so
    	// this must run before either.
    	final JPanel panel = new JPanel();
    	panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    	this.nameField = new JTextField();
    	this.nameField.setPreferredSize(new Dimension(200, 20));
    	this.descField = new DescriptionPanel();
    	this.descField.setPreferredSize(new Dimension(200, 60));
        this.descField.setMinimumSize(new Dimension(200, 60));
    	LayoutUtils.addRow(panel, new JComponent[] {
    			new JLabel(SmartFolderModel.NAME_TEXT),
    			nameField
    	}, true);
    	LayoutUtils.addRow(panel, new JComponent[] {
    			new JLabel(SmartFolderModel.DESCRIPTION_TEXT),
    			descField
    	}, true);
    	this.add(panel);
    }

    private void initWithModel(final SmartFolderModel scgModel){
    	// initModel must come before bindModel, which reads the model's group condition.
    	scgModel.initModel();
    	this.bindModel(scgModel);
    	final JButton refreshQuery = new JButton(SmartFolderModel.REFRESH_QUERY);
    	// Both the button and its panel are hidden; its action reruns getRulesQuery with no name
    	// or description and -1.
    	refreshQuery.setVisible(false);
    	final JPanel panel = new JPanel();
    	
    	LayoutUtils.addRow(panel, new JComponent[] {
    			refreshQuery
    	}, true);
    	panel.setVisible(false);
    	this.add(panel);
    	refreshQuery.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
                scgModel.getRulesQuery(null, -1, 	null, SmartFolderPanel.this);
			}
    		
    	});
    }
    
    /**
     * Returns every child of topPanel, including the header row, not only the groups.
     */
    public Component[] getGroupList(){
    	return this.topPanel.getComponents();
    }
    
    public void createGroup(boolean on){
    	// Nothing is saved when the name is blank; the same name and description go to both the
    	// query and the save call.
    	if(validateFields()){
            this.scgModel.getRulesQuery(this.nameField.getText(), -1, descField.getPlainText(), SmartFolderPanel.this).getFolderDetail().setIsAutomatic(true);
            scgModel.saveClientDefinition(
            		ruleId, this.nameField.getText(), descField.getPlainText(), 
            		this, context, on);
    	}
    }
    
    public void createGroup(){
    	createGroup(false);
    }
    
    public boolean validateFields(){
    	// Whitespace-only names are rejected too, e.g. "   " trims to length 0.
    	if (this.nameField.getText() == null || this.nameField.getText().trim().length() == 0){
    		Utilities.showErrorMessage(StringBank.SG_Name_Empty.getI18n());
    		return false;
    	}
    	return true;
    }
    
    /**
     * Unlike createGroup(boolean), this skips validateFields and uses the ruleId argument instead
     * of the field.
     */
    public void createGroup(final String name, final String description, int ruleId, boolean on){
        this.scgModel.getRulesQuery(name, -1, description, SmartFolderPanel.this).getFolderDetail().setIsAutomatic(true);
        scgModel.saveClientDefinition(ruleId, name, description, this, context, on);
    }
    public String getGroupOp(){
    	// Yields the text of SmartFolderModel.ALL or ANY, whichever is selected.
    	return groupCombo.getSelectedItem().toString();
    }
    
    public boolean createFolder(SmartFolderEntityInfo cliGp, boolean on){
    	String valErr = GroupRuleComponent.ruleValidation(this);
    	// An empty string from ruleValidation means the rules are valid; any other text is shown
    	// to the user and nothing is saved.
    	if(valErr.length()>0){
    		Utilities.showErrorMessage(this, valErr);
    		return false;
    	}
        this.scgModel.getRulesQuery(cliGp.getFolder().getSmartFolderName(), -1, cliGp.getDescription(), SmartFolderPanel.this).getFolderDetail().setIsAutomatic(true);
        scgModel.saveFolderDefinition(cliGp, this, context, on);
        return true;
    }
    
    /**
     * Static factory for an existing folder: the loaded model is attached before initWithModel so
     * that bindModel lays out the saved groups.
     */
    public static SmartFolderPanel loadSmartFolder2(SmartFolderEntityInfo smartFolderEntityInfo, 
    		IContext context){
    	final SmartFolderModel sfModel = 
    		SmartFolderModel.loadFolderDefinition(context, smartFolderEntityInfo);
        final SmartFolderPanel sfPanel = new SmartFolderPanel(context);
    	final JPanel panel = new JPanel();
    	panel.setLayout(new VerticalLayout(5 /* gap in-between components */));
    	sfPanel.add(panel);
    	sfPanel.scgModel= sfModel;
    	sfPanel.initWithModel(sfModel);
        // The query is marked automatic right after loading, with null name and description.
        sfModel.getRulesQuery(null, -1, null, sfPanel).getFolderDetail().setIsAutomatic(true);

        // integer id of the smart folder...
        sfPanel.ruleId = smartFolderEntityInfo.getFolder().getSmartFolderId();
        return sfPanel;
    }

}
