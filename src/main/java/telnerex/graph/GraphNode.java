package telnerex.graph;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;

/****************************************************************************
 * 
 * Information stored about each node on the graph is contained in this class.
 * By extending this class, you can add extra functionality to a node
 * such as right-click pop-up menu's 
 * 
 ****************************************************************************/
public class GraphNode implements Serializable, Iterable<GraphNode>{
	
	/**
	 * Placeholders in order: fill color, rounded flag 1 or 0, border color, border width, font
	 * color.
	 */
	private static final String BASIC_STYLE = "shadow=1;fontSize=12;fontFamily=Verdana;fillColor=%s;" +
																"shape=label;rounded=%s;fontStyle=0;" +
																"align=center;strokeColor=%s;strokeWidth=%s;fontColor=%s";
	/**
	 * The image key is the node's unique id, which the panel's canvas maps back to getImage().
	 */
	private static final String IMAGE_STYLE = "image=%s;shape=image;labelBackgroundColor=white;" +
			 											"verticalLabelPosition=bottom;verticalAlign=top";

	private String value = null;
	
   private Vector<GraphNode> childNodes = new Vector<GraphNode>();
	
   private GraphNode parent;

	/**
	 * A random UUID per instance, so ids stay distinct across nodes without any coordination.
	 */
	private String uniqueId = UUID.randomUUID().toString();
	/**
	 * The default 2 keeps the edge pointing from child to parent; only 4 reverses it.
	 */
	private int arrowDirection = 2;
	
	public GraphNode(String value) {
		this.value = value;
	}
	
	public void add(GraphNode node){
      childNodes.add(node);
      // Re-adding a node that already has a parent does not remove it from the old parent's list.
      node.parent = this;
	}
	
	public int getChildCount(){
		return childNodes.size();
	}
	
	public void remove(GraphNode div){
      childNodes.remove(div);
		div.parent = null;
	}
	
	public void remove(int index){
		this.remove(childNodes.get(index));
	}
	
	public GraphNode getChildAt(int index){
		return childNodes.get(index);
	}
	
	public String getValue(){
		return value;
	}
	
	public void setValue(String value){
		this.value = value;
	}
	
   /**
    * With no image the height is fixed at 50 whatever the text length.
    */
   public double getHeight() {
      if(getImage() != null){
      	return getImage().getHeight();
      }
      
      return 50d;
   }

   public double getWidth() {
      if(getImage() != null)
      	return getImage().getWidth();
      
      // Width grows 4 per character over 25: a 40-character label gives 150 + 15 * 4 = 210. A null
      // value throws here.
      if(value.length() > 25)
      	return 150 + (value.length() - 25) * 4;
      
      return 150d;
   }
   
   //
   // ---- Customize Methods ----
   //
   
   /**
    * Method allows you to override the default color for this node 
    * @return Color to fill this nodes background with
    */
   public Color getFillColor(){
   	return new Color(0xccccff);
   }
   
   /**
    * Method allows you to override the default border color for this node 
    * @return Color to use for the border of this node
    */
   public Color getBorderColor(){
   	return new Color(0x5d65df);
   }

   /**
    * Method allows you to override the default color for this node 
    * @return Color to use for all text on this node
    */
   public Color getFontColor(){
   	return new Color(0x1d258f);
   }
   
   
   /**
    * Method allows you to override the default border width for this node 
    * @return int value to use as the border width for this node
    */
   public int getBorderWidth(){
   	return 2;
   }
   
   /**
    * Method allows you to exchange the square corners with rounded ones 
    * @return true if you want the corners rounded 
    */
   public boolean isRoundedCorners(){
   	return false;
   }
   
   
   /**
    * Returns the image style if this node has an image, otherwise the
    * label style built from the customize methods
    * @return the style string for this node
    */
   protected final String getStyle(){
		// getImage is called twice; subclasses should return the same image each time so style and
		// size agree.
		if(getImage() != null)
			return String.format(IMAGE_STYLE, 
										getUniqueId());
		else
			return String.format(BASIC_STYLE, getHtmlColor(getFillColor()),
														(isRoundedCorners())? "1":"0",
														getHtmlColor(getBorderColor()),
														String.valueOf(getBorderWidth()),
														getHtmlColor(getFontColor()));
   }
   
   public void menuAction(String str){}
   
   /**
    * Returns the items of the right-click pop-up menu for this node
    * @return String array of menu items cannot be null if you want menu to show 
    */
   public String[] getPopupStrings(){return null;}
	
	private String getHtmlColor(Color c){
		// getRGB includes alpha, so the first two hex digits are dropped: 0xccccff gives
		// "ffccccff" and then "#ccccff". A color whose alpha is below 0x10 produces fewer than 8
		// digits and loses a color digit instead.
		String str = Integer.toHexString(c.getRGB());
		str = str.substring(2);
		return "#" + str;
	}
	
	public String toString(){
		return value;
	}
	
	@Override
	public Iterator<GraphNode> iterator() {
		return childNodes.iterator();
	}

	
	public BufferedImage getImage() {
		return null;
	}
	
	public final String getUniqueId() {
		return uniqueId;
	}

	/**
	 * Returns the arrow direction of the edge to the parent node;
	 * a value of 4 makes the edge point from the parent to this node
	 * @return the arrow direction
	 */
	public int getArrowDirection() {
		return arrowDirection;
	}

	/**
	 * Sets the arrow direction of the edge to the parent node;
	 * a value of 4 makes the edge point from the parent to this node
	 * @param arrowDirection - the arrow direction
	 */
	public void setArrowDirection(int arrowDirection) {
		this.arrowDirection = arrowDirection;
	}
}
