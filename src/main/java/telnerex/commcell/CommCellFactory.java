/*
 * Keeps one factory per commcell id in a static registry. Each factory holds a map of per-commcell
 * singletons and shared values. instance() resolves a context to its factory and creates the
 * factory lazily. createInstance builds at most one object per class by reflection, putting the
 * factory's context in front of the constructor arguments. getStaticList and getStaticValue store
 * values under any key in that same map. Each factory registers itself for application exit, where
 * selfExit removes it from the registry and drops its map. loadedCommcells is a separate set of
 * flags and is not tied to the registry.
 */
package telnerex.commcell;

import com.jidesoft.dialog.JideOptionPane;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.basic.ThemePainter;

import telnerex.CX;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class CommCellFactory implements RuntimeContext.ExitApplicationListener {
    /**
     * This is the context the factory was created with. Its id is this factory's key in instances.
     */
    private IContext context;
    /**
     * Entries are added only in instance() and removed only in selfExit().
     */
    private static HashMap<Integer, CommCellFactory> instances = new HashMap<Integer, CommCellFactory>();
    /**
     * Only whether a key is present matters; updateCommcell always stores true.
     */
    private static HashMap<Integer, Boolean> loadedCommcells = new HashMap<Integer, Boolean>();
    public static void updateCommcell(IContext context) {
        loadedCommcells.put(context.getCommCellId(), true);
    }

    public static void removeCommcell(IContext context) {
        loadedCommcells.remove(context.getCommCellId());
    }

    public static boolean isCommcellLoaded(IContext context) {
        return loadedCommcells.containsKey(context.getCommCellId());
    }

    /**
     * The list is built from the factory registry, not from loadedCommcells. It therefore lists
     * every commcell that has a factory, whether or not updateCommcell was called for it.
     */
    public static List<IContext> getAllLoadedCommcells() {
        List<IContext> ret = new ArrayList<IContext>();
        for(CommCellFactory commCellFactory: instances.values()) {
            ret.add(commCellFactory.context);
        }
        return ret;
    }

    public static CommCellFactory instance(IContext context) {
        // A null context is treated as commcell id 0.
        if(context == null)
            context = new IContext() {
                public int getCommCellId() {return 0;}
            };
        // In multi-commcell mode, id 0 is rejected: an error dialog is shown and null is returned,
        // so callers must handle a null factory.
        if(CX.ConsoleParams.multiCommCell && context.getCommCellId()== 0)
        {
            Exception exception = new RuntimeException("MultiCommCell Error : Incorrect Commcell Context,Please pass correct context object");
            StringBuffer excBuffer = new StringBuffer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The stack trace printed into bos becomes the text of the dialog's details section.
            PrintStream ps = new PrintStream(bos);
            exception.printStackTrace(ps);
            ps.flush();
            StackTraceElement[] stackTrace = exception.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                excBuffer.append(element.toString()).append('\n');
            }

            // Before the dialog is built, the global UIManager defaults are switched to the JIDE
            // option pane UI with its banner turned off.
            new LookAndFeelFactory.UIDefaultsCustomizer() {
                    public void customize(UIDefaults defaults) {

                        ThemePainter painter = (ThemePainter) UIDefaultsLookup.get("Theme.painter");

                        defaults.put("OptionPaneUI", "com.jidesoft.plaf.basic.BasicJideOptionPaneUI");
                        defaults.put("OptionPane.showBanner", false);

                    }
            }.customize(UIManager.getDefaults());
            JideOptionPane paneDetails = new JideOptionPane("MultiCommCell Error", JideOptionPane.ERROR_MESSAGE, 3);
            paneDetails.setTitle("MultiCommCell Error");
            paneDetails.setDetails(bos.toString());
            JDialog dialog = paneDetails.createDialog(BaseFrame.instance(), StringBank.ERROR.getI18n());
            dialog.setResizable(true);
            paneDetails.setDetailsVisible(false);
            dialog.pack();
            dialog.setVisible(true);
            return null;
        }
        // Lazy creation under the registry lock, so concurrent first calls for one id share a factory.
        synchronized (instances) {
            CommCellFactory commCellFactory = instances.get(context.getCommCellId());
            if(commCellFactory == null) {
                commCellFactory = new CommCellFactory(context);
                instances.put(context.getCommCellId(), commCellFactory);
            }
            return commCellFactory;
        }
    }

    /**
     * Registering here makes appExit(), and through it selfExit(), run when the application exits.
     */
    private CommCellFactory(IContext context) {
        this.context = context;
        RuntimeContext.instance().addExitApplicationListener(this);
    }

    public int getCommcellId() {
        return context.getCommCellId();
    }

    /** Filled at start by several threads at once (the login's, the event thread's, loaders'). */
    private Map map = Collections.synchronizedMap(new HashMap());

    /**
     * Construction runs inside doPrivileged, so the setAccessible call on possibly private
     * constructors is checked against this code's own permissions.
     */
    public <T> T createInstance(final Class<T> c, final Object... args) {
        return AccessController.doPrivileged(new PrivilegedAction<T>() {
            public T run() {
                return createInstance1(c, args);
            }
        });
    }
    /**
     * The cache is checked twice. The first check, under the class lock, returns an existing
     * instance quickly. The constructor is then resolved outside the lock. The second check, made
     * under the lock just before newInstance, keeps it to one instance per class in each factory.
     */
    private <T> T createInstance1(Class<T> c, Object...args) {
        synchronized (c) {
            if(map.containsKey(c))
                return (T) map.get(c);
        }
        T ret = null;
        try {
            List<Class> paramTypeList = new ArrayList<Class>();

            // A null args array means the constructor is called with the context only.
            List<Object> params = args == null?new ArrayList<Object>():new ArrayList<Object>(Arrays.asList(args));

            // Every target constructor must take IContext as its first parameter.
            paramTypeList.add(IContext.class);

            // Null arguments are dropped because their type cannot be derived. For example, args
            // (7, null, "s") look up (IContext, Integer, String) and pass (context, 7, "s"). The
            // types are exact runtime classes, so a constructor declared with an int or a
            // supertype parameter is not matched.
            for (Iterator<Object> iter = params.iterator(); iter.hasNext();) {
                Object param = iter.next();
                if (param == null) {
                    iter.remove();
                } else
                    paramTypeList.add(param.getClass());
            }
            Constructor<T> constructor = c.getDeclaredConstructor(paramTypeList.toArray(new Class[0]));
            constructor.setAccessible(true);

            List<Object> finalArgs = new ArrayList<Object>();
            finalArgs.add(context);
            finalArgs.addAll(params);
            synchronized (c) {
                if(map.containsKey(c))
                    return (T) map.get(c);
                // This builds the argument array in the same order as paramTypeList: the context
                // first, then the non-null args.
                ret = constructor.newInstance(finalArgs.toArray());
                map.put(c, ret);
            }
        } catch (Exception e) {
            // On any failure the error is printed and null is returned. Nothing is cached, so a
            // later call tries again.
            e.printStackTrace();
        }
        return ret;
    }

    public Vector getStaticList(Object key) {
        // Locking the synchronizedMap wrapper uses the same monitor as its own operations, so the
        // check and the put happen as one step. The first call for a key stores an empty Vector
        // and returns it.
        synchronized (map) {
            if(!map.containsKey(key))
                map.put(key,new Vector());
            return (Vector) map.get(key);
        }
    }

    /**
     * A null newValue is never stored. The first non-null value stored for a key wins, and later
     * calls return it.
     */
    public <S> S getStaticValue(Object key, S newValue) {
        synchronized (map) {
            if(!map.containsKey(key) && newValue != null)
                map.put(key, newValue);
            return (S) map.get(key);
        }
    }

    /**
     * Collects the instance of class c from every registered factory. Instances that are equal
     * collapse into one entry in the set.
     */
    public static <T> Set<T> getAllInstances(Class<T> c) {
        Set<T> ret = new HashSet<T>();
            for(CommCellFactory aFactory : instances.values()) {
                if(aFactory.map.containsKey(c))
                        ret.add((T) aFactory.map.get(c));
            }
        return ret;
    }

    /**
     * Only this factory's entry is removed. The next createInstance call for c builds a new
     * object.
     */
    public void removeInstance(Class c) {
        map.remove(c);
    }

    /**
     * Afterwards map is null, so this factory must not be used again. loadedCommcells is left
     * unchanged.
     */
    public void selfExit() {
        instances.remove(context.getCommCellId());
        if(map != null) {
            map.clear();
            map = null;
        }
    }

    public void appExit() {
        selfExit();
    }
}
