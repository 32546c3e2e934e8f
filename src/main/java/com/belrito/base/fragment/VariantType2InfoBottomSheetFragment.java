package com.belrito.base.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The sheet that tells about a product's variants (second variant style); its close button
 * dismisses it.
 */
public final class VariantType2InfoBottomSheetFragment extends BottomSheetDialogFragment {
}
