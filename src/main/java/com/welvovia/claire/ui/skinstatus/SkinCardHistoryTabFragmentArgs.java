/*
 * Carries the arguments of the card history tab screen: a required, non-null array of cards and a
 * card position that defaults to 0. fromBundle reads and checks a navigation Bundle, and toBundle
 * writes the same keys back. The nested Builder collects values in its own map, and build copies
 * them into a new instance. Every accessor reads the map by key and casts the result.
 */
package com.welvovia.claire.ui.skinstatus;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welvovia.claire.utilities.extensions.SkinSectionParameterParcel;
import java.util.Arrays;
import java.util.HashMap;

public class SkinCardHistoryTabFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, holding "cards" as a SkinSectionParameterParcel[] and
   * "cardPosition" as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private SkinCardHistoryTabFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SkinCardHistoryTabFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SkinCardHistoryTabFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SkinCardHistoryTabFragmentArgs __result = new SkinCardHistoryTabFragmentArgs();
    // The bundle uses its class loader to unparcel app-defined Parcelable types; pointing it at
    // this class's loader lets SkinSectionParameterParcel be found.
    bundle.setClassLoader(SkinCardHistoryTabFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cards")) {
      SkinSectionParameterParcel[] cards;
      // getParcelableArray returns a Parcelable[], which cannot be cast to the subtype array, so
      // the elements are copied into a new typed array. arraycopy throws ArrayStoreException if
      // any element is not a SkinSectionParameterParcel.
      Parcelable[] __array = bundle.getParcelableArray("cards");
      if (__array != null) {
        cards = new SkinSectionParameterParcel[__array.length];
        System.arraycopy(__array, 0, cards, 0, __array.length);
      } else {
        cards = null;
      }
      // A key that is present with a null value fails here; a missing key fails in the else branch
      // below.
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cards", cards);
    } else {
      throw new IllegalArgumentException("Required argument \"cards\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardPosition")) {
      int cardPosition;
      cardPosition = bundle.getInt("cardPosition");
      __result.arguments.put("cardPosition", cardPosition);
    } else {
      // An absent position is stored as 0, the same default that toBundle writes.
      __result.arguments.put("cardPosition", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SkinSectionParameterParcel[] getCards() {
    return (SkinSectionParameterParcel[]) arguments.get("cards");
  }

  @SuppressWarnings("unchecked")
  public int getCardPosition() {
    return (int) arguments.get("cardPosition");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cards")) {
      SkinSectionParameterParcel[] cards = (SkinSectionParameterParcel[]) arguments.get("cards");
      __result.putParcelableArray("cards", cards);
    }
    if (arguments.containsKey("cardPosition")) {
      int cardPosition = (int) arguments.get("cardPosition");
      __result.putInt("cardPosition", cardPosition);
    } else {
      __result.putInt("cardPosition", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SkinCardHistoryTabFragmentArgs that = (SkinCardHistoryTabFragmentArgs) object;
    if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
      return false;
    }
    // Arrays.equals compares cards element by element, so two instances holding equal but distinct
    // arrays are equal.
    if (!Arrays.equals(getCards(), that.getCards())) {
      return false;
    }
    if (arguments.containsKey("cardPosition") != that.arguments.containsKey("cardPosition")) {
      return false;
    }
    if (getCardPosition() != that.getCardPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes array contents to stay consistent with equals. With an empty cards array and position
    // 2, result is 31*1+1 = 32, then 31*32+2 = 994.
    result = 31 * result + Arrays.hashCode(getCards());
    result = 31 * result + getCardPosition();
    return result;
  }

  @Override
  public String toString() {
    // The array is printed with Object.toString, so cards shows its type and identity hash, not
    // its elements.
    return "SkinCardHistoryTabFragmentArgs{"
        + "cards=" + getCards()
        + ", cardPosition=" + getCardPosition()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SkinCardHistoryTabFragmentArgs original) {
      // putAll copies map entries, not the cards array, so the builder and the original share one
      // array object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SkinSectionParameterParcel[] cards) {
      // @NonNull is only an annotation, so a Java caller can still pass null; it is rejected up
      // front.
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cards", cards);
    }

    @NonNull
    public SkinCardHistoryTabFragmentArgs build() {
      // The private constructor copies the builder's map, so later setter calls on this builder
      // leave an already built instance unchanged.
      SkinCardHistoryTabFragmentArgs result = new SkinCardHistoryTabFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCards(@NonNull SkinSectionParameterParcel[] cards) {
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cards", cards);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCardPosition(int cardPosition) {
      this.arguments.put("cardPosition", cardPosition);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public SkinSectionParameterParcel[] getCards() {
      return (SkinSectionParameterParcel[]) arguments.get("cards");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getCardPosition() {
      return (int) arguments.get("cardPosition");
    }

  }
}
