/*
 * Checks barcode lookups and user-defined products against the backend through ClaireApplication's
 * productUsageRepository, inside a signed-in TestUser session. The test finds one barcode, gets a
 * 404 for another and adds a custom product to group 1. It then expects adding the same name or
 * the same barcode again to fail with 422 and a status, and deletes the product. The refusal
 * helper holds the duplicate checks, so each case reads as one assertion.
 */
package com.welvovia.claire.data

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.network.exceptions.getErrorBody
import com.welvovia.claire.data.productusage.AddUserDefinedProduct
import com.welvovia.claire.data.productusage.UserDefinedProduct
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Barcode lookup and custom products through the app's ProductUsageRepository. */
@RunWith(RobolectricTestRunner::class)
class ProductCatalogueTest {
    /**
     * A getter, so every use asks the running application for its repository instead of keeping
     * one taken when the test object was built.
     */
    private val products get() = ClaireApplication.getInstance().productUsageRepository

    /** The status of the error body the add-product screen maps, after the HTTP code. */
    private suspend fun refusal(name: String, barcode: Long?): String? = try {
        products.addProduct(AddUserDefinedProduct(1, UserDefinedProduct(name, barcode)))
        // Reaching this line means the backend accepted the duplicate, so the test fails; the null
        // after fail() only gives the try branch its type.
        fail("added a duplicate")
        null
    } catch (e: HttpException) {
        // Any other HTTP code fails here, before the error body's status is read.
        assertEquals(422, e.code())
        e.getErrorBody()?.status
    }

    @Test
    fun barcodeLookupAndCustomProductsAddedRefusedAndDeleted() {
        TestUser.signedIn()
        TestUser.await {
            assertEquals(4006000111222, products.getProductByBarcode(4006000111222)!!.barcode)
            try {
                products.getProductByBarcode(4000000000000); fail()
            } catch (e: HttpException) {
                assertEquals(404, e.code())
            }

            val added = products.addProduct(AddUserDefinedProduct(1, UserDefinedProduct("Rose balm", 4006000111222)))!!
            assertTrue(added.isCustom)
            assertEquals("PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP", refusal("Rose balm", null))
            assertEquals("GTIN_ALREADY_EXISTS_IN_GROUP", refusal("Rose balm 2", 4006000111222))
            // single throws unless exactly one group has id 1, and that group's only custom
            // product must be the one just added.
            assertEquals(listOf(added.id), products.getProducts()!!.single { it.id == 1 }.products!!.filter { it.isCustom }.map { it.id })

            products.deleteProduct(added.id)
            // After deleting, no group may hold any custom product, so the account must also have
            // started without one.
            assertFalse(products.getProducts()!!.flatMap { it.products.orEmpty() }.any { it.isCustom })
        }
    }
}
