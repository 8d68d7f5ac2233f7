package telnerex.workflow.node;

import org.jdom2.Element;

/**
 * JDomNode over one element of a workflow input document; changes go to that element.
 */
public class ElementNode extends JDomNode {

	private final Element element;

	/**
	 * With a null element, every JDomNode method throws NullPointerException.
	 */
	public ElementNode(Element element) {
		this.element = element;
	}

	@Override
	public Element getElement() {
		return element;
	}
}
