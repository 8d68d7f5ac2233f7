/*
 * Swing panel implementing CommCellAware that exercises constructor chaining, anonymous classes, a
 * worker thread and nested types. Its value-returning methods return only null. The three-argument
 * constructor first runs the one-argument one, then creates a fresh instance, keeps it in aware1,
 * and places it as a tab in a tabbed pane.
 */
package telnerex.test;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.net.ObserverEx;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Test panel for the aware interface. The field below holds another instance, set by the
 * three-argument constructor.
 */
@SuppressWarnings("serial")
public class CSAware extends JPanel implements CommCellAware 
{
    CSAware aware1;
    
    public CSAware ()
    {
        
    }

    public CSAware (String fldr1)
    {
        
        String val1 = "";
        char val2[] = val1.toCharArray();
    }

    public CSAware (IContext context, String fldr1, String fldr2)
    {
        // The one-argument constructor only turns an empty string into an empty char array.
        this(fldr1);
        IContext context1 = context; 
        System.err.println("test");
        JTabbedPane tabbedPane = new JTabbedPane();
        this.aware1 = new CSAware ();
        // The tab title comes from the string bank, and aware1 is built with the no-argument
        // constructor, so it has no aware1 of its own.
        tabbedPane.addTab(StringBank.CHUNK_SIZE_1.getI18n(), aware1);
    }
    
    public void test()
    {
        // The instance is created on a new thread rather than on the Swing event thread.
        Thread thread2 = new Thread()
        {
            public void run()
            {
                CSAware aware2 = new CSAware ();
            }
        };
        
        thread2.start();
    }
    
    public void test1()
    {
        CSAware aware4 = new CSAware ()
        {
            
        };
    }
    
    public void test3()
    {
        ObserverEx observerEx1 = new ObserverEx()
        {
            @Override
            public void update(Observable o, Object arg)
            {

            }

            @Override
            public IContext getContext()
            {

                return null;
            }
        };
    }
    
    public void test4()
    {
        Observer observer1 = new Observer()
        {
            
            @Override
            public void update(Observable o, Object arg)
            {
                
            }
        };
    }

    /**
     * Callers asking this panel for its context always get null.
     */
    public IContext getContext()
    {
        return null;
    }
    
    @Deprecated
    void myMethod()
    {
        
    }
    
    @Deprecated
    String myMethod1()
    {
        return null;
    }
    
    public static void staticTest()
    {
        CSAware csAware1 = new CSAware ();
    }
    
    /**
     * Inner, non-static class: each node is tied to an enclosing CSAware and passes the fixed
     * label "test" to CommNetTreeNode.
     */
    class MovementPoliciesNode extends CommNetTreeNode
    {
        public MovementPoliciesNode(IContext context)
        {
            super(context, "test");
        }
    }
    
    public interface myInterface
    {
        public void myInterfaceMethod();
    }
}
