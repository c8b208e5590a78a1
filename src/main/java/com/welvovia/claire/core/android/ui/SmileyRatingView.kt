package com.welvovia.claire.core.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.android.databinding.ViewSmileyRatingBinding
import com.welvovia.claire.core.utils.models.SmileyRating

/**
 * The SmileyRatingView class showing a selectable smiley rating together with its text
 */
class SmileyRatingView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {

    var iconTintInactive: Int = 0
        set(value) {
            field = value
            updateIconTint()
        }
    var isActive: Boolean = false
        set(value) {
            field = value
            updateUI()
        }
    private var rating: SmileyRating? = null

    /**
     * A color resource id, not a color; it is resolved with getColor where used.
     */
    private val defaultTextColor: Int = R.color.greyish_brown
    private val defaultIconTint: Int = ContextCompat.getColor(context, R.color.darkish_blue)
    private var textColorActive = resources.getColor(R.color.white, null)
    private var textColorInactive = resources.getColor(R.color.red, null)

    // Recuperar la vista desde el archivo layout
    private val binding = ViewSmileyRatingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This block must stay after binding: setting iconTintInactive runs updateIconTint, which
     * reads binding, and initializers run in declaration order.
     */
    init {
        // Obtener atributos para configurar los colores de los textos. El color inicial. Si la vista es seleccionada
        // o no depende de isActive. Colores por defecto en caso de no tener valores al crear o usar la vista
        context.obtainStyledAttributes(attrs, R.styleable.SmileyRatingView).apply {
            // Both text colors fall back to defaultTextColor, replacing the values assigned above.
            textColorActive = getColor(R.styleable.SmileyRatingView_textColorActive,
                this@SmileyRatingView.resources.getColor(defaultTextColor, null)
            )
            textColorInactive = getColor(R.styleable.SmileyRatingView_textColorInactive,
                this@SmileyRatingView.resources.getColor(defaultTextColor, null)
            )
            iconTintInactive =
                getColor(R.styleable.SmileyRatingView_iconTintInactive, defaultIconTint)
            // The TypedArray must be recycled once all attributes are read.
            recycle()
        }
    }

    /**
     * Initializes the smiley rating view
     *
     * @param onSmileyRatingClicked Callback being called when the user selects a smiley
     */
    fun initializeSmileyRating(value: SmileyRating, onSmileyRatingClicked: ((SmileyRating?) -> Unit)?) {
        // rating must be set before isActive below, because updateUI does nothing while rating is
        // null.
        rating = value

        // The listener reads rating when clicked, so it reports the latest value passed in.
        binding.ratingButton.setOnClickListener {
            onSmileyRatingClicked?.invoke(rating)
        }

        // Configurar el texto del botón
        binding.ratingTextView.text = resources.getString(value.textResource)

        // Establecer el estado inicial del botón
        isActive = false

    }

    //Muestra la UI seleccionada si el botón esta activo o no
    private fun updateUI() {
        // While no rating is set, state changes update nothing; only the tint is applied through
        // iconTintInactive's setter.
        rating?.let {
            // Actualizar el estilo del texto
            val textColor = if (isActive) textColorActive else textColorInactive
            binding.ratingTextView.typeface = ResourcesCompat.getFont(
                binding.ratingTextView.context,
                if (isActive) R.font.avenir_next_demibold else R.font.avenir_next_regular
            )
            binding.ratingTextView.setTextColor(textColor)
            binding.ratingTextView.text = binding.ratingTextView.context.getString(it.textResource)

            // Actualizar el icono
            val imageResource = it.getImageResource(isActive)
            binding.ratingButton.setImageDrawable(ContextCompat.getDrawable(context, imageResource))

            // This runs after setImageDrawable so the tint matches the new drawable and active
            // state.
            updateIconTint()
        }
    }

    //Verifica si el botón está activo o no
    //Si no lo está, se asigna el tinte inactivo del icono
    private fun updateIconTint() {
        if (!isActive) {
            val tint = ColorStateList.valueOf(iconTintInactive)
            ImageViewCompat.setImageTintList(binding.ratingButton, tint)
        } else {
            // A null tint list shows the active drawable in its own colors.
            ImageViewCompat.setImageTintList(binding.ratingButton, null)
        }
    }
}
