/*
 * Shows interstitial cards in a RecyclerView, with text localization, image loading, dismissal and
 * selection supplied as callbacks. Assigning a new list diffs it against the old one and
 * dispatches only the changed positions. Each holder gets the localizer when created, while the
 * other three callbacks are passed on every bind. Cards are sized to the screen width less a
 * margin on each side.
 */
package com.welvovia.claire.ui.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.R
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.databinding.ItemviewInterstitialBinding

class InterstitialsAdapter(
  private val getLocalizedText: (Map<String, String>) -> String,
  private val loadImage: (String, ImageView) -> Unit,
  private val onDismiss: (Interstitial) -> Unit,
  private val interstitialSelected: (Interstitial) -> Unit
) :
  RecyclerView.Adapter<InterstitialsAdapter.InterstitialViewHolder>() {

  var interstitials: List<Interstitial> = emptyList()
    set(value) {
      // The diff is computed before field is replaced because the callback needs the old list;
      // dispatching afterwards means item counts and binds already read the new list.
      val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
      field = value
      diffResult.dispatchUpdatesTo(this)
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    InterstitialViewHolder.newInstance(parent, getLocalizedText)

  override fun getItemCount() = interstitials.size

  override fun onBindViewHolder(holder: InterstitialViewHolder, position: Int) =
    holder.bind(interstitials[position], loadImage, onDismiss, interstitialSelected)

  private class DiffCallback(
    private val currentList: List<Interstitial>,
    private val newList: List<Interstitial>
  ) : DiffUtil.Callback() {

    override fun getOldListSize() = currentList.size

    override fun getNewListSize() = newList.size

    // Matching ids mark the same card, so DiffUtil can report a move or change instead of a
    // removal plus an insertion.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return currentList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val current = currentList[oldItemPosition]
      val new = newList[newItemPosition]
      // Only id, shown state and card content are compared; a change in any other field does not
      // rebind the row.
      return current.id == new.id && current.isShown == new.isShown && current.content.card == new.content.card
    }
  }

  class InterstitialViewHolder(
    private val binding: ItemviewInterstitialBinding,
    private val getLocalizedText: (Map<String, String>) -> String
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
      interstitial: Interstitial,
      loadImage: (String, ImageView) -> Unit,
      onDismiss: (Interstitial) -> Unit,
      interstitialSelected: (Interstitial) -> Unit
    ) = with(binding) {
      // The top indicator marks cards not yet shown.
      cardTopIndicator.visibility = if (interstitial.isShown) View.GONE else View.VISIBLE
      cardTitleTextView.text = getLocalizedText(interstitial.content.card.title)
      cardMessageTextView.text = getLocalizedText(interstitial.content.card.text)
      cardActionTextView.text = getLocalizedText(interstitial.content.card.callToActionText)
      // Survey interstitials hide the dismiss button unless the build flag allows dismissing any
      // interstitial.
      cardDismissButton.visibility =
        if (BuildConfig.DISMISS_ANY_INTERSTITIAL || !interstitial.isInterstitialSurvey()) View.VISIBLE else View.GONE
      cardDismissButton.setOnClickListener { onDismiss(interstitial) }
      // Clearing first keeps a recycled holder from showing the previous card's image while the
      // new one loads.
      cardImageView.setImageDrawable(null)
      loadImage(interstitial.content.card.interstitialImage.url, cardImageView)
      cardView.apply {
        // Card-only interstitials are neither clickable nor focusable and get no selection
        // listener below.
        isClickable = !interstitial.cardOnly
        isFocusable = !interstitial.cardOnly
      }
      if (!interstitial.cardOnly) {
        itemView.setOnClickListener { interstitialSelected(interstitial) }
      }
    }

    companion object {

      fun newInstance(parent: ViewGroup, getLocalizedText: (Map<String, String>) -> String) =
        InterstitialViewHolder(
          ItemviewInterstitialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
              // Width is the full display width minus the margin on both sides; for example a 1080
              // px screen with a 16 px margin gives 1048 px.
              it.root.layoutParams = it.root.layoutParams.also { layoutParams ->
                layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels
                  - it.root.resources.getDimensionPixelSize(R.dimen.home_card_screen_margin) * 2)
              }
            },
          getLocalizedText
        )
    }
  }
}
