/*
 * Empty BasicFragment subclass: init does nothing and getViewId returns 0.
 */
package com.library.activity;

public class BasicViewPagerFragment extends BasicFragment
{
    @Override
    protected void init()
    {
    }

    @Override
    protected int getViewId()
    {
        return 0;
    }
}
