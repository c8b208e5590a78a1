/*
 * Holds the navigation arguments of the barcode scanner screen, a single long array stored under
 * the key "barcodes" in a map. fromBundle reads that key from a Bundle and toBundle writes it
 * back. Builder puts together a new set, either from an array or by copying existing args. equals
 * and hashCode look at the array's contents and at whether the key is present, not at the array's
 * identity.
 */
package com.welvovia.claire.ui.barcodescanner;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import java.util.Arrays;
import java.util.HashMap;

public class BarcodeScannerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "barcodes" is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  private BarcodeScannerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BarcodeScannerFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to the builder do not reach this object; the
    // array itself is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BarcodeScannerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BarcodeScannerFragmentArgs __result = new BarcodeScannerFragmentArgs();
    bundle.setClassLoader(BarcodeScannerFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked, so a key that maps to null passes and getBarcodes then
    // returns null.
    if (bundle.containsKey("barcodes")) {
      long[] barcodes;
      barcodes = bundle.getLongArray("barcodes");
      __result.arguments.put("barcodes", barcodes);
    } else {
      throw new IllegalArgumentException("Required argument \"barcodes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public long[] getBarcodes() {
    return (long[]) arguments.get("barcodes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("barcodes")) {
      long[] barcodes = (long[]) arguments.get("barcodes");
      // A key that maps to null is still written, so the bundle keeps the key with a null array.
      __result.putLongArray("barcodes", barcodes);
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
    BarcodeScannerFragmentArgs that = (BarcodeScannerFragmentArgs) object;
    // Args holding the key with a null value differ from args without the key, although both give
    // null from getBarcodes.
    if (arguments.containsKey("barcodes") != that.arguments.containsKey("barcodes")) {
      return false;
    }
    // Arrays.equals compares element by element and counts two nulls as equal, so {1, 2} equals a
    // separate array {1, 2}.
    if (!Arrays.equals(getBarcodes(), that.getBarcodes())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: barcodes {5} gives Arrays.hashCode = 31 + 5 = 36, so the result is 31 + 36 = 67; a
    // null array hashes to 0, giving 31.
    result = 31 * result + Arrays.hashCode(getBarcodes());
    return result;
  }

  @Override
  public String toString() {
    // The array object itself is concatenated, so the text shows its type and identity hash rather
    // than the barcode values.
    return "BarcodeScannerFragmentArgs{"
        + "barcodes=" + getBarcodes()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BarcodeScannerFragmentArgs original) {
      // Copies the entries, so editing this builder leaves the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable long[] barcodes) {
      // Stores the value even when it is null, so built args always carry the key and fromBundle
      // on their bundle succeeds.
      this.arguments.put("barcodes", barcodes);
    }

    @NonNull
    public BarcodeScannerFragmentArgs build() {
      // The private constructor copies the map, so the builder can keep being changed and reused
      // after each build.
      BarcodeScannerFragmentArgs result = new BarcodeScannerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBarcodes(@Nullable long[] barcodes) {
      this.arguments.put("barcodes", barcodes);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public long[] getBarcodes() {
      return (long[]) arguments.get("barcodes");
    }

  }
}
