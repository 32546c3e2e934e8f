/*
 * Feeds a ViewPager2 with one CommonShowcaseFragment for each showcase item of the group fragment;
 * each page is built when its position is first needed. Every page gets the item's id and its
 * stored showcase's title as arguments.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.fragment.GroupShowcaseFragment;
import com.belrito.base.model.Showcase;

import io.realm.Realm;

/**
 * The group showcase's pages: one page per item of the group, titled with its showcase.
 */
public final class ShowcasePagerAdapter extends FragmentStateAdapter {
    private final GroupShowcaseFragment fragment;

    public ShowcasePagerAdapter(GroupShowcaseFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Read from the group's current list each time, so position must be below getItemCount.
        String id = fragment.getShowcaseItems().get(position).getId();
        // Looked up in the default Realm. A missing showcase gives an empty title, but the page is
        // still created.
        Showcase showcase = support.AppUtils.getShowcaseById(Realm.getDefaultInstance(), id);
        Bundle arguments = new Bundle();
        arguments.putString("showcaseId", id);
        arguments.putString("title", showcase == null ? "" : showcase.getTitle());
        CommonShowcaseFragment page = new CommonShowcaseFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so a change to that list shows only after a notify call on this
        // adapter.
        return fragment.getShowcaseItems().size();
    }
}
