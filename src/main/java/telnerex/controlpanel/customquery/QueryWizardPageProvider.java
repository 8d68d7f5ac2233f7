/*
 * Supplies wizard pages on demand. Given the current step id, which is a page class name, it picks
 * the next page's class, builds that page by reflection with the dialog and the shared query
 * detail, and caches it by class name. The controller calls it when moving forward and when
 * dropping pages, and dispose releases every cached page.
 */
package telnerex.controlpanel.customquery;

import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.CreateQueryRequest;
import telnerex.msgs.App.QueryDetail;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class QueryWizardPageProvider implements IQueryWizardPageProvider
{
    private WizardDialog dialog;
    QueryDetail queryDetail;
    CreateQueryRequest createQueryRequest;
    /**
     * Cache keyed by page class name; a key dropped through removePage gets a new page instance
     * the next time it is asked for.
     */
    Map<String, AbstractQueryWizardPage> pages;
    
    public QueryWizardPageProvider(WizardDialog dialog,QueryDetail queryDetail) {
        this.dialog = dialog;
        this.pages = new HashMap<String, AbstractQueryWizardPage>(10);
        this.queryDetail = queryDetail;
        
    }

    public AbstractQueryWizardPage getWizardPageForStep(String currentStep) {
        
        // Steps run general info, contents, columns, schedule, entities selection, then security,
        // and criteria selection also leads to schedule. Any other step, security included, yields
        // null, which the controller treats as no next page.
        Object newPage = null;

        // based on current step get the required wizard page
        if (currentStep.equals(QueryGeneralInfoPage.class.getName()))
        {
            // in edit mode (2) without query modification, skip straight to the schedule page
            if ( !queryDetail.getIsQueryModifyEnabled() && dialog.getWizardController().getMode() == 2)
            {
                 return getPage(QuerySchedule.class.getName());
            }
            newPage = getPage(QueryContentsPage.class.getName());
        }
        else if (currentStep.equals(QueryContentsPage.class.getName()))
            newPage = getPage(QueryColumnsPage.class.getName());
        else if (currentStep.equals(QueryColumnsPage.class.getName()))
            newPage = getPage(QuerySchedule.class.getName());
        else if (currentStep.equals(QueryCriteriaSelection.class.getName()))
            newPage = getPage(QuerySchedule.class.getName());
        else if (currentStep.equals(QuerySchedule.class.getName()))
            newPage = getPage(QueryEntitiesSelectionPage.class.getName());
        else if (currentStep.equals(QueryEntitiesSelectionPage.class.getName()))
            newPage = getPage(QuerySecurityPage.class.getName());
        
        return (AbstractQueryWizardPage)newPage;
    }

    private AbstractQueryWizardPage getPage(String pageClassName) {
        // A failed creation stores null, which this check treats as missing, so creation is
        // retried on the next request for that class.
        if (pages.get(pageClassName) != null)
            return pages.get(pageClassName);
        
        final AbstractQueryWizardPage page;
        pages.put(pageClassName, page = createPage(pageClassName));
        return page;
    }

    private AbstractQueryWizardPage createPage(String className) {
        // Each page class needs a public constructor taking WizardDialog and QueryDetail; any
        // failure is printed and yields null.
        try
        {
          //Creates a new instance by invoking the constructor. 
          return (AbstractQueryWizardPage)Class.forName(className).
          getConstructor(new Class[] {WizardDialog.class,QueryDetail.class}).newInstance(new Object[] {dialog,queryDetail});
            
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return null;
        }
        
      
    }

    public void removePage(String pageId) {
        pages.remove(pageId);
        
    }
    
    public void dispose()
    {
        if(pages!=null)
        {
           Set<String> keys =  pages.keySet();
           Iterator<String> iterator = keys.iterator();
           while(iterator.hasNext())
           {
               String key = iterator.next();
               AbstractQueryWizardPage page = pages.get(key);
               if(page!=null)
               {
                   page.dispose();
               }
           }
           pages.clear();
        }
        // After dispose the provider cannot hand out pages, since the next lookup would reach the
        // null map.
        pages = null;
        
    }

}
