/*
 * Builds the Swing input control for one workflow input described by an XMLSchema entry, fills it
 * from saved XML values or schema defaults, and turns the user's edits back into XML. A node with
 * children is a structure parameter: its children's controls go into one collapsible pane and its
 * XML wraps theirs. A leaf node builds a single control, chosen by the schema's control type or
 * inferred from the input type. getUIComponents or getInputComponent must run before getXml,
 * isInputsValid or isRequiredInputsMissing, because those read the control stored in
 * inputComponent. getEntities fills entitiesMap, which both preselection and read-back of entity
 * dropdowns use.
 */
package telnerex.workflow;

import com.jidesoft.combobox.CheckBoxListComboBox;
import com.jidesoft.combobox.DateExComboBox;
import com.jidesoft.popup.JidePopup;
import com.jidesoft.spinner.DateSpinner;
import com.jidesoft.swing.AutoCompletion;
import com.jidesoft.swing.CheckBoxList;
import com.jidesoft.utils.PortingUtils;

import telnerex.bizdata.ClientsUtil;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.StringBank;
import telnerex.cte.common.schema.GenericTypes;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.CVCollapsiblePane;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.DateUtilities;
import telnerex.features.security.SecurityUtils;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.mediamanagement.treenode.LibrariesNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.ControlAlignment;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.InputControlType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.UserGroupFilterFlag;
import telnerex.msgs.App.XMLSchema;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.LibraryEntity;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.msgs.CvEntities.SchedulePolicyEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.UsersNode;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.context.WorkflowContext;
import telnerex.workflow.node.ElementNode;
import telnerex.workflow.properties.comp.ClientEntityWrapper;
import telnerex.workflow.properties.comp.ClientGroupEntityWrapper;
import telnerex.workflow.properties.comp.CommCellEntityWrapper;
import telnerex.workflow.properties.comp.CredentialEntityWrapper;
import telnerex.workflow.properties.comp.LibraryEntityWrapper;
import telnerex.workflow.properties.comp.MediaAgentEntityWrapper;
import telnerex.workflow.properties.comp.SchedulePolicyEntityWrapper;
import telnerex.workflow.properties.comp.StoragePolicyEntityWrapper;
import telnerex.workflow.properties.comp.UserEntityWrapper;
import telnerex.workflow.properties.comp.UserGroupEntityWrapper;
import telnerex.workflow.properties.comp.WorkflowEntityWrapper;
import telnerex.workflow.properties.type.CVType;
import telnerex.workflow.properties.type.PropertyTypeMap;
import telnerex.workflow.properties.type.SchedulePolicyEntityType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.JTextComponent;

import org.jdom2.Element;

import workflow.types.Binary;
import workflow.types.File;
import workflow.types.Time;

/**   
 * 
 *This class creates the node for the properties tree.
 */
public class PropertyNode
{
	/**
	 * Child element names written for a selected CredentialEntity in getSelectedEntity, so the
	 * credential's id and name each appear as their own element.
	 */
	private static final String CREDENTIAL_ID = "credentialId";
	private static final String CREDENTIAL_NAME = "credentialName";
	/**
	 * Nested nodes of a structure parameter. When this list is not empty, the node has no control
	 * of its own, and children keep their insertion order both as UI rows and as XML elements.
	 */
	private final List<PropertyNode>	children					= new ArrayList<PropertyNode>();
    /**
     * Control last built by getInputComponent. It is typed Object because it may be a JComponent,
     * a ButtonGroup, a DynamicTextBoxList or a FilePickerComponent, and getInputValue picks a
     * read-back branch by its runtime type. It stays null until a control is built.
     */
    private Object	inputComponent;
	/**
	 * Schema entry giving the input's name, types, control type, options, labels, limits and
	 * flags. Nearly every decision in this node reads from it.
	 */
	private final XMLSchema				inputEntry;
	/**
	 * Passed to the client, group, user, library and other tree singletons when getEntities loads
	 * selectable entities.
	 */
	private final IContext context;
    
	/**
	 * User-specific display formats. Date controls show values in these formats, and getXml parses
	 * the displayed text back with the same objects, so display and parse stay consistent. Each
	 * node holds its own instances.
	 */
	private final DateFormat dateTimeDefaultFormat = new SimpleDateFormat(DateUtilities.instance().getUserSpecificDateAndTimeFormat());
	
	private final DateFormat dateDefaultFormat = new SimpleDateFormat(DateUtilities.instance().getUserSpecificShortDateFormat());
	
	private final DateFormat timeDefaultFormat = new SimpleDateFormat(DateUtilities.instance().getUserSpecificTimeFormat());
	
	/**
	 * Lookup from shown name to entity object, filled only by getEntities. Keys ignore case, so
	 * "Host1" and "HOST1" share a key and the later put replaces the earlier one. Preselection and
	 * read-back of entity dropdowns depend on it.
	 */
	private final Map<String, EntityLevel> entitiesMap = new TreeMap<String, EntityLevel>(String.CASE_INSENSITIVE_ORDER);
	/**
	 * Element holding previously saved values as children named after the input. When null, schema
	 * defaults and the schema read-only flag are used instead.
	 */
	private final Element inputs;
	/**
	 * When true and the input is a list, getEntities puts the All moniker first among the choices.
	 */
	private boolean isFromCustomRule = false;
	/**
	 * Name of the element marking that every entity is selected. It is read when loading saved
	 * values and written by getSelectedEntity.
	 */
	private static String ALL_ENTITIES_ELEMENT = "isAllEntitiesSelected";

    /**
     * Creates a node for ordinary use; isFromCustomRule stays false, so no All choice is offered.
     */
    public PropertyNode(IContext context, XMLSchema schemaEntry, Element node)
    {
        this.context = context;
    	inputEntry = schemaEntry;
    	inputs = node;       
    }
    
    /**
     * Same as the other constructor, but lets the caller offer the All choice for list-type entity
     * inputs.
     */
    public PropertyNode(IContext context, XMLSchema schemaEntry, Element node, boolean isFromCustomRule)
    {
        this.context = context;
    	inputEntry = schemaEntry;
    	inputs = node;
    	this.isFromCustomRule = isFromCustomRule;
    }
    
    /**
     * Returns the live list, so additions made through it also reach getUIComponents and getXml.
     */
    public List<PropertyNode> getChildren()
    {
        return children;
    }
    
    /**
     * Children are shown and serialized in the order added here.
     */
    public void addChild(PropertyNode node)
    {
        children.add(node);
    }
    
	/**
	 * First saved value or the schema default, reset by each getInputComponent call; starts empty.
	 * Single-value controls preselect from it, and getInputValue compares encrypted text against
	 * it to detect an unchanged password.
	 */
	private String defaultValue = "";

    /**
     * Returns the components for one form row: label then control for a leaf, or one collapsible
     * pane for a structure parameter. Building a leaf also stores its control, which later reads
     * depend on.
     */
    public JComponent[] getUIComponents()
    {
		//if property node has children then create collapsible pane
        //else add simple text label.
    	List<JComponent> componentList = new ArrayList<JComponent>();
    	
    	// Structure parameter: every child adds rows to a grid-bag panel inside a collapsible
    	// pane, so nesting repeats through the recursion.
    	if(children.size() > 0)//will be added for structure parameters
    	{
    		JPanel panel = new JPanel(new GridBagLayout());
    		
                    
        	// The schema entry's hash code is passed as the pane's first argument and the display
        	// name becomes its title.
        	CVCollapsiblePane collapsePane = new CVCollapsiblePane(inputEntry.hashCode(), getDisplayName(), panel);
        	            	       
        	collapsePane.setStepDelay(10);
        	
        	// Tooltip only when documentation has non-blank text; blank documentation leaves the
        	// pane without one.
        	if(!inputEntry.getDocumentation().trim().isEmpty())
    		{
        		collapsePane.setToolTipText(inputEntry.getDocumentation());
    		}
        			        	
        	for(PropertyNode child: children)
        	{        	               
                // Recursion: each child builds and stores its own control, so getXml on this node
                // can later read every child.
                JComponent[] components = child.getUIComponents();

                // Multi-component children are usually a label and a control. Vertical alignment
                // puts the label on one row and the rest on the next; for [label, field] that
                // gives row one label, row two field. Otherwise both share a row.
                if(components.length > 1)
                {
                    if(child.getInputEntry().getAlignment() != null && child.getInputEntry().getAlignment().equals(ControlAlignment.VERTICAL))
                    {
                        LayoutUtils.addRow(panel, components[0], true);

                        components = Arrays.copyOfRange(components, 1, components.length);
                        LayoutUtils.addRow(panel, components, true);
                    }
                    else
                    {
                        LayoutUtils.addRow(panel, components, true);
                    }
                }
                else
                {
                    LayoutUtils.addRow(panel, components,true);
                }
            }
        	
        	componentList.add(collapsePane);
    	}
    	else
    	{ 
    		// Leaf: build the control first, because whether a label is needed depends on its
    		// type.
    		inputComponent = getInputComponent();
            // DynamicTextBoxList supplies its own list of components, so no separate label is
            // created for it here.
            if(inputComponent instanceof DynamicTextBoxList){
                componentList.addAll(((DynamicTextBoxList) inputComponent).getUIComponent());
            } else if (inputComponent instanceof JCheckBox && inputEntry.getOptions().size() == 0)
            {
                //If input comp is checkbox,then label is not required.
            }
            else
            {
                // The label shows the display name, with documentation as tooltip when that text
                // is not blank.
                JLabel label = new JLabel();
                if(! inputEntry.getDocumentation().trim().isEmpty())
                {
                    label.setToolTipText(inputEntry.getDocumentation());
                }  
                componentList.add(label);
                // Required inputs get a red asterisk through HTML label text, e.g. "Name*" with
                // the star in red.
                if(inputEntry.getRequired())
                {                  
                    String val = "<html>" + getDisplayName() + "<font color=red>*</font></html>";
                    label.setText(val);
                }
                else
                {
                    label.setText(getDisplayName());
                }
            }
                
            // JComponent controls are stretched to fill the row horizontally.
            if(inputComponent instanceof JComponent) 
            {                    
                LayoutUtils.fillHorizontal((JComponent)inputComponent);
                componentList.add((JComponent)inputComponent);
            }
            else if(inputComponent instanceof ButtonGroup)
            {
                // A ButtonGroup is not a component itself, so its buttons go into a one-column
                // grid panel, one row per button, e.g. three options give a 3-by-1 grid.
                JPanel panel = new JPanel(new GridLayout(((ButtonGroup)inputComponent).getButtonCount(), 1));
                Enumeration<AbstractButton> btnEnums = ((ButtonGroup)inputComponent).getElements();

                while(btnEnums.hasMoreElements())
                {
                    panel.add(btnEnums.nextElement());
                }

                componentList.add(panel);
            }
            else if(inputComponent instanceof FilePickerComponent) 
            { 
            	// File pickers supply their own list of components, added after the label.
            	componentList.addAll(((FilePickerComponent)inputComponent).getUIComponent()); 
            }
    	}
        
        return componentList.toArray(new JComponent[0]);
    }
    
