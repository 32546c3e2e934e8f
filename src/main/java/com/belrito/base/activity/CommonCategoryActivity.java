/*
 * Builds its screen in code: a vertical layout with a back button on top and a frame container
 * below. On first creation it puts a Theme3CategoryFragment into that container, passing the
 * intent's "categoryId" and "title" extras as the fragment's "id" and "title" arguments.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belrito.R;
import com.belrito.theme3.fragment.Theme3CategoryFragment;

import app.ui.click.ViewClickListener;

/**
 * A category's products: the list of the category that the extra "categoryId" names ("all" for
 * the whole catalogue), as the category page lists it, under a back button.
 */
public final class CommonCategoryActivity extends BelritoBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(new ViewClickListener(this, 19));
        screen.addView(back);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        // Height 0 with weight 1 makes the container take all the height the button leaves.
        screen.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(screen);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // already in R.id.container, and a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("id", getIntent().getStringExtra("categoryId"));
            arguments.putString("title", getIntent().getStringExtra("title"));
            Fragment list = new Theme3CategoryFragment();
            list.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, list).commit();
        }
    }
}
