/*
 * Runs after a deep-link lookup. It dismisses the given dialog and then opens a category screen,
 * opens a product through the activity, or hands the original URI back to the activity as
 * unresolved. The branch depends on mode, which is fixed by the constructor used, and on
 * hasCategory.
 */
package com.belrito.base.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import io.realm.Realm
import storage.RealmQueries

class DeepLinkRunnable : Runnable {
    val activity: BaseProductDetailActivity
    val dialog: AlertDialog
    val handle: String?
    val hasCategory: Boolean
    /**
     * Only the constructors set this. It is 1 when activity comes before handle and 0 when handle
     * comes before activity; run treats any value other than 0 like 1.
     */
    val mode: Int
    val uri: Uri?

    constructor(
        dialog: AlertDialog,
        hasCategory: Boolean,
        activity: BaseProductDetailActivity,
        handle: String?,
        uri: Uri?
    ) {
        this.mode = 1
        this.dialog = dialog
        this.hasCategory = hasCategory
        this.activity = activity
        this.handle = handle
        this.uri = uri
    }

    constructor(
        dialog: AlertDialog,
        hasCategory: Boolean,
        handle: String?,
        activity: BaseProductDetailActivity,
        uri: Uri?
    ) {
        this.mode = 0
        this.dialog = dialog
        this.hasCategory = hasCategory
        this.handle = handle
        this.activity = activity
        this.uri = uri
    }

    override fun run() {
        when (mode) {
            0 -> {
                dialog.dismiss()
                if (hasCategory) {
                    // Looks the category up by handle in the default Realm and passes its ID as
                    // the categoryId extra.
                    val category =
                        RealmQueries.getCategoryByHandle(
                            Realm.getDefaultInstance(),
                            handle
                        )
                    val id = category.getCategoryID()
                    val intent = Intent(activity, CommonCategoryActivity::class.java)
                    intent.putExtra("categoryId", id)
                    activity.startActivity(intent)
                } else {
                    // handle must be non-null here. The literal "all" opens the category screen
                    // with categoryId "all"; any other handle is reported as unresolved.
                    if (handle!! == "all") {
                        val intent = Intent(activity, CommonCategoryActivity::class.java)
                        intent.putExtra("categoryId", "all")
                        activity.startActivity(intent)
                    } else {
                        activity.handleUnresolvedLink(uri)
                    }
                }
            }
            else -> {
                dialog.dismiss()
                // In this mode hasCategory gates a product lookup by handle rather than a category
                // lookup.
                if (hasCategory) {
                    val product = RealmQueries.getProductByHandle(
                        Realm.getDefaultInstance(),
                        handle
                    )
                    activity.openProduct(product)
                } else {
                    activity.handleUnresolvedLink(uri)
                }
            }
        }
    }
}
