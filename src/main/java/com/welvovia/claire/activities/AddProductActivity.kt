/*
 * Hosts the add-product navigation flow. It reads a group id and barcode list from the launching
 * intent. It then inflates the navigation graph and picks the start screen from whether product
 * scanning is available. The barcodes are passed as start arguments, and closing plays a
 * slide-down exit animation.
 */
package com.welvovia.claire.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.ActivityAddProductBinding
import com.welvovia.claire.ui.barcodescanner.BarcodeScannerFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddProductActivity : Hilt_AddProductActivity() {

    @Inject
    lateinit var userPreferences: UserPreferences

    private lateinit var binding: ActivityAddProductBinding

    var groupId: Int? = null

    var barcodes: LongArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getIntExtra returns -1 when the extra is absent, so after onCreate groupId is never null
        // and -1 marks a missing group.
        groupId = intent.getIntExtra(ARG_GROUP_ID, -1)
        // Null when the caller supplied no barcodes; the value goes unchanged into the start
        // arguments.
        barcodes = intent.getLongArrayExtra(ARG_GROUP_BARCODES)

        //the navigation graph starts with either the barcode scanner or the add product screen,
        //depending on whether product scanning is available
        val arguments = BarcodeScannerFragmentArgs.Builder(barcodes).build()

        // If the nav host fragment is not found, no graph is set.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.run {
            findNavController().run {
                val inflateGraph = navInflater.inflate(R.navigation.addproduct)
                inflateGraph.setStartDestination(
                    if (userPreferences.isProductScanningAvailable) R.id.barcodeScannerFragment
                    else R.id.addProductFragment
                )

                // The start destination must be chosen before setGraph, because it is read when
                // the graph is attached; the same argument bundle reaches whichever screen starts.
                setGraph(inflateGraph, arguments.toBundle())
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_fragment).navigateUp()


    companion object {
        const val ARG_GROUP_ID = "groupId"
        const val ARG_GROUP_BARCODES = "barcodes"

        // Adds no extras; callers put ARG_GROUP_ID and ARG_GROUP_BARCODES themselves.
        fun newIntent(context: Context): Intent {
            return Intent(context, AddProductActivity::class.java)
        }
    }

    /**
     * The transition is overridden right after finishing, so the slide-down animation replaces the
     * default exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }
}
