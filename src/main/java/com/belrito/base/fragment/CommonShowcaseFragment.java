package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.callback.MultiCallback;
import com.belrito.R;
import com.belrito.base.activity.CaptureActivityPortrait;

/**
 * A showcase page ("showcaseId", "title"): its title, and a barcode scan whose result opens the
 * search (MultiCallback).
 */
public final class CommonShowcaseFragment extends Fragment {
    public static String cornerType;

    /** The shown view; its context starts the search. */
    public View navigator;
    private final ActivityResultLauncher<Intent> scanner =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 0));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navigator = inflater.inflate(R.layout.fragment_common_showcase, container, false);
        ((TextView) navigator.findViewById(R.id.showcaseTitleTv)).setText(requireArguments().getString("title"));
        navigator.findViewById(R.id.showcaseScanBtn).setOnClickListener(view ->
                scanner.launch(new Intent(requireContext(), CaptureActivityPortrait.class)));
        return navigator;
    }
}
