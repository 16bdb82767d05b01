/*
 * ViewPager that keeps a package-visible reference to the page view on screen, for other code in
 * this package to read.
 */
package com.mivorio.dev706873.app789348;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {
    /**
     * The current page's view; cleared when another page is selected.
     */
    View currentView;

    public PhotoViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
