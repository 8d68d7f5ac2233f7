/*
 * Base for array tree nodes that open a feature panel. createFeature builds one ArrayFeature per
 * node on its first call and returns the same object afterwards. That feature's UI is likewise
 * built from the subclass's getFeatureUI only while featureUI is null, and the cached component is
 * returned from then on.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.features.filerManagement.ArrayFeature;

import java.awt.Component;

public abstract class ArrayAbstractFeatureNode extends ArrayFeatureNode implements IFeatureFactory
{
    public ArrayAbstractFeatureNode(IContext context, String label) {
        super(context, label);
    }

    public ArrayAbstractFeatureNode(IContext context, String label, boolean addTempXMLNode) {
        super(context, label, addTempXMLNode);
    }

    private Feature feature;
    private Component featureUI;

    public Feature createFeature()
    {
        if(feature == null)
        {
            // The anonymous subclass reads and writes the outer featureUI field, so repeated
            // createFeatureUI calls return the same component.
            feature = new ArrayFeature(Feature.FeatureType.COMMCELL_SUMMARY, toString(), getTreeIcon(), this)
            {
                public Component createFeatureUI()
                {
                    if(featureUI == null)
                    {
                        featureUI = getFeatureUI();
                    }
                    return featureUI;
                }
            };
        }
        return feature;
    }

    /**
     * Subclasses build the node's panel here; it runs only while no panel is cached.
     */
    protected abstract Component getFeatureUI();
}
