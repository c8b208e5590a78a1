/*
 * Builds a lazily scrolled list with a header, then one AllergenSection per translated category,
 * then the save and cancel buttons, and wraps the whole list in Visibility with the negated
 * loading flag. Callers construct it with the data and callbacks, then call the instance like a
 * function from inside a composable.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedAllergyCategory

class AllergenSectionsVisibility(
    private val isLoading: Boolean,
    private val sections: List<TranslatedAllergyCategory>,
    private val onItemClicked: (String) -> Unit,
    private val onSaveClicked: () -> Unit,
    private val onCancelClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Visibility(!isLoading) {
            LazyColumn {

                item {
                    AllergenSelectionScreenHeaderText()
                }

                // The same onItemClicked is handed to every section, so clicks from all categories
                // reach one callback as a String.
                items(sections) { section: TranslatedAllergyCategory ->

                    AllergenSection(
                        sectionData = section,
                        onItemClicked = onItemClicked
                    )
                }

                item {
                    AllergenActionButtons(
                        onSaveClicked = onSaveClicked,
                        onCancelClicked = onCancelClicked
                    )
                }
            }
        }
    }
}
