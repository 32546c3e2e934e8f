/*
 * Shows a one-time purchase row and a list of selling-plan groups for one product variant in a
 * bottom sheet. newInstance must supply the product, variant id, quantity view and animation view
 * before the sheet is shown. onCreateView then fills the one-time row with the variant's formatted
 * price and sets up a RecyclerView of plan groups driven by SellingPlanGroupAdapter, which also
 * receives this fragment. setupDialog makes the sheet's peek height equal to the display height.
 */
package com.belrito.base.fragment

import com.belrito.R.color as Color2
import com.belrito.R.id as Id
import com.belrito.R.layout as Layout
import app.ui.click.ViewClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrito.base.adapter.SellingPlanGroupAdapter
import com.belrito.base.model.FontWeight
import com.belrito.base.model.Product
import com.belrito.base.util.AppUtils
import com.belrito.base.view.BelritoTextView

class ProductSubscriptionBottomSheetFragment : BottomSheetDialogFragment() {


    lateinit var product : Product
    lateinit var variantId : String
    /**
     * Nullable; it is passed to SellingPlanGroupAdapter unchanged.
     */
    var quantityView : BelritoTextView? = null
    var animationView: LottieAnimationView? = null

    companion object {
        /**
         * product and variantId are lateinit and set only here, not through arguments; a sheet
         * that the system recreates without them closes at once.
         */
        fun newInstance(product: Product, variantId : String, quantityView : BelritoTextView?, animationView: LottieAnimationView?
        ): ProductSubscriptionBottomSheetFragment {
            val fragment = ProductSubscriptionBottomSheetFragment()
            fragment.product = product
            fragment.variantId = variantId
            fragment.quantityView = quantityView
            fragment.animationView = animationView
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null after dismiss leaves the sheet with no content instead of reading the
        // uninitialized product.
        if (!::product.isInitialized) {
            dismiss()
            return null
        }
        val view = inflater.inflate(
            Layout.layout_product_subscription_bottomsheet,
            container,
            false

        )
        val planGroupRv : RecyclerView = view.findViewById(Id.sellingPlanGroupRv)
        val oneTimeLy : LinearLayout = view.findViewById(Id.oneTimePurchaseLy)
        val oneTimePurchaseTv : BelritoTextView = view.findViewById(Id.oneTimePurchaseTv)
        val oneTimePurchasePriceTv : BelritoTextView = view.findViewById(Id.oneTimePurchasePriceTv)
        val closeBtn : ImageView = view.findViewById(Id.closeBtn)

        val onClickListener = ViewClickListener(this, 9)
        closeBtn.setOnClickListener(onClickListener)


        //handle onetime purchase
        if(product.isSubscriptionOnly()){
            view.findViewById<LinearLayout>(Id.oneTimePurchaseLy).visibility=View.GONE
            view.findViewById<View>(Id.oneTimePurchaseDivider).visibility=View.GONE
        }
        // Both one-time labels get the font that AppUtils returns for the default weight with no
        // override.
        oneTimePurchasePriceTv.applyFont(
            AppUtils.getFontName(
                FontWeight.DEFAULT.toString(),
                null
            ),
            view.context
        )
        oneTimePurchaseTv.applyFont(
            AppUtils.getFontName(
                FontWeight.DEFAULT.toString(),
                null
            ),view.context
        )
        // Example: with variants v1 and v2 and variantId "v2", price is v2's price. If no id
        // matches, price is null and is passed to formatPrice as is.
        var price = product.getVariants().firstOrNull { variant ->
            variant.getId().equals(variantId)
        }?.getPrice()
        oneTimePurchasePriceTv.text= AppUtils.formatPrice(price,product.getCurrency())

        planGroupRv.layoutManager = LinearLayoutManager(context)
        val verticalDividerItemDecoration =
            DividerItemDecoration(
                planGroupRv.context,
                DividerItemDecoration.VERTICAL
            )

        // ContextCompat.getDrawable on a color resource yields a color drawable. If it returns
        // null, the decoration keeps its default divider.
        var drawableDivider = ContextCompat.getDrawable(
            planGroupRv.context,
            Color2.custom_divider_color80
        )
        if (drawableDivider != null) {
            verticalDividerItemDecoration.setDrawable(drawableDivider)
        }
        planGroupRv.addItemDecoration(verticalDividerItemDecoration)
        planGroupRv.adapter = SellingPlanGroupAdapter(context,product,variantId, quantityView,this)

        // The one-time row's click goes to a ViewClickListener bound to the plan list with code
        // 10, not to this fragment.
        oneTimeLy.setOnClickListener(ViewClickListener(planGroupRv, 10))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        super.setupDialog(dialog, style)
        // Before the fragment is attached, context is null and the peek height keeps its default.
        if(context!=null){
            val displayHeight = AppUtils.getDisplayHeight(context!!)
            val dialog = dialog as BottomSheetDialog
            val bottomSheetBehavior = dialog.behavior
            // A peek height equal to the display height lets the collapsed sheet open as tall as
            // the screen allows.
            bottomSheetBehavior.peekHeight = displayHeight
        }

    }


}
