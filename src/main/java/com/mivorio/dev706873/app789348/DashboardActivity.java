/*
 * Abstract base activity for dashboard screens, where subclasses use two hooks to decide whether
 * the action bar is hidden and whether a content banner is loaded. onCreate runs setupActivity
 * first. It then either hides the action bar or finds this activity among getActivityClasses,
 * optionally loads the banner, and finally calls AdLoader.initialize. The options menu adds a
 * share action, and other selections go to AdIdResolver before the superclass.
 */
package com.mivorio.dev706873.app789348;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends MivorioActivity {
    private ImageView backgroundImageView;
    /**
     * Index of this activity in getActivityClasses, where -1 means not computed; it stays -1 when
     * the action bar is hidden or when no entry matches.
     */
    int currentIndex = -1;

    protected abstract boolean shouldHideActionBar();

    protected abstract boolean shouldShowContentAd();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // i serves as the loop counter and as the search result that is copied into currentIndex.
        int i = 0;
        super.onCreate(savedInstanceState);
        setupActivity();
        if (shouldHideActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else if (this.currentIndex == -1) {
            String[] names = getActivityClasses();
            // Entries are class names relative to the package, so with package com.example and
            // entries {"Home","Gallery"}, the class com.example.Gallery matches at i = 1.
            String mainActivityClassName = getClass().getName();
            String packagePrefix = getPackageName() + ".";
            int length = names.length;
            // Position of this activity among the dashboard entries, or -1 if absent
            while (true) {
                if (i < length) {
                    if (mainActivityClassName.equals(packagePrefix + names[i])) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            this.currentIndex = i;
        }
        if (shouldShowContentAd()) {
            AdLoader.loadBanner(this, findViewById(R.id.contentAdLayout), ViewLookup.AdPosition.CONTENT);
        }
        // AdLoader.initialize runs on every create, after the banner request, whatever the two
        // hooks return.
        AdLoader.initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.dashboard_options_menu, menu);
        }
        // Share is added in code after the menu resource is inflated.
        MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
        if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.backgroundImageView != null) {
            this.backgroundImageView.setImageDrawable(null);
            this.backgroundImageView.setBackgroundDrawable(null);
            this.backgroundImageView = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.share:
                startActivity(WallpaperSupport.createShareIntent(this));
                break;
            default:
                // Ids other than share go to AdIdResolver first and then to the superclass, and
                // false is returned only when both decline; the share id never reaches either of
                // them.
                if (!AdIdResolver.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                    result = false;
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