    /**
     * Builds a fresh control for this input, preselects saved or default values, applies
     * editability and stores the control in inputComponent. It first gathers raw values, then
     * switches on the control type; option-based controls show labels when
     * isLabelsForOptionsApplicable holds and format date-like options for display.
     */
    public Object getInputComponent()
    {
    	JSLabel label = new JSLabel();
    	
    	// labels holds the texts shown as choices, selectedLabels the shown texts to preselect,
    	// and inputValue the raw saved or default values.
    	List<String> labels = new ArrayList<String>();
    	List<String> selectedLabels = new ArrayList<String>();
    	List<String> inputValue = new ArrayList<String>();
    	
    	  boolean isEditable = true;
	    // No saved element: use schema default values and allow editing unless the schema marks
	    // the input read-only.
	    if(inputs == null)
	    {
	    	defaultValue = inputEntry.getDefaultValue();
	    	inputValue = new ArrayList<String>(inputEntry.getDefaultValues());
	    	isEditable = !(inputEntry.getReadOnly());
	    }
	    else
	    {
	    	// Each saved child element with the input's name is one value, so list inputs
	    	// contribute several elements.
	    	List<Element> eles = inputs.getChildren(inputEntry.getInputName());
	    	if(eles.size() > 0)
	    	{
                // Editable only when the saved element allows it and the schema is not read-only.
                // The single & evaluates both sides.
                isEditable = new ElementNode(eles.get(0)).isEditable() & !inputEntry.getReadOnly();
	    		// Entity inputs hold nested XML rather than plain text, so each element is parsed
	    		// by the wrapper matching its class into a string form.
	    		if(isComplexEntity(inputEntry.getInputType()))
	    		{
		    		for(Element ele: eles)
			        {
               			String className = ele.getAttributeValue("class");
               	 		
               	 		// An all-entities marker element replaces the entity content. Only the
               	 		// value "true" (any case) adds the All moniker; any other value adds
               	 		// nothing.
               	 		Element entities = ele.getChild(ALL_ENTITIES_ELEMENT);
               	 		    		
               			if(entities != null)
               			{
               				ElementNode node = new ElementNode(entities);
               				if(node.getValue().equalsIgnoreCase("true"))
               				{
               					inputValue.add(StringBank.All_Moniker.getI18n());
               				}
               			}
               			else
               			{
               				// A missing class attribute falls back to the schema's class name.
               				// Class names matching none of the branches below add no value.
               				if(className == null)
               				{
               					className = inputEntry.getClassName();
               				}
               				
               				if(className != null)
               				{
                   	 			if(className.equals(ClientEntity.class.getName()))
               			 		{
                   	 				inputValue.add(ClientEntityWrapper.parse(new ElementNode(ele),true).toString());
               			 		}
               			 		else if(className.equals(ClientGroupEntity.class.getName()))
               			 		{
               			 			inputValue.add(ClientGroupEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(LibraryEntity.class.getName()))
               			 		{
               			 			inputValue.add(LibraryEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(CredentialEntity.class.getName()))
               			 		{
               			 			inputValue.add(CredentialEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(MediaAgentEntity.class.getName()))
               			 		{
               			 			inputValue.add(MediaAgentEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(StoragePolicyEntity.class.getName()))
               			 		{
               			 			inputValue.add(StoragePolicyEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(SchedulePolicyEntity.class.getName()))
               			 		{
               			 			inputValue.add(SchedulePolicyEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(UserEntity.class.getName()))
               			 		{
               			 			inputValue.add(UserEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(UserGroupEntity.class.getName()))
               			 		{
               			 			inputValue.add(UserGroupEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(CommCellEntity.class.getName()))
               			 		{
               			 			inputValue.add(CommCellEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               			 		else if(className.equals(WorkflowEntity.class.getName()))
               			 		{
               			 			inputValue.add(WorkflowEntityWrapper.parse(new ElementNode(ele)).toString());
               			 		}
               				}
               			}
			        }
	    		}
	    		else
	    		{
                    // Plain types keep the raw element text, one entry per element.
                    for (Element ele : eles) {
                        inputValue.add(ele.getText());
                    }
	    		}
	    		// The first value becomes defaultValue for single-value controls; list controls
	    		// use the whole inputValue list.
	    		if(inputValue.size() > 0){
	    			defaultValue= inputValue.get(0);
	    		}
	    	}
	    }
        
        // A schema without a control type gets one inferred from its input type by
        // getDefaultControlType.
        InputControlType controlType = inputEntry.getControlType();
        
        if(controlType == null)
        {
        	controlType = getDefaultControlType();
        }

		Object component;
        
        switch(controlType)
        {           
            // CHECKBOX covers three shapes: a CheckBoxList for list inputs with options, a
            // single-choice group of checkboxes for non-list inputs with options, and one boolean
            // checkbox when there are no options.
            case CHECKBOX:
            	if (inputEntry.getOptions().size()>0 ){
            	    if (inputEntry.getListType()){
	            	    	// With usable labels, the labels are shown and saved values are
	            	    	// converted to their labels so they can be preselected.
	            	    	if(isLabelsForOptionsApplicable())
	            	    	{
	            	    		labels.addAll(inputEntry.getLabelsForOptions());
	            	    		
	            	    		for(String val: inputValue)
	            	    		{
	            	    			selectedLabels.add(getDefaultValue(val));
	            	    		}
	            	    	}
	            	    	else
	            	    	{
	            	    	    // Date, Calendar and Time options are stored in fixed patterns and
	            	    	    // shown reformatted in the user's formats, so options and saved
	            	    	    // values both go through getFormattedDateTime.
	            	    	    if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
	            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
	            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
	            	    	    {	
	            	    	    	for(String val: inputEntry.getOptions())
	            	    			{
	            	    	    		labels.add(getFormattedDateTime(val));
	            	    			}
	            	    	    	
	            	    	    	for(String val: inputValue)
		            	    		{
	            	    	    		selectedLabels.add(getFormattedDateTime(val));
		            	    		}
	            	    	    }
	            	    	    else
	            	    	    {
	            	    	    	 labels.addAll(inputEntry.getOptions());
	            	    	    	 selectedLabels.addAll(inputValue);
	            	    	    }
	            	    	}
	            	    	// Items are the shown labels; setClickInCheckBoxOnly means a click on
	            	    	// an item's text does not toggle it, and the background matches a
	            	    	// plain panel.
	            	    	component = new CheckBoxList(labels.toArray());
	            	    	((CheckBoxList)component).setBackground(new JPanel().getBackground());
	            	    	((CheckBoxList)component).setClickInCheckBoxOnly(true);            	    	
	            	    	 // Preselection matches by shown text, which is why saved values were
	            	    	 // converted to labels first.
	            	    	 Vector<Object> selected = new Vector<Object>();
	            	    	 selected.addAll(selectedLabels);
	            	    	 ((CheckBoxList)component).setSelectedObjects(selected);
            	    	
            	    }else{
            	    	// Group variant that allows deselecting. Unchecking the currently selected
            	    	// box clears the group, and checking a different box replaces the
            	    	// selection, so at most one box is checked and none is possible. Other
            	    	// calls change nothing.
            	    	component = new ButtonGroup()
        				{            	    	
        					public void setSelected(ButtonModel m, boolean b)
                            {
        						if (!b && m == getSelection())
        	                    {
        	                        clearSelection();
        	                    }
        	                    else if (b && m != null && m != getSelection())
        	                    {
        	                        super.setSelected(m, b);
        	                    }
                            }
        				};
        				
        				if(isLabelsForOptionsApplicable())
	            	    	{
	            	    		labels.addAll(inputEntry.getLabelsForOptions());  
	            	    		// defaultValue is converted to its label so it can be compared
	            	    		// with the checkbox texts below.
	            	    		defaultValue = this.getDefaultValue(defaultValue);
	            	    	}
	            	    	else
	            	    	{
	            	    		if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
	            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
	            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
		            	    	{	
		            	    	 	for(String val: inputEntry.getOptions())
		            	    	 	{
		            	    	 		labels.add(getFormattedDateTime(val));
		            	    	 	}
		            	    	 		defaultValue = getFormattedDateTime(defaultValue);
		            	    	}
		            	    	else
		            	    	{
	            	    			labels.addAll(inputEntry.getOptions());
		            	    	}
	            	    	}
	        	    	
						JCheckBox checkbox = null;	
						
						// One checkbox per label; a label equal to defaultValue ignoring case is
						// checked, e.g. default "yes" checks the "Yes" box.
						for(String val: labels)
						{
							checkbox = new JCheckBox(val);
							( (ButtonGroup)component).add(checkbox);
						
						if(defaultValue.equalsIgnoreCase(val))
						{
							checkbox.setSelected(true);
						}
						checkbox.setEnabled(isEditable);
						}
            	    	}
            	}else{
            		// Boolean input: the checkbox carries the display name itself, which is why
            		// getUIComponents adds no label for it.
            		component = new JCheckBox(getDisplayName());
            		if (!inputEntry.getDocumentation().trim().isEmpty())
            			{
            		((JComponent) component).setToolTipText(inputEntry.getDocumentation());
            			}	
            		// Checked only when the value is "true" in any case; any other value, empty
            		// included, leaves it unchecked.
            		if (defaultValue.equalsIgnoreCase("true"))
            		{
            		((JCheckBox)component).setSelected(true);
            			}
            	}
            	
            break;
            	
            case TEXTBOX:
            	// Encrypted strings use a password field that holds the saved text; getInputValue
            	// encrypts it again only when the text changes.
            	if(inputEntry.getInputType().equalsIgnoreCase("workflow.types.EncryptedString"))
            	{
            		component = new JPasswordField(defaultValue);
            		((JPasswordField)component).setColumns(15);
            	}
            	else if (inputEntry.getListType()){
            		// List text inputs get a DynamicTextBoxList holding every saved value, not
            		// only the first.
            		component = new DynamicTextBoxList(inputEntry, inputValue);
            	}
            	
        	    else
        	    {
            		component = new JTextField(defaultValue);
            		((JTextField)component).setColumns(15);
        	    }
            break;
            
            case MULTILINE:
            	// Multi-line text starts at 4 rows and 15 columns with the first value.
            	component = new JTextArea(defaultValue);
        		((JTextArea)component).setColumns(15);
        		((JTextArea)component).setRows(4);
            break;
         
            case RADIOBUTTON:
            	// Plain ButtonGroup: once a radio button is chosen, one stays selected.
            	component = new ButtonGroup();
            	
            	// The same label mapping and date formatting as the checkbox group decide the
            	// shown texts and the default.
            	if(isLabelsForOptionsApplicable())
            	{
            		labels.addAll(inputEntry.getLabelsForOptions());
            		defaultValue = this.getDefaultValue(defaultValue);
            	}
            	else
            	{
            		if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
            	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
            	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
	            	{	
	            	 	for(String val: inputEntry.getOptions())
	            	 	{
	            	 		labels.add(getFormattedDateTime(val));
	            	 	}
	            	 		defaultValue = getFormattedDateTime(defaultValue);
	            	}
	            	else
	            	{
	            		labels.addAll(inputEntry.getOptions());
	            	}
            	}
            	JRadioButton radioBtn = null;
            	
            	for(String val: labels)
            	{
            		radioBtn = new JRadioButton(val);
            		( (ButtonGroup)component).add(radioBtn);
            		// The button whose text equals defaultValue ignoring case is selected. Each
            		// button gets the editable state here, since the group itself is not a
            		// component and the later setEnabled call skips it.
            		if(defaultValue.equalsIgnoreCase(val))
            		{
            			radioBtn.setSelected(true);
            		}
            		radioBtn.setEnabled(isEditable);
            	}
            	break;
            
            case DROPDOWN:
            	// Entity dropdowns take their choices from getEntities, which also fills
            	// entitiesMap; the lookups below need that call to run first.
            	if(isComplexEntity(inputEntry.getInputType()))
            	{
            		if(inputEntry.getListType())
            		{
             			// Multi-select entity picker showing every loaded entity, plus All first
             			// when getEntities adds it.
             			CheckBoxListComboBox subListProperties = new CheckBoxListComboBox(getEntities());
             	
                		// The prototype text sets the combo's width from that sample string rather
                		// than from the longest item.
                		subListProperties.setPrototypeDisplayValue("XXX XXX XXX XXX XXX ");
                		subListProperties.setEditable(false);
                        subListProperties.setUpdateOnChange(true);
                        // Focus-lost and popup-cancel behaviors are set by the library's numeric
                        // codes.
                        subListProperties.setFocusLostBehavior(4);
                        subListProperties.setPopupCancelBehavior(3);
                		
                        List<Object> selectedItems = new ArrayList<Object>();
                        
                        for(String val: inputValue)
                        {
                        	// The All moniker is selected as the string itself, matching the
                        	// string getEntities put first. Other values are found in entitiesMap
                        	// by name, and names with no entry are skipped.
                        	if(val.equalsIgnoreCase(StringBank.All_Moniker.getI18n()))
                        	{
                        		selectedItems.add(val);
                        	}
                        	else
                        	{
                               EntityLevel entity = entitiesMap.get(val);
                        	
	                        	if(entity != null && entity != null)
	                        	{
	                               selectedItems.add(entity);
	                        	}
	                        }
                        		
                        }
                        
                        
                        // Selected items must be the same objects given to the combo, which is why
                        // entities come from entitiesMap rather than new instances.
                        subListProperties.setSelectedObjects(selectedItems.toArray());
                 		
                 		component = subListProperties;
            		}
            	 	else
            		{
	            	 	// Single entity: an editable combo with non-strict autocompletion, so
	            	 	// typed names that match no entity are still accepted.
	            	 	SComboBox entityBox = new SComboBox(getEntities());
	            	 	
	            	 	entityBox.setEditable(true);
	            	    AutoCompletion entityAutoCompletion = new AutoCompletion(entityBox); 
	            	    entityAutoCompletion.setStrict(false);
	                    entityBox.setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");

                        // A default with no entry in entitiesMap yields a null lookup result,
                        // which is passed as the selected item.
                        entityBox.setSelectedItem(entitiesMap.get(defaultValue));
	            	 	
	            	 	component = entityBox;
            		}
            	}
            	else
            	{
            		// Non-entity list input: a multi-select combo when options exist, otherwise a
            		// plain text field holding only the first value.
            		if(inputEntry.getListType())
                	{
            			if(inputEntry.getOptions().size()>0){
            				
	            			CheckBoxListComboBox subListProperties = null;
	            			
	            			if(isLabelsForOptionsApplicable())
		            	    	{
		            	    		labels.addAll(inputEntry.getLabelsForOptions());
		            	    		
		            	    		for(String val: inputValue)
		            	    		{
		            	    			selectedLabels.add(getDefaultValue(val));
		            	    		}
		            	    	}
		            	    	else
		            	    	{
		            	    		if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
		            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
		            	    	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
			            	    	{	
			            	    		for(String val: inputEntry.getOptions())
			            	    	 	{
			            	    	 		labels.add(getFormattedDateTime(val));
			            	    	 	}
				            	    	
				            	    	for(String val: inputValue)
			            	    		{
			            	    			selectedLabels.add(getFormattedDateTime(val));
			            	    		}
			            	    	}
		            	    		else
		            	    		{
		            	    			labels.addAll(inputEntry.getOptions());
		            	    			selectedLabels.addAll(inputValue);
		            	    		}
		            	    	}
		            			
		                			// Anonymous subclass that places the popup itself and records
		                			// in _popupLocation whether it opened above or below.
		                			subListProperties = new CheckBoxListComboBox(labels.toArray())
		                			{
		                				
		                				// Returns 1 after the popup was moved above the combo and
		                				// 3 otherwise, as set by calculatePopupLocation.
		                				public int getPopupLocation()
		                				{
		            						return _popupLocation;
		                				}
		                				
		                				 // The popup starts 23 pixels below the combo's top-left
		                				 // corner, is 250 high, and is 300 wide when the combo is
		                				 // narrower than 200, else the combo width minus 4. If it
		                				 // would pass the bottom of the screen bounds it is moved
		                				 // above. Example: a combo at y 900, 23 high, with screen
		                				 // bottom 1080 gives y 923 and bottom 1173, so y becomes
		                				 // 923 - 250 - 23 = 650.
		                				 protected Point calculatePopupLocation() 
		                				 {      
		                					 Point location = null;
			                				 // Screen position can fail when the combo is not
			                				 // showing, so the parent-relative location is used
			                				 // instead.
			                				 try 
			                				 {             		            	    	 
			                					 location = super.getLocationOnScreen();
			                				 } 
			                				 catch (IllegalArgumentException e)
			                				 {
			                					 location = super.getLocation(); 
			                				 }
			                				 catch(IllegalComponentStateException e)
			        	            		 {
			        	            			 location = super.getLocation(); 
			        	            		 }
		                            	// Without any location the library's own placement is
		                            	// used.
		                            	if (location == null) {
		                            		return super.calculatePopupLocation();
		                            	}
		                            	
		                            	final int POPUP_MAX_WIDTH = 200;
		                            	final int POPUP_OFFSET = 0;
		                            	
		                              	Point loc = new Point(location.x, location.y + 23);
		                            	Dimension dim = new Dimension(((super.getWidth() < POPUP_MAX_WIDTH) ? 300 : super.getWidth() - 4), 250);
		                            	int bottom = loc.y + dim.height;
		                            	Rectangle rect = new Rectangle(loc, dim);
		                            	rect = PortingUtils.getContainingScreenBounds(rect, true);
		                            	if (bottom > rect.y + rect.height) {
		                            		loc.y = loc.y - dim.height - super.getHeight() - POPUP_OFFSET;
		                            		_popupLocation = 1;
		                            	}
		                            	else {
		                            		_popupLocation = 3;
		                            	}
		                            	// The final rectangle is passed through the library so the
		                            	// popup lies within screen bounds, possibly shifting x and
		                            	// y.
		                            	rect = PortingUtils.containsInScreenBounds(this, new Rectangle(loc, dim));
		                            	loc.x = rect.x;
		                            	loc.y = rect.y;
		                            	return loc;
		                            }
		                				 
		                            // Attaches the library's popup panel, owned by the editor. The
		                            // editor and popup button are registered as excluded
		                            // components, and the combo is added as popup-menu listener.
		                            protected void customizePopup(JidePopup popup) {
		                                popup.setOwner(_editor);
		                                popup.addExcludedComponent(_editor);
		                                popup.addExcludedComponent(_popupButton);
		                                popup.add(_popupPanel);
		                                popup.addPopupMenuListener(this);

		                                // Preferred width is 300 minus 4 for narrow combos, else
		                                // width minus 4; for a 150-wide combo that gives 296 while
		                                // calculatePopupLocation uses 300.
		                                popup.setPreferredPopupSize(new Dimension((((super.getWidth()<200)?300:super.getWidth())-4), 250));

		                            }
		                				 
		                            	// Starts at 3, the same value calculatePopupLocation sets
		                            	// when the popup stays below.
		                            	private int _popupLocation = 3;

		                  			};
		                  	
		                    subListProperties.setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
		                    subListProperties.setEditable(false);
		                    subListProperties.setUpdateOnChange(true);
		                    subListProperties.setFocusLostBehavior(4);
		                    subListProperties.setPopupCancelBehavior(3);
		            		// Preselects by shown text, matching the labels array the combo was
		            		// built from.
		            		subListProperties.setSelectedObjects(selectedLabels.toArray());
		                		
		            		component = subListProperties;
                		}else{
		                    // List input with no options falls back to free text showing only the
		                    // first value.
		                    JTextField textField = new JTextField(defaultValue);
		                    
		                    
		                   component = textField;    
                		}
                	}
	            	else
	            	{
	            		// Integer inputs use the constructor taking false; all other types use the
	            		// no-argument form.
	            		if(inputEntry.getInputType().equalsIgnoreCase(Integer.class.getName()))
		            	{
		            		component = new SComboBox(false);
		            	}
	            		else
	            		{
	            			component = new SComboBox();
	            		}
	            		
	            		((SComboBox)component).setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
	            		
		            	// Optional inputs get an empty first item so the user can choose nothing;
		            	// getInputValue adds no value for that empty choice.
		            	if(!inputEntry.getRequired())
		            	{
		            		((SComboBox)component).addItem("");
		            	}
		            	
		            	// Non-strict autocompletion lets typed text that matches no item stay in
		            	// the combo.
		            	AutoCompletion subListAutoCompletion = new AutoCompletion((SComboBox)component);
		            	 subListAutoCompletion.setStrict(false);
		            	
		            	// The default is converted to its label before selection, because the
		            	// items are labels.
		            	if(isLabelsForOptionsApplicable())
		            	{
		            		labels.addAll(inputEntry.getLabelsForOptions());
		            		defaultValue = this.getDefaultValue(defaultValue);
		            		( (SComboBox)component).addAllItems(labels.toArray());
		            		( (SComboBox)component).setSelectedItem(defaultValue);
		            	}
		            	else
		            	{
		            		if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
		            	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
		            	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
		            	    {	
		            	    	for(String val: inputEntry.getOptions())
		            	    	{
		            	    		labels.add(getFormattedDateTime(val));
		            	    	}
		            	    	 ( (SComboBox)component).addAllItems(labels.toArray());
		            	    	 ( (SComboBox)component).setSelectedItem(getFormattedDateTime(defaultValue));
		            	    }
		            	    else
		            	    {
		            	    	// Integer options are sorted numerically in the list returned by
		            	    	// getOptions, e.g. "10","9","100" become 9, 10, 100 instead of
		            	    	// text order. Every option must then parse as an integer or the
		            	    	// comparator throws NumberFormatException.
		            	    	List<String> tmpOptions = inputEntry.getOptions();

		            	    	if(inputEntry.getInputType().equalsIgnoreCase(Integer.class.getName()))
			                	{
		            	    		Collections.sort(tmpOptions, new StringWithIntegerComparator());
			                	}    
		            	    	
		            	    	(( SComboBox)component).addAllItems(tmpOptions.toArray());
		            	    	( (SComboBox)component).setSelectedItem(defaultValue);
		            	    }
		            	}  
		        	}
            	}
        		             	
            break;
            
            case CALENDAR:
        	   	// Date-only calendar shown in the user's short date format. Saved text is tried
        	   	// with three patterns in order: date, date with zone, then full date-time with
        	   	// zone. The first that parses sets the date and its break leaves the switch; if
        	   	// all fail the box stays empty.
        	   	component = new DateExComboBox();
        	   	    		
        		((DateExComboBox)component).setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
        		((DateExComboBox)component).setShowTodayButton(false);
        		((DateExComboBox)component).setTimeDisplayed(false);
        		((DateExComboBox)component).setFormat(dateDefaultFormat);
        			
        		if(!defaultValue.trim().isEmpty())
        		{    			  
        			try
        			{    				
	       	   			// DateFormat.parse(String) accepts a matching prefix, so text that starts
	       	   			// with year-month-day succeeds here even when more follows.
	       	   			SimpleDateFormat  wfTziSyntax = new SimpleDateFormat("yyyy-MM-dd");
	       	   			Date dateValue = wfTziSyntax.parse(defaultValue);
			   			((DateExComboBox)component).setDate(dateValue);
			   			break;
        			}
        			catch(Exception e)
        			{
        				try
        				{    				
		       	   			SimpleDateFormat  wfTziSyntax = new SimpleDateFormat("yyyy-MM-ddZ");
		       	   			Date dateValue = wfTziSyntax.parse(defaultValue);
				   			((DateExComboBox)component).setDate(dateValue);
				   			break;
        				}
        				catch(Exception ex)
        				{
        					try
        					{    				
			       	   			SimpleDateFormat  wfTziSyntax = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			       	   			Date dateValue = wfTziSyntax.parse(defaultValue);
					   			((DateExComboBox)component).setDate(dateValue);
					   			break;
        					}
	       	   				catch(Exception ee)
	       	   				{}
    					}
	       	   		}
        		}
        	break;
        
        	case DATETIME_PICKER:
        		   // Date-time picker in the user's date-and-time format. Only the full
        		   // date-time-with-zone pattern is tried, and a parse failure leaves the picker
        		   // empty.
        		   component = new DateExComboBox();
        		   		
        			((DateExComboBox)component).setPrototypeDisplayValue("XXX XXX XXX XXX XXX XXX");
        			
        			((DateExComboBox)component).setShowTodayButton(false);
        			((DateExComboBox)component).setTimeDisplayed(true);	
        			((DateExComboBox)component).setFormat(dateTimeDefaultFormat);			
        			
        	   		if(!defaultValue.trim().isEmpty())
        			{    			  
        				try
        				{
        	       	   		SimpleDateFormat  DateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        	       	   		Date dateValue = DateTime.parse(this.defaultValue);
        	       	   		((DateExComboBox)component).setDate(dateValue);
        				} catch(Exception e)
        				{}
        			}
        			
        	   break;
        	   
        	case TIME_PICKER:
        			   			   		
        			// Time spinner in the user's time format. Saved text must match
        			// hours:minutes:seconds plus zone, otherwise the spinner keeps its own initial
        			// value.
        			component = new DateSpinner(DateUtilities.instance().getUserSpecificTimeFormat());
	   		    		
  		    		if(!defaultValue.trim().isEmpty())
  		    		{    			  
  		    			try
  		    			{
  	       	   				SimpleDateFormat  time = new SimpleDateFormat("HH:mm:ssZ");
  	       	   				Date dateValue = time.parse(defaultValue);			
  		    				((DateSpinner)component).setValue(dateValue);
  		    			}
  		    			catch(ParseException e)
  		    			{}
  		    		}
          		
        	break;
        	
        	// LISTBOX: a JList of labels; saved values are converted to shown text in the same way
        	// as for other option controls, then their indices are selected.
        	case LISTBOX:
            	
            	if(isLabelsForOptionsApplicable())
            	{
            		labels.addAll(inputEntry.getLabelsForOptions());
            		
            		for(String val: inputValue)
            		{
            			selectedLabels.add(getDefaultValue(val));
            		}
            	}
            	else
            	{
            		if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName())
            	    		|| inputEntry.getInputType().equalsIgnoreCase(Date.class.getName())
            	    		|| inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
	            	{	
            	 		for(String val: inputEntry.getOptions())
            	 		{
            	 			labels.add(getFormattedDateTime(val));
            	 		}
	            	    	
            	 		for(String val: inputValue)
            	 		{
            	 			selectedLabels.add(getFormattedDateTime(val));
            	 	 	}
	            	}
            		else
            		{
            			labels.addAll(inputEntry.getOptions());
            			selectedLabels.addAll(inputValue);
            		}
            	   }  
            	
            	 JList listBox = new JList(labels.toArray());
            	 
            	 // The map serves only as a set of texts to select; its values are unused.
            	 Map<String,String> selectionValues = new HashMap<String,String>();
            	 
            	 for(String val: selectedLabels)
            	 {
            		 selectionValues.put(val,"");
            	 }
            	 
            	 List<Integer> selections = new ArrayList<Integer>();
            	 
            	 // Collects the index of every item whose text is in the set, e.g. items [a,b,c]
            	 // with set {c,a} give indices 0 and 2.
            	 for(int i=0;i<listBox.getModel().getSize();i++)
            	 {
            		 if(selectionValues.get(listBox.getModel().getElementAt(i)) != null)
                	 {
            			 selections.add(i);
                	 }
            	 }
            	 
            	 int i =0;
            	 // The index list is copied into the int array that setSelectedIndices takes.
            	 int[] selectedIndexes = new int[selections.size()];
            	 
            	 for(int val: selections)
            	 {
            		 selectedIndexes[i++] = val;
            	 }
            	 
            	 listBox.setSelectedIndices(selectedIndexes); 
            	 component = listBox;
            	
            break;
            
            // Integer spinner. An empty minimum means 0, an empty maximum Integer.MAX_VALUE, and
            // an empty value the minimum. Non-numeric text makes parseInt throw, and
            // SpinnerNumberModel rejects a value outside min..max. Example: min "", max "10",
            // value "" gives model (0, 0, 10, step 1).
            case SPINNER:
           		
        		JSpinner intSpinner = null;
        		
        		int min = inputEntry.getMinimumValue().trim().isEmpty() ? 0 : Integer.parseInt(inputEntry.getMinimumValue().trim());
        		int max = inputEntry.getMaximumValue().trim().isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(inputEntry.getMaximumValue().trim());
        		int defValue = defaultValue.trim().isEmpty() ? min : Integer.parseInt(defaultValue.trim());
        		
        		intSpinner = new JSpinner(new SpinnerNumberModel(defValue,min,max,1));
        		
        		component = intSpinner;
        		break;
            
            case FILE_PICKER:
            	
            	// The list-type flag is passed to the file picker, and the default value is handed
            	// over only when it is not empty.
            	FilePickerComponent listComponent = new FilePickerComponent(inputEntry.getListType());
            	            	
            	if(defaultValue != null && defaultValue.length() > 0)
            	{
            		listComponent.setDefaultValue(defaultValue);
            	}
            	
            	component = listComponent;
            	break;
            
            // Control types with no case here fall back to a text field holding the first value.
            default: component = new JTextField(defaultValue);
            	break;
        }
        
        // Editability is applied once here for every JComponent. Button groups are not components,
        // so their buttons were enabled one by one above.
        if(component instanceof JComponent)
        {
        	((JComponent)component).setEnabled(isEditable);
        	LayoutUtils.fillHorizontal((JComponent) component);
        }
        
        if(component instanceof FilePickerComponent)
        {
        	((FilePickerComponent)component).setEnabled(isEditable);
        }
        
        // Stored so getInputValue, validation and the required check read this control rather than
        // an older one.
        inputComponent = component;
        
        return component;
    }
  
    /**
     * Maps a stored option value to its shown label by position. With options [a,b] and labels
     * [Alpha,Beta], "b" gives "Beta"; a value not among the options is returned unchanged.
     */
    private String getDefaultValue(String val)
    {
    	if( inputEntry.getOptions().indexOf(val) > -1){
    		return inputEntry.getLabelsForOptions().get(inputEntry.getOptions().indexOf(val));
    	}else
    	{
    		return val;
    	}
    	
    }
    
    /**
     * Loads the selectable entities for the input type from the matching tree or utility, records
     * each under its name in entitiesMap, and returns them as combo items. The map is never
     * cleared, so repeated calls add to it. A type matching no branch yields no entities, though
     * All may still be added.
     */
    protected Object[] getEntities()
    {
    	List<Object> list = new ArrayList<Object>();
    	
    	
    	if(inputEntry.getInputType().equalsIgnoreCase(ClientEntity.class.getName()))
        {
            // Clients are wrapped in ClientEntityDN so combos show the display name. Both a
            // non-empty display name and the client name map to the same wrapper, so either can be
            // found.
            Vector<ClientEntity> entities = (Vector<ClientEntity>) (Vector) ClientsUtil.getInstance(context).getAllClientEntities(0);
            
            for(ClientEntity entity: entities)
            {
            	ClientEntityDN cDN = new ClientEntityDN(entity);
            	
            	if(cDN.getDisplayName().length()>0){
            		entitiesMap.put(cDN.getDisplayName(), cDN);
            	}
               
                entitiesMap.put(cDN.getClientName(), cDN);
                
                list.add(cDN);
            }

        }
    	else if(inputEntry.getInputType().equalsIgnoreCase(ClientGroupEntity.class.getName()))
        {
            // Client groups come from the logical children of the client groups node, each made
            // into an entity with id, name and type.
            CommNetTreeNode logicalChild;
            ClientGroupEntity clientGroupEntity;

            for (int logicalCount = 0; logicalCount < ClientGroupsNode.instance(context).getLogicalChildCount(); ++logicalCount)
            {
                logicalChild = ClientGroupsNode.instance(context).getLogicalChildAt(logicalCount);
                clientGroupEntity = new ClientGroupEntity();
                clientGroupEntity.setClientGroupId(logicalChild.getIdNameItem().getId());
                clientGroupEntity.setClientGroupName(logicalChild.getIdNameItem().getName());
                clientGroupEntity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
                
                
                entitiesMap.put(logicalChild.getIdNameItem().getName(), clientGroupEntity);
                
                list.add(clientGroupEntity);
            }
        }
    	
    	else if(inputEntry.getInputType().equalsIgnoreCase(UserEntity.class.getName()))
        {
    		// Users are built from id-name pairs and keyed by user name.
    		for (IdNameItem userIdName: (Vector<IdNameItem>) UsersNode.instance(context).getUserIdNames())
            {
    			UserEntity user = new UserEntity();
    			user.setUserId(userIdName.getId());
    			user.setUserName(userIdName.getName());    			
    			user.set_type_(EntityType.USER_ENTITY);
    			
    			((Map) entitiesMap).put(userIdName.getName(), user );
    			
                list.add(user);
            }
        }
    	
    	else if(inputEntry.getInputType().equalsIgnoreCase(LibraryEntity.class.getName()))
        {
    		LibraryEntity library;

              // Libraries are built from the tree nodes' id-name items and keyed by library name.
              for (CommNetTreeNode node: (Vector<CommNetTreeNode>) LibrariesNode.instance(context).getAllLibraries())
            {
              	library = new LibraryEntity();
              	library.setLibraryId(node.getIdNameItem().getId());
              	library.setLibraryName(node.getIdNameItem().getName());
              	library.set_type_(EntityType.LIBRARY_ENTITY);

              	((Map) entitiesMap).put(node.getIdNameItem().getName(), library);

                  list.add(library);
              }
        }
    	
    	else if(inputEntry.getInputType().equalsIgnoreCase(CredentialEntity.class.getName()))
        {
              // Credentials are taken as returned and keyed by credential name.
              for (CredentialEntity entity: WorkflowsNode.getInstance(null).getCredentials())
            {
              	((Map) entitiesMap).put(entity.getCredentialName(), entity);

                list.add(entity);
              }
        }
    	
  	else if(inputEntry.getInputType().equalsIgnoreCase(StoragePolicyEntity.class.getName()))
      {
      	StoragePolicyEntity splEntity;

        // Storage policies are built from device nodes' id-name items.
        for (DeviceNode node: (Vector<DeviceNode>) DevicesNode.instance(context).getAllDevices())
        {
          splEntity = new StoragePolicyEntity();
         splEntity.setStoragePolicyId(node.getIdNameItem().getId());
         splEntity.setStoragePolicyName(node.getIdNameItem().getName());
         splEntity.set_type_(EntityType.STORAGE_POLICY_ENTITY);

         ((Map) entitiesMap).put(node.getIdNameItem().getName(), splEntity);

            list.add(splEntity);
           }
       }
   	
  	else if(inputEntry.getInputType().equalsIgnoreCase(SchedulePolicyEntity.class.getName()))
    {
    	// Schedule policies are used as returned and keyed by policy name.
    	for(SchedulePolicyEntity entity: SchedulePolicyEntityType.getSchedulePolicies(null))
        {
    		((Map) entitiesMap).put(entity.getSchedulePolicyName(), entity);
    		list.add(entity);
        }
    }
  	
  	else if(inputEntry.getInputType().equalsIgnoreCase(UserGroupEntity.class.getName()))
    {
      	// User groups come from the security group list; each group's own entity is keyed by its
      	// name.
      	List<GroupInfo> userGroups = (List<GroupInfo>) (List) SecurityUtils.getUserGroupsList(context, ListPropertyLevels.ListOnly,UserGroupFilterFlag.ALL);        
        for(GroupInfo group: userGroups)
        {
        	entitiesMap.put(group.getUserGroupEntity().getUserGroupName(), group.getUserGroupEntity());        	
        	list.add(group.getUserGroupEntity());
        }
    }
  	
  	else if(inputEntry.getInputType().equalsIgnoreCase(MediaAgentEntity.class.getName()))
    {
      	// Media agents are built from the children of the media agents node.
      	for(CommNetTreeNode node: (List<CommNetTreeNode>) (List) MediaAgentsNode.instance(context).getChildrens())
        {
      		MediaAgentEntity mediaAgent = new MediaAgentEntity();
      		mediaAgent.setMediaAgentId(node.getIdNameItem().getId());
      		mediaAgent.setMediaAgentName(node.getIdNameItem().getName());
      		mediaAgent.set_type_(EntityType.MEDIAAGENT_ENTITY);
      		
      		((Map) entitiesMap).put(node.getIdNameItem().getName(), mediaAgent);
      		
        	list.add(mediaAgent);
        }
    }
  	
  	else if(inputEntry.getInputType().equalsIgnoreCase(CommCellEntity.class.getName()))
    {
      
      	// Names are trimmed both in the copied entity and in the map key, so a name with padding
      	// is still found by its trimmed text.
      	for(CommCellEntity cell: WorkflowsNode.getInstance(context).getCommCells())
        {
      		CommCellEntity commCellEntity = new CommCellEntity();
      		commCellEntity.set_type_(EntityType.COMMCELL_ENTITY);
      		commCellEntity.setCommCellId(cell.getCommCellId());
      		commCellEntity.setCommCellName(cell.getCommCellName().trim());
      		
      		entitiesMap.put(cell.getCommCellName().trim(), commCellEntity);
      		
            list.add(commCellEntity);
        }
    }
  	else if(inputEntry.getInputType().equalsIgnoreCase(WorkflowEntity.class.getName()))
    {
		    // Workflows come from the workflows node's children, each keyed by workflow name.
		    for(CommNetTreeNode node: WorkflowsNode.getInstance(context).getChildrens())
	      	{
		      	WorkflowEntity entity = new WorkflowEntity();
		      	entity.setWorkflowId(node.getIdNameItem().getId());
		      	entity.setWorkflowName(node.getIdNameItem().getName());
		      	entity.set_type_(EntityType.WORKFLOW_ENTITY);
		      	
		      	entitiesMap.put(node.getIdNameItem().getName(), entity);
		      	list.add(entity);
		    }  
    }
    	
    	// All goes first, before the loaded entities, only for list inputs created with
    	// isFromCustomRule.
    	List<Object> finalList = new ArrayList<Object>();
    	
        if(this.inputEntry.getListType() && isFromCustomRule)
        {
      	    finalList.add(StringBank.All_Moniker.getI18n());
        }

    	finalList.addAll(list);
    	
    	return finalList.toArray();
    }
    
    /**
     * Falls back to the input name when the display name is empty.
     */
    private String getDisplayName()
    {
    	if(inputEntry.getDisplayName().isEmpty())
    	{
    		return inputEntry.getInputName();
    	}
    	
    	return inputEntry.getDisplayName();
    }
    
    /**
     * Infers a control from the input type, ignoring case: String, numeric and encrypted types get
     * TEXTBOX, Boolean CHECKBOX, entity types DROPDOWN, Date CALENDAR, Calendar DATETIME_PICKER,
     * Time TIME_PICKER, and anything else TEXTBOX.
     */
    private InputControlType getDefaultControlType()
    {
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.String"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.Integer"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.Float"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.Double"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.Short"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	
    	if(inputEntry.getInputType().equalsIgnoreCase("java.lang.Boolean"))
    	{
    		return InputControlType.CHECKBOX;
    	}
    	
    	if(inputEntry.getInputType().equalsIgnoreCase("workflow.types.EncryptedString"))
    	{
    		return InputControlType.TEXTBOX;
    	}
    	
		if(isComplexEntity(inputEntry.getInputType()))
    	{
			return InputControlType.DROPDOWN;
    	}
	    
    	if(inputEntry.getInputType().equalsIgnoreCase(Date.class.getName()))
    	{
    		return InputControlType.CALENDAR;
    	}
    	
    	if(inputEntry.getInputType().equalsIgnoreCase(Calendar.class.getName()))
    	{
    		return InputControlType.DATETIME_PICKER;
    	}
    	
    	if(inputEntry.getInputType().equalsIgnoreCase(Time.class.getName()))
    	{
    		return InputControlType.TIME_PICKER;
    	}
	    
	    return InputControlType.TEXTBOX;    	
    }
    
    /**
     * Any type name beginning with the package name of ClientEntity counts as an entity type, so
     * other types in that package also match.
     */
    private boolean isComplexEntity(String inputType)
    {
    	if(inputType.startsWith(ClientEntity.class.getPackage().getName()))
    	{
    		return true;
    	}
    	
    	return false;
    }
  
    
    /**
     * Serializes this node. A structure wraps its children's XML in one element. A leaf writes one
     * element per value, or a self-closing element when there are none, and date and time values
     * are converted from display formats to fixed patterns first.
     */
    public String getXml()
    {
    	StringBuffer buffer = new StringBuffer();
    	
    	if(children.size() > 0) //For structure parameter
    	{
    		buffer.append(getStartTag(inputEntry.getInputName()));
    		
    		for(PropertyNode child: children)
    		{
    			buffer.append(child.getXml());
    		}
    		
    		buffer.append(getEndTag(inputEntry.getInputName()));
    	}
    	else
    	{
    		List<String> inputs = new ArrayList<String>();
    		
    		// The schema's generic type, not the input class, decides the conversion.
    		if(inputEntry.getType().equalsIgnoreCase(GenericTypes.DATETIME.getName().toString()))
    		{
    			for(String val: getInputValue())
    			{
    				try {
    					// Displayed text is parsed with the user's format and rewritten with a
    					// numeric zone offset; text that fails to parse is dropped silently.
    					Date utc = dateTimeDefaultFormat.parse(val);
    					
    					String utcDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(utc);
    					inputs.add(utcDate);
    				} catch (ParseException e) {}
    			}
    		}
    		else if(inputEntry.getType().equalsIgnoreCase(GenericTypes.DATE.getName().toString()))
    		{
    			for(String val: getInputValue())
    			{
    				try {
    					Date utc = dateDefaultFormat.parse(val);
    					
    					String utcDate = new SimpleDateFormat("yyyy-MM-dd").format(utc);
    					inputs.add(utcDate);
    				} catch (ParseException e) {}
    			}
    		}
    		else if(inputEntry.getType().equalsIgnoreCase(GenericTypes.TIME.getName().toString()))
    		{
    			for(String val: getInputValue())
    			{
    				try {
    					Date utc = timeDefaultFormat.parse(val);
    					
    					String utcTime = new SimpleDateFormat("HH:mm:ssZ").format(utc);
    					inputs.add(utcTime);
    				} catch (ParseException e) {}
    			}
    		}
    		else
    		{
    			inputs.addAll(getInputValue());
    		}
    		
    		// No values, for example an empty text field, gives a self-closing element such as
    		// "<name/>".
    		if(inputs.isEmpty())
    		{
    			buffer.append(getEmptyTag(inputEntry.getInputName()));
    		}
    		else
    		{    		
		    	for(String inputValue: inputs)
		    	{
		    		buffer.append(getStartTag(inputEntry.getInputName()));
		    		
		    		// Entity, binary and file values are already XML fragments and are written
		    		// unescaped; every other value is escaped.
		    		if(isComplexEntity(inputEntry.getInputType()) || inputEntry.getInputType().equalsIgnoreCase(Binary.class.getName())
		    				|| inputEntry.getInputType().equalsIgnoreCase(File.class.getName()))
		    		{
		    			buffer.append(inputValue);
		    		}
		    		else
		    		{
		    			buffer.append(Utilities.escapeXml(inputValue));
		    		}
		    					    		
		    		buffer.append(getEndTag(inputEntry.getInputName()));
		    	}
    		}
    	}
    	
    	return buffer.toString();
    }
    
    /**
     * The tag name is written as given, without escaping.
     */
    private String getStartTag(String tagName)
    {
    	StringBuffer buffer = new StringBuffer();
    	
    	buffer.append("<").append(tagName).append(">");
    	
    	return buffer.toString();
    }
    
    private String getEndTag(String tagName)
    {
    	StringBuffer buffer = new StringBuffer();
    	
    	buffer.append("</").append(tagName).append(">");
    	
    	return buffer.toString();
    }
    
    private String getEmptyTag(String tagName)
    {
    	StringBuffer buffer = new StringBuffer();
    	
    	buffer.append("<").append(tagName).append("/>");
    	
    	return buffer.toString();
    }
    
    /**
     * Reads the current values from the stored control, one string per value, and returns an empty
     * list when nothing is chosen. Branch order matters: CheckBoxList and DateSpinner come before
     * the JList and JSpinner branches, which would also match them.
     */
    private List<String> getInputValue()
    {    	
    	List<String> inputValues = new ArrayList<String>();
    	
    	
    	// Dynamic text box lists return every entered line.
    	if(inputComponent instanceof DynamicTextBoxList)
        {
            inputValues.addAll(((DynamicTextBoxList)inputComponent).getInputs());
        }
    	else if(inputComponent instanceof JCheckBox)
    	{
    		// A boolean checkbox always yields exactly one value, "true" or "false", so it never
    		// counts as missing.
    		if(((JCheckBox)inputComponent).isSelected())
    		{
    			inputValues.add("true");
    		}
    		else
    		{
    			inputValues.add("false");
    		}
    	}
    	else if(inputComponent instanceof CheckBoxList)
    	{
    		// Checked items are shown labels, mapped back to option values when labels apply.
    		Object[] checkedObjects =((CheckBoxList)inputComponent).getCheckBoxListSelectedValues();
    		
    		if(checkedObjects != null && checkedObjects.length > 0)
	   	  	{
    			for(Object obj: checkedObjects)
    			{
    				if(isLabelsForOptionsApplicable())
    				{
    					inputValues.add(getSelectedValue(obj.toString()));
    				}
    				else
    				{
    					inputValues.add(obj.toString());
    				}
    			}
	   	  	}
    	}
    	else if(inputComponent instanceof JTextComponent)
    	{
    		
    		// Text is trimmed, and blank text adds no value.
    		String value = ((JTextComponent)inputComponent).getText().trim();
    		
    		if(!value.isEmpty())
    		{
	    		// Encrypted text equal to defaultValue is unchanged and goes through the else
	    		// branch as is. Changed text is encrypted, and every byte of the result after the
	    		// first becomes the stored string. If encryption fails the trace is printed and no
	    		// value is added.
	    		if(inputEntry.getInputType().equalsIgnoreCase("workflow.types.EncryptedString") && !defaultValue.equals(value))
	            {
	            	try
	    			{
	            		byte[] encrypted = WorkflowContext.getInstance().encrypt(value.getBytes());
	            		inputValues.add(new String(encrypted, 1, encrypted.length -1));
	            	}
	            	catch(Exception e)
	    			{
	            		e.printStackTrace();
	    			}
	            }
        		else
        		{
        			inputValues.add(value);
        		}
    		}
    		
    	}
    	
    	else if(inputComponent instanceof SComboBox)
    	{
    		// Single-select combo. For entities, the trimmed text is looked up in entitiesMap and
    		// written as an entity fragment; text with no entry, such as a typed name, is used as
    		// is or mapped from its label.
    		Object obj = ((SComboBox)inputComponent).getSelectedItem();
    		
    		StringBuffer selectedValue = new StringBuffer();
    		
	    	if(obj != null && isComplexEntity(inputEntry.getInputType()))
	    	{
	    		Object selectedEntity = entitiesMap.get(obj.toString().trim());
	    		
	    		if(selectedEntity != null)
	    		{
	    			selectedValue.append(getSelectedEntity(selectedEntity));
	    		}
	    		else
	    		{
	    			if(isLabelsForOptionsApplicable())
	    			{
	    				selectedValue.append(getSelectedValue(obj.toString()));
	    			}	
	    			else
	    			{
	    				selectedValue.append(obj.toString());
	    			}
	    		}             	
	    		    		
	    	}
	    	else
	    	{
	    		// For plain inputs only String items are read; an empty selection such as the
	    		// optional blank item adds nothing below.
	    		if(obj instanceof String)
	    		{
	    			if(isLabelsForOptionsApplicable())
	    			{
	    				selectedValue.append(getSelectedValue(obj.toString()));
	    			}
	    			else
	    			{
	    				selectedValue.append(obj.toString());
	    			}
	    		}
	    	}
	    	
	    	if(!selectedValue.toString().isEmpty())
    		{
	    		inputValues.add(selectedValue.toString());
    		}
    	}
    	else if(inputComponent instanceof CheckBoxListComboBox)
    	{
    		// Multi-select combo: entities become XML fragments, other items are mapped from
    		// labels to option values.
    		Object[] checkedObjects =((CheckBoxListComboBox)inputComponent).getSelectedObjects();
    		
    		if(checkedObjects != null && checkedObjects.length > 0)
	   	  	{
    			for(Object obj: checkedObjects)
    			{
    				if(isComplexEntity(inputEntry.getInputType()))
    		    	{             		    		    		
    		    		inputValues.add(getSelectedEntity(obj));
    		    		
    		    		// "All" covers every entity, so nothing else is collected after it
    		    		if(obj.toString().equalsIgnoreCase(StringBank.All_Moniker.getI18n()))
                    	{
    		    			// Values gathered before All are kept in the returned list.
    		    			return inputValues;
                    	}
    		    	}
    		    	else
    		    	{
    		    		if(isLabelsForOptionsApplicable())
    		    		{
    		    			inputValues.add(getSelectedValue(obj.toString()));
    		    		}
    		    		else
    		    		{
    		    			inputValues.add(obj.toString());
    		    		}
    		    	}
    			}
	   	  	}
    	}
    	else if(inputComponent instanceof ButtonGroup)
    	{
    		// Every selected button's text is mapped back to its option value; a cleared checkbox
    		// group yields nothing.
    		Enumeration<AbstractButton> buttonEnums = ((ButtonGroup)inputComponent).getElements();
    		
    		while(buttonEnums.hasMoreElements())
    		{
    			AbstractButton btn = buttonEnums.nextElement();
    			
    			if(btn.isSelected())
    			{
    				if(isLabelsForOptionsApplicable())
    				{
    					inputValues.add(this.getSelectedValue(btn.getText()));
    				}
    				else
    				{
    					inputValues.add(btn.getText());
    				}
    			}
    		}
    	}
    	else if(inputComponent instanceof DateExComboBox)
    	{
    		// The date is formatted with the box's own format, which is the same object getXml
    		// parses with for that generic type.
    		Date date = ((DateExComboBox)inputComponent).getDate();
    		
    		if(date != null)
    		{
    			inputValues.add(((DateExComboBox)inputComponent).getFormat().format(date));
    		}
    	}
    	
    	else if(inputComponent instanceof DateSpinner)
    	{
    		// A spinner value that is not a Date adds nothing.
    		Object dateSpinnerValue = ((DateSpinner)inputComponent).getValue();

    		if(dateSpinnerValue instanceof Date)
    		{    			
    			inputValues.add(timeDefaultFormat.format(dateSpinnerValue));
    		}
    		
    	}
    	
    	else if(inputComponent instanceof JList)
    	{
    		Object[] selectedObjects = ((JList)inputComponent).getSelectedValues();
    		
    		// Selected JList items are mapped back from labels like the other option controls.
    		for(Object obj: selectedObjects)
			{
				if(isLabelsForOptionsApplicable())
				{
					inputValues.add(getSelectedValue(obj.toString()));
				}
				else
				{
					inputValues.add(obj.toString());
				}
			}
    	}    
    	
    	else if(inputComponent instanceof JSpinner)
    	{
    		// Integer spinner values are written with toString, e.g. 5 becomes "5".
    		Object spinnerObj = ((JSpinner)inputComponent).getValue();
    		if(spinnerObj != null)
    		{
				inputValues.add(spinnerObj.toString());
    		}
    	}
    	else if(inputComponent instanceof FilePickerComponent)
    	{
    		// Each selected file element's content is serialized as one value; a null list adds
    		// nothing.
    		List<Element> files = ((FilePickerComponent)inputComponent).getSelectedFileElements();
    		
    		if(files != null)
    		{
	    		for(Element ele : files)
	    		{
	    			inputValues.add(Util.serializeElementContent(ele));
	    		}
    		}
    	}
    	
    	return inputValues;
    	
    }
    
    /**
     * Inverse of getDefaultValue: maps a shown label to the option at the same index, e.g. "Beta"
     * gives "b"; text that is not a label is returned unchanged.
     */
    private String getSelectedValue(String value)
    {
    	if(inputEntry.getLabelsForOptions().indexOf(value) > -1)
    	{
    	  return	inputEntry.getOptions().get(inputEntry.getLabelsForOptions().indexOf(value));
    	}
    	
    	return value;
    }
    
    /**
     * Builds the XML fragment of child elements for one selected entity, id first then escaped
     * name. All becomes the all-entities marker, and an object of any other type gives an empty
     * string.
     */
    private String getSelectedEntity(Object obj)
    {
    	StringBuffer selectedValue = new StringBuffer();
    	
    	if(obj.toString().equalsIgnoreCase(StringBank.All_Moniker.getI18n()))
    	{
    		selectedValue.append("<" + ALL_ENTITIES_ELEMENT + ">" + "true" + "</" + ALL_ENTITIES_ELEMENT + ">");
    	}
    	else if(obj instanceof ClientEntity)
		{
    		// Clients write id, display name and client name; the display name is escaped only
    		// when present.
    		String displayName = ((ClientEntity)obj).getDisplayName();
    		selectedValue.append("<clientId>").append(((ClientEntity)obj).getClientId()).append("</clientId>");
    		selectedValue.append("<displayName>").append(displayName == null ? null : Utilities.escapeXml(displayName)).append("</displayName>");
    		selectedValue.append("<clientName>").append(Utilities.escapeXml(((ClientEntity)obj).getClientName())).append("</clientName>");
    		
		}
		else if(obj instanceof ClientGroupEntity)
		{
			selectedValue.append("<clientGroupId>").append(((ClientGroupEntity)obj).getClientGroupId()).append("</clientGroupId>");
    		selectedValue.append("<clientGroupName>").append(Utilities.escapeXml(((ClientGroupEntity)obj).getClientGroupName())).append("</clientGroupName>");
    		
		}
		else if(obj instanceof UserEntity)
		{
    		selectedValue.append("<userId>").append(((UserEntity)obj).getUserId()).append("</userId>");
    		selectedValue.append("<userName>").append(Utilities.escapeXml(((UserEntity)obj).getUserName())).append("</userName>");
    		
		}
		else if(obj instanceof UserGroupEntity)
		{
    		selectedValue.append("<userGroupId>").append(((UserGroupEntity)obj).getUserGroupId()).append("</userGroupId>");
    		selectedValue.append("<userGroupName>").append(Utilities.escapeXml(((UserGroupEntity)obj).getUserGroupName())).append("</userGroupName>");
    		
		}
    	else if(obj instanceof LibraryEntity)
		{
    		selectedValue.append("<libraryId>").append(((LibraryEntity)obj).getLibraryId()).append("</libraryId>");
    		selectedValue.append("<libraryName>").append(Utilities.escapeXml(((LibraryEntity)obj).getLibraryName())).append("</libraryName>");
    		
		}
    	else if(obj instanceof CredentialEntity)
		{
    		selectedValue.append("<" + PropertyNode.CREDENTIAL_ID + ">").append(((CredentialEntity)obj).getCredentialId()).append("</" + PropertyNode.CREDENTIAL_ID + ">");
    		selectedValue.append("<" + PropertyNode.CREDENTIAL_NAME + ">").append(Utilities.escapeXml(((CredentialEntity)obj).getCredentialName())).append("</" + PropertyNode.CREDENTIAL_NAME + ">");
    		
		}
    	else if(obj instanceof StoragePolicyEntity)
		{
    		selectedValue.append("<storagePolicyId>").append(((StoragePolicyEntity)obj).getStoragePolicyId()).append("</storagePolicyId>");
    		selectedValue.append("<storagePolicyName>").append(Utilities.escapeXml(((StoragePolicyEntity)obj).getStoragePolicyName())).append("</storagePolicyName>");
    		
		}
    	else if(obj instanceof SchedulePolicyEntity)
		{
    		selectedValue.append("<schedulePolicyId>").append(((SchedulePolicyEntity)obj).getSchedulePolicyId()).append("</schedulePolicyId>");
    		selectedValue.append("<schedulePolicyName>").append(Utilities.escapeXml(((SchedulePolicyEntity)obj).getSchedulePolicyName())).append("</schedulePolicyName>");
    		
		}
    	else if(obj instanceof MediaAgentEntity)
		{
    		selectedValue.append("<mediaAgentId>").append(((MediaAgentEntity)obj).getMediaAgentId()).append("</mediaAgentId>");
    		selectedValue.append("<mediaAgentName>").append(Utilities.escapeXml(((MediaAgentEntity)obj).getMediaAgentName())).append("</mediaAgentName>");
    		
		}
    	else if(obj instanceof CommCellEntity)
		{
    		selectedValue.append("<commCellId>").append(((CommCellEntity)obj).getCommCellId()).append("</commCellId>");
    		selectedValue.append("<commCellName>").append(Utilities.escapeXml(((CommCellEntity)obj).getCommCellName())).append("</commCellName>");
    		
		}
    	else if(obj instanceof WorkflowEntity)
		{
    		selectedValue.append("<workflowId>").append(((WorkflowEntity)obj).getWorkflowId()).append("</workflowId>");
    		selectedValue.append("<workflowName>").append(Utilities.escapeXml(((WorkflowEntity)obj).getWorkflowName())).append("</workflowName>");
    		
		}
    	
    	return selectedValue.toString();
    }
    
    /**
     * Checks the first applicable rule: non-blank text in a typed text control, a non-blank entity
     * combo selection, or a file path that yielded no elements. The first two return the type
     * validator's result, the third returns false; anything else, blank text included, counts as
     * valid.
     */
    public boolean isInputsValid()
    {
    	if(inputComponent instanceof JTextComponent && inputEntry.getType().length() > 0)
    	{
    		// The validator comes from the type map for this schema entry; no validator means the
    		// text check is skipped.
    		CVType cvType = PropertyTypeMap.getInstance().getCVType(inputEntry);
    		
    		String inputValue = ((JTextComponent)inputComponent).getText().trim();
    		
    		if(cvType != null && !inputValue.isEmpty())
    		{
    			return cvType.valid(inputValue);
    		}
    	}
    	
    	if(this.isComplexEntity(inputEntry.getInputType()) && inputComponent instanceof SComboBox)
    	{
    		CVType cvType = PropertyTypeMap.getInstance().getCVType(inputEntry);    		
    		Object value = ((SComboBox)inputComponent).getSelectedItem();
    		
    		 if(value != null && !value.toString().trim().isEmpty())
    		 {
    			 return cvType.valid(value.toString().trim());
    		 }
    	}
    	
    	if(inputComponent instanceof FilePickerComponent && inputEntry.getType().length() > 0)
    	{
    		FilePickerComponent picker = (FilePickerComponent)inputComponent;
    		
    		List<Element> selElements = picker.getSelectedFileElements();
    		String fileName = picker.getSelectedFilePath();
    		    		
    		// A path was given but no file elements came back from it, so the file input is
    		// rejected.
    		if(!fileName.isEmpty() && selElements == null)
    		{
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Turns a stored date or time string into the user's display format according to the generic
     * type. Dates accept a plain date or a full date-time. Unparsable input gives an empty string
     * for these types, while other types return the text unchanged.
     */
    private String getFormattedDateTime(String dateTime)
    {
    	if(inputEntry.getType().equalsIgnoreCase(GenericTypes.DATETIME.getName().toString()))
    	{
    		try
    		{
    			return dateTimeDefaultFormat.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(dateTime));
    		}
    		catch(ParseException e)
    		{
    			return "";
    		}
    	}
    	else if(inputEntry.getType().equalsIgnoreCase(GenericTypes.DATE.getName().toString()))
    	{
    		try
    		{
    			return dateDefaultFormat.format(new SimpleDateFormat("yyyy-MM-dd").parse(dateTime));
    		}
    		catch(ParseException e){}
    		
    		try
    		{
    			return dateDefaultFormat.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(dateTime));
    		}
    		catch(ParseException e)
    		{
    			return "";
    		}
    	}
    	else if(inputEntry.getType().equalsIgnoreCase(GenericTypes.TIME.getName().toString()))
    	{
    		try
    		{
    			return timeDefaultFormat.format(new SimpleDateFormat("HH:mm:ssZ").parse(dateTime));
    		}
    		catch(ParseException e)
    		{
    			return "";
    		}
    	}
    	
    	return dateTime;
    }
   
    /**
     * Missing means required and getInputValue yields nothing, so blank text or an empty selection
     * counts while a boolean checkbox never does.
     */
    public boolean isRequiredInputsMissing()
    {
    	if(inputEntry.getRequired() && getInputValue().isEmpty())
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Message from the validator registered for this schema entry in the type map.
     */
    public String getInvalidInputErrorMessage()
    {
    	return PropertyTypeMap.getInstance().getCVType(inputEntry).getInvalidMessage();
    }
    
    public XMLSchema getInputEntry()
    {
    	return inputEntry;
    }
    
    
    /**
     * Labels apply only when there is at least one and their count equals the option count; 3
     * options with 2 labels gives false and the raw options are shown.
     */
    private boolean isLabelsForOptionsApplicable()
    {
    	if(inputEntry.getLabelsForOptions().size() > 0 && inputEntry.getLabelsForOptions().size() == inputEntry.getOptions().size())
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Orders strings by integer value, e.g. "9" before "10"; any string that does not parse throws
     * NumberFormatException.
     */
    public static class StringWithIntegerComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
        	
            return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
        }
    }
    
    /**
     * Client entity whose toString is the client display name, so combo items show that text.
     * equals treats two clients as the same when client names or display names match ignoring
     * case.
     */
    private static class ClientEntityDN extends ClientEntity{
    	
    	public ClientEntityDN(){
    		super();
    	}
    	
    	/**
    	 * Copies a loaded client entity through the parent class constructor.
    	 */
    	public ClientEntityDN(ClientEntity cE){
    		
    		super(cE);
    		
    	}
    	
    	@Override
    	public String toString() {
    		return Util.getClientDisplayName(this);
    	}
    	
    	@Override
    	public boolean equals(Object object) {
    		// Anything that is not a ClientEntity never matches.
    		if (!(object instanceof ClientEntity)) {
    			return false;
    		}
    		
    		ClientEntity rhs = (ClientEntity)object;
    		
    		return (this.getClientName().equalsIgnoreCase(rhs.getClientName()) 
    				|| this.getDisplayName().equalsIgnoreCase(rhs.getDisplayName()));
    		
    	}
    }
}
