/*
 * Creates a CSAware with its no-argument constructor inside test().
 */
package telnerex.test;

public class CSAwareUsed 
{
    public void test()
    {
        CSAware csAware1 = new CSAware();
    }
}
